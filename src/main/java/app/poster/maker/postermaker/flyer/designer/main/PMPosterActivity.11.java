package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import permission.PermissionRequester;
import adapter.ColorAdapter;
import app.poster.maker.postermaker.flyer.customgallery.model.Image;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import app.poster.maker.postermaker.flyer.receiver.UpdatePremiumReceiver;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.binding.DialogActionsBinding;
import app.ui.binding.EditorPanelBinding;

import callback.ActionController;
import callback.ToolbarListener;

import utils.AnalyticsLogger;
import utils.NoOpAnalytics;
import utils.PrefsHelper;
import utils.PremiumRouter;
import utils.ViewUtils;

import imaging.BitmapUtils;

import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;

import logging.Logger;

import listeners.ItemsUpdateListener;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

import o5.AppUtils;
import o5.GalleryPicker;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, OnPosterChangeListener,
        OnPageChangeListener, ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener,
        ActionController, ItemsUpdateListener {
    public static AppCompatImageView backgroundImage;
    private static Activity appActivity;
    public static Bitmap previewBitmap2;
    int position;
    private Bitmap backgroundBitmap;
    Animation animFadeOut;
    private Handler uiHandler;
    String templateExtra;
    String frameFlag;
    String templatePath;
    String templateJson;
    private Uri imageUri;
    public Bitmap posterBitmap;
    public EditorPanelBinding binding;
    PMTemplateModel posterModel;
    int templateMode;
    ColorAdapter colorDialog;
    int posterId;
    private BroadcastReceiver receiver;
    ColorAdapter blurController;
    ColorAdapter colorPaletteAdapter;
    int pageCount;
    float screenHeight;
    float screenWidth;
    int currentTemplateId;
    private String heightInput = "";
    float rotation;
    int backgroundColor;
    int shadowColor;
    int backgroundOpacity;
    int textColor;
    int opacityValue;
    int bgColorIndex;
    int pendingIndex;
    int bgAlphaValue;
    int loadCount;
    int textAlpha;
    int shadowProg;
    int ratioWidth;
    int ratioHeight;
    String bgDrawableName;
    String fontFileName;
    String ratio;
    String loadMode;
    String pendingTag;
    boolean isLocked;
    boolean isGridVisible;
    boolean isEditing;
    boolean isLoaded;
    boolean hasChanges;
    boolean isShadowOn;
    boolean isTextSelected;
    boolean isTextEdited;
    List templates;
    ArrayList selectedItems;
    ArrayList componentList;
    private boolean isSaved;
    private boolean needsResave;
    private final PermissionRequester galleryLauncher;

    public void registerPremiumReceiver(ItemsUpdateListener itemsUpdateListener) {
        try {
            receiver = new UpdatePremiumReceiver(itemsUpdateListener);
            IntentFilter intentFilter = new IntentFilter("PREMIUM_PURCHASED");
            ContextCompat.registerReceiver(this, receiver, intentFilter,
                    2);
        } catch (IllegalArgumentException e) {
            Logger.error("", "");
        }
    }
    void applyTextFont(String str) {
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
        refreshTextLayout();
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
                        autoFitTextLayout.applyFontStyle(str3, str2, str4, str5, false);
                        pendingTag = str3;
                    } else {
                        autoFitTextLayout.applyFontStyle(str2, str3, str4, str5, false);
                        shouldRefresh = true;
                    }
                    autoFitTextLayout.setTextFontFromStore(str);
                }
            }
        }
        if (shouldRefresh) {
            refreshTextLayout();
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
        dialog.setContentView(inflate.t());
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
                    showResultBitmap(BitmapUtils.resizeBitmap(AppUtils.CACHED_BITMAP_1,
                            (int) screenWidth, (int) (screenWidth / 3.0f * 4.0f)));

                } else if (ratio22 != null) {
                    ratio = ratio22;
                    frameFlag = "1";
                    templatePath = "Temp_Path";
                    templateExtra = "";
                    showResultBitmap(BitmapUtils.resizeBitmap(AppUtils.CACHED_BITMAP_1,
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
    public void highlightTab(int tabIndex) {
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
                        showEditorPanel();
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
                            finishImageSelection();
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

}
