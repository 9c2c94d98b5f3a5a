/*
 * Data-binding implementation for a slider layout. It maps eight ID-tagged views into a slot
 * array, hands them to its superclass constructor and tracks a single dirty flag, with no
 * variables or observed fields to bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.autoimageslider.SliderView;
import app.poster.maker.postermaker.flyer.designer.R;

public class SliderItemBinding extends SliderBinding {

    /**
     * Maps each view ID to its slot in the array filled by mapBindings; slot 0 is the root
     * container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v3, 1);
        sViewsWithIds.put(R.id.F, 2);
        sViewsWithIds.put(R.id.I8, 3);
        sViewsWithIds.put(R.id.Jf, 4);
        sViewsWithIds.put(R.id.w9, 5);
        sViewsWithIds.put(R.id.J8, 6);
        sViewsWithIds.put(R.id.v9, 7);
        sViewsWithIds.put(R.id.C0, 8);
    }

    private final LinearLayout rootContainer;
    private long mDirtyFlags = -1L;

    public SliderItemBinding(DataBindingComponent component, View root) {
        // Nine slots cover the root plus the eight IDs registered above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private SliderItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example, slot
        // 3, the view under R.id.I8, becomes the SliderView argument.
        super(component, root, 0,
                (ImageView) bindings[2],
                (TextView)  bindings[8],
                (ImageView) bindings[1],
                (SliderView)bindings[3],
                (TextView)  bindings[6],
                (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[7],
                (TextView)  bindings[4]);
        this.rootContainer = (LinearLayout) bindings[0];
        // Clears the root container's tag once mapBindings has read it.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings reports true until executeBindings
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
