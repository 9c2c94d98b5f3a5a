package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import utils.AdHelper;
import o5.AppUtils;
import o5.FontInfo;
import logging.Logger;
import utils.PermissionHelper;
import utils.PrefsHelper;
import utils.PremiumRouter;
import utils.ViewUtils;
import callback.ActionController;
import listeners.ItemsUpdateListener;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import callback.ToolbarListener;
import adapter.ColorAdapter;
import adapter.ImageOptionAdapter;
import app.dalsavio.AdScreenNames;
import app.ui.binding.EditorPanelBinding;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {
    public static AppCompatImageView bgAlphaIcon;
    public static boolean templateSaved;
    public static FrameLayout overlayLayout;
    public static boolean isLocked2;
    public static AppCompatImageView backgroundImage;
    private static Activity hostActivity;
    private Handler uiHandler;
    Animation fadeInAnimation;
    Animation animation;
    String overlayName;
    String currentOverlay;
    Animation animFadeOut;
    float selectedY;
    FontInfo editorView;
    private int overlayBlur;
    String tempColor;
    int colorFilterIndexTwo;
    boolean isLoading2;
    int currentTemplateId;
    private int accessMode;
    int savedHueProgress;
    int bgAlpha;
    String ratio;
    int seekValue;
    boolean hasBorder;
    String profileType;
    private boolean isReady;
    int pendingIndex;
    String frameName;
    View previousView;
    int templateMode;
    String tempPath;
    public Bitmap posterBitmap;
    boolean hasShadow;
    private PermissionHelper adManager;
    List templates;
    int selectedHeight;
    int colorFilterIndex;
    View anchorView;
    BroadcastReceiver networkReceiver;
    float touchX;
    int selectedWidth;
    float scaleFactor;
    public EditorPanelBinding binding;
    private ViewGroup containerGroup;
    View contentView;
    private boolean isBusy;
    private String currentType = "";
    int dragStep;
    int pageCount;
    int backgroundColorIndex;
    int savedCount;
    boolean isFromIntent;
    private Runnable autoSaveTask;
    private boolean isLoading;
    ColorAdapter backgroundColorPicker;
    ColorAdapter colorPaletteAdapter;
    ImageOptionAdapter colorAdapter;
    ColorAdapter blurController;
    boolean isEdited;

    private void hideProViews() {
        if (PrefsHelper.getBoolean(AppUtils.SHOW_NATIVE_AD_POSTER_EDIT_KEY, false)) {
            if (!AdHelper.isAdsEnabled()) {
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
        if (!AdHelper.isAdsEnabled() && accessMode == 1) {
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
        initDefaults();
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
        setOverlayMode(1);
        selectTab(1);
        setDrawerState(1);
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
                    refreshSelection();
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
        clearSelectionState();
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
            saveTemplateLayers(templateId, db);
            db.close();

        } catch (Exception ex) {
            if (db != null) db.close();
        } catch (Throwable ex) {
            if (db != null) db.close();
        }

        saveBitmapAsync(false);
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
        refreshSelection();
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
            hideSecondaryPanels();
            AutoFitTextLayout textView = (AutoFitTextLayout) view;
            textView.setBorderVisibility(true);
            syncControlsFromText(textView);
            if (textView.getBorderVisibility()) {
                if (scaleFactor != textView.getTextInfo().getPOS_X() || selectedY != textView.getTextInfo().getPOS_Y() || selectedWidth != textView.getTextInfo().getWIDTH() || selectedHeight != textView.getTextInfo().getHEIGHT()) {
                    new Handler().postDelayed(this::refreshSelection, 100);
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
            hideSecondaryPanels();
            stickerView.setBorderVisibility(true);
            binding.opacitySeekBar.setProgress(stickerView.getAlphaProg());
            if (colorAdapter != null) {
                savedHueProgress = stickerView.getHueProgress();
                bgAlpha = stickerView.getHueProgress();
                colorAdapter.setSelectedIndex(stickerView.getHueProgress());
            }
            if (stickerView.getBorderVisibility()) {
                if (scaleFactor != stickerView.getComponent().getPOS_X() || selectedY != stickerView.getComponent().getPOS_Y() || selectedWidth != stickerView.getComponent().getWIDTH() || selectedHeight != stickerView.getComponent().getHEIGHT()) {
                    new Handler().postDelayed(this::refreshSelection, 100);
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
        captureAndPrepare();
        PrefsHelper.putBoolean2(AppUtils.SAVE_SEE_ALL_KEY, true);
        PrefsHelper.putBoolean2(AppUtils.SAVE_POSTER_FRAGMENT_KEY, true);
        PrefsHelper.putBoolean2(AppUtils.SAVE_LOGO_FRAGMENT_KEY, true);
        clearSelectionState();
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
        clearSelectionState();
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
            saveTemplateLayers(templateId, database);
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

        saveBitmapAsync(false);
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

    private void hideTextBorders() {
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = binding.sectionRootLayout10.getChildAt(i2);
            if (childAt instanceof AutoFitTextLayout) {
                AutoFitTextLayout autoFitTextLayout = (AutoFitTextLayout) childAt;
                if (autoFitTextLayout.getBorderVisibility()) {
                    autoFitTextLayout.toggleCapital();
                    refreshSelection();
                }
            }
        }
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
            saveTemplateLayers(templateId, db);
            db.close();

        } catch (Exception ex) {
            if (db != null) db.close();
        } catch (Throwable ex) {
            if (db != null) db.close();
        }

        saveBitmapAsync(true);
    }

}
