/*
 * Binds a screen layout whose root is a ConstraintLayout. inflate or inflateWithParent builds the
 * tree from layout m, and bind looks up its children by ID in a fixed nested order. Three of the
 * children are included sub-layouts, and bind wraps each one in that layout's own binding, so this
 * binding holds three nested bindings. Any absent ID ends the walk with a NullPointerException
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding {
   @NonNull
   public final LinearLayout contentLayout;
   /**
    * This is a nested binding created from the view with ID hd, not a view itself. Its own fields
    * reach inside the included layout.
    */
   @NonNull
   public final ItemImageTextBinding emptyState;
   @NonNull
   public final ShimmerBinding errorState;
   @NonNull
   public final LinearLayout footerLayout;
   @NonNull
   public final RelativeLayout headerLayout;
   @NonNull
   public final ProgressBar loadingBar;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final TwoLinearBinding searchBar;
   @NonNull
   public final TextView titleText;

   private RecyclerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout headerLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout, @NonNull ProgressBar loadingBar, @NonNull RecyclerView recyclerView, @NonNull TwoLinearBinding searchBar, @NonNull ShimmerBinding errorState, @NonNull ItemImageTextBinding emptyState, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.loadingBar = loadingBar;
      this.recyclerView = recyclerView;
      this.searchBar = searchBar;
      this.errorState = errorState;
      this.emptyState = emptyState;
      this.titleText = titleText;
   }

   /**
    * Lookups run r, H6, R7, s8, q9, then the three includes C9, ib and hd, then Lf. The root is
    * cast to ConstraintLayout only in the final constructor call, so a root of another type passes
    * every lookup and then fails with ClassCastException.
    */
   @NonNull
   public static RecyclerScreenBinding bind(@NonNull View view) {
      int missingId;
      RelativeLayout headerLayout;
      if ((headerLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.r)) != null) {
         LinearLayout contentLayout;
         if ((contentLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.H6)) != null) {
            LinearLayout footerLayout;
            if ((footerLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.R7)) != null) {
               ProgressBar loadingBar;
               if ((loadingBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.s8)) != null) {
                  RecyclerView recyclerView;
                  if ((recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.q9)) != null) {
                     // One local is reused for all three includes. Each nested bind receives it
                     // immediately, before the next lookup overwrites it.
                     View includedView;
                     if ((includedView = ViewBindings.findChildViewById(view, R.id.C9)) != null) {
                        // Only the presence of C9 is checked here. TwoLinearBinding.bind then runs
                        // on the included view before any of the remaining IDs are searched.
                        TwoLinearBinding searchBar = TwoLinearBinding.bind(includedView);
                        if ((includedView = ViewBindings.findChildViewById(view, R.id.ib)) != null) {
                           ShimmerBinding errorState = ShimmerBinding.bind(includedView);
                           if ((includedView = ViewBindings.findChildViewById(view, R.id.hd)) != null) {
                              ItemImageTextBinding emptyState = ItemImageTextBinding.bind(includedView);
                              TextView titleText;
                              if ((titleText = (TextView)ViewBindings.findChildViewById(view, R.id.Lf)) != null) {
                                 // The arguments keep the lookup order, with the three nested
                                 // bindings placed between the recycler view and the title text.
                                 return new RecyclerScreenBinding((ConstraintLayout)view, headerLayout, contentLayout, footerLayout, loadingBar, recyclerView, searchBar, errorState, emptyState, titleText);
                              }

                              // This is the innermost failure: title text Lf is absent, so control
                              // falls through to the shared throw.
                              missingId = R.id.Lf;
                           } else {
                              missingId = R.id.hd;
                           }
                        } else {
                           missingId = R.id.ib;
                        }
                     } else {
                        missingId = R.id.C9;
                     }
                  } else {
                     missingId = R.id.q9;
                  }
               } else {
                  missingId = R.id.s8;
               }
            } else {
               missingId = R.id.R7;
            }
         } else {
            missingId = R.id.H6;
         }
      } else {
         missingId = R.id.r;
      }

      String resourceName = view.getResources().getResourceName(missingId);
      StringBuilder message = new StringBuilder();
      message.append("Missing required view with ID: ");
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   @NonNull
   public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root gets no parent-generated layout parameters and is never attached.
      return inflateWithParent(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RecyclerScreenBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated unattached so bind receives the layout root. When attachToParent is
      // true, parent must be non-null, since addView is called on it.
      View view = inflater.inflate(R.layout.m, parent, false);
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
