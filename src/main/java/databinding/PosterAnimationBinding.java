/*
 * Binds the poster_animation layout into typed fields and is the only way to obtain them, since
 * the constructor is private. inflate always inflates detached, adds the root to the parent itself
 * when asked, and calls bind. bind resolves each view by id in a fixed order and turns the two
 * includes into ShimmerBinding and ItemImageTextBinding objects. It throws a NullPointerException
 * naming the first id it cannot find, so a returned binding has no null fields. Several field
 * names differ from their ids; the id bind uses for a field is the one that counts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;
import app.ui.binding.ItemImageTextBinding;
import app.ui.binding.ShimmerBinding;
import views.TemplateView;

/**
 * View binding of the animated poster screen (layout poster_animation): the poster
 * preview with its animated layers, the player row, the tool panels and their tabs, the top bar
 * (the app's toolbar include: back on the left, export on the right) and the banner place.
 */
public final class PosterAnimationBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the layout root to RelativeLayout, so the XML root must stay
     * one.
     */
    private final RelativeLayout rootView;
    /**
     * Bound from R.id.animation_ad_view.
     */
    public final LinearLayout adView;
    /**
     * Bound from R.id.adjust_duration_seekbar; this class only holds the view and sets no range or
     * listener on it.
     */
    public final SeekBar adjustDurationSeekbar;
    public final ImageView backgroundImage;
    /**
     * Bound from R.id.remove_poster_music_icon, not from an id matching the field name.
     */
    public final TextView backgroundTab;
    public final LinearLayout bannerContainer;
    /**
     * Nested binding of the animation_banner_layout include, built by ShimmerBinding.bind once the
     * included view is found.
     */
    public final ShimmerBinding bannerLayout;
    public final LinearLayout bottomLayout;
    public final LinearLayout bottomMusicLayout;
    public final TextView durationTimerTextView;
    /**
     * The five indicator fields are typed as plain View, so bind applies no cast and accepts any
     * view class under these ids.
     */
    public final View indicator1;
    public final View indicator2;
    public final View indicator3;
    public final View indicator4;
    public final View indicator5;
    /**
     * A FrameLayout here, whereas the trending and music chooser screens use a ProgressBar for
     * their loading view.
     */
    public final FrameLayout loadingView;
    public final TextView musicNamePosterTextView;
    public final SeekBar musicSeekbar;
    public final ImageView overlayImage;
    /**
     * Bound from R.id.select_music_poster_button.
     */
    public final TextView overlayTab;
    public final ImageView playPauseButton;
    public final TextView playingTimeTextView;
    /**
     * Bound from R.id.poster_scroll_seekbar; this is one of four SeekBars, alongside
     * adjust_duration_seekbar, animation_music_seekbar and volume_seekbar.
     */
    public final SeekBar posterScrollSeekbar;
    public final RelativeLayout previewContainer;
    public final RelativeLayout previewFrame;
    public final ImageView previewImage;
    public final RelativeLayout previewParent;
    /**
     * bind casts the view found under animation_preview_view to TemplateView, so the layout must
     * declare that class for it.
     */
    public final TemplateView previewView;
    public final LinearLayout promoAdView;
    public final ImageView scaleDownText;
    public final ImageView scaleUpText;
    public final ImageView scrollLeft;
    public final ImageView scrollRight;
    /**
     * tabLayout1 to tabLayout4 are LinearLayouts bound from R.id.tab_text_1 to tab_text_4. The
     * TextViews tabText1 to tabText5 come from the separate ids animation_tab_text_1 to
     * animation_tab_text_5.
     */
    public final LinearLayout tabLayout1;
    public final LinearLayout tabLayout2;
    public final LinearLayout tabLayout3;
    public final LinearLayout tabLayout4;
    public final TextView tabText1;
    public final TextView tabText2;
    public final TextView tabText3;
    public final TextView tabText4;
    public final TextView tabText5;
    /**
     * Bound from R.id.animation_type_list.
     */
    public final RecyclerView templateRecyclerView;
    public final LinearLayout textEffectsPanel;
    public final LinearLayout textPanel;
    public final TextView timeofMedia;
    /**
     * Binding of the animation_top_bar include; its own children are found by
     * ItemImageTextBinding.bind.
     */
    public final ItemImageTextBinding topBar;
    public final TextView valueScrollTextView;
    public final TextView volumePosterTextView;
    public final SeekBar volumeSeekbar;
    /**
     * Looked up last in bind, so a layout without R.id.watch_ad fails only after every other view
     * has been found.
     */
    public final LinearLayout watchAd;

    /**
     * Parameters mirror the fields in the same order; many share a type, so a misordered call
     * would compile and bind the wrong views.
     */
    private PosterAnimationBinding(RelativeLayout rootView, LinearLayout adView, SeekBar adjustDurationSeekbar, ImageView backgroundImage, TextView backgroundTab, LinearLayout bannerContainer, ShimmerBinding bannerLayout, LinearLayout bottomLayout, LinearLayout bottomMusicLayout, TextView durationTimerTextView, View indicator1, View indicator2, View indicator3, View indicator4, View indicator5, FrameLayout loadingView, TextView musicNamePosterTextView, SeekBar musicSeekbar, ImageView overlayImage, TextView overlayTab, ImageView playPauseButton, TextView playingTimeTextView, SeekBar posterScrollSeekbar, RelativeLayout previewContainer, RelativeLayout previewFrame, ImageView previewImage, RelativeLayout previewParent, TemplateView previewView, LinearLayout promoAdView, ImageView scaleDownText, ImageView scaleUpText, ImageView scrollLeft, ImageView scrollRight, LinearLayout tabLayout1, LinearLayout tabLayout2, LinearLayout tabLayout3, LinearLayout tabLayout4, TextView tabText1, TextView tabText2, TextView tabText3, TextView tabText4, TextView tabText5, RecyclerView templateRecyclerView, LinearLayout textEffectsPanel, LinearLayout textPanel, TextView timeofMedia, ItemImageTextBinding topBar, TextView valueScrollTextView, TextView volumePosterTextView, SeekBar volumeSeekbar, LinearLayout watchAd) {
        this.rootView = rootView;
        this.adView = adView;
        this.adjustDurationSeekbar = adjustDurationSeekbar;
        this.backgroundImage = backgroundImage;
        this.backgroundTab = backgroundTab;
        this.bannerContainer = bannerContainer;
        this.bannerLayout = bannerLayout;
        this.bottomLayout = bottomLayout;
        this.bottomMusicLayout = bottomMusicLayout;
        this.durationTimerTextView = durationTimerTextView;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.indicator5 = indicator5;
        this.loadingView = loadingView;
        this.musicNamePosterTextView = musicNamePosterTextView;
        this.musicSeekbar = musicSeekbar;
        this.overlayImage = overlayImage;
        this.overlayTab = overlayTab;
        this.playPauseButton = playPauseButton;
        this.playingTimeTextView = playingTimeTextView;
        this.posterScrollSeekbar = posterScrollSeekbar;
        this.previewContainer = previewContainer;
        this.previewFrame = previewFrame;
        this.previewImage = previewImage;
        this.previewParent = previewParent;
        this.previewView = previewView;
        this.promoAdView = promoAdView;
        this.scaleDownText = scaleDownText;
        this.scaleUpText = scaleUpText;
        this.scrollLeft = scrollLeft;
        this.scrollRight = scrollRight;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.tabLayout3 = tabLayout3;
        this.tabLayout4 = tabLayout4;
        this.tabText1 = tabText1;
        this.tabText2 = tabText2;
        this.tabText3 = tabText3;
        this.tabText4 = tabText4;
        this.tabText5 = tabText5;
        this.templateRecyclerView = templateRecyclerView;
        this.textEffectsPanel = textEffectsPanel;
        this.textPanel = textPanel;
        this.timeofMedia = timeofMedia;
        this.topBar = topBar;
        this.valueScrollTextView = valueScrollTextView;
        this.volumePosterTextView = volumePosterTextView;
        this.volumeSeekbar = volumeSeekbar;
        this.watchAd = watchAd;
    }

    /**
     * Narrowed from ViewBinding's View return type to RelativeLayout, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PosterAnimationBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes from the XML are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static PosterAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams; attaching is done by addView below, which
        // throws a NullPointerException when attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.poster_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PosterAnimationBinding bind(View rootView) {
        // Holds the id under lookup so the code after the labelled block can name the missing
        // view.
        int id;
        // Each break leaves this block and reaches the exception; the constructor is reached only
        // when every lookup succeeds.
        missingId: {
            id = R.id.animation_ad_view;
            // The explicit cast means a view of another class under this id throws
            // ClassCastException, not the missing-view error.
            LinearLayout adView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.adjust_duration_seekbar;
            SeekBar adjustDurationSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (adjustDurationSeekbar == null) {
                break missingId;
            }

            id = R.id.animation_background_image;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.remove_poster_music_icon;
            TextView backgroundTab = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundTab == null) {
                break missingId;
            }

            id = R.id.animation_banner_container;
            LinearLayout bannerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.animation_banner_layout;
            // The include is first looked up as a plain View so that this method reports its
            // absence before the nested bind runs.
            View bannerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayoutView == null) {
                break missingId;
            }
            // A missing child inside the include is reported by ShimmerBinding.bind with its own
            // message, not by this method.
            ShimmerBinding bannerLayout = ShimmerBinding.bind(bannerLayoutView);

            id = R.id.animation_bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.animation_music_layout;
            LinearLayout bottomMusicLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomMusicLayout == null) {
                break missingId;
            }

            id = R.id.animation_duration_timer;
            TextView durationTimerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (durationTimerTextView == null) {
                break missingId;
            }

            // The indicators are looked up one at a time in order, so if animation_indicator_3 is
            // missing, indicators 4 and 5 are never searched.
            id = R.id.animation_indicator_1;
            View indicator1 = ViewBindings.findChildViewById(rootView, id);
            if (indicator1 == null) {
                break missingId;
            }

            id = R.id.animation_indicator_2;
            View indicator2 = ViewBindings.findChildViewById(rootView, id);
            if (indicator2 == null) {
                break missingId;
            }

            id = R.id.animation_indicator_3;
            View indicator3 = ViewBindings.findChildViewById(rootView, id);
            if (indicator3 == null) {
                break missingId;
            }

            id = R.id.animation_indicator_4;
            View indicator4 = ViewBindings.findChildViewById(rootView, id);
            if (indicator4 == null) {
                break missingId;
            }

            id = R.id.animation_indicator_5;
            View indicator5 = ViewBindings.findChildViewById(rootView, id);
            if (indicator5 == null) {
                break missingId;
            }

            id = R.id.animation_loading_view;
            FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.animation_music_name;
            TextView musicNamePosterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (musicNamePosterTextView == null) {
                break missingId;
            }

            id = R.id.animation_music_seekbar;
            SeekBar musicSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (musicSeekbar == null) {
                break missingId;
            }

            id = R.id.animation_overlay_image;
            ImageView overlayImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (overlayImage == null) {
                break missingId;
            }

            id = R.id.select_music_poster_button;
            TextView overlayTab = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (overlayTab == null) {
                break missingId;
            }

            id = R.id.play_pause_button;
            ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playPauseButton == null) {
                break missingId;
            }

            id = R.id.animation_playing_time;
            TextView playingTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playingTimeTextView == null) {
                break missingId;
            }

            id = R.id.poster_scroll_seekbar;
            SeekBar posterScrollSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (posterScrollSeekbar == null) {
                break missingId;
            }

            id = R.id.animation_preview_container;
            RelativeLayout previewContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.animation_preview_frame;
            RelativeLayout previewFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (previewFrame == null) {
                break missingId;
            }

            id = R.id.animation_preview_image;
            ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.animation_preview_parent;
            RelativeLayout previewParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (previewParent == null) {
                break missingId;
            }

            id = R.id.animation_preview_view;
            TemplateView previewView = (TemplateView) ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.animation_promo_ad_view;
            LinearLayout promoAdView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (promoAdView == null) {
                break missingId;
            }

            id = R.id.scale_down_text;
            ImageView scaleDownText = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (scaleDownText == null) {
                break missingId;
            }

            id = R.id.scale_up_text;
            ImageView scaleUpText = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (scaleUpText == null) {
                break missingId;
            }

            id = R.id.scroll_left;
            ImageView scrollLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (scrollLeft == null) {
                break missingId;
            }

            id = R.id.scroll_right;
            ImageView scrollRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (scrollRight == null) {
                break missingId;
            }

            id = R.id.tab_text_1;
            LinearLayout tabLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout1 == null) {
                break missingId;
            }

            id = R.id.tab_text_2;
            LinearLayout tabLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout2 == null) {
                break missingId;
            }

            id = R.id.tab_text_3;
            LinearLayout tabLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout3 == null) {
                break missingId;
            }

            id = R.id.tab_text_4;
            LinearLayout tabLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout4 == null) {
                break missingId;
            }

            // The five TextView tabs use the ids with the animation_ prefix, one more than the
            // four LinearLayouts bound just above.
            id = R.id.animation_tab_text_1;
            TextView tabText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabText1 == null) {
                break missingId;
            }

            id = R.id.animation_tab_text_2;
            TextView tabText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabText2 == null) {
                break missingId;
            }

            id = R.id.animation_tab_text_3;
            TextView tabText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabText3 == null) {
                break missingId;
            }

            id = R.id.animation_tab_text_4;
            TextView tabText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabText4 == null) {
                break missingId;
            }

            id = R.id.animation_tab_text_5;
            TextView tabText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tabText5 == null) {
                break missingId;
            }

            // Bound into templateRecyclerView; no adapter or layout manager is set on it here.
            id = R.id.animation_type_list;
            RecyclerView templateRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (templateRecyclerView == null) {
                break missingId;
            }

            id = R.id.animation_effects_panel;
            LinearLayout textEffectsPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textEffectsPanel == null) {
                break missingId;
            }

            id = R.id.animation_text_panel;
            LinearLayout textPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textPanel == null) {
                break missingId;
            }

            id = R.id.animation_time_of_media;
            TextView timeofMedia = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeofMedia == null) {
                break missingId;
            }

            id = R.id.animation_top_bar;
            // Kept as a plain View so the null check happens before ItemImageTextBinding.bind is
            // called.
            View topBarView = ViewBindings.findChildViewById(rootView, id);
            if (topBarView == null) {
                break missingId;
            }
            // Wraps the top bar include after its view is confirmed present; that include's own
            // children are checked inside ItemImageTextBinding.bind.
            ItemImageTextBinding topBar = ItemImageTextBinding.bind(topBarView);

            id = R.id.animation_scroll_value;
            TextView valueScrollTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueScrollTextView == null) {
                break missingId;
            }

            id = R.id.animation_volume_text;
            TextView volumePosterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (volumePosterTextView == null) {
                break missingId;
            }

            id = R.id.volume_seekbar;
            SeekBar volumeSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekbar == null) {
                break missingId;
            }

            id = R.id.watch_ad;
            LinearLayout watchAd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (watchAd == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly, because fields are
            // assigned by position, not by id.
            return new PosterAnimationBinding((RelativeLayout) rootView, adView, adjustDurationSeekbar, backgroundImage, backgroundTab, bannerContainer, bannerLayout, bottomLayout, bottomMusicLayout, durationTimerTextView, indicator1, indicator2, indicator3, indicator4, indicator5, loadingView, musicNamePosterTextView, musicSeekbar, overlayImage, overlayTab, playPauseButton, playingTimeTextView, posterScrollSeekbar, previewContainer, previewFrame, previewImage, previewParent, previewView, promoAdView, scaleDownText, scaleUpText, scrollLeft, scrollRight, tabLayout1, tabLayout2, tabLayout3, tabLayout4, tabText1, tabText2, tabText3, tabText4, tabText5, templateRecyclerView, textEffectsPanel, textPanel, timeofMedia, topBar, valueScrollTextView, volumePosterTextView, volumeSeekbar, watchAd);
        }
        // Builds the message from the id left by the failed lookup, for example
        // package:id/watch_ad if that view was the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
