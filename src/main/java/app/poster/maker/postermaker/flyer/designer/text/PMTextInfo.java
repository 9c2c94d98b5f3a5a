/*
 * Stores one text's saved state as plain fields, each with a getter and a setter and no other
 * logic, so values go in and come out unchanged. Gson fills the fields through their serialized
 * names, which mix upper-case, camel-case and lower-case keys such as "updated_at" and "lock".
 * Each key must match exactly; when a key is missing, an int or float stays 0 and a String stays
 * null. Every field carries @Expose, so all of them are read and written even by a Gson set to
 * skip fields without it.
 */
package app.poster.maker.postermaker.flyer.designer.text;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The properties of one text of a poster (an AutoFitTextLayout): position, size, font, colours,
 * shadow, background, spacing, style flags, theme and animation. A row of the TEXT_INFO table of the
 * template database, and an element of "text_component" of the server's template components
 * (api/v1/component), whose keys the serialized names follow.
 */
public class PMTextInfo {

    /**
     * 0 when the JSON lacks the key, as with every numeric field here.
     */
    @SerializedName("TEMPLATE_ID")
    @Expose
    private int templateId;
    /**
     * Null when the key is missing, as with every String field here; callers get null, not an
     * empty text.
     */
    @SerializedName("TEXT")
    @Expose
    private String text;
    @SerializedName("FONT_NAME")
    @Expose
    private String fontName;
    /**
     * The text colour is kept as a String, while the shadow and background colours below are ints,
     * so the two kinds cannot be copied into each other without converting.
     */
    @SerializedName("TEXT_COLOR")
    @Expose
    private String textColor;
    @SerializedName("TEXT_ALPHA")
    @Expose
    private int textAlpha;
    @SerializedName("SHADOW_COLOR")
    @Expose
    private int shadowColor;
    @SerializedName("SHADOW_PROG")
    @Expose
    private int shadowProg;
    /**
     * A background drawable name and a background colour are stored side by side; nothing here
     * makes one rule out the other.
     */
    @SerializedName("BG_DRAWABLE")
    @Expose
    private String bgDrawable;
    @SerializedName("BG_COLOR")
    @Expose
    private int bgColor;
    @SerializedName("BG_ALPHA")
    @Expose
    private int bgAlpha;
    /**
     * Positions and rotation are floats and may be fractional, while width and height are whole
     * ints.
     */
    @SerializedName("POS_X")
    @Expose
    private float posX;
    @SerializedName("POS_Y")
    @Expose
    private float posY;
    @SerializedName("WIDTH")
    @Expose
    private int width;
    @SerializedName("HEIGHT")
    @Expose
    private int height;
    @SerializedName("ROTATION")
    @Expose
    private float rotation;
    @SerializedName("TYPE")
    @Expose
    private String type;
    @SerializedName("ORDER")
    @Expose
    private int order;
    /**
     * The three axis rotations and the curve are stored as ints.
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
    @SerializedName("CurveRotateProg")
    @Expose
    private int curveRotateProg;
    /**
     * FIELD_ONE is an int, while FIELD_TWO to FIELD_FOUR are Strings; all of them are stored and
     * returned exactly as given.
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
     * Kept apart from the separate bold, italic and underline flags below; nothing in this class
     * keeps the two in step.
     */
    @SerializedName("TEXT_STYLE")
    @Expose
    private int textStyle;
    @SerializedName("LETTER_SPACING")
    @Expose
    private float letterSpacing;
    @SerializedName("LINE_SPACING")
    @Expose
    private float lineSpacing;
    @SerializedName("TEXT_ALIGNMENT")
    @Expose
    private int textAlignment;
    /**
     * Kept as the raw String from the JSON; it is never parsed into a time here.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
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
    @SerializedName("themePath")
    @Expose
    private String themePath;
    @SerializedName("themeMaskingPath")
    @Expose
    private String themeMaskingPath;
    @SerializedName("themeBorder")
    @Expose
    private String themeBorder;
    @SerializedName("themeShadow")
    @Expose
    private String themeShadow;
    /**
     * The stroke is described by three keys of mixed types: a String, an int width and a String
     * colour.
     */
    @SerializedName("textStroke")
    @Expose
    private String textStroke;
    @SerializedName("textStrokeWidth")
    @Expose
    private int textStrokeWidth;
    @SerializedName("textStrokeColor")
    @Expose
    private String textStrokeColor;
    @SerializedName("textShadowDir")
    @Expose
    private String textShadowDir;
    /**
     * These flags are ints rather than booleans, so they are set and compared as numbers.
     */
    @SerializedName("textIsBold")
    @Expose
    private int textIsBold;
    @SerializedName("textIsCapital")
    @Expose
    private int textIsCapital;
    @SerializedName("textIsItalic")
    @Expose
    private int textIsItalic;
    @SerializedName("textIsUnderline")
    @Expose
    private int textIsUnderline;
    @SerializedName("textColorApplied")
    @Expose
    private int textColorApplied;

    public int getTEMPLATE_ID() {
        return templateId;
    }

    public void setTEMPLATE_ID(int templateId) {
        this.templateId = templateId;
    }

    public String getTEXT() {
        return text;
    }

    public void setTEXT(String text) {
        this.text = text;
    }

    public String getFONT_NAME() {
        return fontName;
    }

    public void setFONT_NAME(String fontName) {
        this.fontName = fontName;
    }

    public String getTEXT_COLOR() {
        return textColor;
    }

    public void setTEXT_COLOR(String textColor) {
        this.textColor = textColor;
    }

    public int getTEXT_ALPHA() {
        return textAlpha;
    }

    public void setTEXT_ALPHA(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    public int getSHADOW_COLOR() {
        return shadowColor;
    }

    public void setSHADOW_COLOR(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public int getSHADOW_PROG() {
        return shadowProg;
    }

    public void setSHADOW_PROG(int shadowProg) {
        this.shadowProg = shadowProg;
    }

    public String getBG_DRAWABLE() {
        return bgDrawable;
    }

    public void setBG_DRAWABLE(String bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    public int getBG_COLOR() {
        return bgColor;
    }

    public void setBG_COLOR(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getBG_ALPHA() {
        return bgAlpha;
    }

    public void setBG_ALPHA(int bgAlpha) {
        this.bgAlpha = bgAlpha;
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

    public int getCurveRotateProg() {
        return curveRotateProg;
    }

    public void setCurveRotateProg(int curveRotateProg) {
        this.curveRotateProg = curveRotateProg;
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

    public int getTEXT_STYLE() {
        return textStyle;
    }

    public void setTEXT_STYLE(int textStyle) {
        this.textStyle = textStyle;
    }

    public float getLETTER_SPACING() {
        return letterSpacing;
    }

    public void setLETTER_SPACING(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public float getLINE_SPACING() {
        return lineSpacing;
    }

    public void setLINE_SPACING(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getTEXT_ALIGNMENT() {
        return textAlignment;
    }

    public void setTEXT_ALIGNMENT(int textAlignment) {
        this.textAlignment = textAlignment;
    }

    /**
     * Named after the lower-case key "updated_at"; it only reads the field, like every accessor
     * here.
     */
    public String getUpdated_at() {
        return updatedAt;
    }

    public void setUpdated_at(String updatedAt) {
        this.updatedAt = updatedAt;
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

    public String getThemePath() {
        return themePath;
    }

    public void setThemePath(String themePath) {
        this.themePath = themePath;
    }

    public String getThemeMaskingPath() {
        return themeMaskingPath;
    }

    public void setThemeMaskingPath(String themeMaskingPath) {
        this.themeMaskingPath = themeMaskingPath;
    }

    public String getThemeBorder() {
        return themeBorder;
    }

    public void setThemeBorder(String themeBorder) {
        this.themeBorder = themeBorder;
    }

    public String getThemeShadow() {
        return themeShadow;
    }

    public void setThemeShadow(String themeShadow) {
        this.themeShadow = themeShadow;
    }

    public String getTextStroke() {
        return textStroke;
    }

    public void setTextStroke(String textStroke) {
        this.textStroke = textStroke;
    }

    public int getTextStrokeWidth() {
        return textStrokeWidth;
    }

    public void setTextStrokeWidth(int textStrokeWidth) {
        this.textStrokeWidth = textStrokeWidth;
    }

    public String getTextStrokeColor() {
        return textStrokeColor;
    }

    public void setTextStrokeColor(String textStrokeColor) {
        this.textStrokeColor = textStrokeColor;
    }

    public String getTextShadowDir() {
        return textShadowDir;
    }

    public void setTextShadowDir(String textShadowDir) {
        this.textShadowDir = textShadowDir;
    }

    public int getTextIsBold() {
        return textIsBold;
    }

    public void setTextIsBold(int textIsBold) {
        this.textIsBold = textIsBold;
    }

    public int getTextIsCapital() {
        return textIsCapital;
    }

    public void setTextIsCapital(int textIsCapital) {
        this.textIsCapital = textIsCapital;
    }

    public int getTextIsItalic() {
        return textIsItalic;
    }

    public void setTextIsItalic(int textIsItalic) {
        this.textIsItalic = textIsItalic;
    }

    public int getTextIsUnderline() {
        return textIsUnderline;
    }

    public void setTextIsUnderline(int textIsUnderline) {
        this.textIsUnderline = textIsUnderline;
    }

    public int getTextColorApplied() {
        return textColorApplied;
    }

    public void setTextColorApplied(int textColorApplied) {
        this.textColorApplied = textColorApplied;
    }
}
