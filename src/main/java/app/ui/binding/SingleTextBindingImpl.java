/*
 * Concrete binding for a layout whose root is a LinearLayout holding one text view. The
 * constructor maps the root and the text view into a two-slot array, stores them, and marks itself
 * dirty. With no variables or observed fields, executeBindings only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class SingleTextBindingImpl extends SingleTextBinding2 {
  private static final SparseIntArray sViewsWithIds;

  /**
   * Root view taken from slot 0 of the bindings array; it is not exposed as a public field.
   */
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1;

  static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Kg, 1);

    }

  public SingleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the array size: slot 0 for the root and slot 1 for the view with id R.id.Kg.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

  private SingleTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Clears the root's mapping tag after mapping; setRootTag then records this binding on the
        // root view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  public void invalidateAll() {
        synchronized(this) {
            // Any invalidation collapses to flag 1. The flag is set under the lock before the
            // rebind is scheduled.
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
        synchronized(this) {
            // Nothing is bound, so running the bindings only resets the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
