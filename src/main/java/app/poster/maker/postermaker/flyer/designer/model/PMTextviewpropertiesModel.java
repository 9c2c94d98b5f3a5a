package app.poster.maker.postermaker.flyer.designer.model;

import ba.a_2;
import ba.c_2;

public class PMTextviewpropertiesModel {
    @c_2("component_id")
    @a_2
    private Integer componentId;
    @c_2("WIDTH")
    @a_2
    private Integer width;
    @c_2("HEIGHT")
    @a_2
    private Integer height;
    @c_2("POS_X")
    @a_2
    private Double posX;
    @c_2("POS_Y")
    @a_2
    private Double posY;
    @c_2("ROTATION")
    @a_2
    private Double rotation;
    @c_2("TYPE")
    @a_2
    private String type;
    @c_2("ORDER")
    @a_2
    private Integer order;
    @c_2("FONT_NAME")
    @a_2
    private String fontName;
    @c_2("TEXT_COLOR")
    @a_2
    private String textColor;
    @c_2("XRotateProg")
    @a_2
    private Integer xRotateProg;
    @c_2("YRotateProg")
    @a_2
    private Integer yRotateProg;
    @c_2("ZRotateProg")
    @a_2
    private Integer zRotateProg;
    @c_2("SHADOW_PROG")
    @a_2
    private String shadowProg;
    @c_2("TEXT_ALPHA")
    @a_2
    private String textAlpha;
    @c_2("BG_COLOR")
    @a_2
    private String bgColor;
    @c_2("BG_ALPHA")
    @a_2
    private String bgAlpha;
    @c_2("FIELD_ONE")
    @a_2
    private Integer fieldOne;
    @c_2("FIELD_TWO")
    @a_2
    private String fieldTwo;
    @c_2("FIELD_THREE")
    @a_2
    private String fieldThree;
    @c_2("TEXT")
    @a_2
    private String text;
    @c_2("FIELD_FOUR")
    @a_2
    private String fieldFour;
    @c_2("CurveRotateProg")
    @a_2
    private String curveRotateProg;
    @c_2("BG_DRAWABLE")
    @a_2
    private String bgDrawable;
    @c_2("SHADOW_COLOR")
    @a_2
    private String shadowColor;

    public Integer getComponentId() {
        return componentId;
    }

    public void setComponentId(Integer componentId) {
        this.componentId = componentId;
    }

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

    public void setSHADOWCOLOR(String shadowColor) {
        this.shadowColor = shadowColor;
    }
}
