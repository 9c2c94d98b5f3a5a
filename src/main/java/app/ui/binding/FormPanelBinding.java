/*
 * Data-binding implementation for a form panel that passes typed views on to ControlPanelBinding.
 * The public constructor asks ViewDataBinding.mapBindings to collect the root and fourteen
 * ID-tagged views into a fifteen-slot array, and the private constructor casts the slots and
 * passes them up. The layout has no variables, so binding work reduces to a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class FormPanelBinding extends ControlPanelBinding {
    /**
     * Maps view IDs to slots 1 to 14 of the mapBindings array. Slot 0 is not in the table and is
     * passed on as the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.F, 1);
        sViewsWithIds.put(R.id.fg, 2);
        sViewsWithIds.put(R.id.Cf, 3);
        sViewsWithIds.put(R.id.D9, 4);
        sViewsWithIds.put(R.id.b9, 5);
        sViewsWithIds.put(R.id.Z8, 6);
        sViewsWithIds.put(R.id.E9, 7);
        sViewsWithIds.put(R.id.d9, 8);
        sViewsWithIds.put(R.id.X2, 9);
        sViewsWithIds.put(R.id.Wf, 10);
        sViewsWithIds.put(R.id.jg, 11);
        sViewsWithIds.put(R.id.Jg, 12);
        sViewsWithIds.put(R.id.c9, 13);
        sViewsWithIds.put(R.id.h0, 14);
    }

    public FormPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: one slot for the root plus the fourteen mapped IDs. Adding a view
        // to sViewsWithIds requires raising this number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FormPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not slot order. For example, slot 14
        // is passed second as a Button and slot 0 fourth as the LinearLayout.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.Button) bindings[14], (android.widget.ImageView) bindings[9], (LinearLayout) bindings[0], (RadioButton) bindings[6], (RadioButton) bindings[5], (RadioButton) bindings[13], (RadioButton) bindings[8], (RadioGroup) bindings[4], (RadioGroup) bindings[7], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[2], (android.widget.EditText) bindings[11], (android.widget.EditText) bindings[12]);
        // Starts as all bits set, then invalidateAll narrows it to 1 and schedules a rebind.
        // hasPendingBindings therefore reports true until executeBindings has run once.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or observed fields, the only work is clearing the flag, so
            // hasPendingBindings turns false after each rebind.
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
        // Returns false for every variableId, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
