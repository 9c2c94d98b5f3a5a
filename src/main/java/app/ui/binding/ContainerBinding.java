/*
 * View binding for a LinearLayout container whose only required child is an included item bound as
 * ItemImageTextBinding. bind finds that child by id, binds it through ItemImageTextBinding.bind
 * and wraps both in an immutable holder. It throws NullPointerException naming the id when the
 * child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ContainerBinding {
   private final LinearLayout rootView;

   public final ItemImageTextBinding headerBinding;

   private ContainerBinding(LinearLayout rootView,
       ItemImageTextBinding headerBinding) {
     this.rootView = rootView;
     this.headerBinding = headerBinding;
   }

   public LinearLayout getRoot() {
     return rootView;
   }

   public static ContainerBinding inflate(LayoutInflater inflater) {
     // No parent is passed, so the attach flag must stay false; true here would reach addView on
     // null.
     return inflate(inflater, null, false);
   }

   public static ContainerBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.b, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static ContainerBinding bind(View rootView) {
     int id;
     missingId: {
       id = R.id.hd;
       View headerBinding = ViewBindings.findChildViewById(rootView, id);
       if (headerBinding == null) {
         break missingId;
       }
       // Any failure inside this nested bind is raised by ItemImageTextBinding itself, not through
       // this block's missingId label.
       ItemImageTextBinding binding_headerBinding = ItemImageTextBinding.bind(headerBinding);

       return new ContainerBinding((LinearLayout) rootView, binding_headerBinding);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
