/*
 * Data-binding holder for a layout with a LinearLayout root and three tagged children, which are
 * mapped by ID into a four-slot array and handed to the QuadViewBinding superclass. setVariable
 * accepts no variable, so binding only tracks a dirty flag. invalidateAll sets that flag and
 * requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class TextImageItemBinding extends QuadViewBinding {
    /**
     * Maps R.id.J3, Cf and M0 to array slots 1, 2 and 3. Slot 0 holds the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.J3, 1);
        sViewsWithIds.put(R.id.Cf, 2);
        sViewsWithIds.put(R.id.M0, 3);
    }

    public TextImageItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private TextImageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from argument order: slot 3 (M0) is passed first, then slot 1 (J3),
        // slot 0 and slot 2 (Cf).
        super(bindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
