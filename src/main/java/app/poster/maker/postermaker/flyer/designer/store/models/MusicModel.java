package app.poster.maker.postermaker.flyer.designer.store.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MusicModel {

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("is_pro")
    @Expose
    private String isPro;
    @SerializedName("music_id")
    @Expose
    private String musicId;
    @SerializedName("music_name")
    @Expose
    private String musicName;
    /**
     * priority and duration are strings, so sorting by them compares text: "10" comes before "9".
     */
    @SerializedName("priority")
    @Expose
    private String priority;
    private String musicLogo;
    /**
     * The field is named updateAt, but it maps to the key "updated_at".
     */
    @SerializedName("updated_at")
    @Expose
    private String updateAt;
    private int order;

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The duration
     */
    public String getDuration() {
        return duration;
    }

    /**
     * @param duration The duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * @return The file
     */
    public String getFile() {
        return file;
    }

    /**
     * @param file The file
     */
    public void setFile(String file) {
        this.file = file;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The isPro
     */
    public String getIsPro() {
        return isPro;
    }

    /**
     * @param isPro The is_pro
     */
    public void setIsPro(String isPro) {
        this.isPro = isPro;
    }

    /**
     * @return The musicId
     */
    public String getMusicId() {
        return musicId;
    }

    /**
     * @param musicId The music_id
     */
    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    /**
     * @return The musicName
     */
    public String getMusicName() {
        return musicName;
    }

    /**
     * @param musicName The music_name
     */
    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    /**
     * @return The priority
     */
    public String getPriority() {
        return priority;
    }

    /**
     * @param priority The priority
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * @return The updateAt
     */
    public String getUpdateAt() {
        return updateAt;
    }

    /**
     * @param updateAt The updated_at
     */
    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public String getMusicLogo() {
        return musicLogo;
    }

    /**
     * The parameter is named libraryLogo, but it sets musicLogo.
     */
    public void setMusicLogo(String libraryLogo) {
        this.musicLogo = libraryLogo;
    }

}
