/*
 * Fills the trending binding's views from the inflated tree and meets ViewDataBinding's rebind
 * protocol without any variables. The constructor maps the tree into a six-slot array, then casts
 * each slot into the base constructor. Slot 0 is the root and slots 1 to 5 are the ids listed in
 * sViewsWithIds. invalidateAll sets the dirty flags, and executeBindings clears them and binds
 * nothing else.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;
import app.ui.binding.ShimmerBinding;

public class ActivityTrendingBindingImpl extends ActivityTrendingBinding {
    /**
     * Maps view ids to array slots for mapBindings; the numbers here must match the indexes the
     * private constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.adContainer, 4);
        sViewsWithIds.put(R.id.adLayout, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivityTrendingBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null,
                sViewsWithIds));
    }

    private ActivityTrendingBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // If slot 5 is empty, null is passed as adLayout instead of an exception being thrown,
        // unlike in the view-binding classes.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (bindings[5] != null) ? ShimmerBinding.bind((View) bindings[5]) : null
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[2]
                );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single flag bit dirty; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
