/*
 * Abstract data-binding base for a form layout with a label, two LinearLayout containers, a
 * Spinner and a hint text view. A concrete subclass such as SpinnerFormImpl locates these views
 * and passes them, with its local field count, to this constructor, which stores them in public
 * fields for callers to use directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.LinearLayout startContainer;
    @NonNull
    public final android.widget.LinearLayout endContainer;
    @NonNull
    public final android.widget.Spinner spinner;
    @NonNull
    public final android.widget.TextView hintView;

    /**
     * Argument order differs from the field declaration order, so subclasses must match each view
     * to its parameter by position.
     */
    protected SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView label, android.widget.LinearLayout startContainer, android.widget.LinearLayout endContainer, android.widget.Spinner spinner, android.widget.TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.spinner = spinner;
        this.hintView = hintView;
    }
}
