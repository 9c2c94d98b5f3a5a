/*
 * Declares a data-binding base type for a layout that exposes one title TextView and provides
 * static inflation of that layout without a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public abstract class BaseLayoutBinding extends ViewDataBinding {

    public final TextView titleView;

    protected BaseLayoutBinding(Object component, View root, int localFieldCount, TextView titleView) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
    }

    public static BaseLayoutBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /** Inflates the layout with the given binding component. */
    public static BaseLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and attach false, the returned binding's root is detached. The cast holds
        // only if the library's binding for this layout extends this class.
        return (BaseLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.L, null, false, component);
    }
}
