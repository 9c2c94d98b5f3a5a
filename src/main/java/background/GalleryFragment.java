/*
 * Runs an image picker screen as the GalleryView of a GalleryPresenter: the presenter fills the
 * folder list and calls back here to show loading, data and errors. On each resume a storage
 * permission flow runs and ends in checkStoragePermission, which refreshes the camera preview; the
 * camera button runs a separate flow ending in startCamera. When an image is chosen,
 * openSelectedImage decodes it downsampled to about screen size, puts it in
 * AppUtils.CACHED_BITMAP_1 and opens PMCropActivityTwo. A ContentObserver registered in onStart
 * refreshes the preview whenever the MediaStore images collection changes. A main-thread loop
 * reloads a native ad every 40 seconds between onCreateView and onDestroyView. The Config is built
 * in onViewCreated before initPresenter and bindToolbar, which both read it.
 */
package background;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.poster.maker.postermaker.flyer.customgallery.model.Config;
import app.poster.maker.postermaker.flyer.customgallery.model.Image;
import app.poster.maker.postermaker.flyer.customgallery.model.SavePath;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.PMCropActivityTwo;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;

import app.media.CameraHelper;

import app.dalsavio.AdScreenNames;

import app.ui.binding.ImagePickerBinding;

import adapter.ImageAdapter;

import data.NamedItemList;

import gallery.CameraHost;
import gallery.CameraManager;
import gallery.GalleryPresenter;
import gallery.GalleryView;

import listeners.ActionListener;
import listeners.ItemToggleListener;
import listeners.ResultHandler;

import o5.AppUtils;
import o5.GalleryPicker;

import imaging.BitmapUtils;

import utils.AdHelper;
import utils.PermissionHelper;
import utils.ViewUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GalleryFragment extends Fragment implements GalleryView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Picking an album hands its items and name to applySelection.
     */
    private final ResultHandler imageSelectListener = album -> onAlbumSelected(album);
    /**
     * Starts as the list given to config in onViewCreated; onImagesLoaded replaces it.
     */
    public List selectedImages = new ArrayList<>();
    public GalleryPresenter galleryPresenter;
    public Config config;
    public ImageAdapter imageAdapter;
    FragmentActivity activity;
    float screenWidth, screenHeight;
    ImagePickerBinding binding;
    boolean isFromPosterActivity;
    String param1;
    String param2;
    private CameraManager cameraManager;
    private ContentObserver mediaObserver;
    private Handler observerHandler;
    private Handler uiHandler;
    private Runnable refreshTask;
    private PermissionHelper permissionHelper;
    /**
     * Set when the user denies permission, so the onResume that follows the dialog does not prompt
     * again; onResume resets it after one skip.
     */
    private boolean skipResume = false;
    private final View.OnClickListener backClickListener = view -> onBackClick(view);
    private final View.OnClickListener cameraClickListener = view -> onCameraButtonClick(view);
    private final View.OnClickListener doneClickListener = view -> onDoneClick(view);

    private void onBackClick(View view) {
        confirmExit();
    }

    private void onCameraButtonClick(View view) {
        requestCameraAccess();
    }

    private void onDoneClick(View view) {
        finishSelection();
    }

    private void onAlbumSelected(NamedItemList album) {
        applySelection(album.getItems(), album.getName());
    }

    /**
     * Used by the camera button flow; a grant leads to startCamera.
     */
    private final ActivityResultLauncher<String[]> multiplePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            this::onStoragePermissionResult
    );

    /**
     * One granted entry counts as a grant; an empty map or all-false or null values show the exit
     * dialog.
     */
    private void onStoragePermissionResult(Map<String, Boolean> results) {
        boolean isGranted = false;
        for (Boolean granted : results.values()) {
            if (granted != null && granted) {
                isGranted = true;
                break;
            }
        }
        if (isGranted) {
            startCamera();
        } else {
            if (permissionHelper != null) {
                permissionHelper.showExitConfirmDialog();
            }
        }
    }

    /**
     * Used by the storage rationale and denied-permission dialogs; a grant continues to
     * checkStoragePermission.
     */
    private final ActivityResultLauncher<String[]> cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            this::onCameraPermissionResult
    );

    private void onCameraPermissionResult(Map<String, Boolean> results) {
        boolean isGranted = false;
        for (Boolean granted : results.values()) {
            if (granted != null && granted) {
                isGranted = true;
                break;
            }
        }
        if (isGranted) {
            checkStoragePermission();
        } else {
            // Skip the permission check on the next resume
            skipResume = true;
            if (permissionHelper != null) {
                permissionHelper.showExitConfirmDialog();
            }
        }
    }
    private boolean onBackKey(View view, int keyCode, KeyEvent event) {
        // Only the key-up of Back is consumed; the key-down returns false and passes through.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return false;
    }
    private void onImageClick(Image image) {
        galleryPresenter.selectImage(image);
    }
    private void requestPermissions(View view) {
        // The action button on the empty view reopens the denied-permission dialog with the same
        // launcher.
        permissionHelper.showDeniedPermissionDialog(cameraPermissionLauncher);
    }

    /**
     * Callback from the partial media access check: partial access hides the content layout,
     * otherwise it is shown, and the preview is refreshed either way.
     */
    private void setupEmptyView(boolean isPartialAccess) {
        binding.toolbarPart.titleView.setText(R.string.r4);
        binding.toolbarPart.contentLayout.setVisibility(
                isPartialAccess ? View.GONE : View.VISIBLE
        );
        refreshCameraPreview();
        binding.toolbarPart.actionButton.setOnClickListener(this::requestPermissions);
    }

    /**
     * finishSelection reads the presenter's selection, not selectedImages, so calling it before
     * the assignment below does not change its input.
     */
    private void onImagesLoaded(List<Image> images) {
        updateTitle();
        // In single-selection mode, the first non-empty result ends picking at once.
        if (!config.isMultipleSelection() && !images.isEmpty()) {
            finishSelection();
        }
        selectedImages = images;
        if (config.isMultipleSelection()) {
            imageAdapter.updateItems(selectedImages);
            binding.imageRecycler.scrollToPosition(images.size() - 1);
            // The counter reads as chosen over maximum, for example "1/1" with the maximum of 1
            // set in onViewCreated.
            binding.titleText.setText(images.size() + "/" + config.getMaxSelection());
        }
    }

    private void checkStoragePermission() {
        if (permissionHelper == null) {
            return;
        }
        // Newer platforms go through the partial media access check; older ones hide the content
        // layout and refresh the preview directly.
        if (permissionHelper.isAndroid14OrLater()) {
            permissionHelper.checkPartialMediaAccess(this::setupEmptyView);
        } else {
            binding.toolbarPart.contentLayout.setVisibility(View.GONE);
            refreshCameraPreview();
        }
    }

    private void onImagesUpdated(List images) {
        galleryPresenter.setImages(images);
        updateTitle();
    }

    public void applySelection(List images, String folderName) {
        galleryPresenter.setSelection(images, folderName);
        updateTitle();
    }

    private void requestStoragePermissions() {
        // A new helper is built on each call, so every resume that is not skipped checks
        // permission state afresh.
        permissionHelper = new PermissionHelper(activity);
        if (permissionHelper.hasSelectedMediaPermission()) {
            checkStoragePermission();
            return;
        }
        permissionHelper.showStorageRationaleDialog(cameraPermissionLauncher);
    }

    /**
     * Needs binding and config to exist; the CameraManager is attached to this fragment so it can
     * call back through GalleryView.
     */
    private void initPresenter() {
        galleryPresenter = new GalleryPresenter(binding.folderRecycler, config, getResources().getConfiguration().orientation);
        galleryPresenter.setListeners(checkboxListener, imageSelectListener);
        galleryPresenter.setImagesCallback(this::onImagesLoaded);
        cameraManager = new CameraManager(new CameraHost(getActivity()));
        cameraManager.attach(this);
    }

    private void bindToolbar() {
        binding.pickerToolbar.setConfig(config);
        binding.pickerToolbar.setOnBackClickListener(backClickListener);
        binding.pickerToolbar.setOnCameraClickListener(cameraClickListener);
        binding.pickerToolbar.setOnDoneClickListener(doneClickListener);
    }
    private final ItemToggleListener checkboxListener = new ItemToggleListener() {
        @Override
        public boolean onItemToggle(View view, int position, boolean isChecked) {
            return galleryPresenter.toggleSelection(isChecked);
        }
    };

    /**
     * Loads a native ad into the bottom panel, with the footer shimmer layout as its placeholder.
     */
    private void showSnackbar() {
        AdHelper.loadNativeAdWithoutListener(
                activity,
                AdScreenNames.nativeGallery,
                R.layout.A,
                binding.bottomPanel, binding.footerPart.shimmerLayout);
    }

    /**
     * The handler and runnable are created once; the runnable posts itself again after each run,
     * giving a 40 second cycle.
     */
    private void startAutoRefresh() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        if (refreshTask == null) {
            refreshTask = new Runnable() {
                @Override
                public void run() {
                    showSnackbar();
                    // Loop every 40 seconds
                    uiHandler.postDelayed(this, 40000);
                }
            };
        }
        // The first run is posted at once rather than after a delay.
        uiHandler.post(refreshTask);
    }

    private void stopAutoRefresh() {
        if (uiHandler != null && refreshTask != null) {
            // Removes only the pending repost; the cycle stops until startAutoRefresh is called
            // again.
            uiHandler.removeCallbacks(refreshTask);
        }
    }

    @Override
    public void onImagesSelected(List images) {
        // Images are passed on only when the presenter accepts toggle(false).
        if (galleryPresenter.toggleSelection(false)) {
            galleryPresenter.selectImages(images);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        String message = getString(R.string.p0);
        if (throwable instanceof NullPointerException) {
            // A NullPointerException gets its own message; every other error gets the default.
            message = getString(R.string.n0);
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void startCamera() {
        if (activity != null && CameraHelper.checkCameraAvailable(activity)) {
            // Request code 101 is the one onActivityResult checks to hand the photo back to the
            // camera manager.
            cameraManager.launchCamera(activity, config, 101);
        }
    }

    public void requestCameraAccess() {
        if (permissionHelper.hasCameraPermission()) {
            startCamera();
        } else {
            permissionHelper.requestCameraPermission(multiplePermissionLauncher);
        }
    }

    public void refreshCameraPreview() {
        // Stopped before starting so the preview restarts with the current selection mode.
        cameraManager.stopPreview();
        cameraManager.startPreview(config.isSingleSelection());
    }

    @Override
    public void openSelectedImage() {
        // Only the first selected image is used.
        List<Image> images = GalleryPicker.getInstance().getSelected();
        if (!images.isEmpty()) {
            Image image = images.get(0);
            if (activity != null) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first decode reads only the image size; no pixels are allocated.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(image.getPath(), options);
                    int sampleSize = 1;
                    // Doubles the sample size while halving still leaves both sides at least the
                    // screen size. Example: a 4320x7680 image on a 1080x1920 screen goes from 1 to
                    // 2, then to 4 (1080 and 1920 still fit), then stops because 540 is below
                    // 1080, so the decode is 1080x1920. Math.max keeps a zero screen size from
                    // looping forever.
                    while (options.outWidth / (sampleSize * 2) >= Math.max(1f, screenWidth)
                            && options.outHeight / (sampleSize * 2) >= Math.max(1f, screenHeight)) {
                        sampleSize *= 2;
                    }
                    options.inSampleSize = sampleSize;
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeFile(image.getPath(), options);
                    if (bitmap != null) {
                        Intent intent;
                        if (isFromPosterActivity) {
                            intent = new Intent(activity, PMCropActivityTwo.class);
                            intent.putExtra("value", "image");
                            intent.putExtra("fromStore", true);
                            // The ratio is added only when the poster preview view exists;
                            // 1080x1920 gives gcd 120 and "9:16".
                            if(PMPosterActivity.previewImage!=null) {
                                int bgScreenWidth = BitmapUtils.normalizeSize(activity, PMPosterActivity.previewImage.getWidth());
                                int bgScreenHeight = BitmapUtils.normalizeSize(activity, PMPosterActivity.previewImage.getHeight());
                                BigInteger bigIntegerWidth = BigInteger.valueOf(bgScreenWidth);
                                BigInteger bigIntegerHeight = BigInteger.valueOf(bgScreenHeight);
                                int gcd = bigIntegerWidth.gcd(bigIntegerHeight).intValue();
                                int aspectRatioX = gcd == 0 ? 0 : bgScreenWidth / gcd;
                                int aspectRatioY = gcd == 0 ? 0 : bgScreenHeight / gcd;
                                // gcd is 0 only when both sizes are 0, which gives an empty ratio.
                                String aspectRatio = gcd == 0 ? "" : aspectRatioX + ":" + aspectRatioY;
                                intent.putExtra("ratio", aspectRatio);
                            }
                        } else {
                            intent = new Intent(activity, PMCropActivityTwo.class);
                            intent.putExtra("value", "image");
                            intent.putExtra("fromStore", false);
                        }
                        // The bitmap reaches the crop screen through this static field, not
                        // through the intent.
                        AppUtils.CACHED_BITMAP_1 = bitmap;
                        startActivity(intent);
                    }

                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void hideContent() {
        binding.progressWheel.setVisibility(View.GONE);
        binding.folderRecycler.setVisibility(View.GONE);
        ViewUtils.hideView(binding.topBar);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Progress and folder list swap visibility; the top bar is hidden in both states.
        binding.progressWheel.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.folderRecycler.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.topBar.setVisibility(View.GONE);
    }

    @Override
    public void onDataLoaded(List images, List allImages) {
        // Single selection shows the full image list; otherwise the selection is applied under the
        // configured album name.
        if (config.isSingleSelection()) {
            onImagesUpdated(allImages);
        } else {
            applySelection(images, config.getSelectedAlbumName());
        }
    }

    public void confirmExit() {
        // The presenter decides the outcome: onConfirm keeps the screen and refreshes the title,
        // while onCancel closes the host activity.
        galleryPresenter.handleBack(new ActionListener() {
            @Override
            public void onConfirm() {
                updateTitle();
            }

            @Override
            public void onCancel() {
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void updateTitle() {
        binding.pickerToolbar.setTitle(galleryPresenter.getTitle());
        binding.pickerToolbar.setSubtitle(galleryPresenter.getSubtitle());
    }

    public void finishSelection() {
        // The presenter's selection is handed to the camera manager.
        cameraManager.finishWith(galleryPresenter.getSelectedImages());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 101 with RESULT_OK is handled, which matches the request made in startCamera.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            cameraManager.handleCameraResult(activity, data, config);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new orientation goes to the presenter that was built with the starting one.
        galleryPresenter.onOrientationChanged(newConfig.orientation);
    }

    public GalleryFragment() {
        // Required empty public constructor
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
        binding = ImagePickerBinding.inflate(getLayoutInflater(), container, false);
        activity = getActivity();
        // The ad loop starts before onViewCreated and ends in onDestroyView.
        startAutoRefresh();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a view, the permission flow and key handling are skipped.
        if (getView() == null) {
            return;
        }
        if (!skipResume) {
            requestStoragePermissions();
        }
        skipResume = false;
        // The view must be focusable and focused so Back key events reach onBackKey.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this::onBackKey);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no activity the screen sizes stay 0, which the sample-size loop clamps to 1.
        if (activity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }

        if (getArguments() != null) {
            isFromPosterActivity = getArguments().getBoolean("IsFromPosterActivity");
        }

        // The Config has to be complete before initPresenter and bindToolbar below read it.
        config = new Config();
        config.setToolbarColor("#1B1A1A");
        config.setBackgroundColor("#1B1A1A");
        config.setTitleColor("#787878");
        config.setSubtitleColor("#787878");
        config.setAccentColor("#4CAF50");
        config.setShadowColor("#000000");
        config.setShowCameraIcon(false);
        config.setShowFolderName(false);
        config.setShowToolbar(true);
        config.setShowLoading(false);
        config.setTitleText(getString(R.string.H));
        config.setHintText(getString(R.string.W0));
        config.setDoneText(getString(R.string.B0));
        config.setEmptyText(getString(R.string.q4));
        config.setMaxSelection(1);
        config.setSavePath(new SavePath("Poster Maker", false));
        // The cast holds because selectedImages is still the ArrayList from its field initializer
        // here.
        config.setSelectedImages((ArrayList) selectedImages);
        config.setShowDoneButton(true);
        config.setEnableSelection(true);
        // Only multiple selection shows the horizontal strip of chosen images; otherwise the
        // bottom bar is hidden.
        if (config.isMultipleSelection()) {
            selectedImages = config.getSelectedImages();
            binding.titleText.setText(selectedImages.size() + "/" + config.getMaxSelection());
            imageAdapter = new ImageAdapter(activity, selectedImages, item -> onImageClick(item));
            binding.imageRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            binding.imageRecycler.setAdapter(imageAdapter);
        }else {
            binding.bottomBar.setVisibility(View.GONE);
        }
        initPresenter();
        bindToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ad loop together with the view it writes into.
        stopAutoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraManager != null) {
            // The preview is stopped before the camera manager is released.
            cameraManager.stopPreview();
            cameraManager.release();
        }
        if (mediaObserver != null) {
            if (activity != null) {
                // Unregistering needs the activity's content resolver; the observer reference is
                // cleared either way.
                activity.getContentResolver().unregisterContentObserver(mediaObserver);
            }
            mediaObserver = null;
        }
        if (observerHandler != null) {
            // A null token removes every pending callback and message on this handler.
            observerHandler.removeCallbacksAndMessages(null);
            observerHandler = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (observerHandler == null) {
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread in onStart.
            observerHandler = new Handler();
        }
        if (mediaObserver != null && activity != null) {
            // The previous observer is dropped first, so repeated starts leave only one
            // registered.
            activity.getContentResolver().unregisterContentObserver(mediaObserver);
        }
        mediaObserver = new ContentObserver(observerHandler) {
            @Override
            public void onChange(boolean selfChange) {
                // Any change to the images collection refreshes the camera preview.
                refreshCameraPreview();
            }
        };

        if (activity != null) {
            // With notifyForDescendants false, only notifications for the collection URI itself
            // trigger onChange, not those for single image URIs.
            activity.getContentResolver().registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    false,
                    mediaObserver
            );
        }
    }
}
