/*
 * A data-binding class for a layout whose root is a RelativeLayout. mapBindings fills a nine-slot
 * array: slot 0 holds the root, and slots 1 to 8 hold the views whose ids are listed in
 * sViewsWithIds. The private constructor hands slots 1 to 8 to the superclass in its own parameter
 * order. It then registers the root and marks the binding dirty. The binding declares no variables
 * and observes no fields, so executing bindings only clears the dirty flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class SettingsOptionsBinding extends SettingsOptionsBaseBinding {

    /**
     * Maps each view id to its slot index in the array built by mapBindings. The slot numbers must
     * stay within the size 9 passed there.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pg, 1);
        sViewsWithIds.put(R.id.f1, 2);
        sViewsWithIds.put(R.id.g1, 3);
        sViewsWithIds.put(R.id.h1, 4);
        sViewsWithIds.put(R.id.i1, 5);
        sViewsWithIds.put(R.id.R1, 6);
        sViewsWithIds.put(R.id.Q0, 7);
        sViewsWithIds.put(R.id.U0, 8);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mRoot;

    public SettingsOptionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root in slot 0 plus the eight mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SettingsOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in ascending order: the two Buttons come from slots 7 and 8,
        // the CheckBoxes from slots 2 to 5, the EditText from slot 6 and the TextView from slot 1.
        // Each cast must match the view type found at that id.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[8]
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[1]
                );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view, which data binding uses when mapping the layout.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        // Writes to mDirtyFlags are guarded by this object's monitor, the same lock that
        // hasPendingBindings and executeBindings use.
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
        // With no variables or expressions to evaluate, the only work is resetting the flag. This
        // ends the pending state set by invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, meaning no variable id is accepted by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
