/*
 * Holds the gallery picker's settings as plain fields with a getter and a setter each; the
 * picker's views read from it, as the toolbar does with its colours, texts and visibility flags.
 * Colours are kept as strings that the toolbar turns into colours with Color.parseColor.
 * maxSelection decides between single and multiple selection, and selectedImages holds the
 * pictures already picked.
 */
package app.poster.maker.postermaker.flyer.customgallery.model;

import java.util.ArrayList;

/**
 * Settings of the in-app gallery picker: colours, texts, what the toolbar shows, how many pictures
 * may be picked, the pictures already picked, the opened album and where camera photos go.
 * More than one picture allowed means multiple selection.
 */
public class Config {

    /**
     * A colour string such as "#RRGGBB"; when it is null the toolbar leaves its current background
     * alone.
     */
    private String toolbarColor;
    private String backgroundColor;
    private String titleColor;
    private String subtitleColor;
    private String accentColor;
    private String shadowColor;
    /**
     * Read by the toolbar to show or hide its camera button.
     */
    private boolean showCameraIcon;
    private boolean showFolderName;
    /**
     * When false the toolbar hides itself entirely.
     */
    private boolean showToolbar;
    private boolean showLoading;
    /**
     * Read by the toolbar together with doneText: this flag only decides whether the done action
     * shows.
     */
    private boolean showDoneButton;
    private boolean enableSelection;
    private String titleText;
    private String hintText;
    private String doneText;
    private String emptyText;
    /**
     * Defaults to 1, which counts as single selection; only values above 1 enable multiple
     * selection, so 0 or a negative value also means single.
     */
    private int maxSelection = 1;
    /**
     * Null unless set; a SavePath tells whether its text is a full directory or a folder name.
     */
    private SavePath savePath;
    /**
     * Starts empty rather than null, so callers can read and add to it before anything has been
     * picked.
     */
    private ArrayList<Image> selectedImages = new ArrayList<>();
    private String selectedAlbumName;

    public String getToolbarColor() {
        return toolbarColor;
    }

    public void setToolbarColor(String toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public boolean isShowCameraIcon() {
        return showCameraIcon;
    }

    public void setShowCameraIcon(boolean showCameraIcon) {
        this.showCameraIcon = showCameraIcon;
    }

    public boolean isShowFolderName() {
        return showFolderName;
    }

    public void setShowFolderName(boolean showFolderName) {
        this.showFolderName = showFolderName;
    }

    public boolean isShowToolbar() {
        return showToolbar;
    }

    public void setShowToolbar(boolean showToolbar) {
        this.showToolbar = showToolbar;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isShowDoneButton() {
        return showDoneButton;
    }

    public void setShowDoneButton(boolean showDoneButton) {
        this.showDoneButton = showDoneButton;
    }

    public boolean isEnableSelection() {
        return enableSelection;
    }

    public void setEnableSelection(boolean enableSelection) {
        this.enableSelection = enableSelection;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getDoneText() {
        return doneText;
    }

    public void setDoneText(String doneText) {
        this.doneText = doneText;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    public void setMaxSelection(int maxSelection) {
        this.maxSelection = maxSelection;
    }

    public SavePath getSavePath() {
        return savePath;
    }

    public void setSavePath(SavePath savePath) {
        this.savePath = savePath;
    }

    public ArrayList<Image> getSelectedImages() {
        // Returns the held list itself, so adding to or removing from it changes this config's
        // selection directly.
        return selectedImages;
    }

    public void setSelectedImages(ArrayList<Image> selectedImages) {
        // Keeps the given list as it is, null included; after a null, getSelectedImages also
        // returns null.
        this.selectedImages = selectedImages;
    }

    public String getSelectedAlbumName() {
        return selectedAlbumName;
    }

    public void setSelectedAlbumName(String selectedAlbumName) {
        this.selectedAlbumName = selectedAlbumName;
    }

    public boolean isMultipleSelection() {
        // For example maxSelection 5 gives true, while 1 gives false and the picker works in
        // single mode.
        return maxSelection > 1;
    }

    public boolean isSingleSelection() {
        // Always the opposite of isMultipleSelection, so exactly one of the two modes holds for
        // any maxSelection.
        return !isMultipleSelection();
    }
}
