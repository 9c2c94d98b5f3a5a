/*
 * Binds a header layout made of a LinearLayout root, one RecyclerView and one TextView caption.
 * inflate creates the layout detached, optionally attaches it, and calls bind, which requires both
 * children and throws naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class RecyclerHeaderBinding {
    private final LinearLayout root;
    public final RecyclerView recycler;
    public final TextView caption;

    private RecyclerHeaderBinding(LinearLayout root, RecyclerView recycler, TextView caption) {
        this.root = root;
        this.recycler = recycler;
        this.caption = caption;
    }

    /**
     * The RecyclerView is checked first. If it is missing, the exception names R.id.N6 and the
     * caption is never looked up. If only the caption is missing, it names R.id.bc.
     */
    public static RecyclerHeaderBinding bind(View view) {
        int resourceId = R.id.N6;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, resourceId);
        if (recycler != null) {
            resourceId = R.id.bc;
            TextView caption = (TextView) ViewBindings.findChildViewById(view, resourceId);
            if (caption != null) {
                return new RecyclerHeaderBinding((LinearLayout) view, recycler, caption);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    public static RecyclerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the new root. A non-null parent only
        // contributes LayoutParams.
        View view = inflater.inflate(R.layout.X, parent, false);
        // Manual attach, so a null parent with attachToParent true throws NullPointerException
        // before binding.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
