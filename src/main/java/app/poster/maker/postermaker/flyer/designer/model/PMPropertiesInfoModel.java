/*
 * Gson maps the two JSON arrays of one template's component answer onto typed lists, one of text
 * entries and one of picture entries, which the getters return as read.
 */
package app.poster.maker.postermaker.flyer.designer.model;

import app.poster.maker.postermaker.flyer.designer.create.PMComponent;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of api/v1/component for one template: its texts and its picture layers.
 */
public class PMPropertiesInfoModel {

    @SerializedName("text_component")
    @Expose
    private List<PMTextInfo> textComponent;
    /**
     * Either list stays null, not empty, when the answer lacks its key.
     */
    @SerializedName("image_component")
    @Expose
    private List<PMComponent> imageComponent;

    public List<PMTextInfo> getTextComponent() {
        return textComponent;
    }

    public List<PMComponent> getImageComponent() {
        return imageComponent;
    }
}
