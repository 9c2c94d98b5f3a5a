/*
 * Binds the views of the premium layout. inflate turns the layout resource into a view tree and
 * hands its root to bind. bind looks up each required child by id and builds one holder whose
 * public final fields point at those views, but only once every lookup has succeeded. The root
 * must be a RelativeLayout, because bind casts it. A screen keeps the returned object, passes
 * getRoot to its content view and reaches every child through the fields.
 */
package app.poster.maker.postermaker.flyer.designer.premium;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * One instance belongs to one inflated tree, and its fields are fixed in the private constructor,
 * so a new layout needs a new binding from inflate or bind.
 */
public final class PremiumBinding {
    /**
     * Private, unlike the other fields, and reachable only through getRoot; it is the very view
     * passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Fields are in alphabetical order of their ids, and the constructor parameters and the
     * lookups in bind follow that same order, so a new view should be added at the same place in
     * all three.
     */
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ConstraintLayout btnMonthlyPlan;

    @NonNull
    public final ConstraintLayout btnSixMonthPlan;

    /**
     * The only field of type Button; the three plan entries are ConstraintLayouts, not buttons.
     */
    @NonNull
    public final Button btnSubscribe;

    @NonNull
    public final ConstraintLayout btnWeeklyPlan;

    /**
     * Each plan has a LinearLayout of its own besides its ConstraintLayout, and the two are bound
     * as separate fields.
     */
    @NonNull
    public final LinearLayout childLayoutMonthlyPlan;

    @NonNull
    public final LinearLayout childLayoutSixMonthPlan;

    @NonNull
    public final LinearLayout childLayoutWeeklyPlan;

    /**
     * These two containers are required like every other field, so the layout must include them
     * even when a screen keeps them hidden.
     */
    @NonNull
    public final LinearLayout containerOneTimePurchase;

    @NonNull
    public final LinearLayout containerPremiumTimer;

    /**
     * Nothing in this binding sets an adapter on it, so the screen must attach one before any rows
     * appear.
     */
    @NonNull
    public final RecyclerView recyclerFeatures;

    /**
     * ShimmerFrameLayout is the Facebook shimmer container, which animates a shine over its
     * children. Five are bound: one for each of the three plans, plus the base amount and the
     * offer amount.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerBaseAmount;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutMonthlyPlan;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutSixMonthPlan;

    @NonNull
    public final ShimmerFrameLayout shimmerLayoutWeeklyPlan;

    @NonNull
    public final ShimmerFrameLayout shimmerOfferAmount;

    @NonNull
    public final TextView textBaseAmount;

    @NonNull
    public final TextView textCancelSubscription;

    @NonNull
    public final TextView textFreeTrial;

    /**
     * The monthly and six-month plans each have five texts: base amount, off, per week, price and
     * title.
     */
    @NonNull
    public final TextView textMonthlyBaseAmount;

    @NonNull
    public final TextView textMonthlyOff;

    @NonNull
    public final TextView textMonthlyPerWeek;

    @NonNull
    public final TextView textMonthlyPrice;

    @NonNull
    public final TextView textMonthlyTitle;

    @NonNull
    public final TextView textOfferAmount;

    @NonNull
    public final TextView textPrivacyPolicy;

    @NonNull
    public final TextView textRestorePurchase;

    @NonNull
    public final TextView textSixMonthBaseAmount;

    @NonNull
    public final TextView textSixMonthOff;

    @NonNull
    public final TextView textSixMonthPerWeek;

    @NonNull
    public final TextView textSixMonthPrice;

    @NonNull
    public final TextView textSixMonthTitle;

    @NonNull
    public final TextView textTermsAndCondition;

    /**
     * The weekly plan has only a price and a title text, so code that fills the three plans alike
     * must skip the three texts it lacks.
     */
    @NonNull
    public final TextView textWeeklyPrice;

    @NonNull
    public final TextView textWeeklyTitle;

    /**
     * Private, so inflate and bind are the only ways to get a binding; it stores what it is given
     * without checks and relies on bind to have rejected nulls.
     */
    private PremiumBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull ConstraintLayout btnMonthlyPlan,
            @NonNull ConstraintLayout btnSixMonthPlan,
            @NonNull Button btnSubscribe,
            @NonNull ConstraintLayout btnWeeklyPlan,
            @NonNull LinearLayout childLayoutMonthlyPlan,
            @NonNull LinearLayout childLayoutSixMonthPlan,
            @NonNull LinearLayout childLayoutWeeklyPlan,
            @NonNull LinearLayout containerOneTimePurchase,
            @NonNull LinearLayout containerPremiumTimer,
            @NonNull RecyclerView recyclerFeatures,
            @NonNull ShimmerFrameLayout shimmerBaseAmount,
            @NonNull ShimmerFrameLayout shimmerLayoutMonthlyPlan,
            @NonNull ShimmerFrameLayout shimmerLayoutSixMonthPlan,
            @NonNull ShimmerFrameLayout shimmerLayoutWeeklyPlan,
            @NonNull ShimmerFrameLayout shimmerOfferAmount,
            @NonNull TextView textBaseAmount,
            @NonNull TextView textCancelSubscription,
            @NonNull TextView textFreeTrial,
            @NonNull TextView textMonthlyBaseAmount,
            @NonNull TextView textMonthlyOff,
            @NonNull TextView textMonthlyPerWeek,
            @NonNull TextView textMonthlyPrice,
            @NonNull TextView textMonthlyTitle,
            @NonNull TextView textOfferAmount,
            @NonNull TextView textPrivacyPolicy,
            @NonNull TextView textRestorePurchase,
            @NonNull TextView textSixMonthBaseAmount,
            @NonNull TextView textSixMonthOff,
            @NonNull TextView textSixMonthPerWeek,
            @NonNull TextView textSixMonthPrice,
            @NonNull TextView textSixMonthTitle,
            @NonNull TextView textTermsAndCondition,
            @NonNull TextView textWeeklyPrice,
            @NonNull TextView textWeeklyTitle) {
        // One plain assignment per parameter; leaving out an assignment for a new parameter would
        // leave a final field unset and fail to compile.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnMonthlyPlan = btnMonthlyPlan;
        this.btnSixMonthPlan = btnSixMonthPlan;
        this.btnSubscribe = btnSubscribe;
        this.btnWeeklyPlan = btnWeeklyPlan;
        this.childLayoutMonthlyPlan = childLayoutMonthlyPlan;
        this.childLayoutSixMonthPlan = childLayoutSixMonthPlan;
        this.childLayoutWeeklyPlan = childLayoutWeeklyPlan;
        this.containerOneTimePurchase = containerOneTimePurchase;
        this.containerPremiumTimer = containerPremiumTimer;
        this.recyclerFeatures = recyclerFeatures;
        this.shimmerBaseAmount = shimmerBaseAmount;
        this.shimmerLayoutMonthlyPlan = shimmerLayoutMonthlyPlan;
        this.shimmerLayoutSixMonthPlan = shimmerLayoutSixMonthPlan;
        this.shimmerLayoutWeeklyPlan = shimmerLayoutWeeklyPlan;
        this.shimmerOfferAmount = shimmerOfferAmount;
        this.textBaseAmount = textBaseAmount;
        this.textCancelSubscription = textCancelSubscription;
        this.textFreeTrial = textFreeTrial;
        this.textMonthlyBaseAmount = textMonthlyBaseAmount;
        this.textMonthlyOff = textMonthlyOff;
        this.textMonthlyPerWeek = textMonthlyPerWeek;
        this.textMonthlyPrice = textMonthlyPrice;
        this.textMonthlyTitle = textMonthlyTitle;
        this.textOfferAmount = textOfferAmount;
        this.textPrivacyPolicy = textPrivacyPolicy;
        this.textRestorePurchase = textRestorePurchase;
        this.textSixMonthBaseAmount = textSixMonthBaseAmount;
        this.textSixMonthOff = textSixMonthOff;
        this.textSixMonthPerWeek = textSixMonthPerWeek;
        this.textSixMonthPrice = textSixMonthPrice;
        this.textSixMonthTitle = textSixMonthTitle;
        this.textTermsAndCondition = textTermsAndCondition;
        this.textWeeklyPrice = textWeeklyPrice;
        this.textWeeklyTitle = textWeeklyTitle;
    }

    /**
     * Returns the outermost view, the one to set as content or add to a parent; it is the same
     * object that was passed to bind.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand, so bind gets the layout's own
     * root rather than the parent. Passing attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static PremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent here still lets the root's layout attributes be read against the
        // parent's type, even though attaching waits for the next step.
        View root = inflater.inflate(R.layout.premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the 35 required children one after another. The first missing id ends the labeled
     * block early, and the method then throws instead of returning a partly filled binding.
     */
    @NonNull
    public static PremiumBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, the code below still knows
        // which lookup failed.
        int id;
        // A labeled block used as a forward jump: each failed lookup breaks straight to the error,
        // and reaching the return at its end means every lookup found a view.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has the id. The result is cast to the declared type, so a view of another class
            // under that id throws ClassCastException rather than the missing-id error.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // Each lookup repeats three steps: set id, find the view, break on null. id must be
            // set before the find so that the error names the view that was actually missing.
            id = R.id.btnMonthlyPlan;
            ConstraintLayout btnMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnMonthlyPlan == null) {
                break missingId;
            }

            id = R.id.btnSixMonthPlan;
            ConstraintLayout btnSixMonthPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnSixMonthPlan == null) {
                break missingId;
            }

            id = R.id.btnSubscribe;
            Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.btnWeeklyPlan;
            ConstraintLayout btnWeeklyPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnWeeklyPlan == null) {
                break missingId;
            }

            id = R.id.childLayoutMonthlyPlan;
            LinearLayout childLayoutMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (childLayoutMonthlyPlan == null) {
                break missingId;
            }

            id = R.id.childLayoutSixMonthPlan;
            LinearLayout childLayoutSixMonthPlan = ViewBindings.findChildViewById(rootView, id);
            if (childLayoutSixMonthPlan == null) {
                break missingId;
            }

            id = R.id.childLayoutWeeklyPlan;
            LinearLayout childLayoutWeeklyPlan = ViewBindings.findChildViewById(rootView, id);
            if (childLayoutWeeklyPlan == null) {
                break missingId;
            }

            id = R.id.containerOneTimePurchase;
            LinearLayout containerOneTimePurchase = ViewBindings.findChildViewById(rootView, id);
            if (containerOneTimePurchase == null) {
                break missingId;
            }

            id = R.id.containerPremiumTimer;
            LinearLayout containerPremiumTimer = ViewBindings.findChildViewById(rootView, id);
            if (containerPremiumTimer == null) {
                break missingId;
            }

            id = R.id.recyclerFeatures;
            RecyclerView recyclerFeatures = ViewBindings.findChildViewById(rootView, id);
            if (recyclerFeatures == null) {
                break missingId;
            }

            // Because the search covers all descendants, a view nested inside one of these shimmer
            // containers is still found by its own id further down.
            id = R.id.shimmerBaseAmount;
            ShimmerFrameLayout shimmerBaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (shimmerBaseAmount == null) {
                break missingId;
            }

            id = R.id.shimmerLayoutMonthlyPlan;
            ShimmerFrameLayout shimmerLayoutMonthlyPlan = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutMonthlyPlan == null) {
                break missingId;
            }

            id = R.id.shimmerLayoutSixMonthPlan;
            ShimmerFrameLayout shimmerLayoutSixMonthPlan = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutSixMonthPlan == null) {
                break missingId;
            }

            id = R.id.shimmerLayoutWeeklyPlan;
            ShimmerFrameLayout shimmerLayoutWeeklyPlan = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayoutWeeklyPlan == null) {
                break missingId;
            }

            id = R.id.shimmerOfferAmount;
            ShimmerFrameLayout shimmerOfferAmount = ViewBindings.findChildViewById(rootView, id);
            if (shimmerOfferAmount == null) {
                break missingId;
            }

            // The nineteen TextView lookups follow. None is optional, so removing any of these
            // texts from the layout makes every inflate of this screen throw.
            id = R.id.textBaseAmount;
            TextView textBaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (textBaseAmount == null) {
                break missingId;
            }

            id = R.id.textCancelSubscription;
            TextView textCancelSubscription = ViewBindings.findChildViewById(rootView, id);
            if (textCancelSubscription == null) {
                break missingId;
            }

            id = R.id.textFreeTrial;
            TextView textFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (textFreeTrial == null) {
                break missingId;
            }

            id = R.id.textMonthlyBaseAmount;
            TextView textMonthlyBaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (textMonthlyBaseAmount == null) {
                break missingId;
            }

            id = R.id.textMonthlyOff;
            TextView textMonthlyOff = ViewBindings.findChildViewById(rootView, id);
            if (textMonthlyOff == null) {
                break missingId;
            }

            id = R.id.textMonthlyPerWeek;
            TextView textMonthlyPerWeek = ViewBindings.findChildViewById(rootView, id);
            if (textMonthlyPerWeek == null) {
                break missingId;
            }

            id = R.id.textMonthlyPrice;
            TextView textMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (textMonthlyPrice == null) {
                break missingId;
            }

            id = R.id.textMonthlyTitle;
            TextView textMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
            if (textMonthlyTitle == null) {
                break missingId;
            }

            id = R.id.textOfferAmount;
            TextView textOfferAmount = ViewBindings.findChildViewById(rootView, id);
            if (textOfferAmount == null) {
                break missingId;
            }

            id = R.id.textPrivacyPolicy;
            TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (textPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.textRestorePurchase;
            TextView textRestorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (textRestorePurchase == null) {
                break missingId;
            }

            id = R.id.textSixMonthBaseAmount;
            TextView textSixMonthBaseAmount = ViewBindings.findChildViewById(rootView, id);
            if (textSixMonthBaseAmount == null) {
                break missingId;
            }

            id = R.id.textSixMonthOff;
            TextView textSixMonthOff = ViewBindings.findChildViewById(rootView, id);
            if (textSixMonthOff == null) {
                break missingId;
            }

            id = R.id.textSixMonthPerWeek;
            TextView textSixMonthPerWeek = ViewBindings.findChildViewById(rootView, id);
            if (textSixMonthPerWeek == null) {
                break missingId;
            }

            id = R.id.textSixMonthPrice;
            TextView textSixMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (textSixMonthPrice == null) {
                break missingId;
            }

            id = R.id.textSixMonthTitle;
            TextView textSixMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (textSixMonthTitle == null) {
                break missingId;
            }

            id = R.id.textTermsAndCondition;
            TextView textTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
            if (textTermsAndCondition == null) {
                break missingId;
            }

            id = R.id.textWeeklyPrice;
            TextView textWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
            if (textWeeklyPrice == null) {
                break missingId;
            }

            // The last lookup; the return below runs only if this one and every earlier one found
            // a view.
            id = R.id.textWeeklyTitle;
            TextView textWeeklyTitle = ViewBindings.findChildViewById(rootView, id);
            if (textWeeklyTitle == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout without a check, so a layout with another root
            // type throws ClassCastException here even though every child was found. Many
            // arguments share a type, so a swapped pair would still compile; the order must match
            // the constructor exactly.
            return new PremiumBinding((RelativeLayout) rootView, btnBack, btnMonthlyPlan, btnSixMonthPlan, btnSubscribe, btnWeeklyPlan, childLayoutMonthlyPlan, childLayoutSixMonthPlan, childLayoutWeeklyPlan, containerOneTimePurchase, containerPremiumTimer, recyclerFeatures, shimmerBaseAmount, shimmerLayoutMonthlyPlan, shimmerLayoutSixMonthPlan, shimmerLayoutWeeklyPlan, shimmerOfferAmount, textBaseAmount, textCancelSubscription, textFreeTrial, textMonthlyBaseAmount, textMonthlyOff, textMonthlyPerWeek, textMonthlyPrice, textMonthlyTitle, textOfferAmount, textPrivacyPolicy, textRestorePurchase, textSixMonthBaseAmount, textSixMonthOff, textSixMonthPerWeek, textSixMonthPrice, textSixMonthTitle, textTermsAndCondition, textWeeklyPrice, textWeeklyTitle);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // resource name, for btnBack a name ending in ":id/btnBack", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, which keeps the @NonNull return promise; callers
        // never get a half-built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
