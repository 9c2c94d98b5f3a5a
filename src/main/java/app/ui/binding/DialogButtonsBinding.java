/*
 * Declares the data-binding holder for a dialog layout with two buttons, a button bar and two text
 * views; a concrete subclass fills the fields through inflateInternal. Callers either use inflate,
 * which passes no owner, or inflateWithOwner with their own binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.poster.maker.postermaker.flyer.designer.R;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final Button negativeButton;

    public final Button positiveButton;

    public final LinearLayout buttonBar;

    public final TextView titleText;

    public final TextView messageText;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
     * DialogButtonsBindingImpl passes 0.
     */
    protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button negativeButton, Button positiveButton, LinearLayout buttonBar, TextView titleText,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.buttonBar = buttonBar;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public static DialogButtonsBinding inflate(LayoutInflater inflater) {
        // the result is not used; the binding is inflated without an owner
        DataBindingUtil.getDefaultComponent();
        return inflateWithOwner(inflater, null);
    }

    public static DialogButtonsBinding inflateWithOwner(LayoutInflater inflater, Object owner) {
        // Parent is null and attach is false, so the returned root is detached and the caller must
        // add it to a hierarchy.
        return (DialogButtonsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.r0,
                null, false, owner);
    }
}
