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
import utils.ExifHelper;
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
import app.font.adapter.ThemeFontFileAdapter;
import adapter.ThumbnailAdapter;

import actions.ConfirmCallback;
import app.dalsavio.AdScreenNames;
import callback.ActionController;
import callback.ToolbarListener;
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

import android.app.ActivityManager;
import android.os.Looper;
import logging.Logger;
import app.ui.binding.EditorPanelBinding;
import android.content.ContentValues;
import android.os.Build;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.poster.maker.postermaker.flyer.designer.create.PreviewMaskTask;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import ads.AdPlacements;
import constants.PrefKeys;
import guide.GuideView;
import guidecallback.GuideDismissCallback;
import guideconfig.DismissType;
import guideconfig.GuideGravity;
import guideconfig.PointerType;
import imaging.BitmapUtils;
import session.EditorSession;
import app.ui.binding.DialogTextEditBinding;
import android.view.MotionEvent;
import app.poster.maker.postermaker.flyer.designer.create.DatabaseHandler;
import poster.ui.fragment.LayersFragment;
import utils.StoragePaths;
import yuku.ambilwarna.AmbilWarnaDialog;
import java.io.IOException;
import java.math.BigInteger;
import android.app.AlertDialog;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import androidx.core.content.FileProvider;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.concurrent.Executors;
import utils.NoOpAnalytics;
import imaging.FilterAdjuster;
import render.FilterRenderer;
import filters.ImageFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontFileModel;
import java.util.Locale;
import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.CardItemBinding4;
import tooltipstyle.TooltipGravity;
import tooltipcallback.TooltipCallback;
import android.view.animation.TranslateAnimation;
import app.poster.maker.postermaker.flyer.designer.create.ImageProcessTask;
import java.util.Collections;
import android.os.BaseBundle;
import android.view.Window;
import app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds.GalleryActivity;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import config.AppKeys;
import i5.ColorPickerBuilder;
import java.io.InputStream;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import android.content.IntentFilter;
import android.widget.Toast;
import app.poster.maker.postermaker.flyer.customgallery.model.Image;
import app.poster.maker.postermaker.flyer.receiver.UpdatePremiumReceiver;
import app.ui.binding.DialogActionsBinding;
import utils.AnalyticsLogger;
import o5.GalleryPicker;
import android.view.animation.DecelerateInterpolator;
import app.poster.maker.postermaker.flyer.designer.store.activities.ThemeFonts.ThemeFontCollectionActivity;
import app.poster.maker.postermaker.flyer.designer.store.activities.fonts.FontCollectionActivity;
import app.poster.maker.postermaker.flyer.designer.store.activities.stickers.StickerCollectionActivity;
import android.util.DisplayMetrics;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.ViewDataBinding;
import app.poster.maker.postermaker.flyer.designer.create.RepeatTouchListener;
import ads.AdKeys;
import app.ui.binding.BaseLayoutBinding;
import tracking.ActivityTracker;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.AnimationUtils;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import app.poster.maker.postermaker.flyer.designer.model.PMPropertiesInfoModel;
import app.poster.maker.postermaker.flyer.designer.utils.CustomTypefaceSpan;
import app.network.ApiClient;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener,
        AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {

    class ImageResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.gradientLayout.setVisibility(View.GONE);
            centerPreview();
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
    boolean shouldSaveToDb;
    FontListAdapter fontAdapter;
    boolean forceSave;
    ThumbnailAdapter animHelper;
    ThemeFontFileAdapter stickerAdapter;
    ElementInfo elementInfo;
    BackgroundAdapter editorState;
    ImageOptionAdapter colorAdapter;
    int posterWidth;
    ColorAdapter colorPaletteAdapter;
    int posterHeight;
    private BroadcastReceiver networkReceiver;
    ColorAdapter blurController;
    ColorAdapter backgroundColorPicker;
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
    private boolean isBusy = false;
    private boolean isAdLoaded = false;
    private final ActivityResultLauncher storagePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> forwardPermissionResult(this, (Map) result));
    private final ActivityResultLauncher galleryPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> handleCameraPermission((Map<String, Boolean>) result));
    private final ActivityResultLauncher galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleStickerResult(this, (ActivityResult) result));
    private final ActivityResultLauncher themeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleThemeResult(this, (ActivityResult) result));
    private final ActivityResultLauncher editLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> forwardActivityResult(this, (ActivityResult) result));
    private final ActivityResultLauncher cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            result -> handlePickedImage((Boolean) result));
    boolean isDragging = false;
    Animation animation;
    String currentOverlay = "";
    Animation animFadeOut;
    FontInfo editorView;
    private int overlayBlur;
    String tempColor;
    int colorFilterIndexTwo;
    int currentTemplateId;
    int savedHueProgress;
    int bgAlpha;
    String ratio;
    int seekValue;
    boolean hasBorder;
    int pendingIndex;
    String frameName;
    int templateMode;
    String tempPath;
    private PermissionHelper adManager;
    int colorFilterIndex;
    float touchX;
    public EditorPanelBinding binding;
    View contentView;
    int dragStep;
    int pageCount;
    int savedCount;
    boolean isFromIntent;
    private Runnable autoSaveTask;
    boolean isEdited;
    float touchStartY;
    int layerCount;
    GuideDismissCallback guideCallback;
    int totalTime;
    View selectedView;
    View overlayTabView;
    View effectTabView;
    private GuideView guideView;
    private GuideView.Builder guideBuilder;
    String musicPath;
    boolean isSaving;
    ColorAdapter textColorAdapter;
    ColorAdapter bgColorAdapter;
    int overlayIndex;
    float touchStartX;

    private final int maxSize = -1;
    float screenDensity;
    int bgColor;
    String[] fontList;
    int currentBackgroundIndex;
    int savedBackgroundIndex;
    int undoStep;
    int selectedTextId;
    int imageIndex;
    String currentBackground;
    String savedBackground;
    String loadMode;
    boolean isBackgroundChanged;
    boolean isOverlayChanged;
    boolean isStickerChanged;
    boolean isTextChanged;
    boolean isItalic;
    boolean isBold;
    boolean isStrikeThrough;
    boolean isUnderline;
    boolean guideActive;
    boolean isEditingText;
    boolean isMusicAdded;
    boolean isPremium;
    private int previewMode;
    private boolean hasUnsavedChanges;
    private final ActivityResultLauncher captureLauncher = cameraLauncher;

    public static int leftIndex;// width part of the mask aspect ratio
    public static int rightIndex;// height part of the mask aspect ratio
    View toolbarViewD;
    private String heightInput = "";

    int layerOffset;
    int lockIndex;

    private PopupDialog bitmapLoader;
    private PopupDialog.PopupBuilder bitmapLoaderListener;

    boolean isEditing;

    boolean isTextEdited;
    boolean hasChanges;
    LayersFragment fragment;

    FontListAdapter backgroundAdapter;
    public static FrameLayout previewFrame;
    int alphaValue;
    int sizeValue;
    int opacityValue;
    int blurValue;
    int bgColorIndex;
    private final ActivityResultLauncher resultLauncher = editLauncher;
    boolean firstLoad;
    float canvasHeight;
    String colorType;
    String colorHex;

    public static boolean IS_SAVED;
    public static boolean IS_EXIT;
    private static Activity FROM_ACTIVITY;

    TooltipCallback cancelCallback;

    private ViewGroup viewContainer;

    int posterId;
    float touchY;
    boolean isLoaded;
    boolean isModified;
    boolean isRestored;
    private boolean hasSavedOnce; // Track if already saved once in this session

    private final ActivityResultLauncher permissionLauncher = galleryPermissionLauncher;
    // === State ===
    PMTemplateModel posterModel;
    boolean bannerHidden;
    boolean isLocked2, isGridVisible;
    int animDuration, backAdClickCount;
  private static Activity appActivity;
  public static FrameLayout frameLayout;
  String shadowColor2;
  private final String cacheKey = "PMPosterActivity";
  int backgroundColor;
  String[] fontNames;
  int opacityMode;
  int shadowY;
  int opacityTextSize;
  int bgTransparency;
  int listLayout;
  int strokeType;
  int strokeMode;
  int strokeProgress;
  int lineHeight;
  String bgDrawableName;
  boolean isLocked;
  private final ActivityResultLauncher actionHandler = editLauncher;
    String fontFamily;
    int borderColor, shadowProg, loadCount, downloadIndex, bgAlphaValue, alignmentIndex;

    private boolean isDirty;
    boolean isPremiumChecked;
    ArrayList colorOptions;
    String templateExtra;
    String frameFlag;
    String templatePath;
    float screenHeight;
    float screenWidth;
    int textAlpha;
    int ratioWidth;
    int ratioHeight;
    String pendingTag;
    boolean isShadowOn;
    private boolean isSaved;
    public static boolean isCanvasReady;
    public static boolean isSaveInProgress;
    int selectedPosition;
    View optionsView;
    private Handler handler;
    String categoryName;
    String posterRatio;
    ThumbnailAdapter thumbnailAdapter;
    ColorAdapter shadowColorAdapter;
    ColorAdapter backgroundColorAdapter;
    int currentTab;
    private String imagePath = "";
    private String thumbPath = "";
    private String savePath = "";
    private final String logTag = "PMPosterActivity";
    private final int requestCode = 907;
    int strokeWidth;
    int textAlignment;
    int undoIndex;
    int colorFilterIndexOne;
    int stickerAlpha;
    int stickerHue;
    int bgSelectionIndex;
    int overlaySelectionIndex;
    String themeName;
    String actionType;
    String posterType;
    boolean isTemplate;
    boolean isFirstLaunch;
    boolean isBackPressed;
    boolean isBackgroundSet;
    boolean areLayersUnlocked;
    boolean isHasChanged;
    boolean isBgColorOn;
    boolean isDirty2;
    boolean isRatioChanged;
    boolean isHintShown;
    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
    private boolean isRewardEarned;
    private final ActivityResultLauncher launcher = galleryLauncher;
    boolean loadUserFrame;
    FontListAdapter primaryFontAdapter;
    FontListAdapter secondaryFontAdapter;
    float canvasWidth;
    private String pendingPath = "";
    private String widthInput = "";
    BroadcastReceiver userActionReceiver;
    private int overlayBlur2;

    int lineSpacing;

    View activeView;

    boolean isUpdating;

    public static boolean PostersaveTemp;
    private static Activity currentActivity;
    public static FrameLayout posterLayout;
    String hexColor;
    private BroadcastReceiver broadcastReceiver;
    int originalTemplateId;
    private String currentText = "";
    private final String baseName = "Poster Maker";
    private final int baseSize = 1;
    int viewWidth;
    int viewHeight;
    int seekProgress;
    int stickerIndex;
    int frameIndex;
    String originalOverlay;
    String backgroundName;
    String templateSource;
    boolean isFirstLoad;
    List<PMTemplateModel> templates;
    private boolean isDownloading;
    boolean isUpdated;
    View rootView;
    boolean isVideo;
    boolean isAnimation;
    boolean isMirror;
    boolean isFromNew;
    boolean isRotate;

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
                            int rotationAngle = ExifHelper.getRotation(imagePath);
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotationAngle);

                            binding.backgroundImage.post(() ->
                                    openCropScreen(bitmap, matrix)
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
                activity.containerGroup = (ViewGroup) activity.findViewById(R.id.f);
                if (exitDialog != null && exitDialog.isShowing())
                    exitDialog.dismiss();
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();

                if (binding.sectionRootLayout8.getVisibility() == View.VISIBLE) {
                    if (binding.sectionRootLayout5.getVisibility() == View.VISIBLE) {
                        activity.resetEditorState();
                    } else {
                        activity.handleBack();
                    }
                } else if (binding.textLayout.getVisibility() == View.VISIBLE) {
                    binding.textLayout.startAnimation(hideAnimation);
                    binding.textLayout.setVisibility(View.GONE);
                    centerPreview();
                } else if (binding.gradientLayout.getVisibility() == View.VISIBLE) {
                    binding.gradientLayout.startAnimation(hideAnimation);
                    binding.gradientLayout.setVisibility(View.GONE);
                    centerPreview();
                } else if (binding.frameLayout.getVisibility() == View.VISIBLE) {
                    // Slide the side panel out before hiding it
                    binding.frameLayout.animate()
                            .translationX(-binding.frameLayout.getRight())
                            .setDuration(200)
                            .setInterpolator(new AccelerateInterpolator())
                            .start();
                    new Handler().postDelayed(this::closeSidePanel, 200);
                } else {
                    activity.handleBack();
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
        AdHelper.showInterstitialAd(hostActivity, AdScreenNames.interstitialBackOfPoster, this::deleteCurrentTemplate);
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
                PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, true);
            } else {
                PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);
            }

            AdHelper.showInterstitialAd(hostActivity, AdScreenNames.interstitialBackOfPoster, this::resetSelectionFlow);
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
                PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, true);
            } else {
                PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);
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
            fitPreviewAboveTools();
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
        beginSaveRecord();
    }

    private void setupGradientAdapter() {
        ArrayList gradientList = TemplateDatabase.getInstance(hostActivity).getThemeFonts();
        stickerAdapter = new ThemeFontFileAdapter(this, gradientList, new ThemeFontFileAdapter.FontSelectionListener() {
            @Override
            public void onFontApplied(String font, String image, String maskingImage, String borderColor, String shadowColor) {
            }

            @Override
            public void onFontItemClicked(String name, String font, String image, String maskingImage, int pos) {
            }
        });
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

    private void hideProViews() {
        if (PrefsHelper.getBoolean(AppUtils.SHOW_NATIVE_AD_POSTER_EDIT_KEY, false)) {
            if (!AdHelper.isAdFree()) {
                ViewUtils.show(binding.sectionRootLayout6);
                binding.textToolsLayout.setVisibility(View.GONE);
            } else {
                binding.textToolsLayout.setVisibility(View.GONE);
                binding.sectionRootLayout6.setVisibility(View.GONE);
            }
            startAutoSave();
        }
    }

    private void initLayout() {
        if (!AdHelper.isAdFree() && accessMode == 1) {
            ViewUtils.show(binding.actionButton);
            binding.actionButton.setOnClickListener(this::openPermissionSettings);
        } else {
            ViewUtils.hide(binding.actionButton);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.X2, options);
        binding.closeIcon.setImageBitmap(placeholder);
        binding.seekBar01.setMax(255);
        binding.seekBar01.setProgress(80);
        binding.seekBar05.setMax(255);
        binding.seekBar02.setMax(255);
        binding.seekBar04.setProgress(5);
        binding.seekBar03.setProgress(127);
        binding.seekBar05.setProgress(overlayBlur);
        binding.seekBar02.setProgress(255);
        binding.closeIcon.setImageAlpha(colorFilterIndexTwo);
        setupClickListeners();
        setupSeekBarListeners();
        setupColorAdapters();
        isReady = true;
        setupFrameAdapter();
        setupGradientAdapter();
        clearClickListeners();
        setupAllAdapters();
        uiHandler = new Handler(Looper.getMainLooper());
        animFadeOut = AppUtils.loadSlideUpAnimation(this);
        animation = AppUtils.loadFadeInAnimation(this);
        fadeInAnimation = AppUtils.loadZoomAnimation(this);
        ViewUtils.attachTouchFeedback(this,binding.sectionLayout06);
        ViewUtils.attachTouchFeedback(this,binding.sectionLayout07);
        ViewUtils.attachTouchFeedback(this,binding.sectionLayout40);
        ViewUtils.attachTouchFeedback(this,binding.emojiLayout);
        binding.sectionRootLayout8.startAnimation(animation);
        addFragment();
        updateAnimationSelection(1, 1);
        highlightPrimaryTab(1);
        selectIconTab(1);
        selectTab(1);
        selectLabelTab(1);
    }


    private void loadPreviewAt(int index) {
        ViewUtils.show(binding.loadingProgress);
        new ItemLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(index));
    }

    private void confirmDialogDelete(Dialog dialog2, boolean z, boolean z2, View view) {
        dialog2.dismiss();
        exportDesign(AdScreenNames.rewardPosterSave, true, z, z2);
    }

    private boolean supportsOpenGlEs2(Activity activity) {
        return ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getDeviceConfigurationInfo().reqGlEsVersion >= 131072;
    }

    private void refreshNavAfterLoad() {
        updateNavArrows(templates.size());
    }

    private void applyDialogChoice(Dialog dialog, boolean z, boolean z2, View view) {
        dialog.dismiss();
        if (z) {
            isBusy = true;
        } else if (z2) {
            isLoading = true;
        }
        PremiumRouter.openPremiumActivity(this, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.PM_PST_UC_DIALOG_PRM_BTN_PREFIX, false);
    }

    private void clearTextSelections() {
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = binding.sectionRootLayout10.getChildAt(i2);
            if (childAt instanceof AutoFitTextLayout) {
                AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) childAt;
                if (autoFitTextLayout.getBorderVisibility()) {
                    autoFitTextLayout.toggleBold();
                    beginSaveRecord();
                }
            }
        }
    }

    private void onViewSelected(View view) {
        dragStep = 0;
        backgroundColorIndex = 0;
        contentView = view;
        hideSidePanel();
        if (view instanceof StickerView) {
            currentType = "STICKER";
            binding.gradientLayout.setVisibility(View.GONE);
            binding.textLayout.setVisibility(View.GONE);
            StickerView stickerView = (StickerView) view;
            scaleFactor = stickerView.getxposition();
            selectedY = stickerView.getyposition();
            selectedHeight = stickerView.getHei();
            selectedWidth = stickerView.getWi();
        } else if (view instanceof AutoFitTextLayout) {
            currentType = "TEXT";
            showFirstHint();
            binding.textLayout.setVisibility(View.GONE);
            binding.gradientLayout.setVisibility(View.GONE);
            AutoFitTextLayout autoFitTextView = (AutoFitTextLayout) view;
            scaleFactor = autoFitTextView.getxposition();
            selectedY = autoFitTextView.getyposition();
            selectedHeight = autoFitTextView.getHei();
            selectedWidth = autoFitTextView.getWi();
        }
        if (binding.cropIcon.getVisibility() == View.GONE) {
            ViewUtils.show(binding.cropIcon);
        }
    }

    public static void forwardActivityResult(PMPosterActivity activity, ActivityResult result) {
        activity.onBackgroundResult(result);
    }

    private void deleteTemplateAndExit() {
        setViewTreeEnabled(containerGroup, true);
        int i2 = templateMode;
        if (i2 != 0) {
            int i3 = 0;
            if (i2 == 1) {
                TemplateDatabase db = TemplateDatabase.getInstance(hostActivity);
                ArrayList list = db.fetchTemplates(PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false) ? "LOGO" : "USER");
                while (i3 < list.size()) {
                    if (((PMTemplateModel) list.get(i3)).getDELETE_ID() == currentTemplateId) {
                        db.deleteTemplate(((PMTemplateModel) list.get(i3)).getTEMPLATE_ID());
                    }
                    i3++;
                }
                db.close();
            } else {
                TemplateDatabase db = TemplateDatabase.getInstance(hostActivity);
                ArrayList list = db.fetchTemplates(PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false) ? "LOGO" : "USER");
                while (i3 < list.size()) {
                    if (((PMTemplateModel) list.get(i3)).getDELETE_ID() == currentTemplateId) {
                        db.deleteTemplate(((PMTemplateModel) list.get(i3)).getTEMPLATE_ID());
                    }
                    i3++;
                }
                db.close();
            }
        } else {
            TemplateDatabase db = TemplateDatabase.getInstance(hostActivity);
            ArrayList list = db.fetchTemplates(PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false) ? "LOGO" : "USER");
            int i4 = 0;
            while (i4 < list.size()) {
                if (((PMTemplateModel) list.get(i4)).getDELETE_ID() == currentTemplateId) {
                    db.deleteTemplate(((PMTemplateModel) list.get(i4)).getTEMPLATE_ID());
                }
                i4++;
            }
            db.close();
        }
        finish();
        hideAllBorders();
    }

    private void refreshNavAfterLoadList(ArrayList arrayList) {
        updateNavArrows(arrayList.size());
    }

    private void loadTemplatesAndPreview() {
        final TemplateDatabase db = TemplateDatabase.getInstance(hostActivity);
        if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
            templates = db.fetchTemplateList("LOGO");
        } else {
            templates = db.fetchTemplateList("USER");
        }
        if (pageCount < templates.size() - 1) {
            final int i2 = pageCount;
            if (!templates.isEmpty()) {
                binding.transformLayout.post(() -> loadPreviewAt(i2));
            }
            runOnUiThread(this::refreshNavAfterLoad);
        }
    }

    private void dimPreviewIcon() {
        binding.zoomScrollView.setAlpha(0.2f);
    }

    private void updateSelectionUi(View view) {
        if (view instanceof StickerView) {
            currentType = "STICKER";
            binding.textLayout.setVisibility(View.GONE);
            binding.gradientLayout.setVisibility(View.GONE);
            if (binding.sectionRootLayout.getVisibility() == View.VISIBLE) {
                binding.sectionRootLayout.setVisibility(View.GONE);
            }
        }
        if (view instanceof AutoFitTextLayout) {
            currentType = "TEXT";
            binding.textLayout.setVisibility(View.GONE);
            binding.gradientLayout.setVisibility(View.GONE);
            if (binding.sectionRootLayout9.getVisibility() == View.VISIBLE) {
                binding.sectionRootLayout9.setVisibility(View.GONE);
            }
        }
    }

    private void saveTemplateRecord() {
        TemplateDatabase db = null;
        try {
            PMTemplateModel model = new PMTemplateModel();
            model.setFRAME_NAME(frameName);
            model.setRATIO(ratio);
            model.setPROFILE_TYPE("Temp_Path");
            model.setSEEK_VALUE(String.valueOf(seekValue));

            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) model.setTYPE("LOGO");
            else model.setTYPE("USER");

            model.setTEMP_PATH(tempPath);
            model.setTEMPCOLOR(tempColor);
            model.setOVERLAY_NAME(overlayName);
            model.setOVERLAY_OPACITY(binding.seekBar01.getProgress());
            model.setOVERLAY_BLUR(binding.seekBar05.getProgress());
            model.setBACKGROUND_OPACITY(binding.seekBar02.getProgress());

            db = TemplateDatabase.getInstance(hostActivity);
            ArrayList items = PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false) ?
                    db.fetchTemplateList("LOGO") : db.fetchTemplateList("USER");

            if (items.size() > 30) {
                db.removeOldTemplate(savedCount);
                savedCount++;
                if (pageCount > 0) pageCount--;
                else pageCount = 0;
            }

            if (pageCount == 0 && items.size() > 2) {
                db.updateTemplateHead(((PMTemplateModel) items.get(0)).getTEMPLATE_ID());
                savedCount = 1;
            }

            pageCount++;

            runOnUiThread(() -> refreshNavAfterLoadList(items));

            long templateId = db.insertTemplate(model);
            saveTextLayersV2(templateId, db);
            db.close();

        } catch (Exception ex) {
            if (db != null) db.close();
        } catch (Throwable ex) {
            if (db != null) db.close();
        }

        saveCurrentPoster(false);
    }

    private void loadPreviewAtIndex(int index) {
        ViewUtils.show(binding.loadingProgress);
        new ItemLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(index));
    }

    private void dimPreviewIconAlt() {
        binding.zoomScrollView.setAlpha(0.2f);
    }

    private void increaseShadowDepth() {
        backgroundColorIndex += 4;
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textView = (AutoFitTextLayout) child;
                if (textView.getBorderVisibility()) {
                    textView.setTopBottomShadow(backgroundColorIndex);
                }
            }
        }
        beginSaveRecord();
    }

    private void onTouchUp2(View view) {
        previousView = contentView;
        if (view instanceof AutoFitTextLayout) {
            anchorView = view;
            currentType = "TEXT";
            updateTabSelection(0);
            if (binding.sectionRootLayout5.getVisibility() == View.GONE) {
                updateBottomBar(1);
            } else {
                updateBottomBar(0);
            }
            hideAllBorders();
            AutoFitTextLayout textView = (AutoFitTextLayout) view;
            textView.setBorderVisibility(true);
            syncControlsFromText(textView);
            if (textView.getBorderVisibility()) {
                if (scaleFactor != textView.getTextInfo().getPOS_X() || selectedY != textView.getTextInfo().getPOS_Y() || selectedWidth != textView.getTextInfo().getWIDTH() || selectedHeight != textView.getTextInfo().getHEIGHT()) {
                    new Handler().postDelayed(this::beginSaveRecord, 100);
                } else {
                    Logger.info("PMPosterActivity","touchUp: no change");
                }
            }
        } else if (view instanceof StickerView) {
            anchorView = view;
            currentType = "STICKER";
            StickerView stickerView = (StickerView) view;
            if (stickerView.getStkr_path().contains("art")) binding.sectionList2.setVisibility(View.GONE);
            else ViewUtils.show(binding.sectionList2);
            updateTabSelection(0);
            if (!isLocked2) {
                if (binding.sectionRootLayout5.getVisibility() == View.GONE) {
                    updateBottomBar(1);
                } else {
                    updateBottomBar(0);
                }
            }
            hideAllBorders();
            stickerView.setBorderVisibility(true);
            binding.opacitySeekBar.setProgress(stickerView.getAlphaProg());
            if (colorAdapter != null) {
                savedHueProgress = stickerView.getHueProgress();
                bgAlpha = stickerView.getHueProgress();
                colorAdapter.setSelectedIndex(stickerView.getHueProgress());
            }
            if (stickerView.getBorderVisibility()) {
                if (scaleFactor != stickerView.getComponent().getPOS_X() || selectedY != stickerView.getComponent().getPOS_Y() || selectedWidth != stickerView.getComponent().getWIDTH() || selectedHeight != stickerView.getComponent().getHEIGHT()) {
                    new Handler().postDelayed(this::beginSaveRecord, 100);
                } else {
                    Logger.info("PMPosterActivity","touchUp: no change");
                }
            }
        }
        if (binding.cropIcon.getVisibility() == View.VISIBLE) {
            binding.cropIcon.setVisibility(View.GONE);
        }
    }

    private void resetSelectionFlow() {
        setViewTreeEnabled(containerGroup, true);
        int i2 = templateMode;
        if (i2 != 0) {
            int i3 = 0;
            if (i2 == 1) {
                TemplateDatabase db = TemplateDatabase.getInstance(hostActivity);
                ArrayList list = db.fetchTemplates(PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false) ? "LOGO" : "USER");
                while (i3 < list.size()) {
                    if (((PMTemplateModel) list.get(i3)).getDELETE_ID() == currentTemplateId) {
                        db.deleteTemplate(((PMTemplateModel) list.get(i3)).getTEMPLATE_ID());
                    }
                    i3++;
                }
                db.close();
            } else {
                TemplateDatabase db = TemplateDatabase.getInstance(hostActivity);
                ArrayList list = db.fetchTemplates(PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false) ? "LOGO" : "USER");
                while (i3 < list.size()) {
                    if (((PMTemplateModel) list.get(i3)).getDELETE_ID() == currentTemplateId) {
                        db.deleteTemplate(((PMTemplateModel) list.get(i3)).getTEMPLATE_ID());
                    }
                    i3++;
                }
                db.close();
            }
        } else {
            TemplateDatabase db = TemplateDatabase.getInstance(hostActivity);
            ArrayList list = db.fetchTemplates(PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false) ? "LOGO" : "USER");
            int i4 = 0;
            while (i4 < list.size()) {
                if (((PMTemplateModel) list.get(i4)).getDELETE_ID() == currentTemplateId) {
                    db.deleteTemplate(((PMTemplateModel) list.get(i4)).getTEMPLATE_ID());
                }
                i4++;
            }
            db.close();
        }
        captureAndSaveBitmap();
        PrefsHelper.putBoolean2(AppUtils.SAVE_SEE_ALL_KEY, true);
        PrefsHelper.putBoolean2(AppUtils.SAVE_POSTER_FRAGMENT_KEY, true);
        PrefsHelper.putBoolean2(AppUtils.SAVE_LOGO_FRAGMENT_KEY, true);
        hideAllBorders();
    }

    private void refreshNavAfterSaveList(ArrayList items) {
        updateNavArrows(items.size());
    }

    private void refreshNavAfterSave() {
        updateNavArrows(templates.size());
    }

    private void dimPreviewIconThird() {
        binding.zoomScrollView.setAlpha(0.2f);
    }

    private void updateNavArrows(int totalCount) {
        int currentIndex = pageCount;

        // Back arrow styling
        int backColorRes = (currentIndex > 0) ? R.color.h : R.color.e;
        binding.backIcon.setColorFilter(getResources().getColor(backColorRes));
        binding.backIcon.setEnabled(currentIndex > 0);

        // Front (forward) arrow styling
        int nextIndex = currentIndex + 1;
        int frontColorRes = (nextIndex < totalCount) ? R.color.h : R.color.e;
        binding.frontIcon.setColorFilter(getResources().getColor(frontColorRes));
        binding.frontIcon.setEnabled(nextIndex < totalCount);

        // Style icon always set
        binding.styleIcon.setImageResource(R.drawable.E2);
    }

    private void resetAndFinish() {
        setViewTreeEnabled(containerGroup, true);
        hideAllBorders();
        captureAndProcessPoster();
        PrefsHelper.putBoolean2(AppUtils.SAVE_SEE_ALL_KEY, true);
        PrefsHelper.putBoolean2(AppUtils.SAVE_POSTER_FRAGMENT_KEY, true);
        PrefsHelper.putBoolean2(AppUtils.SAVE_LOGO_FRAGMENT_KEY, true);
    }

    private void saveTemplateWithImage() {
        TemplateDatabase database = null;
        try {
            tempPath = AppUtils.saveRawBitmap(posterBitmap);

            PMTemplateModel model = new PMTemplateModel();
            model.setFRAME_NAME(frameName);
            model.setRATIO(ratio);
            model.setPROFILE_TYPE("Temp_Path");
            model.setSEEK_VALUE(String.valueOf(seekValue));

            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                model.setTYPE("LOGO");
            } else {
                model.setTYPE("USER");
            }

            model.setTEMP_PATH(tempPath);
            model.setTEMPCOLOR(tempColor);
            model.setOVERLAY_NAME(overlayName);
            model.setOVERLAY_OPACITY(binding.seekBar01.getProgress());
            model.setOVERLAY_BLUR(binding.seekBar05.getProgress());
            model.setBACKGROUND_OPACITY(binding.seekBar02.getProgress());

            database = TemplateDatabase.getInstance(hostActivity);
            ArrayList items = PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)
                    ? database.fetchTemplateList("LOGO")
                    : database.fetchTemplateList("USER");

            if (items.size() > 30) {
                database.removeOldTemplate(savedCount);
                savedCount++;
                if (pageCount > 0) pageCount--;
                else pageCount = 0;
            }

            if (pageCount == 0 && items.size() > 2) {
                database.updateTemplateHead(((PMTemplateModel) items.get(0)).getTEMPLATE_ID());
                savedCount = 1;
            }

            pageCount++;
            runOnUiThread(() -> refreshNavAfterSaveList(items));

            database.close();

            long templateId = database.insertTemplate(model);
            saveTextLayersV2(templateId, database);
            database.close();

        } catch (Exception ex) {
            if (database != null) {
                database.close();
            }
        } catch (Throwable ex) {
            if (database != null) {
                database.close();
            }
        }

        saveCurrentPoster(false);
    }

    private void navigateNext() {
        final TemplateDatabase db = TemplateDatabase.getInstance(hostActivity);
        if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
            templates = db.fetchTemplateList("LOGO");
        } else {
            templates = db.fetchTemplateList("USER");
        }
        if (pageCount + 1 < templates.size()) {
            pageCount++;
        } else {
            pageCount = templates.size() - 1;
        }
        if (pageCount <= templates.size() - 1) {
            final int i2 = pageCount;
            if (!templates.isEmpty()) {
                binding.transformLayout.post(() -> loadPreviewAtIndex(i2));
            }
            runOnUiThread(this::refreshNavAfterSave);
        }
    }

    private void dimPreviewIconFourth() {
        binding.zoomScrollView.setAlpha(0.2f);
    }

    public static void forwardPermissionResult(PMPosterActivity activity, Map map) {
        activity.handleStoragePermission(map);
    }

    private void runBackgroundSave() {
        getBackgroundExecutor().execute(this::saveTemplate);
    }

    private void saveTemplateWithoutImage() {
        TemplateDatabase db = null;
        try {
            tempPath = AppUtils.saveRawBitmap(posterBitmap);

            PMTemplateModel templateModel = new PMTemplateModel();
            templateModel.setFRAME_NAME(frameName);
            templateModel.setRATIO(ratio);
            templateModel.setPROFILE_TYPE("Temp_Path");
            templateModel.setSEEK_VALUE(String.valueOf(seekValue));

            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) templateModel.setTYPE("LOGO");
            else templateModel.setTYPE("USER");

            templateModel.setTEMP_PATH(tempPath);
            templateModel.setTEMPCOLOR(tempColor);
            templateModel.setOVERLAY_NAME(overlayName);
            templateModel.setOVERLAY_OPACITY(binding.seekBar01.getProgress());
            templateModel.setOVERLAY_BLUR(binding.seekBar05.getProgress());
            templateModel.setBACKGROUND_OPACITY(binding.seekBar02.getProgress());

            db = TemplateDatabase.getInstance(hostActivity);
            long templateId = db.insertTemplate(templateModel);
            saveTextLayersV2(templateId, db);
            db.close();

        } catch (Exception ex) {
            if (db != null) db.close();
        } catch (Throwable ex) {
            if (db != null) db.close();
        }

        saveCurrentPoster(true);
    }

    private void loadTemplateItems() {
        ViewUtils.show(binding.loadingLayout);
        new ItemLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{String.valueOf(0)});
    }

    private void dimLockIcon() {
        binding.lockIcon.setAlpha(0.2F);
    }

    private void hideTextBorders() {
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.setBorderVisibility(false);
                    beginSaveRecord();
                }
            }
        }
    }

    private void applyLoadedBitmap(String type, Bitmap bitmap, String mode) {
        if (bitmap != null) {
            float width = this.canvasWidth;
            // Resized to the poster width with a 3:4 aspect ratio
            Bitmap resized = BitmapUtils.resizeBitmap(bitmap, (int) width, (int) (width / 3.0F * 4.0F));
            if (resized != null) {
                if (mode.equals("created")) {
                    if (!type.equals("Texture")) {
                        setTemplateBitmap(resized, "created");
                        return;
                    }
                } else {
                    if (type.equals("Texture")) {
                        Logger.log("", "");
                        return;
                    }
                    setPosterBitmap(resized);
                }
            }
        }
    }

    private void onTextDialogCancel(Dialog dialog, View view) {
        setViewTreeEnabled(containerGroup, true);
        dialog.dismiss();
    }

    private void onUndoFinished() {
        hasUnsavedChanges = false;
        binding.undoButton.setColorFilter(getResources().getColor(R.color.e));
        binding.undoButton.setEnabled(false);
        updateNavArrows(1);
    }

    private void onGuideFocusChange(View view, boolean hasFocus) {
        guideView.updateGuideViewLocation();
    }

    private void applyNewTextSize(AutoFitTextLayout textLayout) {
        int textSize = textLayout.getTextSize();
        if (textSize > 500) {
            binding.textSizeSeekBar.setProgress(500);
            binding.textSizeValue.setText(String.valueOf(500));
            return;
        }
        binding.textSizeSeekBar.setProgress(textSize);
        binding.textSizeValue.setText(String.valueOf(textSize));
    }

    private void onUndoCleared() {
        updateNavArrows(1);
        updateLockIcon();
        binding.undoButton.setColorFilter(getResources().getColor(R.color.e));
        binding.undoButton.setEnabled(false);
    }

    private void onAlertDismiss(Dialog dialog, View view) {
        dialog.dismiss();
        if (!isFinishing() && !isDestroyed()) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    private void showGuide(View view, String text) {
        guideCallback = this::onGuideDismissed;
        guideBuilder = new GuideView.Builder(hostActivity, guideCallback, 2)
                .setTitle(null)
                .setContentText(text)
                .setGravity(GuideGravity.auto)
                .setDismissType(DismissType.none)
                .setPointerType(PointerType.circle)
                .setTargetView(view)
                .setGuideListener(this::onGuideNext);
        guideView = guideBuilder.build();
        guideView.show();
        EditorSession.focusedView = view;
        attachGuideFocusListener(EditorSession.focusedView);
    }

    private void onTextDialogDone(DialogTextEditBinding dialogBinding, PMTextInfo textInfo, AutoFitTextLayout textLayout,
            Dialog dialog, String originalText, View view) {
        setViewTreeEnabled(containerGroup, true);
        if (dialogBinding.textInput.getText() != null && dialogBinding.textInput.getText().toString().trim().length() > 0) {
            if (isTextEdited) {
                try {
                    textInfo.setTEXT(dialogBinding.textInput.getText().toString());
                    textLayout.setTextInfo(textInfo);
                    textLayout.setBorderVisibility(true);
                    isTextEdited = false;
                } catch (Exception e) {
                }
            } else {
                textInfo.setTEXT(dialogBinding.textInput.getText().toString());
                binding.textAlphaSeekBar.setProgress(100);
                binding.textShadowSeekBar.setProgress(5);
                binding.textBgAlphaSeekBar.setProgress(255);
                AutoFitTextLayout newLayout = new AutoFitTextLayout(hostActivity);
                binding.sectionRootLayout10.addView(newLayout);
                newLayout.setTextInfo(textInfo);
                newLayout.setId(View.generateViewId());
                newLayout.setTextListener(this);
                newLayout.setBorderVisibility(true);
                binding.italicIcon.setColorFilter(getResources().getColor(R.color.d));
                binding.boldIcon.setColorFilter(getResources().getColor(R.color.d));
                binding.strikeIcon.setColorFilter(getResources().getColor(R.color.d));
                binding.underlineIcon.setColorFilter(getResources().getColor(R.color.d));
                isBold = false;
                isItalic = false;
                isUnderline = false;
                isStrikeThrough = false;
                binding.alignLeftIcon.setColorFilter(getResources().getColor(R.color.h));
                new Handler().postDelayed(() -> applyNewTextSize(newLayout), 1000L);
            }
            if (binding.textEditPanel.getVisibility() == View.GONE) {
                animatePreviewIn();
                ViewUtils.show(binding.textEditPanel);
                ViewUtils.show(binding.textToolsLayout);
                ViewUtils.show(binding.textOptionsBar);
                binding.backgroundToolsPanel.setVisibility(View.GONE);
                fitPreviewAboveTools();
            }
            dialog.dismiss();
            updateLockIcon();
            if (!dialogBinding.textInput.getText().toString().equals(originalText)) {
                beginSaveRecord();
            }
            return;
        }
        ViewUtils.showToast(hostActivity, getResources().getString(R.string.E0));
    }

    private void revertToSavedState() {
        TemplateDatabase database = TemplateDatabase.getInstance(hostActivity);
        if (PrefsHelper.getBoolean(PrefKeys.KEY_LOGO_MODE, false)) {
            templates = database.getTemplatesByType("LOGO");
        } else {
            templates = database.getTemplatesByType("USER");
        }
        if (binding.undoButton.isEnabled()) {
            currentBackground = savedBackground;
            currentBackgroundIndex = savedBackgroundIndex;
            hostActivity.runOnUiThread(this::resetEditorState);
            int mode = this.templateMode;
            if (mode != 1 && mode != 0) {
                clearHistory();
                undoStep = 0;
                hostActivity.runOnUiThread(this::onUndoCleared);
            } else {
                loadMode = "UNDO_REDO";
                undoStep = 0;
                if (!templates.isEmpty()) {
                    binding.editorRoot.post(this::loadTemplateItems);
                }
                hostActivity.runOnUiThread(this::onUndoFinished);
            }
        }
        database.close();
    }

    // Reserves a MediaStore entry that the capture launcher writes the photo into
    private void createImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Poster Maker");
            values.put(MediaStore.Images.Media.IS_PENDING, Integer.valueOf(0));
        }

        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        imageUri = uri;
        if (uri != null) {
            captureLauncher.launch(uri);
        }
    }

    private void updateTextSizeSeekBar(AutoFitTextLayout textLayout) {
        int textSize = textLayout.getTextSize();
        if (textSize > 500) {
            binding.textSizeSeekBar.setProgress(500);
            binding.textSizeValue.setText(String.valueOf(500));
            return;
        }
        binding.textSizeSeekBar.setProgress(textSize);
        binding.textSizeValue.setText(String.valueOf(textSize));
    }

    private void syncControlsFromText(AutoFitTextLayout textLayout) {
        try {
            if (textLayout.getFontName() != null) {
                FontListAdapter adapter = fontAdapter;
                if (adapter != null) {
                    adapter.moveFontToTop(textLayout.getFontName());
                }
                textLayout.getFontName();
                textLayout.getTextSize();
                textLayout.getLinespacing();
            }
            updateTextSizeSeekBar(textLayout);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        int textAlignment = textLayout.getTextInfo().getTEXT_ALIGNMENT();
        if (textAlignment == 1) {
            binding.alignCenterIcon.setColorFilter(getResources().getColor(R.color.h));
            binding.alignLeftIcon.setColorFilter(getResources().getColor(R.color.d));
            binding.alignRightIcon.setColorFilter(getResources().getColor(R.color.d));
        } else if (textAlignment == 0) {
            binding.alignLeftIcon.setColorFilter(getResources().getColor(R.color.h));
            binding.alignCenterIcon.setColorFilter(getResources().getColor(R.color.d));
            binding.alignRightIcon.setColorFilter(getResources().getColor(R.color.d));
        } else if (textAlignment == 2) {
            binding.alignRightIcon.setColorFilter(getResources().getColor(R.color.h));
            binding.alignCenterIcon.setColorFilter(getResources().getColor(R.color.d));
            binding.alignLeftIcon.setColorFilter(getResources().getColor(R.color.d));
        }
        if (textLayout.isBold()) {
            isBold = true;
            binding.boldIcon.setColorFilter(getResources().getColor(R.color.h));
        } else {
            isBold = false;
            binding.boldIcon.setColorFilter(getResources().getColor(R.color.d));
        }
        if (textLayout.isUnderline()) {
            isUnderline = true;
            binding.underlineIcon.setColorFilter(getResources().getColor(R.color.h));
        } else {
            isUnderline = false;
            binding.underlineIcon.setColorFilter(getResources().getColor(R.color.d));
        }
        if (textLayout.isCapital()) {
            isStrikeThrough = true;
            binding.strikeIcon.setColorFilter(getResources().getColor(R.color.h));
        } else {
            isStrikeThrough = false;
            binding.strikeIcon.setColorFilter(getResources().getColor(R.color.d));
        }
        if (textLayout.isItalic()) {
            isItalic = true;
            binding.italicIcon.setColorFilter(getResources().getColor(R.color.h));
        } else {
            isItalic = false;
            binding.italicIcon.setColorFilter(getResources().getColor(R.color.d));
        }
        binding.letterSpacingSeekBar.setProgress((int) textLayout.getLetterspacing());
        binding.lineSpacingSeekBar.setProgress((int) textLayout.getLinespacing());
        binding.textAlphaSeekBar.setProgress(textLayout.getTextAlpha());
        binding.textShadowSeekBar.setProgress(textLayout.getTextShadowProg());
        binding.shadowOpacitySeekBar.setProgress(textLayout.getTextShadowOpacity());
        binding.strokeWidthSeekBar.setProgress(textLayout.getSeekTextStrokeWidth());
        if (textLayout.getBgAlpha() != 0) {
            binding.textBgAlphaSeekBar.setProgress(textLayout.getBgAlpha());
            if (textLayout.getBgDrawable().equals("0")) {
                textLayout.setBgAlpha(0);
            }
        } else {
            if (textLayout.getBgDrawable().equals("0")) {
                textLayout.setBgAlpha(0);
            }
            binding.textBgAlphaSeekBar.setProgress(127);
        }
    }

    private Bitmap captureView(View view) {
        try {
            view.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    private void saveTemplate() {
        TemplateDatabase database = null;
        try {
            PMTemplateModel model = new PMTemplateModel();
            model.setFRAME_NAME(frameName);
            model.setRATIO(ratio);
            model.setPROFILE_TYPE("Temp_Path");
            model.setSEEK_VALUE(String.valueOf(seekValue));
            if (PrefsHelper.getBoolean(PrefKeys.KEY_LOGO_MODE, false)) {
                model.setTYPE("LOGO");
            } else {
                model.setTYPE("USER");
            }
            model.setTEMP_PATH(tempPath);
            model.setTEMPCOLOR(tempColor);
            model.setOVERLAY_NAME(overlayName);
            model.setOVERLAY_OPACITY(binding.overlayOpacitySeekBar.getProgress());
            model.setOVERLAY_BLUR(binding.overlayBlurSeekBar.getProgress());
            model.setBACKGROUND_OPACITY(binding.backgroundOpacitySeekBar.getProgress());
            model.setTotaltime(totalTime);
            model.setMUSIC_PATH(musicPath);
            database = TemplateDatabase.getInstance(hostActivity);
            saveTextLayers(database.insertTemplate(model), database);
            templateSaved = true;
            database.close();
        } catch (Throwable e) {
            // A failed save is swallowed; only a failure while closing the database propagates
            if (database != null) {
                try {
                    database.close();
                } catch (Throwable closeError) {
                    openAnimationPreview();
                    throw closeError;
                }
            }
        }
        openAnimationPreview();
    }

    private void showContent() {
        binding.progressLayout.setVisibility(View.GONE);
        ViewUtils.show(binding.contentLayout);
    }

    private void attachGuideFocusListener(View view) {
        view.setOnFocusChangeListener(this::onGuideFocusChange);
    }

    private void onGuideDismissed() {
        guideActive = false;
        guideView.dismiss();
        if (ViewUtils.isGuideEnabled() && !PrefsHelper.getBoolean(PrefKeys.KEY_GUIDE_SKIPPED, false)
                && !PrefsHelper.getBoolean(PrefKeys.KEY_GUIDE_SHOWN, false)) {
            PrefsHelper.putBoolean2(PrefKeys.KEY_GUIDE_SHOWN, true);
        }
    }

    private void onIncreaseXClick(View view) {
        nudgeAll("incrX");
    }

    private void loadNativeAd() {
        AdHelper.loadNativeAdWithoutListener(hostActivity, AdPlacements.EDITOR_NATIVE, R.layout.z, binding.adContainer,
                binding.adLayout.shimmer);
    }

    private void setPosterBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            binding.posterLayout.getLayoutParams().width = bitmap.getWidth();
            binding.posterLayout.getLayoutParams().height = bitmap.getHeight();
        } else {
            binding.posterLayout.getLayoutParams().width = (int) posterWidth;
            binding.posterLayout.getLayoutParams().height = (int) posterHeight;
        }
        if (!PrefsHelper.getBoolean(PrefKeys.KEY_CANVAS_BG_DISABLED, false)) {
            binding.canvasBackground.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.D4));
        }
        binding.posterLayout.postInvalidate();
        binding.posterLayout.requestLayout();
        binding.posterImage.setImageBitmap(bitmap);
        binding.posterImage.invalidate();
        new Handler().postDelayed(this::refreshIfPending, 2000L);
        posterBitmap = bitmap;
        binding.posterLayout.post(this::updatePreviewImage);
        if (previewMode != 0) {
            ViewUtils.show(binding.previewImage);
        } else {
            binding.previewImage.setVisibility(View.GONE);
        }
        runOnUiThread(() -> processBitmapAsync(bitmap));
    }

    private void showInfoDialog() {
        if (!isFinishing()) {
            Dialog dialog = new Dialog(hostActivity, R.style.d);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.getWindow().getDecorView().setSystemUiVisibility(5890);
            }
            ViewUtils.applyDialogStyle(dialog);
            dialog.setContentView(R.layout.X0);
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.a;
            }
            TextView titleView = dialog.findViewById(R.id.fg);
            TextView messageView = dialog.findViewById(R.id.Cf);
            Button okButton = dialog.findViewById(R.id.W0);
            messageView.setText(getResources().getString(R.string.A));
            titleView.setText(getResources().getString(R.string.w));
            okButton.setText(getResources().getString(R.string.v));
            ViewUtils.applyButtonStyle(hostActivity, okButton);
            okButton.setOnClickListener(clicked -> onAlertDismiss(dialog, clicked));
            if (!isFinishing() && !isDestroyed()) {
                dialog.show();
            }
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    private void handleBack() {
        if (templateMode == 0 && !hasUnsavedChanges) {
            exitPending = true;
            AdHelper.showInterstitialAd(hostActivity, AdPlacements.BACK_INTERSTITIAL, this::deleteTemplateAndExit);
            return;
        }
        if (!hasUnsavedChanges) {
            AdHelper.showInterstitialAd(hostActivity, AdPlacements.BACK_INTERSTITIAL, this::finish);
            return;
        }
        setViewTreeEnabled(containerGroup, false);
        showPosterOptions();
    }

    // Moves the guide to the next target depending on which view was just shown
    private void onGuideNext(View view) {
        if (view != null) {
            int viewId = view.getId();
            if (viewId == R.id.I0) {
                if (!guideActive) {
                    return;
                }
                guideBuilder.setContentText(getResources().getString(R.string.r));
                guideBuilder.setTargetView(binding.saveButton).build();
            } else if (viewId == R.id.h6) {
                if (!guideActive) {
                    return;
                }
                guideBuilder.setContentText(getResources().getString(R.string.o));
                guideBuilder.setTargetView(binding.undoButton).build();
            } else if (viewId == R.id.b5) {
                if (!guideActive) {
                    return;
                }
                guideBuilder.setContentText(getResources().getString(R.string.k));
                guideBuilder.setTargetView(binding.layersButton).build();
            } else if (viewId == R.id.l3) {
                if (!guideActive) {
                    return;
                }
                if (binding.textToolbar.getVisibility() == View.VISIBLE) {
                    guideBuilder.setContentText(getResources().getString(R.string.n));
                    guideBuilder.setTargetView(binding.textEditButton).build();
                } else {
                    showTextTooltip(binding.posterLayout, getResources().getString(R.string.m));
                }
            } else if (viewId == R.id.Q3) {
                if (!guideActive) {
                    return;
                }
                showTextTooltip(binding.posterLayout, getResources().getString(R.string.m));
            } else if (viewId == R.id.a3) {
                if (!guideActive) {
                    return;
                }
                guideBuilder.setContentText(getResources().getString(R.string.l));
                guideBuilder.setTargetView(overlayTabView).build();
            } else if (viewId == R.id.M3) {
                if (!guideActive) {
                    return;
                }
                guideBuilder.setContentText(getResources().getString(R.string.m));
                guideBuilder.setTargetView(effectTabView).build();
            } else if (viewId == R.id.c) {
                return;
            }
        }
        guideView = guideBuilder.build();
        guideView.show();
    }

    private void onDecreaseYClick(View view) {
        nudgeAll("decY");
    }

    private void setTemplateBitmap(Bitmap bitmap, String mode) {
        if (bitmap != null) {
            binding.posterLayout.getLayoutParams().width = bitmap.getWidth();
            binding.posterLayout.getLayoutParams().height = bitmap.getHeight();
        } else {
            binding.posterLayout.getLayoutParams().width = (int) posterWidth;
            binding.posterLayout.getLayoutParams().height = (int) posterHeight;
        }
        binding.canvasBackground.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.D4));
        binding.posterLayout.postInvalidate();
        binding.posterLayout.requestLayout();
        binding.posterImage.setImageBitmap(bitmap);
        posterBitmap = bitmap;
        binding.posterLayout.post(this::updatePreviewImage);
        if (previewMode != 0) {
            ViewUtils.show(binding.previewImage);
        } else {
            binding.previewImage.setVisibility(View.GONE);
        }
        if (mode.equals("created")) {
            new WatermarkLoadTask(this, bitmap, binding.previewImage)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
            return;
        }
        new PreviewMaskTask(this, bitmap, binding.previewImage)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
    }

    private Bitmap captureViewSafely(View view) {
        try {
            view.setDrawingCacheEnabled(true);
            Bitmap drawingCache = view.getDrawingCache();
            return drawingCache != null ? Bitmap.createBitmap(drawingCache) : null;
        } catch (Exception e) {
            System.out.println(e.getLocalizedMessage());
            return null;
        } finally {
            view.setDrawingCacheEnabled(false);
        }
    }


    private void loadMaskFromUri(String assetUri) {
        backgroundBitmap2 = AppUtils.loadBitmapFromUrl(hostActivity, assetUri);
        foregroundBitmap = AppUtils.loadBitmapFromUrl(hostActivity, assetUri);

        if (backgroundBitmap2 == null || foregroundBitmap == null) return;
        backgroundBitmap2 = ViewUtils.prepareMask(this, backgroundBitmap2, true);
        foregroundBitmap = ViewUtils.prepareMask(this, foregroundBitmap, false);

        if (backgroundBitmap2 != null) {
            int scale = gcd(backgroundBitmap2.getWidth(), backgroundBitmap2.getHeight());
            leftIndex = backgroundBitmap2.getWidth() / scale;
            rightIndex = backgroundBitmap2.getHeight() / scale;
            Logger.debug("maskBitmapWithBorder", "ratio :" + leftIndex + ":" + rightIndex);
        }
    }


    private void onIncreaseYPress(View btn) {
        nudgeAll("incrY");
    }

    private void openBackgroundColorPicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, maxSize, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog pickerDialog, int color) {
                setBackgroundColorAll(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog pickerDialog) {
                Logger.debug("PMPosterActivity", "onCancel: ");
            }
        });
        if (dialog.getDialog().getWindow() != null) {
            dialog.getDialog().getWindow().setFlags(8, 8);
            if (dialog.getDialog().getWindow().peekDecorView() != null) {
                dialog.getDialog().getWindow().peekDecorView().setSystemUiVisibility(5890);
            }
        }
        dialog.show();
    }

    private void toggleItalicOnSelected() {
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.toggleItalic();
                    beginSaveRecord();
                }
            }
        }
    }

    private void clearDatabase() {
        DatabaseHandler handler = DatabaseHandler.getInstance(hostActivity);
        handler.deleteAll();
        handler.close();
    }

    private void queueBackgroundBitmap(String url, Bitmap bmp, String label) {
        applyLoadedBitmap(url, bmp, label);
    }

    private void onDecreaseXPress(View btn) {
        nudgeAll("decX");
    }

    private void openTextColorPicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, maxSize, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog pickerDialog, int color) {
                setTextColorAll(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog pickerDialog) {
                Logger.debug("PMPosterActivity", "onCancel: ");
            }
        });
        dialog.show();
    }

    private void alignLeftOnSelected() {
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.alignLeft();
                    beginSaveRecord();
                }
            }
        }
    }

    public static void handleStickerResult(PMPosterActivity activity, ActivityResult result) {
        activity.onStickerResult(result);
    }

    private void loadTemplateBackground(int position, String url, String label) {
        String assetPath = PrefsHelper.getString("domain", "") + ((PMTemplateModel) templates.get(position)).getBACKGROUND_IMAGE();
        Bitmap bgBitmap = AppUtils.loadBitmapFromUrl(hostActivity, assetPath);
        uiHandler.post(() -> queueBackgroundBitmap(url, bgBitmap, label));
    }


    private void onDecreaseYPress(View btn) {
        nudgeAll("decY");
    }

    private void openShadowColorPicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, maxSize, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog pickerDialog, int color) {
                applyShadowColorToSelected(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog pickerDialog) {
                Logger.debug("PMPosterActivity", "onCancel: ");
            }
        });
        dialog.show();
    }

    private void decreaseShadow() {
        dragStep -= 4;
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.setLeftRightShadow(dragStep);
                }
            }
        }
        beginSaveRecord();
    }

    private void clearTempImages() {
        getBackgroundExecutor().execute(() -> {
            try {
                File dir = new File(PrefsHelper.getString(AppUtils.CURRENT_FILE_NAME, ""), "/tempimage");
                if (dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    if (files != null) for (File f : files) f.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    private void onBackClick(View btn) {
        finish();
    }

    private void onIncreaseX(View btn) {
        nudgeAll("incrX");
    }

    private void openStrokeColorPicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, maxSize, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog pickerDialog, int color) {
                applyStrokeColorToSelected(color);
            }

            @Override
            public void onCancel(AmbilWarnaDialog pickerDialog) {
                Logger.debug("PMPosterActivity", "onCancel: ");
            }
        });
        dialog.show();
    }

    private void applyLetterSpacingFromSlider() {
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.setLetterspacing(binding.seekBar07.getProgress());
                }
            }
        }
        beginSaveRecord();
    }

    private void applyTextSize(int value) {
        binding.valueText04.setText(String.valueOf(value));
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.setTextSize(value);
                }
            }
        }
    }

    private boolean handleGestureTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private void onIncreaseYClick(View view) {
        nudgeAll("incrY");
    }

    private void applyLineSpacingFromSlider() {
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.setLinespacing(binding.seekBar08.getProgress());
                }
            }
        }
        beginSaveRecord();
    }

    private void handleFontList(ArrayList name) {
        setupFontList(name);
    }

    private void onDecreaseX(View btn) {
        nudgeAll("decX");
    }

    private void setupClickListeners() {
        binding.sectionLayout40.setOnClickListener(this);
        binding.emojiLayout.setOnClickListener(this);
        binding.capsIcon.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.sectionLayout08.setOnClickListener(this);
        binding.sectionLayout28.setOnClickListener(this);
        binding.sectionLayout21.setOnClickListener(this);
        binding.sectionLayout12.setOnClickListener(this);
        binding.sectionLayout42.setOnClickListener(this);
        binding.sectionLayout43.setOnClickListener(this);
        binding.labelText10.setOnClickListener(this);
        binding.labelText11.setOnClickListener(this);
        binding.saturationIcon.setOnClickListener(this);
        binding.labelText14.setOnClickListener(this);
        binding.labelText17.setOnClickListener(this);
        binding.labelText15.setOnClickListener(this);
        binding.labelText16.setOnClickListener(this);
        binding.patternIcon.setOnClickListener(this);
        binding.labelText07.setOnClickListener(this);
        binding.labelText06.setOnClickListener(this);
        binding.tintIcon.setOnClickListener(this);
        binding.labelText24.setOnClickListener(this);
        binding.labelText23.setOnClickListener(this);
        binding.labelText22.setOnClickListener(this);
        binding.hueIcon.setOnClickListener(this);
        binding.labelText18.setOnClickListener(this);
        binding.labelText19.setOnClickListener(this);
        binding.labelText05.setOnClickListener(this);
        binding.labelText04.setOnClickListener(this);
        binding.labelText03.setOnClickListener(this);
        binding.toolbarLayout.setOnClickListener(this);
        binding.optionsLayout.setOnClickListener(this);
        binding.sectionRootLayout2.setOnClickListener(this);
        binding.transformLayout.setOnClickListener(this);
        binding.textureIcon.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        binding.sectionLayout02.setOnClickListener(this);
        binding.frontIcon.setOnClickListener(this);
        binding.fontSizeText.setOnClickListener(this);
        binding.sectionLayout06.setOnClickListener(this);
        binding.sectionLayout07.setOnClickListener(this);
        binding.sharpenIcon.setOnClickListener(this);
        binding.styleIcon.setOnClickListener(this);
        binding.cropAspectIcon.setOnClickListener(this);
        binding.alignmentPanelLayout.setOnClickListener(this);
        binding.unlockIcon.setOnClickListener(this);
        binding.duplicateIcon.setOnClickListener(this);
        binding.deleteIcon.setOnClickListener(this);
        binding.sectionLayout16.setOnClickListener(this);
        binding.sectionLayout18.setOnClickListener(this);
        binding.sectionLayout23.setOnClickListener(this);
        binding.labelText21.setOnClickListener(this);
        binding.labelText20.setOnClickListener(this);
        binding.temperatureIcon.setOnClickListener(this);
        binding.highlightIcon.setOnClickListener(this);
        binding.labelText27.setOnClickListener(this);
        binding.labelText25.setOnClickListener(this);
        binding.labelText26.setOnClickListener(this);
        binding.layersLayout.setOnClickListener(this);
        binding.cardLayout.setOnClickListener(this);
    }

    private void loadFontFiles() {
        ArrayList<String> allIcons = new ArrayList<>();
        File folder = new File(StoragePaths.fontPath);
        if (!folder.exists() && folder.mkdirs()) {
            Logger.info("", "Directory Created");
        }
        File newFolder = new File(StoragePaths.fontCollectionDir);
        File installFolder = new File(StoragePaths.fontCollectionPath);
        if (!installFolder.exists() && installFolder.mkdirs()) {
            Logger.info("", "Directory Created");
        }
        if (folder.isDirectory()) {
            imageFiles = folder.listFiles();
            if (imageFiles != null && imageFiles.length > 0) {
                int childCount = binding.sectionRootLayout10.getChildCount();
                if (childCount > 0) {
                    for (int j = 0; j < childCount; j++) {
                        View view = binding.sectionRootLayout10.getChildAt(j);
                        for (File file : imageFiles) {
                            if (view instanceof AutoFitTextLayout) {
                                String selectedFont = ((AutoFitTextLayout) view).getFontName();
                                String fileName = file.getName();
                                if (selectedFont != null && selectedFont.equals(fileName)) {
                                    allIcons.add(file.getName());
                                }
                            }
                        }
                    }
                }
            }
        }
        if (installFolder.isDirectory()) {
            File[] installFonts = installFolder.listFiles();
            if (installFonts != null) {
                for (File file : installFonts) {
                    allIcons.add(file.getName());
                }
            }
        }
        if (newFolder.isDirectory()) {
            File[] fontFolders = newFolder.listFiles();
            if (fontFolders != null) {
                for (File file : fontFolders) allIcons.add(file.getName());
            }
        }
        runOnUiThread(() -> handleFontList(allIcons));
    }

    private void showAlignmentTutorial() {
        AppUtils.showTutorialOverlay(binding.alignmentPanelLayout, hostActivity);
    }

    private void applyFontAndSelect(ArrayList mainImageName, Integer integer, String string, Activity activity) {
        applyTextFont(string);
        backgroundAdapter.setSelectedPosition(integer);
    }

    private void loadLayerIcons() {
        ArrayList icons = fragment.getLayerIcons();
        if (icons != null) {
            iconViewTwo = (View) icons.get(0);
            iconViewThree = (View) icons.get(1);
            toolbarViewD = (View) icons.get(2);
            hasBorder = true;
            if (canvasLayout.getChildCount() > 1)
                showStickerTooltip(iconViewTwo, getResources().getString(R.string.layersTip));
        }
    }

    private void toggleUnderlineOnSelected() {
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.toggleUnderline();
                    beginSaveRecord();
                }
            }
        }
    }

    private void dismissPopup() {
        hasBorder = false;
        bitmapLoader.dismiss();
    }

    private void scheduleLayerIcons() {
        runOnUiThread(() -> loadLayerIcons());
    }

    private void increaseShadow() {
        dragStep += 4;
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.setLeftRightShadow(dragStep);
                }
            }
        }
        beginSaveRecord();
    }

    private void onToolbarClick(View view) {
        if (view != null && view.getId() == R.id.nextTipButton) {
            if (!hasBorder) {
                return;
            }
            showStickerTooltip(binding.headerLayout, getResources().getString(R.string.headerTip));
        }
        (bitmapLoader = bitmapLoaderListener.build()).show();
    }

    private void onDismissClicked(Dialog dialog, View view) {
        exportDesign(AdScreenNames.rewardPosterSave, false, false, false);
        dialog.dismiss();
    }

    private void setupSeekBarListeners() {
        binding.opacitySeekBar.setOnSeekBarChangeListener(this);
        binding.seekBar03.setOnSeekBarChangeListener(this);
        binding.seekBar04.setOnSeekBarChangeListener(this);
        binding.seekBar01.setOnSeekBarChangeListener(this);
        binding.seekBar05.setOnSeekBarChangeListener(this);
        binding.seekBar02.setOnSeekBarChangeListener(this);
        binding.seekBar11.setOnSeekBarChangeListener(this);
        binding.seekBar07.setOnSeekBarChangeListener(this);
        binding.seekBar08.setOnSeekBarChangeListener(this);
        binding.seekBar09.setOnSeekBarChangeListener(this);
        binding.seekBar10.setOnSeekBarChangeListener(this);
        binding.seekBar06.setOnSeekBarChangeListener(this);
    }

    private void applySelection(String value, String indexText, String type, String mode) {
        int index = Integer.parseInt(indexText);
        if (!type.equals("no")) {
            switch (type) {
                case "Background":
                    frameName = "b" + index;
                    tempPath = "";
                    getBackgroundExecutor().execute(() -> loadTemplateBackground(index, type, mode));
                    break;
                case "Color":
                    tempPath = "";
                    String hex = tempColor;
                    Bitmap bitmap = Bitmap.createBitmap(500, 650, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.parseColor("#" + hex));
                    applyLoadedBitmap(type, bitmap, mode);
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
                                    applyLoadedBitmap(type, BitmapUtils.decodeSampledBitmap(Uri.parse(tempPath), this, (int) Math.max(canvasHeight, touchX)), mode);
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
                                    applyLoadedBitmap(type, BitmapUtils.decodeSampledBitmap(Uri.parse(tempPath), this, (int) Math.max(canvasHeight, touchX)), mode);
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
            File outputDir = new File(StoragePaths.outputDir);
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

        cancelButton.setOnClickListener(this::onBackClick);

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
        overlayLayout = binding.frameLayout;
        bgAlphaIcon = binding.capsIcon;
        canvasLayout = binding.sectionRootLayout10;
        backgroundImage = binding.styleIcon;
        gestureDetector = new GestureDetector(this, new GestureListener());
        binding.backgroundImage.setOnTouchListener((v, event) -> handleGestureTouch(v, event));
    }

    private void setSizeValue(int value, int target) {
        if (colorPaletteAdapter != null && sizeValue != value) {
            sizeValue = value;
            colorPaletteAdapter.setSelectedIndex(value);
            setTextColorAll(target);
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

                if (AdHelper.isAdFree()) {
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
            setBackgroundColorAll(target);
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
                    beginSaveRecord();
                }
            }
        }
    }

    static ViewGroup getContainerGroup(PMPosterActivity activity) {
        return activity.containerGroup;
    }

    private void startRenderThread() {
        new Thread(() -> loadFontFiles()).start();
    }

    private void selectOverlay(View view, int index) {
        String name = overlayName = "o" + index;
        if (currentOverlay.equals(name) == false) {
            currentOverlay = overlayName;
            showFrameImage(hostActivity.getResources().getIdentifier(overlayName, "drawable", getPackageName()),
                    true);
            if (binding.closeIcon.getImageAlpha() == 0) {
                if (overlayName.equals("o0") == false) {
                    binding.seekBar01.setProgress(80);
                    binding.closeIcon.setImageAlpha(80);
                }
            }
            if (overlayName.equals("o0")) {
                beginSaveRecord();
                binding.seekBar01.setProgress(0);
                binding.closeIcon.setImageAlpha(0);
            }
        }
    }

    private void saveAsTemplate() {

        TemplateDatabase database = null;

        try {

            if (AppUtils.CURRENT_IMAGE_PATH != null) {

                PMTemplateModel template = new PMTemplateModel();

                template.setTHUMB_URI(
                        AppUtils.CURRENT_IMAGE_PATH
                );

                template.setFRAME_NAME(frameName);
                template.setRATIO(ratio);
                template.setPROFILE_TYPE("Temp_Path");
                template.setSEEK_VALUE(String.valueOf(seekValue));

                if (PrefsHelper.getBoolean(
                        AppUtils.LOGO_TYPE_NAME, false)) {

                    template.setTYPE("LOGO");

                } else {

                    template.setTYPE("USER");
                }

                template.setTEMP_PATH(tempPath);
                template.setTEMPCOLOR(tempColor);
                template.setOVERLAY_NAME(overlayName);
                template.setOVERLAY_OPACITY(
                        binding.seekBar01.getProgress()
                );
                template.setOVERLAY_BLUR(
                        binding.seekBar05.getProgress()
                );

                template.setDELETE_ID(currentTemplateId);
                template.setBACKGROUND_OPACITY(
                        binding.seekBar02.getProgress()
                );
                template.setTotaltime(totalTime);
                template.setMUSIC_PATH(musicPath);

                database =
                        TemplateDatabase.getInstance(FROM_ACTIVITY);

                ArrayList<PMTemplateModel> templates;

                if (PrefsHelper.getBoolean(
                        AppUtils.LOGO_TYPE_NAME, false)) {

                    templates =
                            database.getTemplatesByType("LOGO");

                } else {

                    templates =
                            database.getTemplatesByType("USER");
                }

                if (templateMode == 0) {

                    for (int i = 0; i < templates.size(); i++) {

                        if (templates.get(i).getDELETE_ID() == 0) {

                            Logger.i("", "");

                        } else if (templates.get(i)
                                .getDELETE_ID() == currentTemplateId) {

                            database.deleteTemplate(
                                    templates.get(i)
                                            .getTEMPLATE_ID()
                            );
                        }
                    }

                } else if (templateMode == 1) {

                    for (int i = 0; i < templates.size(); i++) {

                        if (templates.get(i).getDELETE_ID() == 0) {

                            Logger.i("", "");

                        } else if (templates.get(i)
                                .getDELETE_ID() == currentTemplateId) {

                            database.deleteTemplate(
                                    templates.get(i)
                                            .getTEMPLATE_ID()
                            );
                        }
                    }

                } else {

                    for (int i = 0; i < templates.size(); i++) {

                        if (templates.get(i)
                                .getDELETE_ID() == currentTemplateId) {

                            database.deleteTemplate(
                                    templates.get(i)
                                            .getTEMPLATE_ID()
                            );
                        }
                    }
                }

                long templateId =
                        database.insertTemplate(template);

                saveTextLayers(
                        templateId,
                        database
                );

                IS_SAVED = true;
            }

        } catch (Exception e) {

            Logger.e(
                    "testing",
                    "Exception " + e.getMessage()
            );

        } catch (Throwable ignored) {

        } finally {

            if (database != null) {
                database.close();
            }
        }
    }

    private void setupFontList(ArrayList<String> fonts) {

        if (fonts.isEmpty() && imageFiles != null) {
            for (File f : imageFiles) {
                if (f.getName().contains("poster_maker_font"))
                    fonts.add(f.getName());
            }
        }

        try {
            backgroundAdapter = new FontListAdapter(
                    PMPosterActivity.this,
                    removeDuplicates(fonts)
            );

            if (hasBorder) {
                backgroundAdapter.setSelectedPosition(-1);
            } else {
                backgroundAdapter.setSelectedPosition(0);
            }

            binding.sectionList5.setLayoutManager(
                    new LinearLayoutManager(FROM_ACTIVITY,
                            LinearLayoutManager.HORIZONTAL,
                            false)
            );

            binding.sectionList5.setAdapter(backgroundAdapter);

            backgroundAdapter.setListener((fontList, position, fontName, activity) ->
                    applyFontAndSelect(
                            (ArrayList) fontList,
                            (Integer) position,
                            (String) fontName,
                            (Activity) activity
                    )
            );

            AutoFitTextLayout focused;
            for (int i = 0; i < binding.sectionRootLayout10.getChildCount(); i++) {
                View view = binding.sectionRootLayout10.getChildAt(i);
                if (view instanceof AutoFitTextLayout &&
                        ((AutoFitTextLayout) view).getBorderVisibility()) {
                    try {

                        focused = (AutoFitTextLayout) view;
                        if (focused.getFontName() != null) {
                            backgroundAdapter.moveFontToTop(focused.getFontName());
                        }

                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }

        } catch (Exception ignored) {
        }
    }

    private void setSelectedIndex(int position) {
        if (colorAdapter != null && savedHueProgress != position) {
            savedHueProgress = position;
            colorAdapter.setSelectedIndex(position);
            applyHue(position);
        }
    }

    private void onBitmapSaved(String path, Bitmap bitmap) {

        saveAndFinish(path);

        if (!bitmap.isRecycled())
            bitmap.recycle();
    }

    private void setTextBackground(View containerView, int position) {
        applyBgDrawable("text_bg_" + position);
    }

    private void saveBitmapAsync(Bitmap bitmap) {

        String path =
                AppUtils.saveThumbnail(FROM_ACTIVITY, bitmap);

        uiHandler.post(() ->
                onBitmapSaved(path, bitmap)
        );
    }

    private void exportPoster(boolean editMode) {

        if (loadingDialog2 != null) {

            getBackgroundExecutor()
                    .execute(() ->
                            saveImage(editMode)
                    );

            loadingDialog2.setOnDismissListener(dialog ->
                    saveAndShare(dialog)
            );

        } else {

            ViewUtils.showMessage(
                    FROM_ACTIVITY,
                    getResources().getString(R.string.export_unavailable)
            );
        }
    }

    private void showPosterOptions() {

        try {

            Dialog dialog = new Dialog(
                    this, R.style.FullScreenDialogTheme
            );

            ButtonPanelBinding binding =
                    ButtonPanelBinding.inflate(
                            LayoutInflater.from(this)
                    );

            if (dialog.getWindow() != null) {

                dialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                );

                dialog.getWindow().getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        );

                dialog.getWindow().getAttributes()
                        .windowAnimations = R.style.DialogAnimation;
            }

            ViewUtils.setupDialog(dialog);

            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);

            if (templateMode == 0) {

                IS_EXIT = true;

                ViewUtils.showView(binding.secondButton);

            } else {

                binding.secondButton.setVisibility(View.GONE);
            }

            ViewUtils.applyButtonEffect(FROM_ACTIVITY, binding.firstButton);
            ViewUtils.applyButtonEffect(FROM_ACTIVITY, binding.secondButton);
            ViewUtils.applyButtonEffect(FROM_ACTIVITY, binding.thirdButton);

            binding.firstButton.setOnClickListener(v ->
                    onExitConfirmed(dialog, v)
            );

            binding.secondButton.setOnClickListener(v ->
                    onPremiumOrLoginClicked(dialog, v)
            );

            binding.imageView.setOnClickListener(v ->
                    onDialogDismissedWithBlur(dialog, v)
            );

            binding.thirdButton.setOnClickListener(v ->
                    onPremiumClickedForFrames(dialog, v)
            );

            if (!dialog.isShowing()
                    && !isFinishing()
                    && !isDestroyed()) {

                dialog.show();
            }

            if (dialog.getWindow() != null) {

                dialog.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                );
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void showTextTooltip(View anchor, String msg) {
        cancelCallback = this::resetPopup;
        bitmapLoaderListener = new PopupDialog.PopupBuilder(
                FROM_ACTIVITY,
                cancelCallback,
                1
        )
                .setTitle(null)
                .setContentText(msg)
                .setGravity(TooltipGravity.center)
                .setDismissType(DismissType.none)
                .setPointerType(PointerType.circle)
                .setTargetView(anchor)
                .setGuideListener(tipView -> showOptionPopup(tipView));
    }

    private void applyThemeFont(ArrayList<ThemeFontFileModel> fonts, View view, int position) {
        if (fonts != null) {
            applyThemeToTexts(
                    fonts.get(position).getFont(),
                    null,
                    fonts.get(position).getMaskingImage(),
                    fonts.get(position).getBorderColor(),
                    fonts.get(position).getShadowColor()
            );
        }
    }

    private void loadPreviewBitmaps() {

        backgroundBitmap =
                captureViewSafely(
                        binding.sectionRootLayout3
                );

        previewBitmap =
                captureViewSafely(
                        binding.sectionRootLayout7
                );

        exportPoster(isEditing);
    }

    private void saveTemplate(String thumbPath) {

        TemplateDatabase database = null;

        try {

            tempPath = AppUtils.saveTempBitmap(posterBitmap);

            if (thumbPath != null) {

                PMTemplateModel template = new PMTemplateModel();

                template.setTHUMB_URI(thumbPath);
                template.setFRAME_NAME(frameName);

                if (ratio != null && !ratio.isEmpty()) {

                    template.setRATIO(ratio);

                } else {

                    Logger.d(
                            "PosterRatio",
                            "Poster Ratio at Save Time H/W : " + posterHeight + "|" + posterWidth
                    );

                    int divisor = BigInteger.valueOf(posterWidth)
                            .gcd(BigInteger.valueOf(posterHeight))
                            .intValue();

                    Logger.d(
                            "PosterRatio",
                            "Poster Ratio by DANA H/W : " + posterWidth / divisor + ":" + posterHeight / divisor
                    );

                    double aspect = Double.parseDouble(
                            String.format(Locale.US, "%.2f", (double) posterWidth / posterHeight)
                    );

                    // Map the rounded width/height ratio to a preset ratio label
                    if (aspect == 1.0 || aspect == 0.99 || aspect == 1.1) {
                        template.setRATIO("1:1");
                    } else if (aspect == 0.57 || aspect == 0.56) {
                        template.setRATIO("9:16");
                    } else if (aspect == 0.75 || aspect == 0.72) {
                        template.setRATIO("3:4");
                    } else if (aspect == 1.33) {
                        template.setRATIO("4:3");
                    } else if (aspect == 1.78 || aspect == 1.79) {
                        template.setRATIO("16:9");
                    } else if (aspect == 2.28 || aspect == 2.29) {
                        template.setRATIO("3:4");
                    } else if (aspect == 2.0) {
                        template.setRATIO("2:1");
                    } else if (aspect >= 3.0 && aspect <= 3.33) {
                        template.setRATIO("3:1");
                    } else if (aspect == 0.67) {
                        template.setRATIO("2:3");
                    } else if (aspect == 1.5 || aspect == 1.51) {
                        template.setRATIO("3:2");
                    } else {
                        template.setRATIO("");
                    }
                }

                template.setPROFILE_TYPE("Temp_Path");
                template.setSEEK_VALUE(String.valueOf(seekValue));

                if (PrefsHelper.getBoolean(
                        AppUtils.LOGO_TYPE_NAME, false)) {

                    template.setTYPE("LOGO");

                } else {

                    template.setTYPE("USER");
                }

                template.setTEMP_PATH(tempPath);
                template.setTEMPCOLOR(tempColor);
                template.setOVERLAY_NAME(overlayName);
                template.setOVERLAY_OPACITY(
                        binding.seekBar01.getProgress()
                );
                template.setOVERLAY_BLUR(
                        binding.seekBar05.getProgress()
                );
                template.setBACKGROUND_OPACITY(
                        binding.seekBar02.getProgress()
                );
                template.setTotaltime(totalTime);
                template.setMUSIC_PATH(musicPath);

                database =
                        TemplateDatabase.getInstance(FROM_ACTIVITY);

                ArrayList<PMTemplateModel> templates;

                if (PrefsHelper.getBoolean(
                        AppUtils.LOGO_TYPE_NAME, false)) {

                    templates =
                            database.getTemplatesByType("LOGO");

                } else {

                    templates =
                            database.getTemplatesByType("USER");
                }

                if (templateMode == 0) {

                    for (int i = 0; i < templates.size(); i++) {

                        if (templates.get(i)
                                .getTEMPLATE_ID() == currentTemplateId) {

                            database.deleteTemplate(
                                    templates.get(i)
                                            .getTEMPLATE_ID()
                            );
                        }

                        if (templates.get(i)
                                .getDELETE_ID() == currentTemplateId) {

                            database.deleteTemplate(
                                    templates.get(i)
                                            .getTEMPLATE_ID()
                            );
                        }
                    }

                } else if (templateMode == 1) {

                    for (int i = 0; i < templates.size(); i++) {

                        if (templates.get(i)
                                .getDELETE_ID() == currentTemplateId) {

                            database.deleteTemplate(
                                    templates.get(i)
                                            .getTEMPLATE_ID()
                            );
                        }
                    }

                } else {

                    for (int i = 0; i < templates.size(); i++) {

                        if (templates.get(i)
                                .getDELETE_ID() == currentTemplateId) {

                            database.deleteTemplate(
                                    templates.get(i)
                                            .getTEMPLATE_ID()
                            );
                        }
                    }
                }

                if (!hasSavedOnce) {

                    saveTextLayers(
                            database.insertTemplate(template),
                            database
                    );

                    hasSavedOnce = true;

                } else if (needsResave) {

                    saveTextLayers(
                            database.insertTemplate(template),
                            database
                    );
                }

                if (PrefsHelper.getBoolean(
                        AppUtils.LOGO_TYPE_NAME, false)) {

                    PrefsHelper.putBoolean2(AppUtils.IS_LOGO_TEMPLATE_UPDATED, true);

                } else {

                    PrefsHelper.putBoolean2(AppUtils.IS_USER_TEMPLATE_UPDATED, true);
                }

                PrefsHelper.putBoolean2(AppUtils.IS_TEMPLATE_LIST_UPDATED, true);
                PrefsHelper.putBoolean2(AppUtils.IS_DRAFT_LIST_UPDATED, true);
                PrefsHelper.putBoolean2(AppUtils.IS_HOME_LIST_UPDATED, true);

                needsResave = false;
                IS_SAVED = true;
            }

        } catch (Throwable ignored) {

        } finally {

            if (database != null) {
                database.close();
            }
        }
    }

    private void addFragment() {
        fragment = new LayersFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, "fragment").commit();
    }

    private void showStickerTooltip(View anchor, String msg) {
        cancelCallback = this::dismissPopup;
        bitmapLoaderListener = new PopupDialog.PopupBuilder(
                FROM_ACTIVITY,
                cancelCallback,
                1
        )
                .setTitle(null)
                .setContentText(msg)
                .setGravity(TooltipGravity.center)
                .setDismissType(DismissType.none)
                .setPointerType(PointerType.circle)
                .setTargetView(anchor)
                .setGuideListener(tipView -> onToolbarClick(tipView));
    }

    private void openPermissionSettings(View v) {
        PremiumRouter.openPremiumActivity(
                PMPosterActivity.this,
                AppUtils.PREMIUM_EXTRA_KEY,
                AppUtils.PREMIUM_EXTRA_VALUE,
                false
        );
    }

    private void onRatioChecked(RadioButton btnSquare, RadioGroup radioGroup, int checkedId) {
        isEditing = btnSquare.isChecked();
    }

    private void updateBottomBar(int position) {

        binding.undoButton.animate()
                .setDuration(500)
                .start();

        binding.undoButton
                .setBackgroundResource(R.drawable.bottom_bar_selected_bg);

        if (position == 1) {

            if (binding.sectionRootLayout8
                    .getVisibility() == View.VISIBLE) {

                animateSlideIn(
                        binding.sectionRootLayout5,
                        binding.undoButton
                );

                binding.sectionRootLayout5
                        .startAnimation(animFadeOut);

            } else {

                animatePreviewIn();
            }

            fitPreviewAboveTools();
        }

        if (binding.sectionRootLayout8
                .getVisibility() == View.GONE) {

            ViewUtils.showView(
                    binding.sectionRootLayout8
            );
        }

        if (binding.sectionRootLayout5
                .getVisibility() == View.GONE) {

            ViewUtils.showView(
                    binding.sectionRootLayout5
            );
        }

        if (currentType.equals("STICKER")) {

            ViewUtils.showView(
                    binding.sectionRootLayout9
            );

            binding.sectionRootLayout
                    .setVisibility(View.GONE);

        } else {

            ViewUtils.showView(
                    binding.sectionRootLayout
            );

            binding.sectionRootLayout9
                    .setVisibility(View.GONE);
        }
    }

    private void readIntentExtras() {

        hasBorder = false;
        currentTemplateId = 1;

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            loadMode = extras.getString("Temp_Type");
            templateMode = extras.getInt("type_id");
            posterId = extras.getInt("poster_id");
            posterModel = (PMTemplateModel) extras.getSerializable("POSTER_DATA_MODEL");

            if ("MY_TEMP".equals(loadMode)) {
                loadSavedTemplates(extras);
                return;
            }

            if ("FREE_TEMP".equals(loadMode)) {
                loadTemplatesFromJson(extras);
            }
        }
    }

    private void maybeShowPromo() {

        if (!PrefsHelper.getBoolean(AppUtils.IS_ANIMATION_DIALOG_KEY, false)
                && PrefsHelper.getInt(AppUtils.ON_TIME_PM_POSTER_HINT_KEY, 0) == 1
                && !PrefsHelper.getBoolean(AppUtils.IS_ANIMATION_DIALOG_ONE_TIME_KEY, false)) {

            PrefsHelper.putBoolean2(AppUtils.IS_ANIMATION_DIALOG_ONE_TIME_KEY, true);

            if (!isFinishing()) {
                isDestroyed();
            }
        }
    }

    private void updateSizeInputs(RadioButton btnSquare, EditText width, EditText height, RadioGroup radioGroup, int checkedId) {
        if (btnSquare.isChecked()) {
            width.setEnabled(true);
            height.setEnabled(true);
            width.setTextColor(getResources().getColor(R.color.text_enabled));
            height.setTextColor(getResources().getColor(R.color.text_enabled));
        } else {
            width.setTextColor(getResources().getColor(R.color.text_disabled));
            height.setTextColor(getResources().getColor(R.color.text_disabled));
            width.setEnabled(false);
            height.setEnabled(false);
            isLoaded = true;
            applyPosterRatio(width, height);
        }
    }

    private void saveTextLayersV2(long templateId,
                                  TemplateDatabase database) {

        int childCount =
                binding.sectionRootLayout10.getChildCount();

        for (int i = 0; i < childCount; i++) {

            View child =
                    binding.sectionRootLayout10
                            .getChildAt(i);

            if (child instanceof AutoFitTextLayout) {

                PMTextInfo textInfo =
                        ((AutoFitTextLayout) child)
                                .getTextInfo();

                textInfo.setTEMPLATE_ID(
                        (int) templateId
                );

                textInfo.setORDER(i);
                textInfo.setTYPE("TEXT");

                database.insertTextInfoV2(textInfo);

            } else {

                saveStickerAlt(
                        templateId,
                        i,
                        database
                );
            }
        }
    }

    private void showConfirmDialog(boolean fromExitFlow,
                                   boolean skipAd) {

        final Dialog dialog =
                new Dialog(this);

        if (isFinishing() || isDestroyed()) return;

        CardItemBinding4 dialogBinding =
                CardItemBinding4.inflate(
                        LayoutInflater.from(this)
                );

        if (dialog.getWindow() != null) {

            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );

            dialog.getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    );

            dialog.getWindow().getAttributes()
                    .windowAnimations =
                    R.style.DialogAnimation;
        }

        dialog.setContentView(
                dialogBinding.getRoot()
        );

        dialog.setCancelable(false);

        dialog.setOnDismissListener(d ->
                onDialogDismissed(d)
        );

        dialogBinding.icon.setOnClickListener(v ->
                onDialogDismissedAndClosed(
                        dialog,
                        v
                )
        );

        dialogBinding.rightColumn.setOnClickListener(v ->
                confirmDialogDelete(
                        dialog,
                        fromExitFlow,
                        skipAd,
                        v
                )
        );

        dialogBinding.leftColumn.setOnClickListener(v ->
                applyDialogChoice(
                        dialog,
                        fromExitFlow,
                        skipAd,
                        v
                )
        );

        dialog.show();

        if (dialog.getWindow() != null) {

            dialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            );

            dialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(0)
                    );
        }
    }

    private void loadTemplatesFromJson(Bundle bundle) {
        templateJson = bundle.getString("TEMPLATE_DATA");
        if (ConnectivityReceiver.isConnected(hostActivity)) {
            String json = templateJson;
            if (json != null && !json.isEmpty()) {
                PMTemplateModel[] models = new Gson().fromJson(templateJson, PMTemplateModel[].class);
                templates = new ArrayList<>(Arrays.asList(models));
                int index = position = bundle.getInt("position", 0);
                binding.mainLayout.postDelayed(() -> loadBackgroundItem(index), 1000L);
                return;
            }
        }
        showSaveDialog(this);
    }

    private void loadSavedTemplates(Bundle bundle) {
        TemplateDatabase database = TemplateDatabase.getInstance(this);
        if (ConnectivityReceiver.isConnected(hostActivity)) {
            templates = database.getTemplates(PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false) ? "LOGO" : "USER");
            posterModel = (PMTemplateModel) bundle.getSerializable("POSTER_DATA_MODEL");
            int index = position = bundle.getInt("position", 0);
            binding.mainLayout.postDelayed(() -> loadStickerItem(index), 1000L);
        } else {
            showEditDialog(this, database);
        }
        database.close();
    }

    private void applyIntentExtras() {
        hasShadow = true;
        templateMode = 1;
        currentTemplateId = 1;
        Bundle bundle = getIntent().getExtras();
        if (!bannerHidden) {
            if (bundle != null) {
                if (AdHelper.isAdFree()) {
                    binding.loadingView.setVisibility(View.GONE);
                } else {
                    ViewUtils.showView(binding.loadingView);
                }

            }
        }
        if (bundle == null) {
            return;
        }

        String ratioValue = bundle.getString("ratio");
        if (ratioValue != null && !ratioValue.equals("cropImg")) {
            setRatioAndLoad(ratioValue);
        } else if (ratioValue != null) {
            setRatioAndLoad(ratioValue);
        }
    }

    private void setRatioAndLoad(String ratioValue) {
        ratio = ratioValue != null ? ratioValue : "";
        shadowColor2 = "1";
        profileType = "Temp_Path";
        tempColor = "";
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(AppUtils.CACHED_BITMAP_1, (int) canvasHeight, (int) ((canvasHeight / 3) * 4));
        setPosterBitmap(scaledBitmap);
    }

    void openBottomPanel() {
        hideOverlayPanels();
        hideSidePanel();
        updateTabSelection(3);
        if (binding.sectionRootLayout7.getVisibility() == View.GONE) {
            ViewUtils.showView(binding.sectionRootLayout7);
            if (binding.editPanel.getVisibility() == View.GONE) {
                binding.sectionRootLayout7.startAnimation(animFadeOut);
            }
            fitPreviewAboveTools();
        }
        binding.editPanel.setVisibility(View.GONE);
        binding.sectionRootLayout8.setVisibility(View.GONE);
        binding.sectionRootLayout5.setVisibility(View.GONE);
    }

    private void scrollToTop() {
        binding.toolsScrollView.smoothScrollTo(0, 0);
    }

    private void animateSlideIn(View anchor, View target) {
        int height = anchor.getHeight();
        ObjectAnimator anim = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, height, 0f);
        anim.setDuration(animDuration);
        anim.start();
    }

    private void hideSidePanel() {
        ViewUtils.showView(binding.capsIcon);
        if (binding.frameLayout.getVisibility() == View.VISIBLE) {
            binding.frameLayout.animate().translationX(-binding.frameLayout.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator()).start();
            new Handler().postDelayed(this::hideLoadingView, 200);
        }
    }

    private void animatePreviewIn() {
        Animation anim = new TranslateAnimation(0, 0, binding.sectionRootLayout8.getHeight(), 0);
        anim.setDuration(750);
        binding.sectionRootLayout8.startAnimation(anim);
    }

    private void hideOverlayPanels() {
        binding.undoButton.animate().setDuration(500).start();
        binding.undoButton.setBackgroundResource(R.drawable.D5);
        binding.sectionRootLayout9.setVisibility(View.GONE);
        binding.sectionRootLayout.setVisibility(View.GONE);
        binding.sectionRootLayout5.startAnimation(animation);
        binding.sectionRootLayout5.setVisibility(View.GONE);
        scheduleCenterPreview();
    }

    private void openCropScreen(Bitmap bitmap, Matrix matrix) {
        int width = BitmapUtils.pxToDp(hostActivity, binding.cropFrame.getWidth());
        int height = BitmapUtils.pxToDp(hostActivity, binding.cropFrame.getHeight());
        int divisor = BigInteger.valueOf(width).gcd(BigInteger.valueOf(height)).intValue();
        // gcd is 0 only when both sides are 0
        int ratioWidth = divisor == 0 ? 0 : width / divisor;
        int ratioHeight = divisor == 0 ? 0 : height / divisor;
        String cropRatio = ratioWidth == 0 && ratioHeight == 0 ? "" : ratioWidth + ":" + ratioHeight;
        AppUtils.CACHED_BITMAP_1 = BitmapUtils.scaleBitmap(
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true),
                (int) canvasHeight, (int) touchX);
        Intent intent = new Intent(hostActivity, PMCropActivityTwo.class);
        intent.putExtra("value", "image");
        intent.putExtra("fromStore", true);
        intent.putExtra("ratio", cropRatio);
        startActivity(intent);
    }

    private void startAutoSave() {
        if (autoSaveHandler == null) {
            autoSaveHandler = new Handler(Looper.getMainLooper());
        }

        if (autoSaveTask == null) {
            autoSaveTask = new Runnable() {
                @Override
                public void run() {
                    saveCurrentPoster(false);
                    getAutoSaveHandler(PMPosterActivity.this).postDelayed(this, 3 * 15000);
                }
            };
        }

        // Runs once now, then repeats every 45 seconds
        autoSaveHandler.post(autoSaveTask);
    }

    private void stopAutoSave() {
        if (autoSaveHandler != null && autoSaveTask != null) {
            autoSaveHandler.removeCallbacks(autoSaveTask);
        }

    }

    private void saveCurrentPoster(boolean capture) {
        if (capture) {
            try {
                binding.sectionRootLayout3.setDrawingCacheEnabled(true);
                Bitmap captured = captureView(binding.sectionRootLayout3);
                binding.sectionRootLayout3.setDrawingCacheEnabled(false);
                if (captured == null) {
                    AppUtils.CURRENT_IMAGE_PATH = "";
                    return;
                }
                getBackgroundExecutor().execute(() -> saveThumbnail(captured));
            } catch (Exception ex) {
                AppUtils.CURRENT_IMAGE_PATH = "";
            }
        } else {
            getBackgroundExecutor().execute(this::saveAsTemplate);
        }
    }

    public void highlightPrimaryTab(int index) {
        binding.labelText24.setBackground(getResources().getDrawable(R.drawable.L2));
        binding.labelText23.setBackground(getResources().getDrawable(R.drawable.L2));
        binding.labelText22.setBackground(getResources().getDrawable(R.drawable.L2));
        binding.labelText24.setTextColor(getResources().getColor(R.color.d));
        binding.labelText23.setTextColor(getResources().getColor(R.color.d));
        binding.labelText22.setTextColor(getResources().getColor(R.color.d));
        binding.sectionLayout35.setVisibility(View.GONE);
        binding.sectionLayout36.setVisibility(View.GONE);
        binding.sectionLayout34.setVisibility(View.GONE);

        if (index == 1) {
            binding.labelText24.setBackground(getResources().getDrawable(R.drawable.r4));
            binding.labelText24.setTextColor(getResources().getColor(R.color.n));
            ViewUtils.showView(binding.sectionLayout35);
        } else if (index == 2) {
            binding.labelText23.setBackground(getResources().getDrawable(R.drawable.r4));
            binding.labelText23.setTextColor(getResources().getColor(R.color.n));
            ViewUtils.showView(binding.sectionLayout36);
        } else {
            binding.labelText22.setBackground(getResources().getDrawable(R.drawable.r4));
            binding.labelText22.setTextColor(getResources().getColor(R.color.n));
            ViewUtils.showView(binding.sectionLayout34);
        }
    }

    public void highlightSecondaryTab(int index) {
        binding.labelText27.setBackground(getResources().getDrawable(R.drawable.L2));
        binding.labelText25.setBackground(getResources().getDrawable(R.drawable.L2));
        binding.labelText26.setBackground(getResources().getDrawable(R.drawable.L2));
        binding.labelText27.setTextColor(getResources().getColor(R.color.d));
        binding.labelText25.setTextColor(getResources().getColor(R.color.d));
        binding.labelText26.setTextColor(getResources().getColor(R.color.d));
        binding.sectionLayout39.setVisibility(View.GONE);
        binding.sectionLayout37.setVisibility(View.GONE);
        binding.sectionLayout38.setVisibility(View.GONE);

        if (index == 1) {
            binding.labelText27.setBackground(getResources().getDrawable(R.drawable.r4));
            binding.labelText27.setTextColor(getResources().getColor(R.color.n));
            ViewUtils.showView(binding.sectionLayout39);
        } else if (index == 2) {
            binding.labelText25.setBackground(getResources().getDrawable(R.drawable.r4));
            binding.labelText25.setTextColor(getResources().getColor(R.color.n));
            ViewUtils.showView(binding.sectionLayout37);
        } else {
            binding.labelText26.setBackground(getResources().getDrawable(R.drawable.r4));
            binding.labelText26.setTextColor(getResources().getColor(R.color.n));
            ViewUtils.showView(binding.sectionLayout38);
        }
    }

    private void processBitmapAsync(Bitmap bitmap) {
        binding.loadingProgress.setVisibility(View.GONE);
        new ImageProcessTask(hostActivity, bitmap, binding.previewImage)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");

    }

    private void markPendingReload() {
        beginSaveWithoutImage();
        isLocked2 = true;
    }

    private void refreshIfPending() {
        if (!isLocked2) {
            beginSaveWithoutImage();
            isLocked2 = true;
        }
        if (isGridVisible) {
            beginSaveWithoutImage();
        }
    }

    private void closeDialogAndShowFrame(Dialog dialog, View view) {
        setViewTreeEnabled(containerGroup, true);
        dialog.dismiss();
    }

    private void applyOverlayIfNeeded(boolean bl) {
        if (bl && binding.seekBar01.getProgress() > 0) {
            beginSaveRecord();
        }
    }

    private void captureAndProcessPoster() {
        updateTabSelection(0);

        binding.editPanel.setVisibility(View.GONE);
        binding.sectionRootLayout7.setVisibility(View.GONE);
        scheduleCenterPreview();
        hideOverlayPanels();
        if (binding.sectionRootLayout8.getVisibility() == 0) {
            binding.sectionRootLayout8.startAnimation(animation);
            binding.sectionRootLayout8.setVisibility(View.GONE);
            scheduleCenterPreview();
        }

        binding.gridImage.setVisibility(View.GONE);
        binding.sectionRootLayout3.setDrawingCacheEnabled(true);
        Bitmap drawingCache = null;
        try {
            if (binding.sectionRootLayout3.getDrawingCache() != null) {
                drawingCache = Bitmap.createBitmap(binding.sectionRootLayout3.getDrawingCache());
            }
        } catch (OutOfMemoryError e) {
            Logger.log("", "");
        } finally {
            binding.sectionRootLayout3.setDrawingCacheEnabled(false);
        }

        if (drawingCache != null) {
            Bitmap postborResult = drawingCache;
            getBackgroundExecutor().execute(() -> saveTemplateToDb(postborResult));

        }
    }

    private void captureAndSaveBitmap() {
        updateTabSelection(0);
        binding.editPanel.setVisibility(View.GONE);
        binding.sectionRootLayout7.setVisibility(View.GONE);
        scheduleCenterPreview();
        hideOverlayPanels();
        if (binding.sectionRootLayout8.getVisibility() == View.VISIBLE) {
            binding.sectionRootLayout8.startAnimation(animation);
            binding.sectionRootLayout8.setVisibility(View.GONE);
            binding.sectionRootLayout5.setVisibility(View.GONE);
            scheduleCenterPreview();
        }
        binding.gridImage.setVisibility(View.GONE);
        backgroundBitmap = captureViewSafely(binding.sectionRootLayout3);
        binding.sectionRootLayout3.setDrawingCacheEnabled(true);
        Bitmap snapshot = Bitmap.createBitmap(binding.sectionRootLayout3.getDrawingCache());
        binding.sectionRootLayout3.setDrawingCacheEnabled(false);
        getBackgroundExecutor().execute(() -> saveBitmapAsync(snapshot));
    }

    private void confirmSaveDialog(Dialog dialog, EditText nameInput, EditText descriptionInput, View button) {
        if (AppDataUtils.isPremiumUser() || accessMode != 1) {
            setViewTreeEnabled(containerGroup, true);
            if (isLoaded) {
                String name = nameInput.getText().toString();
                String desc = descriptionInput.getText().toString();
                if (!name.isEmpty() && !desc.isEmpty()) {
                    if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                        PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_SAVE_KEY, true);
                    } else {
                        PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_SAVE_KEY, true);
                    }

                    if (binding.loadingView.getVisibility() == View.VISIBLE) {
                        dialog.dismiss();
                        setViewTreeEnabled(containerGroup, true);
                        prepareExport(true);
                    } else {
                        dialog.dismiss();
                        setViewTreeEnabled(containerGroup, true);
                        prepareExport(false);
                    }
                } else {
                    ViewUtils.showMessage(hostActivity, getString(R.string.T1));
                }
            } else {
                ViewUtils.showMessage(hostActivity, getString(R.string.F0));
            }
        } else {
            if (!PrefsHelper.getBoolean(AppUtils.SHOW_REWARD_AD_BEFORE_SAVE_KEY, false)) {
                setViewTreeEnabled(containerGroup, true);
                if (isLoaded) {
                    String name = nameInput.getText().toString();
                    String desc = descriptionInput.getText().toString();
                    if (!name.isEmpty() && !desc.isEmpty()) {
                        if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                            PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_SAVE_KEY, true);
                        } else {
                            PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_SAVE_KEY, true);
                        }

                        if (binding.loadingView.getVisibility() == View.VISIBLE) {
                            dialog.dismiss();
                            setViewTreeEnabled(containerGroup, true);
                            prepareExport(true);
                        } else {
                            dialog.dismiss();
                            setViewTreeEnabled(containerGroup, true);
                            prepareExport(false);
                        }
                    } else {
                        ViewUtils.showMessage(hostActivity, getString(R.string.T1));
                    }
                } else {
                    ViewUtils.showMessage(hostActivity, getString(R.string.F0));
                }
            } else {
                dialog.dismiss();
                showConfirmDialog(false, false);
            }
        }
    }

    private void handleCameraPermission(Map<String, Boolean> permissions) {
        for (Boolean granted : permissions.values()) {
            if (granted != null && granted) {
                showResizeDialog();
                return;
            }
        }
        adManager.showExitConfirmDialog();
    }

    private void handleStoragePermission(Map<String, Boolean> permissions) {
        for (Boolean granted : permissions.values()) {
            if (granted != null && granted) {
                updateTabSelection(0);
                createImageUri();
                return;
            }
        }
        if (adManager != null) {
            adManager.showExitConfirmDialog();
        }
    }

    private void onStickerResult(ActivityResult o) {

        if (o.getResultCode() == RESULT_OK) {
            Intent intent = o.getData();
            if (intent != null) {
                String sticker_updated_path = intent.getStringExtra("finalStickerPath");
                if (sticker_updated_path != null && !sticker_updated_path.isEmpty()) {
                    onStickerSelected(0, 0, sticker_updated_path);
                }
            }
        }
    }

    private void onBackgroundResult(ActivityResult o) {

        if (o.getResultCode() == RESULT_OK) {
            Intent intent = o.getData();
            if (intent != null) {
                String sticker_updated_path = intent.getStringExtra("finalBackgroundPath");
                if (sticker_updated_path != null && !sticker_updated_path.isEmpty()) {
                    applyBackgroundPath(sticker_updated_path);
                    startRenderThread();
                }
            }
        }
    }

    private void onThemeResult(ActivityResult o) {
        if (o.getResultCode() == RESULT_OK) {
            Intent intent = o.getData();
            if (intent != null) {
                String sticker_updated_path = intent.getStringExtra("finalFontsPath");
                String border_updated_path = intent.getStringExtra("finalThemePath");
                String Themethumb_updated_path = intent.getStringExtra("finalThemeThumbPath");
                String border_theme_updated_path = intent.getStringExtra("finalBorderThemeThumbPath");
                String shadow_theme_updated_path = intent.getStringExtra("finalShadowThemeThumbPath");

                if (Themethumb_updated_path != null && !Themethumb_updated_path.isEmpty()) {
                    applyThemeToTexts(sticker_updated_path, border_updated_path, Themethumb_updated_path, border_theme_updated_path, shadow_theme_updated_path);
                }
            }
        }
    }

    private void saveTextLayers(long templateId, TemplateDatabase database) {
        int childCount = this.binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.binding.sectionRootLayout10.getChildAt(i);
            if (childAt instanceof AutoFitTextLayout) {
                PMTextInfo textInfo = ((AutoFitTextLayout) childAt).getTextInfo();
                textInfo.setTEMPLATE_ID((int) templateId);
                textInfo.setORDER(i);
                textInfo.setTYPE("TEXT");
                database.insertTextInfo(textInfo);
            } else {
                saveStickerSecond(templateId, i, database);
            }
        }
    }

    // Save the sticker at the given layer index as a component of the template
    public void saveSticker(long templateId, int index, TemplateDatabase database) {
        StickerView stickerView = (StickerView) this.binding.sectionRootLayout10.getChildAt(index);
        PMComponent component = stickerView.getComponent();
        component.setTEMPLATE_ID((int) templateId);
        component.setTYPE("STICKER");
        component.setORDER(index);
        database.insertComponent(component);
    }

    public void saveStickerAlt(long templateId, int index, TemplateDatabase database) {
        StickerView stickerView = (StickerView) binding.sectionRootLayout10.getChildAt(index);
        PMComponent component = stickerView.getComponent();
        component.setTEMPLATE_ID((int) templateId);
        component.setTYPE("STICKER");
        component.setORDER(index);
        database.insertComponentAlt(component);
    }

    public void saveStickerSecond(long templateId, int index, TemplateDatabase database) {
        StickerView stickerView = (StickerView) this.binding.sectionRootLayout10.getChildAt(index);
        PMComponent component = stickerView.getComponent();
        component.setTEMPLATE_ID((int) templateId);
        component.setTYPE("STICKER");
        component.setORDER(index);
        database.insertComponentSecond(component);
    }

  /* ---------------- Panel Switching ---------------- */
  public void showPanel(int id) {
      binding.shapeLayout.setVisibility(View.GONE);
      binding.glowLayout.setVisibility(View.GONE);
      binding.effectLayout.setVisibility(View.GONE);
      binding.shadowLayout.setVisibility(View.GONE);
      binding.borderLayout.setVisibility(View.GONE);
      binding.filterLayout.setVisibility(View.GONE);
      binding.opacityLayout.setVisibility(View.GONE);
      binding.stickerLayout.setVisibility(View.GONE);
      binding.sectionLayout41.setVisibility(View.GONE);
      binding.alignmentLayout.setVisibility(View.GONE);

      if (id == 1) {
          ViewUtils.showView(binding.shapeLayout);
          highlightTab(1);
      } else if (id == 2) {
          ViewUtils.showView(binding.glowLayout);
          highlightTab(2);
      } else if (id == 3) {
          ViewUtils.showView(binding.effectLayout);
          highlightTab(3);
      } else if (id == 4) {
          ViewUtils.showView(binding.shadowLayout);
          highlightTab(4);
      } else if ((id == 5)) {
          ViewUtils.showView(binding.borderLayout);
          highlightTab(5);
      } else if (id == 6) {
          if (binding.filterLayout.getVisibility() == View.GONE) {
              binding.filterLayout.startAnimation(animFadeOut);
              ViewUtils.showView(binding.filterLayout);
              new Handler().postDelayed(() -> dimPreviewIcon(), animDuration);
          }
          highlightTab(6);
      } else if (id == 7) {
          if (binding.opacityLayout.getVisibility() == View.GONE) {
              binding.opacityLayout.startAnimation(animFadeOut);
              ViewUtils.showView(binding.opacityLayout);
              new Handler().postDelayed(() -> dimPreviewIconAlt(), animDuration);
          }
          highlightTab(7);
      } else if (id == 8) {
          if (binding.stickerLayout.getVisibility() == View.GONE) {
              binding.stickerLayout.startAnimation(animFadeOut);
              ViewUtils.showView(binding.stickerLayout);
              new Handler().postDelayed(() -> dimPreviewIconThird(), animDuration);
          }
          highlightTab(8);
      } else if (id == 9) {
          if (binding.sectionLayout41.getVisibility() == View.GONE) {
              binding.sectionLayout41.startAnimation(animFadeOut);
              ViewUtils.showView(binding.sectionLayout41);
              new Handler().postDelayed(() -> dimPreviewIconFourth(), animDuration);
          }
          highlightTab(9);
      } else if (id == 10) {
          if (binding.alignmentLayout.getVisibility() == View.GONE) {
              binding.alignmentLayout.startAnimation(animFadeOut);
              ViewUtils.showView(binding.alignmentLayout);
              new Handler().postDelayed(() -> dimLockIcon(), animDuration);
          }
          highlightTab(10);
      }
  }

  public void beginSaveRecord() {
      needsResave = true;
      hasUnsavedChanges = true;
      binding.sharpenIcon.setColorFilter(getResources().getColor(R.color.h));
      binding.sharpenIcon.setEnabled(true);
      getBackgroundExecutor().execute(() -> saveTemplateRecord());
  }

  public void centerPreview() {
      RelativeLayout.LayoutParams behind = new RelativeLayout.LayoutParams(binding.sectionRootLayout7.getWidth(), binding.sectionRootLayout7.getHeight());
      behind.setMargins(0, 0, 0, 0);
      behind.addRule(RelativeLayout.CENTER_IN_PARENT);
      binding.sectionRootLayout7.setLayoutParams(behind);
      binding.sectionRootLayout7.postInvalidate();
      binding.sectionRootLayout7.requestLayout();
      animateScaleY(binding.sectionRootLayout7, 1, lineHeight);
  }

  public void beginSaveWithImage() {
      needsResave = true;
      hasUnsavedChanges = true;
      binding.sharpenIcon.setColorFilter(getResources().getColor(R.color.h));
      binding.sharpenIcon.setEnabled(true);
      getBackgroundExecutor().execute(() -> saveTemplateWithImage());
  }

  public void fitPreviewAboveTools() {
      RelativeLayout.LayoutParams behind = new RelativeLayout.LayoutParams(binding.sectionRootLayout7.getWidth(), binding.sectionRootLayout7.getHeight());

      if ((ratio != null) && (!ratio.isEmpty())) {
          if ((ratio.equals("9:16")) || (ratio.equals("3:4"))) {
              behind.addRule(RelativeLayout.CENTER_HORIZONTAL);
          } else {
              behind.addRule(RelativeLayout.CENTER_IN_PARENT);
          }
      } else {
          behind.addRule(RelativeLayout.CENTER_HORIZONTAL);
      }

      int toolsHeight = getResources().getDimensionPixelSize(R.dimen.d) + getResources().getDimensionPixelSize(R.dimen.e);
      float availableHeight = (float) binding.transformLayout.getHeight() - toolsHeight;

      if (availableHeight > binding.sectionRootLayout7.getHeight()) {
          int i2 = (int) (availableHeight - binding.sectionRootLayout7.getHeight());
          behind.setMargins(0, i2, 0, 0);
          animateScaleY(binding.sectionRootLayout7, 0.89f, animDuration);
      } else {
          behind.setMargins(0, 20, 0, 0);

          if (binding.sectionRootLayout7.getHeight() > 0) {
              float ratioChange = availableHeight / binding.sectionRootLayout7.getHeight();
              animateScaleY(binding.sectionRootLayout7, ratioChange, animDuration);
          }
      }

      binding.sectionRootLayout7.setLayoutParams(behind);
      binding.sectionRootLayout7.requestLayout();
  }

  public void beginSaveWithoutImage() {
      getBackgroundExecutor().execute(() -> saveTemplateWithoutImage());
  }

  public void highlightTab(int id) {
      binding.zoomOutIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.zoomOutIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText11.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.fitIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.fitIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText12.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.snapIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.snapIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText09.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.mirrorIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.mirrorIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText06.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.ungroupIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.ungroupIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText05.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.gridIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.gridIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText08.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.rulerIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.rulerIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText07.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.alignMiddleIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.alignMiddleIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText02.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.zoomInIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.zoomInIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText10.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.alignBottomIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.alignBottomIcon.setBackground(getDrawable(R.drawable.L2));
      binding.labelText28.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      if (id == 1) {
          binding.zoomOutIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.zoomOutIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText11.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 2) {
          binding.fitIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.fitIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText12.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 3) {
          binding.snapIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.snapIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText09.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 4) {
          binding.mirrorIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.mirrorIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText06.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if ((id == 5)) {
          binding.ungroupIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.ungroupIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText05.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 6) {
          binding.gridIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.gridIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText08.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 7) {
          binding.rulerIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.rulerIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText07.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 8) {
          binding.alignMiddleIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.alignMiddleIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText02.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 9) {
          binding.zoomInIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.zoomInIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText10.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 10) {
          binding.alignBottomIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.alignBottomIcon.setBackground(getDrawable(R.drawable.r4));
          binding.labelText28.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      }
  }

  public void fitPreviewAboveToolsAlt() {
      RelativeLayout.LayoutParams behind = new RelativeLayout.LayoutParams(binding.sectionRootLayout7.getWidth(), binding.sectionRootLayout7.getHeight());

      if ((ratio != null) && (!ratio.isEmpty())) {
          if ((ratio.equals("9:16")) || (ratio.equals("3:4"))) {
              behind.addRule(RelativeLayout.CENTER_HORIZONTAL);
          } else {
              behind.addRule(RelativeLayout.CENTER_IN_PARENT);
          }
      } else {
          behind.addRule(RelativeLayout.CENTER_HORIZONTAL);
      }

      int toolsHeight = getResources().getDimensionPixelSize(R.dimen.c) + getResources().getDimensionPixelSize(R.dimen.e);
      float availableHeight = (float) binding.transformLayout.getHeight() - toolsHeight;

      if (availableHeight > binding.sectionRootLayout7.getHeight()) {
          int i2 = (int) (availableHeight - binding.sectionRootLayout7.getHeight());
          behind.setMargins(0, i2, 0, 0);
          animateScaleY(binding.sectionRootLayout7, 0.98f, animDuration);
      } else {
          behind.setMargins(0, 20, 0, 0);

          if (binding.sectionRootLayout7.getHeight() > 0) {
              float ratioChange = availableHeight / binding.sectionRootLayout7.getHeight();
              animateScaleY(binding.sectionRootLayout7, ratioChange, animDuration);
          }
      }

      binding.sectionRootLayout7.setLayoutParams(behind);
      binding.sectionRootLayout7.requestLayout();
  }

  public void enableToolButtons() {
      binding.templateLayout.setClickable(true);
      binding.templateLayout.setEnabled(true);

      binding.sectionLayout01.setClickable(true);
      binding.sectionLayout01.setEnabled(true);

      binding.sizePanelLayout.setClickable(true);
      binding.sizePanelLayout.setEnabled(true);

      binding.fontPickerLayout.setClickable(true);
      binding.fontPickerLayout.setEnabled(true);

      binding.alignmentPanelLayout.setClickable(true);
      binding.alignmentPanelLayout.setEnabled(true);

      binding.strokePanelLayout.setClickable(true);
      binding.strokePanelLayout.setEnabled(true);

      binding.spacingPanelLayout.setClickable(true);
      binding.spacingPanelLayout.setEnabled(true);

      binding.historyLayout.setClickable(true);
      binding.historyLayout.setEnabled(true);

      binding.shadowPanelLayout.setClickable(true);
      binding.shadowPanelLayout.setEnabled(true);

      binding.colorPickerLayout.setClickable(true);
      binding.colorPickerLayout.setEnabled(true);
  }

  @Override
  public void onActionDone() {
      isLocked = false;
      shadowColor2 = "1";
      profileType = "Temp_Path";
      tempColor = "";

      if (binding.gradientLayout.getVisibility() == View.VISIBLE) {
          binding.gradientLayout.setVisibility(View.GONE);
          centerPreview();
      }
      setPosterBitmap(AppUtils.CACHED_BITMAP_1);
      beginSaveWithImage();
  }

  public void showTextEditDialog(final PMTextInfo info, final AutoFitTextLayout textLayout) {
      containerGroup = (ViewGroup) findViewById(R.id.f);
      setViewTreeEnabled(containerGroup, false);

      final Dialog textDialog = new Dialog(this, R.style.d);
      final DialogTextEditBinding dialogBinding = DialogTextEditBinding.inflate(LayoutInflater.from(this));
      ViewUtils.prepareDialog(textDialog);
      textDialog.setContentView(dialogBinding.getRoot());
      textDialog.setCancelable(false);

      if (textDialog.getWindow() != null) {
          textDialog.getWindow().getAttributes().windowAnimations = R.style.a;
      }
      dialogBinding.textInput.setText(info.getTEXT());
      final String previousText = info.getTEXT();

      ViewUtils.applyClickEffect(appActivity, dialogBinding.doneButton);
      ViewUtils.applyClickEffect(appActivity, dialogBinding.cancelButton);
      dialogBinding.cancelButton.setOnClickListener(v -> onTextDialogCancel(textDialog, v));
      dialogBinding.doneButton.setOnClickListener(v -> onTextDialogDone(dialogBinding, info, textLayout, textDialog, previousText, v));

      try {
          if (!isFinishing()) {
              textDialog.show();
          }
      } catch (Exception xx) {
      }
  }

  void showFrameImage(int overlayResId, boolean useOverlay) {
      ViewUtils.showView(binding.frameImage);

      try {
          binding.frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), overlayResId));
      } catch (OutOfMemoryError xx) {
      }
      new Handler().postDelayed(() -> applyOverlayIfNeeded(useOverlay), 500L);
  }

  public void disableToolButtons() {
      binding.templateLayout.setClickable(false);
      binding.templateLayout.setEnabled(false);

      binding.sectionLayout01.setClickable(false);
      binding.sectionLayout01.setEnabled(false);

      binding.sizePanelLayout.setClickable(false);
      binding.sizePanelLayout.setEnabled(false);

      binding.fontPickerLayout.setClickable(false);
      binding.fontPickerLayout.setEnabled(false);

      binding.alignmentPanelLayout.setClickable(false);
      binding.alignmentPanelLayout.setEnabled(false);

      binding.strokePanelLayout.setClickable(false);
      binding.strokePanelLayout.setEnabled(false);

      binding.spacingPanelLayout.setClickable(false);
      binding.spacingPanelLayout.setEnabled(false);

      binding.historyLayout.setClickable(false);
      binding.historyLayout.setEnabled(false);

      binding.shadowPanelLayout.setClickable(false);
      binding.shadowPanelLayout.setEnabled(false);

      binding.colorPickerLayout.setClickable(false);
      binding.colorPickerLayout.setEnabled(false);
  }

  public void scheduleCenterPreview() {
      new Handler().postDelayed(this::centerPreview, lineHeight);
  }

  // The stroke seek bar runs at ten times the stroke width of the selected text.
  public void syncStrokeSeekBar() {

      for (int i = 0, size = binding.sectionRootLayout10.getChildCount(); i < size; i++) {

          View view = binding.sectionRootLayout10.getChildAt(i);

          if (view instanceof AutoFitTextLayout) {

              AutoFitTextLayout textLayout = (AutoFitTextLayout) view;

              if (textLayout.getBorderVisibility()) {

                  if (textLayout.getTextStrokeWidth() == 0) {
                      binding.seekBar10.setProgress(strokeProgress);
                      textLayout.setTextStrokeWidth((int) (binding.seekBar10.getProgress() * 7f) / 70);
                      textLayout.setSeekTextStrokeWidth(strokeProgress);

                  } else if (strokeMode == 1) {
                      textLayout.setTextStrokeWidth(textLayout.getTextStrokeWidth());
                      textLayout.setSeekTextStrokeWidth(textLayout.getSeekTextStrokeWidth());
                      int progress = (int) (textLayout.getTextStrokeWidth() * 70f) / 7;
                      binding.seekBar10.setProgress(progress);
                  }
              }
          }
      }
  }

  void deleteCurrentTemplate() {
      setViewTreeEnabled(containerGroup, true);
      ArrayList<PMTemplateModel> arrayList;

      if (templateMode == 0) {
          TemplateDatabase templateLayoutDatabase = TemplateDatabase.getInstance(appActivity);

          if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
              arrayList = templateLayoutDatabase.getTemplates("LOGO");
          } else {
              arrayList = templateLayoutDatabase.getTemplates("USER");
          }

          for (int i = 0; i < arrayList.size(); i++) {
              if (arrayList.get(i).getDELETE_ID() == currentTemplateId) {
                  templateLayoutDatabase.deleteTemplate(arrayList.get(i)
                          .getTEMPLATE_ID());
              }
          }
          templateLayoutDatabase.close();

      } else if (templateMode == 1) {
          TemplateDatabase templateLayoutDatabase = TemplateDatabase.getInstance(appActivity);

          if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
              arrayList = templateLayoutDatabase.getTemplates("LOGO");
          } else {
              arrayList = templateLayoutDatabase.getTemplates("USER");
          }

          for (int i = 0; i < arrayList.size(); i++) {
              if (arrayList.get(i).getDELETE_ID() == currentTemplateId) {
                  templateLayoutDatabase.deleteTemplate(arrayList.get(i)
                          .getTEMPLATE_ID());
              }
          }
          templateLayoutDatabase.close();

      } else {
          TemplateDatabase templateLayoutDatabase = TemplateDatabase.getInstance(appActivity);

          if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
              arrayList = templateLayoutDatabase.getTemplates("LOGO");
          } else {
              arrayList = templateLayoutDatabase.getTemplates("USER");
          }

          for (int i = 0; i < arrayList.size(); i++) {
              if (arrayList.get(i).getDELETE_ID() == currentTemplateId) {
                  templateLayoutDatabase.deleteTemplate(arrayList.get(i)
                          .getTEMPLATE_ID());
              }
          }
          templateLayoutDatabase.close();
      }

      PrefsHelper.putBoolean2(AppUtils.IS_ANIMATION_DIALOG_ONE_TIME_KEY, false);

      finish();

      releaseBitmaps();
  }

  /* ---------------- Color special cases ---------------- */
  void setBackgroundColorAll(int color) {
      for (int i = 0, size = binding.sectionRootLayout10.getChildCount(); i < size; i++) {
          View view = binding.sectionRootLayout10.getChildAt(i);

          if (view instanceof AutoFitTextLayout) {
              AutoFitTextLayout textLayout = (AutoFitTextLayout) view;

              if (textLayout.getBorderVisibility()) {
                  textLayout.setBgAlpha(binding.seekBar03.getProgress());
                  textLayout.setBgColor(color);
                  backgroundColor = color;
                  bgDrawableName = "0";
              }
          }
      }

      if (editMode) {
          beginSaveRecord();
      }
  }

  void setTextColorAll(int color) {
      for (int i = 0, size = binding.sectionRootLayout10.getChildCount(); i < size; i++) {

          View view = binding.sectionRootLayout10.getChildAt(i);

          if (view instanceof AutoFitTextLayout) {
              AutoFitTextLayout textLayout = (AutoFitTextLayout) view;

              if (textLayout.getBorderVisibility()) {
                  textLayout.setTextColor(color);
                  textColor = color;
                  bgColorIndex = color;
              }
          }

          if (view instanceof StickerView) {
              StickerView stickerView = (StickerView) view;

              if (stickerView.getBorderVisibility()) {
                  stickerView.setColor(color);
                  stickerColor = color;
              }
          }
      }
      if (editMode) beginSaveRecord();
  }

  void nudgeAll(String position) {
      for (int i = 0, size = binding.sectionRootLayout10.getChildCount(); i < size; i++) {
          View view = binding.sectionRootLayout10.getChildAt(i);

          if (view instanceof AutoFitTextLayout) {
              AutoFitTextLayout textLayout = (AutoFitTextLayout) view;

              if (textLayout.getBorderVisibility()) {
                  if (position.equals("incrX")) textLayout.nudgeRight();
                  if (position.equals("decX")) textLayout.nudgeLeft();
                  if (position.equals("incrY")) textLayout.nudgeDown();
                  if (position.equals("decY")) textLayout.nudgeUp();
              }
          }

          if (view instanceof StickerView) {
              StickerView stickerView = (StickerView) view;

              if (stickerView.getBorderVisibility()) {
                  if (position.equals("incrX")) stickerView.moveRight();
                  if (position.equals("decX")) stickerView.moveLeft();
                  if (position.equals("incrY")) stickerView.moveDown();
                  if (position.equals("decY")) stickerView.moveUp();
              }
          }
      }
      beginSaveRecord();
  }


    public void resetToolbarStyles() {
        enableToolButtons();
        ViewUtils.showView(this.binding.toolPanel);
        this.binding.firstToolIcon.setColorFilter(ContextCompat.getColor(this.hostActivity, R.color.selected_icon_tint));
        this.binding.firstToolIcon.setBackground(getDrawable(R.drawable.bg_tool_selected));
        this.binding.firstToolLabel.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.selected_label));
        this.binding.secondToolIcon.setColorFilter(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.secondToolIcon.setBackground(getDrawable(R.drawable.bg_tool_unselected));
        this.binding.secondToolLabel.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.thirdToolIcon.setColorFilter(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.thirdToolIcon.setBackground(getDrawable(R.drawable.bg_tool_unselected));
        this.binding.thirdToolLabel.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.fourthToolIcon.setColorFilter(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.fourthToolIcon.setBackground(getDrawable(R.drawable.bg_tool_unselected));
        this.binding.fourthToolLabel.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.fifthToolIcon.setColorFilter(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.fifthToolIcon.setBackground(getDrawable(R.drawable.bg_tool_unselected));
        this.binding.fifthToolLabel.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.sixthToolIcon.setColorFilter(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.sixthToolIcon.setBackground(getDrawable(R.drawable.bg_tool_unselected));
        this.binding.sixthToolLabel.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.seventhToolIcon.setColorFilter(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.seventhToolIcon.setBackground(getDrawable(R.drawable.bg_tool_unselected));
        this.binding.seventhToolLabel.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.eighthToolIcon.setColorFilter(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.eighthToolIcon.setBackground(getDrawable(R.drawable.bg_tool_unselected));
        this.binding.eighthToolLabel.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.ninthToolIcon.setColorFilter(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.ninthToolIcon.setBackground(getDrawable(R.drawable.bg_tool_unselected));
        this.binding.ninthToolLabel.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.tenthToolIcon.setColorFilter(ContextCompat.getColor(this.hostActivity, R.color.unselected));
        this.binding.tenthToolIcon.setBackground(getDrawable(R.drawable.bg_tool_unselected));
        this.binding.tenthToolLabel.setTextColor(ContextCompat.getColor(this.hostActivity, R.color.unselected));

        PMPosterActivity activity = this;
        activity.binding.toolScroll.post(() -> {
            activity.scrollToTop();
        });
        this.binding.toolScroll.setAlpha(1.0F);
    }

    void applyShadowColorToSelected(int colorvalue) {
        for (int i = 0; i < this.binding.sectionRootLayout10.getChildCount(); i++) {
            View v = this.binding.sectionRootLayout10.getChildAt(i);
            if (v instanceof AutoFitTextLayout) {
                AutoFitTextLayout v_1 = (AutoFitTextLayout) v;
                if (v_1.getBorderVisibility()) {
                    v_1.setTextShadowColor(colorvalue);
                    this.shadowColor = colorvalue;
                }
            }
        }
        if (this.editMode) {
            beginSaveRecord();
        }
    }

    public void updateTabSelection(int tabNumber) {
        int normalColor = ContextCompat.getColor(hostActivity, R.color.unselected);
        int selectedColor = ContextCompat.getColor(hostActivity, R.color.selected_tab);
        binding.tabAnimation.playAnimation();
        // reset all labels to normal color
        binding.tabOneLabel.setTextColor(normalColor);
        binding.tabTwoLabel.setTextColor(normalColor);
        binding.tabThreeLabel.setTextColor(normalColor);
        binding.tabFourLabel.setTextColor(normalColor);
        binding.tabFiveLabel.setTextColor(normalColor);
        binding.tabSixLabel.setTextColor(normalColor);

        // hide all indicators
        binding.tabOneIndicator.setVisibility(View.INVISIBLE);
        binding.tabTwoIndicator.setVisibility(View.INVISIBLE);
        binding.tabThreeIndicator.setVisibility(View.INVISIBLE);
        binding.tabSixIndicator.setVisibility(View.INVISIBLE);
        binding.tabFiveIndicator.setVisibility(View.INVISIBLE);
        binding.tabFourIndicator.setVisibility(View.INVISIBLE);

        // show selected tab indicator and set label color
        if (tabNumber == 1) {
            binding.tabOneLabel.setTextColor(selectedColor);
            binding.tabOneIndicator.setVisibility(View.VISIBLE);
        } else if (tabNumber == 2) {
            binding.tabTwoLabel.setTextColor(selectedColor);
            binding.tabTwoIndicator.setVisibility(View.VISIBLE);
        } else if (tabNumber == 3) {
            binding.tabThreeLabel.setTextColor(selectedColor);
            binding.tabThreeIndicator.setVisibility(View.VISIBLE);
        } else if (tabNumber == 4) {
            binding.tabFourLabel.setTextColor(selectedColor);
            binding.tabFourIndicator.setVisibility(View.VISIBLE);
        } else if (tabNumber == 5) {
            binding.tabAnimation.setAnimation("animation_selected.json");
            binding.tabAnimation.playAnimation();
            binding.tabFiveLabel.setTextColor(selectedColor);
            binding.tabFiveIndicator.setVisibility(View.VISIBLE);
        } else if (tabNumber == 6) {
            binding.tabSixLabel.setTextColor(selectedColor);
            binding.tabSixIndicator.setVisibility(View.VISIBLE);
        }
    }

    void applyPosterRatio(EditText widthInput, EditText heightInput) {
        if (this.ratio == null) {
            return;
        }
        switch (this.ratio) {
            case "1:1":
                this.posterWidth = 1080;
                this.posterHeight = 1080;
                break;
            case "4" + ":" + "3":
                this.posterWidth = 1080;
                this.posterHeight = 810;
                break;
            case "9" + ":" + "16":
                this.posterWidth = 821;
                this.posterHeight = 1446;
                break;
            case "16" + ":" + "9":
                this.posterWidth = 1080;
                this.posterHeight = 607;
                break;
            case "2" + ":" + "3":
                this.posterWidth = 800;
                this.posterHeight = 1200;
                break;
            case "3" + ":" + "2":
                this.posterWidth = 1080;
                this.posterHeight = 720;
                break;
            case "2" + ":" + "1":
                this.posterWidth = 1024;
                this.posterHeight = 512;
                break;
            case "3" + ":" + "1":
                this.posterWidth = 1400;
                this.posterHeight = 425;
                break;
            case "16" + ":" + "7":
                this.posterWidth = 820;
                this.posterHeight = 359;
                break;
            case "3" + ":" + "4":
                this.posterWidth = 1080;
                this.posterHeight = 1440;
                break;
            default:
                this.posterWidth = this.binding.posterContainer.getLayoutParams().width;
                this.posterHeight = this.binding.posterContainer.getLayoutParams().height;
                break;
        }
        widthInput.setError((CharSequence) null);
        heightInput.setError((CharSequence) null);
        Logger.debug("PosterRatio", "Poster Ratio H/W : " + this.posterHeight + "|" + this.posterWidth);
        widthInput.setText(String.valueOf(this.posterWidth));
        heightInput.setText(String.valueOf(this.posterHeight));
        this.imageKey = String.valueOf(widthInput.getText().toString());
        this.heightInput = String.valueOf(heightInput.getText().toString());
    }

    void applyStrokeColorToSelected(int colorvalue) {
        for (int i = 0; i < this.binding.sectionRootLayout10.getChildCount(); i++) {
            View v = this.binding.sectionRootLayout10.getChildAt(i);
            if (v instanceof AutoFitTextLayout) {
                AutoFitTextLayout v_1 = (AutoFitTextLayout) v;
                if (v_1.getBorderVisibility()) {
                    String value = String.valueOf(colorvalue);
                    v_1.setTextStrokeColor(value);
                    this.pendingIndex = colorvalue;
                }

            }
        }
        if (this.editMode) {
            beginSaveRecord();
        }
    }

    public void loadComponentsAndTexts() {
        this.binding.loadingOverlay.setVisibility(View.GONE);
        if (!bannerHidden) {
            if (AdHelper.isAdFree()) {
                this.binding.bannerContainer.setVisibility(View.GONE);
            } else if (this.binding.bannerContainer.getVisibility() == View.GONE) {
                ViewUtils.showView(this.binding.bannerContainer);
            }
        }
        PMPosterActivity activity = this;
        activity.runOnUiThread(() -> {
            activity.maybeShowPromo();
        });


        if (PrefsHelper.getInt(AppUtils.ON_TIME_PM_POSTER_HINT_KEY, 0) == 0) {
            PrefsHelper.putInt(AppUtils.ON_TIME_PM_POSTER_HINT_KEY, 1);
            showGuide(this.binding.hintAnchor, getResources().getString(R.string.poster_edit_hint));
        }
        this.cacheMap = new HashMap();
        for (Object item : this.selectedItems) {
            PMTextInfo tInfo = (PMTextInfo) item;
            this.cacheMap.put(tInfo.getORDER(), tInfo);
        }
        for (Object item : this.componentList) {
            PMComponent component = (PMComponent) item;
            this.cacheMap.put(component.getORDER(), component);
        }
        List order = new ArrayList(this.cacheMap.keySet());
        Collections.sort(order);
        for (int index = 0, value11 = order.size(); index < value11; index++) {
            Object anobject = this.cacheMap.get(order.get(index));
            if (anobject instanceof PMComponent) {
                PMComponent list = (PMComponent) anobject;
                String stickerpath = list.getSTKR_PATH();
                if (stickerpath.isEmpty()) {
                    StickerView mCurrentView = new StickerView(hostActivity);
                    this.binding.sectionRootLayout10.addView(mCurrentView);
                    mCurrentView.setComponent(list);
                    mCurrentView.setId(View.generateViewId());
                    mCurrentView.setCallback(this);
                    mCurrentView.setBorderVisibility(false);
                    instance.loadCount++;
                    continue;
                }
                File stkrcatDir = new File(StoragePaths.stickerRootPath + "category1");
                if (!stkrcatDir.exists() && !stkrcatDir.mkdirs()) {
                    ViewUtils.showMessage(hostActivity, getResources().getString(R.string.folder_create_error));
                    return;
                }
                File f;
                if (new File(StoragePaths.stickerRootPath + "category1").exists()) {
                    f = new File(stickerpath);
                    if (f.exists()) {
                        StickerView mCurrentView = new StickerView(hostActivity);
                        this.binding.sectionRootLayout10.addView(mCurrentView);
                        mCurrentView.setComponent(list);
                        mCurrentView.setId(View.generateViewId());
                        mCurrentView.setCallback(this);
                        mCurrentView.setBorderVisibility(false);
                        instance.loadCount++;
                        continue;
                    }

                    if (f.getName().replace(".png", "").length() < 7) {
                        new StickerLoadTask(anobject).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{stickerpath});
                    } else {
                        if (firstLoad) {
                            showChoiceDialog();
                            firstLoad = false;
                        }
                        instance.loadCount++;
                    }
                    continue;
                }

                f = new File(stickerpath);
                if (f.exists()) {
                    StickerView mCurrentView = new StickerView(hostActivity);
                    this.binding.sectionRootLayout10.addView(mCurrentView);
                    mCurrentView.setComponent(list);
                    mCurrentView.setId(View.generateViewId());
                    mCurrentView.setCallback(this);
                    mCurrentView.setBorderVisibility(false);
                    instance.loadCount++;
                    continue;
                }
                if (f.getName().replace(".png", "").length() < 7) {
                    new StickerLoadTask(anobject).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{stickerpath});
                    continue;
                }
                if (firstLoad) {
                    showChoiceDialog();
                    firstLoad = false;
                }
                instance.loadCount++;
                continue;
            }
            if (this.loadMode.equals("MY_TEMP")) {
                AutoFitTextLayout autoFitTextView = new AutoFitTextLayout(this.hostActivity);
                this.binding.sectionRootLayout10.addView(autoFitTextView);
                if (anobject != null) {
                    autoFitTextView.setTextInfo((PMTextInfo) anobject);
                }
                autoFitTextView.setId(View.generateViewId());
                autoFitTextView.setTextListener(this);
                autoFitTextView.setBorderVisibility(false);

                if (anobject != null) {
                    PMTextInfo str = (PMTextInfo) anobject;
                    this.fontFileName = str.getFONT_NAME();
                    this.shadowColor = str.getSHADOW_COLOR();
                    this.shadowProg = str.getSHADOW_PROG();
                    this.historyIndex = str.getTEXT_ALPHA();
                    this.bgDrawableName = str.getBG_DRAWABLE();
                    this.bgAlphaValue = str.getBG_ALPHA();
                    this.rotation = str.getROTATION();
                    try {
                        this.textColor = Integer.parseInt(((PMTextInfo) anobject).getTEXT_COLOR());
                        this.backgroundColor = ((PMTextInfo) anobject).getBG_COLOR();
                    } catch (NumberFormatException e1) {
                        this.backgroundColor = -1;
                        this.textColor = -1;
                    }
                }
                instance.loadCount++;
                continue;
            } else if (this.loadMode.equals("UNDO_REDO")) {
                AutoFitTextLayout autoFitTextView = new AutoFitTextLayout(this.hostActivity);
                this.binding.sectionRootLayout10.addView(autoFitTextView);
                if (anobject != null) {
                    autoFitTextView.setTextInfo((PMTextInfo) anobject);
                }
                autoFitTextView.setId(View.generateViewId());
                autoFitTextView.setTextListener(this);
                autoFitTextView.setBorderVisibility(false);
                if (anobject != null) {
                    PMTextInfo str = (PMTextInfo) anobject;
                    this.fontFileName = str.getFONT_NAME();
                    this.shadowColor = str.getSHADOW_COLOR();
                    this.shadowProg = str.getSHADOW_PROG();
                    this.historyIndex = str.getTEXT_ALPHA();
                    this.bgDrawableName = str.getBG_DRAWABLE();
                    this.bgAlphaValue = str.getBG_ALPHA();
                    this.rotation = str.getROTATION();
                    try {
                        this.textColor = Integer.parseInt(((PMTextInfo) anobject).getTEXT_COLOR());
                        this.backgroundColor = ((PMTextInfo) anobject).getBG_COLOR();
                    } catch (NumberFormatException e2) {
                        this.backgroundColor = -1;
                        this.textColor = -1;
                    }
                }
                instance.loadCount++;
            } else {
                AutoFitTextLayout autoFitTextView = new AutoFitTextLayout(this.hostActivity);
                this.binding.sectionRootLayout10.addView(autoFitTextView);
                if (anobject != null) {
                    autoFitTextView.setOnlineTextInfo((PMTextInfo) anobject);
                }
                autoFitTextView.setId(View.generateViewId());
                autoFitTextView.setTextListener(this);
                autoFitTextView.setBorderVisibility(false);
                if (anobject != null) {
                    PMTextInfo str = (PMTextInfo) anobject;
                    this.fontFileName = str.getFONT_NAME();
                    this.shadowColor = str.getSHADOW_COLOR();
                    this.shadowProg = str.getSHADOW_PROG();
                    this.historyIndex = str.getTEXT_ALPHA();
                    this.bgDrawableName = str.getBG_DRAWABLE();
                    this.bgAlphaValue = str.getBG_ALPHA();
                    this.rotation = str.getROTATION();
                    try {
                        this.textColor = Integer.parseInt(((PMTextInfo) anobject).getTEXT_COLOR());
                        this.backgroundColor = ((PMTextInfo) anobject).getBG_COLOR();
                    } catch (NumberFormatException e3) {
                        this.backgroundColor = -1;
                        this.textColor = -1;
                    }
                }
                instance.loadCount++;
            }
        }

        if (this.cacheMap != null && !this.cacheMap.isEmpty() && this.templates != null && !this.templates.isEmpty()) {
            for (PMTemplateModel model : (List<PMTemplateModel>) this.templates) {
                if (model.getTotaltime().intValue() == 0) {
                    this.totalTime = 7000;
                    model.getPosterId();
                }
            }
        }

        if (this.cacheMap != null && this.cacheMap.size() == this.loadCount && !getIntent().getBooleanExtra("loadUserFrame", false)) {
            if (!this.isLocked2) {
                (new Handler()).postDelayed(() -> {
                    activity.markPendingReload();
                }, 500L);
            }

            if (this.isGridVisible) {
                (new Handler()).postDelayed(this::showContent, 500L);
            }
        }

        this.startRenderThread();
    }


    // Start Ratio Input
    void validateRatioWidth(EditText heightInput, EditText widthInput, double value, int lastVlaue) {
        try {
            if (!widthInput.getText().toString().isEmpty()) {
                heightInput.setText(String.valueOf((int) ((double) Integer.parseInt(widthInput.getText().toString()) * value)));
                if (!widthInput.getText().toString().isEmpty()) {
                    if (Double.parseDouble(widthInput.getText().toString()) <= (double) lastVlaue && Double.parseDouble(widthInput.getText().toString()) >= 250.0) {
                        this.readCanvasSize(heightInput, widthInput);
                    } else {
                        this.isLoaded = false;
                        widthInput.setError((CharSequence) null);
                        widthInput.setError(this.getString(R.string.size_range_prefix) + "250" + this.getString(R.string.size_range_separator) + lastVlaue);
                    }
                }
            } else {
                heightInput.setText("");
                widthInput.setError((CharSequence) null);
                widthInput.setError(this.getString(R.string.size_empty_error));
            }
        } catch (Exception e) {
            Logger.debug("", "");
        }
    }

    public void updateAnimationSelection(int selectedIndex, int value) {
        binding.optionOneButton.setBackground(getResources().getDrawable(R.drawable.bg_tool_unselected));
        binding.optionTwoButton.setBackground(getResources().getDrawable(R.drawable.bg_tool_unselected));
        binding.optionThreeButton.setBackground(getResources().getDrawable(R.drawable.bg_tool_unselected));
        binding.optionOneButton.setTextColor(getResources().getColor(R.color.unselected));
        binding.optionTwoButton.setTextColor(getResources().getColor(R.color.unselected));
        binding.optionThreeButton.setTextColor(getResources().getColor(R.color.unselected));

        binding.optionOnePanel.setVisibility(View.GONE);
        binding.optionTwoPanel.setVisibility(View.GONE);
        binding.optionThreePanel.setVisibility(View.GONE);
        binding.optionOnePanel.clearAnimation();
        binding.optionTwoPanel.clearAnimation();
        binding.optionThreePanel.clearAnimation();

        if (selectedIndex == 1) {
            binding.optionOneButton.setBackground(getResources().getDrawable(R.drawable.bg_tool_selected));
            binding.optionOneButton.setTextColor(getResources().getColor(R.color.selected_icon_tint));
            if (value == 0) {
                binding.optionOnePanel.startAnimation(fadeInAnimation);
            }
            ViewUtils.showView(binding.optionOnePanel);
        } else if (selectedIndex == 2) {
            binding.optionTwoButton.setBackground(getResources().getDrawable(R.drawable.bg_tool_selected));
            binding.optionTwoButton.setTextColor(getResources().getColor(R.color.selected_icon_tint));
            binding.optionTwoPanel.startAnimation(fadeInAnimation);
            ViewUtils.showView(binding.optionTwoPanel);
        } else {
            binding.optionThreeButton.setBackground(getResources().getDrawable(R.drawable.bg_tool_selected));
            binding.optionThreeButton.setTextColor(getResources().getColor(R.color.selected_icon_tint));
            binding.optionThreePanel.startAnimation(fadeInAnimation);
            ViewUtils.showView(binding.optionThreePanel);
        }
    }

    public void exportDesign(String placement, boolean isDraftSave, boolean isExitDraft, boolean mounted) {
        ViewUtils.getInstance().showLoader(hostActivity);
        AdHelper.showAppOpenAd(this.hostActivity, placement, new AppDataUtils.RewardCallback() {
            @Override
            public void onAdLoaded() {
                ViewUtils.getInstance().hideLoader();
            }

            @Override
            public void onAdFailed() {
                ViewUtils.getInstance().hideLoader();
                getStaticActivity().runOnUiThread(this::deliverReward);
            }

            private void deliverReward() {
                PMPosterActivity.this.onDoneClicked();
            }

            @Override
            public void onAdClosed(boolean isRewardEarned) {
                if (!isRewardEarned){
                    return;
                }
                if (isDraftSave) {
                    if (!isExitDraft) {
                        PMPosterActivity.this.isTextSelected = true;

                        PMPosterActivity.this.isAdLoaded = false;

                        setViewTreeEnabled(getContainerGroup(PMPosterActivity.this), true);

                        if (PMPosterActivity.this.isLoaded) {
                            if (!getImageKey(PMPosterActivity.this).isEmpty() && (!getHeightInput(PMPosterActivity.this).isEmpty())) {
                                if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                                    PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_SAVE_KEY, true);
                                } else {
                                    PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_SAVE_KEY, true);
                                }

                                if (PMPosterActivity.this.binding.bannerContainer.getVisibility() == View.VISIBLE){
                                    setViewTreeEnabled(getContainerGroup(PMPosterActivity.this), true);
                                    PMPosterActivity.this.prepareExport(true);
                                } else {
                                    setViewTreeEnabled(getContainerGroup(PMPosterActivity.this), true);
                                    PMPosterActivity.this.prepareExport(false);
                                }
                            } else {
                                ViewUtils.showMessage(getStaticActivity(), PMPosterActivity.this.getString(R.string.size_missing_error));
                            }
                        } else {
                            ViewUtils.showMessage(getStaticActivity(), PMPosterActivity.this.getString(R.string.size_invalid_error));
                        }
                    } else {
                        if (mounted) {
                            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                                PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, true);
                            } else {
                                PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);
                            }
                            AdHelper.showInterstitialAd(getStaticActivity(), AdScreenNames.interstitialBackOfPoster, () -> {
                                PMPosterActivity.this.resetSelectionFlow();
                            });
                        } else {
                            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                                PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, true);
                            } else {
                                PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);
                            }
                            AdHelper.showInterstitialAd(getStaticActivity(), AdScreenNames.interstitialBackOfPoster, () -> {
                                PMPosterActivity.this.resetAndFinish();
                            });
                        }
                    }
                } else {
                    PMPosterActivity.this.binding.bannerContainer.setVisibility(View.GONE);
                    PMPosterActivity.this.bannerHidden = true;
                }
            }
        });
    }

    void updateLockIcon() {
        // The locked icon shows only when there is at least one layer and every layer is locked
        boolean allLocked = false;
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof StickerView) {
                if (((StickerView) child).getLock() != 1) {
                    allLocked = false;
                    break;
                }
                allLocked = true;
            }
            if (child instanceof AutoFitTextLayout) {
                if (((AutoFitTextLayout) child).getLock() != 1) {
                    allLocked = false;
                    break;
                }
                allLocked = true;
            }
        }
        if (allLocked) {
            binding.styleIcon.setImageResource(R.drawable.m2);
        } else {
            binding.styleIcon.setImageResource(R.drawable.E2);
        }
    }

    @Override
    public void onDelete() {
        if (binding.sectionRootLayout8.getVisibility() == View.VISIBLE) {
            binding.sectionRootLayout8.startAnimation(animation);
            binding.sectionRootLayout8.setVisibility(View.GONE);
            binding.sectionRootLayout5.setVisibility(View.GONE);
            centerPreview();
        }
        updateTabSelection(0);
        binding.cropIcon.setVisibility(View.GONE);
        new Handler().postDelayed(this::beginSaveRecord, 500);
    }

    public void selectTab(int type) {
        binding.labelText07.setBackground(getResources().getDrawable(R.drawable.L2));
        binding.labelText06.setBackground(getResources().getDrawable(R.drawable.L2));
        binding.labelText07.setTextColor(getResources().getColor(R.color.d));
        binding.labelText06.setTextColor(getResources().getColor(R.color.d));

        binding.sectionLayout14.setVisibility(View.GONE);
        binding.sectionLayout13.setVisibility(View.GONE);

        if (type == 1) {
            binding.labelText07.setBackground(getResources().getDrawable(R.drawable.r4));
            binding.labelText07.setTextColor(getResources().getColor(R.color.n));
            ViewUtils.showView(binding.sectionLayout14);
        } else {
            binding.labelText06.setBackground(getResources().getDrawable(R.drawable.r4));
            binding.labelText06.setTextColor(getResources().getColor(R.color.n));
            ViewUtils.showView(binding.sectionLayout13);
        }
    }

    public void showEditDialog(Context context, final TemplateDatabase databaseHelper) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.a;
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        ViewUtils.styleDialog(dialog);
        dialog.setContentView(R.layout.D0);
        dialog.setCancelable(true);

        Button okButton = dialog.findViewById(R.id.T0);
        ViewUtils.styleButton(context, okButton);
        okButton.setOnClickListener(view -> onConnectedForCategory(dialog, databaseHelper, context, view));

        dialog.show();
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public void showSaveDialog(Context context) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ViewUtils.styleDialog(dialog);
        dialog.setContentView(R.layout.D0);
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.a;
        }
        Button okButton = dialog.findViewById(R.id.T0);
        ViewUtils.styleButton(context, okButton);
        okButton.setOnClickListener(view -> onConnectedForTemplates(dialog, context, view));

        dialog.show();
    }

    void downloadFrameFile(String url, final String savePath, final String filename, final int totalItems) {
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(new Request.Builder().url(url).build()), new Callback() {
            @Override
            public void onFailure(Call call, IOException iOException) {
                downloadIndex++;
                downloadFrame(downloadIndex);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    InputStream isVar = response.body().byteStream();
                    File outputFile1 = new File(savePath, filename);
                    FileOutputStream outVar = new FileOutputStream(outputFile1);

                    byte[] bufferVar = new byte[4096];
                    int countVar;
                    while ((countVar = isVar.read(bufferVar)) != -1) {
                        outVar.write(bufferVar, 0, countVar);
                    }

                    outVar.close();
                    isVar.close();
                    FrameDownloadStep downloadTask = new FrameDownloadStep(getStaticActivity(), totalItems);
                    downloadTask.advance();
                } else {
                    downloadIndex++;
                    downloadFrame(downloadIndex);
                }
            }
        });
    }

    public void checkAndSave() {
        if (adManager.hasCameraPermission()) {
            updateTabSelection(0);
            createImageUri();
        } else {
            adManager.showCameraRationaleDialog(storagePermissionLauncher);
        }
    }

    void readCanvasSize(EditText inputBox1, EditText inputBox2) {
        if (!(inputBox1.getText().toString().isEmpty() && inputBox2.getText().toString().isEmpty())) {
            posterWidth = Integer.parseInt(inputBox1.getText().toString());
            posterHeight = Integer.parseInt(inputBox2.getText().toString());
            isLoaded = true;
            imageKey = inputBox1.getText().toString();
            heightInput = inputBox2.getText().toString();
        }
    }

    void downloadFrame(int index) {
        File targetFile;
        String outputPath;
        int totalItems;
        File directory = new File(StoragePaths.fontPath);
        if (!directory.exists() && directory.mkdirs()) {
            Logger.logInfo("", "");
        }
        try {
            String url = BaseActivity.fontUrls[index];
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            targetFile = new File(StoragePaths.fontPath + fileName);
            if (!targetFile.exists()) {
                outputPath = directory.getPath();
                totalItems = BaseActivity.fontUrls.length - 1;
                downloadFrameFile(BaseActivity.fontUrls[index], outputPath, fileName, totalItems);
                return;
            } else if (downloadIndex == BaseActivity.fontUrls.length - 1) {
                File file = new File(StoragePaths.tempStickerPath);
                if (file.exists() && file.delete()) {
                    Logger.logInfo("", "");
                }
                downloadSticker(0);
                return;

            } else {
                downloadIndex++;
                downloadFrame(downloadIndex);
            }
        } catch (Exception e) {
            File file = new File(StoragePaths.tempStickerPath);
            if (file.exists() && file.delete()) {
                Logger.logInfo("", "");
            }
            downloadSticker(0);
        }
    }

    public void openColorPicker(boolean showAll) {
        updateTabSelection(1);
        showColorDialog(907);
    }

    void downloadStickerFile(String fileUrl, final String saveDirectory, final String fileName, final int maxIndex) {
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(new Request.Builder().url(fileUrl).build()), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                layerIndex++;
                downloadSticker(layerIndex);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    InputStream inputStream = response.body().byteStream();
                    File saveFile = new File(saveDirectory, fileName);
                    FileOutputStream outputStream = new FileOutputStream(saveFile);

                    byte[] buffer = new byte[4096];
                    int byteRead;
                    while ((byteRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, byteRead);
                    }

                    outputStream.close();
                    inputStream.close();
                    StickerDownloadStep downloadTask = new StickerDownloadStep(getStaticActivity(), saveDirectory, maxIndex);
                    downloadTask.advance();
                } else {
                    layerIndex++;
                    downloadSticker(layerIndex);
                }

            }
        });
    }

    public void openGallery() {
        updateTabSelection(0);
        startActivity(new Intent(hostActivity, GalleryActivity.class)
                .putExtra("IsFromPosterActivity", true));
    }

    void downloadSticker(int index) {
        int maxIndex;
        File stickerDir = new File(StoragePaths.tempStickerPath);
        if (!stickerDir.exists() && stickerDir.mkdirs()) {
            Logger.logInfo("", "");
        }
        try {
            String stickerUrl = BaseActivity.imageUrls[index];
            String fileName = stickerUrl.substring(stickerUrl.lastIndexOf('/') + 1);
            maxIndex = BaseActivity.imageUrls.length - 1;
            downloadStickerFile(BaseActivity.imageUrls[index], stickerDir.getPath(), fileName, maxIndex);
        } catch (Exception e) {
            runOnUiThread(this::loadComponentsAndTexts);
        }
    }

    public void openAnimationPreview() {
        startActivity(new Intent(hostActivity, PMPosterAnimationActivity.class)
                .putExtra("POSTER_DATA_MODEL", posterModel)
                .putExtra("LOAD_USER_FRAME", isPremiumChecked)
                .putExtra("POSTER_ID", posterId)
                .putExtra("TYPE_ID", templateMode)
                .putExtra("TEMP_TYPE", loadMode)
                .putExtra("IS_WATCH_REWARD", bannerHidden)
                .putExtra("POSITION", position));

    }

    class StickerDownloadStep {
        Activity activity;
        String action;
        int maxSteps;

        public StickerDownloadStep(Activity activity, String action, int steps) {
            this.activity = activity;
            this.action = action;
            this.maxSteps = steps;
        }

        public void advance() {
            if (layerIndex == maxSteps) {
                activity.runOnUiThread(() -> loadComponentsAndTexts());
                return;
            }
            layerIndex++;
            downloadSticker(layerIndex);
        }
    }

    void resetEditorState() {
        isLoading2 = false;
        updateTabSelection(0);
        if (binding.sectionRootLayout8.getVisibility() == View.VISIBLE) {
            binding.sectionRootLayout8.startAnimation(animation);
            binding.sectionRootLayout8.setVisibility(View.GONE);
            binding.sectionRootLayout5.setVisibility(View.GONE);
            centerPreview();
        }
        hideSidePanel();
        hideAllBorders();
    }

    class FrameDownloadStep {
        Activity activity;
        int maxSteps;

        public FrameDownloadStep(Activity activity, int steps) {
            this.activity = activity;
            this.maxSteps = steps;
        }

        public void advance() {
            if (downloadIndex == maxSteps) {
                File file = new File(StoragePaths.tempStickerPath);

                if (file.exists()) {
                    file.delete();
                }
                downloadSticker(0);
                return;
            }
            downloadIndex++;
            downloadFrame(downloadIndex);
        }
    }


    void applyHue(int hue) {
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof StickerView) {
                StickerView selectedView = (StickerView) child;
                if (selectedView.getBorderVisibility()) {
                    selectedView.setHueProgress(hue);
                    selectedView.setAlphaProg(binding.opacitySeekBar.getProgress());

                    ((StickerView) binding.sectionRootLayout10.getChildAt(i)).getComponent().setSTC_HUE(hue);
                }
            }
        }
        beginSaveRecord();
    }

    public void switchPanelTab(int position) {
        if (position == 1) {
            binding.labelText10.setBackground(getResources().getDrawable(R.drawable.r4));
            binding.labelText11.setBackground(getResources().getDrawable(R.drawable.L2));
            binding.labelText10.setTextColor(getResources().getColor(R.color.n));
            binding.labelText11.setTextColor(getResources().getColor(R.color.d));
            ViewUtils.showView(binding.sectionLayout19);
            binding.sectionLayout20.setVisibility(View.GONE);
            binding.sectionLayout19.startAnimation(fadeInAnimation);
            binding.sectionLayout20.clearAnimation();
        } else {
            binding.labelText10.setBackground(getResources().getDrawable(R.drawable.L2));
            binding.labelText11.setBackground(getResources().getDrawable(R.drawable.r4));
            binding.labelText10.setTextColor(getResources().getColor(R.color.d));
            binding.labelText11.setTextColor(getResources().getColor(R.color.n));
            binding.sectionLayout19.setVisibility(View.GONE);
            ViewUtils.showView(binding.sectionLayout20);
            binding.sectionLayout19.clearAnimation();
            binding.sectionLayout20.startAnimation(fadeInAnimation);
        }
    }

    public void showFirstHint() {
        if (PrefsHelper.getInt(AppKeys.ON_TIME_HINT_KEY, 0) == 0) {
            PrefsHelper.putInt(AppKeys.ON_TIME_HINT_KEY, 1);
            new Handler().postDelayed(this::showAlignmentTutorial, 1000);
        }
    }

    public void highlightTextAlign(int value) {
        binding.alignLeftCard.setBackground(getResources().getDrawable(R.drawable.A5));
        binding.alignLeftBackdrop.setBackground(getResources().getDrawable(R.drawable.M2));
        binding.labelText12.setTextColor(getResources().getColor(R.color.c));
        binding.sectionLayout16.setBackground(getResources().getDrawable(R.drawable.A5));
        binding.dividerThree.setBackground(getResources().getDrawable(R.drawable.o0));
        binding.labelText08.setTextColor(getResources().getColor(R.color.c));
        binding.sectionLayout18.setBackground(getResources().getDrawable(R.drawable.A5));
        binding.dividerFour.setBackground(getResources().getDrawable(R.drawable.t0));
        binding.labelText09.setTextColor(getResources().getColor(R.color.c));

        if (value == 1) {
            binding.alignLeftCard.setBackground(getResources().getDrawable(R.drawable.B5));
            binding.alignLeftBackdrop.setBackground(getResources().getDrawable(R.drawable.P2));
            binding.labelText12.setTextColor(getResources().getColor(R.color.n));
        } else if (value == 2) {
            binding.sectionLayout16.setBackground(getResources().getDrawable(R.drawable.B5));
            binding.dividerThree.setBackground(getResources().getDrawable(R.drawable.p0));
            binding.labelText08.setTextColor(getResources().getColor(R.color.n));
        } else if (value == 3) {
            binding.sectionLayout18.setBackground(getResources().getDrawable(R.drawable.B5));
            binding.dividerFour.setBackground(getResources().getDrawable(R.drawable.v0));
            binding.labelText09.setTextColor(getResources().getColor(R.color.n));
        }
    }

    @Override
    public void onStickerSelected(int groupIndex, int itemIndex, String stickerPath) {
        if (binding.sectionRootLayout8.getVisibility() == View.VISIBLE) {
            binding.sectionRootLayout8.startAnimation(animation);
            binding.sectionRootLayout8.setVisibility(View.GONE);
            centerPreview();
        }

        if (stickerPath.contains("art")) {
            binding.sectionList2.setVisibility(View.GONE);
            colorType = "white";
        } else {
            ViewUtils.showView(binding.sectionList2);
            colorType = "colored";
        }

        if (hasPendingChanges) {
            int childCount = binding.sectionRootLayout10.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View layoutView = binding.sectionRootLayout10.getChildAt(i);
                if (layoutView instanceof StickerView) {
                    StickerView stickerView = (StickerView) layoutView;
                    if (stickerView.getBorderVisibility()) {
                        PMComponent editableComponent = stickerView.getComponent();
                        editableComponent.setRES_ID("");
                        editableComponent.setBITMAP(null);
                        editableComponent.setSTKR_PATH(stickerPath);
                        editableComponent.setCOLORTYPE("colored");
                        hideAllBorders();
                        stickerView.setBorderVisibility(true);
                        binding.textLayout.setVisibility(View.GONE);
                        binding.sectionRootLayout8.setVisibility(View.GONE);
                        binding.gradientLayout.setVisibility(View.GONE);
                        centerPreview();
                        addComponentView(editableComponent, stickerView, true);
                    }
                }
            }
        } else if (!stickerPath.equals("")) {
            PMComponent stickerComponent = new PMComponent();
            stickerComponent.setPOS_X((binding.sectionRootLayout3.getWidth() / 2) - BitmapUtils.dpToPx(this, 150));
            stickerComponent.setPOS_Y((binding.sectionRootLayout3.getHeight() / 2) - BitmapUtils.dpToPx(this, 150));
            stickerComponent.setWIDTH(BitmapUtils.dpToPx(this, 300));
            stickerComponent.setHEIGHT(BitmapUtils.dpToPx(this, 300));
            stickerComponent.setROTATION(0);
            stickerComponent.setRES_ID("");
            stickerComponent.setBITMAP(null);
            stickerComponent.setCOLORTYPE(colorType);
            stickerComponent.setTYPE("STICKER");
            stickerComponent.setSTC_OPACITY(255);
            stickerComponent.setSTC_COLOR(String.valueOf(stickerColor));
            stickerComponent.setSTKR_PATH(stickerPath);
            stickerComponent.setSTC_HUE(0);
            stickerComponent.setFIELD_TWO(0 + "," + 0 + "");
            stickerComponent.setLock(0);
            if (cacheMap == null || cacheMap.isEmpty()) {
                stickerComponent.setDelay(0);
            } else {
                Object lastItem = cacheMap.get(cacheMap.size() - 1);
                if (lastItem instanceof PMComponent) {
                    PMComponent lastComponent = (PMComponent) lastItem;
                    stickerComponent.setDelay(lastComponent.getDelay() + lastComponent.getTime());
                } else if (lastItem instanceof PMTextInfo) {
                    PMTextInfo lastText = (PMTextInfo) lastItem;
                    stickerComponent.setDelay(lastText.getDelay() + lastText.getTime());
                }
            }
            stickerComponent.setTime(1500);
            stickerComponent.setTypeExpand("TOP_TO_BOT");
            hasPendingChanges = false;
            addComponentView(stickerComponent, null, false);
        }
    }

    public void showSecondHint() {
        if (PrefsHelper.getInt(AppKeys.ON_TIME_LAYER_SCROLL_KEY, 0) == 0) {
            PrefsHelper.putInt(AppKeys.ON_TIME_LAYER_SCROLL_KEY, 1);
            new Handler().postDelayed(this::scheduleLayerIcons, 1000);
        }
    }

    public void applyStrokeFont(String fontName) {
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textView = (AutoFitTextLayout) child;
                if (textView.getBorderVisibility()) {
                    String currentStrokeFont = textView.getStrokeFont();
                    if (currentStrokeFont != null && currentStrokeFont.equals(fontName)) {
                        return;
                    }
                    textView.setStrokeFont(fontName);
                }
            }
        }
        beginSaveRecord();
    }

    public void loadIntentData(Intent intent) {
        BaseBundle extras = intent.getExtras();
        profileType = "no";
        if ("no".equals("no")) {
            isLocked = false;
            shadowColor2 = "1";
            profileType = "Temp_Path";
            tempColor = "";
            setPosterBitmap(BitmapUtils.loadCachedBitmap(
                    AppUtils.CACHED_BITMAP_1,
                    binding.sectionRootLayout3.getWidth(),
                    binding.sectionRootLayout3.getHeight()));
            beginSaveWithImage();
        } else {
            isLocked = profileType.equals("Texture");
            ratio = extras.getString("ratio");
            if (ratio == null) {
                ratio = "";
            }
            String position = extras.getString("position");
            tempColor = extras.getString("color");
            String currentRatio = ratio;
            if (currentRatio != null) {
                applySelection(currentRatio, position, profileType, "nonCreated");
            }
        }
    }

    void applyBgDrawable(String drawableName) {
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textView = (AutoFitTextLayout) child;
                if (textView.getBorderVisibility()) {
                    textView.setBgDrawable(drawableName);
                    backgroundColor = 0;
                    ((AutoFitTextLayout) binding.sectionRootLayout10.getChildAt(i)).getTextInfo().setBG_DRAWABLE(drawableName);
                    bgDrawableName = textView.getBgDrawable();

                    if (drawableName.equals("text_bg_0")) {
                        textView.setBgAlpha(0);
                        bgAlphaValue = 0;
                    } else {
                        textView.setBgAlpha(binding.seekBar03.getProgress());
                        bgAlphaValue = binding.seekBar03.getProgress();
                    }
                }
            }
        }
        beginSaveRecord();
    }

    public void showColorDialog(int requestCode) {
        String baseColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.u));
        String secondaryColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.y));
        String tertiaryColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.c));
        String quaternaryColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.c));
        ColorPickerBuilder.create(this).setPrimaryColor(baseColor).setSecondaryColor(baseColor).setTextColor(tertiaryColor)
                .setHeaderColor(quaternaryColor).setBorderColor(secondaryColor).setBackgroundColor(baseColor)
                .setCancelable(false).setShowTitle(false).setShowPreview(true).setShowDivider(false)
                .setTitle(getString(R.string.H))
                .setPositiveText(getString(R.string.W0))
                .setNegativeText(getString(R.string.B0))
                .setMessage(getString(R.string.q4))
                .setColumns(1).setAppName("Poster Maker").setImages(colorOptions).setShowAllFolders(true).setRequestCode(requestCode).setAllowMultiple(true).show();
    }

    void applyTextFont(String fontName) {
        fontFileName = fontName;
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textView = (AutoFitTextLayout) child;
                if (textView.getBorderVisibility()) {
                    textView.setTextFont(fontName);
                }
            }
        }
        beginSaveRecord();
    }

    public void registerPremiumReceiver(ItemsUpdateListener itemsUpdateListener) {
        try {
            receiver = new UpdatePremiumReceiver(itemsUpdateListener);
            IntentFilter intentFilter = new IntentFilter("PREMIUM_PURCHASED");
            registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        } catch (IllegalArgumentException e) {
            Logger.error("", "");
        }
    }
    public void releaseBitmaps() {
        Handler handler = uiHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(
                    null); // this removes all pending runnables/messages on it.
        }
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        if (posterBitmap != null && !posterBitmap.isRecycled()) {
            posterBitmap.recycle();
            posterBitmap = null;
        }
        if (previewBitmap2 != null && !previewBitmap2.isRecycled()) {
            previewBitmap2.recycle();
            previewBitmap2 = null;
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    public void unregisterPremiumReceiver(Context context) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Logger.error("PMPosterActivity", e.getMessage());
        }
    }
    void applyThemeToTexts(String str, String str2, String str3, String str4, String str5) {
        int childCount = binding.sectionRootLayout10.getChildCount();
        boolean shouldRefresh = true;
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.sectionRootLayout10.getChildAt(i);
            if (childAt instanceof AutoFitTextLayout) {
                AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) childAt;
                if (autoFitTextLayout.getBorderVisibility()) {
                    if (str2 == null || str2.isEmpty()) {
                        String str6 = pendingTag;
                        if (str6 != null && str6.equals(str3)) {
                            shouldRefresh = false;
                        }
                        autoFitTextLayout.applyTheme(str3, str2, str4, str5, false);
                        pendingTag = str3;
                    } else {
                        autoFitTextLayout.applyTheme(str2, str3, str4, str5, false);
                        shouldRefresh = true;
                    }
                    autoFitTextLayout.setTextFontFromStore(str);
                }
            }
        }
        if (shouldRefresh) {
            beginSaveRecord();
        }
    }
    public void hideAllBorders() {
        binding.cropIcon.setVisibility(View.GONE);
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.sectionRootLayout10.getChildAt(i);
            if (childAt instanceof AutoFitTextLayout) {
                ((AutoFitTextLayout) childAt).setBorderVisibility(false);
            }
            if (childAt instanceof StickerView) {
                ((StickerView) childAt).setBorderVisibility(false);
            }
        }
    }
    void showPremiumDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        DialogActionsBinding inflate = DialogActionsBinding.inflate(LayoutInflater.from(this));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setFlags(8, 8);
            dialog.getWindow().getDecorView().setSystemUiVisibility(5890);
        }
        ViewUtils.applyDialogStyle(dialog);
        dialog.setContentView(inflate.getRoot());
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
        }
        TextView textView = dialog.findViewById(R.id.txtDialogMessage);
        Button textView2 = dialog.findViewById(R.id.btnPrimary);
        Button textView3 = dialog.findViewById(R.id.btnSecondary);
        textView2.setText(R.string.primary_action);
        textView3.setText(R.string.secondary_action);
        ViewUtils.applyButtonStyle(this, inflate.negativeButton);
        ViewUtils.applyButtonStyle(this, inflate.positiveButton);
        textView.setText(getString(R.string.premium_dialog_message));
        ViewUtils.show(inflate.positiveButton);
        inflate.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        inflate.negativeButton.setOnClickListener(view -> {
            AnalyticsLogger.logEventWithParam(appActivity, "Go_premium",
                    "InAppPurchase", "PMPosterActivity");
            NoOpAnalytics.logNoOpEvent(appActivity, "Unlock_GoPremium");
            PremiumRouter.openPremiumActivity(appActivity,
                    AppUtils.IS_FROM_SPLASH_KEY, AppUtils.WATCH_VIDEO_DIALOG_PREFIX, false);
            dialog.dismiss();
        });
        inflate.positiveButton.setOnClickListener(view -> closeDialogAndShowFrame(dialog, view));
        dialog.show();
        dialog.getWindow().clearFlags(8);
    }


    void updateSizeField(EditText editText, EditText editText2, double d) {
        try {
            if (!editText.getText().toString().isEmpty()) {
                editText2.setText(
                        String.valueOf((int) (Integer.parseInt(editText.getText().toString()) / d)));
                if (!editText.getText().toString().isEmpty() && editText.getText().toString().length() <= 4 && Double.parseDouble(editText.getText().toString()) <= 2500.0d && Double.parseDouble(
                        editText.getText().toString()) >= 250.0d) {
                    readCanvasSize(editText, editText2);
                } else {
                    isLoaded = false;
                    editText.setError(null);
                    editText.setError(
                            getString(R.string.size_range_prefix) + "250" + getString(
                                    R.string.size_range_separator) + "2500");
                }
            } else {
                editText2.setText("");
                editText.setError(null);
                editText.setError(getString(R.string.size_required));
            }
        } catch (Exception unused) {
            Logger.debug("", "");
        }
    }
    public void initTemplateLoad() {
        needsResave = false;
        isGridVisible = true;
        loadCount = 0;
        if (templates != null) {
            selectedItems.clear();
        }

        ArrayList arrayList22 = componentList;
        if (arrayList22 != null) {
            arrayList22.clear();
        }

        ViewUtils.show(binding.loadingProgress);

        if (getIntent().getBooleanExtra("loadUserFrame", false)) {
            templateMode = 1;
            currentTemplateId = 1;

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                String ratio22 = bundle.getString("ratio");

                if (ratio22 != null && !ratio22.equals("cropImg")) {
                    ratio = ratio22;
                    frameFlag = "1";
                    templatePath = "Temp_Path";
                    templateExtra = "";
                    setPosterBitmap(BitmapUtils.resizeBitmap(AppUtils.CACHED_BITMAP_1,
                            (int) screenWidth, (int) (screenWidth / 3.0f * 4.0f)));

                } else if (ratio22 != null) {
                    ratio = ratio22;
                    frameFlag = "1";
                    templatePath = "Temp_Path";
                    templateExtra = "";
                    setPosterBitmap(BitmapUtils.resizeBitmap(AppUtils.CACHED_BITMAP_1,
                            (int) screenWidth, (int) (screenWidth / 3.0f * 4.0f)));
                }
            }
        } else {
            if ((getIntent() != null)) {
                if (getIntent().getExtras() != null) {
                    loadMode = getIntent().getExtras().getString("Temp_Type");
                    templateMode = getIntent().getExtras().getInt("type_id");
                    posterId = getIntent().getExtras().getInt("poster_id");
                }
                posterModel = (PMTemplateModel) getIntent()
                        .getSerializableExtra("POSTER_DATA_MODEL");
            }

            if (loadMode.equals("MY_TEMP")) {
                TemplateDatabase create_Data = TemplateDatabase.getInstance(appActivity);

                if (ConnectivityReceiver.isConnected(appActivity)) {
                    if (PrefsHelper.getBoolean(AppUtils
                            .LOGO_TYPE_NAME, false)) {
                        templates = create_Data.getTemplates("LOGO");
                    } else {
                        templates = create_Data.getTemplates("USER");
                    }

                    position = getIntent().getIntExtra("position", 0);
                    int page = position;
                    binding.transformLayout.post(() -> loadOverlayItem(page));
                } else {
                    ViewUtils.showNoConnectionMessage(appActivity);
                }

                create_Data.close();

            } else if (loadMode.equals("FREE_TEMP")) {
                if (ConnectivityReceiver.isConnected(appActivity)) {
                    if ((templateJson != null) && !templateJson.equals("")) {
                        PMTemplateModel[] categoryModels = new Gson().fromJson(templateJson,
                                PMTemplateModel[].class);
                        templates = new ArrayList<>(Arrays.asList(categoryModels));
                        position = getIntent().getIntExtra("position", 0);

                        int page = position;
                        binding.transformLayout
                                .postDelayed(() -> loadFrameItem(page), 1000);
                    }
                } else {
                    showSaveDialog(appActivity);
                }
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int bgWidth;
        int bgHeight;
        int scaledWidth;
        int scaledHeight;
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1) {
            if (intent != null || requestCode == 905 || requestCode == 4 || requestCode == 908) {
                if (requestCode == 908) {
                    Bundle extras = intent != null ? intent.getExtras() : null;
                    PMTextInfo textInfo = new PMTextInfo();
                    if (extras != null) {
                        textInfo.setPOS_X(extras.getFloat("X", 0.0f));
                        textInfo.setPOS_Y(extras.getFloat("Y", 0.0f));
                        textInfo.setWIDTH(extras.getInt("wi", BitmapUtils.dpToPx(this, 200)));
                        textInfo.setHEIGHT(extras.getInt("he", BitmapUtils.dpToPx(this, 200)));
                        textInfo.setTEXT(extras.getString("text", ""));
                        textInfo.setFONT_NAME(extras.getString("fontName", ""));
                        textInfo.setTEXT_COLOR(String.valueOf(
                                extras.getInt("tColor", Color.parseColor("#4149b6"))));
                        textInfo.setTEXT_ALPHA(extras.getInt("tAlpha", 100));
                        textInfo.setSHADOW_COLOR(
                                extras.getInt("shadowColor", Color.parseColor("#7641b6")));
                        textInfo.setSHADOW_PROG(extras.getInt("shadowProg", 5));
                        textInfo.setBG_COLOR(extras.getInt("bgColor", 0));
                        textInfo.setBG_DRAWABLE(extras.getString("bgDrawable", "0"));
                        textInfo.setBG_ALPHA(extras.getInt("bgAlpha", 255));
                        textInfo.setROTATION(extras.getFloat("rotation", 0.0f));
                        textInfo.setFIELD_TWO(extras.getString("field_two", ""));
                        fontFileName = extras.getString("fontName", "");
                        textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
                        shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
                        shadowProg = extras.getInt("shadowProg", 0);
                        textAlpha = extras.getInt("tAlpha", 100);
                        bgDrawableName = extras.getString("bgDrawable", "0");
                        bgAlphaValue = extras.getInt("bgAlpha", 255);
                        rotation = extras.getFloat("rotation", 0.0f);
                        backgroundColor = extras.getInt("bgColor", 0);
                    }
                    if (isTextEdited) {
                        ViewGroup viewGroup = binding.sectionRootLayout10;
                        ((AutoFitTextLayout) viewGroup.getChildAt(viewGroup.getChildCount() - 1))
                                .setTextInfo(textInfo);
                        ViewGroup viewGroup2 = binding.sectionRootLayout10;
                        ((AutoFitTextLayout) viewGroup2.getChildAt(
                                viewGroup2.getChildCount() - 1)).setBorderVisibility(true);
                        isTextEdited = false;
                    } else {
                        binding.seekBar11.setProgress(100);
                        binding.seekBar04.setProgress(5);
                        binding.seekBar03.setProgress(255);
                        AutoFitTextLayout autoFitTextLayout = new AutoFitTextLayout(this);
                        binding.sectionRootLayout10.addView(autoFitTextLayout);
                        autoFitTextLayout.setTextInfo(textInfo);
                        autoFitTextLayout.setId(View.generateViewId());
                        autoFitTextLayout.setTextListener(this);
                        autoFitTextLayout.setBorderVisibility(true);
                    }
                    if (binding.sectionRootLayout8.getVisibility() == View.GONE) {
                        updateTabSelection(0);
                        ViewUtils.show(binding.sectionRootLayout);
                        binding.sectionRootLayout9.setVisibility(View.GONE);
                        animatePreviewIn();
                        ViewUtils.show(binding.sectionRootLayout8);
                        ViewUtils.show(binding.sectionRootLayout5);
                        fitPreviewAboveTools();
                    }
                }

                if (requestCode == 907) {
                    List selectedImages = GalleryPicker.getInstance().getSelectedImages();
                    if (selectedImages == null || selectedImages.isEmpty()) {
                        return;
                    } else {
                        Image image = (Image) selectedImages.get(0);
                        try {
                            String path = image.getPath();
                            if ((path != null) && !path.isEmpty()) {
                                if (path.substring(path.lastIndexOf(".") + 1).equals("gif")) {
                                    onStickerSelected(0, 0, image.getPath());
                                } else {
                                    String str = ratioWidth == 0 && ratioHeight == 0 ? ""
                                            : ratioWidth + ":" + ratioHeight;
                                    Uri fromFile = Uri.fromFile(
                                            new File(path));
                                    previewBitmap2 = AppUtils.loadScaledBitmap(
                                            appActivity, fromFile, screenWidth, screenHeight);
                                    Intent intent22 = new Intent(this, PMCropActivityTwo.class);
                                    intent22.putExtra("value", "sticker");
                                    intent22.putExtra("ratio", str);
                                    startActivity(intent22);
                                }
                            }
                        } catch (Exception e) {
                            e.toString();
                            Bundle bundle = new Bundle();
                            bundle.putString("key", e.toString());
                            AnalyticsLogger.logEvent(appActivity, "Exception_Live", bundle);
                            Toast.makeText(appActivity, getString(R.string.image_load_failed),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                if (requestCode == 909) {
                    try {
                        scaledWidth = BitmapUtils.dpToPx(appActivity, binding.posterLayout.getWidth());
                        scaledHeight = BitmapUtils.dpToPx(appActivity, binding.posterLayout.getHeight());
                        if (scaledWidth > 0 && scaledHeight > 0) {
                            // reduce the size to its simplest aspect ratio
                            BigInteger valueOf = BigInteger.valueOf(scaledWidth);
                            BigInteger valueOf2 = BigInteger.valueOf(scaledHeight);
                            int intValue = valueOf.gcd(valueOf2).intValue();
                            String str2 = (scaledWidth / intValue) + ":" + (scaledHeight / intValue);
                            AppUtils.CACHED_BITMAP_1 = AppUtils.loadScaledBitmap(this,
                                    intent.getData(), binding.posterLayout.getWidth(), binding.posterLayout.getHeight());
                            Intent intent3 = new Intent(appActivity,
                                    PMCropActivityTwo.class);
                            intent3.putExtra("value", "image");
                            intent3.putExtra("fromStore", true);
                            intent3.putExtra("ratio", str2);
                            startActivity(intent3);
                            binding.gradientLayout.setVisibility(View.GONE);
                            centerPreview();
                        }
                    } catch (Exception e10) {
                        Logger.debug("", "");
                    }
                }

                if (requestCode == 11) {
                    try {
                        String stringExtra = intent.getStringExtra("finalBackgroundPath");
                        if (stringExtra != null && !stringExtra.equals("")) {
                            bgWidth = BitmapUtils.dpToPx(appActivity, binding.posterLayout.getWidth());
                            bgHeight = BitmapUtils.dpToPx(appActivity, binding.posterLayout.getHeight());
                            if (bgWidth > 0 && bgHeight > 0) {
                                int intValue2 = BigInteger.valueOf(bgWidth).gcd(
                                        BigInteger.valueOf(bgHeight)).intValue();
                                String str3 = (bgWidth / intValue2) + ":" + (bgHeight / intValue2);
                                Uri fromFile2 = Uri.fromFile(new File(stringExtra));
                                if (fromFile2 != null) {
                                    AppUtils.CACHED_BITMAP_1 = AppUtils
                                            .loadScaledBitmap(appActivity, fromFile2,
                                                    binding.posterLayout.getWidth(),
                                                    binding.posterLayout.getHeight());
                                    Intent intent4 = new Intent(this, PMCropActivityTwo.class);
                                    intent4.putExtra("value", "image");
                                    intent4.putExtra("ratio", str3);
                                    startActivity(intent4);
                                }
                            }
                        }
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }

                if (requestCode == 4 && intent != null) {
                    loadIntentData(intent);
                }
            }
        } else if (requestCode == 908) {
            isTextEdited = false;
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() ==  R.id.g6) {
            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.overlayPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);

            centerPreview();
            return;
        }

        if (view.getId() ==  R.id.xh) {
            if (!ViewUtils.isNetworkAvailable()) {
                return;
            }

            Activity currentActivity = appActivity;

            if (ConnectivityReceiver.isConnected(currentActivity)) {
                openBackgroundCollection();
                return;
            } else {
                ViewUtils.showNoInternetDialog(this);
                return;
            }
        }

        if (view.getId() ==  R.id.b1) {
            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.overlayPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);
            centerPreview();
            hideAllBorders();
            return;
        }

        if (view.getId() ==  R.id.I0) {

            if (canvasLayout.getChildCount() == 0) {
                Toast.makeText(appActivity,
                        getResources().getString(R.string.Y3),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            showSecondHint();
            hideAllBorders();
            if (binding.textToolbarPanel.getVisibility() == View.VISIBLE) {
                this.binding.textToolbarPanel.startAnimation(this.animation);
                this.binding.textToolbarPanel.setVisibility(View.GONE);
                this.binding.textOptionsPanel.setVisibility(View.GONE);

                centerPreview();
            }

            if (binding.layersPanel.getVisibility() == View.GONE) {
                ViewUtils.showView(this.binding.layersButton);
                fragment.refreshLayers();
                ViewUtils.showView(this.binding.layersPanel);
                this.binding.layersPanel.animate()
                        .translationX(this.binding.layersPanel.getLeft())
                        .setDuration(200L)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
                return;
            } else {
                ViewUtils.showView(this.binding.layersPanel);
                this.binding.layersPanel.animate()
                        .translationX(-this.binding.layersPanel.getRight())
                        .setDuration(200L)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
                new Handler().postDelayed(() -> PMPosterActivity.this.hideBottomPanel(), 200L);
                return;
            }
        }

        if (view.getId() ==  R.id.P5) {
            this.binding.secondaryPanel.setVisibility(View.GONE);

            highlightPrimaryTab(1);
            return;
        }

        if (view.getId() ==  R.id.M5) {
            this.editMode = true;

            if (this.binding.secondaryPanel.getVisibility() == View.GONE) {
                ViewUtils.showView(this.binding.secondaryPanel);
                this.binding.secondaryPanel.startAnimation(this.animFadeOut);
            }

            highlightPrimaryTab(2);
            new Handler().postDelayed(() -> PMPosterActivity.this.hideSecondaryPanel(), this.animDuration);
            return;
        }

        if (view.getId() ==  R.id.l5) {
            this.editMode = true;

            if (this.binding.secondaryPanel.getVisibility() == View.VISIBLE) {
                this.binding.secondaryPanel.setVisibility(View.GONE);
                this.binding.secondaryPanel.startAnimation(this.animation);

                ViewUtils.showView(this.binding.primaryPanel);

                highlightPrimaryTab(1);
                return;
            }
            return;
        }

        if (view.getId() ==  R.id.af) {
            this.editMode = true;

            ViewUtils.showView(this.binding.firstOptionsPage);
            this.binding.firstOptionsPage.startAnimation(this.fadeInAnimation);

            this.binding.secondOptionsPage.setVisibility(View.GONE);
            highlightSecondaryTab(1);
            return;
        }

        if (view.getId() ==  R.id.Ze) {
            this.editMode = true;
            this.binding.firstOptionsPage.setVisibility(View.GONE);

            ViewUtils.showView(this.binding.secondOptionsPage);
            this.binding.secondOptionsPage.startAnimation(this.fadeInAnimation);

            highlightSecondaryTab(2);
            return;
        }

        if (view.getId() ==  R.id.R5) {
            int childCount = this.binding.sectionRootLayout10.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View stickerView = this.binding.sectionRootLayout10.getChildAt(i);

                if (stickerView instanceof StickerView) {
                    StickerView originalSticker = (StickerView) stickerView;

                    if (originalSticker.getBorderVisibility()) {
                        StickerView duplicatedSticker = new StickerView(this);
                        binding.sectionRootLayout10.addView(duplicatedSticker);

                        hideAllBorders();

                        duplicatedSticker.setComponent(originalSticker.getComponent());
                        duplicatedSticker.setId(View.generateViewId());
                        duplicatedSticker.setCallback(this);
                        duplicatedSticker.setBorderVisibility(true);
                    }
                }
            }

            beginSaveRecord();
            return;
        }

        if (view.getId() ==  R.id.n2) {
            this.previousView = this.contentView;
            this.binding.textToolbarPanel.requestLayout();
            this.binding.textToolbarPanel.postInvalidate();

            if (this.binding.textOptionsPanel.getVisibility() == View.VISIBLE) {
                hideOverlayPanels();
                return;
            } else {
                updateBottomBar(1);
                return;
            }
        }

        if (view.getId() ==  R.id.K2) {
            if (binding.fontPanel.getVisibility() == View.VISIBLE) {
                hideOverlayPanels();
            }

            Intent intent = new Intent(appActivity, FontCollectionActivity.class);
            intent.putExtra("CHOOSE_TYPE", "Font");
            actionHandler.launch(intent);
            return;
        }

        if (view.getId() ==  R.id.L2) {
            if (binding.themeFontPanel.getVisibility() == View.VISIBLE) {
                hideOverlayPanels();
            }

            Intent intent2 = new Intent(appActivity, ThemeFontCollectionActivity.class);
            intent2.putExtra("CHOOSE_TYPE", "Theme");
            themeLauncher.launch(intent2);
            return;
        }

        if (view.getId() ==  R.id.P0) {
            this.binding.lineStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.R2));
            this.binding.dashStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.q0));
            this.binding.dotStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.w0));

            syncStrokeSeekBar();
            applyStrokeFont("LineStroke");
            return;
        }

        if (view.getId() ==  R.id.N0) {
            this.binding.lineStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.Q2));
            this.binding.dashStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.r0));
            this.binding.dotStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.w0));

            syncStrokeSeekBar();
            applyStrokeFont("DashStroke");
            return;
        }

        if (view.getId() ==  R.id.O0) {
            this.binding.lineStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.Q2));
            this.binding.dashStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.q0));
            this.binding.dotStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.x0));

            syncStrokeSeekBar();
            applyStrokeFont("DotStroke");
            return;
        }

        if (view.getId() ==  R.id.r7) {
            highlightTextAlign(1);
            syncStrokeSeekBar();
            applyStrokeFont("LineStroke");
            return;
        }

        if (view.getId() ==  R.id.f7) {
            highlightTextAlign(2);
            syncStrokeSeekBar();
            applyStrokeFont("DashStroke");
            return;
        }

        if (view.getId() ==  R.id.i7) {
            highlightTextAlign(3);
            syncStrokeSeekBar();
            applyStrokeFont("DotStroke");
            return;
        }

        if (view.getId() ==  R.id.Q5) {
            showPanel(1);
            return;
        }

        if (view.getId() ==  R.id.f6) {
            showPanel(2);
            return;
        }

        if (view.getId() ==  R.id.X5) {
            showPanel(3);
            return;
        }

        if (view.getId() ==  R.id.W5) {
            showPanel(4);
            return;
        }

        if (view.getId() ==  R.id.V5) {
            showPanel(5);
            return;
        }

        if (view.getId() ==  R.id.U5) {
            showPanel(6);
            fitPreviewAboveTools();

            highlightTextAlign(0);

            for (int i = 0; i < this.binding.sectionRootLayout10.getChildCount(); i++) {
                View childView = this.binding.sectionRootLayout10.getChildAt(i);

                if (childView instanceof AutoFitTextLayout) {
                    AutoFitTextLayout textView = (AutoFitTextLayout) childView;

                    if (textView.getBorderVisibility()) {
                        String styleFont = textView.getStrokeFont();

                        if (styleFont != null) {
                            switch (styleFont) {
                                case "DashStroke":
                                    highlightTextAlign(2);
                                    break;

                                case "DotStroke":
                                    highlightTextAlign(3);
                                    break;

                                case "LineStroke":
                                    highlightTextAlign(1);
                                    break;
                            }
                        }
                    }

                }
            }
            return;
        }

        if (view.getId() ==  R.id.T5) {
            showPanel(7);
            fitPreviewAboveTools();
            return;
        }

        if (view.getId() ==  R.id.N5) {
            showPanel(8);

            this.editMode = true;
            fitPreviewAboveTools();
            return;
        }

        if (view.getId() ==  R.id.c6) {
            this.editMode = true;
            showPanel(9);
            fitPreviewAboveTools();
            return;
        }

        if (view.getId() ==  R.id.J5) {
            this.editMode = true;
            showPanel(10);
            fitPreviewAboveTools();
            return;
        }

        if (view.getId() ==  R.id.N2) {
            this.binding.alignCenterIcon.setColorFilter(getResources().getColor(R.color.h));
            this.binding.alignLeftIcon.setColorFilter(getResources().getColor(R.color.d));
            this.binding.alignRightIcon.setColorFilter(getResources().getColor(R.color.d));

            alignTextCenter();
            return;
        }

        if (view.getId() ==  R.id.M2) {
            binding.alignLeftIcon.setColorFilter(getResources().getColor(R.color.h));
            binding.alignCenterIcon.setColorFilter(getResources().getColor(R.color.d));
            binding.alignRightIcon.setColorFilter(getResources().getColor(R.color.d));

            alignLeftOnSelected();
            return;
        }

        if (view.getId() ==  R.id.O2) {
            binding.alignRightIcon.setColorFilter(getResources().getColor(R.color.h));
            binding.alignCenterIcon.setColorFilter(getResources().getColor(R.color.d));
            binding.alignLeftIcon.setColorFilter(getResources().getColor(R.color.d));

            alignTextRight();
            return;
        }

        if (view.getId() ==  R.id.E) {
            if (this.isShadowOn) {
                binding.shadowIcon.setColorFilter(getResources().getColor(R.color.d));
                this.isShadowOn = false;

                clearTextSelections();
                return;
            } else {
                binding.shadowIcon.setColorFilter(getResources().getColor(R.color.h));
                this.isShadowOn = true;

                clearTextSelections();
                return;
            }
        }

        if (view.getId() ==  R.id.B) {
            if (isHasChanged) {
                isHasChanged = false;
                binding.hasChangedIcon.setColorFilter(getResources().getColor(R.color.d));
                toggleItalicOnSelected();
                return;
            } else {
                isHasChanged = true;
                binding.hasChangedIcon.setColorFilter(getResources().getColor(R.color.h));
                toggleItalicOnSelected();
                return;
            }
        }

        if (view.getId() ==  R.id.y0) {
            if (this.isBgColorOn) {
                this.isBgColorOn = false;
                binding.bgColorIcon.setColorFilter(getResources().getColor(R.color.d));
                toggleUnderlineOnSelected();
                return;
            } else {
                this.isBgColorOn = true;
                binding.bgColorIcon.setColorFilter(getResources().getColor(R.color.h));
                toggleUnderlineOnSelected();
                return;
            }
        }

        if (view.getId() ==  R.id.U) {
            if (this.isDirty2) {
                this.isDirty2 = false;
                binding.dirtyIcon.setColorFilter(getResources().getColor(R.color.d));
                updateDirtyState();
                return;
            } else {
                this.isDirty2 = true;
                binding.dirtyIcon.setColorFilter(getResources().getColor(R.color.h));
                updateDirtyState();
                return;
            }
        }

        if (view.getId() ==  R.id.P) {
            nudgeAll("decY");
            return;
        }

        if (view.getId() ==  R.id.m0) {
            increaseShadow();
            return;
        }

        if (view.getId() ==  R.id.n0) {
            decreaseShadow();
            return;
        }

        if (view.getId() ==  R.id.o0) {
            increaseShadowDepth();
            return;
        }

        if (view.getId() ==  R.id.l0) {
            rotateLeft();
            return;
        }

        if (view.getId() ==  R.id.Q) {
            nudgeAll("incrY");
            return;
        }

        if (view.getId() ==  R.id.R) {
            nudgeAll("incrX");
            return;
        }

        if (view.getId() ==  R.id.O) {
            nudgeAll("decX");
            return;
        }

        if (view.getId() ==  R.id.Q7) {
            int childCount = this.binding.sectionRootLayout10.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View childView = this.binding.sectionRootLayout10.getChildAt(i2);

                if (childView instanceof AutoFitTextLayout) {
                    AutoFitTextLayout textView = (AutoFitTextLayout) childView;
                    if (textView.getBorderVisibility()) {
                        AutoFitTextLayout newText = new AutoFitTextLayout(this);
                        binding.sectionRootLayout10.addView(newText);

                        hideAllBorders();

                        newText.setTextInfo(textView.getTextInfo());
                        newText.setId(View.generateViewId());
                        newText.setTextListener(this);

                        newText.setBorderVisibility(true);
                    }
                }
            }
            return;
        }

        if (view.getId() ==  R.id.n4) {
            deleteSelectedItem();
            return;
        }

        if (view.getId() ==  R.id.k) {
            if (binding.loadingOverlay.getVisibility() != View.GONE) {
                return;
            }

            hideAllBorders();
            hideSidePanel();
            binding.backgroundPanel.setVisibility(View.GONE);
            binding.elementsPanel.setVisibility(View.GONE);
            binding.textToolbarPanel.setVisibility(View.GONE);
            binding.textOptionsPanel.setVisibility(View.GONE);
            centerPreview();

            updateTabSelection(6);

            this.isTextEdited = false;
            PMTextInfo pMTextInfo = new PMTextInfo();
            pMTextInfo.setPOS_X(binding.posterContainer.getWidth() / 2 - BitmapUtils.dpToPx(appActivity, 70));
            pMTextInfo.setPOS_Y(binding.posterContainer.getHeight() / 2 - BitmapUtils.dpToPx(appActivity, 70));
            pMTextInfo.setWIDTH(BitmapUtils.dpToPx(appActivity, 140));
            pMTextInfo.setHEIGHT(BitmapUtils.dpToPx(appActivity, 140));
            pMTextInfo.setTEXT("");
            pMTextInfo.setFONT_NAME(this.fontFileName);
            pMTextInfo.setTEXT_COLOR(String.valueOf(this.textColor));
            pMTextInfo.setTEXT_ALPHA(this.historyIndex);
            pMTextInfo.setSHADOW_COLOR(this.shadowColor);
            pMTextInfo.setSHADOW_PROG(this.shadowProg);
            pMTextInfo.setBG_COLOR(this.backgroundColor);
            pMTextInfo.setBG_DRAWABLE(this.bgDrawableName);

            if (PrefsHelper.getString(AppUtils.BG_TEXT_THEME_NAME_KEY, "").equals("text_bg_0")) {
                pMTextInfo.setBG_ALPHA(0);
            } else {
                pMTextInfo.setBG_ALPHA(this.bgAlphaValue);
            }

            pMTextInfo.setROTATION(this.rotation);

            pMTextInfo.setFIELD_TWO("");
            pMTextInfo.setLock(0);

            HashMap hashMap = this.cacheMap;
            if (hashMap != null && !hashMap.isEmpty()) {
                Object obj = this.cacheMap.get(this.cacheMap.size() - 1);

                if (obj instanceof PMComponent) {
                    PMComponent pMComponent = (PMComponent) obj;
                    pMTextInfo.setDelay(pMComponent.getDelay() + pMComponent.getTime());

                } else if (obj instanceof PMTextInfo) {
                    PMTextInfo pMTextInfo2 = (PMTextInfo) obj;
                    pMTextInfo.setDelay(pMTextInfo2.getDelay() + pMTextInfo2.getTime());
                }

            } else {
                pMTextInfo.setDelay(0);
            }

            pMTextInfo.setTime(1500);
            pMTextInfo.setTypeExpand("TOP_TO_BOT");

            showTextEditDialog(pMTextInfo, null);
        }
        if (view.getId() ==  R.id.j) {
            if (this.binding.loadingOverlay.getVisibility() != View.GONE) {
                return;
            }

            this.isLoaded = false;
            hideAllBorders();
            hideSidePanel();
            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);
            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            centerPreview();
            updateTabSelection(2);
            Intent intent3 = new Intent(appActivity, StickerCollectionActivity.class);
            intent3.putExtra("CHOOSE_TYPE", "Sticker");
            launcher.launch(intent3);
            return;
        }
        if (view.getId() ==  R.id.eb) {
            if (this.binding.loadingOverlay.getVisibility() != View.GONE) {
                return;
            }

            hideAllBorders();
            hideSidePanel();
            updateTabSelection(4);

            if (this.binding.backgroundPanel.getVisibility() == View.GONE) {
                ViewUtils.showView(this.binding.backgroundPanel);
                if (this.binding.elementsPanel.getVisibility() == View.GONE) {
                    this.binding.backgroundPanel.startAnimation(this.animFadeOut);
                }

                fitPreviewAboveToolsAlt();
            }

            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);
            return;
        }
        if (view.getId() ==  R.id.Qd) {
            switchPanelTab(1);
            return;
        }
        if (view.getId() ==  R.id.Rd) {
            switchPanelTab(2);
            return;
        }
        if (view.getId() ==  R.id.o5) {
            if (this.binding.adjustmentPanel.getVisibility() == View.VISIBLE) {
                this.binding.adjustmentPanel.setVisibility(View.GONE);
                this.binding.adjustmentPanel.startAnimation(this.animation);
            }

            resetToolbarStyles();
            return;
        }
        if (view.getId() ==  R.id.lf) {
            highlightSecondaryTab(1);
            return;
        }

        if (view.getId() ==  R.id.jf) {
            highlightSecondaryTab(2);
            return;
        }

        if (view.getId() ==  R.id.kf) {
            highlightSecondaryTab(3);
            return;
        }

        if (view.getId() ==  R.id.m5) {
            if (this.binding.colorPanel.getVisibility() == View.VISIBLE) {
                this.binding.colorPanel.startAnimation(this.animation);
                this.binding.colorPanel.setVisibility(View.GONE);
            }

            resetToolbarStyles();
            return;
        }

        if (view.getId() ==  R.id.h5) {
            if (this.binding.opacityPanel.getVisibility() == View.VISIBLE) {
                this.binding.opacityPanel.startAnimation(this.animation);
                this.binding.opacityPanel.setVisibility(View.GONE);
            }
            resetToolbarStyles();
            return;
        }

        if (view.getId() ==  R.id.p4) {
            if (this.binding.shadowPanel.getVisibility() == View.VISIBLE) {
                this.binding.shadowPanel.startAnimation(this.animation);
                this.binding.shadowPanel.setVisibility(View.GONE);
            }
            resetToolbarStyles();
            return;
        }

        if (view.getId() ==  R.id.g5) {
            if (this.binding.stylePanel.getVisibility() == View.VISIBLE) {
                this.binding.stylePanel.startAnimation(this.animation);
                this.binding.stylePanel.setVisibility(View.GONE);
            }

            resetToolbarStyles();
            return;
        }

        if (view.getId() ==  R.id.Te) {
            selectTextStyleTab(1);
            return;
        }

        if (view.getId() ==  R.id.Qe) {
            selectTextStyleTab(2);
            return;
        }

        if (view.getId() ==  R.id.Re) {
            selectTextStyleTab(3);
            return;
        }

        if (view.getId() ==  R.id.Se) {
            selectTextStyleTab(4);
            return;
        }

        if (view.getId() ==  R.id.Gd) {
            selectTab(1);
            return;
        }

        if (view.getId() ==  R.id.Fd) {
            selectTab(2);
            return;
        }

        if (view.getId() ==  R.id.Ve) {
            selectPanelTab(1);
            return;
        }

        if (view.getId() ==  R.id.We) {
            selectPanelTab(2);
            return;
        }

        if (view.getId() ==  R.id.df) {
            highlightPrimaryTab(1);
            return;
        }

        if (view.getId() ==  R.id.cf) {
            highlightPrimaryTab(2);
            return;
        }

        if (view.getId() ==  R.id.bf) {
            highlightPrimaryTab(3);
            return;
        }

        if (view.getId() ==  R.id.zd) {
            updateAnimationSelection(1, 0);
            return;
        }

        if (view.getId() ==  R.id.yd) {
            updateAnimationSelection(2, 0);
            return;
        }

        if (view.getId() ==  R.id.xd) {
            updateAnimationSelection(3, 0);
            return;
        }

        if (view.getId() ==  R.id.db) {
            if (this.binding.loadingOverlay.getVisibility() != View.GONE) {
                return;
            } else {
                openBackgroundCollection();
                return;
            }
        }

        if (view.getId() ==  R.id.H0) {
            if (!ViewUtils.isNetworkAvailable()) {
                return;
            }

            if (this.binding.loadingOverlay.getVisibility() != View.GONE) {
                Toast.makeText(appActivity,
                        getString(R.string.d2),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            if (AdHelper.isAdFree() || this.accessMode != 1) {
                if (this.adManager.isTiramisuOrLater()) {
                    showResizeDialog();
                } else if (this.adManager.hasSelectedMediaPermission()) {
                    showResizeDialog();
                } else {
                    this.adManager.showStorageRationaleDialog(this.permissionLauncher);
                }

            } else {
                if (PrefsHelper.getBoolean(AppUtils.SHOW_REWARD_AD_BEFORE_SAVE_KEY, false)) {
                    if (this.adManager.isTiramisuOrLater()) {
                        showResizeDialog();
                    } else if (this.adManager.hasSelectedMediaPermission()) {
                        showResizeDialog();
                    } else {
                        this.adManager.showStorageRationaleDialog(this.permissionLauncher);
                    }

                } else {
                    this.isInterstitialShown = true;
                    PremiumRouter.openPremiumActivity(this, AppUtils.PREMIUM_SOURCE, AppUtils.SAVE_BUTTON_EVENT, false);
                }
            }
            return;
        }

        if (view.getId() ==  R.id.i) {
            if (this.binding.loadingOverlay.getVisibility() != View.GONE) {
                return;
            }

            if (backgroundBitmap2 != null) {
                backgroundBitmap2 = null;
            }
            if (foregroundBitmap != null) {
                foregroundBitmap = null;
            }

            this.isLoaded = false;
            hideAllBorders();
            hideSidePanel();
            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);
            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            this.bgSelectionIndex = 0;
            this.overlaySelectionIndex = 0;
            centerPreview();
            openColorPicker(true);
            return;
        }

        if (view.getId() ==  R.id.o7) {
            checkAndSave();
            return;
        }

        if (view.getId() ==  R.id.T6) {
            AnalyticsLogger.logEvent(appActivity, "click_animation", null);
            if (!ViewUtils.isNetworkAvailable()) {
                return;
            }

            if (canvasLayout.getChildCount() == 0) {
                Toast.makeText(appActivity,
                        getResources().getString(R.string.Y3),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            hideAllBorders();
            hideSidePanel();
            centerPreview();
            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);
            updateTabSelection(5);

            // Previous animation data is cleared before opening the animation screen
            TemplateDatabase templateDatabase = TemplateDatabase.getInstance(appActivity);
            templateDatabase.clearAnimations();
            templateDatabase.close();
            runBackgroundSave();
            return;
        }

        if (view.getId() ==  R.id.A7) {
            hideAllBorders();
            hideSidePanel();

            if (this.binding.elementsPanel.getVisibility() == View.GONE) {
                ViewUtils.showView(this.binding.elementsPanel);
                if (this.binding.backgroundPanel.getVisibility() == View.GONE) {
                    this.binding.elementsPanel.startAnimation(this.animFadeOut);
                }

                fitPreviewAboveToolsAlt();
            }

            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            return;
        }

        if (view.getId() ==  R.id.Z6) {
            openGallery();
            return;
        }

        if (view.getId() ==  R.id.V0) {
            hideAllBorders();
            try {
                int currentIndex = this.pageCount;
                if (currentIndex - 1 >= 0) {
                    this.pageCount = currentIndex - 1;
                } else {
                    this.pageCount = 0;
                }
                this.loadMode = "UNDO_REDO";
                getBackgroundExecutor().execute(() -> PMPosterActivity.this.loadTemplatesAndPreview());
                return;
            } catch (Exception e) {
                System.out.println(e.getLocalizedMessage());
                return;
            }
        }

        if (view.getId() ==  R.id.S0) {
            hideAllBorders();
            try {
                this.loadMode = "UNDO_REDO";
                getBackgroundExecutor().execute(() -> PMPosterActivity.this.navigateNext());
                return;
            } catch (Exception e) {
                System.out.println(e.getLocalizedMessage());
                return;
            }
        }

        if (view.getId() ==  R.id.b5) {
            getBackgroundExecutor().execute(() -> PMPosterActivity.this.revertToSavedState());
            return;
        }

        if (view.getId() ==  R.id.J6) {
            int childCount = this.binding.sectionRootLayout10.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = this.binding.sectionRootLayout10.getChildAt(i);

                if (childView instanceof AutoFitTextLayout) {
                    AutoFitTextLayout textView = (AutoFitTextLayout) childView;
                    if (textView.getBorderVisibility()) {
                        this.isTextEdited = true;
                        PMTextInfo textInfo = textView.getTextInfo();
                        hideAllBorders();
                        textView.setBorderVisibility(true);
                        this.binding.backgroundPanel.setVisibility(View.GONE);
                        this.binding.textToolbarPanel.setVisibility(View.GONE);
                        showTextEditDialog(textInfo, textView);
                        centerPreview();
                    }
                }
            }
            return;
        }

        if (view.getId() ==  R.id.K6) {
            int childCount = this.binding.sectionRootLayout10.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = this.binding.sectionRootLayout10.getChildAt(i);

                if (childView instanceof StickerView) {
                    StickerView sticker = (StickerView) childView;
                    if (sticker.getBorderVisibility()) {
                        // Mirror the sticker horizontally
                        View stickerImage = sticker.mainImageView;
                        float flippedRotation = -180.0F;
                        if (stickerImage.getRotationY() == -180.0F) {
                            flippedRotation = 0.0F;
                        }
                        stickerImage.setRotationY(flippedRotation);
                        sticker.mainImageView.invalidate();
                        sticker.requestLayout();
                        beginSaveRecord();
                    }
                }
            }
            return;
        }

        if (view.getId() ==  R.id.l2) {
            if (PrefsHelper.getInt(AppUtils.LAYERS_HINT_MODE_KEY, 0) == 1) {
                hideSidePanel();
            }

            this.isHintShown = true;
            showTextTooltip(this.binding.layersButton, getResources().getString(R.string.f));
            return;
        }

        if (view.getId() ==  R.id.l3) {
            this.binding.layersPanel.animate()
                    .translationX(-this.binding.layersPanel.getRight())
                    .setDuration(200L)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
            new Handler().postDelayed(() -> PMPosterActivity.this.hideLoadingView(), 200L);

            int childCount = this.binding.sectionRootLayout10.getChildCount();
            if (childCount > 0) {
                // Toggles the lock state of every item on the canvas
                if (this.areLayersUnlocked) {
                    for (int i = 0; i < childCount; i++) {
                        View childView = this.binding.sectionRootLayout10.getChildAt(i);

                        if (childView instanceof StickerView) {
                            StickerView sticker = (StickerView) childView;
                            sticker.touchEnabled = sticker.setTouchMode(false);
                            this.binding.lockAllIcon.setImageResource(R.drawable.m2);
                            sticker.setLock(1);
                        }

                        if (childView instanceof AutoFitTextLayout) {
                            AutoFitTextLayout textView = (AutoFitTextLayout) childView;
                            textView.touchEnabled = textView.setTouchHandlerEnabled(false);
                            this.binding.lockAllIcon.setImageResource(R.drawable.m2);
                            textView.setLock(1);
                        }
                    }
                    this.areLayersUnlocked = false;
                    return;
                }

                for (int i = 0; i < childCount; i++) {
                    View childView = this.binding.sectionRootLayout10.getChildAt(i);

                    if (childView instanceof StickerView) {
                        StickerView sticker = (StickerView) childView;
                        sticker.touchEnabled = sticker.setTouchMode(true);
                        this.binding.lockAllIcon.setImageResource(R.drawable.E2);
                        sticker.setLock(0);
                    }

                    if (childView instanceof AutoFitTextLayout) {
                        AutoFitTextLayout textView = (AutoFitTextLayout) childView;
                        textView.touchEnabled = textView.setTouchHandlerEnabled(true);
                        this.binding.lockAllIcon.setImageResource(R.drawable.E2);
                        textView.setLock(0);
                    }
                }
                this.areLayersUnlocked = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityTracker.INSTANCE.register(this);
        binding = EditorPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        hostActivity = this;
        appActivity = this;
        FROM_ACTIVITY = this;
        currentActivity = this;
        if (bundle != null) {
            this.imageUri = bundle.getParcelable("key_pm_poster_screen_pending_uri");
            this.widthInput = bundle.getString("key_edit_text_width", "");
            this.heightInput = bundle.getString("key_edit_text_height", "");
        }
        if (getIntent().getExtras() != null) {
            loadUserFrame = getIntent().getExtras().getBoolean("loadUserFrame");
            accessMode = getIntent().getExtras().getInt("Pro_poster");
        }
        hideSystemBars();
        registerPremiumReceiver(this);
        initViews();
        initLayout();
        clearTempImages();
        clearHistory();
        hideProViews();

        this.permissionHelper = new PermissionHelper(hostActivity);
        this.adManager = this.permissionHelper;
        this.bitmapOptions.inScaled = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.canvasWidth = (float) displayMetrics.widthPixels - BitmapUtils.dpToPx(this, 20);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        this.canvasHeight = this.canvasWidth;
        this.touchX = this.screenHeight;
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams2.setMargins(-15, -15, -15, -15);
        binding.sectionRootLayout10.setLayoutParams(layoutParams2);
        ViewUtils.show(binding.loadingProgress);
        if (loadUserFrame) {
            applyIntentExtras();
        } else {
            readIntentExtras();
        }
        updateNavArrows(1);
        binding.sharpenIcon.setEnabled(false);
        binding.sharpenIcon.setColorFilter(getResources().getColor(R.color.e));
        updateTabSelection(0);
        binding.loadingAnimationView.setOnClickListener(this);
        binding.spacingLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onIncreaseXClick(view)));
        binding.layerLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onDecreaseX(view)));
        binding.rotateLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onIncreaseYClick(view)));
        binding.fontLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onDecreaseYClick(view)));
        binding.lineSpacingLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onIncreaseYPress(view)));
        binding.flipLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onIncreaseX(view)));
        binding.orderLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onDecreaseYPress(view)));
        binding.colorLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onDecreaseXPress(view)));

        registerBackPressHandler();
    }

    @Override
    public void onDoneClicked() {

        binding.loadingAnimationView.setVisibility(View.GONE);
        binding.includeFirst.setVisibility(View.GONE);
        binding.sectionRootLayout6.setVisibility(View.GONE);
        ViewUtils.preventDoubleClick(binding.actionButton);
        if (isInterstitialShown) {
            if (isBusy) {
                if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                    PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, true);
                } else {
                    PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);
                }

                AdHelper.showInterstitialAd(hostActivity, AdKeys.interstitialPosterActivity, PMPosterActivity.this::resetAndFinish);
                isBusy = false;
            } else if (isLoading) {
                if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                    PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, true);

                } else {
                    PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);

                }

                AdHelper.showInterstitialAd(hostActivity, AdKeys.interstitialPosterActivity, this::resetSelectionFlow);
                isLoading = false;
            }else {
                if (permissionHelper.isTiramisuOrLater()) {
                    showResizeDialog();

                } else if (permissionHelper.hasSelectedMediaPermission()) {
                    showResizeDialog();

                } else {
                    permissionHelper.showStorageRationaleDialog(permissionLauncher);
                }
            }

            isInterstitialShown = false;
            return;
        }
        if (isBusy) {
            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, true);
            } else {
                PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);
            }

            AdHelper.showInterstitialAd(hostActivity, AdKeys.interstitialPosterActivity, PMPosterActivity.this::resetAndFinish);
            isBusy = false;
            return;
        }

        if (isLoading) {
            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, true);

            } else {
                PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);

            }

            AdHelper.showInterstitialAd(hostActivity, AdKeys.interstitialPosterActivity,PMPosterActivity.this::resetSelectionFlow);
            isLoading = false;
            return;
        }

        this.isTextSelected = false;
        this.isAdLoaded = true;
        setViewTreeEnabled(containerGroup, true);

        if (isLoaded) {

            if (!this.widthInput.isEmpty() && !this.heightInput.isEmpty()) {
                if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                    PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_SAVE_KEY, true);
                } else {
                    PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_SAVE_KEY, true);
                }
                if (binding.loadingAnimationView.getVisibility() == View.VISIBLE) {
                    setViewTreeEnabled(containerGroup, true);
                    prepareExport(true);
                } else {
                    setViewTreeEnabled(containerGroup, true);
                    prepareExport(false);
                }
            } else {
                ViewUtils.showToast(hostActivity, getString(R.string.T1));
            }
        } else {
            ViewUtils.showToast(hostActivity, getString(R.string.F0));
        }
    }

    @Override
    protected void onDestroy() {

        stopAutoSave();

        PrefsHelper.putBoolean2(AppUtils.IS_ANIMATION_DIALOG_ONE_TIME_KEY, false);
        unregisterReceiver(userActionReceiver);
        unregisterPremiumReceiver(this);
        isReady = false;
        bannerHidden = false;
        releaseBitmaps();
        clearTempImages();
        clearHistory();
        if (backgroundBitmap2 != null) {
            PMPosterActivity.backgroundBitmap2 = null;
        }
        if (foregroundBitmap != null) {
            foregroundBitmap = null;
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (backgroundExecutor != null && !backgroundExecutor.isShutdown()) {
            backgroundExecutor.shutdown();
        }
        ActivityTracker.INSTANCE.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDoubleTap(View view) {
        handleDoubleTap(view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FontInfo config = this.editorView;
        if (config != null && config.isShowing()) {
            this.editorView.dismiss();
        }
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (this.exitDialog != null && this.exitDialog.isShowing()) {
            this.exitDialog.dismiss();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        int id = seekBar.getId();
        int i2 = R.id.Oa;
        int i3 = 0;
        if (id != i2) {
            int i4 = R.id.m;
            if (id == i4) {
                int childCount = binding.sectionRootLayout10.getChildCount();
                while (i3 < childCount) {
                    View childAt = binding.sectionRootLayout10.getChildAt(i3);
                    if (childAt instanceof StickerView) {
                        StickerView stickerView = (StickerView) childAt;
                        if (stickerView.getBorderVisibility()) {
                            stickerView.setAlphaProg(i);
                        }
                    }
                    i3++;
                }
            } else if (id == R.id.Ua) {
                applyLetterSpacingFromSlider();
            } else if (id == R.id.Va) {
                applyLineSpacingFromSlider();
            } else if (id == R.id.Ta) {
                applyTextSize(i);
            } else if (id == R.id.cb) {
                int childCount2 = binding.sectionRootLayout10.getChildCount();
                while (i3 < childCount2) {
                    View childAt2 = binding.sectionRootLayout10.getChildAt(i3);
                    if (childAt2 instanceof AutoFitTextLayout) {
                        AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) childAt2;
                        if (autoFitTextLayout.getBorderVisibility()) {
                            autoFitTextLayout.setTextAlpha(i);
                        }
                    }
                    i3++;
                }
            } else if (id == R.id.Wa) {
                int childCount3 = binding.sectionRootLayout10.getChildCount();
                for (int i5 = 0; i5 < childCount3; i5++) {
                    View childAt3 = binding.sectionRootLayout10.getChildAt(i5);
                    if (childAt3 instanceof AutoFitTextLayout) {
                        AutoFitTextLayout autoFitTextLayout2 = (AutoFitTextLayout) childAt3;
                        if (autoFitTextLayout2.getBorderVisibility()) {
                            autoFitTextLayout2.setTextShadowOpacity(i);
                        }
                    }
                }
            } else if (id == R.id.Xa) {
                int childCount4 = binding.sectionRootLayout10.getChildCount();
                while (i3 < childCount4) {
                    View childAt4 = binding.sectionRootLayout10.getChildAt(i3);
                    if ((childAt4 instanceof AutoFitTextLayout)) {
                        AutoFitTextLayout autoFitTextLayout3 = (AutoFitTextLayout) childAt4;
                        if (autoFitTextLayout3.getBorderVisibility()) {
                            if (autoFitTextLayout3.getThemeFontStore() || autoFitTextLayout3.getStrokeFont() != null) {
                                float f2 = (float) i;
                                // Seek value is mapped onto a stroke width of 0..7 over 70 steps.
                                autoFitTextLayout3.setTextStrokeWidth((int) (f2 * 7.0f) / 70);
                                autoFitTextLayout3.setSeekTextStrokeWidth(i);
                            }
                        }
                    }
                    i3++;
                }
            } else if (id == R.id.Ya) {
                int childCount5 = binding.sectionRootLayout10.getChildCount();
                for (int i6 = 0; i6 < childCount5; i6++) {
                    View childAt5 = binding.sectionRootLayout10.getChildAt(i6);
                    if (childAt5 instanceof AutoFitTextLayout) {
                        AutoFitTextLayout autoFitTextLayout4 = (AutoFitTextLayout) childAt5;
                        if (autoFitTextLayout4.getBorderVisibility()) {
                            if (PrefsHelper.getString(AppUtils.BG_TEXT_THEME_NAME_KEY, "").equals("text_bg_0") || autoFitTextLayout4.getBgDrawable().equals("0")) {
                                autoFitTextLayout4.setBgAlpha(0);
                                this.bgAlphaValue = 0;
                            } else {
                                autoFitTextLayout4.setBgAlpha(i);
                                this.bgAlphaValue = i;

                            }
                        }
                    }
                }
            } else if (id == R.id.Za) {
                if (i != 0) {
                    ViewUtils.show(binding.previewImage);
                    this.overlayBlur2 = i;
                    binding.previewImage.setImageAlpha(i);
                } else {
                    binding.previewImage.setVisibility(View.GONE);
                }
            } else if (id == R.id.Pa) {

                float f3 = (float) i;
                binding.backgroundImage.setAlpha(f3 / 255.0f);
                binding.previewImage.setAlpha(f3 / 255.0f);
            } else if (id == R.id.Sa) {
                int childCount6 = binding.sectionRootLayout10.getChildCount();
                while (i3 < childCount6) {
                    View childAt6 = binding.sectionRootLayout10.getChildAt(i3);
                    if (childAt6 instanceof AutoFitTextLayout) {
                        AutoFitTextLayout fontName = (AutoFitTextLayout) childAt6;
                        if (fontName.getBorderVisibility()) {
                            fontName.setTextShadowProg(i);
                            shadowProg = i;
                        }
                    }
                    i3++;
                }
            }
        } else if (!this.overlayName.equals("o0")) {
            this.colorFilterIndexTwo = i;
            binding.closeIcon.setImageAlpha(i);
        } else {
            binding.closeIcon.setImageAlpha(0);
        }
    }

    @Override
    protected void onResume() {
        PrefsHelper.putBoolean2("DISPATCH_DRAW", false);
        registerReceiver(userActionReceiver, new IntentFilter(getPackageName() + ".USER_ACTION"), Context.RECEIVER_EXPORTED);
        super.onResume();
        if (containerGroup != null) {
            setViewTreeEnabled(containerGroup, true);
        }
        startRenderThread();
        if (AdHelper.isAdFree()) {
            binding.loadingAnimationView.setVisibility(View.GONE);
            binding.includeFirst.setVisibility(View.GONE);
            binding.sectionRootLayout6.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRotateDown(View view) {
        onViewSelected(view);
    }

    @Override
    public void onRotateMove(View view) {
        updateSelectionUi(view);
    }

    @Override
    public void onRotateUp(View view) {
        onTouchUp2(view);
    }

    @Override
    public void onScaleDown(View view) {
        onViewSelected(view);
    }

    @Override
    public void onScaleMove(View view) {
        updateSelectionUi(view);
    }

    @Override
    public void onScaleUp(View view) {
        onTouchUp2(view);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Uri uri = this.imageUri;
        if (uri != null) {
            bundle.putParcelable("key_pm_poster_screen_pending_uri", uri);
        }
        bundle.putString("key_edit_text_width", this.widthInput);
        bundle.putString("key_edit_text_height", this.heightInput);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (PrefsHelper.getBoolean(AppUtils.SHOW_NATIVE_AD_POSTER_EDIT_KEY, false)) {
            return;
        }

        if (!AdHelper.isAdFree()) {
            ViewUtils.show(binding.includeFirst);
            binding.sectionRootLayout6.setVisibility(View.GONE);
        } else {
            binding.includeFirst.setVisibility(View.GONE);
            binding.sectionRootLayout6.setVisibility(View.GONE);
        }
        AdHelper.loadBannerAdAtPosition(hostActivity, AdKeys.bannerPosterActivity, binding.sectionLayout05, binding.bannerInclude.shimmer, 1800, AppDataUtils.BannerSize.BANNER);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


        int id = seekBar.getId();
        if (id == R.id.Ua) {
            beginSaveRecord();
        } else if (id == R.id.Va) {
            beginSaveRecord();
        } else if (id == R.id.Oa) {
            if (!this.overlayName.equals("o0")) {
                beginSaveRecord();
            }
        } else if (id == R.id.cb) {
            beginSaveRecord();
        } else if (id == R.id.Sa) {
            beginSaveRecord();
        } else if (id == R.id.Wa) {
            beginSaveRecord();
        } else if (id == R.id.Xa) {
            int childCount = binding.sectionRootLayout10.getChildCount();
            int i = 0;

            while (i < childCount) {
                View childAt = binding.sectionRootLayout10.getChildAt(i);
                if (childAt instanceof AutoFitTextLayout) {
                    AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) childAt;
                    if (autoFitTextLayout.getBorderVisibility()) {
                        if (autoFitTextLayout.getThemeFontStore() || autoFitTextLayout.getStrokeFont() != null) {
                            beginSaveRecord();
                        } else {
                            Toast.makeText(hostActivity, getString(R.string.N1), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                i++;
            }
        } else if (id == R.id.Ya) {
            beginSaveRecord();
        } else if (id == R.id.Za) {
            beginSaveRecord();
        } else if (id == R.id.Pa) {
            beginSaveRecord();
        } else if (id == R.id.m) {
            beginSaveRecord();
        }
    }

    @Override
    public void onTouchDown(View view) {
        onViewSelected(view);
    }

    @Override
    public void onTouchMove(View view) {
        updateSelectionUi(view);
    }

    @Override
    public void onTouchUp(View view) {
        onTouchUp2(view);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            hideSystemBars();
        }
    }

    // Greatest common divisor (Euclid).
    public int gcd(int i, int i2) {
        return i2 == 0 ? i : gcd(i2, i % i2);
    }

    public void prepareExport(boolean z) {
        if (isFinishing() || isDestroyed()) return;
        if (z) {
            binding.loadingAnimationView.setVisibility(View.GONE);
            ViewUtils.show(binding.previewIcon);
        } else {
            binding.loadingAnimationView.setVisibility(View.GONE);
            binding.previewIcon.setVisibility(View.GONE);
        }
        hideAllBorders();
        updateTabSelection(0);
        binding.textLayout.setVisibility(View.GONE);
        binding.gradientLayout.setVisibility(View.GONE);
        centerPreview();
        disableToolButtons();
        if (binding.sectionRootLayout8.getVisibility() == View.VISIBLE) {
            binding.sectionRootLayout8.startAnimation(this.animation);
            binding.sectionRootLayout8.setVisibility(View.GONE);
            binding.sectionRootLayout5.setVisibility(View.GONE);
            centerPreview();
        }
        binding.cropIcon.setVisibility(View.GONE);
        ViewDataBinding dialogBinding = BaseLayoutBinding.inflate(LayoutInflater.from(this));
        loadingDialog2 = new Dialog(this, R.style.b);
        if (loadingDialog2.getWindow() != null) {
            loadingDialog2.getWindow().setFlags(8, 8);
            loadingDialog2.getWindow().getDecorView().setSystemUiVisibility(4866);
        }
        ViewUtils.styleDialog(loadingDialog2);
        loadingDialog2.setContentView(dialogBinding.getRoot());
        loadingDialog2.setCancelable(false);
        loadingDialog2.show();
        loadingDialog2.getWindow().clearFlags(8);
        new Handler().postDelayed(this::loadPreviewBitmaps, 500L);
    }

    public void selectIconTab(int i) {
        if (i == 1) {
            this.binding.sectionLayout04.setBackgroundResource(R.drawable.r4);
            this.binding.sectionLayout03.setBackgroundResource(R.drawable.L2);
            this.binding.groupIcon.setColorFilter(ContextCompat.getColor(hostActivity, R.color.n));
            this.binding.distributeIcon.setColorFilter(ContextCompat.getColor(hostActivity, R.color.d));
            this.binding.valueText03.setTextColor(getResources().getColor(R.color.p));
            this.binding.valueText01.setTextColor(getResources().getColor(R.color.d));
            return;
        }
        this.binding.sectionLayout04.setBackgroundResource(R.drawable.L2);
        this.binding.sectionLayout03.setBackgroundResource(R.drawable.r4);
        this.binding.groupIcon.setColorFilter(ContextCompat.getColor(hostActivity, R.color.d));
        this.binding.distributeIcon.setColorFilter(ContextCompat.getColor(hostActivity, R.color.n));
        this.binding.valueText03.setTextColor(getResources().getColor(R.color.d));
        this.binding.valueText01.setTextColor(getResources().getColor(R.color.p));
    }

    public void selectPanelTab(int i) {
        this.binding.labelText18.setBackground(getResources().getDrawable(R.drawable.L2));
        this.binding.labelText19.setBackground(getResources().getDrawable(R.drawable.L2));
        this.binding.labelText18.setTextColor(getResources().getColor(R.color.d));
        this.binding.labelText19.setTextColor(getResources().getColor(R.color.d));
        binding.sectionLayout22.setVisibility(View.GONE);
        binding.sectionLayout24.setVisibility(View.GONE);
        if (i == 1) {
            this.binding.labelText18.setBackground(getResources().getDrawable(R.drawable.r4));
            this.binding.labelText18.setTextColor(getResources().getColor(R.color.n));
            ViewUtils.show(binding.sectionLayout22);
            return;
        }
        this.binding.labelText19.setBackground(getResources().getDrawable(R.drawable.r4));
        this.binding.labelText19.setTextColor(getResources().getColor(R.color.n));
        ViewUtils.show(binding.sectionLayout24);
    }

    public void selectLabelTab(int i) {
        if (i == 1) {
            this.binding.labelText21.setBackground(getResources().getDrawable(R.drawable.r4));
            this.binding.labelText20.setBackground(getResources().getDrawable(R.drawable.L2));
            this.binding.labelText21.setTextColor(getResources().getColor(R.color.n));
            this.binding.labelText20.setTextColor(getResources().getColor(R.color.d));
            return;
        }
        this.binding.labelText21.setBackground(getResources().getDrawable(R.drawable.L2));
        this.binding.labelText20.setBackground(getResources().getDrawable(R.drawable.r4));
        this.binding.labelText21.setTextColor(getResources().getColor(R.color.d));
        this.binding.labelText20.setTextColor(getResources().getColor(R.color.n));
    }

    // Lets the content draw behind the system bars and adjusts the bars through the insets controller.
    void hideSystemBars() {
        View decorView = getWindow().getDecorView();
        if (getWindow() != null) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            WindowInsetsControllerCompat c = new WindowInsetsControllerCompat(getWindow(), decorView);
            c.hide(WindowInsetsCompat.Type.systemBars());
            c.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    @Override
    public void refreshAspectRatio() {

        /* store the reduced aspect ratio of the selected sticker */
        int exportIndex = 0;
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i = exportIndex; i < childCount; i = i + 1) {

            View childView = binding.sectionRootLayout10.getChildAt(i);
            if (childView instanceof StickerView) {

                StickerView stickerView = (StickerView) childView;
                if (stickerView.getBorderVisibility()) {

                    int xCor = imaging.BitmapUtils.toDp(appActivity, stickerView.getWidth());
                    int yCor = imaging.BitmapUtils.toDp(appActivity, stickerView.getHeight());

                    int exp = BigInteger.valueOf(xCor).gcd(BigInteger.valueOf(yCor)).intValue();

                    if (exp > 0) {

                        int ratioX = xCor / exp;
                        int ratioY = yCor / exp;

                        lockIndex = ratioX;
                        layerOffset = ratioY;
                    }
                }

            }

        }

        hasPendingChanges = true;

        binding.gradientLayout.setVisibility(View.GONE);
        binding.sectionRootLayout8.setVisibility(View.GONE);

        centerPreview();

        openColorPicker(false);
    }

    public void showResizeDialog() {

        containerGroup = (ViewGroup) findViewById(R.id.root_layout);
        setViewTreeEnabled(containerGroup, false);

        // Initialize Dialog
        Dialog dialog = new Dialog(PMPosterActivity.this, R.style.dialog_theme);

        dialog.setContentView(R.layout.dialog_resize);

        // Check for Dialog's Window
        if (dialog.getWindow() != null) {

            // Keep the window unfocusable until it is shown
            dialog.getWindow().setFlags(8, 8);

            // Hide the system bars
            dialog.getWindow().getDecorView().setSystemUiVisibility(5890);

            // Assigning Animation
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }

        dialog.setCancelable(false);

        utils.ViewUtils.applyDialogStyle(dialog);

        final RadioGroup mRgRatio = dialog.findViewById(R.id.rg_ratio);
        final RadioGroup mRgSize = dialog.findViewById(R.id.rg_size);
        final RadioButton mRbScale, mRbPixel;
        mRbScale = dialog.findViewById(R.id.rb_scale);
        mRbPixel = dialog.findViewById(R.id.rb_pixel);
        final RadioButton mRbCropAuto = dialog.findViewById(R.id.rb_crop_auto);
        final Button mBtDone = dialog.findViewById(R.id.bt_done);
        final ImageView mBtCross = dialog.findViewById(R.id.bt_cross);
        final ImageView premiumIcon = dialog.findViewById(R.id.iv_premium);
        final EditText widthField = dialog.findViewById(R.id.et_width);
        final EditText heightField = dialog.findViewById(R.id.et_height);
        TextView premiumText = dialog.findViewById(R.id.tv_premium);

        mBtDone.setAnimation(AnimationUtils.loadAnimation(this, R.anim.done_button));
        // Only edits made while a field has focus are propagated to the other field
        final boolean[] widthEditChange = {false};
        final boolean[] heightEditChange = {false};

        // Loading animation for the premium icon
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.premium_icon);

        // setting animation to image view
        premiumIcon.setAnimation(animation);

        if (!helper.PremiumHelper.isPremium()) {

            mRbPixel.setEnabled(false);

            int enableColor = getResources().getColor(R.color.disabled_text);

            mRbPixel.setTextColor(enableColor);
            utils.ViewUtils.showView(premiumText);
            utils.ViewUtils.showView(premiumIcon);

        } else {
            mRbPixel.setEnabled(true);

            int enableColor = getResources().getColor(R.color.enabled_text);
            mRbPixel.setTextColor(enableColor);
            premiumText.setVisibility(View.GONE);
            premiumIcon.setVisibility(View.GONE);

        }

        widthField.setFocusable(true);
        heightField.setFocusable(true);

        premiumIcon.setOnClickListener(v -> {

            dialog.dismiss();

            utils.AnalyticsLogger.logEventWithParam(appActivity, "Go_premium", "inAppPurchase", "PMPosterActivity");

            utils.NoOpAnalytics.logNoOpEvent(appActivity, "Unlock_GoPremium");

            PremiumRouter.openPremiumActivity(appActivity, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.POS_SV_SCTSIZ_DIALOG_PREFIX, false);
        });


        mRgRatio.setOnCheckedChangeListener((group, checkedId) -> onRatioChecked(mRbScale, group, checkedId));
        applyPosterRatio(widthField, heightField);

        mRgSize.setOnCheckedChangeListener((group, checkedId) -> updateSizeInputs(mRbPixel, widthField, heightField, group, checkedId));
        // checked once both groups listen: the format and the poster's size are those the groups apply
        mRbScale.setChecked(true);
        mRbCropAuto.setChecked(true);

        widthField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!widthEditChange[0]) {
                    return;
                }
                switch (ratio) {
                    case "1:1":
                        heightField.setText(widthField.getText());
                        if (!widthField.getText().toString().isEmpty()) {
                            if ((Double.parseDouble(widthField.getText().toString()) <= 2500) && (Double.parseDouble(widthField.getText().toString()) >= 250)) {
                                readCanvasSize(widthField, heightField);
                            } else {
                                isLoaded = false;
                                widthField.setError(null);
                                widthField.setError(getString(R.string.size_range_error));
                            }
                        } else {
                            heightField.setText("");
                            widthField.setError(null);
                            widthField.setError(getString(R.string.empty_width_error));
                        }

                        break;
                    case "2:3":
                        updateSizeField(widthField, heightField, 0.6666666666666667);
                        break;
                    case "3:2":
                        updateSizeField(widthField, heightField, 1.5);
                        break;
                    case "3:4":
                        updateSizeField(widthField, heightField, 0.75);
                        break;
                    case "4:3":
                        updateSizeField(widthField, heightField, 1.333333333333333);
                        break;
                    case "9:16":
                        updateSizeField(widthField, heightField, 0.5677731673582296);
                        break;
                    case "16:9":
                        updateSizeField(widthField, heightField, 1.779242174629325);
                        break;
                    case "2:1":
                        updateSizeField(widthField, heightField, 2.0);
                        break;
                    case "16:7":
                        updateSizeField(widthField, heightField, 2.284122562674095);
                        break;
                    case "3:1":
                        updateSizeField(widthField, heightField, 3.294117647058824);
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        heightField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!heightEditChange[0]) {
                    return;
                }
                switch (ratio) {
                    case "1:1":
                        widthField.setText(heightField.getText());
                        if (!heightField.getText().toString().isEmpty()) {

                            if ((Double.parseDouble(heightField.getText().toString()) <= 2500) && (Double.parseDouble(heightField.getText().toString()) >= 250)) {
                                readCanvasSize(widthField, heightField);
                            } else {
                                isLoaded = false;
                                heightField.setError(null);
                                heightField.setError(getString(R.string.size_range_error));
                            }
                        } else {
                            widthField.setText("");
                            heightField.setError(null);
                            heightField.setError(getString(R.string.empty_height_error));
                        }

                        break;
                    case "2:3":
                        validateRatioWidth(widthField, heightField, 0.6666666666666667, 3750);
                        break;
                    case "3:2":
                        validateRatioWidth(widthField, heightField, 1.5, 1667);
                        break;
                    case "3:4":
                        validateRatioWidth(widthField, heightField, 0.75, 3334);
                        break;
                    case "4:3":
                        validateRatioWidth(widthField, heightField, 1.333333333333333, 1875);
                        break;
                    case "9:16":
                        validateRatioWidth(widthField, heightField, 0.5670816044260027, 4409);
                        break;
                    case "16:9":
                        validateRatioWidth(widthField, heightField, 1.779242174629325, 1405);
                        break;
                    case "2:1":
                        validateRatioWidth(widthField, heightField, 2.0, 1250);
                        break;
                    case "16:7":
                        validateRatioWidth(widthField, heightField, 2.284122562674095, 1094);
                        break;
                    case "3:1":
                        validateRatioWidth(widthField, heightField, 3.294117647058824, 759);
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        widthField.setOnFocusChangeListener((v, hasFocus) -> widthEditChange[0] = hasFocus);

        heightField.setOnFocusChangeListener((v, hasFocus) -> heightEditChange[0] = hasFocus);

        mBtCross.setOnClickListener(v -> closeDialogAndShowFrame(dialog, v));

        mBtDone.setOnClickListener(v -> confirmSaveDialog(dialog, widthField, heightField, v));

        dialog.show();

        if (dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(8);
        }
    }


    private void handleDoubleTap(View view) {
        backgroundBitmap2 = null;
        foregroundBitmap = null;
        if (view instanceof AutoFitTextLayout) {
            int count = binding.sectionRootLayout10.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = binding.sectionRootLayout10.getChildAt(i);
                if (child instanceof AutoFitTextLayout) {
                    AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                    if (textLayout.getBorderVisibility()) {
                        isTextEdited = true;
                        PMTextInfo info = textLayout.getTextInfo();
                        centerPreview();
                        binding.textLayout.setVisibility(View.GONE);
                        binding.sectionRootLayout8.setVisibility(View.GONE);
                        binding.sectionRootLayout5.setVisibility(View.GONE);
                        if (binding.sectionRootLayout8.getVisibility() == View.GONE || binding.textLayout.getVisibility() == View.GONE)
                            scheduleCenterPreview();
                        showTextEditDialog(info, textLayout);
                    }
                }
            }
        }

        if (view instanceof StickerView) {
            hasPendingChanges = true;
            isLoading2 = true;
            if (!((StickerView) view).getStkr_path().equals("")) {

                try {

                    backgroundBitmap2 = BitmapUtils.decodeUri(Uri.parse(((StickerView) view).getStkr_path()), this);
                    foregroundBitmap = BitmapUtils.decodeUri(Uri.parse(((StickerView) view).getStkr_path()), this);

                    if (backgroundBitmap2 != null && foregroundBitmap != null) {
                        backgroundBitmap2 = ViewUtils.prepareMask(this, backgroundBitmap2, true);
                        foregroundBitmap = ViewUtils.prepareMask(this, foregroundBitmap, false);

                        if (backgroundBitmap2 != null) {
                            int scale = gcd(backgroundBitmap2.getWidth(), backgroundBitmap2.getHeight());
                            leftIndex = backgroundBitmap2.getWidth() / scale;
                            rightIndex = backgroundBitmap2.getHeight() / scale;
                        }
                    }

                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            } else if (((StickerView) view).getMainImageBitmap() != null) {
                backgroundBitmap2 = ((StickerView) view).getMainImageBitmap();
                foregroundBitmap = ((StickerView) view).getMainImageBitmap();

                if (backgroundBitmap2 != null && foregroundBitmap != null) {
                    backgroundBitmap2 = ViewUtils.prepareMask(this, backgroundBitmap2, true);
                    foregroundBitmap = ViewUtils.prepareMask(this, foregroundBitmap, false);

                    if (backgroundBitmap2 != null) {
                        int scale = gcd(backgroundBitmap2.getWidth(), backgroundBitmap2.getHeight());
                        leftIndex = backgroundBitmap2.getWidth() / scale;
                        rightIndex = backgroundBitmap2.getHeight() / scale;
                    }
                }
            } else if (((StickerView) view).getMainImageUri() != null && !((StickerView) view).getMainImageUri().contains("gif")) {
                String assetUri = ((StickerView) view).getMainImageUri();
                getBackgroundExecutor().execute(() -> loadMaskFromUri(assetUri));
            }
            // hide other panels
            binding.gradientLayout.setVisibility(View.GONE);
            binding.sectionRootLayout8.setVisibility(View.GONE);
            binding.sectionRootLayout5.setVisibility(View.GONE);
            if (binding.sectionRootLayout8.getVisibility() == View.GONE || binding.gradientLayout.getVisibility() == View.GONE)
                scheduleCenterPreview();
            int widthDp = BitmapUtils.pxToDp(hostActivity, view.getWidth());
            int heightDp = BitmapUtils.pxToDp(hostActivity, view.getHeight());

            // reduce the sticker size to its aspect ratio
            BigInteger a = BigInteger.valueOf(widthDp);
            BigInteger b = BigInteger.valueOf(heightDp);

            int divisor = a.gcd(b).intValue();
            lockIndex = widthDp / divisor;
            layerOffset = heightDp / divisor;
            openColorPicker(false);


        }
    }


    private void updateDirtyState() {
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = binding.sectionRootLayout10.getChildAt(i2);
            if (childAt instanceof AutoFitTextLayout) {
                AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) childAt;
                if (autoFitTextLayout.getBorderVisibility()) {
                    autoFitTextLayout.toggleCapital();
                    beginSaveRecord();
                }
            }
        }
    }


    private void rotateLeft() {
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
        beginSaveRecord();
    }


    private void saveAndFinish(String thumbPath) {
        TemplateDatabase database = null;
        try {
            if (thumbPath != null) {
                PMTemplateModel model = new PMTemplateModel();
                model.setTHUMB_URI(thumbPath);
                model.setFRAME_NAME(frameName);
                model.setRATIO(ratio);
                model.setPROFILE_TYPE("Temp_Path");
                model.setSEEK_VALUE(String.valueOf(seekValue));
                if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                    model.setTYPE("LOGO");
                } else {
                    model.setTYPE("USER");
                }
                model.setTEMP_PATH(tempPath);
                model.setTEMPCOLOR(tempColor);
                model.setOVERLAY_NAME(overlayName);
                model.setOVERLAY_OPACITY(binding.seekBar01.getProgress());
                model.setOVERLAY_BLUR(binding.blurSeekBar.getProgress());
                model.setBACKGROUND_OPACITY(binding.backgroundOpacitySeekBar.getProgress());
                model.setTotaltime(totalTime);
                model.setMUSIC_PATH(musicPath);
                database = TemplateDatabase.getInstance(hostActivity);
                ArrayList list;
                if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                    list = database.getTemplates("LOGO");
                } else {
                    list = database.getTemplates("USER");
                }
                // Drop the earlier saved copy of this template before inserting the new one
                if (templateMode == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (((PMTemplateModel) list.get(i)).getDELETE_ID() == currentTemplateId) {
                            database.deleteTemplate(((PMTemplateModel) list.get(i)).getTEMPLATE_ID());
                        }
                    }
                } else if (templateMode == 1) {
                    for (int i = 0; i < list.size(); i++) {
                        if (((PMTemplateModel) list.get(i)).getDELETE_ID() == currentTemplateId) {
                            database.deleteTemplate(((PMTemplateModel) list.get(i)).getTEMPLATE_ID());
                        }
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (((PMTemplateModel) list.get(i)).getDELETE_ID() == currentTemplateId) {
                            database.deleteTemplate(((PMTemplateModel) list.get(i)).getTEMPLATE_ID());
                        }
                    }
                }
                saveTextLayersV2(database.insertTemplate(model), database);
                templateSaved = true;
            }
            if (database != null) {
                database.close();
            }
        } catch (Exception ex) {
            if (database != null) {
                database.close();
            }
        } catch (Throwable t) {
            if (database != null) {
                database.close();
            }
        }
        finish();
    }

    void applyBackgroundPath(String str) {
        int i = 0;
        fontFileName = str.substring(str.lastIndexOf("/") + 1);
        int childCount = binding.sectionRootLayout10.getChildCount();
        while (i < childCount) {
            View childAt = binding.sectionRootLayout10.getChildAt(i);
            if (childAt instanceof AutoFitTextLayout) {
                AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) childAt;
                if (autoFitTextLayout.getBorderVisibility()) {
                    autoFitTextLayout.setTextFontFromStore(str);
                }
            }
            i++;
        }
        beginSaveRecord();
    }
    public void selectTextStyleTab(int tabIndex) {
        binding.labelText17.setBackground(getResources().getDrawable(R.drawable.tab_unselected_bg));
        binding.labelText14.setBackground(getResources().getDrawable(R.drawable.tab_unselected_bg));
        binding.labelText15.setBackground(getResources().getDrawable(R.drawable.tab_unselected_bg));
        binding.labelText16.setBackground(getResources().getDrawable(R.drawable.tab_unselected_bg));
        binding.labelText17.setTextColor(getResources().getColor(R.color.tab_text_unselected));
        binding.labelText14.setTextColor(getResources().getColor(R.color.tab_text_unselected));
        binding.labelText15.setTextColor(getResources().getColor(R.color.tab_text_unselected));
        binding.labelText16.setTextColor(getResources().getColor(R.color.tab_text_unselected));
        binding.sectionLayout27.setVisibility(View.GONE);
        binding.sectionLayout29.setVisibility(View.GONE);
        binding.sectionLayout30.setVisibility(View.GONE);
        binding.sectionLayout31.setVisibility(View.GONE);
        if (tabIndex == 1) {
            binding.labelText17.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
            binding.labelText17.setTextColor(getResources().getColor(R.color.tab_text_selected));
            ViewUtils.show(binding.sectionLayout27);
            return;
        }
        if (tabIndex == 2) {
            binding.labelText14.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
            binding.labelText14.setTextColor(getResources().getColor(R.color.tab_text_selected));
            ViewUtils.show(binding.sectionLayout29);
            return;
        }
        if (tabIndex == 3) {
            binding.labelText15.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
            binding.labelText15.setTextColor(getResources().getColor(R.color.tab_text_selected));
            ViewUtils.show(binding.sectionLayout30);
        } else {
            binding.labelText16.setBackground(getResources().getDrawable(R.drawable.tab_selected_bg));
            binding.labelText16.setTextColor(getResources().getColor(R.color.tab_text_selected));
            ViewUtils.show(binding.sectionLayout31);
        }
    }

    private void alignTextCenter() {
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.alignCenter();
                    beginSaveRecord();
                }
            }
        }
    }

    private void alignTextRight() {
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.alignRight();
                    beginSaveRecord();
                }
            }
        }
    }

    // Removes the selected layer from the poster, as its own delete handle does
    private void deleteSelectedItem() {
        for (int i = binding.sectionRootLayout10.getChildCount() - 1; i >= 0; i--) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if ((child instanceof StickerView && ((StickerView) child).getBorderVisibility())
                    || (child instanceof AutoFitTextLayout && ((AutoFitTextLayout) child).getBorderVisibility())) {
                binding.sectionRootLayout10.removeView(child);
                onDelete();
            }
        }
    }

    // Drops the editing states kept for undo and redo
    private void clearHistory() {
        TemplateDatabase database = TemplateDatabase.getInstance(hostActivity);
        database.clearAnimations();
        database.close();
        pageCount = 0;
        savedCount = 0;
    }

    private class StickerLoadTask extends AsyncTask<String, Void, Boolean> {

        String stickerPath;
        Object component;

        StickerLoadTask(Object activity) {
            this.component = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Boolean doInBackground(final String... params) {

            // Decode the drawable resource named by the first parameter

            String fileName = params[0];
            stickerPath = ((PMComponent) component).getSTKR_PATH();
            try {

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier(fileName, "drawable", getPackageName()));

                if (bitmap != null) {
                    return AppUtils.saveBitmapToFile(getStaticActivity(), bitmap, stickerPath);
                }
            } catch (Exception e) {
                Logger.log("", "");
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean doesImageExist) {
            super.onPostExecute(doesImageExist);

            loadCount++;
            if (doesImageExist) {

                // Add a new sticker to the StickerView
                StickerView stickerView = new StickerView(getStaticActivity());


                binding.sectionRootLayout10.addView(stickerView);

                stickerView.setComponent((PMComponent) component);
                stickerView.setId(View.generateViewId());
                stickerView.setCallback(PMPosterActivity.this);
                stickerView.setBorderVisibility(false);
            }
        }
    }

    /**
     * this custom sub class handles taps on the poster canvas
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            if (binding.gradientLayout.getVisibility() == View.VISIBLE) {
                binding.gradientLayout.startAnimation(animation);
                binding.gradientLayout.setVisibility(View.GONE);
                centerPreview();
            } else if (binding.textLayout.getVisibility() == View.VISIBLE) {
                binding.textLayout.startAnimation(animation);
                binding.textLayout.setVisibility(View.GONE);
                centerPreview();
            }

            binding.cropIcon.setVisibility(View.GONE);

            resetEditorState();

            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // double tap fired.

            openBottomPanel();

            return super.onDoubleTap(e);
        }
    }

    private class FrameImageLoadTask extends AsyncTask<String, Void, Boolean> {

        private String outputName;

        private String outputPath;

        FrameImageLoadTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Boolean doInBackground(String... params) {

            // Decode the drawable resource named by the first parameter into the temporary file

            String id = params[0];
            outputName = params[2];
            outputPath = params[3];

            try {

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier(id, "drawable", getPackageName()));

                if (bitmap != null) {
                    return AppUtils.saveBitmapToFile(getStaticActivity(), bitmap, tempPath);
                }
            } catch (Exception e) {
                Logger.log("", "");
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean tempImageExist) {
            super.onPostExecute(tempImageExist);

            if (tempImageExist) {
                try {
                    PMPosterActivity.this.applyLoadedBitmap(outputName, imaging.BitmapUtils.
                            decodeSampledBitmap(Uri.parse(tempPath), getStaticActivity(), (int) Math.max(canvasHeight, touchX)), outputPath);
                } catch (IOException e) {
                    Logger.log("", "");
                }
                binding.sectionRootLayout10.removeAllViews();
            }
        }
    }

    public class WatermarkLoadTask extends AsyncTask<String, Void, Bitmap> {
        Activity activity;
        Bitmap bitmap;
        ImageView imageView;

        public WatermarkLoadTask(PMPosterActivity activity, Bitmap bitmapIn, ImageView
                imageViewIn) {

            this.activity = activity;

            bitmap = bitmapIn;
            imageView = imageViewIn;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Bitmap doInBackground(String... args) {

            return applyFilterToBitmap(activity, bitmap);

        }

        @Override
        protected void onPostExecute(final Bitmap bytes) {

            if (bytes != null && !bytes.isRecycled()) {

                imageView.setImageBitmap(bytes);
            }

            binding.sectionRootLayout10.removeAllViews();

            new ApplyBitmapTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(templateId));


        }
    }

    private class ComponentCallback extends ApiClient.ResponseCallback {

        @Override
        public void onError(String response, String endpoint) {
            if ("api/v1/component".equals(endpoint)) {
                System.out.println("fail");
                PMPosterActivity.this.binding.loadingProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSuccess(String response, String endpoint) {
            if ("api/v1/component".equals(endpoint)) {
                PMPropertiesInfoModel propertiesInfo = new Gson().fromJson(response, PMPropertiesInfoModel.class);
                // The server places the layers on the poster at its reference size: scaled to the poster laid out here
                String[] sides = PMPosterActivity.this.ratio.split(":");
                AppUtils.SCALE_DENOMINATOR = Integer.parseInt(sides[0]);
                AppUtils.SCALE_NUMERATOR = Integer.parseInt(sides[1]);
                AppUtils.SCREEN_WIDTH_PX = binding.posterLayout.getLayoutParams().width;
                AppUtils.SCREEN_HEIGHT_PX = binding.posterLayout.getLayoutParams().height;
                BaseActivity.fontUrls = new String[propertiesInfo.getTextComponent().size()];
                BaseActivity.imageUrls = new String[propertiesInfo.getImageComponent().size()];
                for (int i = 0; i < propertiesInfo.getTextComponent().size(); i++) {
                    PMTextInfo textInfo = new PMTextInfo();
                    String str = PrefsHelper.getString("domain", "") + "categories/fonts/" + propertiesInfo.getTextComponent().get(i).getFONT_NAME();
                    BaseActivity.fontUrls[i] = str;
                    textInfo.setTEMPLATE_ID(propertiesInfo.getTextComponent().get(i).getTEMPLATE_ID());
                    textInfo.setTEXT(propertiesInfo.getTextComponent().get(i).getTEXT());
                    textInfo.setFONT_NAME(propertiesInfo.getTextComponent().get(i).getFONT_NAME());
                    textInfo.setTEXT_COLOR(propertiesInfo.getTextComponent().get(i).getTEXT_COLOR());
                    textInfo.setTEXT_ALPHA(100);
                    textInfo.setSHADOW_COLOR(-16777216);
                    textInfo.setSHADOW_PROG(0);
                    textInfo.setBG_DRAWABLE("0");
                    textInfo.setBG_COLOR(-16777216);
                    textInfo.setBG_ALPHA(0);
                    textInfo.setPOS_X(AppUtils.scaleWidth(propertiesInfo.getTextComponent().get(i).getPOS_X()));
                    textInfo.setPOS_Y(AppUtils.scaleHeight(propertiesInfo.getTextComponent().get(i).getPOS_Y()));
                    textInfo.setWIDTH(AppUtils.scaleWidthInt(propertiesInfo.getTextComponent().get(i).getWIDTH()));
                    textInfo.setHEIGHT(AppUtils.scaleHeightInt(propertiesInfo.getTextComponent().get(i).getHEIGHT()));
                    textInfo.setROTATION(propertiesInfo.getTextComponent().get(i).getROTATION());
                    textInfo.setTYPE("TEXT");
                    textInfo.setORDER(propertiesInfo.getTextComponent().get(i).getORDER());
                    textInfo.setXRotateProg(0);
                    textInfo.setYRotateProg(0);
                    textInfo.setZRotateProg(0);
                    textInfo.setCurveRotateProg(0);
                    textInfo.setFIELD_ONE(0);
                    textInfo.setFIELD_TWO("");
                    textInfo.setFIELD_THREE("");
                    textInfo.setFIELD_FOUR("");
                    textInfo.setTEXT_STYLE(propertiesInfo.getTextComponent().get(i).getTEXT_STYLE());
                    textInfo.setLETTER_SPACING(propertiesInfo.getTextComponent().get(i).getLETTER_SPACING());
                    textInfo.setLINE_SPACING(propertiesInfo.getTextComponent().get(i).getLINE_SPACING());
                    textInfo.setUpdated_at(propertiesInfo.getTextComponent().get(i).getUpdated_at());
                    textInfo.setLock(propertiesInfo.getTextComponent().get(i).getLock());
                    textInfo.setTEXT_ALIGNMENT(propertiesInfo.getTextComponent().get(i).getTEXT_ALIGNMENT());
                    textInfo.setTag(propertiesInfo.getTextComponent().get(i).getTag());

                    if (propertiesInfo.getTextComponent() != null && propertiesInfo.getTextComponent().get(i).getDelay() == 0 && propertiesInfo.getTextComponent().get(i).getTime() == 0) {
                        textInfo.setDelay(1000);
                    } else {
                        textInfo.setDelay(propertiesInfo.getTextComponent().get(i).getDelay());
                    }

                    if (propertiesInfo.getTextComponent() != null && propertiesInfo.getTextComponent().get(i).getTime() == 0) {
                        textInfo.setTime(1500);
                    } else {
                        textInfo.setTime(propertiesInfo.getTextComponent().get(i).getTime());
                    }

                    if (propertiesInfo.getTextComponent() != null && propertiesInfo.getTextComponent().get(i).getTypeExpand() != null) {
                        textInfo.setTypeExpand(propertiesInfo.getTextComponent().get(i).getTypeExpand());
                    } else {
                        textInfo.setTypeExpand("TOP_TO_BOT");
                    }
                    PMPosterActivity.this.selectedItems.add(textInfo);
                }
                for (int i2 = 0; i2 < propertiesInfo.getImageComponent().size(); i2++) {
                    PMComponent stickerInfo = new PMComponent();
                    String str2 = PrefsHelper.getString("domain", "") + propertiesInfo.getImageComponent().get(i2).getRES_URI();
                    BaseActivity.imageUrls[i2] = str2;
                    stickerInfo.setTEMPLATE_ID(propertiesInfo.getImageComponent().get(i2).getTEMPLATE_ID());
                    stickerInfo.setPOS_X(AppUtils.scaleWidth(propertiesInfo.getImageComponent().get(i2).getPOS_X()));
                    stickerInfo.setPOS_Y(AppUtils.scaleHeight(propertiesInfo.getImageComponent().get(i2).getPOS_Y()));
                    stickerInfo.setWIDTH(AppUtils.scaleWidthInt(propertiesInfo.getImageComponent().get(i2).getWIDTH()));
                    stickerInfo.setHEIGHT(AppUtils.scaleHeightInt(propertiesInfo.getImageComponent().get(i2).getHEIGHT()));
                    stickerInfo.setROTATION(propertiesInfo.getImageComponent().get(i2).getROTATION());
                    stickerInfo.setY_ROTATION(propertiesInfo.getImageComponent().get(i2).getY_ROTATION());
                    stickerInfo.setRES_ID("");
                    stickerInfo.setTYPE("STICKER");
                    stickerInfo.setORDER(propertiesInfo.getImageComponent().get(i2).getORDER());
                    stickerInfo.setSTC_COLOR("0");
                    stickerInfo.setSTC_OPACITY(255);
                    stickerInfo.setXRotateProg(0);
                    stickerInfo.setYRotateProg(0);
                    stickerInfo.setZRotateProg(0);
                    stickerInfo.setScaleProg(0);
                    stickerInfo.setSTKR_PATH("");
                    stickerInfo.setCOLORTYPE("colored");
                    stickerInfo.setSTC_HUE(0);
                    stickerInfo.setFIELD_ONE(0);
                    stickerInfo.setFIELD_TWO("");
                    stickerInfo.setFIELD_THREE("");
                    stickerInfo.setFIELD_FOUR("");
                    stickerInfo.setRES_URI(PrefsHelper.getString("domain", "") + propertiesInfo.getImageComponent().get(i2).getRES_URI());
                    stickerInfo.setBITMAP(null);
                    stickerInfo.setLock(propertiesInfo.getImageComponent().get(i2).getLock());
                    stickerInfo.setTag(propertiesInfo.getImageComponent().get(i2).getTag());

                    if (propertiesInfo.getImageComponent() != null && propertiesInfo.getImageComponent().get(i2).getDelay() == 0 && propertiesInfo.getImageComponent().get(i2).getTime() == 0) {
                        stickerInfo.setDelay(1000);
                    } else {
                        stickerInfo.setDelay(propertiesInfo.getImageComponent().get(i2).getDelay());
                    }

                    if (propertiesInfo.getImageComponent() != null && propertiesInfo.getImageComponent().get(i2).getTime() == 0) {
                        stickerInfo.setTime(1500);
                    } else {
                        stickerInfo.setTime(propertiesInfo.getImageComponent().get(i2).getTime());
                    }

                    if (propertiesInfo.getImageComponent() != null && propertiesInfo.getImageComponent().get(i2).getTypeExpand() != null) {
                        stickerInfo.setTypeExpand(propertiesInfo.getImageComponent().get(i2).getTypeExpand());
                    } else {
                        stickerInfo.setTypeExpand("TOP_TO_BOT");
                    }
                    PMPosterActivity.this.componentList.add(stickerInfo);
                }
                PMPosterActivity.this.downloadFrame(0);
            }
        }
    }

    private class ItemLoadTask extends AsyncTask<String, Integer, Boolean> {
        int templateIndex = 0;
        String positionValue = "1";

        ItemLoadTask() {
        }

        protected void applyTemplate(Boolean bool) {
            super.onPostExecute(bool);
            if (PMPosterActivity.this.profileType == null || !PMPosterActivity.this.profileType.equals("Background")) {
                if (PMPosterActivity.this.profileType == null || PMPosterActivity.this.profileType.equals("Color")) {

                } else if (PMPosterActivity.this.profileType.equals("Texture")) {
                    String str = PMPosterActivity.this.backgroundName;
                    this.positionValue = str.replace("t", "");
                } else if ((PMPosterActivity.this.backgroundName != null && PMPosterActivity.this.ratio != null && PMPosterActivity.this.profileType.equals("Temp_Path") && !PMPosterActivity.this.backgroundName.isEmpty() && !PMPosterActivity.this.ratio.isEmpty()) && PMPosterActivity.this.getIntent() != null && PMPosterActivity.this.getIntent().getExtras() != null) {
                    this.positionValue = String.valueOf(PMPosterActivity.this.getIntent().getExtras().getInt("position"));
                    PMPosterActivity.this.selectedPosition = Integer.parseInt(this.positionValue);
                }
            } else if (PMPosterActivity.this.getIntent() == null || PMPosterActivity.this.getIntent().getExtras() == null) {
            } else {
                String valueOf = String.valueOf(PMPosterActivity.this.getIntent().getExtras().getInt("position"));
                this.positionValue = valueOf;
                PMPosterActivity.this.selectedPosition = Integer.parseInt(valueOf);
            }
            if (PMPosterActivity.this.overlayName != null && !PMPosterActivity.this.overlayName.isEmpty()) {
                PMPosterActivity.this.animHelper.setSelectedPosition(Integer.parseInt(PMPosterActivity.this.overlayName.replace("o", "")));
                PMPosterActivity pMPosterActivity = PMPosterActivity.this;
                pMPosterActivity.showFrameImage(pMPosterActivity.getResources().getIdentifier(pMPosterActivity.overlayName, "drawable", PMPosterActivity.this.getPackageName()), false);
            }
            if (PMPosterActivity.this.overlayName != null && (PMPosterActivity.this.overlayName.isEmpty() || PMPosterActivity.this.overlayName.equals("o0"))) {
                PMPosterActivity.this.overlayName = "o0";
                PMPosterActivity.this.animHelper.setSelectedPosition(0);
                PMPosterActivity.this.binding.closeIcon.setImageAlpha(0);
                PMPosterActivity.this.binding.seekBar01.setProgress(0);
            }
            PMPosterActivity.this.binding.seekBar01.setProgress(PMPosterActivity.this.overlayOpacity);
            PMPosterActivity.this.binding.seekBar05.setProgress(PMPosterActivity.this.overlayBlur);
            PMPosterActivity.this.binding.previewImage.setImageAlpha(PMPosterActivity.this.overlayBlur);
            PMPosterActivity.this.binding.seekBar02.setProgress(PMPosterActivity.this.backgroundOpacity);

            int parseInt = Integer.parseInt(this.positionValue);

            String valueOf2 = String.valueOf(parseInt);
            if (this.templateIndex < PMPosterActivity.this.templates.size()) {
                if (PMPosterActivity.this.templates.get(this.templateIndex).getTYPE().equals("USER") && PMPosterActivity.this.ratio != null) {
                    PMPosterActivity.this.applySelection(PMPosterActivity.this.ratio, valueOf2, PMPosterActivity.this.profileType, "created");
                }
                if (PMPosterActivity.this.templates.get(this.templateIndex).getTYPE().equals("LOGO") && PMPosterActivity.this.ratio != null) {
                    PMPosterActivity.this.applySelection(PMPosterActivity.this.ratio, valueOf2, PMPosterActivity.this.profileType, "created");
                }
                if (PMPosterActivity.this.templates.get(this.templateIndex).getTYPE().equals("FREESTYLE") && PMPosterActivity.this.ratio != null) {
                    PMPosterActivity.this.applySelection(PMPosterActivity.this.ratio, valueOf2, PMPosterActivity.this.profileType, "created");
                }
            }
        }

        protected Boolean loadTemplate(String... strArr) {
            this.templateIndex = Integer.parseInt(strArr[0]);
            if (PMPosterActivity.this.loadMode.equals("MY_TEMP")) {
                List<PMTemplateModel> list = PMPosterActivity.this.templates;
                if (list != null && !list.isEmpty() && this.templateIndex < PMPosterActivity.this.templates.size()) {
                    PMTemplateModel templateModel = PMPosterActivity.this.templates.get(this.templateIndex);

                    PMPosterActivity.this.templateId = templateModel.getTEMPLATE_ID();
                    PMPosterActivity.this.originalTemplateId = templateModel.getTEMPLATE_ID();
                    PMPosterActivity.this.backgroundName = "b1";
                    PMPosterActivity.this.tempPath = templateModel.getTEMP_PATH();
                    PMPosterActivity.this.profileType = templateModel.getPROFILE_TYPE();
                    PMPosterActivity.this.ratio = templateModel.getRATIO();
                    // The reference width depends on the template's aspect ratio
                    if (PMPosterActivity.this.ratio != null) {
                        if (PMPosterActivity.this.ratio.equals("16:7")) {
                            AppUtils.REFERENCE_WIDTH = 821;
                        } else {
                            AppUtils.REFERENCE_WIDTH = 1080;
                        }
                    }
                    PMPosterActivity.this.hexColor = "";
                    PMPosterActivity.this.tempColor = templateModel.getTEMPCOLOR();
                    PMPosterActivity.this.overlayName = templateModel.getOVERLAY_NAME();
                    PMPosterActivity.this.currentOverlay = templateModel.getOVERLAY_NAME();
                    PMPosterActivity.this.originalOverlay = templateModel.getOVERLAY_NAME();
                    PMPosterActivity.this.overlayOpacity = templateModel.getOVERLAY_OPACITY();
                    PMPosterActivity.this.overlayBlur = templateModel.getOVERLAY_BLUR();
                    PMPosterActivity.this.backgroundOpacity = templateModel.getBACKGROUND_OPACITY();
                    PMPosterActivity.this.seekProgress = Integer.parseInt("90");
                }
            } else if (PMPosterActivity.this.loadMode.equals("UNDO_REDO")) {
                List<PMTemplateModel> list2 = PMPosterActivity.this.templates;
                if (list2 != null && !list2.isEmpty() && this.templateIndex < PMPosterActivity.this.templates.size()) {
                    PMTemplateModel templateModel2 = PMPosterActivity.this.templates.get(this.templateIndex);

                    PMPosterActivity.this.templateId = templateModel2.getTEMPLATE_ID();
                    PMPosterActivity.this.backgroundName = "b1";
                    PMPosterActivity.this.tempPath = templateModel2.getTEMP_PATH();
                    PMPosterActivity.this.profileType = templateModel2.getPROFILE_TYPE();
                    PMPosterActivity.this.ratio = templateModel2.getRATIO();
                    if (PMPosterActivity.this.ratio != null) {
                        if (PMPosterActivity.this.ratio.equals("16:7")) {
                            AppUtils.REFERENCE_WIDTH = 821;
                        } else {
                            AppUtils.REFERENCE_WIDTH = 1080;
                        }
                    }
                    PMPosterActivity.this.hexColor = "";
                    PMPosterActivity.this.tempColor = templateModel2.getTEMPCOLOR();
                    PMPosterActivity.this.overlayName = templateModel2.getOVERLAY_NAME();
                    PMPosterActivity.this.currentOverlay = templateModel2.getOVERLAY_NAME();
                    PMPosterActivity.this.overlayOpacity = templateModel2.getOVERLAY_OPACITY();
                    PMPosterActivity.this.overlayBlur = templateModel2.getOVERLAY_BLUR();
                    PMPosterActivity.this.backgroundOpacity = templateModel2.getBACKGROUND_OPACITY();
                    PMPosterActivity.this.seekProgress = Integer.parseInt("90");
                }
            } else {
                List<PMTemplateModel> list3 = PMPosterActivity.this.templates;
                if (list3 != null && !list3.isEmpty() && this.templateIndex < PMPosterActivity.this.templates.size()) {
                    PMTemplateModel templateModel3 = PMPosterActivity.this.templates.get(this.templateIndex);

                    PMPosterActivity.this.templateId = templateModel3.getTEMPLATE_ID();
                    PMPosterActivity.this.originalTemplateId = templateModel3.getTEMPLATE_ID();
                    PMPosterActivity.this.backgroundName = "b1";
                    PMPosterActivity.this.tempPath = templateModel3.getTEMP_PATH();
                    PMPosterActivity.this.profileType = "Background";
                    PMPosterActivity.this.ratio = templateModel3.getRATIO();
                    if (PMPosterActivity.this.ratio != null) {
                        if (PMPosterActivity.this.ratio.equals("16:7")) {
                            AppUtils.REFERENCE_WIDTH = 821;
                        } else {
                            AppUtils.REFERENCE_WIDTH = 1080;
                        }
                    }
                    PMPosterActivity.this.hexColor = "";
                    PMPosterActivity.this.overlayName = "";
                    PMPosterActivity.this.overlayOpacity = 0;
                    PMPosterActivity.this.overlayBlur = 0;
                    PMPosterActivity.this.backgroundOpacity = 255;
                    PMPosterActivity.this.seekProgress = Integer.parseInt("90");
                }
            }
            List<PMTemplateModel> list4 = PMPosterActivity.this.templates;
            if (list4 != null && !list4.isEmpty() && this.templateIndex < PMPosterActivity.this.templates.size()) {
                PMTemplateModel templateModel4 = PMPosterActivity.this.templates.get(this.templateIndex);

                if (templateModel4 != null) {
                    if (templateModel4.getTotaltime().intValue() != 0) {
                        PMPosterActivity.this.totalTime = templateModel4.getTotaltime().intValue();
                    }
                    PMPosterActivity.this.musicPath = templateModel4.getMUSIC_PATH();
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            applyTemplate(bool);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SpannableString spannableString = new SpannableString(PMPosterActivity.this.getResources().getString(R.string.b4));

            spannableString.setSpan(new RelativeSizeSpan(1.f), 0, spannableString.length(), 33);
            Typeface createFromAsset = Typeface.createFromAsset(PMPosterActivity.this.getAssets(), AppUtils.ARCON_FONT_PATH);
            spannableString.setSpan(new CustomTypefaceSpan("", createFromAsset), 0, spannableString.length(), 0);
        }

        @Override
        protected Boolean doInBackground(String... strArr) {
            return loadTemplate(strArr);
        }
    }

    private class ApplyBitmapTask extends AsyncTask<String, String, Boolean> {

        // Loads the template either from the local database or from the server.
        private void loadTemplateData() {
            if (loadMode.equals("MY_TEMP")) {
                TemplateDatabase selTempDB = TemplateDatabase.getInstance(getStaticActivity());
                selectedItems = selTempDB.getTemplateItems(templateId);
                componentList = selTempDB.getComponentList(templateId, "STICKER");
                selTempDB.close();
                loadComponentsAndTexts();
            }
            else if (loadMode.equals("UNDO_REDO")) {
                isRightSwipeEnabled = true;
                TemplateDatabase selTempDB = TemplateDatabase.getInstance(getStaticActivity());
                selectedItems = selTempDB.getUndoTemplateItems(templateId);
                componentList = selTempDB.getUndoComponentList(templateId, "STICKER");
                selTempDB.close();
                loadComponentsAndTexts();
            }
            else {
                Map<String, String> repParams = new HashMap<>();
                repParams.put(AppUtils.ID_KEY, String.valueOf(templateId));
                repParams.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
                ApiClient apiCl = ApiClient.getInstance();
                apiCl.sendRequest(getStaticActivity(), 1, PrefsHelper.getString("domain", ""),
                        "api/v1/component", repParams,
                        new ComponentCallback());
            }
        }

        /**
         * Executed on the background thread. Posts the template loading to the UI thread.
         */
        @Override
        protected Boolean doInBackground(String... unused) {
            runOnUiThread(() -> loadTemplateData());
            return true;
        }

        /**
         * Executed on UI thread.*/
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }

        /**
         * Executed on UI thread.*/
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
