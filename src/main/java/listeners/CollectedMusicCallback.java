package listeners;

/** A track of the collected music was chosen; the music screen keeps it and closes. */
public interface CollectedMusicCallback {
    void saveAndFinish(String musicPath, String musicName, String musicDuration);

    default void onMusicSelected(String musicPath, String musicName, String musicDuration) {
        saveAndFinish(musicPath, musicName, musicDuration);
    }
}
