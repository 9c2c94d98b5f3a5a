/*
 * Binds a layout whose LinearLayout root holds one required Button with ID v. inflate builds
 * layout A1 and hands the root to bind, which searches the root's descendants for the button. If
 * the button is absent, bind throws a NullPointerException naming the ID.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding {
   @NonNull
   public final Button actionButton;
   @NonNull
   private final LinearLayout rootView;

   private ButtonBarBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton) {
      this.rootView = rootView;
      this.actionButton = actionButton;
   }

   @NonNull
   public static ButtonBarBinding bind(@NonNull View view) {
      int id = R.id.v;
      Button actionButton;
      // The root is cast to LinearLayout only after the button is found, so a root of another
      // class fails there with ClassCastException.
      if ((actionButton = (Button)ViewBindings.findChildViewById(view, id)) != null) {
         return new ButtonBarBinding((LinearLayout)view, actionButton);
      } else {
         Resources resources = view.getResources();
         StringBuilder message = new StringBuilder();
         message.append("Missing required view with ID: ");
         message.append(resources.getResourceName(id));
         throw new NullPointerException(message.toString());
      }
   }

   @NonNull
   public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated unattached so bind gets the layout root itself. When attachToParent
      // is true, parent must be non-null because addView is called on it.
      View view = inflater.inflate(R.layout.A1, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public LinearLayout getRootView() {
      return this.rootView;
   }
}
