/*
 * Data-binding implementation for a small layout with one ImageView, one LinearLayout and one
 * TextView, handed to ImageTextBinding. mapBindings fills a four-slot array. Slot 0, the root, is
 * kept here and slots 1 to 3 go to the superclass. With no variables, binding reduces to setting
 * and clearing the dirtyFlags field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class ImageTextLayoutBinding extends ImageTextBinding {
    private static final SparseIntArray sViewsWithIds;
    /**
     * Private reference to the root LinearLayout from slot 0. The superclass receives only the
     * three mapped child views.
     */
    private final LinearLayout rootLayout;
    private long dirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ea, 1);
        sViewsWithIds.put(R.id.m3, 2);
        sViewsWithIds.put(R.id.fg, 3);
    }

    public ImageTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 4: the root plus the three IDs in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: slot 2 as ImageView, slot 1 as
        // LinearLayout, slot 3 as TextView.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (LinearLayout) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes hasPendingBindings true until requestRebind leads to
            // executeBindings, which only resets the flag to 0.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variableId, so the binding accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
