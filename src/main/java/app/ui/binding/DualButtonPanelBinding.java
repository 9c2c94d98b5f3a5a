/*
 * Declares the data-binding base type for a panel with two buttons, a container and two text
 * views. The constructor fills these fields once, and a generated subclass supplies the rebind
 * logic. inflate goes through ViewDataBinding.inflateInternal so that the binding class registered
 * for the layout is the one created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public abstract class DualButtonPanelBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final LinearLayout container;

  public final TextView titleView;

  public final TextView subtitleView;

  protected DualButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, LinearLayout container, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * The one-argument form forwards a null component and supplies no parent, so the returned
   * binding's root is not attached to any view.
   */
  public static DualButtonPanelBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static DualButtonPanelBinding inflate(LayoutInflater inflater, Object component) {
    // inflateInternal inflates with no parent and no attachment, then casts the result. The cast
    // holds only if the layout maps to a subclass of this type.
    return (DualButtonPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.u0, null, false, component);
  }
}
