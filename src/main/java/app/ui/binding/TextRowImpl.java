/*
 * Concrete data binding for the text row layout. The public constructor has
 * ViewDataBinding.mapBindings fill a two-slot array using VIEW_IDS, and the private constructor
 * passes slot 0 as the container and slot 1 as the text view to TextRowBinding. No variables are
 * declared, so binding only sets and clears a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class TextRowImpl extends TextRowBinding {

    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Only the text view is mapped, to slot 1; slot 0 is left for the root view used as
        // container.
        VIEW_IDS.put(R.id.gd, 1);
    }

    /**
     * All bits set at first, so pending bindings are reported until invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public TextRowImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 2 is the root slot plus the single mapped ID.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_IDS));
    }

    private TextRowImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (android.widget.RelativeLayout) bindings[0], (android.widget.TextView) bindings[1]);
        // container is the root, so this clears the tag the layout put on it before setRootTag
        // links this binding to view.
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the flag update so a rebind is requested with the flag already set;
        // executeBindings then clears it.
        requestRebind();
    }

    /**
     * Clears the pending dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true when there are pending binding operations.
     *
     * @return {@code true} if there are pending binding operations, {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every variable ID is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
