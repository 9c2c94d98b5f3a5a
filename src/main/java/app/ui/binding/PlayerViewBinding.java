/*
 * Binds a media screen rooted at a LinearLayout: two ImageViews, a RelativeLayout, a SeekBar, a
 * Media3 PlayerView, a title text and one included layout bound through ItemImageTextBinding. bind
 * resolves them in order and stops at the first missing ID, which it names in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class PlayerViewBinding {
    private final LinearLayout root;

    public final ImageView thumbnail;

    public final ImageView closeButton;

    public final RelativeLayout controlsLayout;

    public final SeekBar seekBar;

    /**
     * The androidx.media3.ui PlayerView; this holder only exposes it, and nothing here attaches a
     * player to it.
     */
    public final PlayerView playerView;

    public final ItemImageTextBinding header;

    public final TextView titleText;

    private PlayerViewBinding(LinearLayout root, ImageView thumbnail, ImageView closeButton,
            RelativeLayout controlsLayout, SeekBar seekBar, PlayerView playerView,
            ItemImageTextBinding header, TextView titleText) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.closeButton = closeButton;
        this.controlsLayout = controlsLayout;
        this.seekBar = seekBar;
        this.playerView = playerView;
        this.header = header;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PlayerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true the explicit addView follows,
        // and a null parent with true fails there.
        View root = inflater.inflate(R.layout.r, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.u3;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            // For example, with R.id.u3 present but R.id.p5 absent, the block breaks here with id
            // equal to R.id.p5, so the message names the resource for R.id.p5 and the five later
            // lookups never run.
            id = R.id.p5;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.n6;
            RelativeLayout controlsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.F8;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.G8;
            // The cast requires the view under R.id.G8 to be a PlayerView or a subclass of it.
            PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.hd;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // header stores the nested binding, so callers reach the included views through header
            // rather than through a View field.
            ItemImageTextBinding binding_header = ItemImageTextBinding.bind(header);

            id = R.id.sf;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // thumbnail and closeButton are both ImageView, so the compiler cannot catch those two
            // arguments being swapped.
            return new PlayerViewBinding((LinearLayout) rootView, thumbnail, closeButton,
                    controlsLayout, seekBar, playerView, binding_header, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
