package app.poster.maker.postermaker.flyer.designer.store.utils.dragview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list view of a list the user reorders by dragging. The dragging itself comes with the list's
 * DragAdapter, which hooks itself to the list it is set on.
 */
public class DragRecyclerView extends RecyclerView {

    public DragRecyclerView(Context context) {
        super(context);
    }

    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
