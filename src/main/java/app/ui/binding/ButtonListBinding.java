/*
 * Concrete data binding for the button panel layout. The public constructor has
 * ViewDataBinding.mapBindings gather the layout's views into an eight-slot array, using the static
 * id-to-slot table. The private constructor then hands those slots to ButtonPanelBinding's typed
 * fields. There are no variables or observed fields, so the only state is the dirty-flag word:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonListBinding extends ButtonPanelBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 has no id entry and is filled by
     * mapBindings through the view's tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * bit 0.
     */
    private long dirtyFlags = -1L;

    public ButtonListBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 8 is the highest slot used below (7) plus one; a smaller size would make
        // the slot reads in the private constructor fail with an index error.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ButtonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must agree with the table: slot 2 is the image, slots 7, 6 and 5 become the
        // first, second and third buttons, and slot 0 becomes the right container.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (Button) bindings[7],
                (Button) bindings[6],
                (Button) bindings[5],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[3]);

        // Clears the tag on slot 0's view once mapping is done.
        this.rightContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        this.invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.I6, 1);
        sViewsWithIds.put(R.id.F, 2);
        sViewsWithIds.put(R.id.Cg, 3);
        sViewsWithIds.put(R.id.vg, 4);
        sViewsWithIds.put(R.id.h0, 5);
        sViewsWithIds.put(R.id.J0, 6);
        sViewsWithIds.put(R.id.G0, 7);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }
}
