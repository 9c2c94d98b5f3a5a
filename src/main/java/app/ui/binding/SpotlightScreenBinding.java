/*
 * View binding for a screen with nested layouts, two icons, a card, an included sub-layout, a
 * SpotlightOverlayView and a hint text under a RelativeLayout root. inflate builds the tree from
 * the spotlight_screen layout and passes it to bind. bind looks up the fourteen required views in
 * a fixed order and wraps the include in ShimmerCardBinding3. If any view is absent, the lookup
 * stops there and a NullPointerException names that view's resource id.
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
import androidx.cardview.widget.CardView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.utils.SpotlightOverlayView;

import androidx.viewbinding.ViewBindings;

public final class SpotlightScreenBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final CardView bodyCard;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * Binding over the view included under overlay_include, created by ShimmerCardBinding3.bind
   * while bind runs.
   */
  @NonNull
  public final ShimmerCardBinding3 overlayBinding;

  /**
   * Held as SpotlightOverlayView, the type that bind reads from the spotlight_overlay id.
   */
  @NonNull
  public final SpotlightOverlayView spotlightOverlay;

  @NonNull
  public final RelativeLayout hintLayout;

  @NonNull
  public final TextView hintText;

  private SpotlightScreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout topLayout,
      @NonNull RelativeLayout middleLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout toolbarLayout, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull LinearLayout bodyLayout, @NonNull CardView bodyCard,
      @NonNull LinearLayout footerLayout, @NonNull RelativeLayout actionLayout,
      @NonNull ShimmerCardBinding3 overlayBinding, @NonNull SpotlightOverlayView spotlightOverlay,
      @NonNull RelativeLayout hintLayout, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.toolbarLayout = toolbarLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bodyLayout = bodyLayout;
    this.bodyCard = bodyCard;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.overlayBinding = overlayBinding;
    this.spotlightOverlay = spotlightOverlay;
    this.hintLayout = hintLayout;
    this.hintText = hintText;
  }

  /**
   * Returns the RelativeLayout passed to bind. None of the fields refers to this root; each is a
   * child found in bind.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotlightScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout parameters for that
    // parent. The view is added below only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.spotlight_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotlightScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each break leaves id on the view just looked up. For example, if every view through
    // action_layout is present and overlay_include is absent, id is R.id.overlay_include at the
    // throw.
    missingId: {
      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.body_card;
      CardView bodyCard = ViewBindings.findChildViewById(rootView, id);
      if (bodyCard == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.overlay_include;
      // The include is found as a plain View and given to ShimmerCardBinding3.bind; only the
      // include's own presence is checked here.
      View overlayBinding = ViewBindings.findChildViewById(rootView, id);
      if (overlayBinding == null) {
        break missingId;
      }
      ShimmerCardBinding3 binding_overlayBinding = ShimmerCardBinding3.bind(overlayBinding);

      id = R.id.spotlight_overlay;
      // findChildViewById returns the view cast to the declared local type. If the
      // spotlight_overlay id is on a view that is not a SpotlightOverlayView, a ClassCastException
      // follows.
      SpotlightOverlayView spotlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (spotlightOverlay == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      RelativeLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, else ClassCastException is thrown. The
      // arguments follow the constructor's parameter order.
      return new SpotlightScreenBinding((RelativeLayout) rootView, topLayout, middleLayout, bottomLayout, toolbarLayout,
          leftIcon, rightIcon, bodyLayout, bodyCard, footerLayout, actionLayout, binding_overlayBinding,
          spotlightOverlay, hintLayout, hintText);
    }
    // getResourceName gives the id as package:type/name, so the message names the resource rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
