/*
 * Carries the values of one text element as Gson reads them from JSON, under keys such as WIDTH,
 * POS_X, ROTATION, FONT_NAME and TEXT. Every field is a boxed type or a String, so any key absent
 * from the JSON leaves its field null, and the getters hand that null straight back. The class
 * does no conversion or validation. Calling code decides how to interpret the string-typed colour,
 * alpha and progress values.
 */
package app.poster.maker.postermaker.flyer.designer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PMTextviewpropertiesModel {
    @SerializedName("component_id")
    @Expose
    private Integer componentId;
    /**
     * This field is Integer, not int, and Gson fails with a parse exception if the JSON value has
     * a fraction such as 12.5. POS_X and POS_Y below accept fractions because they are Double.
     */
    @SerializedName("WIDTH")
    @Expose
    private Integer width;
    @SerializedName("HEIGHT")
    @Expose
    private Integer height;
    /**
     * Assigning getPOSX() to a primitive double unboxes it, which throws NullPointerException when
     * POS_X was missing from the JSON.
     */
    @SerializedName("POS_X")
    @Expose
    private Double posX;
    @SerializedName("POS_Y")
    @Expose
    private Double posY;
    @SerializedName("ROTATION")
    @Expose
    private Double rotation;
    @SerializedName("TYPE")
    @Expose
    private String type;
    @SerializedName("ORDER")
    @Expose
    private Integer order;
    @SerializedName("FONT_NAME")
    @Expose
    private String fontName;
    @SerializedName("TEXT_COLOR")
    @Expose
    private String textColor;
    /**
     * Keys mix styles, such as "XRotateProg" beside "POS_X", and Gson compares them
     * case-sensitively, so each annotation must keep its exact spelling.
     */
    @SerializedName("XRotateProg")
    @Expose
    private Integer xRotateProg;
    @SerializedName("YRotateProg")
    @Expose
    private Integer yRotateProg;
    @SerializedName("ZRotateProg")
    @Expose
    private Integer zRotateProg;
    /**
     * This value is stored as a String. Gson's string reading also accepts a bare JSON number and
     * keeps its text, so both 40 and "40" land here as "40".
     */
    @SerializedName("SHADOW_PROG")
    @Expose
    private String shadowProg;
    @SerializedName("TEXT_ALPHA")
    @Expose
    private String textAlpha;
    @SerializedName("BG_COLOR")
    @Expose
    private String bgColor;
    @SerializedName("BG_ALPHA")
    @Expose
    private String bgAlpha;
    @SerializedName("FIELD_ONE")
    @Expose
    private Integer fieldOne;
    @SerializedName("FIELD_TWO")
    @Expose
    private String fieldTwo;
    @SerializedName("FIELD_THREE")
    @Expose
    private String fieldThree;
    @SerializedName("TEXT")
    @Expose
    private String text;
    @SerializedName("FIELD_FOUR")
    @Expose
    private String fieldFour;
    @SerializedName("CurveRotateProg")
    @Expose
    private String curveRotateProg;
    @SerializedName("BG_DRAWABLE")
    @Expose
    private String bgDrawable;
    @SerializedName("SHADOW_COLOR")
    @Expose
    private String shadowColor;

    /**
     * componentId is a boxed Integer, so two ids must be compared with equals; using == on boxed
     * values outside the small cached range compares references.
     */
    public Integer getComponentId() {
        return componentId;
    }

    public void setComponentId(Integer componentId) {
        this.componentId = componentId;
    }

    /**
     * The accessor names are upper-case while the field is lower-case. Gson reads and writes the
     * field directly, so renaming getters or setters does not change the JSON.
     */
    public Integer getWIDTH() {
        return width;
    }

    public void setWIDTH(Integer width) {
        this.width = width;
    }

    public Integer getHEIGHT() {
        return height;
    }

    public void setHEIGHT(Integer height) {
        this.height = height;
    }

    public Double getPOSX() {
        return posX;
    }

    public void setPOSX(Double posX) {
        this.posX = posX;
    }

    public Double getPOSY() {
        return posY;
    }

    public void setPOSY(Double posY) {
        this.posY = posY;
    }

    public Double getROTATION() {
        return rotation;
    }

    public void setROTATION(Double rotation) {
        this.rotation = rotation;
    }

    public String getTYPE() {
        return type;
    }

    public void setTYPE(String type) {
        this.type = type;
    }

    public Integer getORDER() {
        return order;
    }

    public void setORDER(Integer order) {
        this.order = order;
    }

    public String getFONTNAME() {
        return fontName;
    }

    public void setFONTNAME(String fontName) {
        this.fontName = fontName;
    }

    public String getTEXTCOLOR() {
        return textColor;
    }

    public void setTEXTCOLOR(String textColor) {
        this.textColor = textColor;
    }

    public Integer getXRotateProg() {
        return xRotateProg;
    }

    public void setXRotateProg(Integer xRotateProg) {
        this.xRotateProg = xRotateProg;
    }

    public Integer getYRotateProg() {
        return yRotateProg;
    }

    public void setYRotateProg(Integer yRotateProg) {
        this.yRotateProg = yRotateProg;
    }

    public Integer getZRotateProg() {
        return zRotateProg;
    }

    public void setZRotateProg(Integer zRotateProg) {
        this.zRotateProg = zRotateProg;
    }

    public String getSHADOWPROG() {
        return shadowProg;
    }

    public void setSHADOWPROG(String shadowProg) {
        this.shadowProg = shadowProg;
    }

    public String getTEXTALPHA() {
        return textAlpha;
    }

    public void setTEXTALPHA(String textAlpha) {
        this.textAlpha = textAlpha;
    }

    public String getBGCOLOR() {
        return bgColor;
    }

    public void setBGCOLOR(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBGALPHA() {
        return bgAlpha;
    }

    public void setBGALPHA(String bgAlpha) {
        this.bgAlpha = bgAlpha;
    }

    /**
     * FIELD_ONE is typed Integer while FIELD_TWO to FIELD_FOUR are Strings, so only this one
     * rejects non-numeric text at parse time.
     */
    public Integer getFIELDONE() {
        return fieldOne;
    }

    public void setFIELDONE(Integer fieldOne) {
        this.fieldOne = fieldOne;
    }

    public String getFIELDTWO() {
        return fieldTwo;
    }

    public void setFIELDTWO(String fieldTwo) {
        this.fieldTwo = fieldTwo;
    }

    public String getFIELDTHREE() {
        return fieldThree;
    }

    public void setFIELDTHREE(String fieldThree) {
        this.fieldThree = fieldThree;
    }

    public String getTEXT() {
        return text;
    }

    public void setTEXT(String text) {
        this.text = text;
    }

    public String getFIELDFOUR() {
        return fieldFour;
    }

    public void setFIELDFOUR(String fieldFour) {
        this.fieldFour = fieldFour;
    }

    public String getCurveRotateProg() {
        return curveRotateProg;
    }

    public void setCurveRotateProg(String curveRotateProg) {
        this.curveRotateProg = curveRotateProg;
    }

    public String getBGDRAWABLE() {
        return bgDrawable;
    }

    public void setBGDRAWABLE(String bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    public String getSHADOWCOLOR() {
        return shadowColor;
    }

    /**
     * Like every setter here, this stores the value with no check, so null is accepted and later
     * read back as null.
     */
    public void setSHADOWCOLOR(String shadowColor) {
        this.shadowColor = shadowColor;
    }
}
