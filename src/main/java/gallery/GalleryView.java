package gallery;

import java.util.List;

/** The gallery screen as its loader and camera see it. */
public interface GalleryView {
    // Pictures taken with the camera, to select
    void onImagesSelected(List images);

    void onError(Throwable throwable);

    // The selection is final: the picture(s) stand in GalleryPicker
    void openSelectedImage();

    // The device has no pictures
    void hideContent();

    void showLoading(boolean isLoading);

    // All pictures, newest first, and the albums they lie in
    void onDataLoaded(List images, List allImages);
}
