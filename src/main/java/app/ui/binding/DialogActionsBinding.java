/*
 * Declares the typed child fields of a data-binding class for R.layout.c1. The static inflate
 * methods ask ViewDataBinding.inflateInternal to build both the view and its binding, then cast
 * the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.poster.maker.postermaker.flyer.designer.R;

/**
 * A bind() helper generated for the layout.
 */
public abstract class DialogActionsBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final Button positiveButton;

    public final Button negativeButton;

    public final LinearLayout buttonBar;

    public final LinearLayout contentBar;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding, then stores the
     * seven child views it is given.
     */
    protected DialogActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView iconImage, Button positiveButton, Button negativeButton,
                                   LinearLayout buttonBar, LinearLayout contentBar, TextView titleText,
                                   TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.buttonBar = buttonBar;
        this.contentBar = contentBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public static DialogActionsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static DialogActionsBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the root comes back detached. The
        // cast holds only if inflateInternal returns a DialogActionsBinding for this layout.
        return (DialogActionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.c1, null, false,
                component);
    }
}
