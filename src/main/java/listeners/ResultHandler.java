/*
 * Single-method handler that receives a NamedItemList result.
 */
package listeners;

import data.NamedItemList;

public interface ResultHandler {
    void handle(NamedItemList items);
}
