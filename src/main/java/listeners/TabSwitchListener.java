package listeners;

/**
 * Asks a store screen to switch its pager to the store tab. The pages call onTabSelected();
 * the screens name their handler differently, so by default onTabSelected() runs whichever of
 * the handlers below a screen has.
 */
public interface TabSwitchListener {

    default void onTabSelected() {
        onSwitchTab();
        switchToStore();
        onShowAllFonts();
    }

    default void onSwitchTab() {
    }

    default void switchToStore() {
    }

    default void onShowAllFonts() {
    }
}
