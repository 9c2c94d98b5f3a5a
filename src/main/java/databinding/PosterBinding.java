/*
 * Wraps one inflated R.layout.poster view tree in an object whose public final fields point
 * straight at 70 of its descendant views, plus the RelativeLayout root, so callers reach them
 * without repeated id searches. Control enters through inflate, which builds the tree from the
 * layout resource and can add it to a parent, or through bind when a tree already exists; inflate
 * always ends by calling bind. bind looks up every required child by id in a fixed order. Only
 * when all of them are found does it hand them positionally to the private constructor, which
 * stores each once. If any lookup fails, no object is built and bind throws with the resource name
 * of the first id that was not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Final, with a private constructor, so instances come only from the static inflate and bind
 * factories. Each instance is fixed to the one view tree it was bound from, because nothing here
 * rebinds, replaces or clears a field after construction.
 */
public final class PosterBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it is
     * given to RelativeLayout, so a root of any other class fails before this field is ever set.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field below, this is set once in the constructor from a lookup in bind
     * that succeeded, so it is never null on a built instance. The declared type is the type bind
     * assigns the found view to, so a view under this id of an incompatible class makes bind fail
     * with ClassCastException rather than leaving a null.
     */
    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final ImageView capsIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView cropIcon;

    @NonNull
    public final ImageView eighthToolIcon;

    @NonNull
    public final TextView eighthToolLabel;

    @NonNull
    public final ImageView fifthToolIcon;

    @NonNull
    public final TextView fifthToolLabel;

    @NonNull
    public final ImageView firstToolIcon;

    @NonNull
    public final TextView firstToolLabel;

    @NonNull
    public final ImageView fourthToolIcon;

    @NonNull
    public final TextView fourthToolLabel;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout gradientLayout;

    /**
     * Declared as plain View, so bind accepts whatever view class carries this id. Code that needs
     * a narrower type must check and cast it itself.
     */
    @NonNull
    public final View hintAnchor;

    @NonNull
    public final RelativeLayout layersContainer;

    @NonNull
    public final LinearLayout loadingOverlay;

    @NonNull
    public final ImageView ninthToolIcon;

    @NonNull
    public final TextView ninthToolLabel;

    @NonNull
    public final TextView optionOneButton;

    @NonNull
    public final LinearLayout optionOnePanel;

    @NonNull
    public final TextView optionThreeButton;

    @NonNull
    public final LinearLayout optionThreePanel;

    @NonNull
    public final TextView optionTwoButton;

    @NonNull
    public final LinearLayout optionTwoPanel;

    @NonNull
    public final FrameLayout posterContainer;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final ImageView secondToolIcon;

    @NonNull
    public final TextView secondToolLabel;

    @NonNull
    public final LinearLayout sectionLayout15;

    /**
     * One of eight RecyclerView fields. bind only finds it and sets no adapter or layout manager,
     * so the caller must attach those before the list can show items.
     */
    @NonNull
    public final RecyclerView sectionList;

    @NonNull
    public final RecyclerView sectionList2;

    @NonNull
    public final RecyclerView sectionList3;

    @NonNull
    public final RecyclerView sectionList4;

    @NonNull
    public final RecyclerView sectionList6;

    @NonNull
    public final RecyclerView sectionList7;

    @NonNull
    public final RecyclerView sectionList8;

    @NonNull
    public final RecyclerView sectionList9;

    @NonNull
    public final LinearLayout sectionRootLayout;

    @NonNull
    public final RelativeLayout sectionRootLayout10;

    @NonNull
    public final LinearLayout sectionRootLayout3;

    @NonNull
    public final LinearLayout sectionRootLayout5;

    @NonNull
    public final LinearLayout sectionRootLayout8;

    @NonNull
    public final LinearLayout sectionRootLayout9;

    @NonNull
    public final SeekBar seekBar01;

    @NonNull
    public final ImageView seventhToolIcon;

    @NonNull
    public final TextView seventhToolLabel;

    @NonNull
    public final ImageView sixthToolIcon;

    @NonNull
    public final TextView sixthToolLabel;

    /**
     * Typed as the Lottie library's LottieAnimationView, so the view under this id must be that
     * class or a subclass for bind to succeed.
     */
    @NonNull
    public final LottieAnimationView tabAnimation;

    @NonNull
    public final LinearLayout tabFiveIndicator;

    @NonNull
    public final TextView tabFiveLabel;

    @NonNull
    public final LinearLayout tabFourIndicator;

    @NonNull
    public final TextView tabFourLabel;

    @NonNull
    public final LinearLayout tabOneIndicator;

    @NonNull
    public final TextView tabOneLabel;

    @NonNull
    public final LinearLayout tabSixIndicator;

    @NonNull
    public final TextView tabSixLabel;

    @NonNull
    public final LinearLayout tabThreeIndicator;

    @NonNull
    public final TextView tabThreeLabel;

    @NonNull
    public final LinearLayout tabTwoIndicator;

    @NonNull
    public final TextView tabTwoLabel;

    @NonNull
    public final ImageView tenthToolIcon;

    @NonNull
    public final TextView tenthToolLabel;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final ImageView thirdToolIcon;

    @NonNull
    public final TextView thirdToolLabel;

    @NonNull
    public final LinearLayout toolPanel;

    /**
     * Last field. The field list, the constructor parameters, the constructor assignments and the
     * argument list in bind all follow one order. A new view needs a matching entry in each of
     * them, plus its own lookup step in bind.
     */
    @NonNull
    public final HorizontalScrollView toolScroll;

    /**
     * Takes all 71 views positionally and only stores them, with no null checks, because bind has
     * already tested each child before calling. Many parameters share a type (ImageView, TextView,
     * LinearLayout, RecyclerView), so an argument placed in the wrong slot still compiles and
     * silently wires one field to another view.
     */
    private PosterBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView backgroundImage,
            @NonNull LinearLayout bannerContainer,
            @NonNull ImageView capsIcon,
            @NonNull ImageView closeIcon,
            @NonNull ImageView cropIcon,
            @NonNull ImageView eighthToolIcon,
            @NonNull TextView eighthToolLabel,
            @NonNull ImageView fifthToolIcon,
            @NonNull TextView fifthToolLabel,
            @NonNull ImageView firstToolIcon,
            @NonNull TextView firstToolLabel,
            @NonNull ImageView fourthToolIcon,
            @NonNull TextView fourthToolLabel,
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout gradientLayout,
            @NonNull View hintAnchor,
            @NonNull RelativeLayout layersContainer,
            @NonNull LinearLayout loadingOverlay,
            @NonNull ImageView ninthToolIcon,
            @NonNull TextView ninthToolLabel,
            @NonNull TextView optionOneButton,
            @NonNull LinearLayout optionOnePanel,
            @NonNull TextView optionThreeButton,
            @NonNull LinearLayout optionThreePanel,
            @NonNull TextView optionTwoButton,
            @NonNull LinearLayout optionTwoPanel,
            @NonNull FrameLayout posterContainer,
            @NonNull ProgressBar progressView,
            @NonNull ImageView secondToolIcon,
            @NonNull TextView secondToolLabel,
            @NonNull LinearLayout sectionLayout15,
            @NonNull RecyclerView sectionList,
            @NonNull RecyclerView sectionList2,
            @NonNull RecyclerView sectionList3,
            @NonNull RecyclerView sectionList4,
            @NonNull RecyclerView sectionList6,
            @NonNull RecyclerView sectionList7,
            @NonNull RecyclerView sectionList8,
            @NonNull RecyclerView sectionList9,
            @NonNull LinearLayout sectionRootLayout,
            @NonNull RelativeLayout sectionRootLayout10,
            @NonNull LinearLayout sectionRootLayout3,
            @NonNull LinearLayout sectionRootLayout5,
            @NonNull LinearLayout sectionRootLayout8,
            @NonNull LinearLayout sectionRootLayout9,
            @NonNull SeekBar seekBar01,
            @NonNull ImageView seventhToolIcon,
            @NonNull TextView seventhToolLabel,
            @NonNull ImageView sixthToolIcon,
            @NonNull TextView sixthToolLabel,
            @NonNull LottieAnimationView tabAnimation,
            @NonNull LinearLayout tabFiveIndicator,
            @NonNull TextView tabFiveLabel,
            @NonNull LinearLayout tabFourIndicator,
            @NonNull TextView tabFourLabel,
            @NonNull LinearLayout tabOneIndicator,
            @NonNull TextView tabOneLabel,
            @NonNull LinearLayout tabSixIndicator,
            @NonNull TextView tabSixLabel,
            @NonNull LinearLayout tabThreeIndicator,
            @NonNull TextView tabThreeLabel,
            @NonNull LinearLayout tabTwoIndicator,
            @NonNull TextView tabTwoLabel,
            @NonNull ImageView tenthToolIcon,
            @NonNull TextView tenthToolLabel,
            @NonNull LinearLayout textLayout,
            @NonNull ImageView thirdToolIcon,
            @NonNull TextView thirdToolLabel,
            @NonNull LinearLayout toolPanel,
            @NonNull HorizontalScrollView toolScroll) {
        // Plain assignments in parameter order; the binding keeps references only and changes no
        // state on any view.
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.bannerContainer = bannerContainer;
        this.capsIcon = capsIcon;
        this.closeIcon = closeIcon;
        this.cropIcon = cropIcon;
        this.eighthToolIcon = eighthToolIcon;
        this.eighthToolLabel = eighthToolLabel;
        this.fifthToolIcon = fifthToolIcon;
        this.fifthToolLabel = fifthToolLabel;
        this.firstToolIcon = firstToolIcon;
        this.firstToolLabel = firstToolLabel;
        this.fourthToolIcon = fourthToolIcon;
        this.fourthToolLabel = fourthToolLabel;
        this.frameLayout = frameLayout;
        this.gradientLayout = gradientLayout;
        this.hintAnchor = hintAnchor;
        this.layersContainer = layersContainer;
        this.loadingOverlay = loadingOverlay;
        this.ninthToolIcon = ninthToolIcon;
        this.ninthToolLabel = ninthToolLabel;
        this.optionOneButton = optionOneButton;
        this.optionOnePanel = optionOnePanel;
        this.optionThreeButton = optionThreeButton;
        this.optionThreePanel = optionThreePanel;
        this.optionTwoButton = optionTwoButton;
        this.optionTwoPanel = optionTwoPanel;
        this.posterContainer = posterContainer;
        this.progressView = progressView;
        this.secondToolIcon = secondToolIcon;
        this.secondToolLabel = secondToolLabel;
        this.sectionLayout15 = sectionLayout15;
        this.sectionList = sectionList;
        this.sectionList2 = sectionList2;
        this.sectionList3 = sectionList3;
        this.sectionList4 = sectionList4;
        this.sectionList6 = sectionList6;
        this.sectionList7 = sectionList7;
        this.sectionList8 = sectionList8;
        this.sectionList9 = sectionList9;
        this.sectionRootLayout = sectionRootLayout;
        this.sectionRootLayout10 = sectionRootLayout10;
        this.sectionRootLayout3 = sectionRootLayout3;
        this.sectionRootLayout5 = sectionRootLayout5;
        this.sectionRootLayout8 = sectionRootLayout8;
        this.sectionRootLayout9 = sectionRootLayout9;
        this.seekBar01 = seekBar01;
        this.seventhToolIcon = seventhToolIcon;
        this.seventhToolLabel = seventhToolLabel;
        this.sixthToolIcon = sixthToolIcon;
        this.sixthToolLabel = sixthToolLabel;
        this.tabAnimation = tabAnimation;
        this.tabFiveIndicator = tabFiveIndicator;
        this.tabFiveLabel = tabFiveLabel;
        this.tabFourIndicator = tabFourIndicator;
        this.tabFourLabel = tabFourLabel;
        this.tabOneIndicator = tabOneIndicator;
        this.tabOneLabel = tabOneLabel;
        this.tabSixIndicator = tabSixIndicator;
        this.tabSixLabel = tabSixLabel;
        this.tabThreeIndicator = tabThreeIndicator;
        this.tabThreeLabel = tabThreeLabel;
        this.tabTwoIndicator = tabTwoIndicator;
        this.tabTwoLabel = tabTwoLabel;
        this.tenthToolIcon = tenthToolIcon;
        this.tenthToolLabel = tenthToolLabel;
        this.textLayout = textLayout;
        this.thirdToolIcon = thirdToolIcon;
        this.thirdToolLabel = thirdToolLabel;
        this.toolPanel = toolPanel;
        this.toolScroll = toolScroll;
    }

    /**
     * Returns the exact view passed to bind. Every public field's view was found beneath it, so
     * adding or removing this one view moves the whole bound tree.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is inflated with no parent to resolve its layout
     * attributes against, and those attributes produce no LayoutParams. The caller must put
     * getRoot into a hierarchy itself if it needs to be shown.
     */
    @NonNull
    public static PosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because a true flag with a null parent
     * throws NullPointerException at addView, after the tree has already been inflated. When
     * parent is non-null, it still supplies LayoutParams during inflation even if the root is not
     * attached.
     */
    @NonNull
    public static PosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is wanted. With true and a non-null
        // parent, LayoutInflater returns the parent instead of the new root, and bind needs the
        // root itself.
        View root = inflater.inflate(R.layout.poster, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, using the LayoutParams set during
            // inflation. Because this runs before bind, a bind failure leaves the new root already
            // attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a RelativeLayout containing the 70 ids below, not only
     * one built by inflate. Lookups run one after another, and the first id with no matching
     * descendant ends the search, so a tree lacking several ids reports only the earliest one in
     * this order.
     */
    @NonNull
    public static PosterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block, so after a break it still holds the id of the lookup
        // that failed, which the lines after the block turn into a name.
        int id;
        // A labeled block used as a forward jump. Each failed lookup breaks out to the error path,
        // while a full set of views returns from inside, so code after the block runs only on
        // failure. The label and the String named missingId after the block do not clash, because
        // Java keeps label names and variable names apart.
        missingId: {
            // Assigning id before each lookup keeps the error message accurate. A lookup added
            // without first assigning id would report the previous id when it fails.
            id = R.id.backgroundImage;
            // findChildViewById checks the root's direct children and their subtrees, not the root
            // itself, and returns null when nothing has the id. If rootView is not a ViewGroup at
            // all, this first lookup already returns null, so the error names backgroundImage
            // rather than failing at the RelativeLayout cast. The generic result is assigned to
            // the declared type.
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.bannerContainer;
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.capsIcon;
            ImageView capsIcon = ViewBindings.findChildViewById(rootView, id);
            if (capsIcon == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.cropIcon;
            ImageView cropIcon = ViewBindings.findChildViewById(rootView, id);
            if (cropIcon == null) {
                break missingId;
            }

            id = R.id.eighthToolIcon;
            ImageView eighthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (eighthToolIcon == null) {
                break missingId;
            }

            id = R.id.eighthToolLabel;
            TextView eighthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighthToolLabel == null) {
                break missingId;
            }

            id = R.id.fifthToolIcon;
            ImageView fifthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthToolIcon == null) {
                break missingId;
            }

            id = R.id.fifthToolLabel;
            TextView fifthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthToolLabel == null) {
                break missingId;
            }

            id = R.id.firstToolIcon;
            ImageView firstToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstToolIcon == null) {
                break missingId;
            }

            id = R.id.firstToolLabel;
            TextView firstToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstToolLabel == null) {
                break missingId;
            }

            id = R.id.fourthToolIcon;
            ImageView fourthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthToolIcon == null) {
                break missingId;
            }

            id = R.id.fourthToolLabel;
            TextView fourthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthToolLabel == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.gradientLayout;
            LinearLayout gradientLayout = ViewBindings.findChildViewById(rootView, id);
            if (gradientLayout == null) {
                break missingId;
            }

            // Any View subclass passes this assignment, so only the absence of the id can make
            // this step fail.
            id = R.id.hintAnchor;
            View hintAnchor = ViewBindings.findChildViewById(rootView, id);
            if (hintAnchor == null) {
                break missingId;
            }

            id = R.id.layersContainer;
            RelativeLayout layersContainer = ViewBindings.findChildViewById(rootView, id);
            if (layersContainer == null) {
                break missingId;
            }

            id = R.id.loadingOverlay;
            LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = R.id.ninthToolIcon;
            ImageView ninthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (ninthToolIcon == null) {
                break missingId;
            }

            id = R.id.ninthToolLabel;
            TextView ninthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (ninthToolLabel == null) {
                break missingId;
            }

            id = R.id.optionOneButton;
            TextView optionOneButton = ViewBindings.findChildViewById(rootView, id);
            if (optionOneButton == null) {
                break missingId;
            }

            // When more than one child subtree of the root holds the same id, findChildViewById
            // returns the match under the earliest child in child order, and later matches are
            // never seen.
            id = R.id.optionOnePanel;
            LinearLayout optionOnePanel = ViewBindings.findChildViewById(rootView, id);
            if (optionOnePanel == null) {
                break missingId;
            }

            id = R.id.optionThreeButton;
            TextView optionThreeButton = ViewBindings.findChildViewById(rootView, id);
            if (optionThreeButton == null) {
                break missingId;
            }

            id = R.id.optionThreePanel;
            LinearLayout optionThreePanel = ViewBindings.findChildViewById(rootView, id);
            if (optionThreePanel == null) {
                break missingId;
            }

            id = R.id.optionTwoButton;
            TextView optionTwoButton = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoButton == null) {
                break missingId;
            }

            id = R.id.optionTwoPanel;
            LinearLayout optionTwoPanel = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoPanel == null) {
                break missingId;
            }

            id = R.id.posterContainer;
            FrameLayout posterContainer = ViewBindings.findChildViewById(rootView, id);
            if (posterContainer == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.secondToolIcon;
            ImageView secondToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondToolIcon == null) {
                break missingId;
            }

            id = R.id.secondToolLabel;
            TextView secondToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondToolLabel == null) {
                break missingId;
            }

            id = R.id.sectionLayout15;
            LinearLayout sectionLayout15 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout15 == null) {
                break missingId;
            }

            id = R.id.sectionList;
            RecyclerView sectionList = ViewBindings.findChildViewById(rootView, id);
            if (sectionList == null) {
                break missingId;
            }

            id = R.id.sectionList2;
            RecyclerView sectionList2 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList2 == null) {
                break missingId;
            }

            id = R.id.sectionList3;
            RecyclerView sectionList3 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList3 == null) {
                break missingId;
            }

            id = R.id.sectionList4;
            RecyclerView sectionList4 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList4 == null) {
                break missingId;
            }

            id = R.id.sectionList6;
            RecyclerView sectionList6 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList6 == null) {
                break missingId;
            }

            id = R.id.sectionList7;
            RecyclerView sectionList7 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList7 == null) {
                break missingId;
            }

            id = R.id.sectionList8;
            RecyclerView sectionList8 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList8 == null) {
                break missingId;
            }

            id = R.id.sectionList9;
            RecyclerView sectionList9 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList9 == null) {
                break missingId;
            }

            id = R.id.sectionRootLayout;
            LinearLayout sectionRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionRootLayout == null) {
                break missingId;
            }

            id = R.id.sectionRootLayout10;
            RelativeLayout sectionRootLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (sectionRootLayout10 == null) {
                break missingId;
            }

            id = R.id.sectionRootLayout3;
            LinearLayout sectionRootLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (sectionRootLayout3 == null) {
                break missingId;
            }

            id = R.id.sectionRootLayout5;
            LinearLayout sectionRootLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (sectionRootLayout5 == null) {
                break missingId;
            }

            id = R.id.sectionRootLayout8;
            LinearLayout sectionRootLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (sectionRootLayout8 == null) {
                break missingId;
            }

            id = R.id.sectionRootLayout9;
            LinearLayout sectionRootLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (sectionRootLayout9 == null) {
                break missingId;
            }

            id = R.id.seekBar01;
            SeekBar seekBar01 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar01 == null) {
                break missingId;
            }

            id = R.id.seventhToolIcon;
            ImageView seventhToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (seventhToolIcon == null) {
                break missingId;
            }

            id = R.id.seventhToolLabel;
            TextView seventhToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhToolLabel == null) {
                break missingId;
            }

            id = R.id.sixthToolIcon;
            ImageView sixthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (sixthToolIcon == null) {
                break missingId;
            }

            id = R.id.sixthToolLabel;
            TextView sixthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthToolLabel == null) {
                break missingId;
            }

            // LottieAnimationView comes from the Lottie library. A plain ImageView under this id
            // would be found, but its assignment here would throw ClassCastException instead of
            // breaking to the missing-view path.
            id = R.id.tabAnimation;
            LottieAnimationView tabAnimation = ViewBindings.findChildViewById(rootView, id);
            if (tabAnimation == null) {
                break missingId;
            }

            id = R.id.tabFiveIndicator;
            LinearLayout tabFiveIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabFiveIndicator == null) {
                break missingId;
            }

            id = R.id.tabFiveLabel;
            TextView tabFiveLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabFiveLabel == null) {
                break missingId;
            }

            id = R.id.tabFourIndicator;
            LinearLayout tabFourIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabFourIndicator == null) {
                break missingId;
            }

            id = R.id.tabFourLabel;
            TextView tabFourLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabFourLabel == null) {
                break missingId;
            }

            id = R.id.tabOneIndicator;
            LinearLayout tabOneIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabOneIndicator == null) {
                break missingId;
            }

            id = R.id.tabOneLabel;
            // Worked case: if the layout has no view with this id, the comparison below breaks out
            // with id still equal to R.id.tabOneLabel. Every lookup before this one has succeeded,
            // and none after it runs, so the exception message ends with the resource name whose
            // entry part is tabOneLabel.
            TextView tabOneLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabOneLabel == null) {
                break missingId;
            }

            id = R.id.tabSixIndicator;
            LinearLayout tabSixIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabSixIndicator == null) {
                break missingId;
            }

            id = R.id.tabSixLabel;
            TextView tabSixLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabSixLabel == null) {
                break missingId;
            }

            id = R.id.tabThreeIndicator;
            LinearLayout tabThreeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabThreeIndicator == null) {
                break missingId;
            }

            id = R.id.tabThreeLabel;
            TextView tabThreeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabThreeLabel == null) {
                break missingId;
            }

            id = R.id.tabTwoIndicator;
            LinearLayout tabTwoIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabTwoIndicator == null) {
                break missingId;
            }

            id = R.id.tabTwoLabel;
            TextView tabTwoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabTwoLabel == null) {
                break missingId;
            }

            id = R.id.tenthToolIcon;
            ImageView tenthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (tenthToolIcon == null) {
                break missingId;
            }

            id = R.id.tenthToolLabel;
            TextView tenthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenthToolLabel == null) {
                break missingId;
            }

            id = R.id.textLayout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.thirdToolIcon;
            ImageView thirdToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdToolIcon == null) {
                break missingId;
            }

            id = R.id.thirdToolLabel;
            TextView thirdToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdToolLabel == null) {
                break missingId;
            }

            id = R.id.toolPanel;
            LinearLayout toolPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolPanel == null) {
                break missingId;
            }

            // Final lookup. Reaching the return below means all 70 child lookups produced a
            // non-null view of the declared type.
            id = R.id.toolScroll;
            HorizontalScrollView toolScroll = ViewBindings.findChildViewById(rootView, id);
            if (toolScroll == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only here, after every child was found. A root of
            // another ViewGroup class that holds all the ids therefore throws ClassCastException
            // rather than the missing-view error. The arguments must stay in the constructor's
            // parameter order, since only their types are checked.
            return new PosterBinding((RelativeLayout) rootView, backgroundImage, bannerContainer, capsIcon, closeIcon, cropIcon, eighthToolIcon, eighthToolLabel, fifthToolIcon, fifthToolLabel, firstToolIcon, firstToolLabel, fourthToolIcon, fourthToolLabel, frameLayout, gradientLayout, hintAnchor, layersContainer, loadingOverlay, ninthToolIcon, ninthToolLabel, optionOneButton, optionOnePanel, optionThreeButton, optionThreePanel, optionTwoButton, optionTwoPanel, posterContainer, progressView, secondToolIcon, secondToolLabel, sectionLayout15, sectionList, sectionList2, sectionList3, sectionList4, sectionList6, sectionList7, sectionList8, sectionList9, sectionRootLayout, sectionRootLayout10, sectionRootLayout3, sectionRootLayout5, sectionRootLayout8, sectionRootLayout9, seekBar01, seventhToolIcon, seventhToolLabel, sixthToolIcon, sixthToolLabel, tabAnimation, tabFiveIndicator, tabFiveLabel, tabFourIndicator, tabFourLabel, tabOneIndicator, tabOneLabel, tabSixIndicator, tabSixLabel, tabThreeIndicator, tabThreeLabel, tabTwoIndicator, tabTwoLabel, tenthToolIcon, tenthToolLabel, textLayout, thirdToolIcon, thirdToolLabel, toolPanel, toolScroll);
        }
        // Reached only through a break. getResourceName turns the int id into its full package,
        // type and entry name, and itself throws Resources.NotFoundException if rootView's
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a plain NullPointerException, so a caller that wants to handle a missing view
        // must catch that type. The message is the fixed prefix joined by concat with the name
        // from the line above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
