package musicevents;

import listeners.CollectedMusicCallback;
import listeners.MusicCategoryListener;

/** What the pages of the music store (categories, collected music) ask of their screen. */
public interface MusicCollectionListener extends MusicCategoryListener, CollectedMusicCallback {
}
