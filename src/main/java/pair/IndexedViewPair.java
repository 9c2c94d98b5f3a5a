package pair;

import android.view.View;

/** A layer of the poster canvas: its index as a stable id, and its view. */
public class IndexedViewPair {
    public final Long key;
    public final View view;
    public final View value;

    public IndexedViewPair(Long key, View view) {
        this.key = key;
        this.view = view;
        this.value = view;
    }
}
