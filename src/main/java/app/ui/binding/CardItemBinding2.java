/*
 * Binds a card layout with a ConstraintLayout root. inflate builds layout Y1, and bind searches
 * for five child views by ID in the nested order X0, d4, e4, Y4, a7. When all five are found, it
 * stores them in final fields. Otherwise it throws NullPointerException naming the first ID not
 * found, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding2 {
   @NonNull
   public final CardView card;
   @NonNull
   public final RelativeLayout container;
   @NonNull
   public final AppCompatImageView icon;
   @NonNull
   public final ImageView image;
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final TextView title;

   private CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull CardView card, @NonNull ImageView image, @NonNull TextView title, @NonNull AppCompatImageView icon, @NonNull RelativeLayout container) {
      this.rootView = rootView;
      this.card = card;
      this.image = image;
      this.title = title;
      this.icon = icon;
      this.container = container;
   }

   /**
    * Each level searches, casts and goes deeper only on a non-null result. A child found under the
    * right ID but of another class fails at its cast with an uncaught ClassCastException.
    */
   @NonNull
   public static CardItemBinding2 bind(@NonNull View view) {
      int missingId;
      CardView card;
      if ((card = (CardView)ViewBindings.findChildViewById(view, R.id.X0)) != null) {
         ImageView image;
         if ((image = (ImageView)ViewBindings.findChildViewById(view, R.id.d4)) != null) {
            TextView title;
            if ((title = (TextView)ViewBindings.findChildViewById(view, R.id.e4)) != null) {
               AppCompatImageView icon;
               if ((icon = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.Y4)) != null) {
                  RelativeLayout container;
                  if ((container = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.a7)) != null) {
                     return new CardItemBinding2((ConstraintLayout)view, card, image, title, icon, container);
                  }

                  // A failed a7 lookup builds and throws its own message here instead of sharing
                  // the one at the end; the text is the same either way.
                  missingId = R.id.a7;
                  String resourceName = view.getResources().getResourceName(missingId);
                  StringBuilder message = new StringBuilder();
                  message.append("Missing required view with ID: ");
                  message.append(resourceName);
                  throw new NullPointerException(message.toString());
               }

               // This line is reached when Y4 is absent: the if at that level has no else, so
               // control falls out here and on to the shared throw.
               missingId = R.id.Y4;
            } else {
               missingId = R.id.e4;
            }
         } else {
            missingId = R.id.d4;
         }
      } else {
         missingId = R.id.X0;
      }

      // This is the shared throw for X0, d4, e4 and Y4 failures. For example, a missing d4 means
      // e4, Y4 and a7 are never searched.
      String resourceName = view.getResources().getResourceName(missingId);
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   @NonNull
   public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      View view = inflater.inflate(R.layout.Y1, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
