package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.PMComponent;
import app.poster.maker.postermaker.flyer.designer.model.PMPropertiesInfoModel;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import app.poster.maker.postermaker.flyer.designer.utils.CustomTypefaceSpan;
import adapter.BackgroundAdapter;
import adapter.ColorAdapter;
import adapter.ThumbnailAdapter;
import callback.ActionController;
import callback.ToolbarListener;
import com.google.gson.Gson;
import utils.PrefsHelper;
import utils.StoragePaths;
import app.ui.binding.EditorPanelBinding;
import listeners.ItemsUpdateListener;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import app.network.ApiClient;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;
import o5.AppUtils;
import o5.FontInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PMPosterActivity extends BaseActivity
        implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        OnPosterChangeListener, OnPageChangeListener, ToolbarListener,
        StickerView.StickerListener, AutoFitTextLayout.TextEventListener,
        ActionController, ItemsUpdateListener {

    public static boolean PostersaveTemp;
    private static Activity currentActivity;
    public static FrameLayout posterLayout;
    int selectedPosition;
    int totalTime;
    String hexColor;
    String profileType;
    String musicPath;
    FontInfo fontInfo;
    private Uri imageUri;
    public Bitmap posterBitmap;
    public EditorPanelBinding binding;
    ThumbnailAdapter thumbnailAdapter;
    BackgroundAdapter backgroundAdapter;
    ColorAdapter colorAdapter;
    private BroadcastReceiver broadcastReceiver;
    int overlayBlur;
    int backgroundOpacity;
    int overlayOpacity;
    int templateId;
    int originalTemplateId;
    private String currentText = "";
    private final String baseName;
    private final int baseSize;
    int viewWidth;
    int viewHeight;
    int seekProgress;
    int stickerIndex;
    int frameIndex;
    String currentOverlay;
    String originalOverlay;
    String backgroundName;
    String overlayName;
    String ratio;
    String templateSource;
    String tempPath;
    boolean isEdited;
    boolean isLoaded;
    boolean isSaving;
    boolean isFirstLoad;
    List<PMTemplateModel> templates;
    ArrayList<PMTextInfo> selectedItems;
    ArrayList<PMComponent> componentList;
    private boolean isDownloading;
    boolean isUpdated;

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

    class FrameDownloadStep {
        Activity activity;
        int totalSteps;

        public FrameDownloadStep(Activity activity, int i2) {
            this.activity = activity;
            this.totalSteps = i2;
        }

        public void gotoNextStep() {
            int i = PMPosterActivity.this.frameIndex;
            int i2 = this.totalSteps;
            if (i == i2) {
                // All frames are done; drop the temporary file and continue with the stickers
                File file = new File(StoragePaths.tempStickerPath);
                if (file.exists()) {
                    file.delete();
                }

                PMPosterActivity.this.downloadSticker(0);

                return;
            }
            PMPosterActivity.this.frameIndex = i + 1;
            PMPosterActivity.this.downloadFrame(i + 1);
        }
    }

    class StickerDownloadStep {
        Activity activity;
        String action;
        int totalSteps;

        public StickerDownloadStep(Activity activity, String str, int i) {
            this.activity = activity;
            this.action = str;
            this.totalSteps = i;
        }

        public void gotoNextStep() {
            int i = PMPosterActivity.this.stickerIndex;
            int i2 = this.totalSteps;
            if (i == i2) {
                this.activity.runOnUiThread(() -> {
                    PMPosterActivity.this.loadComponentsAndTexts();
                });
            } else {
                PMPosterActivity.this.stickerIndex = i + 1;
                PMPosterActivity.this.downloadSticker(i + 1);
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
                PMPosterActivity.this.thumbnailAdapter.setSelectedItem(Integer.parseInt(PMPosterActivity.this.overlayName.replace("o", "")));
                PMPosterActivity pMPosterActivity = PMPosterActivity.this;
                pMPosterActivity.showFrame(pMPosterActivity.getResources().getIdentifier(pMPosterActivity.overlayName, "drawable", PMPosterActivity.this.getPackageName()), false);
            }
            if (PMPosterActivity.this.overlayName != null && (PMPosterActivity.this.overlayName.isEmpty() || PMPosterActivity.this.overlayName.equals("o0"))) {
                PMPosterActivity.this.overlayName = "o0";
                PMPosterActivity.this.thumbnailAdapter.setSelectedItem(0);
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
                    PMPosterActivity.setupPoster(PMPosterActivity.this, PMPosterActivity.this.ratio, valueOf2, PMPosterActivity.this.profileType, "created");
                }
                if (PMPosterActivity.this.templates.get(this.templateIndex).getTYPE().equals("LOGO") && PMPosterActivity.this.ratio != null) {
                    PMPosterActivity.setupPoster(PMPosterActivity.this, PMPosterActivity.this.ratio, valueOf2, PMPosterActivity.this.profileType, "created");
                }
                if (PMPosterActivity.this.templates.get(this.templateIndex).getTYPE().equals("FREESTYLE") && PMPosterActivity.this.ratio != null) {
                    PMPosterActivity.setupPoster(PMPosterActivity.this, PMPosterActivity.this.ratio, valueOf2, PMPosterActivity.this.profileType, "created");
                }
            }
        }

        protected Boolean loadTemplate(String... strArr) {
            this.templateIndex = Integer.parseInt(strArr[0]);
            if (PMPosterActivity.this.templateSource.equals("MY_TEMP")) {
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
                    PMPosterActivity.this.overlayName = templateModel.getOVERLAY_NAME();
                    PMPosterActivity.this.currentOverlay = templateModel.getOVERLAY_NAME();
                    PMPosterActivity.this.originalOverlay = templateModel.getOVERLAY_NAME();
                    PMPosterActivity.this.overlayOpacity = templateModel.getOVERLAY_OPACITY();
                    PMPosterActivity.this.overlayBlur = templateModel.getOVERLAY_BLUR();
                    PMPosterActivity.this.backgroundOpacity = templateModel.getBACKGROUND_OPACITY();
                    PMPosterActivity.this.seekProgress = Integer.parseInt("90");
                }
            } else if (PMPosterActivity.this.templateSource.equals("UNDO_REDO")) {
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

}
