package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.f_2;
import androidx.databinding.i_2;

import app.poster.maker.postermaker.flyer.designer.R;

public class DualButtonPanelBindingImpl extends DualButtonPanelBinding {
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1;

  static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fg, 1);

        sViewsWithIds.put(R.id.Cf, 2);

        sViewsWithIds.put(R.id.J, 3);

        sViewsWithIds.put(R.id.C, 4);
    }

  public DualButtonPanelBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, i_2.y(bindingComponent, root, 5, null, sViewsWithIds));
    }

  private DualButtonPanelBindingImpl(f_2 bindingComponent, View root,
      Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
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
