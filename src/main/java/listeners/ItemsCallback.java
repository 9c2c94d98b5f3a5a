/*
 * Callback that receives a list of local image strings once loaded.
 */
package listeners;

import java.util.List;

public interface ItemsCallback {
    void onItemsLoaded(List<String> localImages);
}
