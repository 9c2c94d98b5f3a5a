/*
 * Data binding for an image row that has no variables. The constructor maps the layout's views
 * into a four-slot array and passes them to BaseImageRowBinding. A dirty flag records whether a
 * requested rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class ImageRowBinding extends BaseImageRowBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is not in this
    // table.
    sViewsWithIds.put(R.id.row_layout, 1);
    sViewsWithIds.put(R.id.row_icon, 2);
    sViewsWithIds.put(R.id.row_label, 3);
  }

  // Non-zero while bindings still have to be executed.
  private long mDirtyFlags = -1L;

  public ImageRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ImageRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        );
    this.rightLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Sets the flag to 1 and asks for a rebind. executeBindings later clears the flag, so
   * hasPendingBindings reports true in between.
   */
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
            mDirtyFlags = 0x0L;
        }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every variable id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes a local field count of 0, so no field is observed and nothing counts
    // as a change.
    return false;
  }
}
