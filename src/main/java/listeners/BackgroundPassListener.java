package listeners;

/** A background image was picked on a page of the background store; its screen takes it on. */
public interface BackgroundPassListener {
    void onImagePicked(String imagePath);

    default void passBackground(String imagePath) {
        onImagePicked(imagePath);
    }
}
