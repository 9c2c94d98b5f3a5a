/*
 * Binds a FrameLayout panel made of a divider, a DragListView from the draglistview library, three
 * RelativeLayout sections, a footer and an empty-state text. bind resolves the seven children by
 * ID in a fixed order and aborts at the first one that is absent. inflate inflates detached and
 * optionally attaches before binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

import com.woxthebox.draglistview.DragListView;

public final class DragPanelBinding {
    private final FrameLayout rootView;

    /**
     * Typed as a plain View, so any view class may carry this ID in the layout.
     */
    public final View divider;
    public final DragListView dragList;
    public final RelativeLayout panelLeft;
    public final RelativeLayout panelCenter;
    public final RelativeLayout panelRight;
    public final LinearLayout footer;
    public final TextView emptyText;

    private DragPanelBinding(FrameLayout rootView, View divider, DragListView dragList,
                             RelativeLayout panelLeft, RelativeLayout panelCenter,
                             RelativeLayout panelRight, LinearLayout footer,
                             TextView emptyText) {
        this.rootView = rootView;
        this.divider = divider;
        this.dragList = dragList;
        this.panelLeft = panelLeft;
        this.panelCenter = panelCenter;
        this.panelRight = panelRight;
        this.footer = footer;
        this.emptyText = emptyText;
    }

    public static DragPanelBinding bind(View view) {
        // Unlike the later lookups, the first ID is assigned at declaration. The block still
        // relies on id always holding the ID that was just searched.
        int id = R.id.d;
        un:
        {
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break un;

            id = R.id.K1;
            DragListView dragList = ViewBindings.findChildViewById(view, id);
            if (dragList == null) break un;

            id = R.id.Y5;
            RelativeLayout panelLeft = ViewBindings.findChildViewById(view, id);
            if (panelLeft == null) break un;

            id = R.id.Z5;
            RelativeLayout panelCenter = ViewBindings.findChildViewById(view, id);
            if (panelCenter == null) break un;

            id = R.id.d6;
            RelativeLayout panelRight = ViewBindings.findChildViewById(view, id);
            if (panelRight == null) break un;

            id = R.id.Tb;
            LinearLayout footer = ViewBindings.findChildViewById(view, id);
            if (footer == null) break un;

            id = R.id.lg;
            TextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText == null) break un;

            // The root must be a FrameLayout for this cast to succeed.
            return new DragPanelBinding((FrameLayout) view, divider, dragList, panelLeft, panelCenter,
                    panelRight, footer, emptyText);
        }

        // Reached only through a break, so id names the missing child; for example, it is R.id.Tb
        // when the footer is absent.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }

    public static DragPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation against parent keeps the parent's layout parameters. Attaching
        // happens only when asked and requires a non-null parent.
        View root = inflater.inflate(R.layout.B0, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The accessor is named getRootView here, not getRoot as in several sibling bindings.
     */
    public FrameLayout getRootView() { return rootView; }
}
