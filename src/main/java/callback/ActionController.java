package callback;

/** The action handle of the selected sticker was tapped; the editor starts replacing its image. */
public interface ActionController {
    void refreshAspectRatio();

    default void performAction() {
        refreshAspectRatio();
    }
}
