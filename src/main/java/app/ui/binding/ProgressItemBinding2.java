/*
 * Declares an abstract data-binding class for a layout with an icon, a ProgressBar and a TextView
 * label. Unlike the view-binding classes, it holds no lookup code. The constructor receives the
 * already found views, and inflation is delegated to ViewDataBinding.inflateInternal with
 * R.layout.a1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public abstract class ProgressItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView label;

  /**
   * Forwards the binding component, root and local field count to ViewDataBinding and stores the
   * three views.
   */
  protected ProgressItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ProgressBar progress, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progress = progress;
    this.label = label;
  }

  @NonNull
  public static ProgressItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes null as the component, so the four-argument overload inflates without a binding
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ProgressItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.a1, root, attachToRoot, component);
  }
}
