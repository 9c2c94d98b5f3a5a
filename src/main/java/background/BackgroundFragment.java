/*
 * Lets the user take a camera photo to use as a poster background, or open the gallery screen
 * instead. A camera tap checks permission, then launchCamera creates an empty MediaStore image
 * entry and hands its URI to the TakePicture launcher. onCameraResult decodes that image, rotates
 * it by its EXIF angle, scales it to the screen size and puts it in AppUtils.CACHED_BITMAP_1
 * before opening PMCropActivityTwo. pendingUri is the state shared across launch, result and
 * instance-state save and restore, and it is cleared after every result. When the caller is the
 * poster screen and its preview view exists, the crop screen also gets an aspect ratio reduced
 * from that view's size.
 */
package background;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.main.PMCropActivityTwo;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;
import app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds.GalleryActivity;

import app.ui.binding.DualLinearBinding;

import o5.AppUtils;

import imaging.BitmapUtils;

import utils.ExifHelper;
import utils.PermissionHelper;
import utils.ViewUtils;

import java.io.File;
import java.math.BigInteger;
import java.util.Map;

public class BackgroundFragment extends Fragment {

    /**
     * Argument keys read in onCreate into param1 and param2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Bundle key under which pendingUri survives recreation while the camera app is in front.
     */
    private static final String KEY_BACKGROUND_SCREEN_PENDING_URI = "key_background_screen_pending_uri";
    String param1;
    String param2;
    /**
     * Set in onCreateView; used as the context for intents, the content resolver and display
     * metrics.
     */
    FragmentActivity activity;
    /**
     * Display size in pixels, taken in onCreateView; every captured bitmap is scaled to it.
     */
    float screenWidth, screenHeight;
    DualLinearBinding binding;
    /**
     * Read from the arguments in onViewCreated; decides whether the crop screen gets an aspect
     * ratio.
     */
    boolean isFromPosterActivity;
    /**
     * MediaStore URI the camera writes into; set by launchCamera, read and cleared by
     * onCameraResult, and kept across recreation through the saved state.
     */
    private Uri pendingUri;
    private PermissionHelper permissionHelper;

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private final ActivityResultLauncher<String[]> multiplePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            this::onPermissionsResult
    );

    /**
     * Runs the TakePicture contract: the camera writes the full image to the given URI and only a
     * success flag comes back.
     */
    private final ActivityResultLauncher<Uri> singlePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            this::onCameraResult
    );

    /**
     * Opens the gallery screen and passes flag to know where request came from.
     */
    private void openGallery(View view) {
        // The extra tells the gallery screen whether the request comes from the poster flow.
        startActivity(new Intent(activity, GalleryActivity.class).putExtra("IsFromPosterActivity", isFromPosterActivity));
    }

    private void setClickListeners() {
        binding.rightPanel.setOnClickListener(this::openGallery);
        binding.leftPanel.setOnClickListener(this::onCameraClick);
    }

    private void onCameraClick(View view) {
        // Without permission, the rationale dialog gets the multi-permission launcher, so the
        // user's answer comes back through onPermissionsResult.
        if (permissionHelper.hasCameraPermission()) {
            launchCamera();
        } else {
            permissionHelper.showCameraRationaleDialog(multiplePermissionLauncher);
        }
    }

    private void onPermissionsResult(Map<String, Boolean> results) {
        // One granted entry is enough to launch the camera; an empty map or all-false or null
        // values fall through to the exit dialog.
        boolean isGranted = false;
        for (Boolean granted : results.values()) {
            if (granted != null && granted) {
                isGranted = true;
                break;
            }
        }
        if (isGranted) {
            launchCamera();
        } else {
            if (permissionHelper != null) {
                permissionHelper.showExitConfirmDialog();
            }
        }

    }

    /**
     * Example: a preview normalized to 1080x1920 gives gcd 120 and ratio "9:16". If both sizes are
     * 0, BigInteger.gcd returns 0, the divisions are skipped and the ratio is an empty string.
     */
    private void startCrop(Bitmap fullBitmap, Matrix matrix) {
        Bitmap croppedBitmap;
        int backgroundScreenWidth = BitmapUtils.normalizeSize(activity, PMPosterActivity.previewImage.getWidth());
        int backgroundScreenHeight = BitmapUtils.normalizeSize(activity, PMPosterActivity.previewImage.getHeight());
        BigInteger bigIntegerWidth = BigInteger.valueOf(backgroundScreenWidth);
        BigInteger bigIntegerHeight = BigInteger.valueOf(backgroundScreenHeight);
        int gcd = bigIntegerWidth.gcd(bigIntegerHeight).intValue();
        int aspectRatioX = gcd == 0 ? 0 : backgroundScreenWidth / gcd;
        int aspectRatioY = gcd == 0 ? 0 : backgroundScreenHeight / gcd;
        String aspectRatio;
        if (aspectRatioX == 0 && aspectRatioY == 0) {
            aspectRatio = "";
        } else {
            aspectRatio = aspectRatioX + ":" + aspectRatioY;
        }
        // With a null bitmap the cache is left untouched, but the crop screen is still started.
        if (fullBitmap != null) {
            // Applying the matrix over the whole source rotates the image; a 90 degree turn swaps
            // width and height. The filter flag smooths the result.
            croppedBitmap = Bitmap.createBitmap(
                    fullBitmap,
                    0, 0,
                    fullBitmap.getWidth(),
                    fullBitmap.getHeight(),
                    matrix, true
            );
            Bitmap finalImageBitmap = BitmapUtils.scaleBitmap(croppedBitmap, (int) screenWidth, (int) screenHeight);
            // The bitmap reaches the crop screen through this static field, not through the
            // intent.
            AppUtils.CACHED_BITMAP_1 = finalImageBitmap;
        }
        Intent intent = new Intent(activity, PMCropActivityTwo.class);
        intent.putExtra("value", "image");
        intent.putExtra("fromStore", true);
        intent.putExtra("ratio", aspectRatio);
        startActivity(intent);
    }

    /**
     * Handles the TakePicture result; every path ends by clearing pendingUri, including an
     * exception or the early return.
     */
    private void onCameraResult(Boolean success) {
        if (success != null && success) {
            if (pendingUri != null) {
                try {
                    // A file path is needed for the EXIF read; if it cannot be resolved, the
                    // capture is dropped without opening the crop screen.
                    String filePath = ViewUtils.getFilePath(activity, pendingUri);
                    if (filePath == null) {
                        pendingUri = null;
                        return;
                    }
                    Bitmap fullBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), pendingUri);
                    if (isFromPosterActivity) {
                        int rotationAngle = 0;
                        if (fullBitmap != null) {
                            // The EXIF angle is read only when decoding worked; otherwise the
                            // rotation stays 0.
                            rotationAngle = ExifHelper.getRotation(filePath);
                        }
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationAngle);
                        if (PMPosterActivity.previewImage != null) {
                            // Deferred through the preview view's message queue so startCrop reads
                            // its width and height on the UI thread later, not inside this
                            // callback.
                            PMPosterActivity.previewImage.post(() -> {
                                startCrop(fullBitmap, matrix);
                            });
                        } else {
                            // Without the preview view no ratio can be derived, so the crop screen
                            // opens with the "fromStoreBG" flag and no ratio extra.
                            Bitmap croppedBitmap;
                            if (fullBitmap != null) {
                                croppedBitmap = Bitmap.createBitmap(
                                        fullBitmap,
                                        0, 0,
                                        fullBitmap.getWidth(),
                                        fullBitmap.getHeight(),
                                        matrix, true
                                );
                                Bitmap finalImageBitmap = BitmapUtils.scaleBitmap(croppedBitmap, (int) screenWidth, (int) screenHeight);
                                AppUtils.CACHED_BITMAP_1 = finalImageBitmap;
                            }
                            Intent intent = new Intent(activity, PMCropActivityTwo.class);
                            intent.putExtra("value", "image");
                            intent.putExtra("fromStoreBG", true);
                            startActivity(intent);
                        }
                    } else {
                        // The non-poster path runs the same rotate, scale and cache steps, and
                        // always opens the crop screen without a ratio.
                        int rotationAngle = 0;
                        if (fullBitmap != null) {
                            rotationAngle = ExifHelper.getRotation(filePath);
                        }
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotationAngle);
                        Bitmap croppedBitmap;
                        if (fullBitmap != null) {
                            croppedBitmap = Bitmap.createBitmap(
                                    fullBitmap,
                                    0, 0,
                                    fullBitmap.getWidth(),
                                    fullBitmap.getHeight(),
                                    matrix, true
                            );
                            Bitmap finalImageBitmap = BitmapUtils.scaleBitmap(croppedBitmap, (int) screenWidth, (int) screenHeight);
                            AppUtils.CACHED_BITMAP_1 = finalImageBitmap;
                        }
                        Intent intent = new Intent(activity, PMCropActivityTwo.class);
                        intent.putExtra("value", "image");
                        intent.putExtra("fromStoreBG", true);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    // Failures are swallowed; control still reaches the pendingUri reset below.
                    e.getMessage();
                }
            }
        } else {
            // Capture failed or cancelled, clean up empty entry
            if (pendingUri != null) {
                // Removes the entry that launchCamera inserted, so a cancelled capture leaves no
                // empty image behind.
                activity.getContentResolver().delete(pendingUri, null, null);
            }
        }
        pendingUri = null;
    }

    private void launchCamera() {
        ContentValues values = new ContentValues();
        // The millisecond timestamp keeps names distinct between captures.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH and IS_PENDING are MediaStore columns only from API 29, so they are set
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH,Environment.DIRECTORY_PICTURES + "/Poster Maker");
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
        }
        // If insert returns null, the camera is not launched and the tap has no visible effect.
        pendingUri = activity.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
        );

        if (pendingUri != null) {
            singlePermissionLauncher.launch(pendingUri);
        }
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public BackgroundFragment() {
        // Required empty public constructor
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only while a capture is outstanding.
        if (pendingUri != null) {
            outState.putParcelable(KEY_BACKGROUND_SCREEN_PENDING_URI, pendingUri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater rather than the one passed in.
        binding = DualLinearBinding.inflate(getLayoutInflater(), container, false);
        activity = getActivity();

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Listeners are attached here, while permissionHelper is created later in onViewCreated.
        setClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // getBoolean yields false when the extra is absent.
            isFromPosterActivity = getArguments().getBoolean("IsFromPosterActivity");
        }
        permissionHelper = new PermissionHelper(getActivity());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Brings back the URI saved in onSaveInstanceState, so a capture that outlives
            // recreation can still be read by onCameraResult.
            pendingUri = savedInstanceState.getParcelable(KEY_BACKGROUND_SCREEN_PENDING_URI);
        }
    }
}
