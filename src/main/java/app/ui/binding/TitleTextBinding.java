/*
 * Data-binding base type for a layout with a single TextView. Both inflate overloads go through
 * inflateInternal with no parent and no attach, so the returned root is always detached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public abstract class TitleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * The subclass supplies the text view it has already resolved.
   */
  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.U0, null, false, component);
  }
}
