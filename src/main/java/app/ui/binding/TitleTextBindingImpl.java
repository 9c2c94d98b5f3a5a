/*
 * Concrete binding for the single-text layout. mapBindings fills a two-slot array, with slot 0 for
 * the LinearLayout root and slot 1 for the view under R.id.Kg, which becomes titleView. There are
 * no variables, so setVariable rejects every id and the dirty flag only records whether
 * executeBindings has run since invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public class TitleTextBindingImpl extends TitleTextBinding {
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.Kg, 1);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings then sets it to
   * 0.
   */
  private long dirtyFlags = -1;

  public TitleTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 covers slot 0 for the root plus slot 1, the only slot in viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
  }

  private TitleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then ties this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks the binding dirty and asks for a rebind.
   */
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Nothing is bound here; only the dirty flags are cleared.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Reports whether the binding is still marked dirty.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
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
