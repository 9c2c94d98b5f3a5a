/*
 * Paged load result: items with next-page keys, or a throwable.
 */
package listeners;

import java.util.List;

public interface LoadCallback {
    void onLoaded(List items, List nextPageKeys);

    void onError(Throwable throwable);
}
