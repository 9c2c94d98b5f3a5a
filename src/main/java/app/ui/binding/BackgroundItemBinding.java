/*
 * Holds typed references to the views of the background_item layout, so callers skip repeated
 * lookups. inflate creates the layout and hands its root to bind. bind looks up each required
 * child by id and either returns a complete binding or throws, naming the first id it could not
 * find, so a returned binding never has a field unset.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class BackgroundItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView downloadButton;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ImageView premiumBadge;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    /**
     * Private, so bind is the only way to build one, and every field comes from a successful
     * lookup.
     */
    private BackgroundItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backgroundImage,
            @NonNull ImageView downloadButton,
            @NonNull ProgressBar loadingView,
            @NonNull ImageView premiumBadge,
            @NonNull ProgressBar progressBar,
            @NonNull TextView progressText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.downloadButton = downloadButton;
        this.loadingView = loadingView;
        this.premiumBadge = premiumBadge;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params of the root in the XML are not applied.
     */
    @NonNull
    public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself. When attachToParent is true the root is
        // added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.background_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackgroundItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the view that was missing.
        int id;
        missingId: {
            id = R.id.backgroundImage;
            // Searches only the descendants of rootView. A root that is not a ViewGroup finds
            // nothing, so the first lookup fails.
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.downloadButton;
            ImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.premiumBadge;
            ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
            if (premiumBadge == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout or a subclass; any other
            // class throws ClassCastException here.
            return new BackgroundItemBinding((RelativeLayout) rootView, backgroundImage, downloadButton, loadingView, premiumBadge, progressBar, progressText);
        }
        // Turns the failing int id into its full resource name for the message. For example, a
        // missing progressText gives a name ending in id/progressText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
