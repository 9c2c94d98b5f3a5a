/*
 * Holds one music file record for Gson to fill from JSON or write back to JSON, with each field
 * bound to a snake_case key by its annotation. Getters and setters pass values through unchanged,
 * with no checks or conversion.
 */
package app.poster.maker.postermaker.flyer.designer.store.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MusicFileModel {

    /**
     * Boxed Integer, so a missing "id" key leaves null, not 0, and unboxing getId() to int would
     * then throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Flag and priority stay as the raw JSON strings, so callers compare text rather than booleans
     * or numbers.
     */
    @SerializedName("is_pro")
    @Expose
    private String isPro;
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("music_id")
    @Expose
    private String musicId;
    @SerializedName("music_name")
    @Expose
    private String musicName;
    @SerializedName("file")
    @Expose
    private String file;
    /**
     * Duration is kept as received; nothing here parses it.
     */
    @SerializedName("duration")
    @Expose
    private String duration;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDuration() {
        return duration;
    }

    public String getFile() {
        return file;
    }

    public Integer getId() {
        return id;
    }

    public String getIsPro() {
        return isPro;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getPriority() {
        return priority;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsPro(String isPro) {
        this.isPro = isPro;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    /**
     * The field name differs from the key "updated_at", and the annotation decides the JSON name.
     */
    @SerializedName("updated_at")
    @Expose
    private String updateAt;

    @SerializedName("created_at")
    @Expose
    private String createdAt;
}
