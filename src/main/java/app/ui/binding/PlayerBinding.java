/*
 * Binds R.layout.g0, a LinearLayout screen built around a media3 PlayerView together with its
 * buttons, layouts, a SeekBar and a title. bind resolves sixteen views directly, plus two included
 * sub-layouts that it wraps in ShimmerCardBinding and ItemImageTextBinding by calling their own
 * bind on the found view. Lookups run in one fixed order, and the first missing ID ends the whole
 * bind with a NullPointerException naming that ID, so no partly bound PlayerBinding is ever
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;

import app.poster.maker.postermaker.flyer.designer.R;
import androidx.viewbinding.ViewBindings;

public final class PlayerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final RelativeLayout overlayLayout;

  /**
   * Holds a nested binding built from the view at R.id.sb rather than that view itself.
   */
  @NonNull
  public final ShimmerCardBinding playerControls;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout seekRow;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final ImageView shareButton;

  /**
   * Nested binding built from the view at R.id.hd; callers reach that sub-layout's children
   * through it.
   */
  @NonNull
  public final ItemImageTextBinding timeBar;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topControls;

  @NonNull
  public final LinearLayout volumeLayout;

  /**
   * The parameter order follows the lookup order in bind, not the field declaration order. Adding
   * a view therefore means updating bind, this signature and the constructor call at the end of
   * bind together.
   */
  private PlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout topControls, @NonNull LinearLayout progressLayout,
      @NonNull LinearLayout bottomControls, @NonNull LinearLayout seekRow,
      @NonNull LinearLayout volumeLayout, @NonNull LinearLayout speedLayout,
      @NonNull ImageView shareButton, @NonNull ImageView fullscreenButton,
      @NonNull ImageView playButton, @NonNull RelativeLayout overlayLayout,
      @NonNull LinearLayout durationLayout, @NonNull android.widget.SeekBar seekBar,
      @NonNull PlayerView playerView, @NonNull RelativeLayout playerContainer,
      @NonNull ShimmerCardBinding playerControls, @NonNull ItemImageTextBinding timeBar,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.topControls = topControls;
    this.progressLayout = progressLayout;
    this.bottomControls = bottomControls;
    this.seekRow = seekRow;
    this.volumeLayout = volumeLayout;
    this.speedLayout = speedLayout;
    this.shareButton = shareButton;
    this.fullscreenButton = fullscreenButton;
    this.playButton = playButton;
    this.overlayLayout = overlayLayout;
    this.durationLayout = durationLayout;
    this.seekBar = seekBar;
    this.playerView = playerView;
    this.playerContainer = playerContainer;
    this.playerControls = playerControls;
    this.timeBar = timeBar;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true, the root is added to a
    // non-null parent right after.
    View root = inflater.inflate(R.layout.g0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    int id;
    // One labeled block covers all eighteen lookups. After any break, id is the ID of the view
    // that was not found, because each step writes id before searching.
    missingId: {
      id = R.id.t;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // From here to R.id.whatsapp_share, six LinearLayouts are tied to their fields only by this
      // code. Renaming either the field or the ID needs a matching change here.
      id = R.id.facebook_share;
      LinearLayout topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }

      id = R.id.instagram_share;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.messenger_share;
      LinearLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.more_share;
      LinearLayout seekRow = ViewBindings.findChildViewById(rootView, id);
      if (seekRow == null) {
        break missingId;
      }

      id = R.id.twitter_share;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp_share;
      LinearLayout speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.E2;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.u3;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.p5;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.W7;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.g8;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.F8;
      android.widget.SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.G8;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.T9;
      RelativeLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.sb;
      // Only the presence of R.id.sb is checked here. The nested bind call then handles the
      // included layout, and any exception it raises propagates from this method instead of going
      // through the message at the end.
      View playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }
      ShimmerCardBinding binding_playerControls = ShimmerCardBinding.bind(playerControls);

      id = R.id.hd;
      // Same pattern as R.id.sb: presence is checked here, and ItemImageTextBinding.bind then
      // wraps the found view.
      View timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }
      ItemImageTextBinding binding_timeBar = ItemImageTextBinding.bind(timeBar);

      id = R.id.sf;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all eighteen lookups succeeded.
      return new PlayerBinding((LinearLayout) rootView, backButton, topControls, progressLayout,
          bottomControls, seekRow, volumeLayout, speedLayout, shareButton, fullscreenButton,
          playButton, overlayLayout, durationLayout, seekBar, playerView, playerContainer,
          binding_playerControls, binding_timeBar, titleText);
    }
    // Reached only by a break, so id always names a view that findChildViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
