package app.poster.maker.postermaker.flyer.designer.main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.ImageProcessTask;
import app.poster.maker.postermaker.flyer.designer.create.PMComponent;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import adapter.ColorAdapter;
import app.ui.binding.EditorPanelBinding;
import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import o5.AppUtils;
import imaging.BitmapUtils;
import logging.Logger;

import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import utils.AdHelper;
import utils.PermissionHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

import callback.ActionController;
import callback.ToolbarListener;
import listeners.ItemsUpdateListener;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {
    public EditorPanelBinding binding;
    public static boolean templateSaved = false;
    private Uri imageUri;
    private static Activity hostActivity;
    private int accessMode;
    private ViewGroup containerGroup;
    private PermissionHelper adManager;
    private Bitmap backgroundBitmap;
    private boolean isAdLoaded;
    private Handler autoSaveHandler;
    private Runnable autoSaveTask;
    // === State ===
    PMTemplateModel posterModel;
    String templateJson;
    boolean bannerHidden, isLoaded, hasBorder, hasShadow, isModified;
    int position, totalTime, templateMode, currentTemplateId, pendingIndex;
    String profileType, tempColor, colorType, frameName, overlayName;
    int bgColorIndex, seekValue, historyIndex;
    boolean isLocked2, isGridVisible;
    List templates;
    float canvasHeight, touchX;
    String musicPath, ratio, isShadowOn, tempPath, loadMode;
    Animation animation, animFadeOut;
    int hiddenFlag, animDuration, backAdClickCount;
    ColorAdapter colorPaletteAdapter, backgroundColorPicker;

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
                if (AdHelper.isAdsEnabled()) {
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
        isShadowOn = "1";
        profileType = "Temp_Path";
        tempColor = "";
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(AppUtils.CACHED_BITMAP_1, (int) canvasHeight, (int) ((canvasHeight / 3) * 4));
        showResultBitmap(scaledBitmap);
    }

    void openBottomPanel() {
        resetPanels();
        hideSidePanel();
        updateTabSelection(3);
        if (binding.sectionRootLayout7.getVisibility() == View.GONE) {
            ViewUtils.showView(binding.sectionRootLayout7);
            if (binding.editPanel.getVisibility() == View.GONE) {
                binding.sectionRootLayout7.startAnimation(animFadeOut);
            }
            showOptionsPanel();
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

    private void updatePreviewImage() {
        Bitmap guideBitmap = AppUtils.createGuideGridBitmap(hostActivity,
                binding.sectionRootLayout3.getWidth(),
                binding.sectionRootLayout3.getHeight()
        );
        binding.gridImage.setImageBitmap(guideBitmap);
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
        hideEditorPanel();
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
                    openTemplateDialog();
                    getCallbackHandler(PMPosterActivity.this).postDelayed(this, 3 * 15000);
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
                Bitmap captured = captureViewBitmap(binding.sectionRootLayout3);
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
        prepareTemplate();
        isLocked2 = true;
    }

    private void refreshIfPending() {
        if (!isLocked2) {
            prepareTemplate();
            isLocked2 = true;
        }
        if (isGridVisible) {
            prepareTemplate();
        }
    }

    private void closeDialogAndShowFrame(Dialog dialog, View view) {
        setViewTreeEnabled(containerGroup, true);
        dialog.dismiss();
    }

    private void applyOverlayIfNeeded(boolean bl) {
        if (bl && binding.seekBar01.getProgress() > 0) {
            resetOverlayLayers();
        }
    }

    private void captureAndProcessPoster() {
        updateTabSelection(0);

        binding.editPanel.setVisibility(View.GONE);
        binding.sectionRootLayout7.setVisibility(View.GONE);
        hideEditorPanel();
        resetPanels();
        if (binding.sectionRootLayout8.getVisibility() == 0) {
            binding.sectionRootLayout8.startAnimation(animation);
            binding.sectionRootLayout8.setVisibility(View.GONE);
            hideEditorPanel();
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
        hideEditorPanel();
        resetPanels();
        if (binding.sectionRootLayout8.getVisibility() == View.VISIBLE) {
            binding.sectionRootLayout8.startAnimation(animation);
            binding.sectionRootLayout8.setVisibility(View.GONE);
            binding.sectionRootLayout5.setVisibility(View.GONE);
            hideEditorPanel();
        }
        binding.gridImage.setVisibility(View.GONE);
        backgroundBitmap = captureViewBitmapSafe(binding.sectionRootLayout3);
        binding.sectionRootLayout3.setDrawingCacheEnabled(true);
        Bitmap snapshot = Bitmap.createBitmap(binding.sectionRootLayout3.getDrawingCache());
        binding.sectionRootLayout3.setDrawingCacheEnabled(false);
        getBackgroundExecutor().execute(() -> saveBitmapAsync(snapshot));
    }

    private void saveTemplate(String thumbPath) {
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
                saveTemplateLayers(database.insertTemplate(model), database);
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
                        applyPendingChoice(true);
                    } else {
                        dialog.dismiss();
                        setViewTreeEnabled(containerGroup, true);
                        applyPendingChoice(false);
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
                            applyPendingChoice(true);
                        } else {
                            dialog.dismiss();
                            setViewTreeEnabled(containerGroup, true);
                            applyPendingChoice(false);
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
                    applyThemePaths(sticker_updated_path, border_updated_path, Themethumb_updated_path, border_theme_updated_path, shadow_theme_updated_path);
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
}
