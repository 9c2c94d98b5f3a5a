/*
 * Data-binding holder for a layout with a LinearLayout root and one TextView tagged R.id.Kg,
 * mapped into a two-slot array. Since setVariable accepts no variable, it keeps only a dirty flag.
 * invalidateAll sets the flag to 1 and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class TextItemBinding extends SingleTextViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root LinearLayout taken from slot 0 and kept here, while the TextView from slot 1 goes to
     * the superclass.
     */
    private final LinearLayout container;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.Kg, 1);
    }

    public TextItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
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
        // Synchronized with the flag writers, so it reports true from construction until
        // executeBindings has run after the last invalidateAll.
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
