/*
 * A data-binding class for a layout whose root is a LinearLayout. mapBindings fills a four-slot
 * array: slot 0 is the root, and slots 1 to 3 hold the views with ids listed in sViewsWithIds.
 * These three views are passed to the superclass as a PMAutoFitEditText and two Buttons. With no
 * variables and no observed fields, rebinding amounts to clearing a dirty flag under a lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.view.PMAutoFitEditText;

public class TextEditorBinding extends DialogTextEditBinding {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.o, 1);
        sViewsWithIds.put(R.id.x, 2);
        sViewsWithIds.put(R.id.D, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public TextEditorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the root plus the three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextEditorBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 1 must hold a PMAutoFitEditText, and slots 2 and 3 must hold Buttons, matching the
        // order of the superclass constructor.
        super(bindingComponent, root, 0
                , (PMAutoFitEditText) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Registers this binding on the root view after the root's own tag has been cleared.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind. hasPendingBindings stays true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Only resets the flag; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
