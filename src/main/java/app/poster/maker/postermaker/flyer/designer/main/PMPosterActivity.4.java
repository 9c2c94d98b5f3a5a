package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.DatabaseHandler;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;

import adapter.ColorAdapter;
import adapter.FontListAdapter;

import app.dalsavio.AdScreenNames;

import callback.ActionController;
import callback.ToolbarListener;

import app.ui.binding.EditorPanelBinding;

import listeners.ItemsUpdateListener;

import poster.ui.fragment.LayersFragment;

import utils.PermissionHelper;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.ViewUtils;

import imaging.BitmapUtils;

import permission.PermissionRequester;

import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;

import logging.Logger;

import popup.PopupDialog;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

import o5.AppUtils;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {

    public static int leftIndex;// width part of the mask aspect ratio
    public static int rightIndex;// height part of the mask aspect ratio
    public static Bitmap backgroundBitmap2;
    public static RelativeLayout canvasLayout;
    public static boolean isLoading2;
    public static AppCompatImageView backgroundImage;
    public static Bitmap foregroundBitmap;
    private static Activity hostActivity;
    View iconViewTwo;
    View iconViewThree;
    View toolbarViewD;

    public EditorPanelBinding binding;
    private String heightInput = "";
    private final int maxSize;

    String loadMode;
    GestureDetector gestureDetector;
    private Uri imageUri;
    private PermissionHelper adManager;

    int layerOffset;
    int lockIndex;
    int savedCount;

    private PopupDialog bitmapLoader;
    private PopupDialog.PopupBuilder bitmapLoaderListener;
    File[] imageFiles;

    boolean isEditing;

    boolean isTextEdited;
    int dragStep;
    boolean hasBorder, hasPendingChanges, hasChanges;
    private boolean isAdLoaded;
    LayersFragment fragment;
    String templateJson;
    List templates;

    FontListAdapter backgroundAdapter;
    private Handler uiHandler;
    ColorAdapter colorDialog;


    private final PermissionRequester galleryLauncher;


    private void loadMaskFromUri(String assetUri) {
        backgroundBitmap2 = AppUtils.loadBitmapFromUrl(hostActivity, assetUri);
        foregroundBitmap = AppUtils.loadBitmapFromUrl(hostActivity, assetUri);

        if (backgroundBitmap2 == null || foregroundBitmap == null) return;
        backgroundBitmap2 = ViewUtils.prepareMask(this, backgroundBitmap2, true);
        foregroundBitmap = ViewUtils.prepareMask(this, foregroundBitmap, false);

        if (backgroundBitmap2 != null) {
            int scale = computeScale(backgroundBitmap2.getWidth(), backgroundBitmap2.getHeight());
            leftIndex = backgroundBitmap2.getWidth() / scale;
            rightIndex = backgroundBitmap2.getHeight() / scale;
            Logger.debug("maskBitmapWithBorder", "ratio :" + leftIndex + ":" + rightIndex);
        }
    }


    private void onIncreaseYPress(View btn) {
        adjustPosition("incrY");
    }

    private void openBackgroundColorPicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, maxSize, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog pickerDialog, int color) {
                applyBackgroundColorValue(color);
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
                    markEdited();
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
        applyBackgroundBitmap(url, bmp, label);
    }

    private void onDecreaseXPress(View btn) {
        adjustPosition("decX");
    }

    private void openTextColorPicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, maxSize, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog pickerDialog, int color) {
                applyTextColorValue(color);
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
                    markEdited();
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
        adjustPosition("decY");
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
        markEdited();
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
        adjustPosition("incrX");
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
                    textLayout.setLetterSpacing(binding.seekBar07.getProgress());
                }
            }
        }
        markEdited();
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
        adjustPosition("incrY");
    }

    private void applyLineSpacingFromSlider() {
        int count = binding.sectionRootLayout10.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.sectionRootLayout10.getChildAt(i);
            if (child instanceof AutoFitTextLayout) {
                AutoFitTextLayout textLayout = (AutoFitTextLayout) child;
                if (textLayout.getBorderVisibility()) {
                    textLayout.setLineSpacing(binding.seekBar08.getProgress());
                }
            }
        }
        markEdited();
    }

    private void onViewSelected(View view) {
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
                        clearSelection();
                        binding.textLayout.setVisibility(View.GONE);
                        binding.sectionRootLayout8.setVisibility(View.GONE);
                        binding.sectionRootLayout5.setVisibility(View.GONE);
                        if (binding.sectionRootLayout8.getVisibility() == View.GONE || binding.textLayout.getVisibility() == View.GONE)
                            hideEditorPanels();
                        applyTextInfo(info, textLayout);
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
                            int scale = computeScale(backgroundBitmap2.getWidth(), backgroundBitmap2.getHeight());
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
                        int scale = computeScale(backgroundBitmap2.getWidth(), backgroundBitmap2.getHeight());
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
                hideEditorPanels();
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

    private void handleFontList(ArrayList name) {
        setupFontList(name);
    }

    private void onDecreaseX(View btn) {
        adjustPosition("decX");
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
                showLayersTooltip(iconViewTwo, getResources().getString(R.string.layersTip));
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
                    markEdited();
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
        markEdited();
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

}
