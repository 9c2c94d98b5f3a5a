package app.poster.maker.postermaker.flyer.designer.main;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.ViewDataBinding;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.RepeatTouchListener;
import com.jaltanix.customadstimer.AppDataUtils;

import java.util.concurrent.ExecutorService;

import adapter.BackgroundAdapter;
import adapter.ColorAdapter;
import adapter.FontListAdapter;
import adapter.ThumbnailAdapter;

import ads.AdKeys;

import callback.ActionController;
import callback.ToolbarListener;

import o5.AppUtils;
import o5.FontInfo;

import app.ui.binding.BaseLayoutBinding;
import app.ui.binding.EditorPanelBinding;

import imaging.BitmapUtils;

import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;

import permission.PermissionRequester;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

import listeners.ItemsUpdateListener;

import tracking.ActivityTracker;

import utils.AdHelper;
import utils.PermissionHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {

    public static Bitmap backgroundBitmap2;
    public static Bitmap foregroundBitmap;
    private static Activity hostActivity;
    public static ImageView previewImage;
    public static PMPosterActivity instance;
    int posterWidth;
    Animation animation;
    Animation animFadeOut;
    private ViewGroup containerGroup;
    View toolbarView;
    private ExecutorService backgroundExecutor;
    View iconViewTwo;
    View iconViewThree;
    Dialog loadingDialog;
    Dialog exitDialog;
    Dialog loadingDialog2;
    String templateJson;
    private PermissionHelper permissionHelper;
    FontInfo editorView;
    private Uri imageUri;
    public EditorPanelBinding binding;
    boolean isDirty2;
    ColorAdapter colorAdapter;
    boolean loadUserFrame;
    BackgroundAdapter backgroundAdapter;
    ThumbnailAdapter thumbnailAdapter;
    FontListAdapter primaryFontAdapter;
    int selectedHeight;
    FontListAdapter secondaryFontAdapter;
    int lineHeight;
    float screenHeight;
    float canvasWidth;
    float rotation;
    private String pendingPath = "";
    private String widthInput = "";
    private String heightInput = "";
    float scaleFactor;
    int overlayBlur;
    int backgroundOpacity;
    int bgColorIndex;
    int opacityValue;
    int colorFilterIndexTwo;
    int bgAlphaValue;
    int shadowProg;
    int hiddenFlag;
    String fontFamily;
    String overlayName;
    String loadMode;
    boolean bannerHidden;
    boolean isLoaded;
    boolean isBgColorOn;
    boolean hasBorder;
    boolean isCompressed;
    BitmapFactory.Options bitmapOptions;
    BroadcastReceiver userActionReceiver;
    private int overlayBlur2;
    private boolean isReady;
    private int accessMode;
    private boolean isInterstitialShown;
    private boolean isBusy;
    private boolean isLoading;
    private boolean isTextSelected;
    private boolean isAdLoaded;
    private boolean needsResave;
    private final PermissionRequester permissionLauncher;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityTracker.INSTANCE.register(this);
        binding = EditorPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        hostActivity = this;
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
        setItemsUpdateListener(this);
        initViews();
        initLayout();
        clearTemporaryState();
        hideProViews();

        this.permissionHelper = new PermissionHelper(hostActivity);
        this.bitmapOptions.inScaled = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.canvasWidth = (float) displayMetrics.widthPixels - BitmapUtils.dpToPx(this, 20);
        this.screenHeight = displayMetrics.heightPixels;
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
        binding.spacingLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onSpacingRepeat(view)));
        binding.layerLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onLayerRepeat(view)));
        binding.rotateLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onRotateRepeat(view)));
        binding.fontLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onFontRepeat(view)));
        binding.lineSpacingLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onLineSpacingRepeat(view)));
        binding.flipLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> nudgeX(view)));
        binding.orderLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> nudgeY(view)));
        binding.colorLayout.setOnTouchListener(new RepeatTouchListener(200, 100, binding.cropIcon, view -> onColorRepeat(view)));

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

                AdHelper.showInterstitial(hostActivity, AdKeys.interstitialPosterActivity, PMPosterActivity.this::resetAndFinish);
                isBusy = false;
            } else if (isLoading) {
                if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                    PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, true);

                } else {
                    PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);

                }

                AdHelper.showInterstitial(hostActivity, AdKeys.interstitialPosterActivity, this::deleteAndReset);
                isLoading = false;
            }else {
                if (permissionHelper.hasStoragePermission()) {
                    showResizeDialog();

                } else if (permissionHelper.hasMediaPermission()) {
                    showResizeDialog();

                } else {
                    permissionHelper.requestPermission(permissionLauncher);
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

            AdHelper.showInterstitial(hostActivity, AdKeys.interstitialPosterActivity, PMPosterActivity.this::resetAndFinish);
            isBusy = false;
            return;
        }

        if (isLoading) {
            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, true);

            } else {
                PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);

            }

            AdHelper.showInterstitial(hostActivity, AdKeys.interstitialPosterActivity,PMPosterActivity.this::deleteAndReset);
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
        removeItemsUpdateListener(this);
        isReady = false;
        bannerHidden = false;
        resetChildSelection();
        clearTemporaryState();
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
                applyHorizontalSlider();
            } else if (id == R.id.Va) {
                applyVerticalSlider();
            } else if (id == R.id.Ta) {
                applyProgressValue(i);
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
        ContextCompat.registerReceiver(this, userActionReceiver, new IntentFilter(getPackageName() + ".USER_ACTION"), 2);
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
        AdHelper.loadBanner(hostActivity, AdKeys.bannerPosterActivity, binding.sectionLayout05, binding.bannerInclude.bannerPlaceholder, 1800, AppDataUtils.BannerSize.BANNER);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


        int id = seekBar.getId();
        if (id == R.id.Ua) {
            saveUndoState();
        } else if (id == R.id.Va) {
            saveUndoState();
        } else if (id == R.id.Oa) {
            if (!this.overlayName.equals("o0")) {
                saveUndoState();
            }
        } else if (id == R.id.cb) {
            saveUndoState();
        } else if (id == R.id.Sa) {
            saveUndoState();
        } else if (id == R.id.Wa) {
            saveUndoState();
        } else if (id == R.id.Xa) {
            int childCount = binding.sectionRootLayout10.getChildCount();
            int i = 0;

            while (i < childCount) {
                View childAt = binding.sectionRootLayout10.getChildAt(i);
                if (childAt instanceof AutoFitTextLayout) {
                    AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) childAt;
                    if (autoFitTextLayout.getBorderVisibility()) {
                        if (autoFitTextLayout.getThemeFontStore() || autoFitTextLayout.getStrokeFont() != null) {
                            saveUndoState();
                        } else {
                            Toast.makeText(hostActivity, getString(R.string.N1), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                i++;
            }
        } else if (id == R.id.Ya) {
            saveUndoState();
        } else if (id == R.id.Za) {
            saveBackgroundUndoState();
        } else if (id == R.id.Pa) {
            saveBackgroundUndoState();
        } else if (id == R.id.m) {
            saveUndoState();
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
        updateToolbarState();
        disableSeekBars();
        if (binding.sectionRootLayout8.getVisibility() == View.VISIBLE) {
            binding.sectionRootLayout8.startAnimation(this.animation);
            binding.sectionRootLayout8.setVisibility(View.GONE);
            binding.sectionRootLayout5.setVisibility(View.GONE);
            updateToolbarState();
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
            c.a(WindowInsetsCompat.Type.d());
            c.d(2);
        }
    }

}
