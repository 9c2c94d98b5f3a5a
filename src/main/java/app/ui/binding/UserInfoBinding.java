/*
 * Binds the views of the user_info layout, whose root is a LinearLayout, into one object that
 * includes two nested bindings for included layouts. The inflate overloads create the layout and
 * pass its root to bind. bind looks up each id in a fixed order, wraps the two include roots with
 * ItemImageTextBinding.bind and ShimmerContainerBinding.bind, and builds the instance only when
 * all thirteen ids are found. Field names do not follow the ids, so bind is where each field's id
 * is set and the place to check when a field seems to point at the wrong view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

/**
 * Binding of the business profile screen (layout user_info): its bar, the banner, the name,
 * email, mobile and address fields, the logo (placeholder, preview and remove button) and the
 * save button with its progress.
 */
public final class UserInfoBinding {
    @NonNull
    private final LinearLayout rootView;

    // The screen's bar: back button, title
    @NonNull
    public final ItemImageTextBinding footerBinding;

    // Placeholder shown while the banner loads
    @NonNull
    public final ShimmerContainerBinding headerBinding;

    // The banner's place
    @NonNull
    public final LinearLayout optionsLayout;

    /**
     * Found by the id user_info_form.
     */
    @NonNull
    public final LinearLayout formLayout;

    // Address
    @NonNull
    public final EditText firstField;

    // Email
    @NonNull
    public final EditText secondField;

    // Mobile number
    @NonNull
    public final EditText thirdField;

    // Name
    @NonNull
    public final EditText fourthField;

    // Logo placeholder, shown while there is no logo
    @NonNull
    public final RelativeLayout previewLayout;

    /**
     * Found by the id user_info_logo: the logo image itself, while previewLayout is its
     * placeholder.
     */
    @NonNull
    public final ImageView previewImage;

    // Removes the logo
    @NonNull
    public final ImageView overlayImage;

    // The save button
    @NonNull
    public final TextView titleText;

    /**
     * Found by the id user_info_saving.
     */
    @NonNull
    public final ProgressBar progressIndicator;

    private UserInfoBinding(@NonNull LinearLayout rootView, @NonNull ItemImageTextBinding footerBinding,
            @NonNull ShimmerContainerBinding headerBinding, @NonNull LinearLayout optionsLayout,
            @NonNull LinearLayout formLayout, @NonNull EditText firstField, @NonNull EditText secondField,
            @NonNull EditText thirdField, @NonNull EditText fourthField, @NonNull RelativeLayout previewLayout,
            @NonNull ImageView previewImage, @NonNull ImageView overlayImage, @NonNull TextView titleText,
            @NonNull ProgressBar progressIndicator) {
        this.rootView = rootView;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.optionsLayout = optionsLayout;
        this.formLayout = formLayout;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.previewLayout = previewLayout;
        this.previewImage = previewImage;
        this.overlayImage = overlayImage;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so bind receives the layout root rather than the parent. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break carries the id of the first absent view
        // to the message below. Lookups run in this order and stop at the first gap.
        missingId: {
            id = R.id.user_info_bar;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            // The include root is found first and only then handed to ItemImageTextBinding.bind,
            // which builds the nested binding from that view.
            ItemImageTextBinding footerBinding = ItemImageTextBinding.bind(footerView);

            id = R.id.user_info_banner_placeholder;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The placeholder include is bound the same way; if the placeholder is missing, bind
            // stops before ShimmerContainerBinding.bind is reached.
            ShimmerContainerBinding headerBinding = ShimmerContainerBinding.bind(headerView);

            id = R.id.user_info_banner;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.user_info_form;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }

            // The four text fields are looked up in address, email, mobile, name order and stored
            // as firstField to fourthField. Any new field must keep that mapping consistent with
            // the constructor's argument order.
            id = R.id.user_info_address;
            EditText firstField = ViewBindings.findChildViewById(rootView, id);
            if (firstField == null) {
                break missingId;
            }

            id = R.id.user_info_email;
            EditText secondField = ViewBindings.findChildViewById(rootView, id);
            if (secondField == null) {
                break missingId;
            }

            id = R.id.user_info_mobile;
            EditText thirdField = ViewBindings.findChildViewById(rootView, id);
            if (thirdField == null) {
                break missingId;
            }

            id = R.id.user_info_name;
            EditText fourthField = ViewBindings.findChildViewById(rootView, id);
            if (fourthField == null) {
                break missingId;
            }

            id = R.id.user_info_logo_placeholder;
            RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.user_info_logo;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.user_info_remove_logo;
            ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
            if (overlayImage == null) {
                break missingId;
            }

            id = R.id.user_info_save;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.user_info_saving;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            // The cast needs a LinearLayout root. Each typed lookup above likewise fails with
            // ClassCastException if the layout's view at that id is of another type.
            return new UserInfoBinding((LinearLayout) rootView, footerBinding, headerBinding, optionsLayout,
                    formLayout, firstField, secondField, thirdField, fourthField, previewLayout, previewImage,
                    overlayImage, titleText, progressIndicator);
        }
        // The resource name of the missing id goes into the NullPointerException, so the message
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
