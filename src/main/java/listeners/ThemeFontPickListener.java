/*
 * Callback receiving a font path plus four theme image paths together.
 */
package listeners;

public interface ThemeFontPickListener {
    void onFontsChosen(String fontPath, String themePath, String themeThumbPath,
                       String borderThemeThumbPath, String shadowThemeThumbPath);
}
