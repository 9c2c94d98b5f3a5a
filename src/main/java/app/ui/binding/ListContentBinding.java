/*
 * Concrete data binding for a LinearLayout-rooted list layout, extending RecyclerListBinding. The
 * public constructor has ViewDataBinding.mapBindings collect views into a five-slot array using
 * VIEW_IDS, and the private constructor passes slots 1 to 4 to the base class and keeps slot 0 as
 * the root. The layout declares no variables, so binding only moves a dirty flag between set and
 * cleared.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class ListContentBinding extends RecyclerListBinding {

    /**
     * Maps each child resource ID to its slot in the bindings array; slot 0 is not listed and is
     * the one read as rootLayout.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.L6, 1);
        VIEW_IDS.put(R.id.Mg, 2);
        VIEW_IDS.put(R.id.Og, 3);
        VIEW_IDS.put(R.id.q9, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings reports pending work before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ListContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 5 sizes the array as one root slot plus the four IDs in VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private ListContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (android.widget.LinearLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root before setRootTag associates this binding
        // with view.
        rootLayout.setTag(null);
        setRootTag(view);
        // Runs last so the flag is set and a rebind is requested only after all view fields are
        // assigned.
        invalidateAll();
    }

    /**
     * Marks all binding expressions as dirty.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
