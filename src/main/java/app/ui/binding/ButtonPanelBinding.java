/*
 * Abstract base binding that exposes the button panel's eight views as final public fields and
 * inflates that layout through the data binding runtime. Subclasses such as ButtonListBinding
 * locate the views and pass them to the constructor, which stores each one unchanged. Callers then
 * reach the views through these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    /**
     * flagCount goes to ViewDataBinding as its count of local observable fields; ButtonListBinding
     * passes 0. Three Button parameters share a type, so swapping them still compiles but points
     * the fields at the wrong buttons.
     */
    protected ButtonPanelBinding(Object object, View view, int flagCount,
                                 ImageView imageView, Button button1, Button button2, Button button3,
                                 LinearLayout leftContainer, LinearLayout rightContainer,
                                 TextView textView1, TextView textView2){

        super(object, view, flagCount);
        this.imageView = imageView;
        this.firstButton = button1;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.primaryText = textView1;
        this.secondaryText = textView2;
    }

    public final ImageView imageView;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final TextView primaryText;
    public final TextView secondaryText;

    public static ButtonPanelBinding inflate(LayoutInflater inflater){
        // The overload below receives a null component, whatever this lookup returns.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object)null);
    }

    public static ButtonPanelBinding inflate(LayoutInflater inflater, Object component){
        // Inflates the panel layout with no parent and no attaching; the cast holds only if the
        // runtime maps that layout to a ButtonPanelBinding subclass.
        return (ButtonPanelBinding)ViewDataBinding.inflateInternal(
                inflater,
                R.layout.z0,
                null,
                false,
                component
        );
    }
}
