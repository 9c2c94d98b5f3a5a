/*
 * Binds the dialog_rate layout's two buttons, rate now and rate later, under a LinearLayout root.
 * inflate inflates detached, attaches by hand if asked, and hands the root to bind. bind finds
 * both buttons by id and throws a NullPointerException naming whichever one is missing first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

public final class DialogRateBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button rateLaterButton;

    @NonNull
    public final Button rateNowButton;

    private DialogRateBinding(@NonNull LinearLayout rootView,
            @NonNull Button rateLaterButton,
            @NonNull Button rateNowButton) {
        this.rootView = rootView;
        this.rateLaterButton = rateLaterButton;
        this.rateNowButton = rateNowButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root gets no LayoutParams derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and reports the id in effect at that moment; if rateLaterButton
        // is missing, rateNowButton is never looked up.
        missingId: {
            id = R.id.rateLaterButton;
            Button rateLaterButton = ViewBindings.findChildViewById(rootView, id);
            if (rateLaterButton == null) {
                break missingId;
            }

            id = R.id.rateNowButton;
            Button rateNowButton = ViewBindings.findChildViewById(rootView, id);
            if (rateNowButton == null) {
                break missingId;
            }

            // Both arguments are Buttons, so a swap would still compile; the order must match the
            // constructor.
            return new DialogRateBinding((LinearLayout) rootView, rateLaterButton, rateNowButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
