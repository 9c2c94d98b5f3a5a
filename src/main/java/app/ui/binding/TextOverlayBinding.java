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

  private long mDirtyFlags = 0xffffffffffffffffL;

  public TextOverlayBinding(@NonNull androidx.databinding.f_2 bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, androidx.databinding.i_2.y(bindingComponent, root, 2, null, sViewsWithIds));
	}
  private TextOverlayBinding(androidx.databinding.f_2 bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    C(root);
    invalidateAll();
  }

  public void invalidateAll() {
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
