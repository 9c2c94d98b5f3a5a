/*
 * View binding for an editor screen: a RelativeLayout root with a title, four text fields, an
 * image preview with an overlay and a card, an options row, a progress indicator, a scroll view
 * and two included sub-layouts. inflate builds the view tree from the editor_screen layout and
 * hands it to bind. bind finds each required view in a fixed order and builds the binding in one
 * step. The included sub-layouts are wrapped in their own bindings, so callers reach their views
 * through headerBinding and footerBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.poster.maker.postermaker.flyer.designer.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class EditorScreenBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout formLayout;

  @NonNull
  public final EditText firstField;

  @NonNull
  public final EditText secondField;

  @NonNull
  public final EditText thirdField;

  @NonNull
  public final EditText fourthField;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final RoundedImageView previewImage;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final CardView previewCard;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Binding over the view included under header_include, built by ShimmerBinding.bind while this
   * class's bind runs.
   */
  @NonNull
  public final ShimmerBinding headerBinding;

  @NonNull
  public final ItemImageTextBinding footerBinding;

  private EditorScreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout containerLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout formLayout, @NonNull EditText firstField,
      @NonNull EditText secondField, @NonNull EditText thirdField, @NonNull EditText fourthField,
      @NonNull RelativeLayout previewLayout, @NonNull RoundedImageView previewImage,
      @NonNull ImageView overlayImage, @NonNull CardView previewCard,
      @NonNull LinearLayout optionsLayout,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ScrollView scrollView,
      @NonNull ShimmerBinding headerBinding, @NonNull ItemImageTextBinding footerBinding) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.formLayout = formLayout;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.previewLayout = previewLayout;
    this.previewImage = previewImage;
    this.overlayImage = overlayImage;
    this.previewCard = previewCard;
    this.optionsLayout = optionsLayout;
    this.progressIndicator = progressIndicator;
    this.scrollView = scrollView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
  }

  /**
   * Returns the same RelativeLayout that bind received; formLayout refers to that same view.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout parameters
    // that fit that parent without adding the view. The view is added next only if asked. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.editor_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each break leaves id set to the view just looked up. For example, if first_field exists but
    // second_field does not, id is R.id.second_field when control reaches the throw below.
    missingId: {
      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.editor_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The form layout is the root view itself, so it is cast rather than looked up. A root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout formLayout = (RelativeLayout) rootView;

      id = R.id.first_field;
      EditText firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = R.id.second_field;
      EditText secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = R.id.third_field;
      EditText thirdField = ViewBindings.findChildViewById(rootView, id);
      if (thirdField == null) {
        break missingId;
      }

      id = R.id.fourth_field;
      EditText fourthField = ViewBindings.findChildViewById(rootView, id);
      if (fourthField == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.preview_image;
      RoundedImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.overlay_image;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.preview_card;
      CardView previewCard = ViewBindings.findChildViewById(rootView, id);
      if (previewCard == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // optionsLayout is found under the header_layout id, so renaming either the field or that id
      // must keep this lookup in step.
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.header_include;
      // The included layout's root is found as a plain View and handed to ShimmerBinding.bind,
      // whose result is stored as headerBinding.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      ShimmerBinding binding_headerBinding = ShimmerBinding.bind(headerBinding);

      id = R.id.footer_include;
      // The footer include goes through the same steps, with ItemImageTextBinding wrapping it.
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ItemImageTextBinding binding_footerBinding = ItemImageTextBinding.bind(footerBinding);

      // Arguments follow the constructor's parameter order; rootView and formLayout are passed as
      // the same object.
      return new EditorScreenBinding((RelativeLayout) rootView, containerLayout, titleText, formLayout, firstField,
          secondField, thirdField, fourthField, previewLayout, previewImage, overlayImage,
          previewCard, optionsLayout, progressIndicator, scrollView, binding_headerBinding,
          binding_footerBinding);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
