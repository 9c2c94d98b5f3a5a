/*
 * Adds no behavior of its own: its three constructors forward to the matching AppCompatEditText
 * constructors, so layouts inflate it like the plain widget, as DialogTextEditBinding's textInput
 * does.
 */
package app.poster.maker.postermaker.flyer.designer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

// The field where a poster text is typed.
public class PMAutoFitEditText extends AppCompatEditText {
    public PMAutoFitEditText(Context context) {
        super(context);
    }

    public PMAutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PMAutoFitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
