/*
 * Declares a data-binding base type holding ten view references: two LinearLayouts, two TextViews,
 * a Button, an ImageView, a RelativeLayout header, a GridView, a plain divider View and a
 * ShimmerFrameLayout. A subclass sets them once through the protected constructor. Unlike the
 * other data-binding bases here, it has no inflate methods, so instances come only from a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerGridBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final GridView gridView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * The subclass passes views that are already resolved; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected ShimmerGridBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, Button actionButton, ImageView iconImage,
      RelativeLayout headerLayout, GridView gridView, View dividerView, LinearLayout contentLayout,
      ShimmerFrameLayout shimmerLayout, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.gridView = gridView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.subtitleText = subtitleText;
  }
}
