// Stand-in for the TopOn (AnyThink) SDK (com.anythink.nativead.api.ATNativeImageView): not served here.
// The SDK's image view that loads a picture from a URL; this stand-in keeps the URL and shows nothing.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    private String imageUrl;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(String url) {
        this.imageUrl = url;
    }
}
