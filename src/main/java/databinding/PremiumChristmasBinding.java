/*
 * Gives typed access to the views of the premium_christmas layout, so callers can use them without
 * looking each one up again. A caller gets an instance from inflate, which inflates
 * R.layout.premium_christmas and hands the root to bind, or calls bind directly on a view that
 * already holds this layout. bind looks up each required child id in a fixed order inside a
 * labelled block. It builds the object only when every lookup succeeds. The first id that is not
 * found ends the block and is reported by its resource name in a NullPointerException. The private
 * constructor only stores its arguments, so every instance comes through bind and its references
 * never change afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

/**
 * Final with a private constructor, so the static inflate and bind methods are the only way to
 * obtain one; it holds nothing but view references and has no behaviour of its own beyond getRoot.
 */
public final class PremiumChristmasBinding {
    /**
     * Private and exposed through getRoot. bind casts the given root to RelativeLayout only after
     * all child lookups pass, so a layout whose top element is another class fails with
     * ClassCastException at that point rather than with the missing-id error.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final LinearLayout btnContinue;

    @NonNull
    public final LinearLayout countdownLayout;

    @NonNull
    public final TextView hourTensText;

    @NonNull
    public final TextView hourUnitsText;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout layoutLifetimeOffer;

    @NonNull
    public final LinearLayout layoutLifetimePurchased;

    @NonNull
    public final LinearLayout layoutOfferBadge;

    @NonNull
    public final LinearLayout layoutOfferTimer;

    @NonNull
    public final LinearLayout layoutOneMonth;

    @NonNull
    public final LinearLayout layoutSixMonth;

    @NonNull
    public final LinearLayout layoutWeekly;

    @NonNull
    public final ProgressBar loadingBasePlan;

    @NonNull
    public final ProgressBar loadingLifetime;

    @NonNull
    public final TextView minuteTensText;

    @NonNull
    public final TextView minuteUnitsText;

    @NonNull
    public final ProgressBar offerPriceLoader;

    @NonNull
    public final TextView offerPriceText;

    @NonNull
    public final TextView offerTagView;

    /**
     * This field and the lookup in bind must declare the same class. If the view with this id in
     * the layout is of another class, bind fails with a ClassCastException.
     */
    @NonNull
    public final RecyclerView rvPremiumChristmas;

    @NonNull
    public final TextView secondTensText;

    @NonNull
    public final TextView secondUnitsText;

    @NonNull
    public final TextView tvBasePlanPrice;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final TextView tvLifetimePrice;

    @NonNull
    public final TextView tvLifetimeTitle;

    @NonNull
    public final TextView tvOneMonthOriginalPrice;

    @NonNull
    public final TextView tvOneMonthPerWeek;

    @NonNull
    public final TextView tvOneMonthPrice;

    @NonNull
    public final TextView tvOneMonthSave;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvRestore;

    @NonNull
    public final TextView tvSixMonthOriginalPrice;

    @NonNull
    public final TextView tvSixMonthPerWeek;

    @NonNull
    public final TextView tvSixMonthPrice;

    @NonNull
    public final TextView tvSixMonthSave;

    @NonNull
    public final TextView tvTermsOfUse;

    @NonNull
    public final TextView tvTrialInfo;

    @NonNull
    public final TextView tvWeeklyPrice;

    /**
     * This field and those after it break the alphabetical order of the fields above. bind's
     * lookups, the constructor's parameters, its assignments and the constructor call all use this
     * same sequence, so a new view has to be added in all five places at the same position.
     */
    @NonNull
    public final TextView btnConsumePurchase;

    @NonNull
    public final ProgressBar loadingOneMonth;

    @NonNull
    public final ProgressBar loadingSixMonth;

    @NonNull
    public final ProgressBar loadingWeekly;

    @NonNull
    public final TextView tvOneMonthLabel;

    @NonNull
    public final TextView tvSixMonthLabel;

    @NonNull
    public final TextView tvWeeklyLabel;

    @NonNull
    public final TextView tvWeeklyPerWeek;

    /**
     * Takes the root plus 48 child views in field declaration order. Callers pass only values that
     * bind has already checked for null; nothing here checks them again.
     */
    private PremiumChristmasBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView actionText,
            @NonNull LinearLayout btnContinue,
            @NonNull LinearLayout countdownLayout,
            @NonNull TextView hourTensText,
            @NonNull TextView hourUnitsText,
            @NonNull ImageView ivBack,
            @NonNull LinearLayout layoutLifetimeOffer,
            @NonNull LinearLayout layoutLifetimePurchased,
            @NonNull LinearLayout layoutOfferBadge,
            @NonNull LinearLayout layoutOfferTimer,
            @NonNull LinearLayout layoutOneMonth,
            @NonNull LinearLayout layoutSixMonth,
            @NonNull LinearLayout layoutWeekly,
            @NonNull ProgressBar loadingBasePlan,
            @NonNull ProgressBar loadingLifetime,
            @NonNull TextView minuteTensText,
            @NonNull TextView minuteUnitsText,
            @NonNull ProgressBar offerPriceLoader,
            @NonNull TextView offerPriceText,
            @NonNull TextView offerTagView,
            @NonNull RecyclerView rvPremiumChristmas,
            @NonNull TextView secondTensText,
            @NonNull TextView secondUnitsText,
            @NonNull TextView tvBasePlanPrice,
            @NonNull TextView tvContinue,
            @NonNull TextView tvLifetimePrice,
            @NonNull TextView tvLifetimeTitle,
            @NonNull TextView tvOneMonthOriginalPrice,
            @NonNull TextView tvOneMonthPerWeek,
            @NonNull TextView tvOneMonthPrice,
            @NonNull TextView tvOneMonthSave,
            @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvRestore,
            @NonNull TextView tvSixMonthOriginalPrice,
            @NonNull TextView tvSixMonthPerWeek,
            @NonNull TextView tvSixMonthPrice,
            @NonNull TextView tvSixMonthSave,
            @NonNull TextView tvTermsOfUse,
            @NonNull TextView tvTrialInfo,
            @NonNull TextView tvWeeklyPrice,
            @NonNull TextView btnConsumePurchase,
            @NonNull ProgressBar loadingOneMonth,
            @NonNull ProgressBar loadingSixMonth,
            @NonNull ProgressBar loadingWeekly,
            @NonNull TextView tvOneMonthLabel,
            @NonNull TextView tvSixMonthLabel,
            @NonNull TextView tvWeeklyLabel,
            @NonNull TextView tvWeeklyPerWeek) {
        // Plain field stores with no validation or wrapping; all checking happens in bind before
        // this constructor runs.
        this.rootView = rootView;
        this.actionText = actionText;
        this.btnContinue = btnContinue;
        this.countdownLayout = countdownLayout;
        this.hourTensText = hourTensText;
        this.hourUnitsText = hourUnitsText;
        this.ivBack = ivBack;
        this.layoutLifetimeOffer = layoutLifetimeOffer;
        this.layoutLifetimePurchased = layoutLifetimePurchased;
        this.layoutOfferBadge = layoutOfferBadge;
        this.layoutOfferTimer = layoutOfferTimer;
        this.layoutOneMonth = layoutOneMonth;
        this.layoutSixMonth = layoutSixMonth;
        this.layoutWeekly = layoutWeekly;
        this.loadingBasePlan = loadingBasePlan;
        this.loadingLifetime = loadingLifetime;
        this.minuteTensText = minuteTensText;
        this.minuteUnitsText = minuteUnitsText;
        this.offerPriceLoader = offerPriceLoader;
        this.offerPriceText = offerPriceText;
        this.offerTagView = offerTagView;
        this.rvPremiumChristmas = rvPremiumChristmas;
        this.secondTensText = secondTensText;
        this.secondUnitsText = secondUnitsText;
        this.tvBasePlanPrice = tvBasePlanPrice;
        this.tvContinue = tvContinue;
        this.tvLifetimePrice = tvLifetimePrice;
        this.tvLifetimeTitle = tvLifetimeTitle;
        this.tvOneMonthOriginalPrice = tvOneMonthOriginalPrice;
        this.tvOneMonthPerWeek = tvOneMonthPerWeek;
        this.tvOneMonthPrice = tvOneMonthPrice;
        this.tvOneMonthSave = tvOneMonthSave;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRestore = tvRestore;
        this.tvSixMonthOriginalPrice = tvSixMonthOriginalPrice;
        this.tvSixMonthPerWeek = tvSixMonthPerWeek;
        this.tvSixMonthPrice = tvSixMonthPrice;
        this.tvSixMonthSave = tvSixMonthSave;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvTrialInfo = tvTrialInfo;
        this.tvWeeklyPrice = tvWeeklyPrice;
        this.btnConsumePurchase = btnConsumePurchase;
        this.loadingOneMonth = loadingOneMonth;
        this.loadingSixMonth = loadingSixMonth;
        this.loadingWeekly = loadingWeekly;
        this.tvOneMonthLabel = tvOneMonthLabel;
        this.tvSixMonthLabel = tvSixMonthLabel;
        this.tvWeeklyLabel = tvWeeklyLabel;
        this.tvWeeklyPerWeek = tvWeeklyPerWeek;
    }

    /**
     * Returns the exact view that was passed to bind, typed as RelativeLayout. This is the view a
     * caller sets as content or adds to a container.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root to a
     * hierarchy itself. Without a parent, the root's own layout parameters from the XML have
     * nothing to be resolved against.
     */
    @NonNull
    public static PremiumChristmasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only so the inflater can build the root's layout parameters, then attaches the
     * root itself when attachToParent is true. A true attachToParent requires a non-null parent,
     * because parent.addView is called on it directly.
     */
    @NonNull
    public static PremiumChristmasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches below. LayoutInflater.inflate with true returns the
        // parent rather than the inflated root, and bind needs the layout's own root view.
        View root = inflater.inflate(R.layout.premium_christmas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound after any attaching, so the returned binding refers to the same views
        // that are now in the parent.
        return bind(root);
    }

    /**
     * Works on any view that already holds this layout, whether inflated here or elsewhere.
     * Lookups search only beneath rootView, so ids of the same name outside it are never picked
     * up.
     */
    @NonNull
    public static PremiumChristmasBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block, so after a break it still holds the id whose lookup
        // failed. The code after the block turns that id into a readable name.
        int id;
        // The only normal exit from this block is the return at its end, and every failed lookup
        // leaves through break missingId. Reaching the code after the block therefore always means
        // a required view was missing. For example, if tvRestore is absent, the lookups from
        // actionText through tvPrivacyPolicy succeed, id becomes R.id.tvRestore, the lookup
        // returns null, and the exception names that id.
        missingId: {
            id = R.id.actionText;
            // findChildViewById is generic, so its result is cast to the type of the local it is
            // assigned to. A view with this id but a different class throws ClassCastException
            // here instead of reaching the missing-id error.
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            LinearLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.countdownLayout;
            LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (countdownLayout == null) {
                break missingId;
            }

            id = R.id.hourTensText;
            TextView hourTensText = ViewBindings.findChildViewById(rootView, id);
            if (hourTensText == null) {
                break missingId;
            }

            id = R.id.hourUnitsText;
            TextView hourUnitsText = ViewBindings.findChildViewById(rootView, id);
            if (hourUnitsText == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutLifetimeOffer;
            LinearLayout layoutLifetimeOffer = ViewBindings.findChildViewById(rootView, id);
            if (layoutLifetimeOffer == null) {
                break missingId;
            }

            id = R.id.layoutLifetimePurchased;
            LinearLayout layoutLifetimePurchased = ViewBindings.findChildViewById(rootView, id);
            if (layoutLifetimePurchased == null) {
                break missingId;
            }

            id = R.id.layoutOfferBadge;
            LinearLayout layoutOfferBadge = ViewBindings.findChildViewById(rootView, id);
            if (layoutOfferBadge == null) {
                break missingId;
            }

            id = R.id.layoutOfferTimer;
            LinearLayout layoutOfferTimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutOfferTimer == null) {
                break missingId;
            }

            id = R.id.layoutOneMonth;
            LinearLayout layoutOneMonth = ViewBindings.findChildViewById(rootView, id);
            if (layoutOneMonth == null) {
                break missingId;
            }

            id = R.id.layoutSixMonth;
            LinearLayout layoutSixMonth = ViewBindings.findChildViewById(rootView, id);
            if (layoutSixMonth == null) {
                break missingId;
            }

            id = R.id.layoutWeekly;
            LinearLayout layoutWeekly = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeekly == null) {
                break missingId;
            }

            id = R.id.loadingBasePlan;
            ProgressBar loadingBasePlan = ViewBindings.findChildViewById(rootView, id);
            if (loadingBasePlan == null) {
                break missingId;
            }

            id = R.id.loadingLifetime;
            ProgressBar loadingLifetime = ViewBindings.findChildViewById(rootView, id);
            if (loadingLifetime == null) {
                break missingId;
            }

            id = R.id.minuteTensText;
            TextView minuteTensText = ViewBindings.findChildViewById(rootView, id);
            if (minuteTensText == null) {
                break missingId;
            }

            id = R.id.minuteUnitsText;
            TextView minuteUnitsText = ViewBindings.findChildViewById(rootView, id);
            if (minuteUnitsText == null) {
                break missingId;
            }

            id = R.id.offerPriceLoader;
            ProgressBar offerPriceLoader = ViewBindings.findChildViewById(rootView, id);
            if (offerPriceLoader == null) {
                break missingId;
            }

            id = R.id.offerPriceText;
            TextView offerPriceText = ViewBindings.findChildViewById(rootView, id);
            if (offerPriceText == null) {
                break missingId;
            }

            id = R.id.offerTagView;
            TextView offerTagView = ViewBindings.findChildViewById(rootView, id);
            if (offerTagView == null) {
                break missingId;
            }

            // Checks run one id at a time in this fixed order. When several views are missing,
            // only the first in this order is reported, and restoring it may expose the next one.
            id = R.id.rvPremiumChristmas;
            RecyclerView rvPremiumChristmas = ViewBindings.findChildViewById(rootView, id);
            if (rvPremiumChristmas == null) {
                break missingId;
            }

            id = R.id.secondTensText;
            TextView secondTensText = ViewBindings.findChildViewById(rootView, id);
            if (secondTensText == null) {
                break missingId;
            }

            id = R.id.secondUnitsText;
            TextView secondUnitsText = ViewBindings.findChildViewById(rootView, id);
            if (secondUnitsText == null) {
                break missingId;
            }

            id = R.id.tvBasePlanPrice;
            TextView tvBasePlanPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBasePlanPrice == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.tvLifetimePrice;
            TextView tvLifetimePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvLifetimePrice == null) {
                break missingId;
            }

            id = R.id.tvLifetimeTitle;
            TextView tvLifetimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLifetimeTitle == null) {
                break missingId;
            }

            id = R.id.tvOneMonthOriginalPrice;
            TextView tvOneMonthOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOneMonthOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tvOneMonthPerWeek;
            TextView tvOneMonthPerWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvOneMonthPerWeek == null) {
                break missingId;
            }

            id = R.id.tvOneMonthPrice;
            TextView tvOneMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOneMonthPrice == null) {
                break missingId;
            }

            id = R.id.tvOneMonthSave;
            TextView tvOneMonthSave = ViewBindings.findChildViewById(rootView, id);
            if (tvOneMonthSave == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tvRestore;
            TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            id = R.id.tvSixMonthOriginalPrice;
            TextView tvSixMonthOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSixMonthOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tvSixMonthPerWeek;
            TextView tvSixMonthPerWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvSixMonthPerWeek == null) {
                break missingId;
            }

            id = R.id.tvSixMonthPrice;
            TextView tvSixMonthPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSixMonthPrice == null) {
                break missingId;
            }

            id = R.id.tvSixMonthSave;
            TextView tvSixMonthSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSixMonthSave == null) {
                break missingId;
            }

            id = R.id.tvTermsOfUse;
            TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsOfUse == null) {
                break missingId;
            }

            id = R.id.tvTrialInfo;
            TextView tvTrialInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTrialInfo == null) {
                break missingId;
            }

            id = R.id.tvWeeklyPrice;
            TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyPrice == null) {
                break missingId;
            }

            // From here the lookups follow the same non-alphabetical order as the trailing fields
            // and constructor parameters. Keeping the sequences aligned makes it easy to check the
            // constructor call below against them.
            id = R.id.btnConsumePurchase;
            TextView btnConsumePurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnConsumePurchase == null) {
                break missingId;
            }

            id = R.id.loadingOneMonth;
            ProgressBar loadingOneMonth = ViewBindings.findChildViewById(rootView, id);
            if (loadingOneMonth == null) {
                break missingId;
            }

            id = R.id.loadingSixMonth;
            ProgressBar loadingSixMonth = ViewBindings.findChildViewById(rootView, id);
            if (loadingSixMonth == null) {
                break missingId;
            }

            id = R.id.loadingWeekly;
            ProgressBar loadingWeekly = ViewBindings.findChildViewById(rootView, id);
            if (loadingWeekly == null) {
                break missingId;
            }

            id = R.id.tvOneMonthLabel;
            TextView tvOneMonthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOneMonthLabel == null) {
                break missingId;
            }

            id = R.id.tvSixMonthLabel;
            TextView tvSixMonthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSixMonthLabel == null) {
                break missingId;
            }

            id = R.id.tvWeeklyLabel;
            TextView tvWeeklyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyLabel == null) {
                break missingId;
            }

            // Last required view. Passing this check means all 48 children were found under
            // rootView.
            id = R.id.tvWeeklyPerWeek;
            TextView tvWeeklyPerWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeeklyPerWeek == null) {
                break missingId;
            }

            // Arguments are positional and many share the type TextView, so swapping two of them
            // still compiles but binds each field to the other's view. Keep this list in the
            // constructor's exact order. The cast on rootView is the only check made on the root's
            // own class.
            return new PremiumChristmasBinding((RelativeLayout) rootView, actionText, btnContinue, countdownLayout, hourTensText, hourUnitsText, ivBack, layoutLifetimeOffer, layoutLifetimePurchased, layoutOfferBadge, layoutOfferTimer, layoutOneMonth, layoutSixMonth, layoutWeekly, loadingBasePlan, loadingLifetime, minuteTensText, minuteUnitsText, offerPriceLoader, offerPriceText, offerTagView, rvPremiumChristmas, secondTensText, secondUnitsText, tvBasePlanPrice, tvContinue, tvLifetimePrice, tvLifetimeTitle, tvOneMonthOriginalPrice, tvOneMonthPerWeek, tvOneMonthPrice, tvOneMonthSave, tvPrivacyPolicy, tvRestore, tvSixMonthOriginalPrice, tvSixMonthPerWeek, tvSixMonthPrice, tvSixMonthSave, tvTermsOfUse, tvTrialInfo, tvWeeklyPrice, btnConsumePurchase, loadingOneMonth, loadingSixMonth, loadingWeekly, tvOneMonthLabel, tvSixMonthLabel, tvWeeklyLabel, tvWeeklyPerWeek);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // For example, the id for tvRestore becomes a name ending in id/tvRestore. It throws
        // Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout that lacks a required view fails at bind time, at the point of
        // inflating, rather than through a null field used later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
