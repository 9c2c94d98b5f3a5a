package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatImageView;
import adapter.ColorAdapter;
import adapter.ThumbnailAdapter;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.PMComponent;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.store.activities.backgrounds.GalleryActivity;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import app.ui.binding.EditorPanelBinding;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import config.AppKeys;
import imaging.BitmapUtils;
import i5.n_2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import logging.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import permission.PermissionRequester;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;
import callback.ActionController;
import callback.ToolbarListener;
import listeners.ItemsUpdateListener;
import utils.PermissionHelper;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.ViewUtils;

public class PMPosterActivity extends BaseActivity
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        OnPosterChangeListener, OnPageChangeListener,
        ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {
    public static boolean isLoading2;
    String profileType;
    public EditorPanelBinding binding;
    boolean hasPendingChanges;
    int backgroundColor;
    boolean isLoaded;
    String bgDrawableName;
    String colorType;
    private BroadcastReceiver receiver;
    ColorAdapter colorPaletteAdapter;
    int stickerColor;
    String fontFileName;
    int opacityValue;
    PMTemplateModel posterModel;
    int position;
    private String heightInput = "";
    ThumbnailAdapter animHelper;
    int totalTime;
    boolean isPremiumChecked;
    String ratio;
    int templateMode;
    private PermissionHelper adManager;
    public static AppCompatImageView backgroundImage;
    int bgAlphaValue;
    Animation animation;
    int posterId;
    Animation fadeInAnimation;
    int posterHeight;
    String templateJson;
    String shadowColor2;
    String loadMode;
    int posterWidth;
    boolean isLocked;
    private final PermissionRequester galleryLauncher;
    private Uri imageUri;
    boolean bannerHidden;
    int pageCount;
    String tempColor;
    ArrayList colorOptions;
    private static Activity hostActivity;
    private String imageKey = "";
    HashMap cacheMap;
    private final String cacheKey;
    int downloadIndex;
    int layerIndex;
    boolean hasBorder;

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
            clearSelection();
        }
        updateTabSelection(0);
        binding.cropIcon.setVisibility(View.GONE);
        new Handler().postDelayed(this::refreshCanvas, 500);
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
            adManager.showCameraRationaleDialog(galleryLauncher);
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
            String url = BaseActivity.frameUrls[index];
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            targetFile = new File(StoragePaths.fontPath + fileName);
            if (!targetFile.exists()) {
                outputPath = directory.getPath();
                totalItems = BaseActivity.frameUrls.length - 1;
                downloadFrameFile(BaseActivity.frameUrls[index], outputPath, fileName, totalItems);
                return;
            } else if (downloadIndex == BaseActivity.frameUrls.length - 1) {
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
            String stickerUrl = BaseActivity.stickerUrls[index];
            String fileName = stickerUrl.substring(stickerUrl.lastIndexOf('/') + 1);
            maxIndex = BaseActivity.stickerUrls.length - 1;
            downloadStickerFile(BaseActivity.stickerUrls[index], stickerDir.getPath(), fileName, maxIndex);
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
            clearSelection();
        }
        hideSidePanel();
        deselectAll();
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
        refreshCanvas();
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
            new Handler().postDelayed(this::startFirstHint, 1000);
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
            clearSelection();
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
                        deselectAll();
                        stickerView.setBorderVisibility(true);
                        binding.textLayout.setVisibility(View.GONE);
                        binding.sectionRootLayout8.setVisibility(View.GONE);
                        binding.gradientLayout.setVisibility(View.GONE);
                        clearSelection();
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
            new Handler().postDelayed(this::startSecondHint, 1000);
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
        refreshCanvas();
    }

    public void loadIntentData(Intent intent) {
        BaseBundle extras = intent.getExtras();
        profileType = "no";
        if ("no".equals("no")) {
            isLocked = false;
            shadowColor2 = "1";
            profileType = "Temp_Path";
            tempColor = "";
            showResultBitmap(BitmapUtils.loadCachedBitmap(
                    AppKeys.CACHED_BITMAP_1,
                    binding.sectionRootLayout3.getWidth(),
                    binding.sectionRootLayout3.getHeight()));
            initDefaultCanvas();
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
        refreshCanvas();
    }

    public void showColorDialog(int requestCode) {
        String baseColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.u));
        String secondaryColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.y));
        String tertiaryColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.c));
        String quaternaryColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.c));
        n_2.a(this).r(baseColor).q(baseColor).t(tertiaryColor)
                .s(quaternaryColor).l(secondaryColor).b(baseColor)
                .c(false).k(false).e(true).p(false)
                .f(getString(R.string.H))
                .g(getString(R.string.W0))
                .d(getString(R.string.B0))
                .i(getString(R.string.q4))
                .j(1).n("Poster Maker").o(colorOptions).a(true).m(requestCode).h(true).u();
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
        refreshCanvas();
    }
}
