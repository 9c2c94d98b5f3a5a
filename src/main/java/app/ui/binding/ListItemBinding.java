/*
 * Binds a list-item layout whose root is a LinearLayout holding an ImageView, a TextView, a
 * RelativeLayout and a RecyclerView. inflate, with or without a parent, creates the layout
 * detached and hands it to bind. bind checks four IDs in order and throws naming the first one
 * absent. The footer field is not looked up by ID; it is the root itself, so footer and getRoot
 * return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
    private final LinearLayout root;
    public final ImageView icon;
    public final TextView label;
    public final RelativeLayout content;
    public final RecyclerView recycler;
    /**
     * Set by bind to the root view, not to a child, so changes made through footer act on the
     * whole item.
     */
    public final LinearLayout footer;

    private ListItemBinding(LinearLayout root, ImageView icon, TextView label, RelativeLayout content, RecyclerView recycler, LinearLayout footer) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.content = content;
        this.recycler = recycler;
        this.footer = footer;
    }

    /**
     * Four nested lookups. resourceId holds the ID being searched for, so if R.id.w6 returns null,
     * the exception names R.id.w6 and the RecyclerView lookup is never attempted.
     */
    public static ListItemBinding bind(View view) {
        int resourceId = R.id.A;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, resourceId);
        if (icon != null) {
            resourceId = R.id.d0;
            TextView label = (TextView) ViewBindings.findChildViewById(view, resourceId);
            if (label != null) {
                resourceId = R.id.w6;
                RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(view, resourceId);
                if (content != null) {
                    resourceId = R.id.M6;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, resourceId);
                    if (recycler != null) {
                        // The root is cast once and passed as both root and footer. A root that is
                        // not a LinearLayout throws ClassCastException here.
                        LinearLayout footer = (LinearLayout) view;
                        return new ListItemBinding(footer, icon, label, content, recycler, footer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resourceId)));
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        // A null parent gives the inflater nothing to build layout params from, so the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.q, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
