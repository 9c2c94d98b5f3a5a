/*
 * Callback that is run when a tooltip is dismissed.
 */
package tooltipcallback;

public interface TooltipCallback {
    void onDismiss();
}
