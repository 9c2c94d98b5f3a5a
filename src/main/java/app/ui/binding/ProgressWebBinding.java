/*
 * Inflates or binds a RelativeLayout screen with a progress bar, a nested item binding, a plain
 * content view and a WebView. bind resolves the four ids in order. For the nested view, it hands
 * the found child to ItemImageTextBinding.bind, which checks that child's own views. Any missing
 * view ends in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ProgressWebBinding {
  private final RelativeLayout rootView;

  public final ProgressBar progressBar;

  public final ItemImageTextBinding toolbarBinding;

  public final View contentView;

  public final WebView webView;

  private ProgressWebBinding(RelativeLayout rootView, ProgressBar progressBar,
      ItemImageTextBinding toolbarBinding, View contentView, WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbarBinding = toolbarBinding;
    this.contentView = contentView;
    this.webView = webView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the returned root is not attached to anything.
   */
  public static ProgressWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false, so attachment happens only through addView, which needs a
   * non-null parent.
   */
  public static ProgressWebBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressWebBinding bind(View rootView) {
    // Leaving this block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.s8;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.hd;
      // Found as a plain View first so that a missing view can be reported with this id before the
      // nested binding runs.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Nested bind, which applies its own required-view checks to the children of the found view.
      ItemImageTextBinding toolbar = ItemImageTextBinding.bind(toolbarBinding);

      id = R.id.Sg;
      // Kept as a plain View with no cast, so any view type with this id is accepted.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.yh;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ProgressWebBinding((RelativeLayout) rootView, progressBar, toolbar,
          contentView, webView);
    }
    // id names the outer view whose lookup failed; a failure inside the nested bind throws from
    // that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
