/*
 * View binding for a card list item under a ConstraintLayout root. inflate builds the view tree,
 * and bind looks up five required children by id in a fixed order before wrapping them with the
 * root in an immutable holder. A missing child stops the lookup at that point and raises
 * NullPointerException naming the resource of the id that failed. Callers therefore get either a
 * complete binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding {
   /**
    * Kept private and exposed through getRoot; bind casts the view it receives to
    * ConstraintLayout, so a root of another type fails with ClassCastException.
    */
   private final ConstraintLayout rootView;

   public final CardView cardView;

   public final ImageView imageView;

   public final TextView titleText;

   public final AppCompatImageView badgeImage;

   public final RelativeLayout footerLayout;

   private CardItemBinding(ConstraintLayout rootView, CardView cardView,
           ImageView imageView, TextView titleText,
           AppCompatImageView badgeImage, RelativeLayout footerLayout) {
     this.rootView = rootView;
     this.cardView = cardView;
     this.imageView = imageView;
     this.titleText = titleText;
     this.badgeImage = badgeImage;
     this.footerLayout = footerLayout;
   }

   public ConstraintLayout getRoot() {
     return rootView;
   }

   public static CardItemBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     // Inflates with attachToParent false so parent only shapes the layout params, then adds the
     // view itself; when attachToParent is true, parent must not be null or addView throws.
     View root = inflater.inflate(R.layout.P1, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static CardItemBinding bind(View rootView) {
     int id;
     // The labelled block lets each failed lookup break out while id still holds the failing
     // resource; for example, if only the title view is absent, id equals R.id.b4 when control
     // reaches the throw.
     missingId: {
       id = R.id.X0;
       CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
       if (cardView == null) {
         break missingId;
       }

       id = R.id.Y3;
       ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (imageView == null) {
         break missingId;
       }

       id = R.id.b4;
       TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (titleText == null) {
         break missingId;
       }

       id = R.id.Y4;
       AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
       if (badgeImage == null) {
         break missingId;
       }

       id = R.id.a7;
       RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
       if (footerLayout == null) {
         break missingId;
       }

       return new CardItemBinding((ConstraintLayout) rootView, cardView, imageView, titleText,
           badgeImage, footerLayout);
     }
     // Turns the numeric id into its resource name for the message; this call itself throws if the
     // id has no resource name.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
