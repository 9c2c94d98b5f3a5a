/*
 * View binding for a row with an action button and a text view inside a LinearLayout root. It only
 * binds a view tree that already exists and inflates nothing itself. bind looks up each required
 * child, and the first one that is absent ends the lookup with an exception naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.poster.maker.postermaker.flyer.designer.R;

import androidx.viewbinding.ViewBindings;

public final class ButtonRowBinding3 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView actionText;

  private ButtonRowBinding3(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull LinearLayout buttonContainer, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
    this.actionText = actionText;
  }

  @NonNull
  public static ButtonRowBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The container is the root view itself, so it is taken by a cast instead of a child lookup.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout buttonContainer = (LinearLayout) rootView;

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new ButtonRowBinding3((LinearLayout) rootView, actionButton, buttonContainer,
          actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
