/*
 * A concrete dialog binding with no variables. mapBindings fills a five-slot array with the root
 * at slot 0 and the four IDs at slots 1 to 4, and the constructor maps those slots to fields. The
 * dirty-flag methods only track whether a rebind is pending, since executeBindings has nothing to
 * write.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class DialogButtonsBindingImpl extends DialogButtonsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers decide the fields: the private constructor makes slot 1 messageText, 2
        // titleText, 3 positiveButton and 4 negativeButton.
        sViewsWithIds.put(R.id.fg, 1);

        sViewsWithIds.put(R.id.Cf, 2);

        sViewsWithIds.put(R.id.J, 3);

        sViewsWithIds.put(R.id.C, 4);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // buttonBar is the root (slot 0); its layout tag is cleared before setRootTag stores this
        // binding on the root.
        this.buttonBar.setTag(null);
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
        // Accepts no variable: every variableId returns false, which tells callers the value was
        // not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
