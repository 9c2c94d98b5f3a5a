/*
 * Binds the views of one layout whose root is a RelativeLayout: a button, a title text, two side
 * panels, header and footer layouts, a ViewPager and one included sub-layout held as a
 * ShimmerContainerBinding. inflate creates the layout detached and, if asked, adds it to the
 * parent before calling bind. bind resolves each child by id in order and throws a
 * NullPointerException naming the first id it cannot find. Only a fully resolved set of views
 * reaches the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.poster.maker.postermaker.flyer.designer.R;

public final class FlyerPagerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ShimmerContainerBinding includedHeader;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout footerLayout;

  private FlyerPagerBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull TextView titleText, @NonNull LinearLayout leftPanel,
      @NonNull LinearLayout rightPanel, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull ShimmerContainerBinding includedHeader,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.includedHeader = includedHeader;
    this.pager = pager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.x, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyerPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // The lookups start with the button, and whichever lookup fails first names the exception; a
    // missing title text, for instance, leaves id at R.id.L0.
    missingId: {
      id = R.id.l;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.L0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.I1;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.U7;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.W7;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.g8;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Other bindings in this package look up this same id but wrap it in ShimmerCardBinding3;
      // each bind searches only below its own root, so the types do not clash.
      id = R.id.sb;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      ShimmerContainerBinding binding_includedHeader = ShimmerContainerBinding.bind(includedHeader);

      id = R.id.uh;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only a root of that type.
      return new FlyerPagerBinding((RelativeLayout) rootView, button, titleText, leftPanel, rightPanel,
          headerLayout, footerLayout, binding_includedHeader, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
