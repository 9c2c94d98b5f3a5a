package app.poster.maker.postermaker.flyer.designer.main;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.PMComponent;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import com.jaltanix.customadstimer.AppDataUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import adapter.ColorAdapter;
import adapter.FontListAdapter;
import adapter.ThumbnailAdapter;

import app.dalsavio.AdScreenNames;
import binding.PosterBinding;
import callback.ActionController;
import callback.ToolbarListener;
import o5.AppUtils;
import listeners.ItemsUpdateListener;

import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import logging.Logger;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.ViewUtils;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {

    public static AppCompatImageView backgroundImage;
    private static Activity hostActivity;
    static public PMPosterActivity instance;

    private Uri imageUri;
    public PosterBinding binding;
    private String currentType = "";
    private String imageKey = "";
    private String heightInput = "";
    private final String tag;

    String ratio;
    String fontFamily, fontFileName, bgDrawableName, loadMode;

    int posterWidth, posterHeight;
    int historyIndex, backgroundOpacity, totalTime, posterId, textColor, backgroundColor, borderColor, shadowColor, pendingIndex, bgColorIndex, lineHeight, layerOffset,
            selectedHeight, shadowProg, layerIndex, loadCount, bgAlpha, downloadIndex, seekValue, blurValue, bgAlphaValue, alignmentIndex, pageCount;
    float scaleFactor, rotation, touchX;
    ArrayList componentList;
    ArrayList selectedItems;
    HashMap cacheMap;
    List templates;
    boolean bannerHidden, isLocked2, isGridVisible, isLoaded, hasPendingChanges, isBusy, firstLoad;
    FontListAdapter backgroundAdapter;
    ThumbnailAdapter animHelper;
    ColorAdapter colorDialog;
    ColorAdapter backgroundColorPicker;
    Animation fadeInAnimation;

    private boolean editMode, isDirty, isLoading;

    class ImageResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PMPosterActivity.this.binding.progressView.setVisibility(View.GONE);
            PMPosterActivity.this.handleImageReceived();
            hiddenFlag = 1;
            PMPosterActivity.this.loadIntentData(intent);
        }
    }


    public void resetToolbarStyles() {
        resetToolPanels();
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
        for (int i = 0; i < this.binding.layersContainer.getChildCount(); i++) {
            View v = this.binding.layersContainer.getChildAt(i);
            if (v instanceof AutoFitTextLayout) {
                AutoFitTextLayout v_1 = (AutoFitTextLayout) v;
                if (v_1.getBorderVisibility()) {
                    v_1.setTextShadowColor(colorvalue);
                    this.shadowColor = colorvalue;
                }
            }
        }
        if (this.editMode) {
            saveEditState();
        }
    }

    public void updateTabSelection(int tabNumber) {
        int normalColor = ContextCompat.getColor(hostActivity, R.color.unselected);
        int selectedColor = ContextCompat.getColor(hostActivity, R.color.selected_tab);
        binding.tabAnimation.s();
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
            binding.tabAnimation.s();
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
        for (int i = 0; i < this.binding.layersContainer.getChildCount(); i++) {
            View v = this.binding.layersContainer.getChildAt(i);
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
            saveEditState();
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
            showColorPicker(this.binding.hintAnchor, getResources().getString(R.string.poster_edit_hint));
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
                    this.binding.layersContainer.addView(mCurrentView);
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
                        this.binding.layersContainer.addView(mCurrentView);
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
                    this.binding.layersContainer.addView(mCurrentView);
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
                this.binding.layersContainer.addView(autoFitTextView);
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
                this.binding.layersContainer.addView(autoFitTextView);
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
                this.binding.layersContainer.addView(autoFitTextView);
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
                (new Handler()).postDelayed(this::showGrid, 500L);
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
        AdHelper.showRewardedAd(this.hostActivity, placement, new AppDataUtils.p_2() {
            @Override
            public void onAdLoaded() {
                ViewUtils.getInstance().hideLoader();
            }

            @Override
            public void a() {
                ViewUtils.getInstance().hideLoader();
                getStaticActivity().runOnUiThread(this::deliverReward);
            }

            private void deliverReward() {
                PMPosterActivity.handleRewardResult(PMPosterActivity.this);
            }

            @Override
            public void b(boolean isRewardEarned) {
                if (!isRewardEarned){
                    return;
                }
                if (isDraftSave) {
                    if (!isExitDraft) {
                        setTextSelected(PMPosterActivity.this, true);

                        setMenuShown(PMPosterActivity.this, false);

                        setViewTreeEnabled(getFrameContainer(PMPosterActivity.this), true);

                        if (PMPosterActivity.this.isLoaded) {
                            if (!getImageKey(PMPosterActivity.this).isEmpty() && (!getShareTitle(PMPosterActivity.this).isEmpty())) {
                                if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                                    PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_SAVE_KEY, true);
                                } else {
                                    PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_SAVE_KEY, true);
                                }

                                if (PMPosterActivity.this.binding.bannerContainer.getVisibility() == View.VISIBLE){
                                    setViewTreeEnabled(getFrameContainer(PMPosterActivity.this), true);
                                    PMPosterActivity.this.savePoster(true);
                                } else {
                                    setViewTreeEnabled(getFrameContainer(PMPosterActivity.this), true);
                                    PMPosterActivity.this.savePoster(false);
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
                                reloadPoster(PMPosterActivity.this);
                            });
                        } else {
                            if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
                                PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_DRAFT_KEY, true);
                            } else {
                                PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, true);
                            }
                            AdHelper.showInterstitialAd(getStaticActivity(), AdScreenNames.interstitialBackOfPoster, () -> {
                                refreshLayout(PMPosterActivity.this);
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
}
