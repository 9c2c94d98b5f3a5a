package app.poster.maker.postermaker.flyer.customgallery.model;

/**
 * Where the gallery's camera saves a new photo: a full directory path, or a folder name under the
 * public DCIM directory.
 */
public class SavePath {

    private final String path;
    private final boolean isFullPath;

    public SavePath(String path, boolean isFullPath) {
        this.path = path;
        this.isFullPath = isFullPath;
    }

    public String getPath() {
        return path;
    }

    public boolean isFullPath() {
        return isFullPath;
    }
}
