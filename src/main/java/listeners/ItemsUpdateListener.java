package listeners;

/**
 * Told when the user's purchase state changes (premium bought), so a screen can drop its ads and
 * lock badges. The premium receiver calls onItemsUpdated(); the screens name their handler
 * differently, so by default onItemsUpdated() runs whichever of the handlers below a screen has.
 */
public interface ItemsUpdateListener {

    default void onItemsUpdated() {
        onPremiumUpdate();
        onPremiumUpdated();
        updatePremium();
        refreshAdapter();
        onProductPurchased();
        hideControls();
    }

    default void onPremiumUpdate() {
    }

    default void onPremiumUpdated() {
    }

    default void updatePremium() {
    }

    default void refreshAdapter() {
    }

    default void onProductPurchased() {
    }

    default void hideControls() {
    }
}
