package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.poster.maker.postermaker.flyer.designer.R;
import app.ui.binding.ItemImageTextBinding;
import app.ui.binding.ShimmerBinding;

public final class PosterAnimationBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout adView;

    @NonNull
    public final SeekBar adjustDurationSeekbar;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final LinearLayout backgroundTab;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final ShimmerBinding bannerLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout bottomMusicLayout;

    @NonNull
    public final TextView durationTimerTextView;

    @NonNull
    public final LinearLayout indicator1;

    @NonNull
    public final LinearLayout indicator2;

    @NonNull
    public final LinearLayout indicator3;

    @NonNull
    public final LinearLayout indicator4;

    @NonNull
    public final LinearLayout indicator5;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView musicNamePosterTextView;

    @NonNull
    public final SeekBar musicSeekbar;

    @NonNull
    public final ImageView overlayImage;

    @NonNull
    public final LinearLayout overlayTab;

    @NonNull
    public final ImageView playPauseButton;

    @NonNull
    public final TextView playingTimeTextView;

    @NonNull
    public final SeekBar posterScrollSeekbar;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final FrameLayout previewFrame;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final RelativeLayout previewParent;

    @NonNull
    public final TemplateView previewView;

    @NonNull
    public final LinearLayout promoAdView;

    @NonNull
    public final TextView scaleDownText;

    @NonNull
    public final TextView scaleUpText;

    @NonNull
    public final LinearLayout scrollLeft;

    @NonNull
    public final LinearLayout scrollRight;

    @NonNull
    public final LinearLayout tabLayout1;

    @NonNull
    public final LinearLayout tabLayout2;

    @NonNull
    public final LinearLayout tabLayout3;

    @NonNull
    public final LinearLayout tabLayout4;

    @NonNull
    public final TextView tabText1;

    @NonNull
    public final TextView tabText2;

    @NonNull
    public final TextView tabText3;

    @NonNull
    public final TextView tabText4;

    @NonNull
    public final TextView tabText5;

    @NonNull
    public final RecyclerView templateRecyclerView;

    @NonNull
    public final LinearLayout textEffectsPanel;

    @NonNull
    public final LinearLayout textPanel;

    @NonNull
    public final TextView timeofMedia;

    @NonNull
    public final ItemImageTextBinding topBar;

    @NonNull
    public final TextView valueScrollTextView;

    @NonNull
    public final TextView volumePosterTextView;

    @NonNull
    public final SeekBar volumeSeekbar;

    @NonNull
    public final ImageView watchAd;

    private PosterAnimationBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout adView,
            @NonNull SeekBar adjustDurationSeekbar,
            @NonNull ImageView backgroundImage,
            @NonNull LinearLayout backgroundTab,
            @NonNull LinearLayout bannerContainer,
            @NonNull ShimmerBinding bannerLayout,
            @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout bottomMusicLayout,
            @NonNull TextView durationTimerTextView,
            @NonNull LinearLayout indicator1,
            @NonNull LinearLayout indicator2,
            @NonNull LinearLayout indicator3,
            @NonNull LinearLayout indicator4,
            @NonNull LinearLayout indicator5,
            @NonNull ProgressBar loadingView,
            @NonNull TextView musicNamePosterTextView,
            @NonNull SeekBar musicSeekbar,
            @NonNull ImageView overlayImage,
            @NonNull LinearLayout overlayTab,
            @NonNull ImageView playPauseButton,
            @NonNull TextView playingTimeTextView,
            @NonNull SeekBar posterScrollSeekbar,
            @NonNull FrameLayout previewContainer,
            @NonNull FrameLayout previewFrame,
            @NonNull ImageView previewImage,
            @NonNull RelativeLayout previewParent,
            @NonNull TemplateView previewView,
            @NonNull LinearLayout promoAdView,
            @NonNull TextView scaleDownText,
            @NonNull TextView scaleUpText,
            @NonNull LinearLayout scrollLeft,
            @NonNull LinearLayout scrollRight,
            @NonNull LinearLayout tabLayout1,
            @NonNull LinearLayout tabLayout2,
            @NonNull LinearLayout tabLayout3,
            @NonNull LinearLayout tabLayout4,
            @NonNull TextView tabText1,
            @NonNull TextView tabText2,
            @NonNull TextView tabText3,
            @NonNull TextView tabText4,
            @NonNull TextView tabText5,
            @NonNull RecyclerView templateRecyclerView,
            @NonNull LinearLayout textEffectsPanel,
            @NonNull LinearLayout textPanel,
            @NonNull TextView timeofMedia,
            @NonNull ItemImageTextBinding topBar,
            @NonNull TextView valueScrollTextView,
            @NonNull TextView volumePosterTextView,
            @NonNull SeekBar volumeSeekbar,
            @NonNull ImageView watchAd) {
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

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PosterAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PosterAnimationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.poster_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PosterAnimationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adView;
            LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.adjust_duration_seekbar;
            SeekBar adjustDurationSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (adjustDurationSeekbar == null) {
                break missingId;
            }

            id = R.id.backgroundImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.backgroundTab;
            LinearLayout backgroundTab = ViewBindings.findChildViewById(rootView, id);
            if (backgroundTab == null) {
                break missingId;
            }

            id = R.id.bannerContainer;
            LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.bannerLayout;
            View bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }
            ShimmerBinding binding_bannerLayout = ShimmerBinding.bind(bannerLayout);

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottomMusicLayout;
            LinearLayout bottomMusicLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomMusicLayout == null) {
                break missingId;
            }

            id = R.id.durationTimerTextView;
            TextView durationTimerTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTimerTextView == null) {
                break missingId;
            }

            id = R.id.indicator1;
            LinearLayout indicator1 = ViewBindings.findChildViewById(rootView, id);
            if (indicator1 == null) {
                break missingId;
            }

            id = R.id.indicator2;
            LinearLayout indicator2 = ViewBindings.findChildViewById(rootView, id);
            if (indicator2 == null) {
                break missingId;
            }

            id = R.id.indicator3;
            LinearLayout indicator3 = ViewBindings.findChildViewById(rootView, id);
            if (indicator3 == null) {
                break missingId;
            }

            id = R.id.indicator4;
            LinearLayout indicator4 = ViewBindings.findChildViewById(rootView, id);
            if (indicator4 == null) {
                break missingId;
            }

            id = R.id.indicator5;
            LinearLayout indicator5 = ViewBindings.findChildViewById(rootView, id);
            if (indicator5 == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.musicNamePosterTextView;
            TextView musicNamePosterTextView = ViewBindings.findChildViewById(rootView, id);
            if (musicNamePosterTextView == null) {
                break missingId;
            }

            id = R.id.musicSeekbar;
            SeekBar musicSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (musicSeekbar == null) {
                break missingId;
            }

            id = R.id.overlayImage;
            ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
            if (overlayImage == null) {
                break missingId;
            }

            id = R.id.overlayTab;
            LinearLayout overlayTab = ViewBindings.findChildViewById(rootView, id);
            if (overlayTab == null) {
                break missingId;
            }

            id = R.id.play_pause_button;
            ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (playPauseButton == null) {
                break missingId;
            }

            id = R.id.playingTimeTextView;
            TextView playingTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (playingTimeTextView == null) {
                break missingId;
            }

            id = R.id.poster_scroll_seekbar;
            SeekBar posterScrollSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (posterScrollSeekbar == null) {
                break missingId;
            }

            id = R.id.previewContainer;
            FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.previewFrame;
            FrameLayout previewFrame = ViewBindings.findChildViewById(rootView, id);
            if (previewFrame == null) {
                break missingId;
            }

            id = R.id.previewImage;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.previewParent;
            RelativeLayout previewParent = ViewBindings.findChildViewById(rootView, id);
            if (previewParent == null) {
                break missingId;
            }

            id = R.id.previewView;
            TemplateView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.promoAdView;
            LinearLayout promoAdView = ViewBindings.findChildViewById(rootView, id);
            if (promoAdView == null) {
                break missingId;
            }

            id = R.id.scale_down_text;
            TextView scaleDownText = ViewBindings.findChildViewById(rootView, id);
            if (scaleDownText == null) {
                break missingId;
            }

            id = R.id.scale_up_text;
            TextView scaleUpText = ViewBindings.findChildViewById(rootView, id);
            if (scaleUpText == null) {
                break missingId;
            }

            id = R.id.scroll_left;
            LinearLayout scrollLeft = ViewBindings.findChildViewById(rootView, id);
            if (scrollLeft == null) {
                break missingId;
            }

            id = R.id.scroll_right;
            LinearLayout scrollRight = ViewBindings.findChildViewById(rootView, id);
            if (scrollRight == null) {
                break missingId;
            }

            id = R.id.tab_text_1;
            LinearLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout1 == null) {
                break missingId;
            }

            id = R.id.tab_text_2;
            LinearLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout2 == null) {
                break missingId;
            }

            id = R.id.tab_text_3;
            LinearLayout tabLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout3 == null) {
                break missingId;
            }

            id = R.id.tab_text_4;
            LinearLayout tabLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout4 == null) {
                break missingId;
            }

            id = R.id.tabText1;
            TextView tabText1 = ViewBindings.findChildViewById(rootView, id);
            if (tabText1 == null) {
                break missingId;
            }

            id = R.id.tabText2;
            TextView tabText2 = ViewBindings.findChildViewById(rootView, id);
            if (tabText2 == null) {
                break missingId;
            }

            id = R.id.tabText3;
            TextView tabText3 = ViewBindings.findChildViewById(rootView, id);
            if (tabText3 == null) {
                break missingId;
            }

            id = R.id.tabText4;
            TextView tabText4 = ViewBindings.findChildViewById(rootView, id);
            if (tabText4 == null) {
                break missingId;
            }

            id = R.id.tabText5;
            TextView tabText5 = ViewBindings.findChildViewById(rootView, id);
            if (tabText5 == null) {
                break missingId;
            }

            id = R.id.templateRecyclerView;
            RecyclerView templateRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (templateRecyclerView == null) {
                break missingId;
            }

            id = R.id.textEffectsPanel;
            LinearLayout textEffectsPanel = ViewBindings.findChildViewById(rootView, id);
            if (textEffectsPanel == null) {
                break missingId;
            }

            id = R.id.textPanel;
            LinearLayout textPanel = ViewBindings.findChildViewById(rootView, id);
            if (textPanel == null) {
                break missingId;
            }

            id = R.id.timeofMedia;
            TextView timeofMedia = ViewBindings.findChildViewById(rootView, id);
            if (timeofMedia == null) {
                break missingId;
            }

            id = R.id.topBar;
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            ItemImageTextBinding binding_topBar = ItemImageTextBinding.bind(topBar);

            id = R.id.valueScrollTextView;
            TextView valueScrollTextView = ViewBindings.findChildViewById(rootView, id);
            if (valueScrollTextView == null) {
                break missingId;
            }

            id = R.id.volumePosterTextView;
            TextView volumePosterTextView = ViewBindings.findChildViewById(rootView, id);
            if (volumePosterTextView == null) {
                break missingId;
            }

            id = R.id.volume_seekbar;
            SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (volumeSeekbar == null) {
                break missingId;
            }

            id = R.id.watch_ad;
            ImageView watchAd = ViewBindings.findChildViewById(rootView, id);
            if (watchAd == null) {
                break missingId;
            }

            return new PosterAnimationBinding((RelativeLayout) rootView, adView, adjustDurationSeekbar, backgroundImage, backgroundTab, bannerContainer, binding_bannerLayout, bottomLayout, bottomMusicLayout, durationTimerTextView, indicator1, indicator2, indicator3, indicator4, indicator5, loadingView, musicNamePosterTextView, musicSeekbar, overlayImage, overlayTab, playPauseButton, playingTimeTextView, posterScrollSeekbar, previewContainer, previewFrame, previewImage, previewParent, previewView, promoAdView, scaleDownText, scaleUpText, scrollLeft, scrollRight, tabLayout1, tabLayout2, tabLayout3, tabLayout4, tabText1, tabText2, tabText3, tabText4, tabText5, templateRecyclerView, textEffectsPanel, textPanel, timeofMedia, binding_topBar, valueScrollTextView, volumePosterTextView, volumeSeekbar, watchAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
