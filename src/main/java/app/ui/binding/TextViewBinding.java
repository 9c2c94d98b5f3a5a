/*
 * Binds a layout whose root is itself a single TextView, so there are no children to look up.
 * inflate delegates to bind, which wraps that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.poster.maker.postermaker.flyer.designer.R;

public final class TextViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView7;

  private TextViewBinding(@NonNull TextView rootView, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.textView7 = textView7;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so a null root is rejected explicitly; a root that is not a
    // TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView7 = (TextView) rootView;

    // The same TextView serves both as the root and as textView7.
    return new TextViewBinding(textView7, textView7);
  }
}
