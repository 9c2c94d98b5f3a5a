/*
 * Abstract data-binding holder for one layout. It keeps final references to its buttons, images,
 * radio buttons and groups, text views and edit fields, and passes the binding component, root
 * view and local field count on to ViewDataBinding. Being abstract, it is only built through a
 * subclass constructor, which supplies the views in the parameter order below.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ControlPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioButton thirdRadio;

    @NonNull
    public final RadioButton fourthRadio;

    /**
     * The two radio groups are held beside the four radio buttons. This class does not record
     * which button belongs to which group.
     */
    @NonNull
    public final RadioGroup firstGroup;

    @NonNull
    public final RadioGroup secondGroup;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    /**
     * Assigns each view to the field of the same name without any check. Several parameters share
     * a type, so swapping two arguments still compiles and binds the wrong views.
     */
    protected ControlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeImage, Button applyButton, ImageView headerImage, LinearLayout rootLayout,
            RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio,
            RadioButton fourthRadio, RadioGroup firstGroup, RadioGroup secondGroup,
            TextView subtitleText, TextView hintText, TextView titleText, EditText firstInput,
            EditText secondInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.applyButton = applyButton;
        this.headerImage = headerImage;
        this.rootLayout = rootLayout;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
}
