/*
 * Declares the data-binding base type for a layout holding a RecyclerView, a thumbnail image, a
 * container, a header and a title text; a concrete subclass supplies the bound views to the
 * protected constructor. The static inflate methods route through ViewDataBinding.inflateInternal,
 * which inflates the layout and returns the binding the data-binding library builds for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive already resolved from the subclass; the local field count is passed to the
   * base class unchanged.
   */
  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView thumbnail, LinearLayout container,
      RelativeLayout header, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.thumbnail = thumbnail;
    this.container = container;
    this.header = header;
    this.titleText = titleText;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the plain binding classes here, inflateInternal itself handles attaching to the
    // parent, so the flag is passed straight through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.w0, parent, attachToParent, component);
  }
}
