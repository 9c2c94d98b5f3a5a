package app.poster.maker.postermaker.flyer.designer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// The container a list's native ad item is put in.
public class LinearLayoutCustom extends LinearLayout {
    public LinearLayoutCustom(Context context) {
        super(context);
    }

    public LinearLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
