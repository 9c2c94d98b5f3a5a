/*
 * Concrete binding for the text-edit dialog. mapBindings fills a four-slot array from the id
 * table, and the private constructor casts slots 1 to 3 into the input field and the two buttons.
 * With no variables in the layout, the dirty flag only marks that the first bind has not yet run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.view.PMAutoFitEditText;

public class DialogTextEditBindingImpl extends DialogTextEditBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor: 1 for the edit field, 2
        // and 3 for the buttons. A wrong pairing fails with ClassCastException when the binding is
        // built.
        sViewsWithIds.put(R.id.o, 1);

        sViewsWithIds.put(R.id.x, 2);

        sViewsWithIds.put(R.id.D, 3);
    }

    /**
     * All bits start set, so hasPendingBindings is true until executeBindings clears the flag.
     */
    private long mDirtyFlags = -1;

    public DialogTextEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogTextEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PMAutoFitEditText) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            );
        // Stores this binding on the root view, where DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
