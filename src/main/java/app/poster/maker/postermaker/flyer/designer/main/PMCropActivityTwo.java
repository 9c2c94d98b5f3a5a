/*
 * Lets the user crop a picture or sticker handed over by PMPosterActivity, optionally lock it to a
 * ratio or cut it to one of sixteen shape masks, and passes the result back to the poster editor.
 * onCreate wires the toolbar, back handling, intent data and the horizontal shape list in that
 * order. List taps go through ShapeSelectionListener, which sets the crop view's mode and the
 * shapeType string that onApplyClicked later maps to a mask. Apply takes the crop, masks it, runs
 * AdHelper.loadInterstitialAd and then onCropComplete, which opens a new poster, hands a scaled
 * bitmap back through AppUtils.CACHED_BITMAP_1, or writes a PNG and reports its path. The zoom
 * button writes the crop to a temp PNG and opens the cutout screen, whose result returns through
 * onActivityResult into the same PNG save; much state is static and shared with PMPosterActivity
 * and AppUtils.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.SelectionAdapter;
import app.dalsavio.AdScreenNames;
import app.poster.maker.postermaker.flyer.crop.CropImageView;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.store.activities.SearchActivity;
import app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds.BackgroundChooserActivity;
import app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds.BackgroundCollectionActivity;
import app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds.GalleryActivity;
import app.ui.binding.CropScreenBinding;

import com.jaltanix.customadstimer.AppDataUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import o5.AppUtils;

import imaging.BitmapUtils;

import cutout.CutoutLauncher;

import graphics.TintUtils;

import listeners.OnFontSelectedListener;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import callback.ToolbarListener;

import logging.Logger;

/**
 * The fields below hold the view state set up in onCreate and the working bitmap that moves from
 * intent input to crop result; only the bitmaps passed to the save helpers and the files they
 * write are touched off the main thread.
 */
public class PMCropActivityTwo extends BaseActivity {

    /**
     * First drawable array given to SelectionAdapter. The three arrays here are parallel with 24
     * entries each, and list position i is the shapeIndex that applyShapeSelection switches on, so
     * adding or reordering an entry means changing all three arrays and that switch together.
     */
    int[] shapeDrawableIds = new int[]{
            R.drawable.h2,
            R.drawable.h2,
            R.drawable.a1,
            R.drawable.b1,
            R.drawable.c1,
            R.drawable.d1,
            R.drawable.e1,
            R.drawable.f1,
            R.drawable.G,
            R.drawable.K,
            R.drawable.O,
            R.drawable.S,
            R.drawable.W,
            R.drawable.a0,
            R.drawable.e0,
            R.drawable.i0,
            R.drawable.m0,
            R.drawable.f,
            R.drawable.j,
            R.drawable.n,
            R.drawable.r,
            R.drawable.v,
            R.drawable.z,
            R.drawable.D
    };

    /**
     * Second drawable array for SelectionAdapter, one per list position; positions 0 to 7 repeat
     * the ids of shapeDrawableIds, while from position 8 on each entry is a different resource
     * from the one at the same position there.
     */
    int[] shapeThumbIds = new int[]{
            R.drawable.h2,
            R.drawable.h2,
            R.drawable.a1,
            R.drawable.b1,
            R.drawable.c1,
            R.drawable.d1,
            R.drawable.e1,
            R.drawable.f1,
            R.drawable.H,
            R.drawable.L,
            R.drawable.P,
            R.drawable.T,
            R.drawable.X,
            R.drawable.b0,
            R.drawable.f0,
            R.drawable.j0,
            R.drawable.n0,
            R.drawable.g,
            R.drawable.k,
            R.drawable.o,
            R.drawable.s,
            R.drawable.w,
            R.drawable.A,
            R.drawable.E
    };

    /**
     * Position 0 is the free crop, 1 to 7 are the fixed ratios applied in applyShapeSelection
     * (position 4, "3:4", calls setAspectRatio(3, 4)), and 8 to 23 are the shapes whose shapeType
     * runs from "SHAPE1" to "SHAPE16".
     */
    String[] ratioLabels = new String[]{"Custom", "1:1", "2:3", "3:2", "3:4", "4:3", "4:5", "5:4",
            "Shape 1", "Shape 2", "Shape 3", "Shape 4", "Shape 5", "Shape 6", "Shape 7", "Shape 8", "Shape 9", "Shape 10", "Shape 11", "Shape 12", "Shape 13", "Shape 14", "Shape 15", "Shape 16"
    };

    CropScreenBinding binding;
    /**
     * cutoutHandler, posterActivity and resultCallback all take the static
     * PMPosterActivity.instance once in initFromIntent; it can be null, which is why cutoutHandler
     * and resultCallback are copied to a local and null-checked before each call.
     */
    OnPageChangeListener cutoutHandler;
    OnPosterChangeListener posterActivity;

    ToolbarListener resultCallback;
    /**
     * Working image: set from the intent source in initFromIntent, replaced by the cropped and
     * possibly masked result in onApplyClicked, then read by onCropComplete.
     */
    Bitmap bitmap;
    /**
     * Time of the last accepted tap on either apply or zoom-confirm; both share it, so a tap on
     * one blocks the other for 2000 ms.
     */
    private long lastClickTime = 0;
    /**
     * viewWidth and viewHeight are the target box in pixels for scaled results, filled from the
     * screen metrics in initFromIntent.
     */
    float viewWidth;
    float viewHeight;
    /**
     * Mask chosen for onApplyClicked: "" before any choice and "RECTANGLE" from the ratio choices
     * both reach its default case and keep the crop as it is; "NONE" masks with
     * PMPosterActivity.backgroundBitmap2; "SHAPE1" to "SHAPE16" mask with a drawable.
     */
    String shapeType = "";
    private SelectionAdapter shapeAdapter;
    String ratio;
    /**
     * "image" or "sticker" as read from the "value" extra; onCropComplete branches on it and calls
     * equals on it, so it must have been set by initFromIntent.
     */
    String imageSource;
    /**
     * True only when "image" arrives without a "ratio" extra; it sends onCropComplete down the
     * new-poster branch.
     */
    boolean newPoster;
    Animation fadeInAnimation, fadeOutAnimation;
    Activity activity;
    /**
     * Single worker for saveBitmapAsync, so PNG writes run one at a time in the order they were
     * submitted.
     */
    private ExecutorService executor;

    /**
     * Created on first use and recreated after onDestroy has shut the old one down, so execute is
     * never called on a shut-down executor, which would throw RejectedExecutionException.
     */
    private ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Asks the crop view for the current selection and returns it only if isBitmapSizeValid
     * accepts it; an oversized crop is recycled before null is returned, and any Exception or
     * OutOfMemoryError also yields null, which both callers treat as "do nothing".
     */
    private Bitmap getCroppedBitmap() {
        try {
            Bitmap bitmap = binding.cropImageView.getCroppedImage();

            if (!isBitmapSizeValid(bitmap)) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                return null;
            }

            return bitmap;
        } catch (OutOfMemoryError | Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * The aspect-ratio button shows only when both PMPosterActivity.backgroundBitmap2 and
     * foregroundBitmap are set; initFromIntent repeats this check once an image is loaded, and its
     * result is the one that sticks.
     */
    private void setupBackHandling() {
        ViewUtils.makeVisible(binding.zoomLayout);

        if (PMPosterActivity.backgroundBitmap2 != null && PMPosterActivity.foregroundBitmap != null) {
            ViewUtils.makeVisible(binding.aspectRatioLayout);
        } else {
            binding.aspectRatioLayout.setVisibility(View.GONE);
        }

        // Registering this before initShapeList has created shapeAdapter is fine because a click
        // can only arrive after onCreate has finished.
        binding.aspectRatioLayout.setOnClickListener(this::selectCustomShape);
        // The zoom button leads to the cutout flow through onCropConfirmClicked; initFromIntent
        // hides it again for the "image" source.
        binding.zoomLayout.setOnClickListener(this::onCropConfirmClicked);

        // Back, from the system or from the toolbar arrow through onBackClicked, clears
        // PMPosterActivity.isLoading2 and passes finish as the ad helper's callback; no result is
        // set on this path.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                PMPosterActivity.isLoading2 = false;

                AdHelper.loadInterstitialAd(activity, AdScreenNames.interstitialBackOfCrop, PMCropActivityTwo.this::finish);
            }
        });
    }

    /**
     * Reads the editor callbacks and the "value" extra, picks the source bitmap and crop ratio,
     * measures the screen and shows the image. "image" hides the shape list and zoom button and
     * starts from AppUtils.CACHED_BITMAP_1; "sticker" shows both and starts from
     * PMPosterActivity.previewBitmap2. Any other value, or no extras, leaves bitmap and
     * imageSource null.
     */
    private void initFromIntent() {
        posterActivity = PMPosterActivity.instance;
        resultCallback = PMPosterActivity.instance;
        cutoutHandler = PMPosterActivity.instance;
        // The bottom bar is first made INVISIBLE, then shown again and started on
        // fadeOutAnimation, so it enters through that animation instead of appearing at once.
        binding.bottomLayout.setVisibility(View.INVISIBLE);

        fadeOutAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.h);

        fadeInAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.c);

        ViewUtils.makeVisible(binding.bottomLayout);
        binding.bottomLayout.startAnimation(fadeOutAnimation);

        if (getIntent() != null && getIntent().getExtras() != null) {
            String value = getIntent().getExtras().getString("value");

            if (value != null && !value.isEmpty()) {
                if (value.equals("image")) {
                    // without a ratio the picture is for a new poster (the callers' PMCropActivity): at the size chosen
                    newPoster = !getIntent().hasExtra("ratio");
                    // applyRatio then handles this string as in the sticker case: an empty value
                    // unlocks the crop, anything else must be "x:y".
                    ratio = getIntent().getExtras().getString("ratio", AppUtils.EMPTY_STRING_VALUE);
                    imageSource = "image";
                    bitmap = AppUtils.CACHED_BITMAP_1;

                    binding.recyclerView.setVisibility(View.GONE);
                    binding.zoomLayout.setVisibility(View.GONE);

                    applyRatio(ratio);

                } else if (value.equals("sticker")) {
                    // There is no default here, so a missing "ratio" gives null and applyRatio
                    // leaves the crop view's ratio setting as it was.
                    ratio = getIntent().getExtras().getString("ratio");
                    imageSource = "sticker";


                    // A recycled preview is skipped, since drawing a recycled bitmap throws;
                    // bitmap then stays null and the crop view gets no image.
                    if (PMPosterActivity.previewBitmap2 != null && !PMPosterActivity.previewBitmap2.isRecycled()) {
                        bitmap = PMPosterActivity.previewBitmap2;
                    }
                    ViewUtils.makeVisible(binding.recyclerView);
                    ViewUtils.makeVisible(binding.zoomLayout);

                    applyRatio(ratio);
                }
            }
        }

        DisplayMetrics m = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(m);
        viewWidth = m.widthPixels;
        // Usable height is the full screen height minus 104dp converted by BitmapUtils.dpToPx; on
        // a 1080×2340 screen where 104dp comes to 286 px, the target box is 1080×2054.
        viewHeight = m.heightPixels - BitmapUtils.dpToPx(this, 104);

        if (bitmap != null && !bitmap.isRecycled()) {
            binding.cropImageView.setImageBitmap(bitmap);
        }

        // Checked again because setupBackHandling ran before any image was set; now the button
        // also needs the crop view to hold a bitmap.
        if (PMPosterActivity.backgroundBitmap2 != null && PMPosterActivity.foregroundBitmap != null && binding.cropImageView.getImageBitmap() != null) {
            ViewUtils.makeVisible(binding.aspectRatioLayout);
        } else {
            binding.aspectRatioLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The footer's left image goes back through the back dispatcher, so it gets the same
     * ad-then-finish handling; the right image runs onApplyClicked.
     */
    private void setupToolbar() {
        binding.footerBinding.captionText.setText(getString(R.string.b));
        binding.footerBinding.leftImage.setOnClickListener(this::onBackClicked);
        ViewUtils.makeVisible(binding.footerBinding.rightImage);
        binding.footerBinding.rightImage.setImageResource(R.drawable.k2);
        binding.footerBinding.rightImage.setOnClickListener(this::onDoneClicked);
    }

    /**
     * Rejects null, recycled, wider or taller than 8192 px, or needing more than 104,857,600 bytes
     * at 4 bytes per pixel. Both limits matter: 8192×8192 passes the side check but needs
     * 268,435,456 bytes and is rejected, while 5000×5000 needs 100,000,000 bytes and passes.
     */
    private boolean isBitmapSizeValid(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }

        final int MAX_WIDTH = 8192;
        final int MAX_HEIGHT = 8192;
        final long MAX_AREA = 100L * 1024 * 1024;

        if (bitmap.getWidth() > MAX_WIDTH || bitmap.getHeight() > MAX_HEIGHT) {
            return false;
        }

        long area = (long) bitmap.getWidth() * (long) bitmap.getHeight();
        long bytes = area * 4L;

        return bytes <= MAX_AREA;
    }

    /**
     * Null-safe call of onCutoutFinished on the editor; onCropComplete uses it as the retry
     * through runOnUiThread when the direct call throws.
     */
    private void finishCutout() {
        OnPageChangeListener p = cutoutHandler;
        if (p != null) p.onCutoutFinished();
    }

    /**
     * Starts the cutout screen through CutoutLauncher on the given file URI; its result is handled
     * in onActivityResult.
     */
    private void scanMediaUri(Uri uri) {
        CutoutLauncher.builder().source(uri).start(this);
    }

    /**
     * Runs on the thread started by saveCroppedBitmap: writes the bitmap as Photo_<millis>.png in
     * a tempimage folder under the path stored as AppUtils.CURRENT_FILE_NAME, then opens the
     * cutout screen on that file through runOnUiThread. Any exception is logged and nothing is
     * launched.
     */
    private void saveTempImage(Bitmap bitmap) {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {

                File file = new File(PrefsHelper.getString(AppUtils.CURRENT_FILE_NAME, ""), "/tempimage");

                // Continues only if the folder already exists or was created just now; otherwise
                // nothing is written and nothing is launched.
                if (file.exists() || file.mkdirs()) {

                    String fileName = "Photo_" + System.currentTimeMillis() + ".png";

                    File fileFinal = new File(file.getPath() + File.separator + fileName);

                    FileOutputStream fileOutputStream = new FileOutputStream(fileFinal);

                    // PNG is lossless, so the quality value has no effect, and the file keeps the
                    // crop's alpha.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();

                    Uri fileUri = Uri.fromFile(fileFinal);

                    runOnUiThread(() -> scanMediaUri(fileUri));
                }
            }
        } catch (Exception e) {
            Logger.log("", "");
        }
    }

    /**
     * Aspect-ratio button handler: fixes the ratio to PMPosterActivity.leftIndex:rightIndex, puts
     * foregroundBitmap in AppUtils.CACHED_BITMAP_2 along with the CUSTOM_SHAPE mode, and sets
     * shapeType "NONE" so onApplyClicked masks with backgroundBitmap2. The list selection is
     * cleared and the title and flip-button colours switch to R.color.r, the opposite of what
     * applyShapeSelection sets.
     */
    private void selectCustomShape(View v) {
        shapeAdapter.clearSelection();
        binding.cropImageView.setFixedAspectRatio(true);
        binding.cropImageView.setAspectRatio(PMPosterActivity.leftIndex, PMPosterActivity.rightIndex);
        binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
        AppUtils.CACHED_BITMAP_2 = PMPosterActivity.foregroundBitmap;
        shapeType = "NONE";
        binding.cropOverlay.setVisibility(View.GONE);
        ViewUtils.makeVisible(binding.cropImageView);
        binding.titleText.setTextColor(getResources().getColor(R.color.r));
        TintUtils.setTint(binding.flipButton.getDrawable(), ContextCompat.getColor(this, R.color.r));
    }

    /**
     * Zoom-button handler: debounced through the shared 2000 ms window, it scales the crop to
     * viewWidth×viewHeight with BitmapUtils.scaleBitmap and passes it to saveCroppedBitmap, which
     * leads to the cutout screen; shapeType is not applied on this path.
     */
    private void onCropConfirmClicked(View v) {
        // With lastClickTime at 10,000 ms, a tap at 11,500 (1,500 ms later) is ignored, while one
        // at 12,100 is accepted and becomes the new reference.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;
        lastClickTime = SystemClock.elapsedRealtime();

        Bitmap cropped = getCroppedBitmap();
        if (cropped != null) {
            saveCroppedBitmap(BitmapUtils.scaleBitmap(cropped, (int) viewWidth, (int) viewHeight));
        }
    }

    private void onBackClicked(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void onDoneClicked(View v) {
        onApplyClicked();
    }

    /**
     * Scrolls to the adapter's last position; scheduled by initShapeList.
     */
    private void scrollToLastShape() {
        binding.recyclerView.smoothScrollToPosition(shapeAdapter.getItemCount() - 1);
    }

    /**
     * Final save for stickers and cutout results. The folder and file name are set on the calling
     * thread, the write runs on the single executor, and on success the path is reported on the UI
     * thread. If the folder can't be created it returns with no result and the screen stays open.
     */
    private void saveBitmapAsync(Bitmap bitmap) {
        File file = new File(PrefsHelper.getString(AppUtils.CURRENT_FILE_NAME, ""), "/tempimage");

        if (!file.exists() && !file.mkdirs()) {
            return;
        }

        String fileName = "Photo_" + System.currentTimeMillis();
        String extension = ".png";
        String filePath = file.getPath() + File.separator + fileName + extension;
        File tempFile = new File(filePath);

        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // createNewFile's outcome only affects logging; the FileOutputStream below
                    // creates or truncates the file either way.
                    if (!tempFile.exists()) {
                        if (tempFile.createNewFile()) {
                            Logger.verbose("", "");
                        }
                    }

                    FileOutputStream out = new FileOutputStream(tempFile);

                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();

                    // b touches the activity, so it is posted to the UI thread, and only after the
                    // PNG has been flushed and closed.
                    runOnUiThread(() -> b(tempFile));

                } catch (Exception e) {
                    Logger.log("", getClass().getName() + " --> " + e.getLocalizedMessage());
                }
            }

            // Reports the file to the editor with resultCallback.onImageSaved(0, 0, path), then
            // returns RESULT_OK with "profile" set to "no" and finishes; if the file is missing
            // nothing happens and the screen stays open.
            private void b(File file) {
                if (file.exists()) {
                    ToolbarListener q = resultCallback;
                    if (q != null) q.onImageSaved(0, 0, file.getPath());

                    Bundle bundle = new Bundle();
                    bundle.putString("profile", "no");
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

        });
    }

    /**
     * Builds the horizontal shape list from the three parallel arrays and attaches
     * ShapeSelectionListener. It must run after initFromIntent, because the last check reads the
     * image that initFromIntent put in the crop view.
     */
    private void initShapeList() {
        binding.recyclerView.setHasFixedSize(true);

        shapeAdapter = new SelectionAdapter(shapeDrawableIds, shapeThumbIds, ratioLabels, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(shapeAdapter);

        // Scroll to last shape
        if (PMPosterActivity.backgroundBitmap2 == null && PMPosterActivity.foregroundBitmap != null) {
            // Runs only when foregroundBitmap is set without backgroundBitmap2, and is posted to
            // the RecyclerView 2000 ms later rather than run at once.
            binding.recyclerView.postDelayed(this::scrollToLastShape, 2000);
        }

        shapeAdapter.setOnItemSelectedListener(new ShapeSelectionListener());

        // With both editor bitmaps and a loaded image the screen opens in custom-shape mode; these
        // steps match selectCustomShape except clearing the adapter selection, so change both
        // together.
        if (PMPosterActivity.backgroundBitmap2 != null && PMPosterActivity.foregroundBitmap != null && binding.cropImageView.getImageBitmap() != null) {
            binding.cropImageView.setFixedAspectRatio(true);
            binding.cropImageView.setAspectRatio(PMPosterActivity.leftIndex, PMPosterActivity.rightIndex);
            binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
            AppUtils.CACHED_BITMAP_2 = PMPosterActivity.foregroundBitmap;
            shapeType = "NONE";
            binding.cropOverlay.setVisibility(View.GONE);
            ViewUtils.makeVisible(binding.cropImageView);
            binding.titleText.setTextColor(getResources().getColor(R.color.r));
            TintUtils.setTint(binding.flipButton.getDrawable(), ContextCompat.getColor(this, R.color.r));
        }
    }

    /**
     * null leaves the crop view as it is, "" unlocks it, and "x:y" locks it: "4:5" splits into "4"
     * and "5" and calls setAspectRatio(4, 5). Other text throws and nothing here catches it: "4x5"
     * gives NumberFormatException, and "4:" splits to one part and gives
     * ArrayIndexOutOfBoundsException.
     */
    private void applyRatio(String ratio) {
        if (ratio != null) {
            if (ratio.isEmpty()) {
                binding.cropImageView.setFixedAspectRatio(false);
            } else {
                String[] parts = ratio.split(":");
                int ratioX = Integer.parseInt(parts[0]);
                int ratioY = Integer.parseInt(parts[1]);
                binding.cropImageView.setFixedAspectRatio(true);
                binding.cropImageView.setAspectRatio(ratioX, ratioY);
            }
        }
    }

    /**
     * Called from onStart, so the banner in the top toolbar is requested again each time the
     * screen comes back to the foreground.
     */
    private void loadBanner() {
        AdHelper.loadBannerAdAtPosition(activity, AdScreenNames.bannerCropActivity, binding.toolbarLayout, binding.headerBinding.shimmer, 1800, AppDataUtils.BannerSize.BANNER);
    }

    /**
     * Runs as the callback of the apply ad, with bitmap holding the crop result. A new poster
     * opens PMPosterActivity and finishes; an existing poster's "image" is handed back through
     * CACHED_BITMAP_1 with RESULT_OK; "sticker" goes to saveBitmapAsync, which finishes only once
     * the write has succeeded.
     */
    public void onCropComplete() {
        if (imageSource.equals("image") && newPoster) {
            // as the gradient goes to the editor: the picture the new poster's background, at the size chosen
            AppUtils.CACHED_BITMAP_1 = bitmap;
            // The bitmap travels in the static AppUtils.CACHED_BITMAP_1, not in the intent, and
            // this screen finishes without setting a result.
            startActivity(new Intent(this, PMPosterActivity.class).putExtra("ratio", AppUtils.EMPTY_STRING_VALUE).putExtra("loadUserFrame", true));
            finish();
        } else if (imageSource.equals("image")) {

            if (bitmap != null && !bitmap.isRecycled()) {

                // Scaled to the editor's previewImage size; if previewImage is null,
                // CACHED_BITMAP_1 keeps its previous value instead of the crop.
                if (PMPosterActivity.previewImage != null) {
                    AppUtils.CACHED_BITMAP_1 = BitmapUtils.scaleBitmap(bitmap, PMPosterActivity.previewImage.getWidth(), PMPosterActivity.previewImage.getHeight());
                }
            }

            // If the direct onCutoutFinished call throws, it is tried once more through
            // runOnUiThread and finishCutout, outside this try block.
            try {
                OnPageChangeListener p = cutoutHandler;
                if (p != null) p.onCutoutFinished();
            } catch (Exception e) {
                runOnUiThread(this::finishCutout);
            }
            Intent resultIntent = new Intent();
            resultIntent.putExtra("profile", "no");
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            // A null or recycled result here means no save and no finish, so the screen stays
            // open.
            if (bitmap != null && !bitmap.isRecycled()) {
                saveBitmapAsync(bitmap);
            }
        }
    }

    /**
     * Each call starts its own plain Thread for saveTempImage rather than using the executor, so
     * these writes are not ordered with saveBitmapAsync's.
     */
    public void saveCroppedBitmap(Bitmap bitmap) {
        new Thread(() -> saveTempImage(bitmap)).start();
    }

    /**
     * Decodes the drawable with ViewUtils.getBitmapFromResource, stretches it to src's exact size
     * and draws it over src with DST_IN, which keeps src's pixels weighted by the shape's alpha:
     * opaque shape areas stay and transparent ones vanish. Returns a new ARGB_8888 bitmap, or null
     * for an invalid src or any Exception or OutOfMemoryError; src is not recycled.
     */
    public Bitmap maskBitmapWithShape(Bitmap src, int shapeResId) {
        if (!isBitmapSizeValid(src)) {
            return null;
        }

        try {
            final int width = src.getWidth();
            final int height = src.getHeight();

            // Same byte limit as isBitmapSizeValid, applied to the output bitmap allocated at
            // src's size.
            long bitmapBytes = (long) width * height * 4L;
            if (bitmapBytes > 100L * 1024 * 1024) {
                return null;
            }

            // Stretching ignores the drawable's proportions: on a 1200×800 crop the shape becomes
            // 1200×800. The shape cases lock the crop to 1:1, so crops from the list are square.
            final Bitmap shape = Bitmap.createScaledBitmap(ViewUtils.getBitmapFromResource(this, shapeResId), width, height, true);
            if (shape == null) {
                return null;
            }

            final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(output);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // src must go on the canvas first: DST_IN keeps the destination, here src, and uses
            // the second draw only for its alpha.
            canvas.drawBitmap(src, 0f, 0f, null);
            canvas.drawBitmap(shape, 0f, 0f, paint);
            paint.setXfermode(null);

            // The stretched shape is not needed after drawing, so it is recycled at once to free
            // its pixel memory.
            if (!shape.isRecycled()) {
                shape.recycle();
            }

            return output;
        } catch (OutOfMemoryError | Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Same as maskBitmapWithShape, but the mask is a bitmap owned by the caller,
     * PMPosterActivity.backgroundBitmap2 from onApplyClicked. Both inputs must pass
     * isBitmapSizeValid, and the mask is stretched to src's size.
     */
    public Bitmap maskBitmapWithBitmap(Bitmap src, Bitmap mask) {
        if (!isBitmapSizeValid(src) || !isBitmapSizeValid(mask)) {
            return null;
        }

        try {
            final int width = src.getWidth();
            final int height = src.getHeight();

            long bitmapBytes = (long) width * height * 4L;
            if (bitmapBytes > 100L * 1024 * 1024) {
                return null;
            }

            final Bitmap scaledMask = Bitmap.createScaledBitmap(mask, width, height, true);
            if (scaledMask == null) {
                return null;
            }

            final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(output);
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(src, 0f, 0f, null);
            canvas.drawBitmap(scaledMask, 0f, 0f, paint);
            paint.setXfermode(null);

            // createScaledBitmap can return the mask itself when it already has src's size; only a
            // distinct copy is recycled, so the caller's mask stays usable.
            if (scaledMask != mask && !scaledMask.isRecycled()) {
                scaledMask.recycle();
            }

            return output;
        } catch (OutOfMemoryError | Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Apply handler: debounced through lastClickTime, takes the crop, copies it and maps shapeType
     * to a mask: "SHAPE1" to "SHAPE16" use maskBitmapWithShape, "NONE" uses maskBitmapWithBitmap
     * with PMPosterActivity.backgroundBitmap2, and any other value keeps the copy. A non-null
     * result closes the store screens and reaches onCropComplete through the ad callback.
     */
    public void onApplyClicked() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return;

        lastClickTime = SystemClock.elapsedRealtime();

        Bitmap cropped = getCroppedBitmap();

        if (cropped != null) {
            // Bitmap.copy returns null when it cannot make the copy, hence the null checks in
            // every case; the copy is ARGB_8888 whatever the crop's config, and immutable.
            Bitmap croppedCopy = cropped;
            if (!cropped.isRecycled()) {
                croppedCopy = cropped.copy(Bitmap.Config.ARGB_8888, false);
            }

            // Each mask drawable here pairs with the outline drawable set in applyShapeSelection
            // for the same "SHAPEn": "SHAPE1" outlines with R.drawable.F and masks with
            // R.drawable.c. Changing a shape means changing both places.
            switch (shapeType) {
                case "SHAPE1":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.c);
                    }
                    break;
                case "SHAPE2":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.I);
                    }
                    break;
                case "SHAPE3":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.M);
                    }
                    break;
                case "SHAPE4":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.Q);
                    }
                    break;
                case "SHAPE5":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.U);
                    }
                    break;
                case "SHAPE6":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.Y);
                    }
                    break;
                case "SHAPE7":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.c0);
                    }
                    break;
                case "SHAPE8":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.g0);
                    }
                    break;
                case "SHAPE9":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.k0);
                    }
                    break;
                case "SHAPE10":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.d);
                    }
                    break;
                case "SHAPE11":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.h);
                    }
                    break;
                case "SHAPE12":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.l);
                    }
                    break;
                case "SHAPE13":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.p);
                    }
                    break;
                case "SHAPE14":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.t);
                    }
                    break;
                case "SHAPE15":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.x);
                    }
                    break;
                case "SHAPE16":
                    if (croppedCopy != null) {
                        bitmap = maskBitmapWithShape(croppedCopy, R.drawable.B);
                    }
                    break;
                // Without backgroundBitmap2 (cleared in onDestroy or never set) bitmap keeps its
                // previous value, the source image or an earlier result, and that value goes on as
                // the result.
                case "NONE":
                    if (PMPosterActivity.backgroundBitmap2 != null && croppedCopy != null) {
                        bitmap = maskBitmapWithBitmap(croppedCopy, PMPosterActivity.backgroundBitmap2);
                    }
                    break;
                default:
                    bitmap = croppedCopy;
                    break;
            }

            // A mask that fails sets bitmap to null and the apply stops silently; a skipped case,
            // such as a null copy or "NONE" without a background, keeps the previous bitmap and
            // carries on.
            if (bitmap != null) {
                PMPosterActivity.isLoading2 = false;

                // Open background, gallery and search screens are finished through their static
                // getInstance() references; any that are null are skipped.
                if (BackgroundChooserActivity.getInstance() != null) {
                    BackgroundChooserActivity.getInstance().finish();
                }

                if (BackgroundCollectionActivity.getInstance() != null) {
                    BackgroundCollectionActivity.getInstance().finish();
                }

                if (GalleryActivity.getInstance() != null) {
                    GalleryActivity.getInstance().finish();
                }

                if (SearchActivity.getInstance() != null) {
                    SearchActivity.getInstance().finish();
                }

                // onCropComplete is reached only through this callback; isLoading2 has already
                // been cleared above.
                AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialInnerCropScreen, this::onCropComplete);
            }
        }
    }

    /**
     * On RESULT_OK (-1) the returned URI is decoded with AppUtils.loadScaledBitmap to fit
     * viewWidth×viewHeight and passed to saveBitmapAsync, which reports to the editor and
     * finishes. Other request codes only reach super, and a null URI or a decode IOException
     * leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 368: result of the cutout screen
        if (requestCode != 368) return;

        if (resultCode == -1) {
            Uri result = CutoutLauncher.getResultUri(intent);

            if (result != null) {
                try {
                    Bitmap imageBitmap = AppUtils.loadScaledBitmap(this, result, viewWidth, viewHeight);
                    saveBitmapAsync(imageBitmap);
                } catch (IOException e) {
                    Logger.log("", "");
                }
            }
        } else if (resultCode != 3680) {
            // Result codes other than OK and 3680 only print a console note; 3680 itself is
            // ignored silently.
            System.out.print("User cancelled the CutOut screen");
        }

    }

    /**
     * Order matters: the binding must exist before the setup helpers, initFromIntent overrides
     * setupBackHandling's visibility choice, and initShapeList needs the image that initFromIntent
     * put in the crop view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CropScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Kept for the ad helper calls in the back callback and in loadBanner.
        activity = this;

        Logger.log("--->", "PMCropActivityTwo");

        setupToolbar();

        setupBackHandling();

        initFromIntent();

        initShapeList();
    }

    /**
     * shutdown lets PNG writes already queued finish but accepts no new ones. The two static
     * editor bitmaps are cleared, so the next crop screen starts without the custom-shape option
     * unless the editor sets them again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }

        PMPosterActivity.backgroundBitmap2 = null;
        PMPosterActivity.foregroundBitmap = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadBanner();
    }

    /**
     * onSelected casts its four arguments to ArrayList, Integer, String and Activity, so
     * SelectionAdapter must pass exactly those types or a ClassCastException follows; only the
     * Integer position is used.
     */
    class ShapeSelectionListener implements OnFontSelectedListener {
        /**
         * shapeType value for the rectangle positions 0 to 7; onApplyClicked has no case for it,
         * so the crop is kept unmasked.
         */
        String shapeName = "RECTANGLE";

        @Override
        public void onSelected(Object data, Object data2, Object data4, Object data5) {
            applyShapeSelection((ArrayList) data, (Integer) data2, (String) data4, (Activity) data5);
        }

        /**
         * Resets the colours to R.color.q and R.color.w, undoing selectCustomShape, then sets up
         * the crop view by position: 0 a free rectangle, 1 to 7 rectangles locked to the ratio in
         * ratioLabels, 8 to 23 square custom shapes with an outline bitmap and shapeType "SHAPE1"
         * to "SHAPE16". Positions outside 0 to 23 only change colours, and a null position fails
         * when unboxed for the switch.
         */
        public void applyShapeSelection(ArrayList dataList, Integer shapeIndex, String imageName, Activity activity) {
            TintUtils.setTint(binding.flipButton.getDrawable(), ContextCompat.getColor(PMCropActivityTwo.this, R.color.q));
            binding.titleText.setTextColor(getResources().getColor(R.color.w));

            switch (shapeIndex) {
                case 0:
                    // Unlocking the ratio lets the user drag a rectangle of any proportion.
                    binding.cropImageView.setFixedAspectRatio(false);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeType = shapeName;
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 1:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeType = shapeName;
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 2:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(2, 3);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeType = shapeName;
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 3:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(3, 2);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeType = shapeName;
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 4:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(3, 4);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeType = shapeName;
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 5:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(4, 3);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeType = shapeName;
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 6:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(4, 5);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeType = shapeName;
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 7:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(5, 4);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeType = shapeName;
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 8:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    // Every shape case follows this pattern: lock 1:1, switch to CUSTOM_SHAPE and
                    // store the outline in AppUtils.CACHED_BITMAP_2 through Bitmap.createBitmap. A
                    // recycled resource bitmap is replaced by a blank 1×1 bitmap, and a null one
                    // leaves CACHED_BITMAP_2 holding the previous outline.
                    Bitmap shapeBmp1 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.F);
                    if (shapeBmp1 != null) {
                        if (!shapeBmp1.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp1);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE1";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 9:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp2 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.J);
                    if (shapeBmp2 != null) {
                        if (!shapeBmp2.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp2);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE2";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 10:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp3 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.N);
                    if (shapeBmp3 != null) {
                        if (!shapeBmp3.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp3);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE3";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 11:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp4 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.R);
                    if (shapeBmp4 != null) {
                        if (!shapeBmp4.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp4);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE4";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 12:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp5 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.V);

                    if (shapeBmp5 != null) {
                        if (!shapeBmp5.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp5);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }

                    }

                    shapeType = "SHAPE5";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 13:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp6 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.Z);

                    if (shapeBmp6 != null) {
                        if (!shapeBmp6.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp6);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE6";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 14:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp7 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.d0);

                    if (shapeBmp7 != null) {
                        if (!shapeBmp7.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp7);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE7";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 15:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp8 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.h0);

                    if (shapeBmp8 != null) {
                        if (!shapeBmp8.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp8);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE8";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 16:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp9 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.l0);

                    if (shapeBmp9 != null) {
                        if (!shapeBmp9.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp9);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE9";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 17:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp10 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.e);

                    if (shapeBmp10 != null) {
                        if (!shapeBmp10.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp10);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    // Position 17 pairs with mask R.drawable.d in onApplyClicked.
                    shapeType = "SHAPE10";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 18:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp11 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.i);

                    if (shapeBmp11 != null) {
                        if (!shapeBmp11.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp11);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE11";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 19:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp12 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.m);

                    if (shapeBmp12 != null) {
                        if (!shapeBmp12.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp12);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE12";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 20:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp13 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.q);

                    if (shapeBmp13 != null) {
                        if (!shapeBmp13.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp13);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE13";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 21:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp14 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.u);

                    if (shapeBmp14 != null) {

                        if (!shapeBmp14.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp14);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE14";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 22:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp15 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.y);

                    if (shapeBmp15 != null) {
                        if (!shapeBmp15.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp15);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    shapeType = "SHAPE15";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
                case 23:
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);

                    Bitmap shapeBmp16 = ViewUtils.getBitmapFromResource(PMCropActivityTwo.this, R.drawable.C);

                    if (shapeBmp16 != null) {

                        if (!shapeBmp16.isRecycled()) {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(shapeBmp16);
                        } else {
                            AppUtils.CACHED_BITMAP_2 = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }

                    // Last list position (23), the one scrollToLastShape scrolls to when the list
                    // has 24 items; it pairs with mask R.drawable.B in onApplyClicked.
                    shapeType = "SHAPE16";
                    binding.cropOverlay.setVisibility(View.GONE);
                    ViewUtils.makeVisible(binding.cropImageView);
                    break;
            }
        }
    }
}
