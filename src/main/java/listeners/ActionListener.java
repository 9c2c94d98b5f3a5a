/*
 * Callback pair for a confirm-or-cancel choice, one method per outcome.
 */
package listeners;

public interface ActionListener {
    void onConfirm();

    void onCancel();
}
