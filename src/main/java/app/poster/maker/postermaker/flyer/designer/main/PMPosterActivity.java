package app.poster.maker.postermaker.flyer.designer.main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.PMComponent;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds.BackgroundCollectionActivity;
import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import adapter.BackgroundAdapter;
import adapter.ColorAdapter;
import adapter.FontListAdapter;
import adapter.ImageOptionAdapter;
import adapter.RecyclerTouchListener;
import adapter.TemplateAdapter;
import adapter.ThumbnailAdapter;

import actions.ConfirmCallback;
import app.dalsavio.AdScreenNames;
import callback.ActionController;
import callback.ToolbarListener;
import databinding.PosterBinding;
import popup.PopupDialog;
import listeners.ItemsUpdateListener;
import models.ElementInfo;

import o5.AppUtils;
import o5.FontInfo;

import listeners.ColorSelectListener;
import listeners.ImageSelectListener;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;

import utils.AdHelper;
import utils.PermissionHelper;
import utils.PremiumRouter;
import utils.PrefsHelper;
import utils.ViewUtils;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener,
        AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {

    class ImageResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.gradientLayout.setVisibility(View.GONE);
            showMainToolbar();
            hiddenFlag = 1;
            loadIntentData(intent);
        }
    }

    public static AppCompatImageView bgAlphaIcon;
    public static AppCompatImageView backgroundImage;
    public static boolean exitPending;
    public static boolean isLoading2;
    public static boolean templateSaved;
    public static boolean isRightSwipeEnabled;
    public static Bitmap previewBitmap;
    public static Bitmap backgroundBitmap2;
    public static Bitmap previewBitmap2;
    public static int leftIndex;
    public static int rightIndex;
    private static Activity hostActivity;
    public static ImageView previewImage;
    public static Bitmap foregroundBitmap;
    public static PMPosterActivity instance;
    public static FrameLayout overlayLayout;
    public static RelativeLayout canvasLayout;
    float scaleFactor;
    int historyIndex;
    Animation fadeInAnimation;
    int templateId;
    ConfirmCallback confirmCallback;
    Animation hideAnimation;
    int position;
    private Bitmap backgroundBitmap;
    Animation showAnimation;
    int selectedItem;
    private ViewGroup containerGroup;
    View iconView;
    View iconViewTwo;
    private ExecutorService backgroundExecutor;
    View iconViewThree;
    private Handler uiHandler;
    View toolbarView;
    private PopupDialog popupDialog;
    private PopupDialog.Builder popupBuilder;
    Dialog loadingDialog;
    Dialog exitDialog;
    Dialog loadingDialog2;
    String profileType;
    private Handler autoSaveHandler;
    String downloadType;
    private Runnable autoSaveRunnable;
    String filePath;
    String localPathRes;
    String selectedColor;
    String templateJson;
    String topUserId;
    private PermissionHelper permissionHelper;
    FontInfo fontInfo;
    private Uri imageUri;
    public Bitmap posterBitmap;
    public PosterBinding binding;
    boolean shouldSaveToDb;
    FontListAdapter fontAdapter;
    boolean forceSave;
    ThumbnailAdapter animHelper;
    PMTemplateModel posterModel;
    TemplateAdapter stickerAdapter;
    ElementInfo elementInfo;
    BackgroundAdapter editorState;
    ImageOptionAdapter colorAdapter;
    int posterWidth;
    ColorAdapter colorPaletteAdapter;
    int posterHeight;
    private BroadcastReceiver networkReceiver;
    ColorAdapter blurController;
    int canvasWidth;
    ColorAdapter backgroundColorPicker;
    int canvasHeight;
    HashMap cacheMap;
    ColorAdapter colorDialog;
    int selectedWidth;
    int selectedHeight;
    float selectedX;
    int savedState;
    float selectedY;
    int fontSize;
    GestureDetector gestureDetector;
    float rotation;
    int sizeProgress;
    File[] imageFiles;
    private String currentType = "";
    private String imageKey = "";
    private String folderPath = "";
    private final String tag = "PMPosterActivity";
    private final int accentColor = Color.parseColor("#4149b6");
    float distance = 0.0F;
    View previousView = null;
    View anchorView = null;
    int textColor = -16777216;
    int shadowColor = -16777216;
    int strokeColor = -16777216;
    int textBgColor = Color.parseColor("#ffffff");
    int stickerColor = Color.parseColor("#ffffff");
    int frameColor = Color.parseColor("#ffffff");
    String[] strArray = new String[]{"#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000", "#ffee90", "#ffd700",
            "#daa520", "#b8860b", "#ccff66", "#adff2f", "#00fa9a", "#00ff7f", "#00ff00", "#32cd32", "#3cb371", "#99cccc",
            "#66cccc", "#339999", "#669999", "#006666", "#336666", "#ffcccc", "#ff9999", "#ff6666", "#ff3333", "#ff0033", "#cc0033"};
    int backgroundColorIndex = 0;
    int elementOpacity = 0;
    int backgroundOpacity = 0;
    int backgroundBlur = 0;
    int overlayOpacity = 0;
    int selectedIndex = 0;
    int hiddenFlag = 1;
    int flagSave = 0;
    int pageNumber = 0;
    int pageNumberOf = 1;
    int loop = 0;
    int alignmentMode = 1;
    int colorIndexNew = 35;
    int colorIndexNew2 = 80;
    int overlayBlurValue = 0;
    int flagShadow = 0;
    int timelineValue = 100;
    int currentTime = 750;
    int colorIndexNew3 = 0;
    int angleLimit = 90;
    int textBorderStrokeWidth = 500;
    int colorIndexNew4 = 0;
    int colorIndexNew5 = 0;
    int alignmentMode2 = 0;
    int transformMode = 0;
    int emojiColor = 0;
    String fontNamesNew = "o0";
    String fontNamesCompNew = "o0";
    String backgroundImageName2 = "0";
    String emojiFont = "";
    String emojiFrame = "";
    String overlayName = "";
    String textMode = "";
    String emojiCat = "";
    String fontFileName = "";
    String pathFont = null;
    String templateUrl = PrefsHelper.getString("domain", "") + AppUtils.TEMPLATE_API_PATH;
    boolean flagTextStroke = false;
    boolean isCompressed = false;
    boolean flagAdd = false;
    boolean textCurrent = false;
    boolean flagBtn = true;
    boolean isAdapterAttached = true;
    boolean moveMode = true;
    boolean flagEmoji = false;
    boolean flagEmojiFrame = false;
    boolean flagCurrent = false;
    boolean flagCloud = false;
    boolean flagTemplates = false;
    boolean isEditableFlag = true;
    boolean hasShadow = false;
    boolean hasPendingChanges = false;
    boolean flagCheck = true;
    BitmapFactory.Options options = new BitmapFactory.Options();
    BroadcastReceiver receiver = new ImageResultReceiver();
    List templates = new ArrayList<>();
    ArrayList pathList = new ArrayList<>();
    ArrayList selectedItems = new ArrayList<>();
    ArrayList colorPalette = new ArrayList<>();
    ArrayList componentList = new ArrayList<>();
    private int layerIndex = 0;
    private boolean editMode = false;
    private boolean isReady = false;
    private int accessMode = 1;
    private boolean isInterstitialShown = false;
    private boolean isTextSelected = false;
    private boolean isLoading = false;
    private boolean needsResave = false;
    private boolean hasSavedOnce = false;
    private boolean isBusy = false;
    private boolean isAdLoaded = false;
    private final ActivityResultLauncher storagePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> handleStoragePermissions(this, result));
    private final ActivityResultLauncher galleryPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> handleGalleryPermissions(this, result));
    private final ActivityResultLauncher galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleGalleryResult(this, result));
    private final ActivityResultLauncher themeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleThemeResult(this, result));
    private final ActivityResultLauncher editLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleEditResult(this, result));
    private final ActivityResultLauncher cameraLauncher = registerForActivityResult(
            new f.f_2(),
            result -> handleCameraResult(this, (Boolean) result));
    boolean isDragging = false;

    public PMPosterActivity() {
    }

    public static void handleThemeResult(PMPosterActivity activity, ActivityResult result) {
        activity.onThemeResult(result);
    }

    static Activity getStaticActivity() {
        return hostActivity;
    }

    private void setupAllAdapters() {
        setupBackgroundAdapter();
        setupTextureAdapter();
        setupColorAdapters();
    }

    private void handlePickedImage(Boolean success) {
        if (success != null && success) {
            Uri uri = imageUri;
            if (uri != null) {
                try {
                    String imagePath = ViewUtils.getRealPath(this, uri);
                    if (imagePath != null) {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        if (bitmap != null) {
                            int rotationAngle = BaseActivity.getExifRotation(imagePath);
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotationAngle);

                            binding.backgroundImage.post(() ->
                                    launchCropActivity(bitmap, matrix)
                            );
                            binding.sectionRootLayout8.setVisibility(View.GONE);
                            binding.sectionRootLayout5.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        } else if (imageUri != null) {
            // The capture was cancelled, so the reserved entry is removed
            getContentResolver().delete(imageUri, null, null);
        }
        imageUri = null;
    }

    private void updatePreviewImage() {
        binding.cropIcon.setImageBitmap(AppUtils.createGuideGridBitmap(hostActivity, binding.sectionRootLayout3.getWidth(), binding.sectionRootLayout3.getHeight()));
    }

    private void registerBackPressHandler() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            private void closeSidePanel() {
                binding.frameLayout.setVisibility(View.GONE);
                ViewUtils.showView(binding.capsIcon);
                updateLockIcon();
            }

            @Override
            public void handleOnBackPressed() {
                PMPosterActivity activity = PMPosterActivity.this;
                assignContainerGroup(activity, (ViewGroup) activity.findViewById(R.id.f));
                if (exitDialog != null && exitDialog.isShowing())
                    exitDialog.dismiss();
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();

                if (binding.sectionRootLayout8.getVisibility() == View.VISIBLE) {
                    if (binding.sectionRootLayout5.getVisibility() == View.VISIBLE) {
                        closeEditPanel(activity);
                    } else {
                        showExitDialog(activity);
                    }
                } else if (binding.textLayout.getVisibility() == View.VISIBLE) {
                    binding.textLayout.startAnimation(hideAnimation);
                    binding.textLayout.setVisibility(View.GONE);
                    showMainToolbar();
                } else if (binding.gradientLayout.getVisibility() == View.VISIBLE) {
                    binding.gradientLayout.startAnimation(hideAnimation);
                    binding.gradientLayout.setVisibility(View.GONE);
                    showMainToolbar();
                } else if (binding.frameLayout.getVisibility() == View.VISIBLE) {
                    // Slide the side panel out before hiding it
                    binding.frameLayout.animate()
                            .translationX(-binding.frameLayout.getRight())
                            .setDuration(200)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                    new Handler().postDelayed(this::closeSidePanel, 200);
                } else {
                    showExitDialog(activity);
                }

            }
        });
    }

    private void startColorLoadTask(int position) {
        new ItemLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(position));
    }

    private void onExitConfirmed(Dialog dialog, View view) {
        if (dialog.isShowing() && !isFinishing() && !isDestroyed())
            dialog.dismiss();
        AdHelper.showInterstitialAd(hostActivity, AdScreenNames.interstitialBackOfPoster, this::finishEditor);
    }

    private void openBackgroundCollection() {
        PrefsHelper.putInt("background_position", 0);
        Intent intent = new Intent(hostActivity, BackgroundCollectionActivity.class);
        intent.putExtra("CHOOSE_TYPE", "Background");
        intent.putExtra("IsFromPosterActivity", true);
        startActivity(intent);
    }

    private void setupColorAdapters() {
        ColorSelectListener listener1 = this::setSizeValue;
        colorPaletteAdapter = new ColorAdapter(this, strArray, listener1);
        binding.sectionList4.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.sectionList4.setHasFixedSize(true);
        binding.sectionList4.setAdapter(colorPaletteAdapter);

        ColorSelectListener listener2 = this::setBlurValue;
        blurController = new ColorAdapter(this, strArray, listener2);
        binding.sectionList6.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.sectionList6.setHasFixedSize(true);
        binding.sectionList6.setAdapter(blurController);

        ColorSelectListener listener3 = this::setShadowValue;
        backgroundColorPicker = new ColorAdapter(this, strArray, listener3);
        binding.sectionList3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.sectionList3.setHasFixedSize(true);
        binding.sectionList3.setAdapter(backgroundColorPicker);

        ColorSelectListener listener4 = this::setOpacityValue;
        colorDialog = new ColorAdapter(this, strArray, listener4);
        binding.sectionList7.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.sectionList7.setHasFixedSize(true);
        binding.sectionList7.setAdapter(colorDialog);
    }

    private void onConnectedForCategory(Dialog dialog, TemplateDatabase db, Context context, View view) {
        if (ConnectivityReceiver.isConnected(hostActivity)) {
            dialog.dismiss();
            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                templates = db.getTemplatesByType("LOGO");
            } else {
                templates = db.getTemplatesByType("USER");
            }
            int selected = position = getIntent().getIntExtra("position", 0);
            binding.posterContainer.post(() -> startColorLoadTask(selected));
        } else {
            dialog.dismiss();
            showEditDialog(context, db);
        }
    }

    private void onPremiumOrLoginClicked(Dialog dialog, View view) {
        if (dialog.isShowing() && !isFinishing() && !isDestroyed())
            dialog.dismiss();
        if (!AppDataUtils.isPremiumUser() && accessMode == 1) {
            if (PrefsHelper.getBoolean(AppUtils.SHOW_REWARD_AD_BEFORE_SAVE_KEY, false)) {
                dialog.dismiss();
                showConfirmDialog(true, true);
            } else {
                isInterstitialShown = true;
                isLoading = true;
                PremiumRouter.openPremiumActivity(this, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.PM_PST_SVBTN_PREFIX, false);
            }
        } else {
            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                PrefsHelper.putBoolean(AppUtils.LOAD_LOGO_DRAFT_KEY, true);
            } else {
                PrefsHelper.putBoolean(AppUtils.LOAD_POSTER_DRAFT_KEY, true);
            }

            AdHelper.showInterstitialAd(hostActivity, AdScreenNames.interstitialBackOfPoster, this::deleteAndReset);
        }
    }

    private void setupFrameAdapter() {
        animHelper = new ThumbnailAdapter(this, AppUtils.PREVIEW_ICON_IDS);
        binding.sectionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.sectionList.setHasFixedSize(true);
        binding.sectionList.setAdapter(animHelper);
        if (isReady) {
            overlayName = "o0";
            binding.closeIcon.setImageAlpha(0);
            binding.seekBar01.setProgress(0);
        }
        binding.sectionList.addOnItemTouchListener(new RecyclerTouchListener(this, (view, position) -> selectOverlay(view, position)));
    }

    private void startTemplateLoadTask(int position) {
        new ItemLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(position));
    }

    private void onDialogDismissedWithBlur(Dialog dialog, View view) {
        setViewTreeEnabled(containerGroup, true);
        if (dialog.isShowing() && !isFinishing() && !isDestroyed())
            dialog.dismiss();
    }

    public static Bitmap scaleBitmapToSize(Bitmap source, int desiredWidth, int desiredHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        float ratioX = (float) desiredWidth / source.getWidth();
        float ratioY = (float) desiredHeight / source.getHeight();
        Matrix transformationMatrix = new Matrix();
        transformationMatrix.setScale(ratioX, ratioY, 0, 0);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(transformationMatrix);
        canvas.drawBitmap(source, 0, 0,
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaledBitmap;
    }

    private void setupTextureAdapter() {
        ImageSelectListener listener = this::setSelectedIndex;
        colorAdapter = new ImageOptionAdapter(this, AppUtils.THEME_ICON_IDS, listener);
        binding.sectionList2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.sectionList2.setHasFixedSize(true);
        binding.sectionList2.setAdapter(colorAdapter);
    }

    private void onConnectedForTemplates(Dialog dialog, Context context, View view) {
        if (ConnectivityReceiver.isConnected(hostActivity)) {
            dialog.dismiss();
            if (templateJson != null && !templateJson.equals("")) {
                Gson gson = new Gson();
                PMTemplateModel[] posterModelArr = gson.fromJson(templateJson, PMTemplateModel[].class);
                templates = new ArrayList(Arrays.asList(posterModelArr));
                int selected = position = getIntent().getIntExtra("position", 0);
                binding.posterContainer.postDelayed(() -> startTemplateLoadTask(selected), 1000);
            }
        } else {
            dialog.dismiss();
            showSaveDialog(context);
        }
    }

    private void onPremiumClickedForFrames(Dialog dialog, View view) {
        if (dialog.isShowing() && !isFinishing() && !isDestroyed())
            dialog.dismiss();
        if (!AppDataUtils.isPremiumUser() && accessMode == 1) {
            if (PrefsHelper.getBoolean(AppUtils.SHOW_REWARD_AD_BEFORE_SAVE_KEY, false)) {
                dialog.dismiss();
                showConfirmDialog(true, false);
            } else {
                isInterstitialShown = true;
                isTextSelected = true;
                PremiumRouter.openPremiumActivity(this, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.PM_PST_SVBTN_PREFIX, false);
            }
        } else {
            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                PrefsHelper.putBoolean(AppUtils.LOAD_LOGO_DRAFT_KEY, true);
            } else {
                PrefsHelper.putBoolean(AppUtils.LOAD_POSTER_DRAFT_KEY, true);
            }

            AdHelper.showInterstitialAd(hostActivity, AdScreenNames.interstitialBackOfPoster, this::resetAndFinish);
        }
    }

    private static void animateScaleY(final View view, float toScale, long duration) {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", toScale);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", toScale);
        view.setPivotY(0f);
        scaleXAnim.setDuration(duration);
        scaleYAnim.setDuration(duration);

        scaleXAnim.start();
        scaleYAnim.start();
    }

    private void setupBackgroundAdapter() {
        editorState = new BackgroundAdapter(this, AppUtils.ANIMATION_ICON_IDS);
        binding.sectionList9.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.sectionList9.setHasFixedSize(true);
        binding.sectionList9.setAdapter(editorState);
        editorState.setSelectedIndex(0);
        binding.sectionList9.addOnItemTouchListener(new RecyclerTouchListener(this, (view, position) -> setTextBackground(view, position)));
    }

    private void hideBottomPanel() {
        binding.frameLayout.setVisibility(View.GONE);
        ViewUtils.showView(binding.capsIcon);
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        setViewTreeEnabled(containerGroup, true);
    }

    private void addComponentView(PMComponent component, StickerView stickerView, boolean showPanel) {
        if (showPanel && binding.sectionRootLayout8.getVisibility() == View.GONE) {
            animatePreviewIn();
            binding.sectionRootLayout8.startAnimation(showAnimation);
            ViewUtils.showView(binding.sectionRootLayout8);
            ViewUtils.showView(binding.sectionRootLayout9);
            ViewUtils.showView(binding.sectionRootLayout5);
            binding.sectionRootLayout.setVisibility(View.GONE);
            hideMainToolbar();
        }
        // Reuse the view being edited, otherwise add a new sticker
        if (hasPendingChanges) {
            stickerView.setComponent(component);
            stickerView.setBorderVisibility(true);
            hasPendingChanges = false;
        } else {
            StickerView stickerView2 = new StickerView(this);
            binding.sectionRootLayout10.addView(stickerView2);
            stickerView2.setComponent(component);
            stickerView2.setId(View.generateViewId());
            stickerView2.setCallback(this);
            stickerView2.setBorderVisibility(true);
        }
        refreshLayers();
    }

    private void setupGradientAdapter() {
        ArrayList gradientList = ViewUtils.getGradientList(hostActivity);
        stickerAdapter = new TemplateAdapter(this, gradientList);
        binding.sectionList8.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.sectionList8.setHasFixedSize(true);
        binding.sectionList8.setAdapter(stickerAdapter);
        binding.sectionList8.addOnItemTouchListener(new RecyclerTouchListener(this, (view, position) -> applyThemeFont(gradientList, view, position)));
    }

    private void hideSecondaryPanel() {
        binding.sectionLayout15.setVisibility(View.GONE);
    }

    private void onDialogDismissedAndClosed(Dialog dialog, View view) {
        setViewTreeEnabled(containerGroup, true);
        dialog.dismiss();
    }
}
