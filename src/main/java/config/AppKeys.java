package config;

// Preference keys of the editor's one-time hints.
public final class AppKeys {
    public static final String ON_TIME_HINT_KEY = "ON_TIME_HINT_KEY";
    public static final String ON_TIME_LAYER_SCROLL_KEY = "ON_TIME_LAYER_SCROLL_KEY";

    private AppKeys() {
    }
}
