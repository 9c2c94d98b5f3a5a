/*
 * Declares the fields of a data-binding layout (o0) that has a header LinearLayout, a RecyclerView
 * and two text views. A concrete subclass supplies these views through the protected constructor.
 * The static inflate methods hand layout inflation to ViewDataBinding.inflateInternal and cast the
 * instance it returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

public abstract class RecyclerListBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout headerList;
   @NonNull
   public final RecyclerView itemList;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;

   /**
    * localFieldCount goes to ViewDataBinding, and the four views are stored as given, without null
    * checks.
    */
   protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerList, RecyclerView itemList, TextView titleText, TextView subtitleText) {
      super(bindingComponent, root, localFieldCount);
      this.headerList = headerList;
      this.itemList = itemList;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @NonNull
   public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      DataBindingUtil.getDefaultComponent();
      // Delegates to the four-argument overload with a null binding component.
      return inflate(inflater, parent, attachToParent, (Object)null);
   }

   @NonNull
   public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
      // The cast assumes that layout o0 yields an instance of a subclass of this type.
      return (RecyclerListBinding)inflateInternal(inflater, R.layout.o0, parent, attachToParent, bindingComponent);
   }
}
