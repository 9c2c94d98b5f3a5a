/*
 * Callback with one no-argument method, switchTab, for implementers to handle.
 */
package listeners;

public interface TabSwitcher {
    void switchTab();
}
