/*
 * Data binding base for a layout with one text view: a subclass passes in the inflated root and
 * that view, and the public field then exposes it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOverlayBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected TextOverlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView) {
        // The superclass keeps the binding component, the root view and the count of observed
        // local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
