package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.PreviewMaskTask;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import java.util.ArrayList;
import java.util.List;

import adapter.ColorAdapter;
import adapter.FontListAdapter;
import ads.AdPlacements;
import constants.PrefKeys;
import guide.GuideView;
import guidecallback.GuideDismissCallback;
import guideconfig.DismissType;
import guideconfig.GuideGravity;
import guideconfig.PointerType;
import imaging.BitmapUtils;
import listeners.ItemsUpdateListener;
import launcher.ImageCaptureLauncher;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import logging.Logger;
import session.EditorSession;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;
import callback.ActionController;
import callback.ToolbarListener;
import utils.AdHelper;
import utils.PermissionHelper;
import utils.PrefsHelper;
import utils.ViewUtils;
import app.ui.binding.DialogTextEditBinding;
import app.ui.binding.EditorPanelBinding;

public class PMPosterActivity extends BaseActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
                   OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener,
                   AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {

    public static AppCompatImageView backgroundImage;
    public static AppCompatImageView bgAlphaIcon;
    public static boolean templateSaved;
    public static boolean isLoading;
    public static boolean exitPending;
    public static Bitmap previewBitmap;
    public static int leftIndex;
    private static Activity hostActivity;
    public static Bitmap previewBitmap2;
    float touchStartY;
    int layerCount;
    GuideDismissCallback guideCallback;
    int totalTime;
    private ViewGroup containerGroup;
    View selectedView;
    View overlayTabView;
    View effectTabView;
    private GuideView guideView;
    private GuideView.Builder guideBuilder;
    String tempColor;
    String musicPath;
    private PermissionHelper permissionHelper;
    private Uri imageUri;
    public Bitmap posterBitmap;
    public EditorPanelBinding binding;
    FontListAdapter fontAdapter;
    boolean isSaving;
    int templateMode;
    ColorAdapter textColorAdapter;
    ColorAdapter bgColorAdapter;
    int overlayIndex;
    float posterHeight;
    float posterWidth;
    float touchStartX;

    private String currentType = "";
    private String imageKey = "";

    private final int maxSize;
    float screenDensity;
    int textColor;
    int shadowColor;
    int bgColor;
    String[] fontList;
    int currentBackgroundIndex;
    int strokeColor;
    int savedBackgroundIndex;
    int undoStep;
    int selectedTextId;
    int imageIndex;
    int seekValue;
    String currentBackground;
    String savedBackground;
    String frameName;
    String overlayName;
    String ratio;
    String loadMode;
    String tempPath;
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
    List templates;
    ArrayList selectedItems;
    private int previewMode;
    private int pendingIndex;
    private boolean hasSavedOnce;
    private boolean hasUnsavedChanges;
    private boolean isAdLoaded;
    private final ImageCaptureLauncher captureLauncher;

    private void loadTemplateItems() {
        ViewUtils.show(binding.loadingLayout);
        new ItemLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{String.valueOf(0)});
    }

    private void dimLockIcon() {
        binding.lockIcon.setAlpha(0.2F);
    }

    private void hideTextBorders() {
        int childCount = binding.textContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = binding.textContainer.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.removeBorder();
                    refreshState();
                }
            }
        }
    }

    private void applyLoadedBitmap(String type, Bitmap bitmap, String mode) {
        if (bitmap != null) {
            float width = this.posterWidth;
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
        updateUndoRedoButtons();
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
        attachGuideFocusListener(EditorSession.focusedView);
    }

    private void onTextDialogDone(DialogTextEditBinding dialogBinding, PMTextInfo textInfo, AutoFitTextLayout textLayout,
            Dialog dialog, String originalText, View view) {
        setViewTreeEnabled(containerGroup, true);
        if (dialogBinding.textInput.getText() != null && dialogBinding.textInput.getText().toString().trim().length() > 0) {
            if (isEditingText) {
                try {
                    textInfo.setTEXT(dialogBinding.textInput.getText().toString());
                    textLayout.setTextInfo(textInfo);
                    textLayout.setBorderVisibility(true);
                    isEditingText = false;
                } catch (Exception e) {
                }
            } else {
                textInfo.setTEXT(dialogBinding.textInput.getText().toString());
                binding.textAlphaSeekBar.setProgress(100);
                binding.textShadowSeekBar.setProgress(5);
                binding.textBgAlphaSeekBar.setProgress(255);
                AutoFitTextLayout newLayout = new AutoFitTextLayout(hostActivity);
                binding.textContainer.addView(newLayout);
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
                updateViewState();
            }
            dialog.dismiss();
            refreshTextControls();
            if (!dialogBinding.textInput.getText().toString().equals(originalText)) {
                refreshState();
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
                    adapter.setSelectedFont(textLayout.getFontName());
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
        if (textLayout.isStrikeThrough()) {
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
                    onTemplateSaved();
                    throw closeError;
                }
            }
        }
        onTemplateSaved();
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
            PrefsHelper.putBoolean(PrefKeys.KEY_GUIDE_SHOWN, true);
        }
    }

    private void onIncreaseXClick(View view) {
        moveSelected("incrX");
    }

    private void loadNativeAd() {
        AdHelper.loadNativeAd(hostActivity, AdPlacements.EDITOR_NATIVE, R.layout.z, binding.adContainer,
                binding.adLayout.shimmerView);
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
        binding.posterLayout.post(this::updatePosterLayout);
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
            AdHelper.showInterstitial(hostActivity, AdPlacements.BACK_INTERSTITIAL, this::deleteTemplateAndExit);
            return;
        }
        if (!hasUnsavedChanges) {
            AdHelper.showInterstitial(hostActivity, AdPlacements.BACK_INTERSTITIAL, this::finish);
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
        moveSelected("decY");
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
}
