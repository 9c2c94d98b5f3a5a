package app.poster.maker.postermaker.flyer.designer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A poster template. Locally it is one row of the TEMPLATES table of the template database (the
 * user's drafts and editing states, see create.TemplateDatabase); the server also lists templates of
 * a poster ("template" of a poster) with the same keys. It travels between screens as the
 * "POSTER_DATA_MODEL" extra, hence Serializable. BACKGROUND_IMAGE (the background picture of a
 * server template, relative to the app's domain) only comes from the server. DELETE_ID is the id of
 * the editing session whose earlier saved copy a newly saved template replaces. POSTER_ID is the
 * poster a server template belongs to.
 */
public class PMTemplateModel implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("TEMPLATE_ID")
    @Expose
    private int templateId;
    @SerializedName("THUMB_URI")
    @Expose
    private String thumbUri;
    @SerializedName("FRAME_NAME")
    @Expose
    private String frameName;
    @SerializedName("RATIO")
    @Expose
    private String ratio;
    @SerializedName("PROFILE_TYPE")
    @Expose
    private String profileType;
    @SerializedName("SEEK_VALUE")
    @Expose
    private String seekValue;
    @SerializedName("TYPE")
    @Expose
    private String type;
    @SerializedName("TEMP_PATH")
    @Expose
    private String tempPath;
    @SerializedName("TEMPCOLOR")
    @Expose
    private String tempColor;
    @SerializedName("OVERLAY_NAME")
    @Expose
    private String overlayName;
    @SerializedName("OVERLAY_OPACITY")
    @Expose
    private int overlayOpacity;
    @SerializedName("OVERLAY_BLUR")
    @Expose
    private int overlayBlur;
    @SerializedName("BACKGROUND_OPACITY")
    @Expose
    private int backgroundOpacity;
    @SerializedName("BACKGROUND_IMAGE")
    @Expose
    private String backgroundImage;
    @SerializedName("TOTAL_TIME")
    @Expose
    private Integer totalTime = 0;
    @SerializedName("POSTER_ID")
    @Expose
    private int posterId;
    @SerializedName("MUSIC_PATH")
    @Expose
    private String musicPath;
    @SerializedName("DELETE_ID")
    @Expose
    private int deleteId;

    public int getTEMPLATE_ID() {
        return templateId;
    }

    public void setTEMPLATE_ID(int templateId) {
        this.templateId = templateId;
    }

    public String getTHUMB_URI() {
        return thumbUri;
    }

    public void setTHUMB_URI(String thumbUri) {
        this.thumbUri = thumbUri;
    }

    public String getFRAME_NAME() {
        return frameName;
    }

    public void setFRAME_NAME(String frameName) {
        this.frameName = frameName;
    }

    public String getRATIO() {
        return ratio;
    }

    public void setRATIO(String ratio) {
        this.ratio = ratio;
    }

    public String getPROFILE_TYPE() {
        return profileType;
    }

    public void setPROFILE_TYPE(String profileType) {
        this.profileType = profileType;
    }

    public String getSEEK_VALUE() {
        return seekValue;
    }

    public void setSEEK_VALUE(String seekValue) {
        this.seekValue = seekValue;
    }

    public String getTYPE() {
        return type;
    }

    public void setTYPE(String type) {
        this.type = type;
    }

    public String getTEMP_PATH() {
        return tempPath;
    }

    public void setTEMP_PATH(String tempPath) {
        this.tempPath = tempPath;
    }

    public String getTEMPCOLOR() {
        return tempColor;
    }

    public void setTEMPCOLOR(String tempColor) {
        this.tempColor = tempColor;
    }

    public String getOVERLAY_NAME() {
        return overlayName;
    }

    public void setOVERLAY_NAME(String overlayName) {
        this.overlayName = overlayName;
    }

    public int getOVERLAY_OPACITY() {
        return overlayOpacity;
    }

    public void setOVERLAY_OPACITY(int overlayOpacity) {
        this.overlayOpacity = overlayOpacity;
    }

    public int getOVERLAY_BLUR() {
        return overlayBlur;
    }

    public void setOVERLAY_BLUR(int overlayBlur) {
        this.overlayBlur = overlayBlur;
    }

    public int getBACKGROUND_OPACITY() {
        return backgroundOpacity;
    }

    public void setBACKGROUND_OPACITY(int backgroundOpacity) {
        this.backgroundOpacity = backgroundOpacity;
    }

    public String getBACKGROUND_IMAGE() {
        return backgroundImage;
    }

    public Integer getTotaltime() {
        return totalTime;
    }

    public void setTotaltime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public int getPosterId() {
        return posterId;
    }

    public String getMUSIC_PATH() {
        return musicPath;
    }

    public void setMUSIC_PATH(String musicPath) {
        this.musicPath = musicPath;
    }

    public int getDELETE_ID() {
        return deleteId;
    }

    public void setDELETE_ID(int deleteId) {
        this.deleteId = deleteId;
    }
}
