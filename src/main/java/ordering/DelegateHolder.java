/*
 * Interface for an object that exposes its FilterDelegate through getDelegate.
 */
package ordering;

import filter.FilterDelegate;

public interface DelegateHolder {
    FilterDelegate getDelegate();
}
