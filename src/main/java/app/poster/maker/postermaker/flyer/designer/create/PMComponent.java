/*
 * Plain data holder for one picture layer, filled in two ways. Gson sets it from server JSON
 * through the @SerializedName keys, and TemplateDatabase copies each field to and from a
 * COMPONENT_INFO column through the getters and setters. The JSON keys and the column names are
 * separate spellings, for example XRotateProg against XROTATEPROG and lock against LOCK, so
 * renaming one side does not change the other. No field is checked or defaulted here, and a value
 * missing from the JSON stays at the Java default of 0 or null.
 */
package app.poster.maker.postermaker.flyer.designer.create;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One picture layer of a poster (a StickerView): sticker, shape or image with its position, size,
 * rotation, colour, opacity, hue and animation. A row of the COMPONENT_INFO table of the template
 * database, and an element of "image_component" of the server's template components
 * (api/v1/component). The decoded bitmap is held only in memory (transient, not stored).
 */
public class PMComponent {

    /**
     * For a stored layer this must equal the id insertTemplate returned, or getComponentList will
     * not find the layer under its template.
     */
    @SerializedName("TEMPLATE_ID")
    @Expose
    private int templateId;
    /**
     * Float positions go to a REAL column, so fractional coordinates survive a save and reload.
     */
    @SerializedName("POS_X")
    @Expose
    private float posX;
    @SerializedName("POS_Y")
    @Expose
    private float posY;
    /**
     * Whole numbers only: Gson fails on a fractional JSON number for an int field instead of
     * rounding it.
     */
    @SerializedName("WIDTH")
    @Expose
    private int width;
    @SerializedName("HEIGHT")
    @Expose
    private int height;
    @SerializedName("ROTATION")
    @Expose
    private float rotation;
    @SerializedName("Y_ROTATION")
    @Expose
    private float yRotation;
    @SerializedName("RES_ID")
    @Expose
    private String resId;
    @SerializedName("RES_URI")
    @Expose
    private String resUri;
    /**
     * Gson skips transient fields in both directions and there is no column for it, so a layer
     * read from JSON or from the database starts with null until the caller sets a decoded bitmap.
     */
    private transient Bitmap bitmap;
    /**
     * getComponentList compares this with = exactly, so case and spelling must agree with the type
     * the caller asks for.
     */
    @SerializedName("TYPE")
    @Expose
    private String type;
    /**
     * Layers are read back sorted by this value, ascending; layers with the same value come back
     * in the order they were stored.
     */
    @SerializedName("ORDER")
    @Expose
    private int order;
    @SerializedName("STC_COLOR")
    @Expose
    private String stcColor;
    /**
     * Stored as INTEGER; no range is enforced on this side.
     */
    @SerializedName("STC_OPACITY")
    @Expose
    private int stcOpacity;
    /**
     * The three rotation values and scaleProg are ints kept as given; their JSON keys are mixed
     * case, unlike the uppercase keys above.
     */
    @SerializedName("XRotateProg")
    @Expose
    private int xRotateProg;
    @SerializedName("YRotateProg")
    @Expose
    private int yRotateProg;
    @SerializedName("ZRotateProg")
    @Expose
    private int zRotateProg;
    @SerializedName("ScaleProg")
    @Expose
    private int scaleProg;
    @SerializedName("STKR_PATH")
    @Expose
    private String stkrPath;
    @SerializedName("COLORTYPE")
    @Expose
    private String colorType;
    @SerializedName("STC_HUE")
    @Expose
    private int stcHue;
    /**
     * fieldOne is an int while fieldTwo to fieldFour are strings, matching the INTEGER and TEXT
     * columns of the same names.
     */
    @SerializedName("FIELD_ONE")
    @Expose
    private int fieldOne;
    @SerializedName("FIELD_TWO")
    @Expose
    private String fieldTwo;
    @SerializedName("FIELD_THREE")
    @Expose
    private String fieldThree;
    @SerializedName("FIELD_FOUR")
    @Expose
    private String fieldFour;
    /**
     * JSON keys are lowercase or camel case from here on, while the database columns are LOCK,
     * TIME, DELAY, TYPE_EXPAND and TAG.
     */
    @SerializedName("lock")
    @Expose
    private int lock;
    @SerializedName("time")
    @Expose
    private int time;
    @SerializedName("delay")
    @Expose
    private int delay;
    @SerializedName("typeExpand")
    @Expose
    private String typeExpand;
    @SerializedName("tag")
    @Expose
    private String tag;

    /**
     * Accessor names follow the JSON keys rather than Java naming, and TemplateDatabase calls them
     * by these names.
     */
    public int getTEMPLATE_ID() {
        return templateId;
    }

    public void setTEMPLATE_ID(int templateId) {
        this.templateId = templateId;
    }

    public float getPOS_X() {
        return posX;
    }

    public void setPOS_X(float posX) {
        this.posX = posX;
    }

    public float getPOS_Y() {
        return posY;
    }

    public void setPOS_Y(float posY) {
        this.posY = posY;
    }

    public int getWIDTH() {
        return width;
    }

    public void setWIDTH(int width) {
        this.width = width;
    }

    public int getHEIGHT() {
        return height;
    }

    public void setHEIGHT(int height) {
        this.height = height;
    }

    public float getROTATION() {
        return rotation;
    }

    public void setROTATION(float rotation) {
        this.rotation = rotation;
    }

    public float getY_ROTATION() {
        return yRotation;
    }

    public void setY_ROTATION(float yRotation) {
        this.yRotation = yRotation;
    }

    public String getRES_ID() {
        return resId;
    }

    public void setRES_ID(String resId) {
        this.resId = resId;
    }

    public String getRES_URI() {
        return resUri;
    }

    public void setRES_URI(String resUri) {
        this.resUri = resUri;
    }

    /**
     * Only the in-memory bitmap; setting it changes nothing that is stored or serialized.
     */
    public Bitmap getBITMAP() {
        return bitmap;
    }

    public void setBITMAP(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getTYPE() {
        return type;
    }

    public void setTYPE(String type) {
        this.type = type;
    }

    public int getORDER() {
        return order;
    }

    public void setORDER(int order) {
        this.order = order;
    }

    public String getSTC_COLOR() {
        return stcColor;
    }

    public void setSTC_COLOR(String stcColor) {
        this.stcColor = stcColor;
    }

    public int getSTC_OPACITY() {
        return stcOpacity;
    }

    public void setSTC_OPACITY(int stcOpacity) {
        this.stcOpacity = stcOpacity;
    }

    public int getXRotateProg() {
        return xRotateProg;
    }

    public void setXRotateProg(int xRotateProg) {
        this.xRotateProg = xRotateProg;
    }

    public int getYRotateProg() {
        return yRotateProg;
    }

    public void setYRotateProg(int yRotateProg) {
        this.yRotateProg = yRotateProg;
    }

    public int getZRotateProg() {
        return zRotateProg;
    }

    public void setZRotateProg(int zRotateProg) {
        this.zRotateProg = zRotateProg;
    }

    public int getScaleProg() {
        return scaleProg;
    }

    public void setScaleProg(int scaleProg) {
        this.scaleProg = scaleProg;
    }

    public String getSTKR_PATH() {
        return stkrPath;
    }

    public void setSTKR_PATH(String stkrPath) {
        this.stkrPath = stkrPath;
    }

    public String getCOLORTYPE() {
        return colorType;
    }

    public void setCOLORTYPE(String colorType) {
        this.colorType = colorType;
    }

    public int getSTC_HUE() {
        return stcHue;
    }

    public void setSTC_HUE(int stcHue) {
        this.stcHue = stcHue;
    }

    public int getFIELD_ONE() {
        return fieldOne;
    }

    public void setFIELD_ONE(int fieldOne) {
        this.fieldOne = fieldOne;
    }

    public String getFIELD_TWO() {
        return fieldTwo;
    }

    public void setFIELD_TWO(String fieldTwo) {
        this.fieldTwo = fieldTwo;
    }

    public String getFIELD_THREE() {
        return fieldThree;
    }

    public void setFIELD_THREE(String fieldThree) {
        this.fieldThree = fieldThree;
    }

    public String getFIELD_FOUR() {
        return fieldFour;
    }

    public void setFIELD_FOUR(String fieldFour) {
        this.fieldFour = fieldFour;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getTypeExpand() {
        return typeExpand;
    }

    public void setTypeExpand(String typeExpand) {
        this.typeExpand = typeExpand;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
