/*
 * Holds a name fixed at construction and a mutable list, initially empty, that callers fill
 * through the reference getItems returns.
 */
package data;

import java.util.ArrayList;

public class NamedItemList {

    private String name;
    private ArrayList items = new ArrayList();

    public NamedItemList(String name)
    {
        this.name = name;
    }


    public String getName() {
        return name;
    }

    public ArrayList getItems() {
        return items;
    }
}
