/*
 * Called when a guide step is closed by a tap on its dimmed area.
 */
package guidecallback;

public interface GuideDismissCallback {
    void onDismiss();
}
