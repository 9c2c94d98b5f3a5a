/*
 * Binds a layout whose LinearLayout root contains a ShimmerFrameLayout with ID kb. inflate builds
 * layout f1, optionally attaches it, and passes it to bind. bind stores the root and that one
 * child, or throws NullPointerException with the resource name when kb is absent.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.poster.maker.postermaker.flyer.designer.R;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ShimmerLoaderBinding {
   @NonNull
   public final ShimmerFrameLayout loadingShimmer;
   @NonNull
   private final LinearLayout rootView;

   private ShimmerLoaderBinding(@NonNull LinearLayout rootView, @NonNull ShimmerFrameLayout loadingShimmer) {
      this.rootView = rootView;
      this.loadingShimmer = loadingShimmer;
   }

   @NonNull
   public static ShimmerLoaderBinding bind(@NonNull View view) {
      // The ID is kept in a local so the lookup and the error message use the same value.
      int id = R.id.kb;
      ShimmerFrameLayout loadingShimmer;
      if ((loadingShimmer = (ShimmerFrameLayout)ViewBindings.findChildViewById(view, id)) != null) {
         // The root is cast only after the shimmer is found, so a root of another class throws
         // ClassCastException here.
         return new ShimmerLoaderBinding((LinearLayout)view, loadingShimmer);
      } else {
         Resources resources = view.getResources();
         StringBuilder message = new StringBuilder();
         message.append("Missing required view with ID: ");
         message.append(resources.getResourceName(id));
         throw new NullPointerException(message.toString());
      }
   }

   @NonNull
   public static ShimmerLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(R.layout.f1, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
