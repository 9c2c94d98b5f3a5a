/*
 * Base of a data binding for a row with an icon, a label and two linear layouts. ImageRowBinding
 * extends it: it maps the views from the layout and passes them in. After the parent is set up,
 * the constructor stores each view in a final public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageRowBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView labelText;

  protected BaseImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout itemLayout, LinearLayout rightLayout, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.rightLayout = rightLayout;
    this.labelText = labelText;
  }
}
