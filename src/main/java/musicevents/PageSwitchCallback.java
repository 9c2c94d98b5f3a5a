/*
 * Callback with one no-argument method, showCollectedTab, for implementers.
 */
package musicevents;

public interface PageSwitchCallback {
    void showCollectedTab();
}
