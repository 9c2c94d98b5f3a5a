/*
 * Concrete binding for the recycler-list layout. mapBindings walks the root and fills a six-slot
 * array, with slot 0 for the root and slots 1 to 5 for the ids in viewIdMap, and the constructor
 * casts those slots into the base-class fields. There are no variables or observable fields, so
 * the dirty flag only moves between set after invalidateAll and cleared after executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

public class RecyclerListBindingImpl extends RecyclerListBinding2 {
  /**
   * Maps view ids to array slots for mapBindings; R.id.i2, for example, lands in slot 4, which the
   * constructor casts to the RecyclerView.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.B9, 1);
    viewIdMap.put(R.id.Lg, 2);
    viewIdMap.put(R.id.H6, 3);
    viewIdMap.put(R.id.i2, 4);
    viewIdMap.put(R.id.h3, 5);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts at -1 so the binding counts as pending until the first executeBindings clears it.
   */
  private long dirtyFlags = -1;

  public RecyclerListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 is one more than the largest slot in viewIdMap, leaving slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match viewIdMap: 4 RecyclerView, 5 ImageView, 3 LinearLayout, 1
    // RelativeLayout, 2 TextView; a mismatch would show up as a ClassCastException here.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[4]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's tag once mapBindings has read the views; setRootTag then links this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks the binding dirty and asks for a rebind.
   */
  public void invalidateAll() {
    // dirtyFlags is read and written only under this object's lock, so a rebind running on another
    // thread sees the latest value.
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
