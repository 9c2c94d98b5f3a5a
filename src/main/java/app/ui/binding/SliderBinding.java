/*
 * Abstract data binding base for a slider layout that keeps eight views, among them a SliderView,
 * as final public fields. Subclasses map the layout's views and pass them to the constructor,
 * which assigns each argument unchanged to its field and hands localFieldCount to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.poster.maker.postermaker.flyer.autoimageslider.SliderView;

import androidx.databinding.ViewDataBinding;

public abstract class SliderBinding extends ViewDataBinding {

    /**
     * Three TextView parameters and two ImageView parameters share types, so swapped arguments
     * still compile but point the fields at the wrong views.
     */
    protected SliderBinding(Object bindingComponent, View root, int localFieldCount,
                            ImageView backgroundImage, TextView captionText, ImageView indicatorIcon,
                            SliderView slider, TextView counterText, RelativeLayout leftOverlay,
                            RelativeLayout rightOverlay, TextView titleText){

        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.captionText = captionText;
        this.indicatorIcon = indicatorIcon;
        this.slider = slider;
        this.counterText = counterText;
        this.leftOverlay = leftOverlay;
        this.rightOverlay = rightOverlay;
        this.titleText = titleText;
    }

    public final ImageView backgroundImage;
    public final TextView captionText;
    public final ImageView indicatorIcon;
    public final SliderView slider;
    public final TextView counterText;
    public final RelativeLayout leftOverlay;
    public final RelativeLayout rightOverlay;
    public final TextView titleText;
}
