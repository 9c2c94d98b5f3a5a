/*
 * Data binding base for a form with a title, four check boxes, a message field, and cancel and
 * submit buttons. It only holds the view references and, being abstract, is instantiated through a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsOptionsBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox firstOption;

    @NonNull
    public final CheckBox secondOption;

    @NonNull
    public final CheckBox thirdOption;

    @NonNull
    public final CheckBox fourthOption;

    @NonNull
    public final EditText messageInput;

    @NonNull
    public final TextView titleText;

    /**
     * The component, root and local field count go to ViewDataBinding unchanged; each view
     * argument is stored as is, with no lookup or null check.
     */
    protected SettingsOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cancelButton, Button submitButton, CheckBox firstOption, CheckBox secondOption,
            CheckBox thirdOption, CheckBox fourthOption, EditText messageInput, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.messageInput = messageInput;
        this.titleText = titleText;
    }
}
