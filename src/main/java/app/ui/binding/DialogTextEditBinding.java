/*
 * Abstract data-binding holder for the dialog_text_edit layout: a PMAutoFitEditText input with
 * cancel and done buttons. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal with no parent and no attachment, and inflateInternal returns
 * the concrete binding built for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.view.PMAutoFitEditText;

public abstract class DialogTextEditBinding extends ViewDataBinding {
    @NonNull
    public final PMAutoFitEditText textInput;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button doneButton;

    protected DialogTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PMAutoFitEditText textInput, Button cancelButton, Button doneButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
    }

    @NonNull
    public static DialogTextEditBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static DialogTextEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the layout params of the root in the XML are not applied until a
        // caller adds the root to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_text_edit, null, false,
                component);
    }
}
