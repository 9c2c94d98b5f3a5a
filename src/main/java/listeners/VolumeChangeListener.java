/*
 * Callback reporting a volume as a plain int.
 */
package listeners;

public interface VolumeChangeListener {
    void onVolumeChanged(int volume);
}
