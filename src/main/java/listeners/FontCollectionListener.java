/*
 * Callback receiving one font path through saveFontAndFinish.
 */
package listeners;

public interface FontCollectionListener {
    void saveFontAndFinish(String fontPath);
}
