/*
 * View binding for a square grid cell whose root is a SquareFrameLayout. bind treats the root
 * itself as the frame and then requires a label, a photo and a check icon among its children. The
 * holder is returned only when all three are found; the first missing one ends the lookup with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.poster.maker.postermaker.flyer.customgallery.widget.SquareFrameLayout;
import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class SquareItemBinding {
   /**
    * rootView and squareFrame refer to the same object, because bind passes the root for both.
    */
   private final SquareFrameLayout rootView;

   public final SquareFrameLayout squareFrame;

   public final TextView label;

   public final ImageView photoView;

   public final ImageView checkIcon;

   private SquareItemBinding(SquareFrameLayout rootView,
           SquareFrameLayout squareFrame, TextView label,
           ImageView photoView, ImageView checkIcon) {
     this.rootView = rootView;
     this.squareFrame = squareFrame;
     this.label = label;
     this.photoView = photoView;
     this.checkIcon = checkIcon;
   }

   public SquareFrameLayout getRoot() {
     return rootView;
   }

   public static SquareItemBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.H, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static SquareItemBinding bind(View rootView) {
     int id;
     missingId: {
       // The frame is the root cast rather than a lookup, so it cannot be missing; a root of
       // another type throws ClassCastException here before any child is checked.
       SquareFrameLayout squareFrame = (SquareFrameLayout) rootView;
       // If the label is absent, the break leaves id at R.id.f2, and the message names that
       // resource.
       id = R.id.f2;
       TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (label == null) {
         break missingId;
       }

       id = R.id.H2;
       ImageView photoView = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (photoView == null) {
         break missingId;
       }

       id = R.id.sh;
       ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (checkIcon == null) {
         break missingId;
       }

       // Reached only after all three child lookups succeed.
       return new SquareItemBinding((SquareFrameLayout) rootView, squareFrame, label, photoView,
           checkIcon);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
