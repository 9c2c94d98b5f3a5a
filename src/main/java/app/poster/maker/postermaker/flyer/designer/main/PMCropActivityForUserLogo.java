/*
 * Lets the user crop a logo image held in the shared AppUtils.CACHED_BITMAP_3 and hands the
 * outcome back to the calling screen. The crop can be free-form, a fixed aspect ratio, or one of
 * sixteen mask shapes picked from a horizontal strip. ShapeSelectionListener records the chosen
 * option in shapeName and reconfigures the crop view; applyCrop later reads shapeName to decide
 * whether to mask the crop or resize it to the canvas size. The footer's done button ends with the
 * result written back to CACHED_BITMAP_3 and RESULT_OK. The zoomLayout button instead saves the
 * scaled crop as a PNG on a background executor and opens the cut-out screen, whose reply reloads
 * CACHED_BITMAP_3 in onActivityResult.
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
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.crop.CropImageView;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;

import app.ui.binding.CropScreenBinding;
import app.dalsavio.AdScreenNames;

import adapter.SelectionAdapter;

import com.jaltanix.customadstimer.AppDataUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cutout.CutoutLauncher;

import o5.AppUtils;

import imaging.BitmapUtils;

import listeners.OnFontSelectedListener;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import callback.ToolbarListener;

import logging.Logger;

/**
 * All work here runs on the main thread except the PNG write, which goes through a single-thread
 * executor that is created on demand and shut down in onDestroy.
 */
public class PMCropActivityForUserLogo extends BaseActivity {

    /**
     * Made on first use by getExecutor and made again if it has been shut down; being
     * single-threaded, queued saves run one after another rather than in parallel.
     */
    private ExecutorService executor;

    CropScreenBinding binding;
    /**
     * Starts as the image taken from AppUtils.CACHED_BITMAP_3 and is replaced by applyCrop;
     * returnCroppedResult only reports success while it is non-null.
     */
    Bitmap resultBitmap;
    /**
     * icons, selectedIcons and labels are parallel arrays of 24 entries each; an entry's index is
     * the position ShapeSelectionListener receives, so all three must stay aligned with its switch
     * cases 0 to 23.
     */
    int[] icons;
    String[] labels;
    Animation fadeInAnimation;
    SelectionAdapter selectionAdapter;
    Animation zoomAnimation;
    /**
     * Shared between the selection listener, which writes it, and applyCrop, which reads it:
     * "SHAPE1" to "SHAPE16" select a mask, while the initial value and "RECTANGLE" both fall to
     * the default plain-crop branch.
     */
    String shapeName;
    int[] selectedIcons;

    /**
     * Target size for scaled and resized crops: the full screen width, and the screen height minus
     * 104 dp; both are set once in initCropView.
     */
    float canvasWidth, canvasHeight;

    Activity activity;

    OnPosterChangeListener posterListener;
    ToolbarListener toolbarListener;
    OnPageChangeListener pageListener;




    public PMCropActivityForUserLogo() {

        // The first eight entries are identical in icons and selectedIcons, and the first two
        // share one drawable; only entries 8 to 23 differ between the two arrays.
        this.icons = new int[]{R.drawable.h2, R.drawable.h2, R.drawable.a1, R.drawable.b1, R.drawable.c1, R.drawable.d1, R.drawable.e1, R.drawable.f1, R.drawable.G, R.drawable.K, R.drawable.O, R.drawable.S, R.drawable.W, R.drawable.a0, R.drawable.e0, R.drawable.i0, R.drawable.m0, R.drawable.f, R.drawable.j, R.drawable.n, R.drawable.r, R.drawable.v, R.drawable.z, R.drawable.D};
        this.selectedIcons = new int[]{R.drawable.h2, R.drawable.h2, R.drawable.a1, R.drawable.b1, R.drawable.c1, R.drawable.d1, R.drawable.e1, R.drawable.f1, R.drawable.H, R.drawable.L, R.drawable.P, R.drawable.T, R.drawable.X, R.drawable.b0, R.drawable.f0, R.drawable.j0, R.drawable.n0, R.drawable.g, R.drawable.k, R.drawable.o, R.drawable.s, R.drawable.w, R.drawable.A, R.drawable.E};
        // The label order fixes the meaning of each adapter position: 0 is custom, 1 to 7 are the
        // ratios in this order, and 8 to 23 are the shapes.
        this.labels = new String[]{"Custom", "1:1", "2:3", "3:2", "3:4", "4:3", "4:5", "5:4", "Shape 1", "Shape 2", "Shape 3", "Shape 4", "Shape 5", "Shape 6", "Shape 7", "Shape 8", "Shape 9", "Shape 10", "Shape 11", "Shape 12", "Shape 13", "Shape 14", "Shape 15", "Shape 16"};
        // Holds no shape name until a strip item is chosen, so a crop made before any selection
        // takes the default branch in applyCrop.
        this.shapeName = "";
    }




    /**
     * Wires the zoomLayout button to onCropClick and routes every back press, whether from the
     * system or the footer, through one handler.
     */
    private void setupListeners() {
        ViewUtils.showView(binding.zoomLayout);
        binding.zoomLayout.setOnClickListener(this::onCropClick);
        // The callback is registered enabled, so it takes over back handling for this screen.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back presses never finish the screen directly; finish is handed to
                // AdHelper.loadInterstitialAd as its follow-up callback.
                AdHelper.loadInterstitialAd(PMCropActivityForUserLogo.this, AdScreenNames.interstitialBackOfCrop, PMCropActivityForUserLogo.this::finish);
            }
        });
    }


    // Get a reusable executor - create once, reuse multiple times
    private ExecutorService getExecutor() {
        // isShutdown covers the case where onDestroy has already shut the old executor down; a
        // shut-down executor refuses new tasks, so a fresh one is made instead.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    // Get the image that the user has cropped
    private Bitmap cropCurrentImage() {
        // Called on the main thread from applyCrop and onCropClick; runOnUiThread below runs its
        // action at once when already on the main thread, so the toasts appear without delay.
        try {
            Bitmap bitmap = binding.cropImageView.getCroppedImage();
            // Validate bitmap before returning
            if (bitmap != null && isValidBitmap(bitmap)) {
                return bitmap;
            } else {
                // A bitmap that failed isValidBitmap is recycled so its pixel memory is freed
                // before null is returned.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                // Callers treat a null result as already reported and simply stop, so this toast
                // is the only feedback.
                runOnUiThread(this::showTooLargeToast);
                return null;
            }
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError and any other exception end the same way: an error toast and a null
            // result.
            String error = e.getMessage();
            runOnUiThread(this::showCropErrorToast);
            return null;
        } catch (Exception e) {
            String error = e.getMessage();
            runOnUiThread(this::showCropErrorToast);
            return null;
        }
    }

    /**
     * Must run before the other setup steps in onCreate, because it loads the source bitmap into
     * the crop view and computes canvasWidth and canvasHeight, which later crops depend on.
     */
    private void initCropView() {
        posterListener = PMPosterActivity.instance;
        toolbarListener = PMPosterActivity.instance;
        pageListener = PMPosterActivity.instance;
        binding.cropContainer.setVisibility(View.INVISIBLE);
        // The container is hidden first, then shown with the fade-in animation started on it.
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.h);
        zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.c);
        ViewUtils.showView(binding.cropContainer);
        binding.cropContainer.startAnimation(fadeInAnimation);
        // The same static field is written back by returnCroppedResult and onActivityResult, so it
        // serves as both this screen's input and its output.
        resultBitmap = AppUtils.CACHED_BITMAP_3;
        ViewUtils.showView(binding.recyclerView);
        ViewUtils.showView(binding.zoomLayout);
        // Starts in free-form mode, matching the Custom entry at position 0.
        resetAspectRatio();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        canvasWidth = displayMetrics.widthPixels;
        // The 104 dp are converted to pixels by BitmapUtils.dpToPx and taken off the full display
        // height.
        canvasHeight = displayMetrics.heightPixels - BitmapUtils.dpToPx(this, 104);
        binding.cropImageView.setImageBitmap(resultBitmap);
    }




    /**
     * Sets the footer title, makes the left image go back through the dispatcher, and shows the
     * right image wired to applyCrop.
     */
    private void setupFooter() {
        binding.footerBinding.captionText.setText(getString(R.string.b));
        binding.footerBinding.leftImage.setOnClickListener(this::onBackClick);
        ViewUtils.showView(binding.footerBinding.rightImage);
        binding.footerBinding.rightImage.setImageResource(R.drawable.k2);
        // The footer's right image is the only path to applyCrop, and so to returning a result
        // with RESULT_OK.
        binding.footerBinding.rightImage.setOnClickListener(this::onDoneClick);
    }


    /**
     * Rejects a null or recycled bitmap, any side over 8192 px, and any bitmap whose ARGB_8888
     * size at 4 bytes per pixel exceeds 100 MiB.
     */
    private boolean isValidBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width > 8192 || height > 8192) {
            return false;
        }

        // For example, 5000 by 5000 gives 100,000,000 bytes, under the 104,857,600-byte limit, so
        // it passes; 5200 by 5200 gives 108,160,000 bytes and fails even though both sides are
        // under 8192.
        long estimatedBytes = (long) width * height * 4L;
        final long MAX_BITMAP_BYTES = 100L * 1024 * 1024;
        return estimatedBytes <= MAX_BITMAP_BYTES;
    }

    /**
     * Sends the crop to the cut-out screen instead of finishing here; when
     * ViewUtils.isNetworkAvailable reports false nothing happens and no message is shown.
     */
    private void onCropClick(View view) {
        if (ViewUtils.isNetworkAvailable()) {
            Bitmap img = cropCurrentImage();
            if (img != null) {
                int canvasW = (int) canvasWidth;
                int canvasH = (int) canvasHeight;
                // The float canvas size is truncated to int, and the bitmap returned by
                // BitmapUtils.scaleBitmap is the one saved, not the raw crop.
                Bitmap adjustedBitmap = BitmapUtils.scaleBitmap(img, canvasW, canvasH);

                // The callback opens the cut-out screen once the PNG is written, or shows the crop
                // error toast if the folder cannot be created.
                saveCroppedBitmap(adjustedBitmap, new PMCropActivityForUserLogo.SavedImageCallback(this));
            }
        }

    }

    /**
     * Reports the outcome of saveCroppedBitmap: onResult receives a file Uri on the main thread,
     * and onError is called only when the folder cannot be created, on the caller's thread.
     */
    public interface CropResultListener {
        void onResult(Uri uri);

        void onError(Exception e);
    }

    /**
     * Runs on the executor thread. Creates the file if it is missing, writes the bitmap as PNG,
     * then posts the file Uri to the listener on the main thread; any exception is caught, and
     * then neither listener method is called.
     */
    private void saveBitmapToFile(File output, Bitmap bitmap, CropResultListener listener) {
        try {
            if (!output.exists()) {
                if (output.createNewFile()) {
                    Logger.log("", "");
                }
            }

            try (FileOutputStream fileOutputStream = new FileOutputStream(output)) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }

            // Posted only after try-with-resources has flushed and closed the stream, so the
            // receiver gets a complete file.
            runOnUiThread(() -> listener.onResult(Uri.fromFile(output)));
        } catch (Exception ignored) {
        }
    }




    private void showTooLargeToast() {
        Toast.makeText(this, "Image is too large to crop. Please select a smaller image.", Toast.LENGTH_LONG).show();
    }

    private void showCropErrorToast() {
        Toast.makeText(this, "Unable to crop image. Image may be too large.", Toast.LENGTH_LONG).show();
    }

    /**
     * Going through the dispatcher gives the footer back button the same ad-then-finish handling
     * as the system back key.
     */
    private void onBackClick(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Done runs the full crop and, on success, the ad and result hand-off.
     */
    private void onDoneClick(View view) {
        applyCrop();
    }

    private void scrollToLastItem() {
        // With 24 labels this scrolls to position 23, the last shape.
        binding.recyclerView.smoothScrollToPosition(selectionAdapter.getItemCount() - 1);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        selectionAdapter = new SelectionAdapter(this.icons, this.selectedIcons, this.labels, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(selectionAdapter);
        // Posted on the view with a 2000 ms delay, so the scroll happens two seconds after setup.
        binding.recyclerView.postDelayed(this::scrollToLastItem, 2000L);
        // The listener receives adapter positions that index into the same three arrays passed to
        // SelectionAdapter above.
        selectionAdapter.setSelectionListener(new PMCropActivityForUserLogo.ShapeSelectionListener());
    }





    private void resetAspectRatio() {
        binding.cropImageView.setFixedAspectRatio(false);
    }



    /**
     * Order matters: binding must be inflated before any helper touches it, and initCropView must
     * set the image and canvas size before the listeners and the strip can trigger crops.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = CropScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Kept as a field because the inner selection listener and the ad and decode helpers use
        // it as their Activity argument.
        this.activity = this;
        loadBannerAd();

        initCropView();
        setupListeners();
        setupFooter();
        setupRecyclerView();
    }

    private void loadBannerAd() {
        // The banner goes into the toolbar layout, with the header's shimmer view passed alongside
        // it.
        AdHelper.loadBannerAd(this.activity, AdScreenNames.bannerCropActivity, binding.toolbarLayout, binding.headerBinding.shimmer, AppDataUtils.BannerSize.BANNER);
    }


    /**
     * Does nothing while resultBitmap is null, so the screen stays open. Otherwise the image
     * travels back through the static field, not the Intent, which only carries "profile" set to
     * "no".
     */
    public void returnCroppedResult() {
        if (resultBitmap != null) {
            AppUtils.CACHED_BITMAP_3 = resultBitmap;
            Bundle extras = new Bundle();
            extras.putString("profile", "no");
            Intent intent = new Intent();
            intent.putExtras(extras);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Builds a unique file path under a tempimage folder inside the directory stored in
     * preferences under AppUtils.CURRENT_FILE_NAME, then hands the write to the executor and
     * returns before the file exists.
     */
    public void saveCroppedBitmap(Bitmap bitmap, CropResultListener listener) {
        File folder = new File(PrefsHelper.getString(AppUtils.CURRENT_FILE_NAME, ""), "/tempimage");

        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                // Only a failed mkdirs reaches onError; the listener is called here on the
                // caller's thread, not through runOnUiThread.
                listener.onError(new Exception("Directory creation failed"));
                return;
            }
        }

        // The millisecond timestamp keeps saves made at different moments from overwriting each
        // other.
        String fileName = "Photo_" + System.currentTimeMillis() + ".png";
        String absoluteFilePath = folder.getPath() + File.separator + fileName;
        File output = new File(absoluteFilePath);

        // The bitmap and listener are captured by the task, and getExecutor supplies a live
        // executor even after an earlier shutdown.
        getExecutor().execute(() -> saveBitmapToFile(output, bitmap, listener));
    }




    /**
     * Returns a new ARGB_8888 bitmap the size of img that keeps the image pixels only where the
     * mask drawable is opaque. Returns null, sometimes after a toast, when img fails
     * isValidBitmap, the mask cannot be made, or drawing throws. img itself is neither changed nor
     * recycled here.
     */
    public Bitmap applyShapeMask(Bitmap img, @DrawableRes int shapeDrawableId) {
        // Validate the source bitmap
        if (!isValidBitmap(img)) {
            return null;
        }

        try {
            int width = img.getWidth();
            int height = img.getHeight();

            // Safety check for shape mask operation
            long estimatedBytes = (long) width * height * 4L;
            if (estimatedBytes > 100L * 1024 * 1024) {
                Toast.makeText(this, "Image is too large to apply shape. Please crop to a smaller size.", Toast.LENGTH_LONG).show();
                return null;
            }

            // The mask drawable is stretched to exactly the image's width and height, so both line
            // up pixel for pixel when drawn at the origin.
            Bitmap scaledMask = Bitmap.createScaledBitmap(ViewUtils.decodeResource(activity, shapeDrawableId), width, height, true);
            if (scaledMask == null) {
                return null;
            }

            // Create the output bitmap
            Bitmap outputBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(outputBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // DST_IN keeps the destination, the image already drawn, and multiplies its alpha by
            // the mask's alpha: where the mask is transparent the result is transparent, and where
            // it is opaque the image shows unchanged.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            // The image must be drawn first with no xfermode so that it becomes the destination
            // the masked draw below cuts.
            canvas.drawBitmap(img, 0, 0, null);
            canvas.drawBitmap(scaledMask, 0, 0, paint);

            // The Paint is local, so clearing its xfermode affects nothing outside this method.
            paint.setXfermode(null);

            // Recycle the shape mask
            if (!scaledMask.isRecycled()) {
                // Only the scaled mask is recycled here; img and the returned bitmap remain in use
                // by the caller.
                scaledMask.recycle();
            }

            return outputBitmap;

        } catch (OutOfMemoryError e) {
            String error = e.getMessage();
            Toast.makeText(this, "Unable to apply shape. Image may be too large.", Toast.LENGTH_LONG).show();
            return null;
        } catch (Exception e) {
            String error = e.getMessage();
            Toast.makeText(this, "Unable to apply shape. Image may be too large.", Toast.LENGTH_LONG).show();
            return null;
        }
    }

    /**
     * Takes a validated crop first, so oversized images stop with a toast before any shape work.
     * It then either masks that crop or asks the crop view for a crop resized to the canvas, and
     * on success calls AdHelper.loadInterstitialAd with returnCroppedResult as the follow-up.
     */
    public void applyCrop() {
        Bitmap img = cropCurrentImage();

        if (img == null) {
            // Error message already shown by cropCurrentImage()
            return;
        }

        // Each SHAPE case pairs with the selection case of the same number but uses its own mask
        // drawable, separate from the one placed in AppUtils.customShapeBitmap when the shape was
        // chosen.
        switch (shapeName) {
            case "SHAPE1":
                resultBitmap = applyShapeMask(img, R.drawable.c);
                break;
            case "SHAPE2":
                resultBitmap = applyShapeMask(img, R.drawable.I);
                break;
            case "SHAPE3":
                resultBitmap = applyShapeMask(img, R.drawable.M);
                break;
            case "SHAPE4":
                resultBitmap = applyShapeMask(img, R.drawable.Q);
                break;
            case "SHAPE5":
                resultBitmap = applyShapeMask(img, R.drawable.U);
                break;
            case "SHAPE6":
                resultBitmap = applyShapeMask(img, R.drawable.Y);
                break;
            case "SHAPE7":
                resultBitmap = applyShapeMask(img, R.drawable.c0);
                break;
            case "SHAPE8":
                resultBitmap = applyShapeMask(img, R.drawable.g0);
                break;
            case "SHAPE9":
                resultBitmap = applyShapeMask(img, R.drawable.k0);
                break;
            case "SHAPE10":
                resultBitmap = applyShapeMask(img, R.drawable.d);
                break;
            case "SHAPE11":
                resultBitmap = applyShapeMask(img, R.drawable.h);
                break;
            case "SHAPE12":
                resultBitmap = applyShapeMask(img, R.drawable.l);
                break;
            case "SHAPE13":
                resultBitmap = applyShapeMask(img, R.drawable.p);
                break;
            case "SHAPE14":
                resultBitmap = applyShapeMask(img, R.drawable.t);
                break;
            case "SHAPE15":
                resultBitmap = applyShapeMask(img, R.drawable.x);
                break;
            case "SHAPE16":
                resultBitmap = applyShapeMask(img, R.drawable.B);
                break;
            // Covers the initial shape name and "RECTANGLE" from the custom and ratio entries;
            // here the crop taken above served only as a size check, because a second crop is
            // requested at canvas size.
            default:
                try {
                    int canvasW = (int) canvasWidth;
                    int canvasH = (int) canvasHeight;
                    // The float canvas size is truncated to int before being passed as the resize
                    // target.
                    resultBitmap = binding.cropImageView.getResizedCroppedImage(canvasW, canvasH);

                    // Validate result bitmap
                    if (!isValidBitmap(resultBitmap)) {
                        // An oversized or recycled result is freed and cleared before returning,
                        // so returnCroppedResult can never hand it back.
                        if (resultBitmap != null && !resultBitmap.isRecycled()) {
                            resultBitmap.recycle();
                        }
                        resultBitmap = null;
                        Toast.makeText(this, "Image is too large to crop. Please select a smaller image.", Toast.LENGTH_LONG).show();
                        return;
                    }
                } catch (OutOfMemoryError e) {
                    String error = e.getMessage();
                    Toast.makeText(this, "Unable to crop image. Image may be too large.", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e) {
                    String error = e.getMessage();
                    Toast.makeText(this, "Unable to crop image. Image may be too large.", Toast.LENGTH_LONG).show();
                    return;
                }
                break;
        }

        // Check if shape was applied successfully
        if (resultBitmap == null) {
            // Reached when applyShapeMask returned null; some of those paths already showed their
            // own toast, so two messages can appear in a row.
            Toast.makeText(this, "Unable to process image. Please try with a smaller image.", Toast.LENGTH_LONG).show();
            return;
        }

        // The result is handed back only through this follow-up callback, which finishes the
        // screen when resultBitmap is set.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialInnerCropScreen, this::returnCroppedResult);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the cut-out screen's reply: on success the returned image is loaded, scaled to
        // the canvas, into CACHED_BITMAP_3, and the screen finishes with -1, the value of
        // RESULT_OK.
        if (requestCode == 368) {
            if (resultCode == RESULT_OK) {
                Uri resultUri = CutoutLauncher.getResultUri(data);

                try {
                    // If loading throws IOException, the screen stays open with CACHED_BITMAP_3
                    // unchanged and no message shown.
                    AppUtils.CACHED_BITMAP_3 = AppUtils.loadScaledBitmap(this, resultUri, canvasWidth, canvasHeight);

                    Intent emptyIntent = new Intent();
                    setResult(-1, emptyIntent);
                    finish();
                } catch (IOException ignored) {
                }
            } else if (resultCode == 3680) {
            } else {
                // Any result code other than OK and 3680 only prints this line; 3680 gets no
                // action at all.
                System.out.print("User cancelled the CutOut screen");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued PNG write finish but accepts no new tasks; a later save
        // would get a new executor from getExecutor.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }




    // The cropped logo was saved: it goes on to the cut-out screen (result under request 368)
    static class SavedImageCallback implements CropResultListener {
        /**
         * Holds the activity so the callback can start the cut-out screen from it and show its
         * error toast.
         */
        final PMCropActivityForUserLogo activity;

        SavedImageCallback(PMCropActivityForUserLogo activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(Uri uri) {
            // Runs on the main thread, posted from saveBitmapToFile, and starts the cut-out screen
            // with the saved PNG as its source.
            CutoutLauncher.builder().source(uri).start(activity);
        }

        @Override
        public void onError(Exception e) {
            // Called when the tempimage folder could not be created, so no file was written.
            activity.showCropErrorToast();
        }
    }

    /**
     * Turns strip taps into crop view settings and a shapeName value; it reads and writes the
     * outer activity's binding and fields, which is why it is a non-static inner class.
     */
    class ShapeSelectionListener implements OnFontSelectedListener {

        /**
         * The name stored for the custom and ratio entries; applyCrop has no case for it, so it
         * selects the plain resized crop.
         */
        String shapeType = "RECTANGLE";

        @Override
        public void onSelected(Object object, Object object2, Object object3, Object object4) {
            // The adapter passes untyped arguments; the second must be the Integer position and
            // the fourth an Activity, or these casts throw ClassCastException.
            handleSelection((ArrayList<String>) object, (Integer) object2, (String) object3, (Activity) object4);
        }

        public void handleSelection(ArrayList<String> arrayList, Integer position, String str, Activity activity) {
            // Positions outside 0 to 23 match no case and leave the crop view and shapeName
            // unchanged.
            switch (position) {
                // Position 0 is the only one that turns the fixed aspect ratio off.
                case 0: // CUSTOM
                    binding.cropImageView.setFixedAspectRatio(false);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeName = shapeType;
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 1: // 1:1
                    // Ratios pass width then height, so 2:3 at position 2 gives a crop frame
                    // taller than it is wide, and 3:2 at position 3 a wider one.
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeName = shapeType;
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 2: // 2:3
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(2, 3);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeName = shapeType;
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 3: // 3:2
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(3, 2);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeName = shapeType;
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 4: // 3:4
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(3, 4);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeName = shapeType;
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 5: // 4:3
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(4, 3);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeName = shapeType;
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 6: // 4:5
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(4, 5);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeName = shapeType;
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 7: // 5:4
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(5, 4);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                    shapeName = shapeType;
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                // Every shape entry locks the frame to 1:1, switches the crop view to
                // CUSTOM_SHAPE, and sets the shared AppUtils.customShapeBitmap from its own
                // drawable.
                case 8: // SHAPE1
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap1 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.F);
                    // If decoding returns null, the previous AppUtils.customShapeBitmap stays in
                    // place; a recycled decode is replaced by a 1 by 1 transparent bitmap instead.
                    if (shapeBitmap1 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap1.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap1);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    // Must match the case label in applyCrop exactly, or the mask is skipped and
                    // the plain resized crop is used.
                    shapeName = "SHAPE1";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                // Same steps as the case above, with SHAPE2's own outline drawable and name.
                case 9: // SHAPE2
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap2 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.J);
                    if (shapeBitmap2 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap2.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap2);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE2";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 10: // SHAPE3
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap3 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.N);
                    if (shapeBitmap3 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap3.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap3);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE3";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 11: // SHAPE4
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap4 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.R);
                    if (shapeBitmap4 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap4.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap4);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE4";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 12: // SHAPE5
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap5 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.V);
                    if (shapeBitmap5 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap5.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap5);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE5";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 13: // SHAPE6
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap6 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.Z);
                    if (shapeBitmap6 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap6.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap6);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE6";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 14: // SHAPE7
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap7 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.d0);
                    if (shapeBitmap7 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap7.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap7);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE7";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 15: // SHAPE8
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap8 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.h0);
                    if (shapeBitmap8 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap8.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap8);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE8";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 16: // SHAPE9
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap9 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.l0);
                    if (shapeBitmap9 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap9.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap9);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE9";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                // From SHAPE10 on, the names still map one to one onto applyCrop's cases even
                // though the drawables change naming pattern.
                case 17: // SHAPE10
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap10 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.e);
                    if (shapeBitmap10 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap10.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap10);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE10";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 18: // SHAPE11
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap11 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.i);
                    if (shapeBitmap11 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap11.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap11);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE11";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 19: // SHAPE12
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap12 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.m);
                    if (shapeBitmap12 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap12.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap12);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE12";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 20: // SHAPE13
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap13 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.q);
                    if (shapeBitmap13 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap13.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap13);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE13";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 21: // SHAPE14
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap14 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.u);
                    if (shapeBitmap14 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap14.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap14);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE14";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                case 22: // SHAPE15
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap15 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.y);
                    if (shapeBitmap15 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap15.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap15);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    shapeName = "SHAPE15";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;

                // Position 23 is the last entry, the one scrollToLastItem brings into view after
                // setup.
                case 23: // SHAPE16
                    binding.cropImageView.setFixedAspectRatio(true);
                    binding.cropImageView.setAspectRatio(1, 1);
                    binding.cropImageView.setCropShape(CropImageView.CropShape.CUSTOM_SHAPE);
                    Bitmap shapeBitmap16 = ViewUtils.decodeResource(PMCropActivityForUserLogo.this.activity, R.drawable.C);
                    if (shapeBitmap16 != null) {
                        // Check if bitmap is recycled before copying
                        if (!shapeBitmap16.isRecycled()) {
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(shapeBitmap16);
                        } else {
                            // Bitmap recycled, create empty one
                            AppUtils.customShapeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        }
                    }
                    // After this case every applyCrop shape branch has a matching selection case,
                    // sixteen in all.
                    shapeName = "SHAPE16";
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.showView(binding.cropImageView);
                    break;
            }
        }
    }

}
