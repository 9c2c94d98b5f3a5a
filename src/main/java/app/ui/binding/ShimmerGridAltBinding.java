/*
 * Concrete data binding for a grid layout with a shimmer placeholder. The public constructor
 * collects ten slots with mapBindings and the static id table, and the private one passes them to
 * ShimmerGridBinding2 in its parameter order. There are no variables or observed fields, so the
 * only state is the dirty-flag word: invalidateAll sets it to 1, executeBindings resets it to 0
 * and hasPendingBindings tests it, each under the instance lock. Its id table and slot order match
 * ShimmerGridBinding line for line.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerGridAltBinding extends ShimmerGridBinding2 {

    /**
     * Nine ids map to slots 1 to 9; slot 0, the root linear layout, is not keyed by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1L;

    public ShimmerGridAltBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 10 covers slots 0 through 9 and has to grow with any new table entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ShimmerGridAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order (0, 8, 7, 1, 4, 3, 5, 9, 6, 2), so the table and
        // this argument list must change together or a cast will fail.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (TextView) bindings[8],
                (Button) bindings[7],
                (ImageView) bindings[1],
                (RelativeLayout) bindings[4],
                (GridView) bindings[3],
                (View) bindings[5],
                (LinearLayout) bindings[9],
                (ShimmerFrameLayout) bindings[6],
                (TextView) bindings[2]);

        // rootLayout is the superclass field filled from slot 0; its tag is cleared once mapping
        // is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.F0, 1);
        sViewsWithIds.put(R.id.fg, 2);
        sViewsWithIds.put(R.id.h2, 3);
        sViewsWithIds.put(R.id.x0, 4);
        sViewsWithIds.put(R.id.Q2, 5);
        sViewsWithIds.put(R.id.gb, 6);
        sViewsWithIds.put(R.id.h, 7);
        sViewsWithIds.put(R.id.g, 8);
        sViewsWithIds.put(R.id.H6, 9);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it inline.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only marks the binding clean.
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
        // No variables exist, so every id is refused.
        return false;
    }
}
