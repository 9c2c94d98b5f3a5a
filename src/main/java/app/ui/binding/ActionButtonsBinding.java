/*
 * Holds the views of a layout that has two Buttons and two TextViews under a RelativeLayout root
 * and no bound expressions. The constructor sorts the views found by ID into slots and passes them
 * to BaseButtonRowBinding. A single dirty flag tracks whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.poster.maker.postermaker.flyer.designer.R;

public class ActionButtonsBinding extends BaseButtonRowBinding {
   @Nullable
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   @NonNull
   private final RelativeLayout mboundView0;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.Fg, 1);
      sViewsWithIds.put(R.id.Gg, 2);
      sViewsWithIds.put(R.id.R0, 3);
      sViewsWithIds.put(R.id.Q0, 4);
   }

   public ActionButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots are needed: the root plus the four IDs registered above.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
   }

   private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in the order 4, 3, 1, 2 (Q0, R0, Fg, Gg) to match the superclass
      // parameters; the 0 means no fields are observed.
      super(bindingComponent, root, 0, (Button)bindings[4], (Button)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
      // A value of -1 sets every bit until invalidateAll narrows it to 1 below.
      this.mDirtyFlags = -1L;
      RelativeLayout rootLayout = (RelativeLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag((Object)null);
      // Stores this binding as the root's tag so it can be found from the view.
      this.setRootTag(root);
      this.invalidateAll();
   }

   // No expressions are bound in this layout, so executing only clears the dirty flags.
   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   // Reports whether any dirty flag is still set.
   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   // Marks everything dirty and asks for a rebind.
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // This binding declares no variables, so every id is reported as not handled.
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
