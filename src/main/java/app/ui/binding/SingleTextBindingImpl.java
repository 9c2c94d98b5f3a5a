package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.f_2;
import androidx.databinding.i_2;

import app.poster.maker.postermaker.flyer.designer.R;

public class SingleTextBindingImpl extends SingleTextBinding2 {
  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1;

  static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Kg, 1);

    }

  public SingleTextBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, i_2.y(bindingComponent, root, 2, null, sViewsWithIds));
    }

  private SingleTextBindingImpl(f_2 bindingComponent, View root,
      Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        C(root);
        markAllDirty();
    }

  public void markAllDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        B();
    }

  @Override
  public boolean u() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

  @Override
  protected void l() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
