package app.poster.maker.postermaker.flyer.designer.model;

/**
 * A language the app can be shown in: its name, its flag picture and its language code.
 */
public class LanguageModel {

    public String name;
    public int image;
    private final String code;

    public LanguageModel(String name, String code, int image) {
        this.name = name;
        this.code = code;
        this.image = image;
    }

    public String getCode() {
        return code;
    }
}
