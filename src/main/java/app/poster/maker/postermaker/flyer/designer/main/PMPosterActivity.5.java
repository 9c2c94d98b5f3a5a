package app.poster.maker.postermaker.flyer.designer.main;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import adapter.ColorAdapter;
import adapter.TemplateAdapter;

import o5.AppUtils;
import app.ui.binding.EditorPanelBinding;

import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import utils.PrefsHelper;
import utils.AdHelper;
import utils.NoOpAnalytics;
import utils.StoragePaths;
import utils.ViewUtils;
import app.dalsavio.AdScreenNames;
import permission.PermissionRequester;
import imaging.BitmapUtils;
import imaging.FilterAdjuster;
import render.FilterRenderer;
import filters.ImageFilter;
import logging.Logger;
import popup.PopupDialog;
import callback.ActionController;
import callback.ToolbarListener;
import listeners.ItemsUpdateListener;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

public class PMPosterActivity extends BaseActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener,
        OnPageChangeListener, ToolbarListener, StickerView.StickerListener,
        AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {

    public static AppCompatImageView bgAlphaIcon;
    public static AppCompatImageView backgroundImage;
    public static boolean templateSaved;
    public static ImageView previewImage;
    public static FrameLayout previewFrame;
    public static boolean isLoading2;
    public static RelativeLayout canvasLayout;
    public EditorPanelBinding binding;
    private static Activity hostActivity;
    private final int maxSize;
    Animation animation;
    int alphaValue;
    int sizeValue;
    int opacityValue;
    int bgAlpha;
    int blurValue;
    int lockIndex;
    int selectedHeight;
    int templateMode;
    int seekValue;
    int totalTime;
    int bgColorIndex;
    int currentTemplateId;
    int posterWidth;
    int posterHeight;
    private final PermissionRequester resultLauncher;
    View contentView;
    private ExecutorService backgroundExecutor;
    private Handler uiHandler;
    private PopupDialog bitmapLoader;
    private PopupDialog.PopupBuilder bitmapLoaderListener;
    Dialog loadingDialog2;
    ColorAdapter colorDialog;
    ColorAdapter backgroundColorPicker;
    ColorAdapter blurController;
    boolean hasChanges;
    boolean hasBorder;
    boolean firstLoad;
    private boolean isTextSelected;
    private Bitmap backgroundBitmap;
    ColorAdapter colorPaletteAdapter;
    TemplateAdapter stickerAdapter;
    private String imageKey = "";
    private String heightInput = "";
    private Handler autoSaveHandler;
    private ViewGroup containerGroup;
    private BroadcastReceiver receiver;
    float canvasHeight;
    float touchX;
    GestureDetector gestureDetector;
    String tempColor;
    String colorType;
    String colorHex;
    boolean isCompressed;
    private int accessMode;
    private boolean isAdLoaded;
    private Uri imageUri;
    ArrayList pathList;
    String tempPath;
    String frameName;
    String ratio;
    String overlayName;
    String currentOverlay;
    String musicPath;

    private void applySelection(String value, String indexText, String type, String mode) {
        int index = Integer.parseInt(indexText);
        if (!type.equals("no")) {
            switch (type) {
                case "Background":
                    frameName = "b" + index;
                    tempPath = "";
                    getBackgroundExecutor().execute(() -> applyBackgroundItem(index, type, mode));
                    break;
                case "Color":
                    tempPath = "";
                    String hex = tempColor;
                    Bitmap bitmap = Bitmap.createBitmap(500, 650, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.parseColor("#" + hex));
                    applyBackgroundBitmap(type, bitmap, mode);
                    break;
                case "Temp_Path":
                    if (value.isEmpty()) {
                        frameName = "";
                    } else {
                        frameName = "b" + index;
                    }
                    File rootDir = new File(StoragePaths.stickerRootPath + "category1");
                    if (rootDir.exists() || rootDir.mkdirs()) {

                        File dir2 = new File(StoragePaths.stickerRootPath + "category1");
                        if (dir2.exists()) {
                            if (mode.equals("nonCreated")) {
                                pathList.clear();
                                for (File f : dir2.listFiles()) {
                                    pathList.add(f.getAbsolutePath());
                                }
                                tempPath = (String) pathList.get(index);
                            }
                            File f = new File(tempPath);

                            if (f.exists()) {
                                try {
                                    applyBackgroundBitmap(type, BitmapUtils.decodeSampledBitmap(Uri.parse(tempPath), this, (int) Math.max(canvasHeight, touchX)), mode);
                                } catch (IOException ignored) {
                                }
                            } else if (value.equals("")) {
                                if (firstLoad) {
                                    showChoiceDialog();
                                    firstLoad = false;
                                }
                            }

                        } else {

                            if (mode.equals("nonCreated")) {
                                pathList.clear();
                                for (File f : dir2.listFiles()) {
                                    pathList.add(f.getAbsolutePath());
                                }
                                tempPath = (String) pathList.get(index);
                            }


                            File file = new File(tempPath);
                            if (!file.exists()) {
                                if (!value.isEmpty()) {
                                    String[] stringArray = new String[]{file.getName().replace(".png", ""), value, type, mode};
                                    new FrameImageLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, stringArray);
                                } else {
                                    if (firstLoad) {
                                        showChoiceDialog();
                                        firstLoad = false;
                                    }
                                }


                            } else {
                                try {
                                    applyBackgroundBitmap(type, BitmapUtils.decodeSampledBitmap(Uri.parse(tempPath), this, (int) Math.max(canvasHeight, touchX)), mode);
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    } else {
                        ViewUtils.showToast(hostActivity, getResources().getString(R.string.error_create_folder));
                    }
                    break;
            }

        }
    }

    private void resetPopup() {
        hasBorder = false;
        bitmapLoader.dismiss();
    }

    private void loadOverlayItem(int index) {

        new ItemLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{String.valueOf(index)});
    }

    private void showOptionPopup(View view) {
        if (view != null) {
            int id = view.getId();

            if (id == R.id.helpMain) {
                if (!hasBorder) {
                    return;
                }
                bitmapLoaderListener.setTitle(getResources().getString(R.string.help_main));
                bitmapLoaderListener.setAnchor(binding.mainSectionLayout).build();
            } else {
                if (id == R.id.helpSection) {
                    if (!hasBorder) {
                        return;
                    }

                    bitmapLoaderListener.setTitle(getResources().getString(R.string.help_section));
                    bitmapLoaderListener.setAnchor(binding.sectionLayout42).build();
                } else {
                    if (id == R.id.helpOptions) {
                        if (!hasBorder) {
                            return;
                        }
                        bitmapLoaderListener.setTitle(getResources().getString(R.string.help_options));
                        bitmapLoaderListener.setAnchor(binding.optionsLayout).build();
                    } else if (id == R.id.helpDetails) {
                        if (!hasBorder) {
                            return;
                        }

                        bitmapLoaderListener.setTitle(getResources().getString(R.string.help_details));
                        bitmapLoaderListener.setAnchor(binding.sectionLayout08).build();
                    } else if (id == R.id.helpExtras) {
                        if (!hasBorder) {
                            return;
                        }

                        bitmapLoaderListener.setTitle(getResources().getString(R.string.help_extras));
                        bitmapLoaderListener.setAnchor(binding.sectionLayout43).build();
                    } else {
                        if (id == R.id.helpAnimation) {
                            if (!PrefsHelper.getBoolean(AppUtils.IS_ANIMATION_DIALOG_KEY, false)) {
                                if (!PrefsHelper.getBoolean(AppUtils.IS_ANIMATION_DIALOG_ONE_TIME_KEY, false)) {
                                    PrefsHelper.putBoolean2(AppUtils.IS_ANIMATION_DIALOG_ONE_TIME_KEY, true);
                                }
                            }
                            return;
                        }
                    }
                }
            }
        }
        bitmapLoader = bitmapLoaderListener.build();
        bitmapLoader.show();
    }

    private void loadFrameItem(int index) {

        new ItemLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{String.valueOf(index)});
    }

    public static void setViewTreeEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    setViewTreeEnabled(group.getChildAt(i), enabled);
                }
            }
        }
    }

    private void loadBackgroundItem(int index) {

        new ItemLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{String.valueOf(index)});
    }

    private void saveImage(boolean withAutoResize) {
        try {
            File outputDir = new File(StoragePaths.outputDirPath);
            if (!outputDir.exists() && !outputDir.mkdirs()) {
                Logger.error("", "Can't create directory to save image.");
                ViewUtils.showToast(hostActivity, getResources().getString(R.string.error_create_folder));
                return;
            }
            String fileName = "Photo_" + System.currentTimeMillis();
            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                fileName = "Logo_" + System.currentTimeMillis();
            }
            fileName = withAutoResize ? fileName + ".png" : fileName + ".jpg";
            colorHex = outputDir.getPath() + File.separator + fileName;
            File imageFile = new File(colorHex);
            try {
                if (!imageFile.exists()) {
                    if (imageFile.createNewFile()) {
                        Logger.debug("", "");
                    }
                }
                FileOutputStream stream = new FileOutputStream(imageFile);
                Bitmap scaled = scaleBitmapToSize(backgroundBitmap, posterWidth, posterHeight);
                if (withAutoResize) {
                    isCompressed = scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
                } else {
                    isCompressed = scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                }
                stream.flush();
                stream.close();
                PMPosterActivity.templateSaved = true;

                MediaScannerConnection.scanFile(hostActivity, new String[]{imageFile.getAbsolutePath()}, null, new NoOpScanListener(this));
                this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", FileProvider.getUriForFile(hostActivity, hostActivity.getPackageName() + ".provider", imageFile)));


            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("Save_poster_error", e.getMessage());
                FirebaseAnalytics.getInstance(hostActivity).logEvent("Save_poster_error", bundle);
            }

            Thread.sleep(1000L);
            loadingDialog2.dismiss();
        } catch (Exception ignored) {
            Logger.error("", "");
        }
    }

    private void showChoiceDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        ViewUtils.setupDialogWindow(dialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_choice);

        Button cancelButton = dialog.findViewById(R.id.actionButton);
        Button btnNo = dialog.findViewById(R.id.closeButton);

        cancelButton.setOnClickListener(this::onConfirmClicked);

        btnNo.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    private void loadStickerItem(int index) {

        new ItemLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{String.valueOf(index)});
    }

    private void releaseSavedBitmap(String fileName, Bitmap bitmap) {
        saveTemplate(fileName);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private void clearClickListeners() {
        binding.textLayout.setOnClickListener(v -> {
        });
        binding.sectionRootLayout.setOnClickListener(v -> {
        });
        binding.sectionRootLayout9.setOnClickListener(v -> {
        });
        binding.seekBar07.setOnClickListener(v -> {
        });
        binding.seekBar08.setOnClickListener(v -> {
        });
        binding.seekBar11.setOnClickListener(v -> {
        });
        binding.seekBar09.setOnClickListener(v -> {
        });
        binding.seekBar10.setOnClickListener(v -> {
        });
        binding.seekBar03.setOnClickListener(v -> {
        });
        binding.seekBar05.setOnClickListener(v -> {
        });
        binding.seekBar01.setOnClickListener(v -> {
        });
    }

    private void hideLoadingView() {
        binding.frameLayout.setVisibility(View.GONE);
        updateLockIcon();
    }

    private void saveBitmapToCache(Bitmap bitmap) {
        String fileName = AppUtils.saveThumbnail(hostActivity, bitmap);
        uiHandler.post(() -> releaseSavedBitmap(fileName, bitmap));
    }

    private void initViews() {
        previewImage = binding.backgroundImage;
        previewFrame = binding.frameLayout;
        bgAlphaIcon = binding.capsIcon;
        canvasLayout = binding.sectionRootLayout10;
        backgroundImage = binding.styleIcon;
        gestureDetector = new GestureDetector(this, new GestureListener());
        binding.backgroundImage.setOnTouchListener((v, event) -> handleCanvasTouch(v, event));
    }

    private void setSizeValue(int value, int target) {
        if (colorPaletteAdapter != null && sizeValue != value) {
            sizeValue = value;
            colorPaletteAdapter.setSelectedIndex(value);
            applySizeToSelected(target);
        }
    }

    private void openShareScreen() {
        Intent intent = new Intent(hostActivity, PMShareImageActivity.class);
        intent.putExtra("uri", colorHex);
        intent.putExtra("way", "PMPosterModel");
        intent.putExtra("from", "Poster");
        intent.putExtra("isAfterWatchAd", isTextSelected);
        intent.putExtra("isAfterPremiumPurchased", isAdLoaded);
        startActivity(intent);
    }

    // Static accessors for the activity's private state.
    static Handler getAutoSaveHandler(PMPosterActivity activity) {
        return activity.autoSaveHandler;
    }

    private void setBlurValue(int value, int target) {
        if (blurController != null && blurValue != value) {
            blurValue = value;
            blurController.setSelectedIndex(value);
            applyShadowColorToSelected(target);
        }
    }

    private void saveAndShare(DialogInterface dialogInterface) {
        if (hostActivity == null || hostActivity.isFinishing() || hostActivity.isDestroyed()) {
            return;
        }

        if (isCompressed) {
            binding.sectionRootLayout3.setDrawingCacheEnabled(true);
            if (binding.sectionRootLayout3.getDrawingCache() != null) {
                Bitmap bitmap = Bitmap.createBitmap(binding.sectionRootLayout3.getDrawingCache());
                binding.sectionRootLayout3.setDrawingCacheEnabled(false);
                getBackgroundExecutor().execute(() -> saveBitmapToCache(bitmap));

                if (AdHelper.isAdsEnabled()) {
                    binding.loadingAnimationView.setVisibility(View.GONE);
                } else {
                    ViewUtils.showView(binding.loadingAnimationView);
                }
                binding.previewIcon.setVisibility(View.GONE);
                NoOpAnalytics.logNoOpEvent(hostActivity, "Saved Posters Successfully");
                Bundle bundle = new Bundle();
                bundle.putString("Save_poster", "");
                FirebaseAnalytics.getInstance(hostActivity).logEvent("Save_poster", bundle);
                AdHelper.showInterstitialAd(hostActivity, AdScreenNames.interstitialSavePosterScreen, this::openShareScreen);

            }
        } else {
            new AlertDialog.Builder(hostActivity, android.R.style.Theme_DeviceDefault_Dialog)
                    .setMessage(AppUtils.getResourceText(hostActivity, R.string.save_failed))
                    .setPositiveButton(AppUtils.getResourceText(hostActivity, R.string.ok), new DismissClickListener(this))
                    .create()
                    .show();
            Bundle bundle = new Bundle();
            bundle.putString("SOMETHING_WRONG", "Something went's wrong");
            FirebaseAnalytics.getInstance(hostActivity).logEvent("SOMETHING_WRONG", bundle);
        }
    }

    static String getHeightInput(PMPosterActivity activity) {
        return activity.heightInput;
    }

    private Bitmap applyFilterToBitmap(Activity context, Bitmap bitmap) {
        if (supportsOpenGlEs2(context) == false) {
            return null;
        }
        try {
            FilterRenderer glImage = new FilterRenderer(context);
            ImageFilter sepiaEffect = new ImageFilter();
            glImage.setFilter(sepiaEffect);
            new FilterAdjuster(sepiaEffect).adjust(150);
            glImage.requestRender();
            return glImage.getFilteredBitmap(bitmap);

        } catch (NullPointerException e) {
            return null;
        }
    }

    private void setShadowValue(int value, int target) {
        if (backgroundColorPicker != null && alphaValue != value) {
            alphaValue = value;
            backgroundColorPicker.setSelectedIndex(value);
            applyAlphaToSelected(target);
        }
    }

    private void saveTemplateToDb(Bitmap bitmap) {
        TemplateDatabase localDb = null;
        try {
            String thumbPath = AppUtils.saveThumbnail(hostActivity, bitmap);
            bitmap.recycle();
            PMTemplateModel template = new PMTemplateModel();
            template.setTHUMB_URI(thumbPath);
            template.setFRAME_NAME(frameName);
            template.setRATIO(ratio);
            template.setPROFILE_TYPE("Temp_Path");
            template.setSEEK_VALUE(String.valueOf(seekValue));
            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                template.setTYPE("LOGO");
            } else {
                template.setTYPE("USER");
            }

            template.setTEMP_PATH(tempPath);
            template.setTEMPCOLOR(tempColor);
            template.setOVERLAY_NAME(overlayName);
            template.setOVERLAY_OPACITY(binding.seekBar01.getProgress());
            template.setOVERLAY_BLUR(binding.seekBar05.getProgress());
            template.setBACKGROUND_OPACITY(binding.seekBar02.getProgress());
            template.setTotaltime(totalTime);
            template.setMUSIC_PATH(musicPath);

            localDb = TemplateDatabase.getInstance(hostActivity);

            ArrayList array = PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)
                                      ? localDb.getTemplatesByType("LOGO")
                                      : localDb.getTemplatesByType("USER");

            if (templateMode == 0) {
                for (int i = 0; i < array.size(); i++) {
                    if (((PMTemplateModel) array.get(i)).getTEMPLATE_ID() == currentTemplateId) {
                        localDb.deleteTemplate(((PMTemplateModel) array.get(i)).getTEMPLATE_ID());
                    }
                    if (((PMTemplateModel) array.get(i)).getDELETE_ID() == currentTemplateId) {
                        localDb.deleteTemplate(((PMTemplateModel) array.get(i)).getTEMPLATE_ID());
                    }
                }
            } else {
                for (int i = 0; i < array.size(); i++) {
                    if (((PMTemplateModel) array.get(i)).getDELETE_ID() == currentTemplateId) {
                        localDb.deleteTemplate(((PMTemplateModel) array.get(i)).getTEMPLATE_ID());
                    }
                }
            }
            saveTextLayers(localDb.insertTemplate(template), localDb);
            templateSaved = true;
        } catch (Throwable ignored) {
            if (localDb != null) {
                localDb.close();
            }
        } finally {
            if (localDb != null) {
                localDb.close();
            }
            PrefsHelper.putBoolean2(AppUtils.IS_ANIMATION_DIALOG_ONE_TIME_KEY, false);
            runOnUiThread(this::finish);
        }
    }

    public static ArrayList removeDuplicates(ArrayList list) {
        LinkedHashSet set = new LinkedHashSet(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    private void decreaseShadow() {
        bgColorIndex -= 4;
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.sectionRootLayout10.getChildAt(i);
            if (childAt instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) childAt;
                if (textLayout.getBorderVisibility()) {
                    textLayout.setTopBottomShadow(bgColorIndex);
                }
            }
        }
        refreshPreview();
    }

    static String getImageKey(PMPosterActivity activity) {
        return activity.imageKey;
    }

    private ExecutorService getBackgroundExecutor() {
        if (backgroundExecutor == null || backgroundExecutor.isShutdown()) {
            backgroundExecutor = Executors.newSingleThreadExecutor();
        }
        return backgroundExecutor;
    }

    private void setOpacityValue(int value, int target) {
        if (colorDialog != null && opacityValue != value) {
            opacityValue = value;
            colorDialog.setSelectedIndex(value);
            applyStrokeColorToSelected(target);
        }
    }

    private void saveThumbnail(Bitmap bitmap) {
        String fileName = AppUtils.saveThumbnail(hostActivity, bitmap);
        uiHandler.post(() -> {
            AppUtils.CURRENT_IMAGE_PATH = fileName;
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        });
    }

    private void refreshShadows() {
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.sectionRootLayout10.getChildAt(i);
            if (childAt instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) childAt;
                if (textLayout.getBorderVisibility()) {
                    textLayout.toggleUnderline();
                    refreshPreview();
                }
            }
        }
    }

    static ViewGroup getContainerGroup(PMPosterActivity activity) {
        return activity.containerGroup;
    }

    private void startRenderThread() {
        new Thread(() -> renderPosterBitmap()).start();
    }

    private void selectOverlay(View view, int index) {
        String name = overlayName = "o" + index;
        if (currentOverlay.equals(name) == false) {
            currentOverlay = overlayName;
            applyFrameDrawable(hostActivity.getResources().getIdentifier(overlayName, "drawable", getPackageName()),
                    true);
            if (binding.closeIcon.getImageAlpha() == 0) {
                if (overlayName.equals("o0") == false) {
                    binding.seekBar01.setProgress(80);
                    binding.closeIcon.setImageAlpha(80);
                }
            }
            if (overlayName.equals("o0")) {
                refreshPreview();
                binding.seekBar01.setProgress(0);
                binding.closeIcon.setImageAlpha(0);
            }
        }
    }

}
