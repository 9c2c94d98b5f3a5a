/*
 * Binds a LinearLayout-rooted panel holding two LinearLayout bars, a RelativeLayout, a
 * RecyclerView and two included sub-layouts. The included ones are found as plain Views and then
 * wrapped by the bind methods of ShimmerCardBinding3 and ItemImageTextBinding, so the resulting
 * binding nests those objects. inflate creates the tree from R.layout.f and hands it to bind. All
 * lookups must succeed, in order, before the constructor runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout sidePanel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShimmerCardBinding3 sharedPanel;

  @NonNull
  public final ItemImageTextBinding sharedHeader;

  private RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topBar,
      @NonNull LinearLayout bottomBar, @NonNull RelativeLayout sidePanel,
      @NonNull RecyclerView list, @NonNull ShimmerCardBinding3 sharedPanel,
      @NonNull ItemImageTextBinding sharedHeader) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.sidePanel = sidePanel;
    this.list = list;
    this.sharedPanel = sharedPanel;
    this.sharedHeader = sharedHeader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached; the caller adds getRoot() where it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so a failed lookup leaves the id of the missing view
    // here for the message.
    int id;
    missingId: {
      id = R.id.H6;
      LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.R7;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.F9;
      RelativeLayout sidePanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (sidePanel == null) {
        break missingId;
      }

      id = R.id.ua;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sb;
      View sharedPanel = ViewBindings.findChildViewById(rootView, id);
      if (sharedPanel == null) {
        break missingId;
      }
      // Runs only after R.id.sb was found; an exception from the nested bind propagates out of
      // this method before R.id.hd is looked up.
      ShimmerCardBinding3 binding_sharedPanel = ShimmerCardBinding3.bind(sharedPanel);

      id = R.id.hd;
      View sharedHeader = ViewBindings.findChildViewById(rootView, id);
      if (sharedHeader == null) {
        break missingId;
      }
      // Same pattern for the second included view: the found View is passed to
      // ItemImageTextBinding.bind and only its result is kept.
      ItemImageTextBinding binding_sharedHeader = ItemImageTextBinding.bind(sharedHeader);

      return new RecyclerPanelBinding((LinearLayout) rootView, topBar, bottomBar, sidePanel, list,
          binding_sharedPanel, binding_sharedHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with every view present except the RecyclerView, id is R.id.ua at this point
    // and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
