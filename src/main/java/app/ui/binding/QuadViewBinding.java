/*
 * Data-binding base type that holds a title, an image, a container and a subtitle. The constructor
 * assigns the four views once, after the superclass has recorded the binding component, root and
 * local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuadViewBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView imageView;

  public final LinearLayout container;

  public final TextView subtitleView;

  protected QuadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView imageView, LinearLayout container, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
    this.container = container;
    this.subtitleView = subtitleView;
  }
}
