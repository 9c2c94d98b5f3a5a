/*
 * Callback for a checkbox change on an item id, returning a boolean.
 */
package listeners;

import android.view.View;

public interface ItemToggleListener {
    boolean onItemToggle(View checkBox, int itemId, boolean isChecked);
}
