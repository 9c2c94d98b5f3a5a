/*
 * Data-binding class for an item layout with an image, a progress bar and a text view; none of
 * them receive any bound variables. The public constructor maps the root tree into a four-slot
 * array and passes the three child views up to ProgressItemBinding2. A dirty-flag word, guarded by
 * this object's monitor, tracks whether a rebind is pending. invalidateAll sets it and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class ProgressItemBinding3 extends ProgressItemBinding2 {

    /**
     * Maps child ids to their slots in the views array. Slot 0 holds the root, so the children use
     * slots 1 to 3.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.N3, 1);
        VIEW_ID_MAP.put(R.id.S3, 2);
        VIEW_ID_MAP.put(R.id.xg, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public ProgressItemBinding3(@NonNull DataBindingComponent bindings, @NonNull View root) {
        // Four slots: the root plus the three mapped children.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, VIEW_ID_MAP));
    }

    private ProgressItemBinding3(DataBindingComponent bindings, View root, @NonNull Object[] views) {
        super(bindings, root, 0, (ImageView) views[1], (ProgressBar) views[2],
                (TextView) views[3]);
        this.rootLayout = (LinearLayout) views[0];
        // The root's tag is cleared once mapping is done, and setRootTag then ties this binding to
        // the root view.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Starts with a pending rebind. The flags begin at -1, and invalidateAll sets them to 1,
        // so hasPendingBindings reports true until executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is ever accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (a count of 0 is passed to super), so no change is
        // ever reported.
        return false;
    }
}
