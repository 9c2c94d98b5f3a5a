package o5;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds, between screens, the poster files the detail screen pages through and the images picked
 * in the gallery.
 */
public final class GalleryPicker {

    private static GalleryPicker instance;

    private List posters;
    private final List selectedImages = new ArrayList();

    private GalleryPicker() {
    }

    public static synchronized GalleryPicker getInstance() {
        if (instance == null) {
            instance = new GalleryPicker();
        }
        return instance;
    }

    public List getPosters() {
        return posters;
    }

    public void setFiles(List files) {
        posters = files;
    }

    public void setFileList(List files) {
        posters = files;
    }

    public List getSelectedImages() {
        return selectedImages;
    }

    public List getImages() {
        return selectedImages;
    }

    public List getSelected() {
        return selectedImages;
    }
}
