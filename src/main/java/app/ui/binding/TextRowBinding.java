/*
 * Abstract data-binding base for a text row made of a RelativeLayout container and a TextView.
 * Subclasses such as TextRowImpl supply the located views through the constructor. The static
 * inflate methods inflate layout a2 through ViewDataBinding.inflateInternal with no parent and
 * cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.poster.maker.postermaker.flyer.designer.R;

public abstract class TextRowBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.TextView textView;

    protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout container, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is looked up but not passed on; inflation uses no component
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, so both inflate paths end in the two-argument form.
        return inflate(inflater, null);
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated detached with no parent; the cast requires the binding produced
        // for a2 to be a TextRowBinding subtype.
        return (TextRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.a2, null, false, bindingComponent);
    }
}
