/*
 * Binds a LinearLayout row of three ImageViews and a caption TextView, looking each up by ID and
 * failing on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class ThreeImageBinding {
    private final LinearLayout rootView;

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView caption;

    private ThreeImageBinding(LinearLayout rootView, ImageView firstImage, ImageView secondImage,
                              ImageView thirdImage, TextView caption) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.caption = caption;
    }

    public static ThreeImageBinding bind(View rootView) {
        int id;

        // Each lookup assigns id first, so breaking out leaves the missing ID for the message. For
        // example, if no view exists under R.id.V3, the first two images are discarded and R.id.V3
        // is named.
        un:
        {
            id = R.id.c3;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) break un;

            id = R.id.U3;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) break un;

            id = R.id.V3;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) break un;

            id = R.id.W3;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) break un;

            // The root must be a LinearLayout; any other type throws ClassCastException.
            return new ThreeImageBinding((LinearLayout) rootView, firstImage, secondImage, thirdImage, caption);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public static ThreeImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, adds the root only if asked, then binds, so a
        // missing child fails here too. Parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.R1, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public LinearLayout getRoot() { return rootView; }
}
