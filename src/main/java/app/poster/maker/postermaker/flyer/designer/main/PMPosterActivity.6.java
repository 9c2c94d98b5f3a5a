package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontFileModel;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Locale;

import adapter.FontListAdapter;
import adapter.ImageOptionAdapter;
import adapter.ColorAdapter;

import o5.AppUtils;

import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.EditorPanelBinding;
import app.ui.binding.CardItemBinding4;

import poster.ui.fragment.LayersFragment;

import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;

import utils.PremiumRouter;
import utils.PrefsHelper;
import utils.ViewUtils;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

import permission.PermissionRequester;
import popup.PopupDialog;
import guideconfig.DismissType;
import tooltipstyle.TooltipGravity;
import guideconfig.PointerType;
import tooltipcallback.TooltipCallback;
import callback.ToolbarListener;
import callback.ActionController;
import listeners.ItemsUpdateListener;
import logging.Logger;

public class PMPosterActivity extends BaseActivity implements
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        OnPosterChangeListener, OnPageChangeListener,
        ToolbarListener, StickerView.StickerListener,
        AutoFitTextLayout.TextEventListener,
        ActionController, ItemsUpdateListener {

    public static boolean IS_SAVED;
    public static boolean IS_EXIT;
    public static Bitmap previewBitmap;
    private static Activity FROM_ACTIVITY;

    int posterWidth;
    int posterHeight;

    TooltipCallback cancelCallback;

    private Bitmap backgroundBitmap;

    Animation animFadeOut;

    int totalTime;

    private ViewGroup viewContainer;
    private Handler uiHandler;
    private PopupDialog.PopupBuilder bitmapLoaderListener;

    Dialog loadingDialog2;

    String tempColor;
    String musicPath;

    private Uri imageUri;

    public Bitmap posterBitmap;

    public EditorPanelBinding binding;

    boolean isCompressed;

    FontListAdapter backgroundAdapter;

    PMTemplateModel posterModel;
    LayersFragment fragment;

    ImageOptionAdapter colorAdapter;

    int templateMode;

    ColorAdapter colorDialog;

    int posterId;

    private BroadcastReceiver receiver;

    ColorAdapter colorPaletteAdapter;
    ColorAdapter blurController;

    int bgAlpha;
    float touchX;
    float touchY;
    int currentTemplateId;
    File[] imageFiles;

    private String currentType = "";
    private String imageKey = "";

    float canvasHeight;
    int savedHueProgress;
    int opacityValue;
    int backgroundOpacity;
    int pageCount;
    int bgColorIndex;
    int seekValue;

    String frameName;
    String overlayName;
    String ratio;
    String loadMode;
    String tempPath;

    boolean isEditing;
    boolean isLoaded;
    boolean isModified;
    boolean hasBorder;
    boolean isRestored;

    private boolean isAdLoaded;
    private boolean isTextSelected;
    private boolean needsResave;
    private boolean hasSavedOnce; // Track if already saved once in this session

    private final PermissionRequester permissionLauncher;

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

            binding.backgroundImage.setLayoutManager(
                    new LinearLayoutManager(FROM_ACTIVITY,
                            LinearLayoutManager.HORIZONTAL,
                            false)
            );

            binding.backgroundImage.setAdapter(backgroundAdapter);

            backgroundAdapter.setListener((fontList, position, fontName, activity) ->
                    onFontSelected(
                            this,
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
        cancelCallback = this::onTextTooltipDismissed;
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
                .setGuideListener(tipView -> onTextTooltipClicked(tipView));
    }

    private void applyThemeFont(ArrayList<ThemeFontFileModel> fonts, View view, int position) {
        if (fonts != null) {
            setThemeTextStyle(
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
                captureViewBitmapSafe(
                        binding.sectionRootLayout3
                );

        previewBitmap =
                captureViewBitmapSafe(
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
        getSupportFragmentManager().p()
                .r(R.id.fragment_container, fragment, "fragment").h();
    }

    private void showStickerTooltip(View anchor, String msg) {
        cancelCallback = this::onStickerTooltipDismissed;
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
                .setGuideListener(tipView -> onStickerTooltipClicked(tipView));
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

    private void saveTextLayers(long templateId,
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

                database.insertTextInfo(textInfo);

            } else {

                saveStickerLayer(
                        templateId,
                        i,
                        database
                );
            }
        }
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

            refreshToolbar();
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
                restoreSavedTemplate(extras);
                return;
            }

            if ("FREE_TEMP".equals(loadMode)) {
                restoreTemplateState(extras);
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

                saveStickerLayerV2(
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

}
