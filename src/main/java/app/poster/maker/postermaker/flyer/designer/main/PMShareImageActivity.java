/*
 * Shows a finished design on a share screen and hands its file to other apps through share
 * intents. The "from" extra picks the mode. From "Poster", a still preview is drawn over a blurred
 * copy of the same image. Otherwise the file plays in a FontInfo player, and its progress
 * callbacks drive a seek bar and a time label. onCreate reads the extras first and then builds the
 * preview, listeners and ad, because these depend on fromScreen, imageUri and player. On exit,
 * back and destroy, clearSharedImages drops the static bitmaps held by the poster activities and
 * any image this screen inserted into MediaStore.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.FileProvider;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.activity.MainActivity;
import app.dalsavio.AdScreenNames;
import app.rating.RateDialog;
import app.ui.binding.PlayerBinding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import o5.AppUtils;
import o5.FontInfo;
import o5.ImageLoader;

import utils.AdHelper;
import utils.AnalyticsLogger;
import utils.PrefsHelper;
import utils.ViewUtils;

import logging.Logger;

import androidx.media3.common.Player;

public class PMShareImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Raw "uri" extra. imageUri is parsed from it only when it is non-empty, so a missing extra
     * leaves imageUri null and no preview file is opened.
     */
    String uriString;
    private Uri imageUri = null;
    PlayerBinding binding;
    Activity activity;
    /**
     * Built from imageUri's path in loadPreviewImage; every share action passes this file's path
     * to FileProvider.
     */
    private File imageFile;
    /**
     * Read from the extras and used, together with the next flag, only to choose which analytics
     * event is logged at start.
     */
    private boolean isAfterWatchAd;
    private boolean isAfterPremiumPurchased;
    /**
     * When equal to "Poster" the screen runs in still-image mode and player stays null; any other
     * non-empty value selects playback mode.
     */
    private String fromScreen;
    /**
     * Created only in playback mode, which is why every use below checks it for null first.
     */
    FontInfo player;
    /**
     * Set when the user starts dragging the seek bar while playback runs, so the player listener
     * knows to resume once the seek settles and the finger is up.
     */
    boolean isSeeking = false;

    // Blurs a copy of the bitmap with RenderScript
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        // Null input passes straight through, and callers then leave the background unset.
        if (bitmap == null) return null;
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap);
        // This RenderScript path is only used below API 31; newer versions blur the view itself
        // with RenderEffect instead.
        RenderScript rs = RenderScript.create(context);
        Allocation in = Allocation.createFromBitmap(rs, bitmap);
        Allocation out = Allocation.createFromBitmap(rs, outputBitmap);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, android.renderscript.Element.U8_4(rs));
        // 25 is the largest radius ScriptIntrinsicBlur accepts, so this is the strongest blur this
        // path can give.
        blurScript.setRadius(25.0f);
        blurScript.setInput(in);
        blurScript.forEach(out);
        // The script writes into the output allocation; copying it back is what puts the blurred
        // pixels into outputBitmap.
        out.copyTo(outputBitmap);
        return outputBitmap;
    }

    private Bitmap loadBitmapSync(String url) {
        final Bitmap[] bitmap = {null};
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // Asks Glide for the image at 100 by 100 pixels on a separate thread, because
                    // Glide's blocking get() may not be called on the main thread.
                    bitmap[0] = com.bumptech.glide.Glide.with(getApplicationContext())
                            .asBitmap().load(Uri.parse(url)).submit(100,100).get();
                } catch (InterruptedException | ExecutionException e) {
                    Logger.logError("","");
                }
            }
        };
        thread.start();
        return bitmap[0];
    }

    /**
     * Removes the MediaStore row behind the given URI; any exception is swallowed so cleanup
     * cannot interrupt navigation or onDestroy.
     */
    private void deleteUri(Context context, Uri uri) {
        try {
            context.getContentResolver().delete(uri, null, null);
            Objects.toString(uri);
        } catch (Exception e) {
            Objects.toString(uri);
        }
    }

    /**
     * Drops the bitmaps the poster screens left in static fields, then deletes the image that
     * saveBitmapToUri inserted, whose URI string is kept under CATCH_IN_IMAGE_PATH_KEY. Resetting
     * the key to "" keeps a later call from deleting it again. This runs on exit, back and
     * onDestroy, so it can run more than once per screen.
     */
    private void clearSharedImages() {

        PMPosterActivity.previewBitmap = null;
        PMPosterAnimationActivity.capturedBitmap = null;

        if (!PrefsHelper.getString(AppUtils.CATCH_IN_IMAGE_PATH_KEY, "").equals("")) {
            String imagePath = PrefsHelper.getString(AppUtils.CATCH_IN_IMAGE_PATH_KEY, "");

            if (!imagePath.isEmpty()) {
                Uri savedUri = Uri.parse(imagePath);
                deleteUri(this.getApplicationContext(), savedUri);
                PrefsHelper.putString2(AppUtils.CATCH_IN_IMAGE_PATH_KEY, "");
            }
        }
    }

    /**
     * Inserts the bitmap into the shared image collection through MediaStore.insertImage. The
     * returned URI string is recorded so clearSharedImages can delete the row later. Returns null
     * when the bitmap is null or the insert gives no URI.
     */
    private Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream bytesOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytesOutputStream);
            String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
            PrefsHelper.putString2(AppUtils.CATCH_IN_IMAGE_PATH_KEY, path);
            return path != null ? Uri.parse(path) : null;
        }
        return null;
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to show, so the screen toasts and finishes before
        // touching any field.
        if (extras == null) {
            ViewUtils.showToast(this, getResources().getString(R.string.image_load_failed));
            finish();
            return;
        }

        uriString = extras.getString("uri");
        fromScreen = extras.getString("from");
        isAfterWatchAd = extras.getBoolean("isAfterWatchAd");
        isAfterPremiumPurchased = extras.getBoolean("isAfterPremiumPurchased");

        // Only one event is logged; the watch-ad flag wins when both flags are true.
        if (isAfterWatchAd) {
            AnalyticsLogger.logEvent(this, "save_after_watch_ad", null);
        } else if (isAfterPremiumPurchased) {
            AnalyticsLogger.logEvent(this, "save_after_premium_purchased", null);
        }

        // An empty "uri" toasts and finishes, while a missing one only leaves imageUri null; in
        // both cases loadPreviewImage skips the file branch.
        if (uriString != null) {
            if (uriString.equals("")) {
                ViewUtils.showToast(PMShareImageActivity.this, getResources().getString(R.string.image_load_failed));
                finish();
            } else {
                imageUri = Uri.parse(uriString);
            }
        }
    }

    private void exitToHome() {
        // Navigation happens in the interstitial's completion callback, so going home waits for
        // the ad flow to end.
        AdHelper.showInterstitialAd(this, AdScreenNames.interstitialShareImageActivity, () -> openNewHome());
    }

    private void setupListeners() {
        binding.topControls.setOnClickListener(this);
        binding.progressLayout.setOnClickListener(this);
        binding.volumeLayout.setOnClickListener(this);
        binding.speedLayout.setOnClickListener(this);
        binding.seekRow.setOnClickListener(this);
        binding.bottomControls.setOnClickListener(this);
        // Back first pauses the player so it does not keep running behind the ad, and finishes
        // only once the interstitial flow completes.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (player != null) {
                    player.pause(binding.fullscreenButton);
                }
                AdHelper.showInterstitialAd(PMShareImageActivity.this, AdScreenNames.interstitialBackOfShare, () -> PMShareImageActivity.this.finish());
            }
        });
        // The fullscreen button and taps on the player view both toggle play and pause.
        binding.fullscreenButton.setOnClickListener(this::togglePlayback);
        binding.playerView.setOnClickListener(this::togglePlaybackSecondary);
        binding.seekBar.setOnSeekBarChangeListener(createSeekListener());
    }

    /**
     * Wires the title bar: the right icon exits to home and the left icon goes back. It reads
     * resources through activity, so onCreate must assign that field first.
     */
    private void setupViews() {
        ViewUtils.show(binding.timeBar.rightImage);
        binding.timeBar.captionText.setText(activity.getResources().getString(R.string.share_screen_title));
        binding.timeBar.rightImage.setOnClickListener(this::onExitClicked);
        binding.timeBar.leftImage.setOnClickListener(this::onBackClicked);
    }

    private void openNewHome() {
        // These preference flags are written before MainActivity starts so it can read them on
        // arrival.
        PrefsHelper.putBoolean2(AppUtils.IS_ANIMATION_DIALOG_ONE_TIME_KEY, false);
        PrefsHelper.putBoolean2("isFromShareImageScreen", true);
        PrefsHelper.putBoolean2(AppUtils.LOGO_TYPE_NAME, false);
        Intent intent = new Intent(activity, MainActivity.class);
        // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of stacking a
        // new one; finish then removes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        finish();
    }

    /**
     * Resuming hides the play overlay; pausing keeps the fullscreen button visible so the user can
     * resume.
     */
    private void togglePlayback(View view) {
        if (player != null) {
            if (player.isPlaying()) {
                ViewUtils.show(binding.fullscreenButton);
                player.pause(binding.fullscreenButton);
            } else {
                player.play(binding.fullscreenButton);
                ViewUtils.hide(binding.playButton);
            }
        }
    }

    /**
     * Same toggle as togglePlayback, bound to taps on the player view.
     */
    private void togglePlaybackSecondary(View view) {
        if (player != null) {
            if (player.isPlaying()) {
                ViewUtils.show(binding.fullscreenButton);
                player.pause(binding.fullscreenButton);
            } else {
                player.play(binding.fullscreenButton);
                ViewUtils.hide(binding.playButton);
            }
        }
    }

    private void onExitClicked(View view) {
        clearSharedImages();
        exitToHome();
    }

    /**
     * Coming from the poster screen, back goes through the dispatcher so the registered callback's
     * pause and interstitial run. Any other source leaves for home, like the exit icon. Shared
     * images are cleared first in both cases.
     */
    private void onBackClicked(View view) {
        clearSharedImages();
        if (fromScreen != null && !fromScreen.isEmpty() && fromScreen.equals("Poster")) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            exitToHome();
        }
    }

    /**
     * Progress callback from the player: it refreshes the time label and moves the seek bar to the
     * matching position.
     */
    private void updateTimeDisplay(long currentTime) {
        binding.titleText.setText(formatTime(currentTime));
        binding.seekBar.setProgress(toProgress(currentTime));
    }

    /**
     * Maps milliseconds to seek-bar units. With a duration of at least one second the bar spans 0
     * to 1000: a duration of 8000 ms and a time of 2000 ms give 2000*1000/8000 = 250. Shorter
     * durations use raw milliseconds, so a 600 ms clip gets a 0 to 600 bar.
     */
    private int toProgress(long timeMs) {
        if (player != null && player.getDuration() >= 1000) {
            return (int) (timeMs * 1000 / player.getDuration());
        }
        return (int) timeMs;
    }

    private Player.Listener createPlayerListener() {
        return new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Media3 states: STATE_IDLE (1) toasts an error unless the screen is closing,
                // STATE_READY (3) resumes after a seek and sizes the bar, and STATE_ENDED (4)
                // rewinds.
                switch (state) {
                    case 1:
                        if (!isFinishing()) {
                            Toast.makeText(activity, getString(R.string.playback_error), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 3:
                        // Resumes only after a drag that paused playback, and only once the finger
                        // is lifted, so playback does not restart under the user's thumb.
                        if (isSeeking && !binding.seekBar.isPressed()) {
                            isSeeking = false;
                            if (player != null) {
                                player.play(binding.fullscreenButton);
                            }
                        }
                        // 100 is SeekBar's default max, used here as a sign that the bar is not
                        // yet sized. It is resized once to toProgress(duration), which is 1000 for
                        // any duration of a second or more. Posting defers setMax until after the
                        // current callback.
                        if (player != null && binding.seekBar.getMax() == 100) {
                            binding.seekBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (player != null) {
                                        binding.seekBar.setMax(toProgress(player.getDuration()));
                                    }
                                }
                            });
                        }
                        break;
                    case 4:
                        if (player != null) {
                            ViewUtils.show(binding.fullscreenButton);
                            // Pauses, rewinds to the start and shows the play overlay so the next
                            // tap replays from zero; the bar and label are reset to match.
                            player.pause(binding.fullscreenButton);
                            player.seekTo(0);
                            ViewUtils.show(PMShareImageActivity.this.binding.playButton);
                        }
                        binding.seekBar.setProgress(0);
                        binding.titleText.setText(formatTime(0L));
                        break;
                }
            }
        };
    }

    private SeekBar.OnSeekBarChangeListener createSeekListener() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek here; setProgress calls from updateTimeDisplay report
                // fromUser as false and are ignored. The pause happens once per drag, guarded by
                // isSeeking, and every move seeks so the frame follows the thumb.
                if (fromUser && seekBar != null && player != null) {
                    if (!isSeeking && player.isPlaying()) {
                        isSeeking = true;
                        ViewUtils.show(binding.fullscreenButton);
                        player.pause(binding.fullscreenButton);
                    }
                    player.seekTo(progressToMillis(seekBar.getProgress()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Hides the play overlay while dragging so it does not cover the frame being
                // scrubbed.
                ViewUtils.hide(PMShareImageActivity.this.binding.playButton);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A final seek to the release point; the label updates at once instead of waiting
                // for the next progress callback.
                if (seekBar != null && player != null) {
                    player.seekTo(progressToMillis(seekBar.getProgress()));
                    PMShareImageActivity.this.binding.titleText.setText(formatTime(player.getCurrentPosition()));
                }
            }
        };
    }

    /**
     * Inverse of toProgress: with a duration of 8000 ms, progress 250 gives 250*8000/1000 = 2000
     * ms. The long cast keeps the product out of int range limits for long clips.
     */
    private long progressToMillis(int progress) {
        if (player != null && player.getDuration() >= 1000) {
            return (long) progress * player.getDuration() / 1000;
        }
        return progress;
    }

    /**
     * Builds an image share intent carrying a FileProvider URI, then pins it to the first resolved
     * activity whose class name contains "twitter". If none matches, nothing starts. Any
     * exception, such as a path FileProvider cannot map, is dropped silently.
     */
    private void shareToTwitter(String imagePath) {
        if (ViewUtils.isAppInstalled(this, "com.twitter.android")) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imagePath));

                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sharingIntent.setType("image/*");

                PackageManager packManager = getPackageManager();
                List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(sharingIntent, PackageManager.MATCH_DEFAULT_ONLY);

                boolean resolved = false;
                for (ResolveInfo resolveInfo : resolvedInfoList) {
                    if (resolveInfo.activityInfo.name.contains("twitter")) {
                        sharingIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                        resolved = true;
                        break;
                    }
                }
                if (resolved) startActivity(sharingIntent);
            } catch (Exception e) {
            }
        } else {
            ViewUtils.showToast(PMShareImageActivity.this, getResources().getString(R.string.twitter_not_installed));
        }
    }

    /**
     * Sets view visibility for the mode first, then fills the views. In Poster mode previewBitmap
     * is the foreground and the saved file, decoded again, becomes the blurred background. In
     * playback mode the file path feeds both a thumbnail in playButton and the FontInfo player,
     * whose state listener and progress callback are attached here.
     */
    public void loadPreviewImage() {
        if (fromScreen != null && !fromScreen.isEmpty() && fromScreen.equals("Poster")) {
            binding.playerView.setVisibility(View.GONE);
            binding.playerContainer.setVisibility(View.GONE);
            binding.playButton.setVisibility(View.GONE);
            ViewUtils.show(binding.shareButton);
        } else {
            ViewUtils.show(binding.fullscreenButton);
            ViewUtils.show(binding.playerView);
            ViewUtils.show(binding.playerContainer);
            ViewUtils.show(binding.playButton);
            binding.shareButton.setVisibility(View.GONE);
        }
        try {
            if (imageUri != null && imageUri.getPath() != null) {
                imageFile = new File(imageUri.getPath());

                if (fromScreen != null && !fromScreen.isEmpty() && fromScreen.equals("Poster")) {
                    if (PMPosterActivity.previewBitmap != null) {
                        binding.shareButton.setImageBitmap(PMPosterActivity.previewBitmap);
                    }
                    // On API 31 and above the view is blurred by RenderEffect with radius 70 on
                    // both axes; older versions blur the pixels with blurBitmap instead.
                    if (Build.VERSION.SDK_INT >= 31) {
                        binding.backButton.setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath(),new BitmapFactory.Options()));
                        binding.backButton.setRenderEffect(RenderEffect.createBlurEffect(70, 70, Shader.TileMode.MIRROR));
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(),new BitmapFactory.Options());
                        Bitmap blurredBitmap = blurBitmap(activity, bitmap);
                        if (blurredBitmap != null) {
                            binding.backButton.setImageBitmap(blurredBitmap);
                        }
                    }
                }else {
                    ImageLoader.instance.load(binding.playButton, imageFile.getAbsolutePath());
                    player = new FontInfo(this,binding.playerView);
                    player.setListener(createPlayerListener());
                    player.load(imageFile.getAbsolutePath(), false, activity);
                    player.setProgressListener(this::updateTimeDisplay);
                }
            }
        } catch (Exception e) {
            // Fallback when building the preview throws: it shows the static bitmaps the poster
            // screens left behind. Only this fallback catches OutOfMemoryError, and it then toasts
            // and closes the screen.
            try {
                if (fromScreen != null && !fromScreen.isEmpty() && fromScreen.equals("Poster")) {
                    if (PMPosterActivity.previewBitmap != null) {
                        // Shows the bitmap through a MediaStore URI when the insert works; that
                        // row is tracked in preferences and deleted by clearSharedImages.
                        // Otherwise it falls back to imageUri or to the bitmap itself, depending
                        // on API level.
                        Uri uriImage = saveBitmapToUri(activity, PMPosterActivity.previewBitmap);
                        if (uriImage != null) {
                            binding.shareButton.setImageURI(uriImage);
                        } else {
                            if (Build.VERSION.SDK_INT >= 31) {
                                binding.shareButton.setImageURI(imageUri);
                            } else {
                                binding.shareButton.setImageBitmap(PMPosterActivity.previewBitmap);
                            }
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 31) {
                        binding.backButton.setImageURI(imageUri);
                        binding.backButton.setRenderEffect(RenderEffect.createBlurEffect(70, 70, Shader.TileMode.MIRROR));
                    } else {
                        Bitmap bitmap = this.loadBitmapSync(String.valueOf(imageUri));
                        Bitmap blurredBitmap = blurBitmap(activity, bitmap);
                        if (blurredBitmap != null) {
                            binding.backButton.setImageBitmap(blurredBitmap);
                        }
                    }
                } else {
                    // Playback could not be set up, so the player views are hidden and the
                    // captured frame is shown as a still, like in Poster mode.
                    ViewUtils.show(binding.shareButton);
                    binding.playerView.setVisibility(View.GONE);
                    binding.playerContainer.setVisibility(View.GONE);
                    binding.playButton.setVisibility(View.GONE);
                    if (PMPosterAnimationActivity.capturedBitmap != null) {
                        Uri uriImage = saveBitmapToUri(activity, PMPosterAnimationActivity.capturedBitmap);
                        if (uriImage != null) {
                            binding.shareButton.setImageURI(uriImage);
                        } else {
                            if (Build.VERSION.SDK_INT >= 31) {
                                binding.shareButton.setImageURI(imageUri);
                            } else {
                                binding.shareButton.setImageBitmap(PMPosterAnimationActivity.capturedBitmap);
                            }
                        }
                    }

                    if (Build.VERSION.SDK_INT >= 31) {
                        binding.backButton.setImageURI(imageUri);
                        binding.backButton.setRenderEffect(RenderEffect.createBlurEffect(70, 70, Shader.TileMode.MIRROR));
                    } else {
                        Bitmap bitmap = this.loadBitmapSync(String.valueOf(imageUri));
                        Bitmap blurredBitmap = blurBitmap(activity, bitmap);
                        if (blurredBitmap != null) {
                            binding.backButton.setImageBitmap(blurredBitmap);
                        }
                    }
                }
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
                ViewUtils.showToast(PMShareImageActivity.this, getResources().getString(R.string.out_of_memory));
                finish();
            }
        }
    }

    /**
     * Hours appear only when non-zero. 3725000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s,
     * so "01:02:05", while 65000 ms gives "01:05". Locale.US keeps ASCII digits whatever the
     * device language.
     */
    public String formatTime(long timeInMillis) {
        long hours = TimeUnit.MILLISECONDS.toHours(timeInMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis) % 60;
        if (hours != 0)
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        else return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Tries the main WhatsApp package first. If that is absent, it looks for the business package
     * by launch intent and sends there, and only toasts when neither exists. Errors building or
     * starting either intent are swallowed.
     */
    public void shareToWhatsApp(String imagePath) {
        if (ViewUtils.isAppInstalled(PMShareImageActivity.this, "com.whatsapp")) {
            try {
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imagePath));

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message) + " https://share-app.example/install");
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);
            } catch (Exception e) {
            }
        } else {
            if (getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b") == null) {
                ViewUtils.showToast(PMShareImageActivity.this, getResources().getString(R.string.whatsapp_not_installed));
            } else {
                try {
                    Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imagePath));

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("image/*");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message) + " https://share-app.example/install");
                    sendIntent.setPackage("com.whatsapp.w4b");
                    startActivity(sendIntent);
                } catch (Exception e) {
                }
            }
        }
    }

    void showBannerAd() {
        // Loads a native ad into durationLayout, with the shimmer layout as its loading
        // placeholder.
        AdHelper.loadNativeAdWithoutListener(this, AdScreenNames.nativeShareScreen, R.layout.layout_native_ad, binding.durationLayout, binding.playerControls.shimmerLayout);
    }

    /**
     * Opens the system chooser so any app can take the image and caption; failures are logged, not
     * shown to the user.
     */
    public void shareGeneric(String imagePath) {
        try {
            Uri uri = FileProvider.getUriForFile(PMShareImageActivity.this, this.getApplicationContext().getPackageName() + ".provider", new File(imagePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message) + " https://share-app.example/install");
            startActivity(Intent.createChooser(intent, "Share Image Using"));
        } catch (Exception e) {
            Logger.logInfo("PMShareImageActivity", "shareImage: " + e);
        }
    }

    /**
     * Limits the intent to the Facebook package but still wraps it in a chooser; errors are
     * dropped.
     */
    public void shareToFacebook(String imagePath) {
        if (ViewUtils.isAppInstalled(PMShareImageActivity.this, "com.facebook.katana")) {
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setPackage("com.facebook.katana");
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imagePath)));
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message) + " https://share-app.example/install");
                intent.setType("image/*");
                intent.addFlags(1);
                startActivity(Intent.createChooser(intent, "Share Gif."));
            } catch (Exception e) {
            }
        } else {
            ViewUtils.showToast(PMShareImageActivity.this, getResources().getString(R.string.facebook_not_installed));
        }
    }

    @Override
    public void onClick(View v) {
        // Each share button does nothing without storage permission. Each uses imageFile's path,
        // which loadPreviewImage sets.
        if (v.getId() == R.id.facebook_share) {
            if (ViewUtils.hasStoragePermission()) {
                shareToFacebook(imageFile.getPath());
            }
        } else if (v.getId() == R.id.instagram_share) {
            if (ViewUtils.hasStoragePermission()) {
                shareToInstagram(imageFile.getPath());
            }
        } else if (v.getId() == R.id.whatsapp_share) {
            if (ViewUtils.hasStoragePermission()) {
                shareToWhatsApp(imageFile.getPath());
            }
        } else if (v.getId() == R.id.messenger_share) {
            if (ViewUtils.hasStoragePermission()) {
                shareToMessenger(imageFile.getPath());
            }
        } else if (v.getId() == R.id.twitter_share) {
            if (ViewUtils.hasStoragePermission()) {
                shareToTwitter(imageFile.getPath());
            }
        } else if (v.getId() == R.id.more_share) {
            if (ViewUtils.hasStoragePermission()) {
                shareGeneric(imageFile.getPath());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // activity must be set before setupViews and loadPreviewImage, which read resources and
        // pass it on through this field.
        activity = this;

        // Extras come first because loadPreviewImage branches on fromScreen and imageUri, and it
        // creates the player that the listeners later pause and toggle.
        readIntentExtras();
        setupViews();
        loadPreviewImage();
        setupListeners();
        showBannerAd();

        // Rating popup
        if (PrefsHelper.getInt(AppUtils.IS_RATED_KEY, 0) == 0) {
            new RateDialog().show2(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Shared images are cleared and the player released before super.onDestroy.
        clearSharedImages();
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Only playback mode pauses here; a null or empty fromScreen skips the pause as well.
        if (fromScreen != null && !fromScreen.isEmpty() && !fromScreen.equals("Poster")) {
            if (player != null) {
                player.pause(binding.fullscreenButton);
            }
        }
        super.onPause();
    }

    /**
     * Sends the image and caption straight to the Instagram package, or toasts when it is not
     * installed; errors are dropped.
     */
    public void shareToInstagram(String imagePath) {
        if (ViewUtils.isAppInstalled(PMShareImageActivity.this, "com.instagram.android")) {
            try {
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(imagePath));
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message) + " https://share-app.example/install");
                shareIntent.setPackage("com.instagram.android");
                startActivity(shareIntent);
            } catch (Exception e) {
            }
        } else {
            ViewUtils.showToast(PMShareImageActivity.this, getResources().getString(R.string.instagram_not_installed));
        }
    }

    public void shareToMessenger(String imagePath) {
        if (ViewUtils.isAppInstalled(PMShareImageActivity.this, "com.facebook.orca")) {
            try {
                // The file is scanned first so the callback receives a media URI for it; the
                // actual send happens in MessengerScanListener once the scan completes.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imagePath}, null, new MessengerScanListener());
            } catch (ActivityNotFoundException e) {
                ViewUtils.showToast(PMShareImageActivity.this, getResources().getString(R.string.messenger_not_installed));
            }
        } else {
            ViewUtils.showToast(PMShareImageActivity.this, getResources().getString(R.string.messenger_not_installed));
        }
    }

    /**
     * Scan callback: sends the scanned URI as image/gif to the Messenger package through a
     * chooser, with the same share caption as the other targets.
     */
    class MessengerScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String str, Uri uri) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/gif");
            intent.setPackage("com.facebook.orca");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message) + " https://share-app.example/install");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            startActivity(Intent.createChooser(intent, "Test"));
        }
    }
}
