package app.poster.maker.postermaker.flyer.customgallery.model;

/**
 * A picture of the device's gallery: its media id, file name and file path.
 */
public class Image {

    private final long id;
    private final String name;
    private final String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
