/*
 * View binding for a row with an icon, a title and a subtitle under a LinearLayout root. inflate
 * creates the layout and delegates to bind, which checks the three children by id in the order
 * icon, title, subtitle. It returns a holder only when all three are present; otherwise it throws
 * NullPointerException with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class InfoRowBinding {
   private final LinearLayout rootView;

   public final ImageView iconView;

   public final TextView titleText;

   public final TextView subtitleText;

   private InfoRowBinding(LinearLayout rootView, ImageView iconView,
           TextView titleText, TextView subtitleText) {
     this.rootView = rootView;
     this.iconView = iconView;
     this.titleText = titleText;
     this.subtitleText = subtitleText;
   }

   public LinearLayout getRoot() {
     return rootView;
   }

   /**
    * This is the only inflate overload, so callers always pass a parent argument, which may be
    * null only when attachToParent is false.
    */
   public static InfoRowBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.G, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static InfoRowBinding bind(View rootView) {
     int id;
     // id is overwritten before each lookup so that on a break it names the view that failed, e.g.
     // R.id.bd when only the subtitle is missing.
     missingId: {
       id = R.id.G2;
       ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (iconView == null) {
         break missingId;
       }

       id = R.id.ad;
       TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = R.id.bd;
       TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (subtitleText == null) {
         break missingId;
       }

       // The root cast requires the inflated layout's top view to be a LinearLayout.
       return new InfoRowBinding((LinearLayout) rootView, iconView, titleText, subtitleText);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
