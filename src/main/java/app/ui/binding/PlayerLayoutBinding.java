/*
 * View binding for a larger layout rooted in a ConstraintLayout. It holds a card, relative and
 * linear containers, three image views, a progress bar, a RecyclerView, two SeekBars, four text
 * views and one included item. bind resolves seventeen children by id in declaration order, binds
 * the included one through ItemImageTextBinding, and builds the holder only after every lookup
 * succeeds. The first missing child aborts the chain and raises NullPointerException naming that
 * id, so a partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class PlayerLayoutBinding {
   /**
    * Private so that only getRoot exposes it; it is the same view bind received, cast to
    * ConstraintLayout.
    */
   private final ConstraintLayout rootView;

   public final CardView cardView;

   public final RelativeLayout headerLayout;

   public final RelativeLayout footerLayout;

   public final ImageView thumbnailView;

   public final AppCompatImageView badgeView;

   public final ImageView iconView;

   public final LinearLayout contentLayout;

   public final ProgressBar progressBar;

   public final RecyclerView listView;

   public final RelativeLayout overlayLayout;

   public final SeekBar volumeSeekBar;

   public final SeekBar opacitySeekBar;

   /**
    * A nested binding rather than a view, built by ItemImageTextBinding.bind from the view found
    * under R.id.hd; the included item's children are reached through its fields.
    */
   public final ItemImageTextBinding colorPickerBinding;

   public final TextView titleText;

   public final TextView subtitleText;

   public final TextView priceText;

   public final TextView countText;

   /**
    * Only bind calls this, and each argument is stored unchanged. Several neighbours share a type,
    * such as the three RelativeLayouts and the four TextViews, so a swapped argument would still
    * compile but bind the wrong view.
    */
   private PlayerLayoutBinding(ConstraintLayout rootView, CardView cardView,
           RelativeLayout headerLayout, RelativeLayout footerLayout,
           ImageView thumbnailView, AppCompatImageView badgeView,
           ImageView iconView, LinearLayout contentLayout,
           ProgressBar progressBar, RecyclerView listView,
           RelativeLayout overlayLayout, SeekBar volumeSeekBar,
           SeekBar opacitySeekBar, ItemImageTextBinding colorPickerBinding,
           TextView titleText, TextView subtitleText, TextView priceText,
           TextView countText) {
     this.rootView = rootView;
     this.cardView = cardView;
     this.headerLayout = headerLayout;
     this.footerLayout = footerLayout;
     this.thumbnailView = thumbnailView;
     this.badgeView = badgeView;
     this.iconView = iconView;
     this.contentLayout = contentLayout;
     this.progressBar = progressBar;
     this.listView = listView;
     this.overlayLayout = overlayLayout;
     this.volumeSeekBar = volumeSeekBar;
     this.opacitySeekBar = opacitySeekBar;
     this.colorPickerBinding = colorPickerBinding;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
     this.priceText = priceText;
     this.countText = countText;
   }

   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * Convenience overload with no parent, so the root's layout attributes are not turned into
    * LayoutParams until it is added to a parent.
    */
   public static PlayerLayoutBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   public static PlayerLayoutBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Always inflates unattached and attaches through addView below, so bind receives the same
     // root either way.
     View root = inflater.inflate(R.layout.a, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static PlayerLayoutBinding bind(View rootView) {
     int id;
     // Each step sets id before its lookup, and on a break the throw below reports whichever id
     // was current; e.g. if only the progress bar is absent, the message names R.id.L8.
     missingId: {
       id = R.id.G1;
       CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
       if (cardView == null) {
         break missingId;
       }

       id = R.id.A4;
       RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
       if (headerLayout == null) {
         break missingId;
       }

       id = R.id.B4;
       RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
       if (footerLayout == null) {
         break missingId;
       }

       id = R.id.R4;
       ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (thumbnailView == null) {
         break missingId;
       }

       // CardItemBinding uses the same id for its AppCompatImageView badge; lookups stay under
       // this root, so the two layouts do not clash.
       id = R.id.Y4;
       AppCompatImageView badgeView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
       if (badgeView == null) {
         break missingId;
       }

       id = R.id.p5;
       ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (iconView == null) {
         break missingId;
       }

       id = R.id.S7;
       LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (contentLayout == null) {
         break missingId;
       }

       id = R.id.L8;
       ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
       if (progressBar == null) {
         break missingId;
       }

       id = R.id.s9;
       RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (listView == null) {
         break missingId;
       }

       id = R.id.V9;
       RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
       if (overlayLayout == null) {
         break missingId;
       }

       id = R.id.Qa;
       SeekBar volumeSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
       if (volumeSeekBar == null) {
         break missingId;
       }

       id = R.id.Ra;
       SeekBar opacitySeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
       if (opacitySeekBar == null) {
         break missingId;
       }

       // Found as a plain View and then bound by ItemImageTextBinding, whose own lookups may throw
       // before the remaining text views are checked.
       id = R.id.hd;
       View colorPickerBinding = ViewBindings.findChildViewById(rootView, id);
       if (colorPickerBinding == null) {
         break missingId;
       }
       ItemImageTextBinding binding_colorPickerBinding = ItemImageTextBinding.bind(colorPickerBinding);

       id = R.id.ud;
       TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = R.id.vd;
       TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       id = R.id.Jd;
       TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (priceText == null) {
         break missingId;
       }

       id = R.id.of;
       TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (countText == null) {
         break missingId;
       }

       // Reached only when all seventeen lookups succeeded; the root cast fails if the layout's
       // top view is not a ConstraintLayout.
       return new PlayerLayoutBinding((ConstraintLayout) rootView, cardView, headerLayout,
           footerLayout, thumbnailView, badgeView, iconView, contentLayout, progressBar, listView,
           overlayLayout, volumeSeekBar, opacitySeekBar, binding_colorPickerBinding, titleText,
           subtitleText, priceText, countText);
     }
     // The message is the fixed prefix followed by the resource name resolved through the root's
     // Resources.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
