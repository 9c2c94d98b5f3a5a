/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout, so
 * callers can reach its six tabs, two cards, image, header, pager and two nested sub-bindings
 * without repeated id lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order, wraps the two included
 * sub-layouts in their own binding types, and passes everything to the private constructor. The
 * first missing view stops binding with a NullPointerException naming that id's resource, so a
 * returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.poster.maker.postermaker.flyer.designer.R;

public final class CategoryPanelBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabOne;

  @NonNull
  public final LinearLayout cardOne;

  @NonNull
  public final LinearLayout cardTwo;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the binding of an included sub-layout rather than a raw view, so its children are
   * reached through that binding's fields.
   */
  @NonNull
  public final ShimmerCardBinding3 includedToolbar;

  @NonNull
  public final ItemImageTextBinding includedFooter;

  @NonNull
  public final LinearLayout tabFive;

  @NonNull
  public final LinearLayout tabFour;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout tabSix;

  @NonNull
  public final LinearLayout tabThree;

  @NonNull
  public final LinearLayout tabTwo;

  /**
   * Private so instances come only from bind, which has already found every argument; the
   * parameter order follows bind's lookup order, not the field declaration order.
   */
  private CategoryPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabOne,
      @NonNull LinearLayout tabTwo, @NonNull LinearLayout tabThree,
      @NonNull LinearLayout tabFour, @NonNull LinearLayout tabFive,
      @NonNull LinearLayout tabSix, @NonNull ImageView imageView,
      @NonNull LinearLayout cardOne, @NonNull LinearLayout cardTwo,
      @NonNull RelativeLayout headerLayout, @NonNull ShimmerCardBinding3 includedToolbar,
      @NonNull ItemImageTextBinding includedFooter, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.tabFive = tabFive;
    this.tabSix = tabSix;
    this.imageView = imageView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.headerLayout = headerLayout;
    this.includedToolbar = includedToolbar;
    this.includedFooter = includedFooter;
    this.pager = pager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asks to attach, so the returned view
    // is this layout's own root rather than the parent; parent only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.d0, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each failed lookup jumps past the return to the throw below, carrying the id assigned just
    // before it; for example, if the first four tabs resolve but the fifth does not, id still
    // holds R.id.t0 and that resource name is reported.
    missingId: {
      id = R.id.p0;
      LinearLayout tabOne = ViewBindings.findChildViewById(rootView, id);
      if (tabOne == null) {
        break missingId;
      }

      id = R.id.q0;
      LinearLayout tabTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabTwo == null) {
        break missingId;
      }

      id = R.id.r0;
      LinearLayout tabThree = ViewBindings.findChildViewById(rootView, id);
      if (tabThree == null) {
        break missingId;
      }

      id = R.id.s0;
      LinearLayout tabFour = ViewBindings.findChildViewById(rootView, id);
      if (tabFour == null) {
        break missingId;
      }

      id = R.id.t0;
      LinearLayout tabFive = ViewBindings.findChildViewById(rootView, id);
      if (tabFive == null) {
        break missingId;
      }

      id = R.id.u0;
      LinearLayout tabSix = ViewBindings.findChildViewById(rootView, id);
      if (tabSix == null) {
        break missingId;
      }

      id = R.id.Q4;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.H6;
      LinearLayout cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.a8;
      LinearLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.F9;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.sb;
      // Looked up as a plain View because only the sub-binding's bind needs it; a missing include
      // is reported like any other missing view.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      ShimmerCardBinding3 binding_includedToolbar = ShimmerCardBinding3.bind(includedToolbar);

      id = R.id.hd;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      ItemImageTextBinding binding_includedFooter = ItemImageTextBinding.bind(includedFooter);

      id = R.id.vh;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails with
      // ClassCastException instead of the missing-view error.
      return new CategoryPanelBinding((LinearLayout) rootView, tabOne, tabTwo, tabThree, tabFour,
          tabFive, tabSix, imageView, cardOne, cardTwo, headerLayout, binding_includedToolbar,
          binding_includedFooter, pager);
    }
    // Turns the numeric id back into its resource name for the message; this runs only after a
    // lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
