/*
 * Callback with one no-argument method, onPremiumUpdate, for implementers.
 */
package musicevents;

public interface PremiumUpdateListener {
    void onPremiumUpdate();
}
