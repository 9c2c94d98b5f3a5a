package app.poster.maker.postermaker.flyer.designer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// The container of a native ad inside a list item.
public class LinearLayoutCustom extends LinearLayout {

    public LinearLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
