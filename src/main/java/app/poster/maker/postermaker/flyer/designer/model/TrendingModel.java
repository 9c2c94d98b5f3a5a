package app.poster.maker.postermaker.flyer.designer.model;

import ba.a_2;
import ba.c_2;

public class TrendingModel {
    @c_2("id")
    @a_2
    private Integer id;
    @c_2("title")
    @a_2
    private String title;
    @c_2("image")
    @a_2
    private String image;
    @c_2("key")
    @a_2
    private String key;
    @c_2("lock")
    @a_2
    private Integer lock;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Integer getLock() {
        return lock;
    }

    public void setLock(Integer lock) {
        this.lock = lock;
    }

}
