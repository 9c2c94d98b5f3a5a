/*
 * Data-binding class for a RelativeLayout root with one TextView at R.id.O8, which is passed up to
 * TextOverlayBaseBinding. It declares no variables and no observed fields, so setVariable and
 * onFieldChange always return false, and executeBindings only clears the dirty flags. A binding
 * pass is requested once, from the constructor through invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.poster.maker.postermaker.flyer.designer.R;

public class TextOverlayBinding extends TextOverlayBaseBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.O8, 1);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, then the constructor's invalidateAll overwrites it with 0x1. Any
   * nonzero value means a rebind is pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TextOverlayBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
			@NonNull View root) {
		// mapBindings walks root and fills an array of 2 entries: index 0 for the root view and
		// index 1 for the view listed in sViewsWithIds.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}
  private TextOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of local observed fields, which fits onFieldChange ignoring every change.
    // bindings[1] must be a TextView, or this cast throws.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag once it has been mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view.
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    // Flag writes lock on this, so the write here and the read in hasPendingBindings see
    // consistent values across threads.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, so this returns true from construction until
        // executeBindings has run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole bind pass, since no variable or expression writes to the
        // views.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variableId, meaning no variable is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever triggers a rebind.
    return false;
  }
}
