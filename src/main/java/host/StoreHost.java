package host;

/**
 * The store screen hosting a page; a page asks it to load the store again after a failure.
 * The pages call reloadStore(), onRetryConnection() or retryLoading(); the screens name their
 * handler differently, so by default these run whichever of the handlers below a screen has.
 */
public interface StoreHost {

    default void retryLoading() {
        onRetry();
        onRetryClick();
    }

    default void reloadStore() {
        retryLoading();
    }

    default void onRetryConnection() {
        retryLoading();
    }

    default void onRetry() {
    }

    default void onRetryClick() {
    }
}
