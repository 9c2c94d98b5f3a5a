/*
 * Callback reporting a color choice as a position and an int value.
 */
package listeners;

public interface ColorSelectListener {
    void onColorSelected(int position, int value);
}
