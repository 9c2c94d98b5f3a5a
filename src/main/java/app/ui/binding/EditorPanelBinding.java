/*
 * Gives the editor screen typed access to the views of the editor_panel layout in one lookup pass.
 * inflate creates the layout and passes its root to bind. bind finds each required view by id in a
 * fixed order, builds the binding through the private constructor, then looks up a second set of
 * views and writes them into public non-final fields. If any lookup returns null, bind stops at
 * once and throws with that view's resource name, so callers get either a fully filled binding or
 * none. Two included layouts are stored as ShimmerBinding objects instead of raw views.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Stores views and does nothing else. The final fields are set once by the constructor and the
 * later fields by bind right after construction; bind never rewrites a field once it is set. The
 * class keeps no listeners, flags or other state, so it holds nothing beyond references into the
 * view tree it was bound to and can be dropped together with that tree.
 */
public final class EditorPanelBinding {
    /**
     * The inflated layout root. It is kept private and exposed only through getRoot. bind casts it
     * to RelativeLayout, so the layout root must be one or a subclass of it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * actionButton and every other final field hold exactly what bind found for their ids. bind
     * throws before construction when any of them is missing, so none of them is null on a binding
     * a caller receives.
     */
    @NonNull
    public final Button actionButton;

    /**
     * A raw container view. Compare adLayout, whose included layout is reached only through its
     * ShimmerBinding.
     */
    @NonNull
    public final LinearLayout adContainer;

    /**
     * Not a view: bind finds the included view with id adLayout, passes it to ShimmerBinding.bind
     * and stores the result. The views inside that include are therefore reached through this
     * object's own fields, not through findViewById on this binding.
     */
    @NonNull
    public final ShimmerBinding adLayout;

    @NonNull
    public final LinearLayout adjustmentPanel;

    /**
     * The alignment icons are ImageView fields, each looked up on its own. Callers use the field
     * name, but the R.id that each field is read from is chosen in bind and does not always match
     * the name.
     */
    @NonNull
    public final ImageView alignBottomIcon;

    @NonNull
    public final ImageView alignCenterIcon;

    /**
     * Declared as View, so bind accepts any view class for this id and no cast can fail; only
     * absence of the id fails.
     */
    @NonNull
    public final View alignLeftBackdrop;

    @NonNull
    public final LinearLayout alignLeftCard;

    @NonNull
    public final ImageView alignLeftIcon;

    @NonNull
    public final ImageView alignMiddleIcon;

    @NonNull
    public final ImageView alignRightIcon;

    @NonNull
    public final LinearLayout alignmentLayout;

    @NonNull
    public final LinearLayout alignmentPanelLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * SeekBar fields are matched only by id and class. bind does not read or change their range or
     * progress, which stay as the layout sets them.
     */
    @NonNull
    public final SeekBar backgroundOpacitySeekBar;

    @NonNull
    public final LinearLayout backgroundPanel;

    @NonNull
    public final LinearLayout backgroundToolsPanel;

    /**
     * A second included layout, wrapped through ShimmerBinding.bind just like adLayout. It is
     * looked up under a different id, so the two ShimmerBinding objects wrap different included
     * views.
     */
    @NonNull
    public final ShimmerBinding bannerInclude;

    @NonNull
    public final ImageView bgColorIcon;

    @NonNull
    public final SeekBar blurSeekBar;

    @NonNull
    public final ImageView boldIcon;

    @NonNull
    public final LinearLayout borderLayout;

    /**
     * Typed View like alignLeftBackdrop, so any view class is accepted for this id.
     */
    @NonNull
    public final View canvasBackground;


    /**
     * Typed AppCompatImageView rather than ImageView, so the view with this id must be an
     * AppCompatImageView or a subclass; any other class fails the cast inside bind.
     */
    @NonNull
    public final AppCompatImageView capsIcon;

    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout colorLayout;

    @NonNull
    public final LinearLayout colorPanel;

    @NonNull
    public final LinearLayout colorPickerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView cropAspectIcon;

    /**
     * A FrameLayout container, unlike the LinearLayout panels around it. bind's cast requires that
     * class or a subclass.
     */
    @NonNull
    public final FrameLayout cropFrame;

    @NonNull
    public final ImageView cropIcon;

    @NonNull
    public final ImageView dashStrokeIcon;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView dirtyIcon;

    @NonNull
    public final ImageView distributeIcon;

    /**
     * The dividers are held as plain View and need only an id match.
     */
    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final ImageView dotStrokeIcon;

    @NonNull
    public final ImageView duplicateIcon;

    @NonNull
    public final LinearLayout editPanel;

    /**
     * A RelativeLayout nested inside the root. It is a different view from rootView because bind
     * searches only below the root and never matches the root itself.
     */
    @NonNull
    public final RelativeLayout editorRoot;

    @NonNull
    public final LinearLayout effectLayout;

    @NonNull
    public final LinearLayout elementsPanel;

    @NonNull
    public final LinearLayout emojiLayout;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final LinearLayout firstOptionsPage;

    @NonNull
    public final ImageView fitIcon;

    @NonNull
    public final LinearLayout flipLayout;

    @NonNull
    public final LinearLayout fontLayout;

    @NonNull
    public final LinearLayout fontPanel;

    @NonNull
    public final LinearLayout fontPickerLayout;

    /**
     * Text views such as this one are stored without their text being touched, so callers find
     * whatever the layout set.
     */
    @NonNull
    public final TextView fontSizeText;

    @NonNull
    public final ImageView frameImage;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView frontIcon;

    @NonNull
    public final LinearLayout glowLayout;

    @NonNull
    public final LinearLayout gradientLayout;

    @NonNull
    public final ImageView gridIcon;

    @NonNull
    public final ImageView gridImage;

    @NonNull
    public final ImageView groupIcon;

    @NonNull
    public final ImageView hasChangedIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView highlightIcon;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final ImageView hueIcon;

    @NonNull
    public final LinearLayout includeFirst;

    @NonNull
    public final ImageView italicIcon;

    /**
     * The numbered labels are held as separate fields rather than in an array, so code that walks
     * over them must name each field.
     */
    @NonNull
    public final TextView labelText03;

    @NonNull
    public final TextView labelText04;

    @NonNull
    public final TextView labelText05;

    @NonNull
    public final TextView labelText06;

    @NonNull
    public final TextView labelText07;

    @NonNull
    public final TextView labelText08;

    @NonNull
    public final TextView labelText09;

    @NonNull
    public final TextView labelText10;

    @NonNull
    public final TextView labelText11;

    @NonNull
    public final TextView labelText12;

    @NonNull
    public final TextView labelText14;

    @NonNull
    public final TextView labelText15;

    @NonNull
    public final TextView labelText16;

    @NonNull
    public final TextView labelText17;

    @NonNull
    public final TextView labelText18;

    @NonNull
    public final TextView labelText19;

    @NonNull
    public final TextView labelText20;

    @NonNull
    public final TextView labelText21;

    @NonNull
    public final TextView labelText22;

    @NonNull
    public final TextView labelText23;

    @NonNull
    public final TextView labelText24;

    @NonNull
    public final TextView labelText25;

    @NonNull
    public final TextView labelText26;

    @NonNull
    public final TextView labelText27;

    @NonNull
    public final TextView labelText28;

    @NonNull
    public final LinearLayout layerLayout;

    @NonNull
    public final Button layersButton;

    @NonNull
    public final LinearLayout layersLayout;

    @NonNull
    public final LinearLayout layersPanel;

    @NonNull
    public final SeekBar letterSpacingSeekBar;

    @NonNull
    public final LinearLayout lineSpacingLayout;

    @NonNull
    public final SeekBar lineSpacingSeekBar;

    @NonNull
    public final ImageView lineStrokeIcon;

    /**
     * Lottie animation views are stored as found. bind does not load, start or stop an animation
     * on them.
     */
    @NonNull
    public final LottieAnimationView loadingAnimationView;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final LinearLayout loadingOverlay;

    /**
     * loadingProgress is the only ProgressBar field here. Whether it is determinate or
     * indeterminate comes from the layout, not from bind.
     */
    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final ImageView lockAllIcon;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final LinearLayout mainSectionLayout;

    @NonNull
    public final ImageView mirrorIcon;

    @NonNull
    public final LinearLayout opacityLayout;

    @NonNull
    public final LinearLayout opacityPanel;

    @NonNull
    public final SeekBar opacitySeekBar;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final LinearLayout orderLayout;

    @NonNull
    public final SeekBar overlayBlurSeekBar;

    @NonNull
    public final SeekBar overlayOpacitySeekBar;

    @NonNull
    public final LinearLayout overlayPanel;

    @NonNull
    public final ImageView patternIcon;

    /**
     * posterContainer, posterImage and posterLayout are three separate lookups of a FrameLayout,
     * an ImageView and a RelativeLayout. bind does not check that any of them sits inside another.
     */
    @NonNull
    public final FrameLayout posterContainer;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final RelativeLayout posterLayout;

    @NonNull
    public final ImageView previewIcon;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final LinearLayout primaryPanel;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final LinearLayout rotateLayout;

    @NonNull
    public final ImageView rulerIcon;

    @NonNull
    public final ImageView saturationIcon;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final LinearLayout secondOptionsPage;

    @NonNull
    public final LinearLayout secondaryPanel;

    /**
     * The numbered section layouts are LinearLayout containers. A view in the layout that has no
     * field here stays reachable only through findViewById on the root.
     */
    @NonNull
    public final LinearLayout sectionLayout01;

    @NonNull
    public final LinearLayout sectionLayout02;

    @NonNull
    public final LinearLayout sectionLayout03;

    @NonNull
    public final LinearLayout sectionLayout04;

    @NonNull
    public final LinearLayout sectionLayout05;

    @NonNull
    public final LinearLayout sectionLayout06;

    @NonNull
    public final LinearLayout sectionLayout07;

    @NonNull
    public final LinearLayout sectionLayout08;

    @NonNull
    public final LinearLayout sectionLayout12;

    @NonNull
    public final LinearLayout sectionLayout13;

    @NonNull
    public final LinearLayout sectionLayout14;

    @NonNull
    public final LinearLayout sectionLayout16;

    @NonNull
    public final LinearLayout sectionLayout18;

    @NonNull
    public final LinearLayout sectionLayout19;

    @NonNull
    public final LinearLayout sectionLayout20;

    @NonNull
    public final LinearLayout sectionLayout21;

    @NonNull
    public final LinearLayout sectionLayout22;

    @NonNull
    public final LinearLayout sectionLayout23;

    @NonNull
    public final LinearLayout sectionLayout24;

    @NonNull
    public final LinearLayout sectionLayout27;

    @NonNull
    public final LinearLayout sectionLayout28;

    @NonNull
    public final LinearLayout sectionLayout29;

    @NonNull
    public final LinearLayout sectionLayout30;

    @NonNull
    public final LinearLayout sectionLayout31;

    @NonNull
    public final LinearLayout sectionLayout34;

    @NonNull
    public final LinearLayout sectionLayout35;

    @NonNull
    public final LinearLayout sectionLayout36;

    @NonNull
    public final LinearLayout sectionLayout37;

    @NonNull
    public final LinearLayout sectionLayout38;

    @NonNull
    public final LinearLayout sectionLayout39;

    @NonNull
    public final LinearLayout sectionLayout40;

    @NonNull
    public final LinearLayout sectionLayout41;

    @NonNull
    public final LinearLayout sectionLayout42;

    @NonNull
    public final LinearLayout sectionLayout43;

    /**
     * The only RecyclerView passed to the constructor; the other lists are bound later as
     * non-final fields. bind sets no adapter or layout manager on any of them.
     */
    @NonNull
    public final RecyclerView sectionList2;

    @NonNull
    public final LinearLayout sectionRootLayout;

    /**
     * Unlike the other section roots this one is a RelativeLayout, so code that treats all the
     * section roots alike must use a common class such as ViewGroup.
     */
    @NonNull
    public final RelativeLayout sectionRootLayout10;

    @NonNull
    public final LinearLayout sectionRootLayout2;

    @NonNull
    public final LinearLayout sectionRootLayout3;

    @NonNull
    public final LinearLayout sectionRootLayout5;

    @NonNull
    public final LinearLayout sectionRootLayout6;

    @NonNull
    public final LinearLayout sectionRootLayout7;

    @NonNull
    public final LinearLayout sectionRootLayout8;

    @NonNull
    public final LinearLayout sectionRootLayout9;

    /**
     * seekBar01 to seekBar11 are looked up by id like the named seek bars. bind reads no progress
     * value from any of them and attaches no listener.
     */
    @NonNull
    public final SeekBar seekBar01;

    @NonNull
    public final SeekBar seekBar02;

    @NonNull
    public final SeekBar seekBar03;

    @NonNull
    public final SeekBar seekBar04;

    @NonNull
    public final SeekBar seekBar05;

    @NonNull
    public final SeekBar seekBar06;

    @NonNull
    public final SeekBar seekBar07;

    @NonNull
    public final SeekBar seekBar08;

    @NonNull
    public final SeekBar seekBar09;

    @NonNull
    public final SeekBar seekBar10;

    @NonNull
    public final SeekBar seekBar11;

    @NonNull
    public final ImageView shadowIcon;

    @NonNull
    public final LinearLayout shadowLayout;

    @NonNull
    public final SeekBar shadowOpacitySeekBar;

    @NonNull
    public final LinearLayout shadowPanel;

    @NonNull
    public final LinearLayout shadowPanelLayout;

    @NonNull
    public final LinearLayout shapeLayout;

    @NonNull
    public final ImageView sharpenIcon;

    @NonNull
    public final LinearLayout sizePanelLayout;

    @NonNull
    public final ImageView snapIcon;

    @NonNull
    public final LinearLayout spacingLayout;

    @NonNull
    public final LinearLayout spacingPanelLayout;

    @NonNull
    public final LinearLayout stickerLayout;

    @NonNull
    public final ImageView strikeIcon;

    @NonNull
    public final LinearLayout strokePanelLayout;

    @NonNull
    public final SeekBar strokeWidthSeekBar;

    /**
     * Another AppCompatImageView field; it has the same class requirement as capsIcon.
     */
    @NonNull
    public final AppCompatImageView styleIcon;

    @NonNull
    public final LinearLayout stylePanel;

    @NonNull
    public final ImageView temperatureIcon;

    @NonNull
    public final LinearLayout templateLayout;

    @NonNull
    public final SeekBar textAlphaSeekBar;

    @NonNull
    public final SeekBar textBgAlphaSeekBar;


    @NonNull
    public final Button textEditButton;

    @NonNull
    public final LinearLayout textEditPanel;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final LinearLayout textOptionsBar;

    @NonNull
    public final LinearLayout textOptionsPanel;

    @NonNull
    public final SeekBar textShadowSeekBar;

    @NonNull
    public final SeekBar textSizeSeekBar;

    @NonNull
    public final TextView textSizeValue;

    @NonNull
    public final LinearLayout textToolbar;

    @NonNull
    public final LinearLayout textToolbarPanel;

    @NonNull
    public final LinearLayout textToolsLayout;

    @NonNull
    public final ImageView textureIcon;

    @NonNull
    public final LinearLayout themeFontPanel;

    @NonNull
    public final ImageView tintIcon;

    @NonNull
    public final LinearLayout toolbarLayout;

    /**
     * Horizontal scroll containers are held as HorizontalScrollView. bind leaves their scroll
     * position untouched.
     */
    @NonNull
    public final HorizontalScrollView toolsScrollView;

    @NonNull
    public final LinearLayout transformLayout;

    @NonNull
    public final ImageView underlineIcon;

    @NonNull
    public final ImageView undoButton;

    @NonNull
    public final ImageView ungroupIcon;

    @NonNull
    public final ImageView unlockIcon;

    /**
     * valueText01 to valueText12 are looked up in number order, so when several are missing the
     * exception names the lowest-numbered one.
     */
    @NonNull
    public final TextView valueText01;

    @NonNull
    public final TextView valueText02;

    @NonNull
    public final TextView valueText03;

    @NonNull
    public final TextView valueText04;

    @NonNull
    public final TextView valueText05;

    @NonNull
    public final TextView valueText06;

    @NonNull
    public final TextView valueText07;

    @NonNull
    public final TextView valueText08;

    @NonNull
    public final TextView valueText09;

    @NonNull
    public final TextView valueText10;

    @NonNull
    public final TextView valueText11;

    @NonNull
    public final TextView valueText12;

    @NonNull
    public final ImageView zoomInIcon;

    @NonNull
    public final ImageView zoomOutIcon;

    /**
     * The last final field; bind constructs the binding right after finding it.
     */
    @NonNull
    public final HorizontalScrollView zoomScrollView;


    // Views of the editor's panels looked up after the others (the constructor holds as many as Java allows).
    @NonNull
    public LinearLayout bannerContainer;

    /**
     * Not final: bind assigns these right after construction, in the order they are declared here.
     * They are public and writable, so any code holding the binding can replace them; bind itself
     * never reads them back.
     */
    @NonNull
    public ImageView eighthToolIcon;

    /**
     * Tool icons and labels come in ordinal pairs, each pair member found separately. bind does
     * not check that a label sits next to its icon.
     */
    @NonNull
    public TextView eighthToolLabel;

    @NonNull
    public ImageView fifthToolIcon;

    @NonNull
    public TextView fifthToolLabel;

    @NonNull
    public ImageView firstToolIcon;

    @NonNull
    public TextView firstToolLabel;

    @NonNull
    public ImageView fourthToolIcon;

    @NonNull
    public TextView fourthToolLabel;

    /**
     * A LinearLayout. Like every late field, it is null only in the short span between
     * construction and its assignment in bind, and callers never see that span.
     */
    @NonNull
    public LinearLayout hintAnchor;

    @NonNull
    public ImageView ninthToolIcon;

    @NonNull
    public TextView ninthToolLabel;

    /**
     * The option buttons are TextView fields, so the layout may use any TextView subclass for
     * them, Button included.
     */
    @NonNull
    public TextView optionOneButton;

    /**
     * Each option panel matches an option button by name. bind sets no visibility on the panels or
     * the buttons.
     */
    @NonNull
    public LinearLayout optionOnePanel;

    @NonNull
    public TextView optionThreeButton;

    @NonNull
    public LinearLayout optionThreePanel;

    @NonNull
    public TextView optionTwoButton;

    @NonNull
    public LinearLayout optionTwoPanel;

    @NonNull
    public ImageView secondToolIcon;

    @NonNull
    public TextView secondToolLabel;

    /**
     * A late field, while its neighbours in number are final fields. Both kinds are required
     * alike: a missing sectionLayout15 makes bind throw, just as a missing sectionLayout14 does.
     */
    @NonNull
    public LinearLayout sectionLayout15;

    /**
     * With sectionList2 already held by the constructor, a list missing from this later set is
     * reported only after the whole first set of lookups has passed.
     */
    @NonNull
    public RecyclerView sectionList;

    @NonNull
    public RecyclerView sectionList3;

    @NonNull
    public RecyclerView sectionList4;

    @NonNull
    public RecyclerView sectionList5;

    @NonNull
    public RecyclerView sectionList6;

    @NonNull
    public RecyclerView sectionList7;

    @NonNull
    public RecyclerView sectionList8;

    @NonNull
    public RecyclerView sectionList9;

    @NonNull
    public ImageView seventhToolIcon;

    @NonNull
    public TextView seventhToolLabel;

    @NonNull
    public ImageView sixthToolIcon;

    @NonNull
    public TextView sixthToolLabel;

    /**
     * A second LottieAnimationView, found after construction. bind does not play it.
     */
    @NonNull
    public LottieAnimationView tabAnimation;

    /**
     * Tab indicators are LinearLayout containers matched by name with TextView labels. bind looks
     * up each one separately and sets neither selection nor visibility.
     */
    @NonNull
    public LinearLayout tabFiveIndicator;

    @NonNull
    public TextView tabFiveLabel;

    @NonNull
    public LinearLayout tabFourIndicator;

    @NonNull
    public TextView tabFourLabel;

    @NonNull
    public LinearLayout tabOneIndicator;

    @NonNull
    public TextView tabOneLabel;

    @NonNull
    public LinearLayout tabSixIndicator;

    @NonNull
    public TextView tabSixLabel;

    @NonNull
    public LinearLayout tabThreeIndicator;

    @NonNull
    public TextView tabThreeLabel;

    @NonNull
    public LinearLayout tabTwoIndicator;

    @NonNull
    public TextView tabTwoLabel;

    @NonNull
    public ImageView tenthToolIcon;

    @NonNull
    public TextView tenthToolLabel;

    @NonNull
    public ImageView thirdToolIcon;

    @NonNull
    public TextView thirdToolLabel;

    /**
     * toolPanel and toolScroll are the last lookups in bind, so a layout missing either one is
     * only reported after every other view was found.
     */
    @NonNull
    public LinearLayout toolPanel;

    @NonNull
    public HorizontalScrollView toolScroll;


    /**
     * Private, and called only from bind. It stores each argument in the final field of the same
     * name and checks nothing, so null-safety rests on bind having tested every view first. Many
     * parameters share a class, so an argument passed in the wrong position still compiles and
     * silently binds the wrong view; the call in bind must follow this parameter order exactly.
     * The late fields are not parameters and are still null when this returns.
     */
    private EditorPanelBinding(@NonNull RelativeLayout rootView,
            @NonNull Button actionButton,
            @NonNull LinearLayout adContainer,
            @NonNull ShimmerBinding adLayout,
            @NonNull LinearLayout adjustmentPanel,
            @NonNull ImageView alignBottomIcon,
            @NonNull ImageView alignCenterIcon,
            @NonNull View alignLeftBackdrop,
            @NonNull LinearLayout alignLeftCard,
            @NonNull ImageView alignLeftIcon,
            @NonNull ImageView alignMiddleIcon,
            @NonNull ImageView alignRightIcon,
            @NonNull LinearLayout alignmentLayout,
            @NonNull LinearLayout alignmentPanelLayout,
            @NonNull ImageView backIcon,
            @NonNull ImageView backgroundImage,
            @NonNull SeekBar backgroundOpacitySeekBar,
            @NonNull LinearLayout backgroundPanel,
            @NonNull LinearLayout backgroundToolsPanel,
            @NonNull ShimmerBinding bannerInclude,
            @NonNull ImageView bgColorIcon,
            @NonNull SeekBar blurSeekBar,
            @NonNull ImageView boldIcon,
            @NonNull LinearLayout borderLayout,
            @NonNull View canvasBackground,
            @NonNull AppCompatImageView capsIcon,
            @NonNull LinearLayout cardLayout,
            @NonNull ImageView closeIcon,
            @NonNull LinearLayout colorLayout,
            @NonNull LinearLayout colorPanel,
            @NonNull LinearLayout colorPickerLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView cropAspectIcon,
            @NonNull FrameLayout cropFrame,
            @NonNull ImageView cropIcon,
            @NonNull ImageView dashStrokeIcon,
            @NonNull ImageView deleteIcon,
            @NonNull ImageView dirtyIcon,
            @NonNull ImageView distributeIcon,
            @NonNull View dividerFour,
            @NonNull View dividerThree,
            @NonNull ImageView dotStrokeIcon,
            @NonNull ImageView duplicateIcon,
            @NonNull LinearLayout editPanel,
            @NonNull RelativeLayout editorRoot,
            @NonNull LinearLayout effectLayout,
            @NonNull LinearLayout elementsPanel,
            @NonNull LinearLayout emojiLayout,
            @NonNull LinearLayout filterLayout,
            @NonNull LinearLayout firstOptionsPage,
            @NonNull ImageView fitIcon,
            @NonNull LinearLayout flipLayout,
            @NonNull LinearLayout fontLayout,
            @NonNull LinearLayout fontPanel,
            @NonNull LinearLayout fontPickerLayout,
            @NonNull TextView fontSizeText,
            @NonNull ImageView frameImage,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView frontIcon,
            @NonNull LinearLayout glowLayout,
            @NonNull LinearLayout gradientLayout,
            @NonNull ImageView gridIcon,
            @NonNull ImageView gridImage,
            @NonNull ImageView groupIcon,
            @NonNull ImageView hasChangedIcon,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageView highlightIcon,
            @NonNull LinearLayout historyLayout,
            @NonNull ImageView hueIcon,
            @NonNull LinearLayout includeFirst,
            @NonNull ImageView italicIcon,
            @NonNull TextView labelText03,
            @NonNull TextView labelText04,
            @NonNull TextView labelText05,
            @NonNull TextView labelText06,
            @NonNull TextView labelText07,
            @NonNull TextView labelText08,
            @NonNull TextView labelText09,
            @NonNull TextView labelText10,
            @NonNull TextView labelText11,
            @NonNull TextView labelText12,
            @NonNull TextView labelText14,
            @NonNull TextView labelText15,
            @NonNull TextView labelText16,
            @NonNull TextView labelText17,
            @NonNull TextView labelText18,
            @NonNull TextView labelText19,
            @NonNull TextView labelText20,
            @NonNull TextView labelText21,
            @NonNull TextView labelText22,
            @NonNull TextView labelText23,
            @NonNull TextView labelText24,
            @NonNull TextView labelText25,
            @NonNull TextView labelText26,
            @NonNull TextView labelText27,
            @NonNull TextView labelText28,
            @NonNull LinearLayout layerLayout,
            @NonNull Button layersButton,
            @NonNull LinearLayout layersLayout,
            @NonNull LinearLayout layersPanel,
            @NonNull SeekBar letterSpacingSeekBar,
            @NonNull LinearLayout lineSpacingLayout,
            @NonNull SeekBar lineSpacingSeekBar,
            @NonNull ImageView lineStrokeIcon,
            @NonNull LottieAnimationView loadingAnimationView,
            @NonNull LinearLayout loadingLayout,
            @NonNull LinearLayout loadingOverlay,
            @NonNull ProgressBar loadingProgress,
            @NonNull LinearLayout loadingView,
            @NonNull ImageView lockAllIcon,
            @NonNull ImageView lockIcon,
            @NonNull LinearLayout mainLayout,
            @NonNull LinearLayout mainSectionLayout,
            @NonNull ImageView mirrorIcon,
            @NonNull LinearLayout opacityLayout,
            @NonNull LinearLayout opacityPanel,
            @NonNull SeekBar opacitySeekBar,
            @NonNull LinearLayout optionsLayout,
            @NonNull LinearLayout orderLayout,
            @NonNull SeekBar overlayBlurSeekBar,
            @NonNull SeekBar overlayOpacitySeekBar,
            @NonNull LinearLayout overlayPanel,
            @NonNull ImageView patternIcon,
            @NonNull FrameLayout posterContainer,
            @NonNull ImageView posterImage,
            @NonNull RelativeLayout posterLayout,
            @NonNull ImageView previewIcon,
            @NonNull ImageView previewImage,
            @NonNull LinearLayout primaryPanel,
            @NonNull LinearLayout progressLayout,
            @NonNull LinearLayout rotateLayout,
            @NonNull ImageView rulerIcon,
            @NonNull ImageView saturationIcon,
            @NonNull Button saveButton,
            @NonNull LinearLayout secondOptionsPage,
            @NonNull LinearLayout secondaryPanel,
            @NonNull LinearLayout sectionLayout01,
            @NonNull LinearLayout sectionLayout02,
            @NonNull LinearLayout sectionLayout03,
            @NonNull LinearLayout sectionLayout04,
            @NonNull LinearLayout sectionLayout05,
            @NonNull LinearLayout sectionLayout06,
            @NonNull LinearLayout sectionLayout07,
            @NonNull LinearLayout sectionLayout08,
            @NonNull LinearLayout sectionLayout12,
            @NonNull LinearLayout sectionLayout13,
            @NonNull LinearLayout sectionLayout14,
            @NonNull LinearLayout sectionLayout16,
            @NonNull LinearLayout sectionLayout18,
            @NonNull LinearLayout sectionLayout19,
            @NonNull LinearLayout sectionLayout20,
            @NonNull LinearLayout sectionLayout21,
            @NonNull LinearLayout sectionLayout22,
            @NonNull LinearLayout sectionLayout23,
            @NonNull LinearLayout sectionLayout24,
            @NonNull LinearLayout sectionLayout27,
            @NonNull LinearLayout sectionLayout28,
            @NonNull LinearLayout sectionLayout29,
            @NonNull LinearLayout sectionLayout30,
            @NonNull LinearLayout sectionLayout31,
            @NonNull LinearLayout sectionLayout34,
            @NonNull LinearLayout sectionLayout35,
            @NonNull LinearLayout sectionLayout36,
            @NonNull LinearLayout sectionLayout37,
            @NonNull LinearLayout sectionLayout38,
            @NonNull LinearLayout sectionLayout39,
            @NonNull LinearLayout sectionLayout40,
            @NonNull LinearLayout sectionLayout41,
            @NonNull LinearLayout sectionLayout42,
            @NonNull LinearLayout sectionLayout43,
            @NonNull RecyclerView sectionList2,
            @NonNull LinearLayout sectionRootLayout,
            @NonNull RelativeLayout sectionRootLayout10,
            @NonNull LinearLayout sectionRootLayout2,
            @NonNull LinearLayout sectionRootLayout3,
            @NonNull LinearLayout sectionRootLayout5,
            @NonNull LinearLayout sectionRootLayout6,
            @NonNull LinearLayout sectionRootLayout7,
            @NonNull LinearLayout sectionRootLayout8,
            @NonNull LinearLayout sectionRootLayout9,
            @NonNull SeekBar seekBar01,
            @NonNull SeekBar seekBar02,
            @NonNull SeekBar seekBar03,
            @NonNull SeekBar seekBar04,
            @NonNull SeekBar seekBar05,
            @NonNull SeekBar seekBar06,
            @NonNull SeekBar seekBar07,
            @NonNull SeekBar seekBar08,
            @NonNull SeekBar seekBar09,
            @NonNull SeekBar seekBar10,
            @NonNull SeekBar seekBar11,
            @NonNull ImageView shadowIcon,
            @NonNull LinearLayout shadowLayout,
            @NonNull SeekBar shadowOpacitySeekBar,
            @NonNull LinearLayout shadowPanel,
            @NonNull LinearLayout shadowPanelLayout,
            @NonNull LinearLayout shapeLayout,
            @NonNull ImageView sharpenIcon,
            @NonNull LinearLayout sizePanelLayout,
            @NonNull ImageView snapIcon,
            @NonNull LinearLayout spacingLayout,
            @NonNull LinearLayout spacingPanelLayout,
            @NonNull LinearLayout stickerLayout,
            @NonNull ImageView strikeIcon,
            @NonNull LinearLayout strokePanelLayout,
            @NonNull SeekBar strokeWidthSeekBar,
            @NonNull AppCompatImageView styleIcon,
            @NonNull LinearLayout stylePanel,
            @NonNull ImageView temperatureIcon,
            @NonNull LinearLayout templateLayout,
            @NonNull SeekBar textAlphaSeekBar,
            @NonNull SeekBar textBgAlphaSeekBar,
            @NonNull Button textEditButton,
            @NonNull LinearLayout textEditPanel,
            @NonNull LinearLayout textLayout,
            @NonNull LinearLayout textOptionsBar,
            @NonNull LinearLayout textOptionsPanel,
            @NonNull SeekBar textShadowSeekBar,
            @NonNull SeekBar textSizeSeekBar,
            @NonNull TextView textSizeValue,
            @NonNull LinearLayout textToolbar,
            @NonNull LinearLayout textToolbarPanel,
            @NonNull LinearLayout textToolsLayout,
            @NonNull ImageView textureIcon,
            @NonNull LinearLayout themeFontPanel,
            @NonNull ImageView tintIcon,
            @NonNull LinearLayout toolbarLayout,
            @NonNull HorizontalScrollView toolsScrollView,
            @NonNull LinearLayout transformLayout,
            @NonNull ImageView underlineIcon,
            @NonNull ImageView undoButton,
            @NonNull ImageView ungroupIcon,
            @NonNull ImageView unlockIcon,
            @NonNull TextView valueText01,
            @NonNull TextView valueText02,
            @NonNull TextView valueText03,
            @NonNull TextView valueText04,
            @NonNull TextView valueText05,
            @NonNull TextView valueText06,
            @NonNull TextView valueText07,
            @NonNull TextView valueText08,
            @NonNull TextView valueText09,
            @NonNull TextView valueText10,
            @NonNull TextView valueText11,
            @NonNull TextView valueText12,
            @NonNull ImageView zoomInIcon,
            @NonNull ImageView zoomOutIcon,
            @NonNull HorizontalScrollView zoomScrollView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.adContainer = adContainer;
        // adLayout and bannerInclude receive the ShimmerBinding objects that bind built, not the
        // included views themselves.
        this.adLayout = adLayout;
        this.adjustmentPanel = adjustmentPanel;
        this.alignBottomIcon = alignBottomIcon;
        this.alignCenterIcon = alignCenterIcon;
        this.alignLeftBackdrop = alignLeftBackdrop;
        this.alignLeftCard = alignLeftCard;
        this.alignLeftIcon = alignLeftIcon;
        this.alignMiddleIcon = alignMiddleIcon;
        this.alignRightIcon = alignRightIcon;
        this.alignmentLayout = alignmentLayout;
        this.alignmentPanelLayout = alignmentPanelLayout;
        this.backIcon = backIcon;
        this.backgroundImage = backgroundImage;
        this.backgroundOpacitySeekBar = backgroundOpacitySeekBar;
        this.backgroundPanel = backgroundPanel;
        this.backgroundToolsPanel = backgroundToolsPanel;
        this.bannerInclude = bannerInclude;
        this.bgColorIcon = bgColorIcon;
        this.blurSeekBar = blurSeekBar;
        this.boldIcon = boldIcon;
        this.borderLayout = borderLayout;
        this.canvasBackground = canvasBackground;
        this.capsIcon = capsIcon;
        this.cardLayout = cardLayout;
        this.closeIcon = closeIcon;
        this.colorLayout = colorLayout;
        this.colorPanel = colorPanel;
        this.colorPickerLayout = colorPickerLayout;
        this.contentLayout = contentLayout;
        this.cropAspectIcon = cropAspectIcon;
        this.cropFrame = cropFrame;
        this.cropIcon = cropIcon;
        this.dashStrokeIcon = dashStrokeIcon;
        this.deleteIcon = deleteIcon;
        this.dirtyIcon = dirtyIcon;
        this.distributeIcon = distributeIcon;
        this.dividerFour = dividerFour;
        this.dividerThree = dividerThree;
        this.dotStrokeIcon = dotStrokeIcon;
        this.duplicateIcon = duplicateIcon;
        this.editPanel = editPanel;
        this.editorRoot = editorRoot;
        this.effectLayout = effectLayout;
        this.elementsPanel = elementsPanel;
        this.emojiLayout = emojiLayout;
        this.filterLayout = filterLayout;
        this.firstOptionsPage = firstOptionsPage;
        this.fitIcon = fitIcon;
        this.flipLayout = flipLayout;
        this.fontLayout = fontLayout;
        this.fontPanel = fontPanel;
        this.fontPickerLayout = fontPickerLayout;
        this.fontSizeText = fontSizeText;
        this.frameImage = frameImage;
        this.frameLayout = frameLayout;
        this.frontIcon = frontIcon;
        this.glowLayout = glowLayout;
        this.gradientLayout = gradientLayout;
        this.gridIcon = gridIcon;
        this.gridImage = gridImage;
        this.groupIcon = groupIcon;
        this.hasChangedIcon = hasChangedIcon;
        this.headerLayout = headerLayout;
        this.highlightIcon = highlightIcon;
        this.historyLayout = historyLayout;
        this.hueIcon = hueIcon;
        this.includeFirst = includeFirst;
        this.italicIcon = italicIcon;
        this.labelText03 = labelText03;
        this.labelText04 = labelText04;
        this.labelText05 = labelText05;
        this.labelText06 = labelText06;
        this.labelText07 = labelText07;
        this.labelText08 = labelText08;
        this.labelText09 = labelText09;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
        this.labelText12 = labelText12;
        this.labelText14 = labelText14;
        this.labelText15 = labelText15;
        this.labelText16 = labelText16;
        this.labelText17 = labelText17;
        this.labelText18 = labelText18;
        this.labelText19 = labelText19;
        this.labelText20 = labelText20;
        this.labelText21 = labelText21;
        this.labelText22 = labelText22;
        this.labelText23 = labelText23;
        this.labelText24 = labelText24;
        this.labelText25 = labelText25;
        this.labelText26 = labelText26;
        this.labelText27 = labelText27;
        this.labelText28 = labelText28;
        this.layerLayout = layerLayout;
        this.layersButton = layersButton;
        this.layersLayout = layersLayout;
        this.layersPanel = layersPanel;
        this.letterSpacingSeekBar = letterSpacingSeekBar;
        this.lineSpacingLayout = lineSpacingLayout;
        this.lineSpacingSeekBar = lineSpacingSeekBar;
        this.lineStrokeIcon = lineStrokeIcon;
        this.loadingAnimationView = loadingAnimationView;
        this.loadingLayout = loadingLayout;
        this.loadingOverlay = loadingOverlay;
        this.loadingProgress = loadingProgress;
        this.loadingView = loadingView;
        this.lockAllIcon = lockAllIcon;
        this.lockIcon = lockIcon;
        this.mainLayout = mainLayout;
        this.mainSectionLayout = mainSectionLayout;
        this.mirrorIcon = mirrorIcon;
        this.opacityLayout = opacityLayout;
        this.opacityPanel = opacityPanel;
        this.opacitySeekBar = opacitySeekBar;
        this.optionsLayout = optionsLayout;
        this.orderLayout = orderLayout;
        this.overlayBlurSeekBar = overlayBlurSeekBar;
        this.overlayOpacitySeekBar = overlayOpacitySeekBar;
        this.overlayPanel = overlayPanel;
        this.patternIcon = patternIcon;
        this.posterContainer = posterContainer;
        this.posterImage = posterImage;
        this.posterLayout = posterLayout;
        this.previewIcon = previewIcon;
        this.previewImage = previewImage;
        this.primaryPanel = primaryPanel;
        this.progressLayout = progressLayout;
        this.rotateLayout = rotateLayout;
        this.rulerIcon = rulerIcon;
        this.saturationIcon = saturationIcon;
        this.saveButton = saveButton;
        this.secondOptionsPage = secondOptionsPage;
        this.secondaryPanel = secondaryPanel;
        this.sectionLayout01 = sectionLayout01;
        this.sectionLayout02 = sectionLayout02;
        this.sectionLayout03 = sectionLayout03;
        this.sectionLayout04 = sectionLayout04;
        this.sectionLayout05 = sectionLayout05;
        this.sectionLayout06 = sectionLayout06;
        this.sectionLayout07 = sectionLayout07;
        this.sectionLayout08 = sectionLayout08;
        this.sectionLayout12 = sectionLayout12;
        this.sectionLayout13 = sectionLayout13;
        this.sectionLayout14 = sectionLayout14;
        this.sectionLayout16 = sectionLayout16;
        this.sectionLayout18 = sectionLayout18;
        this.sectionLayout19 = sectionLayout19;
        this.sectionLayout20 = sectionLayout20;
        this.sectionLayout21 = sectionLayout21;
        this.sectionLayout22 = sectionLayout22;
        this.sectionLayout23 = sectionLayout23;
        this.sectionLayout24 = sectionLayout24;
        this.sectionLayout27 = sectionLayout27;
        this.sectionLayout28 = sectionLayout28;
        this.sectionLayout29 = sectionLayout29;
        this.sectionLayout30 = sectionLayout30;
        this.sectionLayout31 = sectionLayout31;
        this.sectionLayout34 = sectionLayout34;
        this.sectionLayout35 = sectionLayout35;
        this.sectionLayout36 = sectionLayout36;
        this.sectionLayout37 = sectionLayout37;
        this.sectionLayout38 = sectionLayout38;
        this.sectionLayout39 = sectionLayout39;
        this.sectionLayout40 = sectionLayout40;
        this.sectionLayout41 = sectionLayout41;
        this.sectionLayout42 = sectionLayout42;
        this.sectionLayout43 = sectionLayout43;
        this.sectionList2 = sectionList2;
        this.sectionRootLayout = sectionRootLayout;
        this.sectionRootLayout10 = sectionRootLayout10;
        this.sectionRootLayout2 = sectionRootLayout2;
        this.sectionRootLayout3 = sectionRootLayout3;
        this.sectionRootLayout5 = sectionRootLayout5;
        this.sectionRootLayout6 = sectionRootLayout6;
        this.sectionRootLayout7 = sectionRootLayout7;
        this.sectionRootLayout8 = sectionRootLayout8;
        this.sectionRootLayout9 = sectionRootLayout9;
        this.seekBar01 = seekBar01;
        this.seekBar02 = seekBar02;
        this.seekBar03 = seekBar03;
        this.seekBar04 = seekBar04;
        this.seekBar05 = seekBar05;
        this.seekBar06 = seekBar06;
        this.seekBar07 = seekBar07;
        this.seekBar08 = seekBar08;
        this.seekBar09 = seekBar09;
        this.seekBar10 = seekBar10;
        this.seekBar11 = seekBar11;
        this.shadowIcon = shadowIcon;
        this.shadowLayout = shadowLayout;
        this.shadowOpacitySeekBar = shadowOpacitySeekBar;
        this.shadowPanel = shadowPanel;
        this.shadowPanelLayout = shadowPanelLayout;
        this.shapeLayout = shapeLayout;
        this.sharpenIcon = sharpenIcon;
        this.sizePanelLayout = sizePanelLayout;
        this.snapIcon = snapIcon;
        this.spacingLayout = spacingLayout;
        this.spacingPanelLayout = spacingPanelLayout;
        this.stickerLayout = stickerLayout;
        this.strikeIcon = strikeIcon;
        this.strokePanelLayout = strokePanelLayout;
        this.strokeWidthSeekBar = strokeWidthSeekBar;
        this.styleIcon = styleIcon;
        this.stylePanel = stylePanel;
        this.temperatureIcon = temperatureIcon;
        this.templateLayout = templateLayout;
        this.textAlphaSeekBar = textAlphaSeekBar;
        this.textBgAlphaSeekBar = textBgAlphaSeekBar;
        this.textEditButton = textEditButton;
        this.textEditPanel = textEditPanel;
        this.textLayout = textLayout;
        this.textOptionsBar = textOptionsBar;
        this.textOptionsPanel = textOptionsPanel;
        this.textShadowSeekBar = textShadowSeekBar;
        this.textSizeSeekBar = textSizeSeekBar;
        this.textSizeValue = textSizeValue;
        this.textToolbar = textToolbar;
        this.textToolbarPanel = textToolbarPanel;
        this.textToolsLayout = textToolsLayout;
        this.textureIcon = textureIcon;
        this.themeFontPanel = themeFontPanel;
        this.tintIcon = tintIcon;
        this.toolbarLayout = toolbarLayout;
        this.toolsScrollView = toolsScrollView;
        this.transformLayout = transformLayout;
        this.underlineIcon = underlineIcon;
        this.undoButton = undoButton;
        this.ungroupIcon = ungroupIcon;
        this.unlockIcon = unlockIcon;
        this.valueText01 = valueText01;
        this.valueText02 = valueText02;
        this.valueText03 = valueText03;
        this.valueText04 = valueText04;
        this.valueText05 = valueText05;
        this.valueText06 = valueText06;
        this.valueText07 = valueText07;
        this.valueText08 = valueText08;
        this.valueText09 = valueText09;
        this.valueText10 = valueText10;
        this.valueText11 = valueText11;
        this.valueText12 = valueText12;
        this.zoomInIcon = zoomInIcon;
        this.zoomOutIcon = zoomOutIcon;
        this.zoomScrollView = zoomScrollView;
    }

    /**
     * Returns the root stored at bind time; every call returns the same object.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the layout with no parent, so the layout params of the root in the XML are dropped.
     * The three-argument form with a parent keeps them.
     */
    @NonNull
    public static EditorPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent is used only to create matching layout
        // params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.editor_panel, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind either returns a full binding or throws. When it throws, the inflated root has
        // already been added to the parent and stays there.
        return bind(root);
    }

    /**
     * Can also be called on a root inflated elsewhere. The root must be a RelativeLayout and every
     * required id must appear below it. Otherwise bind throws NullPointerException naming the
     * first missing id, or ClassCastException when a view has the wrong class.
     */
    @NonNull
    public static EditorPanelBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the id that failed.
        int id;
        // A labelled block. Any failed lookup breaks to the code after the block, which is the
        // single throw site; only the return inside the block avoids the throw.
        missingId: {
            // Lookups run in a fixed order. Example: if only cropIcon is missing, every lookup
            // before it succeeds, id is R.id.cropIcon at the break, and the message ends in
            // id/cropIcon; the lookups after it are never tried.
            id = R.id.actionButton;
            // findChildViewById is generic, so this assignment casts the found view to Button. A
            // view of another class under this id throws ClassCastException here instead of giving
            // null.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.adContainer;
            LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.adLayout;
            // Taken as a plain View because the included layout is wrapped next rather than
            // stored.
            View adLayout = ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }
            // Any exception from ShimmerBinding.bind passes straight out of bind; the missing-id
            // path only covers the null checks.
            ShimmerBinding binding_adLayout = ShimmerBinding.bind(adLayout);

            // After the wrap, the lookups carry on with plain views in declaration order.
            id = R.id.adjustmentPanel;
            LinearLayout adjustmentPanel = ViewBindings.findChildViewById(rootView, id);
            if (adjustmentPanel == null) {
                break missingId;
            }

            id = R.id.alignBottomIcon;
            ImageView alignBottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (alignBottomIcon == null) {
                break missingId;
            }

            // The id read for a field can differ from the field's name. Callers reach the view
            // through the field, so renaming an id in the layout means changing the R.id reference
            // here, not the field.
            id = R.id.N2;
            ImageView alignCenterIcon = ViewBindings.findChildViewById(rootView, id);
            if (alignCenterIcon == null) {
                break missingId;
            }

            // Typed View, so no cast can fail for this id; only its absence can.
            id = R.id.alignLeftBackdrop;
            View alignLeftBackdrop = ViewBindings.findChildViewById(rootView, id);
            if (alignLeftBackdrop == null) {
                break missingId;
            }

            id = R.id.alignLeftCard;
            LinearLayout alignLeftCard = ViewBindings.findChildViewById(rootView, id);
            if (alignLeftCard == null) {
                break missingId;
            }

            id = R.id.M2;
            ImageView alignLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (alignLeftIcon == null) {
                break missingId;
            }

            id = R.id.alignMiddleIcon;
            ImageView alignMiddleIcon = ViewBindings.findChildViewById(rootView, id);
            if (alignMiddleIcon == null) {
                break missingId;
            }

            id = R.id.O2;
            ImageView alignRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (alignRightIcon == null) {
                break missingId;
            }

            id = R.id.alignmentLayout;
            LinearLayout alignmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (alignmentLayout == null) {
                break missingId;
            }

            id = R.id.J5;
            LinearLayout alignmentPanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (alignmentPanelLayout == null) {
                break missingId;
            }

            id = R.id.V0;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.backgroundImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.Pa;
            SeekBar backgroundOpacitySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (backgroundOpacitySeekBar == null) {
                break missingId;
            }

            id = R.id.backgroundPanel;
            LinearLayout backgroundPanel = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPanel == null) {
                break missingId;
            }

            id = R.id.backgroundToolsPanel;
            LinearLayout backgroundToolsPanel = ViewBindings.findChildViewById(rootView, id);
            if (backgroundToolsPanel == null) {
                break missingId;
            }

            // Handled like adLayout: a null check on the raw view, then a wrap.
            id = R.id.bannerInclude;
            View bannerInclude = ViewBindings.findChildViewById(rootView, id);
            if (bannerInclude == null) {
                break missingId;
            }
            ShimmerBinding binding_bannerInclude = ShimmerBinding.bind(bannerInclude);

            id = R.id.y0;
            ImageView bgColorIcon = ViewBindings.findChildViewById(rootView, id);
            if (bgColorIcon == null) {
                break missingId;
            }

            id = R.id.Za;
            SeekBar blurSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (blurSeekBar == null) {
                break missingId;
            }

            id = R.id.boldIcon;
            ImageView boldIcon = ViewBindings.findChildViewById(rootView, id);
            if (boldIcon == null) {
                break missingId;
            }

            id = R.id.borderLayout;
            LinearLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
            if (borderLayout == null) {
                break missingId;
            }

            // Needs only an id match, since canvasBackground is typed View.
            id = R.id.canvasBackground;
            View canvasBackground = ViewBindings.findChildViewById(rootView, id);
            if (canvasBackground == null) {
                break missingId;
            }


            // A view with this id that is not an AppCompatImageView fails the cast here.
            id = R.id.l2;
            AppCompatImageView capsIcon = ViewBindings.findChildViewById(rootView, id);
            if (capsIcon == null) {
                break missingId;
            }

            id = R.id.i;
            LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.colorLayout;
            LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }

            id = R.id.colorPanel;
            LinearLayout colorPanel = ViewBindings.findChildViewById(rootView, id);
            if (colorPanel == null) {
                break missingId;
            }

            id = R.id.colorPickerLayout;
            LinearLayout colorPickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.K6;
            ImageView cropAspectIcon = ViewBindings.findChildViewById(rootView, id);
            if (cropAspectIcon == null) {
                break missingId;
            }

            // Must be a FrameLayout or a subclass of it.
            id = R.id.cropFrame;
            FrameLayout cropFrame = ViewBindings.findChildViewById(rootView, id);
            if (cropFrame == null) {
                break missingId;
            }

            id = R.id.cropIcon;
            ImageView cropIcon = ViewBindings.findChildViewById(rootView, id);
            if (cropIcon == null) {
                break missingId;
            }

            id = R.id.dashStrokeIcon;
            ImageView dashStrokeIcon = ViewBindings.findChildViewById(rootView, id);
            if (dashStrokeIcon == null) {
                break missingId;
            }

            id = R.id.n4;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.U;
            ImageView dirtyIcon = ViewBindings.findChildViewById(rootView, id);
            if (dirtyIcon == null) {
                break missingId;
            }

            id = R.id.distributeIcon;
            ImageView distributeIcon = ViewBindings.findChildViewById(rootView, id);
            if (distributeIcon == null) {
                break missingId;
            }

            id = R.id.dividerFour;
            View dividerFour = ViewBindings.findChildViewById(rootView, id);
            if (dividerFour == null) {
                break missingId;
            }

            id = R.id.dividerThree;
            View dividerThree = ViewBindings.findChildViewById(rootView, id);
            if (dividerThree == null) {
                break missingId;
            }

            id = R.id.dotStrokeIcon;
            ImageView dotStrokeIcon = ViewBindings.findChildViewById(rootView, id);
            if (dotStrokeIcon == null) {
                break missingId;
            }

            id = R.id.R5;
            ImageView duplicateIcon = ViewBindings.findChildViewById(rootView, id);
            if (duplicateIcon == null) {
                break missingId;
            }

            id = R.id.editPanel;
            LinearLayout editPanel = ViewBindings.findChildViewById(rootView, id);
            if (editPanel == null) {
                break missingId;
            }

            // Found among the root's descendants, so it is a different view from rootView even
            // though both are RelativeLayout.
            id = R.id.editorRoot;
            RelativeLayout editorRoot = ViewBindings.findChildViewById(rootView, id);
            if (editorRoot == null) {
                break missingId;
            }

            id = R.id.effectLayout;
            LinearLayout effectLayout = ViewBindings.findChildViewById(rootView, id);
            if (effectLayout == null) {
                break missingId;
            }

            id = R.id.elementsPanel;
            LinearLayout elementsPanel = ViewBindings.findChildViewById(rootView, id);
            if (elementsPanel == null) {
                break missingId;
            }

            id = R.id.j;
            LinearLayout emojiLayout = ViewBindings.findChildViewById(rootView, id);
            if (emojiLayout == null) {
                break missingId;
            }

            id = R.id.filterLayout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.firstOptionsPage;
            LinearLayout firstOptionsPage = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionsPage == null) {
                break missingId;
            }

            id = R.id.fitIcon;
            ImageView fitIcon = ViewBindings.findChildViewById(rootView, id);
            if (fitIcon == null) {
                break missingId;
            }

            id = R.id.flipLayout;
            LinearLayout flipLayout = ViewBindings.findChildViewById(rootView, id);
            if (flipLayout == null) {
                break missingId;
            }

            id = R.id.fontLayout;
            LinearLayout fontLayout = ViewBindings.findChildViewById(rootView, id);
            if (fontLayout == null) {
                break missingId;
            }

            id = R.id.fontPanel;
            LinearLayout fontPanel = ViewBindings.findChildViewById(rootView, id);
            if (fontPanel == null) {
                break missingId;
            }

            id = R.id.fontPickerLayout;
            LinearLayout fontPickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (fontPickerLayout == null) {
                break missingId;
            }

            // A TextView field, so Button, EditText and other TextView subclasses also pass this
            // cast.
            id = R.id.o5;
            TextView fontSizeText = ViewBindings.findChildViewById(rootView, id);
            if (fontSizeText == null) {
                break missingId;
            }

            id = R.id.frameImage;
            ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.S0;
            ImageView frontIcon = ViewBindings.findChildViewById(rootView, id);
            if (frontIcon == null) {
                break missingId;
            }

            id = R.id.glowLayout;
            LinearLayout glowLayout = ViewBindings.findChildViewById(rootView, id);
            if (glowLayout == null) {
                break missingId;
            }

            id = R.id.gradientLayout;
            LinearLayout gradientLayout = ViewBindings.findChildViewById(rootView, id);
            if (gradientLayout == null) {
                break missingId;
            }

            id = R.id.gridIcon;
            ImageView gridIcon = ViewBindings.findChildViewById(rootView, id);
            if (gridIcon == null) {
                break missingId;
            }

            id = R.id.gridImage;
            ImageView gridImage = ViewBindings.findChildViewById(rootView, id);
            if (gridImage == null) {
                break missingId;
            }

            id = R.id.groupIcon;
            ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
            if (groupIcon == null) {
                break missingId;
            }

            id = R.id.B;
            ImageView hasChangedIcon = ViewBindings.findChildViewById(rootView, id);
            if (hasChangedIcon == null) {
                break missingId;
            }

            id = R.id.J6;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.O2;
            ImageView highlightIcon = ViewBindings.findChildViewById(rootView, id);
            if (highlightIcon == null) {
                break missingId;
            }

            id = R.id.historyLayout;
            LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.U;
            ImageView hueIcon = ViewBindings.findChildViewById(rootView, id);
            if (hueIcon == null) {
                break missingId;
            }

            id = R.id.includeFirst;
            LinearLayout includeFirst = ViewBindings.findChildViewById(rootView, id);
            if (includeFirst == null) {
                break missingId;
            }

            id = R.id.italicIcon;
            ImageView italicIcon = ViewBindings.findChildViewById(rootView, id);
            if (italicIcon == null) {
                break missingId;
            }

            // The labels from labelText03 onward are looked up in number order, so when several
            // are missing the lowest-numbered one is reported.
            id = R.id.xd;
            TextView labelText03 = ViewBindings.findChildViewById(rootView, id);
            if (labelText03 == null) {
                break missingId;
            }

            id = R.id.yd;
            TextView labelText04 = ViewBindings.findChildViewById(rootView, id);
            if (labelText04 == null) {
                break missingId;
            }

            id = R.id.zd;
            TextView labelText05 = ViewBindings.findChildViewById(rootView, id);
            if (labelText05 == null) {
                break missingId;
            }

            id = R.id.Fd;
            TextView labelText06 = ViewBindings.findChildViewById(rootView, id);
            if (labelText06 == null) {
                break missingId;
            }

            id = R.id.Gd;
            TextView labelText07 = ViewBindings.findChildViewById(rootView, id);
            if (labelText07 == null) {
                break missingId;
            }

            id = R.id.labelText08;
            TextView labelText08 = ViewBindings.findChildViewById(rootView, id);
            if (labelText08 == null) {
                break missingId;
            }

            id = R.id.labelText09;
            TextView labelText09 = ViewBindings.findChildViewById(rootView, id);
            if (labelText09 == null) {
                break missingId;
            }

            id = R.id.Qd;
            TextView labelText10 = ViewBindings.findChildViewById(rootView, id);
            if (labelText10 == null) {
                break missingId;
            }

            id = R.id.Rd;
            TextView labelText11 = ViewBindings.findChildViewById(rootView, id);
            if (labelText11 == null) {
                break missingId;
            }

            id = R.id.labelText12;
            TextView labelText12 = ViewBindings.findChildViewById(rootView, id);
            if (labelText12 == null) {
                break missingId;
            }

            id = R.id.Qe;
            TextView labelText14 = ViewBindings.findChildViewById(rootView, id);
            if (labelText14 == null) {
                break missingId;
            }

            id = R.id.Re;
            TextView labelText15 = ViewBindings.findChildViewById(rootView, id);
            if (labelText15 == null) {
                break missingId;
            }

            id = R.id.Se;
            TextView labelText16 = ViewBindings.findChildViewById(rootView, id);
            if (labelText16 == null) {
                break missingId;
            }

            id = R.id.Te;
            TextView labelText17 = ViewBindings.findChildViewById(rootView, id);
            if (labelText17 == null) {
                break missingId;
            }

            id = R.id.Ve;
            TextView labelText18 = ViewBindings.findChildViewById(rootView, id);
            if (labelText18 == null) {
                break missingId;
            }

            id = R.id.We;
            TextView labelText19 = ViewBindings.findChildViewById(rootView, id);
            if (labelText19 == null) {
                break missingId;
            }

            id = R.id.Ze;
            TextView labelText20 = ViewBindings.findChildViewById(rootView, id);
            if (labelText20 == null) {
                break missingId;
            }

            id = R.id.af;
            TextView labelText21 = ViewBindings.findChildViewById(rootView, id);
            if (labelText21 == null) {
                break missingId;
            }

            id = R.id.bf;
            TextView labelText22 = ViewBindings.findChildViewById(rootView, id);
            if (labelText22 == null) {
                break missingId;
            }

            id = R.id.cf;
            TextView labelText23 = ViewBindings.findChildViewById(rootView, id);
            if (labelText23 == null) {
                break missingId;
            }

            id = R.id.df;
            TextView labelText24 = ViewBindings.findChildViewById(rootView, id);
            if (labelText24 == null) {
                break missingId;
            }

            id = R.id.jf;
            TextView labelText25 = ViewBindings.findChildViewById(rootView, id);
            if (labelText25 == null) {
                break missingId;
            }

            id = R.id.kf;
            TextView labelText26 = ViewBindings.findChildViewById(rootView, id);
            if (labelText26 == null) {
                break missingId;
            }

            id = R.id.lf;
            TextView labelText27 = ViewBindings.findChildViewById(rootView, id);
            if (labelText27 == null) {
                break missingId;
            }

            id = R.id.labelText28;
            TextView labelText28 = ViewBindings.findChildViewById(rootView, id);
            if (labelText28 == null) {
                break missingId;
            }

            id = R.id.layerLayout;
            LinearLayout layerLayout = ViewBindings.findChildViewById(rootView, id);
            if (layerLayout == null) {
                break missingId;
            }

            // Cast to Button: Button subclasses pass, but a TextView that is not a Button fails.
            id = R.id.layersButton;
            Button layersButton = ViewBindings.findChildViewById(rootView, id);
            if (layersButton == null) {
                break missingId;
            }

            id = R.id.I0;
            LinearLayout layersLayout = ViewBindings.findChildViewById(rootView, id);
            if (layersLayout == null) {
                break missingId;
            }

            id = R.id.layersPanel;
            LinearLayout layersPanel = ViewBindings.findChildViewById(rootView, id);
            if (layersPanel == null) {
                break missingId;
            }

            id = R.id.Ua;
            SeekBar letterSpacingSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (letterSpacingSeekBar == null) {
                break missingId;
            }

            id = R.id.lineSpacingLayout;
            LinearLayout lineSpacingLayout = ViewBindings.findChildViewById(rootView, id);
            if (lineSpacingLayout == null) {
                break missingId;
            }

            id = R.id.Va;
            SeekBar lineSpacingSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (lineSpacingSeekBar == null) {
                break missingId;
            }

            id = R.id.lineStrokeIcon;
            ImageView lineStrokeIcon = ViewBindings.findChildViewById(rootView, id);
            if (lineStrokeIcon == null) {
                break missingId;
            }

            // A LottieAnimationView from the Lottie library; bind only finds it.
            id = R.id.loadingAnimationView;
            LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimationView == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // loadingLayout, loadingOverlay and loadingView are three LinearLayout lookups in a
            // row. bind sets the visibility of none of them.
            id = R.id.loadingOverlay;
            LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            id = R.id.loadingProgress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.lockAllIcon;
            ImageView lockAllIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockAllIcon == null) {
                break missingId;
            }

            id = R.id.lockIcon;
            ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.mainSectionLayout;
            LinearLayout mainSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainSectionLayout == null) {
                break missingId;
            }

            id = R.id.mirrorIcon;
            ImageView mirrorIcon = ViewBindings.findChildViewById(rootView, id);
            if (mirrorIcon == null) {
                break missingId;
            }

            id = R.id.opacityLayout;
            LinearLayout opacityLayout = ViewBindings.findChildViewById(rootView, id);
            if (opacityLayout == null) {
                break missingId;
            }

            id = R.id.opacityPanel;
            LinearLayout opacityPanel = ViewBindings.findChildViewById(rootView, id);
            if (opacityPanel == null) {
                break missingId;
            }

            id = R.id.m;
            SeekBar opacitySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (opacitySeekBar == null) {
                break missingId;
            }

            id = R.id.H0;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            id = R.id.orderLayout;
            LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderLayout == null) {
                break missingId;
            }

            id = R.id.Za;
            SeekBar overlayBlurSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (overlayBlurSeekBar == null) {
                break missingId;
            }

            id = R.id.Oa;
            SeekBar overlayOpacitySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (overlayOpacitySeekBar == null) {
                break missingId;
            }

            id = R.id.overlayPanel;
            LinearLayout overlayPanel = ViewBindings.findChildViewById(rootView, id);
            if (overlayPanel == null) {
                break missingId;
            }

            id = R.id.B;
            ImageView patternIcon = ViewBindings.findChildViewById(rootView, id);
            if (patternIcon == null) {
                break missingId;
            }

            // The poster views follow one another in the lookup order: posterContainer,
            // posterImage, posterLayout.
            id = R.id.posterContainer;
            FrameLayout posterContainer = ViewBindings.findChildViewById(rootView, id);
            if (posterContainer == null) {
                break missingId;
            }

            id = R.id.posterImage;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.posterLayout;
            RelativeLayout posterLayout = ViewBindings.findChildViewById(rootView, id);
            if (posterLayout == null) {
                break missingId;
            }

            id = R.id.previewIcon;
            ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon == null) {
                break missingId;
            }

            id = R.id.previewImage;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.primaryPanel;
            LinearLayout primaryPanel = ViewBindings.findChildViewById(rootView, id);
            if (primaryPanel == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.rotateLayout;
            LinearLayout rotateLayout = ViewBindings.findChildViewById(rootView, id);
            if (rotateLayout == null) {
                break missingId;
            }

            id = R.id.rulerIcon;
            ImageView rulerIcon = ViewBindings.findChildViewById(rootView, id);
            if (rulerIcon == null) {
                break missingId;
            }

            id = R.id.E;
            ImageView saturationIcon = ViewBindings.findChildViewById(rootView, id);
            if (saturationIcon == null) {
                break missingId;
            }

            // Cast to Button like actionButton and layersButton.
            id = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.secondOptionsPage;
            LinearLayout secondOptionsPage = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionsPage == null) {
                break missingId;
            }

            id = R.id.secondaryPanel;
            LinearLayout secondaryPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondaryPanel == null) {
                break missingId;
            }

            // The section layouts are found in the order of their field declarations, from
            // sectionLayout01 up to sectionLayout43.
            id = R.id.sectionLayout01;
            LinearLayout sectionLayout01 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout01 == null) {
                break missingId;
            }

            id = R.id.k;
            LinearLayout sectionLayout02 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout02 == null) {
                break missingId;
            }

            id = R.id.sectionLayout03;
            LinearLayout sectionLayout03 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout03 == null) {
                break missingId;
            }

            id = R.id.sectionLayout04;
            LinearLayout sectionLayout04 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout04 == null) {
                break missingId;
            }

            id = R.id.sectionLayout05;
            LinearLayout sectionLayout05 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout05 == null) {
                break missingId;
            }

            id = R.id.K2;
            LinearLayout sectionLayout06 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout06 == null) {
                break missingId;
            }

            id = R.id.L2;
            LinearLayout sectionLayout07 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout07 == null) {
                break missingId;
            }

            id = R.id.T6;
            LinearLayout sectionLayout08 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout08 == null) {
                break missingId;
            }

            id = R.id.Z6;
            LinearLayout sectionLayout12 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout12 == null) {
                break missingId;
            }

            id = R.id.sectionLayout13;
            LinearLayout sectionLayout13 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout13 == null) {
                break missingId;
            }

            id = R.id.sectionLayout14;
            LinearLayout sectionLayout14 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout14 == null) {
                break missingId;
            }

            id = R.id.f7;
            LinearLayout sectionLayout16 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout16 == null) {
                break missingId;
            }

            id = R.id.i7;
            LinearLayout sectionLayout18 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout18 == null) {
                break missingId;
            }

            id = R.id.sectionLayout19;
            LinearLayout sectionLayout19 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout19 == null) {
                break missingId;
            }

            id = R.id.sectionLayout20;
            LinearLayout sectionLayout20 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout20 == null) {
                break missingId;
            }

            id = R.id.r7;
            LinearLayout sectionLayout21 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout21 == null) {
                break missingId;
            }

            id = R.id.sectionLayout22;
            LinearLayout sectionLayout22 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout22 == null) {
                break missingId;
            }

            id = R.id.A7;
            LinearLayout sectionLayout23 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout23 == null) {
                break missingId;
            }

            id = R.id.sectionLayout24;
            LinearLayout sectionLayout24 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout24 == null) {
                break missingId;
            }

            id = R.id.sectionLayout27;
            LinearLayout sectionLayout27 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout27 == null) {
                break missingId;
            }

            id = R.id.Q7;
            LinearLayout sectionLayout28 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout28 == null) {
                break missingId;
            }

            id = R.id.sectionLayout29;
            LinearLayout sectionLayout29 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout29 == null) {
                break missingId;
            }

            id = R.id.sectionLayout30;
            LinearLayout sectionLayout30 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout30 == null) {
                break missingId;
            }

            id = R.id.sectionLayout31;
            LinearLayout sectionLayout31 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout31 == null) {
                break missingId;
            }

            id = R.id.sectionLayout34;
            LinearLayout sectionLayout34 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout34 == null) {
                break missingId;
            }

            id = R.id.sectionLayout35;
            LinearLayout sectionLayout35 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout35 == null) {
                break missingId;
            }

            id = R.id.sectionLayout36;
            LinearLayout sectionLayout36 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout36 == null) {
                break missingId;
            }

            id = R.id.sectionLayout37;
            LinearLayout sectionLayout37 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout37 == null) {
                break missingId;
            }

            id = R.id.sectionLayout38;
            LinearLayout sectionLayout38 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout38 == null) {
                break missingId;
            }

            id = R.id.sectionLayout39;
            LinearLayout sectionLayout39 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout39 == null) {
                break missingId;
            }

            id = R.id.db;
            LinearLayout sectionLayout40 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout40 == null) {
                break missingId;
            }

            id = R.id.sectionLayout41;
            LinearLayout sectionLayout41 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout41 == null) {
                break missingId;
            }

            id = R.id.eb;
            LinearLayout sectionLayout42 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout42 == null) {
                break missingId;
            }

            id = R.id.xh;
            LinearLayout sectionLayout43 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout43 == null) {
                break missingId;
            }

            // The one list found before construction; the other RecyclerView lookups come after
            // it.
            id = R.id.sectionList2;
            RecyclerView sectionList2 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList2 == null) {
                break missingId;
            }

            // The section roots are found in declaration order: sectionRootLayout, then
            // sectionRootLayout10, then 2, 3 and 5 to 9. So with both 10 and 2 missing, 10 is the
            // one reported.
            id = R.id.sectionRootLayout;
            LinearLayout sectionRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionRootLayout == null) {
                break missingId;
            }

            // Cast to RelativeLayout while its siblings are LinearLayout, so giving this id a
            // LinearLayout in the layout fails here.
            id = R.id.sectionRootLayout10;
            RelativeLayout sectionRootLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (sectionRootLayout10 == null) {
                break missingId;
            }

            id = R.id.b1;
            LinearLayout sectionRootLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (sectionRootLayout2 == null) {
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

            id = R.id.sectionRootLayout6;
            LinearLayout sectionRootLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (sectionRootLayout6 == null) {
                break missingId;
            }

            id = R.id.sectionRootLayout7;
            LinearLayout sectionRootLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (sectionRootLayout7 == null) {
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

            // seekBar01 to seekBar11 are found in number order, so when several are missing the
            // lowest number is reported.
            id = R.id.Oa;
            SeekBar seekBar01 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar01 == null) {
                break missingId;
            }

            id = R.id.Pa;
            SeekBar seekBar02 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar02 == null) {
                break missingId;
            }

            id = R.id.Ya;
            SeekBar seekBar03 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar03 == null) {
                break missingId;
            }

            id = R.id.Sa;
            SeekBar seekBar04 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar04 == null) {
                break missingId;
            }

            id = R.id.Za;
            SeekBar seekBar05 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar05 == null) {
                break missingId;
            }

            id = R.id.Ta;
            SeekBar seekBar06 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar06 == null) {
                break missingId;
            }

            id = R.id.Ua;
            SeekBar seekBar07 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar07 == null) {
                break missingId;
            }

            id = R.id.Va;
            SeekBar seekBar08 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar08 == null) {
                break missingId;
            }

            id = R.id.Wa;
            SeekBar seekBar09 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar09 == null) {
                break missingId;
            }

            id = R.id.Xa;
            SeekBar seekBar10 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar10 == null) {
                break missingId;
            }

            id = R.id.cb;
            SeekBar seekBar11 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar11 == null) {
                break missingId;
            }

            // An ImageView lookup like the other icons; bind does not check what image the view
            // shows.
            id = R.id.E;
            ImageView shadowIcon = ViewBindings.findChildViewById(rootView, id);
            if (shadowIcon == null) {
                break missingId;
            }

            id = R.id.shadowLayout;
            LinearLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout == null) {
                break missingId;
            }

            id = R.id.Wa;
            SeekBar shadowOpacitySeekBar = ViewBindings.findChildViewById(rootView, id);
            if (shadowOpacitySeekBar == null) {
                break missingId;
            }

            id = R.id.shadowPanel;
            LinearLayout shadowPanel = ViewBindings.findChildViewById(rootView, id);
            if (shadowPanel == null) {
                break missingId;
            }

            id = R.id.shadowPanelLayout;
            LinearLayout shadowPanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (shadowPanelLayout == null) {
                break missingId;
            }

            id = R.id.shapeLayout;
            LinearLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLayout == null) {
                break missingId;
            }

            id = R.id.b5;
            ImageView sharpenIcon = ViewBindings.findChildViewById(rootView, id);
            if (sharpenIcon == null) {
                break missingId;
            }

            id = R.id.sizePanelLayout;
            LinearLayout sizePanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (sizePanelLayout == null) {
                break missingId;
            }

            id = R.id.snapIcon;
            ImageView snapIcon = ViewBindings.findChildViewById(rootView, id);
            if (snapIcon == null) {
                break missingId;
            }

            id = R.id.spacingLayout;
            LinearLayout spacingLayout = ViewBindings.findChildViewById(rootView, id);
            if (spacingLayout == null) {
                break missingId;
            }

            id = R.id.spacingPanelLayout;
            LinearLayout spacingPanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (spacingPanelLayout == null) {
                break missingId;
            }

            id = R.id.stickerLayout;
            LinearLayout stickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickerLayout == null) {
                break missingId;
            }

            id = R.id.strikeIcon;
            ImageView strikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (strikeIcon == null) {
                break missingId;
            }

            id = R.id.strokePanelLayout;
            LinearLayout strokePanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (strokePanelLayout == null) {
                break missingId;
            }

            id = R.id.Xa;
            SeekBar strokeWidthSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (strokeWidthSeekBar == null) {
                break missingId;
            }

            // The second AppCompatImageView cast, with the same rule as capsIcon.
            id = R.id.l3;
            AppCompatImageView styleIcon = ViewBindings.findChildViewById(rootView, id);
            if (styleIcon == null) {
                break missingId;
            }

            id = R.id.stylePanel;
            LinearLayout stylePanel = ViewBindings.findChildViewById(rootView, id);
            if (stylePanel == null) {
                break missingId;
            }

            id = R.id.N2;
            ImageView temperatureIcon = ViewBindings.findChildViewById(rootView, id);
            if (temperatureIcon == null) {
                break missingId;
            }

            id = R.id.templateLayout;
            LinearLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
            if (templateLayout == null) {
                break missingId;
            }

            id = R.id.cb;
            SeekBar textAlphaSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (textAlphaSeekBar == null) {
                break missingId;
            }

            id = R.id.Ya;
            SeekBar textBgAlphaSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (textBgAlphaSeekBar == null) {
                break missingId;
            }


            id = R.id.textEditButton;
            Button textEditButton = ViewBindings.findChildViewById(rootView, id);
            if (textEditButton == null) {
                break missingId;
            }

            id = R.id.textEditPanel;
            LinearLayout textEditPanel = ViewBindings.findChildViewById(rootView, id);
            if (textEditPanel == null) {
                break missingId;
            }

            id = R.id.textLayout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            id = R.id.textOptionsBar;
            LinearLayout textOptionsBar = ViewBindings.findChildViewById(rootView, id);
            if (textOptionsBar == null) {
                break missingId;
            }

            id = R.id.textOptionsPanel;
            LinearLayout textOptionsPanel = ViewBindings.findChildViewById(rootView, id);
            if (textOptionsPanel == null) {
                break missingId;
            }

            id = R.id.Sa;
            SeekBar textShadowSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (textShadowSeekBar == null) {
                break missingId;
            }

            id = R.id.Ta;
            SeekBar textSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (textSizeSeekBar == null) {
                break missingId;
            }

            id = R.id.textSizeValue;
            TextView textSizeValue = ViewBindings.findChildViewById(rootView, id);
            if (textSizeValue == null) {
                break missingId;
            }

            id = R.id.textToolbar;
            LinearLayout textToolbar = ViewBindings.findChildViewById(rootView, id);
            if (textToolbar == null) {
                break missingId;
            }

            id = R.id.textToolbarPanel;
            LinearLayout textToolbarPanel = ViewBindings.findChildViewById(rootView, id);
            if (textToolbarPanel == null) {
                break missingId;
            }

            id = R.id.textToolsLayout;
            LinearLayout textToolsLayout = ViewBindings.findChildViewById(rootView, id);
            if (textToolsLayout == null) {
                break missingId;
            }

            id = R.id.M2;
            ImageView textureIcon = ViewBindings.findChildViewById(rootView, id);
            if (textureIcon == null) {
                break missingId;
            }

            id = R.id.themeFontPanel;
            LinearLayout themeFontPanel = ViewBindings.findChildViewById(rootView, id);
            if (themeFontPanel == null) {
                break missingId;
            }

            id = R.id.y0;
            ImageView tintIcon = ViewBindings.findChildViewById(rootView, id);
            if (tintIcon == null) {
                break missingId;
            }

            id = R.id.n2;
            LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            // Cast to HorizontalScrollView, so a vertical ScrollView with this id would fail here.
            id = R.id.toolsScrollView;
            HorizontalScrollView toolsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (toolsScrollView == null) {
                break missingId;
            }

            id = R.id.g6;
            LinearLayout transformLayout = ViewBindings.findChildViewById(rootView, id);
            if (transformLayout == null) {
                break missingId;
            }

            id = R.id.underlineIcon;
            ImageView underlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (underlineIcon == null) {
                break missingId;
            }

            id = R.id.b5;
            ImageView undoButton = ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }

            id = R.id.ungroupIcon;
            ImageView ungroupIcon = ViewBindings.findChildViewById(rootView, id);
            if (ungroupIcon == null) {
                break missingId;
            }

            id = R.id.M5;
            ImageView unlockIcon = ViewBindings.findChildViewById(rootView, id);
            if (unlockIcon == null) {
                break missingId;
            }

            // The first of the numbered value texts.
            id = R.id.valueText01;
            TextView valueText01 = ViewBindings.findChildViewById(rootView, id);
            if (valueText01 == null) {
                break missingId;
            }

            id = R.id.valueText02;
            TextView valueText02 = ViewBindings.findChildViewById(rootView, id);
            if (valueText02 == null) {
                break missingId;
            }

            id = R.id.valueText03;
            TextView valueText03 = ViewBindings.findChildViewById(rootView, id);
            if (valueText03 == null) {
                break missingId;
            }

            id = R.id.valueText04;
            TextView valueText04 = ViewBindings.findChildViewById(rootView, id);
            if (valueText04 == null) {
                break missingId;
            }

            id = R.id.valueText05;
            TextView valueText05 = ViewBindings.findChildViewById(rootView, id);
            if (valueText05 == null) {
                break missingId;
            }

            id = R.id.valueText06;
            TextView valueText06 = ViewBindings.findChildViewById(rootView, id);
            if (valueText06 == null) {
                break missingId;
            }

            id = R.id.valueText07;
            TextView valueText07 = ViewBindings.findChildViewById(rootView, id);
            if (valueText07 == null) {
                break missingId;
            }

            id = R.id.valueText08;
            TextView valueText08 = ViewBindings.findChildViewById(rootView, id);
            if (valueText08 == null) {
                break missingId;
            }

            id = R.id.valueText09;
            TextView valueText09 = ViewBindings.findChildViewById(rootView, id);
            if (valueText09 == null) {
                break missingId;
            }

            id = R.id.valueText10;
            TextView valueText10 = ViewBindings.findChildViewById(rootView, id);
            if (valueText10 == null) {
                break missingId;
            }

            id = R.id.valueText11;
            TextView valueText11 = ViewBindings.findChildViewById(rootView, id);
            if (valueText11 == null) {
                break missingId;
            }

            id = R.id.valueText12;
            TextView valueText12 = ViewBindings.findChildViewById(rootView, id);
            if (valueText12 == null) {
                break missingId;
            }

            id = R.id.zoomInIcon;
            ImageView zoomInIcon = ViewBindings.findChildViewById(rootView, id);
            if (zoomInIcon == null) {
                break missingId;
            }

            id = R.id.zoomOutIcon;
            ImageView zoomOutIcon = ViewBindings.findChildViewById(rootView, id);
            if (zoomOutIcon == null) {
                break missingId;
            }

            // The last lookup before construction.
            id = R.id.zoomScrollView;
            HorizontalScrollView zoomScrollView = ViewBindings.findChildViewById(rootView, id);
            if (zoomScrollView == null) {
                break missingId;
            }

            // Every constructor argument has passed its null check by now, so the binding is built
            // with all final fields set. It is only returned after the late lookups below succeed
            // as well.
            EditorPanelBinding binding = new EditorPanelBinding((RelativeLayout) rootView, actionButton, adContainer, binding_adLayout, adjustmentPanel, alignBottomIcon, alignCenterIcon, alignLeftBackdrop, alignLeftCard, alignLeftIcon, alignMiddleIcon, alignRightIcon, alignmentLayout, alignmentPanelLayout, backIcon, backgroundImage, backgroundOpacitySeekBar, backgroundPanel, backgroundToolsPanel, binding_bannerInclude, bgColorIcon, blurSeekBar, boldIcon, borderLayout, canvasBackground, capsIcon, cardLayout, closeIcon, colorLayout, colorPanel, colorPickerLayout, contentLayout, cropAspectIcon, cropFrame, cropIcon, dashStrokeIcon, deleteIcon, dirtyIcon, distributeIcon, dividerFour, dividerThree, dotStrokeIcon, duplicateIcon, editPanel, editorRoot, effectLayout, elementsPanel, emojiLayout, filterLayout, firstOptionsPage, fitIcon, flipLayout, fontLayout, fontPanel, fontPickerLayout, fontSizeText, frameImage, frameLayout, frontIcon, glowLayout, gradientLayout, gridIcon, gridImage, groupIcon, hasChangedIcon, headerLayout, highlightIcon, historyLayout, hueIcon, includeFirst, italicIcon, labelText03, labelText04, labelText05, labelText06, labelText07, labelText08, labelText09, labelText10, labelText11, labelText12, labelText14, labelText15, labelText16, labelText17, labelText18, labelText19, labelText20, labelText21, labelText22, labelText23, labelText24, labelText25, labelText26, labelText27, labelText28, layerLayout, layersButton, layersLayout, layersPanel, letterSpacingSeekBar, lineSpacingLayout, lineSpacingSeekBar, lineStrokeIcon, loadingAnimationView, loadingLayout, loadingOverlay, loadingProgress, loadingView, lockAllIcon, lockIcon, mainLayout, mainSectionLayout, mirrorIcon, opacityLayout, opacityPanel, opacitySeekBar, optionsLayout, orderLayout, overlayBlurSeekBar, overlayOpacitySeekBar, overlayPanel, patternIcon, posterContainer, posterImage, posterLayout, previewIcon, previewImage, primaryPanel, progressLayout, rotateLayout, rulerIcon, saturationIcon, saveButton, secondOptionsPage, secondaryPanel, sectionLayout01, sectionLayout02, sectionLayout03, sectionLayout04, sectionLayout05, sectionLayout06, sectionLayout07, sectionLayout08, sectionLayout12, sectionLayout13, sectionLayout14, sectionLayout16, sectionLayout18, sectionLayout19, sectionLayout20, sectionLayout21, sectionLayout22, sectionLayout23, sectionLayout24, sectionLayout27, sectionLayout28, sectionLayout29, sectionLayout30, sectionLayout31, sectionLayout34, sectionLayout35, sectionLayout36, sectionLayout37, sectionLayout38, sectionLayout39, sectionLayout40, sectionLayout41, sectionLayout42, sectionLayout43, sectionList2, sectionRootLayout, sectionRootLayout10, sectionRootLayout2, sectionRootLayout3, sectionRootLayout5, sectionRootLayout6, sectionRootLayout7, sectionRootLayout8, sectionRootLayout9, seekBar01, seekBar02, seekBar03, seekBar04, seekBar05, seekBar06, seekBar07, seekBar08, seekBar09, seekBar10, seekBar11, shadowIcon, shadowLayout, shadowOpacitySeekBar, shadowPanel, shadowPanelLayout, shapeLayout, sharpenIcon, sizePanelLayout, snapIcon, spacingLayout, spacingPanelLayout, stickerLayout, strikeIcon, strokePanelLayout, strokeWidthSeekBar, styleIcon, stylePanel, temperatureIcon, templateLayout, textAlphaSeekBar, textBgAlphaSeekBar, textEditButton, textEditPanel, textLayout, textOptionsBar, textOptionsPanel, textShadowSeekBar, textSizeSeekBar, textSizeValue, textToolbar, textToolbarPanel, textToolsLayout, textureIcon, themeFontPanel, tintIcon, toolbarLayout, toolsScrollView, transformLayout, underlineIcon, undoButton, ungroupIcon, unlockIcon, valueText01, valueText02, valueText03, valueText04, valueText05, valueText06, valueText07, valueText08, valueText09, valueText10, valueText11, valueText12, zoomInIcon, zoomOutIcon, zoomScrollView);

            // A failure from here on discards the binding already built. Callers get the exception
            // and never see the partly filled object.
            id = R.id.bannerContainer;
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }
            // Assigned right after its check, so every late field is written in the same order as
            // its lookup.
            binding.bannerContainer = bannerContainer;

            id = R.id.eighthToolIcon;
            ImageView eighthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (eighthToolIcon == null) {
                break missingId;
            }
            binding.eighthToolIcon = eighthToolIcon;

            id = R.id.eighthToolLabel;
            TextView eighthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighthToolLabel == null) {
                break missingId;
            }
            binding.eighthToolLabel = eighthToolLabel;

            id = R.id.fifthToolIcon;
            ImageView fifthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthToolIcon == null) {
                break missingId;
            }
            binding.fifthToolIcon = fifthToolIcon;

            id = R.id.fifthToolLabel;
            TextView fifthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthToolLabel == null) {
                break missingId;
            }
            binding.fifthToolLabel = fifthToolLabel;

            // The tool pairs are looked up in name order, not ordinal order: eighth and fifth come
            // before first, and tenth and third come last.
            id = R.id.firstToolIcon;
            ImageView firstToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstToolIcon == null) {
                break missingId;
            }
            binding.firstToolIcon = firstToolIcon;

            id = R.id.firstToolLabel;
            TextView firstToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstToolLabel == null) {
                break missingId;
            }
            binding.firstToolLabel = firstToolLabel;

            id = R.id.fourthToolIcon;
            ImageView fourthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthToolIcon == null) {
                break missingId;
            }
            binding.fourthToolIcon = fourthToolIcon;

            id = R.id.fourthToolLabel;
            TextView fourthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthToolLabel == null) {
                break missingId;
            }
            binding.fourthToolLabel = fourthToolLabel;

            // Taken from an id rather than from the field name, like several early fields.
            id = R.id.I0;
            LinearLayout hintAnchor = ViewBindings.findChildViewById(rootView, id);
            if (hintAnchor == null) {
                break missingId;
            }
            binding.hintAnchor = hintAnchor;

            id = R.id.ninthToolIcon;
            ImageView ninthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (ninthToolIcon == null) {
                break missingId;
            }
            binding.ninthToolIcon = ninthToolIcon;

            id = R.id.ninthToolLabel;
            TextView ninthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (ninthToolLabel == null) {
                break missingId;
            }
            binding.ninthToolLabel = ninthToolLabel;

            // The option buttons and panels come in the order One, Three, Two, each button
            // followed by its panel.
            id = R.id.optionOneButton;
            TextView optionOneButton = ViewBindings.findChildViewById(rootView, id);
            if (optionOneButton == null) {
                break missingId;
            }
            binding.optionOneButton = optionOneButton;

            id = R.id.optionOnePanel;
            LinearLayout optionOnePanel = ViewBindings.findChildViewById(rootView, id);
            if (optionOnePanel == null) {
                break missingId;
            }
            binding.optionOnePanel = optionOnePanel;

            id = R.id.optionThreeButton;
            TextView optionThreeButton = ViewBindings.findChildViewById(rootView, id);
            if (optionThreeButton == null) {
                break missingId;
            }
            binding.optionThreeButton = optionThreeButton;

            id = R.id.optionThreePanel;
            LinearLayout optionThreePanel = ViewBindings.findChildViewById(rootView, id);
            if (optionThreePanel == null) {
                break missingId;
            }
            binding.optionThreePanel = optionThreePanel;

            id = R.id.optionTwoButton;
            TextView optionTwoButton = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoButton == null) {
                break missingId;
            }
            binding.optionTwoButton = optionTwoButton;

            id = R.id.optionTwoPanel;
            LinearLayout optionTwoPanel = ViewBindings.findChildViewById(rootView, id);
            if (optionTwoPanel == null) {
                break missingId;
            }
            binding.optionTwoPanel = optionTwoPanel;

            id = R.id.secondToolIcon;
            ImageView secondToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondToolIcon == null) {
                break missingId;
            }
            binding.secondToolIcon = secondToolIcon;

            id = R.id.secondToolLabel;
            TextView secondToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondToolLabel == null) {
                break missingId;
            }
            binding.secondToolLabel = secondToolLabel;

            id = R.id.sectionLayout15;
            LinearLayout sectionLayout15 = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout15 == null) {
                break missingId;
            }
            binding.sectionLayout15 = sectionLayout15;

            // sectionList is found here, after sectionList2, which the constructor already holds.
            // sectionList3 to sectionList9 follow in number order.
            id = R.id.sectionList;
            RecyclerView sectionList = ViewBindings.findChildViewById(rootView, id);
            if (sectionList == null) {
                break missingId;
            }
            binding.sectionList = sectionList;

            id = R.id.sectionList3;
            RecyclerView sectionList3 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList3 == null) {
                break missingId;
            }
            binding.sectionList3 = sectionList3;

            id = R.id.sectionList4;
            RecyclerView sectionList4 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList4 == null) {
                break missingId;
            }
            binding.sectionList4 = sectionList4;

            id = R.id.sectionList5;
            RecyclerView sectionList5 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList5 == null) {
                break missingId;
            }
            binding.sectionList5 = sectionList5;

            id = R.id.sectionList6;
            RecyclerView sectionList6 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList6 == null) {
                break missingId;
            }
            binding.sectionList6 = sectionList6;

            id = R.id.sectionList7;
            RecyclerView sectionList7 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList7 == null) {
                break missingId;
            }
            binding.sectionList7 = sectionList7;

            id = R.id.sectionList8;
            RecyclerView sectionList8 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList8 == null) {
                break missingId;
            }
            binding.sectionList8 = sectionList8;

            id = R.id.sectionList9;
            RecyclerView sectionList9 = ViewBindings.findChildViewById(rootView, id);
            if (sectionList9 == null) {
                break missingId;
            }
            binding.sectionList9 = sectionList9;

            id = R.id.seventhToolIcon;
            ImageView seventhToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (seventhToolIcon == null) {
                break missingId;
            }
            binding.seventhToolIcon = seventhToolIcon;

            id = R.id.seventhToolLabel;
            TextView seventhToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhToolLabel == null) {
                break missingId;
            }
            binding.seventhToolLabel = seventhToolLabel;

            id = R.id.sixthToolIcon;
            ImageView sixthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (sixthToolIcon == null) {
                break missingId;
            }
            binding.sixthToolIcon = sixthToolIcon;

            id = R.id.sixthToolLabel;
            TextView sixthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthToolLabel == null) {
                break missingId;
            }
            binding.sixthToolLabel = sixthToolLabel;

            // A second Lottie view, found but not played.
            id = R.id.tabAnimation;
            LottieAnimationView tabAnimation = ViewBindings.findChildViewById(rootView, id);
            if (tabAnimation == null) {
                break missingId;
            }
            binding.tabAnimation = tabAnimation;

            // The tabs are looked up in the order Five, Four, One, Six, Three, Two, each indicator
            // followed by its label.
            id = R.id.tabFiveIndicator;
            LinearLayout tabFiveIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabFiveIndicator == null) {
                break missingId;
            }
            binding.tabFiveIndicator = tabFiveIndicator;

            id = R.id.tabFiveLabel;
            TextView tabFiveLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabFiveLabel == null) {
                break missingId;
            }
            binding.tabFiveLabel = tabFiveLabel;

            id = R.id.tabFourIndicator;
            LinearLayout tabFourIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabFourIndicator == null) {
                break missingId;
            }
            binding.tabFourIndicator = tabFourIndicator;

            id = R.id.tabFourLabel;
            TextView tabFourLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabFourLabel == null) {
                break missingId;
            }
            binding.tabFourLabel = tabFourLabel;

            id = R.id.tabOneIndicator;
            LinearLayout tabOneIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabOneIndicator == null) {
                break missingId;
            }
            binding.tabOneIndicator = tabOneIndicator;

            id = R.id.tabOneLabel;
            TextView tabOneLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabOneLabel == null) {
                break missingId;
            }
            binding.tabOneLabel = tabOneLabel;

            id = R.id.tabSixIndicator;
            LinearLayout tabSixIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabSixIndicator == null) {
                break missingId;
            }
            binding.tabSixIndicator = tabSixIndicator;

            id = R.id.tabSixLabel;
            TextView tabSixLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabSixLabel == null) {
                break missingId;
            }
            binding.tabSixLabel = tabSixLabel;

            id = R.id.tabThreeIndicator;
            LinearLayout tabThreeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabThreeIndicator == null) {
                break missingId;
            }
            binding.tabThreeIndicator = tabThreeIndicator;

            id = R.id.tabThreeLabel;
            TextView tabThreeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabThreeLabel == null) {
                break missingId;
            }
            binding.tabThreeLabel = tabThreeLabel;

            id = R.id.tabTwoIndicator;
            LinearLayout tabTwoIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabTwoIndicator == null) {
                break missingId;
            }
            binding.tabTwoIndicator = tabTwoIndicator;

            id = R.id.tabTwoLabel;
            TextView tabTwoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabTwoLabel == null) {
                break missingId;
            }
            binding.tabTwoLabel = tabTwoLabel;

            // tenthToolIcon comes before thirdToolIcon because the lookups follow name order.
            id = R.id.tenthToolIcon;
            ImageView tenthToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (tenthToolIcon == null) {
                break missingId;
            }
            binding.tenthToolIcon = tenthToolIcon;

            id = R.id.tenthToolLabel;
            TextView tenthToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenthToolLabel == null) {
                break missingId;
            }
            binding.tenthToolLabel = tenthToolLabel;

            id = R.id.thirdToolIcon;
            ImageView thirdToolIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdToolIcon == null) {
                break missingId;
            }
            binding.thirdToolIcon = thirdToolIcon;

            id = R.id.thirdToolLabel;
            TextView thirdToolLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdToolLabel == null) {
                break missingId;
            }
            binding.thirdToolLabel = thirdToolLabel;

            // The last two lookups before the return.
            id = R.id.toolPanel;
            LinearLayout toolPanel = ViewBindings.findChildViewById(rootView, id);
            if (toolPanel == null) {
                break missingId;
            }
            binding.toolPanel = toolPanel;

            id = R.id.toolScroll;
            HorizontalScrollView toolScroll = ViewBindings.findChildViewById(rootView, id);
            if (toolScroll == null) {
                break missingId;
            }
            binding.toolScroll = toolScroll;

            // Reached only when every lookup, early and late, found its view.
            return binding;
        }
        // getResourceName gives the package:type/entry form of the failing id for the message. id
        // here is the last value set before the break.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown so that a missing view fails at bind time rather than
        // at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
