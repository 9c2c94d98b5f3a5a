package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.PMComponent;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.activities.ThemeFonts.ThemeFontCollectionActivity;
import app.poster.maker.postermaker.flyer.designer.store.activities.fonts.FontCollectionActivity;
import app.poster.maker.postermaker.flyer.designer.store.activities.stickers.StickerCollectionActivity;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import adapter.BackgroundAdapter;
import adapter.ColorAdapter;
import adapter.ThumbnailAdapter;
import callback.Callback2;
import o5.AppUtils;
import app.ui.binding.EditorPanelBinding;
import utils.AdHelper;
import utils.AnalyticsLogger;
import utils.PermissionHelper;
import utils.PremiumRouter;
import utils.PrefsHelper;
import utils.ViewUtils;
import listeners.ItemsUpdateListener;
import poster.ui.fragment.LayersFragment;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import permission.PermissionRequester;
import callback.ActionController;
import callback.ToolbarListener;
import imaging.BitmapUtils;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;
import java.util.HashMap;

public class PMPosterActivity extends BaseActivity
        implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener,
        OnPosterChangeListener,
        OnPageChangeListener,
        ToolbarListener,
        StickerView.StickerListener,
        AutoFitTextLayout.TextEventListener,
        ActionController,
        ItemsUpdateListener {

    public static AppCompatImageView backgroundImage;
    public static boolean isCanvasReady;
    public static boolean isSaveInProgress;
    public static Bitmap backgroundBitmap2;
    public static Bitmap foregroundBitmap;
    private static Activity appActivity;
    public static PMPosterActivity instance;
    public static RelativeLayout canvasLayout;
    Animation fadeInAnimation;
    Callback2 cancelCallback;
    Animation animation;
    Animation animFadeOut;
    int selectedPosition;
    View contentView;
    View toolbarView;
    View optionsView;
    private Handler handler;
    String templateId;
    String categoryName;
    String posterRatio;
    String loadMode;
    private PermissionHelper adManager;
    public Bitmap posterBitmap;
    public EditorPanelBinding binding;
    ThumbnailAdapter thumbnailAdapter;
    LayersFragment fragment;
    BackgroundAdapter backgroundAdapter;
    int screenWidth;
    int screenHeight;
    ColorAdapter colorAdapter;
    ColorAdapter shadowColorAdapter;
    HashMap cacheMap;
    ColorAdapter backgroundColorAdapter;
    int canvasWidth;
    int canvasHeight;
    int currentTab;
    private String imagePath = "";
    private String thumbPath = "";
    private String savePath = "";
    private final String logTag;
    private final int requestCode;
    float rotation;
    View previousView;
    View selectedView;
    int backgroundColor;
    int shadowColor;
    int strokeColor;
    int strokeWidth;
    int textColor;
    int textAlignment;
    String[] fontList;
    int ratioWidth;
    int ratioHeight;
    int undoIndex;
    int bgColorIndex;
    int colorFilterIndexOne;
    int colorFilterIndexTwo;
    int bgAlphaValue;
    int historyIndex;
    int animDuration;
    int shadowProg;
    int backgroundOpacity;
    int stickerColor;
    int stickerAlpha;
    int stickerHue;
    int bgSelectionIndex;
    int overlaySelectionIndex;
    String bgDrawableName;
    String fontFileName;
    String themeName;
    String actionType;
    String templateJson;
    String posterType;
    String frameName;
    boolean isTemplate;
    boolean isFirstLaunch;
    boolean isBackPressed;
    boolean isBackgroundSet;
    boolean areLayersUnlocked;
    boolean isShadowOn;
    boolean isHasChanged;
    boolean isBgColorOn;
    boolean isDirty2;
    boolean isRatioChanged;
    boolean isHintShown;
    boolean isTextEdited;
    boolean isLoaded;
    BitmapFactory.Options bitmapOptions;
    private boolean editMode;
    private int accessMode;
    private boolean isInterstitialShown;
    private boolean isRewardEarned;
    private boolean isSaving;
    private final PermissionRequester permissionLauncher;
    private final PermissionRequester actionHandler;
    private final PermissionRequester themeLauncher;
    private final PermissionRequester launcher;
    private final PermissionRequester resultLauncher;

    @Override
    public void onClick(View view) {
        if (view.getId() ==  R.id.g6) {
            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.overlayPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);

            resetBottomPanels();
            return;
        }

        if (view.getId() ==  R.id.xh) {
            if (!ViewUtils.isNetworkAvailable()) {
                return;
            }

            Activity currentActivity = appActivity;

            if (ConnectivityReceiver.isConnected(currentActivity)) {
                openTemplateStore();
                return;
            } else {
                ViewUtils.showNoInternetDialog(this);
                return;
            }
        }

        if (view.getId() ==  R.id.b1) {
            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.overlayPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);
            resetBottomPanels();
            deselectAll();
            return;
        }

        if (view.getId() ==  R.id.I0) {

            if (canvasLayout.getChildCount() == 0) {
                Toast.makeText(appActivity,
                        getResources().getString(R.string.Y3),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            showSecondHint();
            removeBorders();
            if (binding.textToolbarPanel.getVisibility() == View.VISIBLE) {
                this.binding.textToolbarPanel.startAnimation(this.animation);
                this.binding.textToolbarPanel.setVisibility(View.GONE);
                this.binding.textOptionsPanel.setVisibility(View.GONE);

                resetBottomPanels();
            }

            if (binding.layersPanel.getVisibility() == View.GONE) {
                ViewUtils.showView(this.binding.layersButton);
                fragment.refreshLayers();
                ViewUtils.showView(this.binding.layersPanel);
                this.binding.layersPanel.animate()
                        .translationX(this.binding.layersPanel.getLeft())
                        .setDuration(200L)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
                return;
            } else {
                ViewUtils.showView(this.binding.layersPanel);
                this.binding.layersPanel.animate()
                        .translationX(-this.binding.layersPanel.getRight())
                        .setDuration(200L)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
                new Handler().postDelayed(() -> PMPosterActivity.this.hideBottomPanel(), 200L);
                return;
            }
        }

        if (view.getId() ==  R.id.P5) {
            this.binding.secondaryPanel.setVisibility(View.GONE);

            highlightPrimaryTab(1);
            return;
        }

        if (view.getId() ==  R.id.M5) {
            this.editMode = true;

            if (this.binding.secondaryPanel.getVisibility() == View.GONE) {
                ViewUtils.showView(this.binding.secondaryPanel);
                this.binding.secondaryPanel.startAnimation(this.animFadeOut);
            }

            highlightPrimaryTab(2);
            new Handler().postDelayed(() -> PMPosterActivity.this.hideSecondaryPanelAlt(), this.animDuration);
            return;
        }

        if (view.getId() ==  R.id.l5) {
            this.editMode = true;

            if (this.binding.secondaryPanel.getVisibility() == View.VISIBLE) {
                this.binding.secondaryPanel.setVisibility(View.GONE);
                this.binding.secondaryPanel.startAnimation(this.animation);

                ViewUtils.showView(this.binding.primaryPanel);

                highlightPrimaryTab(1);
                return;
            }
            return;
        }

        if (view.getId() ==  R.id.af) {
            this.editMode = true;

            ViewUtils.showView(this.binding.firstOptionsPage);
            this.binding.firstOptionsPage.startAnimation(this.fadeInAnimation);

            this.binding.secondOptionsPage.setVisibility(View.GONE);
            highlightSecondaryTab(1);
            return;
        }

        if (view.getId() ==  R.id.Ze) {
            this.editMode = true;
            this.binding.firstOptionsPage.setVisibility(View.GONE);

            ViewUtils.showView(this.binding.secondOptionsPage);
            this.binding.secondOptionsPage.startAnimation(this.fadeInAnimation);

            highlightSecondaryTab(2);
            return;
        }

        if (view.getId() ==  R.id.R5) {
            int childCount = this.binding.canvasContent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View stickerView = this.binding.canvasContent.getChildAt(i);

                if (stickerView instanceof StickerView) {
                    StickerView originalSticker = (StickerView) stickerView;

                    if (originalSticker.getBorderVisibility()) {
                        StickerView duplicatedSticker = new StickerView(this);
                        binding.canvasContent.addView(duplicatedSticker);

                        removeBorders();

                        duplicatedSticker.setComponent(originalSticker.getComponent());
                        duplicatedSticker.setId(View.generateViewId());
                        duplicatedSticker.setCallback(this);
                        duplicatedSticker.setBorderVisibility(true);
                    }
                }
            }

            addHistoryStep();
            return;
        }

        if (view.getId() ==  R.id.n2) {
            this.previousView = this.contentView;
            this.binding.textToolbarPanel.requestLayout();
            this.binding.textToolbarPanel.postInvalidate();

            if (this.binding.textOptionsPanel.getVisibility() == View.VISIBLE) {
                hideOverlayPanels();
                return;
            } else {
                updateBottomBar(1);
                return;
            }
        }

        if (view.getId() ==  R.id.K2) {
            if (binding.fontPanel.getVisibility() == View.VISIBLE) {
                hideOverlayPanels();
            }

            Intent intent = new Intent(appActivity, FontCollectionActivity.class);
            intent.putExtra("CHOOSE_TYPE", "Font");
            actionHandler.launch(intent);
            return;
        }

        if (view.getId() ==  R.id.L2) {
            if (binding.themeFontPanel.getVisibility() == View.VISIBLE) {
                hideOverlayPanels();
            }

            Intent intent2 = new Intent(appActivity, ThemeFontCollectionActivity.class);
            intent2.putExtra("CHOOSE_TYPE", "Theme");
            themeLauncher.launch(intent2);
            return;
        }

        if (view.getId() ==  R.id.P0) {
            this.binding.lineStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.R2));
            this.binding.dashStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.q0));
            this.binding.dotStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.w0));

            refreshStrokePanel();
            applyStrokeFont("LineStroke");
            return;
        }

        if (view.getId() ==  R.id.N0) {
            this.binding.lineStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.Q2));
            this.binding.dashStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.r0));
            this.binding.dotStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.w0));

            refreshStrokePanel();
            applyStrokeFont("DashStroke");
            return;
        }

        if (view.getId() ==  R.id.O0) {
            this.binding.lineStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.Q2));
            this.binding.dashStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.q0));
            this.binding.dotStrokeIcon.setImageDrawable(getResources().getDrawable(R.drawable.x0));

            refreshStrokePanel();
            applyStrokeFont("DotStroke");
            return;
        }

        if (view.getId() ==  R.id.r7) {
            highlightTextAlign(1);
            refreshStrokePanel();
            applyStrokeFont("LineStroke");
            return;
        }

        if (view.getId() ==  R.id.f7) {
            highlightTextAlign(2);
            refreshStrokePanel();
            applyStrokeFont("DashStroke");
            return;
        }

        if (view.getId() ==  R.id.i7) {
            highlightTextAlign(3);
            refreshStrokePanel();
            applyStrokeFont("DotStroke");
            return;
        }

        if (view.getId() ==  R.id.Q5) {
            selectTextTool(1);
            return;
        }

        if (view.getId() ==  R.id.f6) {
            selectTextTool(2);
            return;
        }

        if (view.getId() ==  R.id.X5) {
            selectTextTool(3);
            return;
        }

        if (view.getId() ==  R.id.W5) {
            selectTextTool(4);
            return;
        }

        if (view.getId() ==  R.id.V5) {
            selectTextTool(5);
            return;
        }

        if (view.getId() ==  R.id.U5) {
            selectTextTool(6);
            refreshTextTool();

            highlightTextAlign(0);

            for (int i = 0; i < this.binding.canvasContent.getChildCount(); i++) {
                View childView = this.binding.canvasContent.getChildAt(i);

                if (childView instanceof AutoFitTextLayout) {
                    AutoFitTextLayout textView = (AutoFitTextLayout) childView;

                    if (textView.getBorderVisibility()) {
                        String styleFont = textView.getStrokeFont();

                        if (styleFont != null) {
                            switch (styleFont) {
                                case "DashStroke":
                                    highlightTextAlign(2);
                                    break;

                                case "DotStroke":
                                    highlightTextAlign(3);
                                    break;

                                case "LineStroke":
                                    highlightTextAlign(1);
                                    break;
                            }
                        }
                    }

                }
            }
            return;
        }

        if (view.getId() ==  R.id.T5) {
            selectTextTool(7);
            refreshTextTool();
            return;
        }

        if (view.getId() ==  R.id.N5) {
            selectTextTool(8);

            this.editMode = true;
            refreshTextTool();
            return;
        }

        if (view.getId() ==  R.id.c6) {
            this.editMode = true;
            selectTextTool(9);
            refreshTextTool();
            return;
        }

        if (view.getId() ==  R.id.J5) {
            this.editMode = true;
            selectTextTool(10);
            refreshTextTool();
            return;
        }

        if (view.getId() ==  R.id.N2) {
            this.binding.alignCenterIcon.setColorFilter(getResources().getColor(R.color.h));
            this.binding.alignLeftIcon.setColorFilter(getResources().getColor(R.color.d));
            this.binding.alignRightIcon.setColorFilter(getResources().getColor(R.color.d));

            alignTextCenter();
            return;
        }

        if (view.getId() ==  R.id.M2) {
            binding.alignLeftIcon.setColorFilter(getResources().getColor(R.color.h));
            binding.alignCenterIcon.setColorFilter(getResources().getColor(R.color.d));
            binding.alignRightIcon.setColorFilter(getResources().getColor(R.color.d));

            alignTextLeft();
            return;
        }

        if (view.getId() ==  R.id.O2) {
            binding.alignRightIcon.setColorFilter(getResources().getColor(R.color.h));
            binding.alignCenterIcon.setColorFilter(getResources().getColor(R.color.d));
            binding.alignLeftIcon.setColorFilter(getResources().getColor(R.color.d));

            alignTextRight();
            return;
        }

        if (view.getId() ==  R.id.E) {
            if (this.isShadowOn) {
                binding.shadowIcon.setColorFilter(getResources().getColor(R.color.d));
                this.isShadowOn = false;

                applyShadowToggle();
                return;
            } else {
                binding.shadowIcon.setColorFilter(getResources().getColor(R.color.h));
                this.isShadowOn = true;

                applyShadowToggle();
                return;
            }
        }

        if (view.getId() ==  R.id.B) {
            if (isHasChanged) {
                isHasChanged = false;
                binding.hasChangedIcon.setColorFilter(getResources().getColor(R.color.d));
                updateHasChanged();
                return;
            } else {
                isHasChanged = true;
                binding.hasChangedIcon.setColorFilter(getResources().getColor(R.color.h));
                updateHasChanged();
                return;
            }
        }

        if (view.getId() ==  R.id.y0) {
            if (this.isBgColorOn) {
                this.isBgColorOn = false;
                binding.bgColorIcon.setColorFilter(getResources().getColor(R.color.d));
                updateBgColor();
                return;
            } else {
                this.isBgColorOn = true;
                binding.bgColorIcon.setColorFilter(getResources().getColor(R.color.h));
                updateBgColor();
                return;
            }
        }

        if (view.getId() ==  R.id.U) {
            if (this.isDirty2) {
                this.isDirty2 = false;
                binding.dirtyIcon.setColorFilter(getResources().getColor(R.color.d));
                updateDirtyState();
                return;
            } else {
                this.isDirty2 = true;
                binding.dirtyIcon.setColorFilter(getResources().getColor(R.color.h));
                updateDirtyState();
                return;
            }
        }

        if (view.getId() ==  R.id.P) {
            moveUp();
            return;
        }

        if (view.getId() ==  R.id.m0) {
            zoomIn();
            return;
        }

        if (view.getId() ==  R.id.n0) {
            zoomOut();
            return;
        }

        if (view.getId() ==  R.id.o0) {
            rotateRight();
            return;
        }

        if (view.getId() ==  R.id.l0) {
            rotateLeft();
            return;
        }

        if (view.getId() ==  R.id.Q) {
            moveDown();
            return;
        }

        if (view.getId() ==  R.id.R) {
            moveRight();
            return;
        }

        if (view.getId() ==  R.id.O) {
            moveLeft();
            return;
        }

        if (view.getId() ==  R.id.Q7) {
            int childCount = this.binding.canvasContent.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View childView = this.binding.canvasContent.getChildAt(i2);

                if (childView instanceof AutoFitTextLayout) {
                    AutoFitTextLayout textView = (AutoFitTextLayout) childView;
                    if (textView.getBorderVisibility()) {
                        AutoFitTextLayout newText = new AutoFitTextLayout(this);
                        binding.canvasContent.addView(newText);

                        removeBorders();

                        newText.setTextInfo(textView.getTextInfo());
                        newText.setId(View.generateViewId());
                        newText.setTextListener(this);

                        newText.setBorderVisibility(true);
                    }
                }
            }
            return;
        }

        if (view.getId() ==  R.id.n4) {
            deleteSelectedItem();
            return;
        }

        if (view.getId() ==  R.id.k) {
            if (binding.loadingOverlay.getVisibility() != View.GONE) {
                return;
            }

            removeBorders();
            hideSidePanel();
            binding.backgroundPanel.setVisibility(View.GONE);
            binding.elementsPanel.setVisibility(View.GONE);
            binding.textToolbarPanel.setVisibility(View.GONE);
            binding.textOptionsPanel.setVisibility(View.GONE);
            resetBottomPanels();

            updateTabSelection(6);

            this.isTextEdited = false;
            PMTextInfo pMTextInfo = new PMTextInfo();
            pMTextInfo.setPOS_X(binding.posterContainer.getWidth() / 2 - BitmapUtils.dpToPx(appActivity, 70));
            pMTextInfo.setPOS_Y(binding.posterContainer.getHeight() / 2 - BitmapUtils.dpToPx(appActivity, 70));
            pMTextInfo.setWIDTH(BitmapUtils.dpToPx(appActivity, 140));
            pMTextInfo.setHEIGHT(BitmapUtils.dpToPx(appActivity, 140));
            pMTextInfo.setTEXT("");
            pMTextInfo.setFONT_NAME(this.fontFileName);
            pMTextInfo.setTEXT_COLOR(String.valueOf(this.textColor));
            pMTextInfo.setTEXT_ALPHA(this.historyIndex);
            pMTextInfo.setSHADOW_COLOR(this.shadowColor);
            pMTextInfo.setSHADOW_PROG(this.shadowProg);
            pMTextInfo.setBG_COLOR(this.backgroundColor);
            pMTextInfo.setBG_DRAWABLE(this.bgDrawableName);

            if (PrefsHelper.getString(AppUtils.BG_TEXT_THEME_NAME_KEY, "").equals("text_bg_0")) {
                pMTextInfo.setBG_ALPHA(0);
            } else {
                pMTextInfo.setBG_ALPHA(this.bgAlphaValue);
            }

            pMTextInfo.setROTATION(this.rotation);

            pMTextInfo.setFIELD_TWO("");
            pMTextInfo.setLock(0);

            HashMap hashMap = this.cacheMap;
            if (hashMap != null && !hashMap.isEmpty()) {
                Object obj = this.cacheMap.get(this.cacheMap.size() - 1);

                if (obj instanceof PMComponent) {
                    PMComponent pMComponent = (PMComponent) obj;
                    pMTextInfo.setDelay(pMComponent.getDelay() + pMComponent.getTime());

                } else if (obj instanceof PMTextInfo) {
                    PMTextInfo pMTextInfo2 = (PMTextInfo) obj;
                    pMTextInfo.setDelay(pMTextInfo2.getDelay() + pMTextInfo2.getTime());
                }

            } else {
                pMTextInfo.setDelay(0);
            }

            pMTextInfo.setTime(1500);
            pMTextInfo.setTypeExpand("TOP_TO_BOT");

            openTextEditor(pMTextInfo, null);
        }
        if (view.getId() ==  R.id.j) {
            if (this.binding.loadingOverlay.getVisibility() != View.GONE) {
                return;
            }

            this.isLoaded = false;
            removeBorders();
            hideSidePanel();
            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);
            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            resetBottomPanels();
            updateTabSelection(2);
            Intent intent3 = new Intent(appActivity, StickerCollectionActivity.class);
            intent3.putExtra("CHOOSE_TYPE", "Sticker");
            launcher.launch(intent3);
            return;
        }
        if (view.getId() ==  R.id.eb) {
            if (this.binding.loadingOverlay.getVisibility() != View.GONE) {
                return;
            }

            removeBorders();
            hideSidePanel();
            updateTabSelection(4);

            if (this.binding.backgroundPanel.getVisibility() == View.GONE) {
                ViewUtils.showView(this.binding.backgroundPanel);
                if (this.binding.elementsPanel.getVisibility() == View.GONE) {
                    this.binding.backgroundPanel.startAnimation(this.animFadeOut);
                }

                updateCanvasForPanel();
            }

            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);
            return;
        }
        if (view.getId() ==  R.id.Qd) {
            switchPanelTab(1);
            return;
        }
        if (view.getId() ==  R.id.Rd) {
            switchPanelTab(2);
            return;
        }
        if (view.getId() ==  R.id.o5) {
            if (this.binding.adjustmentPanel.getVisibility() == View.VISIBLE) {
                this.binding.adjustmentPanel.setVisibility(View.GONE);
                this.binding.adjustmentPanel.startAnimation(this.animation);
            }

            resetToolbarStyles();
            return;
        }
        if (view.getId() ==  R.id.lf) {
            selectColorTab(1);
            return;
        }

        if (view.getId() ==  R.id.jf) {
            selectColorTab(2);
            return;
        }

        if (view.getId() ==  R.id.kf) {
            selectColorTab(3);
            return;
        }

        if (view.getId() ==  R.id.m5) {
            if (this.binding.colorPanel.getVisibility() == View.VISIBLE) {
                this.binding.colorPanel.startAnimation(this.animation);
                this.binding.colorPanel.setVisibility(View.GONE);
            }

            resetToolbarStyles();
            return;
        }

        if (view.getId() ==  R.id.h5) {
            if (this.binding.opacityPanel.getVisibility() == View.VISIBLE) {
                this.binding.opacityPanel.startAnimation(this.animation);
                this.binding.opacityPanel.setVisibility(View.GONE);
            }
            resetToolbarStyles();
            return;
        }

        if (view.getId() ==  R.id.p4) {
            if (this.binding.shadowPanel.getVisibility() == View.VISIBLE) {
                this.binding.shadowPanel.startAnimation(this.animation);
                this.binding.shadowPanel.setVisibility(View.GONE);
            }
            resetToolbarStyles();
            return;
        }

        if (view.getId() ==  R.id.g5) {
            if (this.binding.stylePanel.getVisibility() == View.VISIBLE) {
                this.binding.stylePanel.startAnimation(this.animation);
                this.binding.stylePanel.setVisibility(View.GONE);
            }

            resetToolbarStyles();
            return;
        }

        if (view.getId() ==  R.id.Te) {
            selectTextStyleTab(1);
            return;
        }

        if (view.getId() ==  R.id.Qe) {
            selectTextStyleTab(2);
            return;
        }

        if (view.getId() ==  R.id.Re) {
            selectTextStyleTab(3);
            return;
        }

        if (view.getId() ==  R.id.Se) {
            selectTextStyleTab(4);
            return;
        }

        if (view.getId() ==  R.id.Gd) {
            selectTab(1);
            return;
        }

        if (view.getId() ==  R.id.Fd) {
            selectTab(2);
            return;
        }

        if (view.getId() ==  R.id.Ve) {
            selectStickerTab(1);
            return;
        }

        if (view.getId() ==  R.id.We) {
            selectStickerTab(2);
            return;
        }

        if (view.getId() ==  R.id.df) {
            selectAdjustTab(1);
            return;
        }

        if (view.getId() ==  R.id.cf) {
            selectAdjustTab(2);
            return;
        }

        if (view.getId() ==  R.id.bf) {
            selectAdjustTab(3);
            return;
        }

        if (view.getId() ==  R.id.zd) {
            updateAnimationSelection(1, 0);
            return;
        }

        if (view.getId() ==  R.id.yd) {
            updateAnimationSelection(2, 0);
            return;
        }

        if (view.getId() ==  R.id.xd) {
            updateAnimationSelection(3, 0);
            return;
        }

        if (view.getId() ==  R.id.db) {
            if (this.binding.loadingOverlay.getVisibility() != View.GONE) {
                return;
            } else {
                openBackgroundScreen();
                return;
            }
        }

        if (view.getId() ==  R.id.H0) {
            if (!ViewUtils.isNetworkAvailable()) {
                return;
            }

            if (this.binding.loadingOverlay.getVisibility() != View.GONE) {
                Toast.makeText(appActivity,
                        getString(R.string.d2),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            if (AdHelper.isAdsEnabled() || this.accessMode != 1) {
                if (this.adManager.isTiramisuOrLater()) {
                    showResizeDialog();
                } else if (this.adManager.hasSelectedMediaPermission()) {
                    showResizeDialog();
                } else {
                    this.adManager.showStorageRationaleDialog(this.permissionLauncher);
                }

            } else {
                if (PrefsHelper.getBoolean(AppUtils.SHOW_REWARD_AD_BEFORE_SAVE_KEY, false)) {
                    if (this.adManager.isTiramisuOrLater()) {
                        showResizeDialog();
                    } else if (this.adManager.hasSelectedMediaPermission()) {
                        showResizeDialog();
                    } else {
                        this.adManager.showStorageRationaleDialog(this.permissionLauncher);
                    }

                } else {
                    this.isInterstitialShown = true;
                    PremiumRouter.openPremiumActivity(this, AppUtils.PREMIUM_SOURCE, AppUtils.SAVE_BUTTON_EVENT, false);
                }
            }
            return;
        }

        if (view.getId() ==  R.id.i) {
            if (this.binding.loadingOverlay.getVisibility() != View.GONE) {
                return;
            }

            if (backgroundBitmap2 != null) {
                backgroundBitmap2 = null;
            }
            if (foregroundBitmap != null) {
                foregroundBitmap = null;
            }

            this.isLoaded = false;
            removeBorders();
            hideSidePanel();
            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);
            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            this.bgSelectionIndex = 0;
            this.overlaySelectionIndex = 0;
            resetBottomPanels();
            openImagePicker(true);
            return;
        }

        if (view.getId() ==  R.id.o7) {
            openShapeScreen();
            return;
        }

        if (view.getId() ==  R.id.T6) {
            AnalyticsLogger.logEvent(appActivity, "click_animation", null);
            if (!ViewUtils.isNetworkAvailable()) {
                return;
            }

            if (canvasLayout.getChildCount() == 0) {
                Toast.makeText(appActivity,
                        getResources().getString(R.string.Y3),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            removeBorders();
            hideSidePanel();
            resetBottomPanels();
            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            this.binding.elementsPanel.setVisibility(View.GONE);
            updateTabSelection(5);

            // Previous animation data is cleared before opening the animation screen
            TemplateDatabase templateDatabase = TemplateDatabase.getInstance(appActivity);
            templateDatabase.clearAnimations();
            templateDatabase.close();
            openAnimationScreen();
            return;
        }

        if (view.getId() ==  R.id.A7) {
            removeBorders();
            hideSidePanel();

            if (this.binding.elementsPanel.getVisibility() == View.GONE) {
                ViewUtils.showView(this.binding.elementsPanel);
                if (this.binding.backgroundPanel.getVisibility() == View.GONE) {
                    this.binding.elementsPanel.startAnimation(this.animFadeOut);
                }

                updateCanvasForPanel();
            }

            this.binding.backgroundPanel.setVisibility(View.GONE);
            this.binding.textToolbarPanel.setVisibility(View.GONE);
            this.binding.textOptionsPanel.setVisibility(View.GONE);
            return;
        }

        if (view.getId() ==  R.id.Z6) {
            openFrameScreen();
            return;
        }

        if (view.getId() ==  R.id.V0) {
            deselectAll();
            try {
                int currentIndex = this.undoIndex;
                if (currentIndex - 1 >= 0) {
                    this.undoIndex = currentIndex - 1;
                } else {
                    this.undoIndex = 0;
                }
                this.actionType = "UNDO_REDO";
                getExecutor().execute(() -> PMPosterActivity.this.undo());
                return;
            } catch (Exception e) {
                System.out.println(e.getLocalizedMessage());
                return;
            }
        }

        if (view.getId() ==  R.id.S0) {
            deselectAll();
            try {
                this.actionType = "UNDO_REDO";
                getExecutor().execute(() -> PMPosterActivity.this.redo());
                return;
            } catch (Exception e) {
                System.out.println(e.getLocalizedMessage());
                return;
            }
        }

        if (view.getId() ==  R.id.b5) {
            getExecutor().execute(() -> PMPosterActivity.this.reloadPoster());
            return;
        }

        if (view.getId() ==  R.id.J6) {
            int childCount = this.binding.canvasContent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = this.binding.canvasContent.getChildAt(i);

                if (childView instanceof AutoFitTextLayout) {
                    AutoFitTextLayout textView = (AutoFitTextLayout) childView;
                    if (textView.getBorderVisibility()) {
                        this.isTextEdited = true;
                        PMTextInfo textInfo = textView.getTextInfo();
                        removeBorders();
                        textView.setBorderVisibility(true);
                        this.binding.backgroundPanel.setVisibility(View.GONE);
                        this.binding.textToolbarPanel.setVisibility(View.GONE);
                        openTextEditor(textInfo, textView);
                        resetBottomPanels();
                    }
                }
            }
            return;
        }

        if (view.getId() ==  R.id.K6) {
            int childCount = this.binding.canvasContent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = this.binding.canvasContent.getChildAt(i);

                if (childView instanceof StickerView) {
                    StickerView sticker = (StickerView) childView;
                    if (sticker.getBorderVisibility()) {
                        // Mirror the sticker horizontally
                        View stickerImage = sticker.stickerImage;
                        float flippedRotation = -180.0F;
                        if (stickerImage.getRotationY() == -180.0F) {
                            flippedRotation = 0.0F;
                        }
                        stickerImage.setRotationY(flippedRotation);
                        sticker.stickerImage.invalidate();
                        sticker.requestLayout();
                        addHistoryStep();
                    }
                }
            }
            return;
        }

        if (view.getId() ==  R.id.l2) {
            if (PrefsHelper.getInt(AppUtils.LAYERS_HINT_MODE_KEY, 0) == 1) {
                hideSidePanel();
            }

            this.isHintShown = true;
            showHint(this.binding.layersButton, getResources().getString(R.string.f));
            return;
        }

        if (view.getId() ==  R.id.l3) {
            this.binding.layersPanel.animate()
                    .translationX(-this.binding.layersPanel.getRight())
                    .setDuration(200L)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
            new Handler().postDelayed(() -> PMPosterActivity.this.onLayersPanelClosed(), 200L);

            int childCount = this.binding.canvasContent.getChildCount();
            if (childCount > 0) {
                // Toggles the lock state of every item on the canvas
                if (this.areLayersUnlocked) {
                    for (int i = 0; i < childCount; i++) {
                        View childView = this.binding.canvasContent.getChildAt(i);

                        if (childView instanceof StickerView) {
                            StickerView sticker = (StickerView) childView;
                            sticker.touchListener = sticker.createTouchListener(false);
                            this.binding.lockAllIcon.setImageResource(R.drawable.m2);
                            sticker.setLock(1);
                        }

                        if (childView instanceof AutoFitTextLayout) {
                            AutoFitTextLayout textView = (AutoFitTextLayout) childView;
                            textView.touchListener = textView.createTouchListener(false);
                            this.binding.lockAllIcon.setImageResource(R.drawable.m2);
                            textView.setLock(1);
                        }
                    }
                    this.areLayersUnlocked = false;
                    return;
                }

                for (int i = 0; i < childCount; i++) {
                    View childView = this.binding.canvasContent.getChildAt(i);

                    if (childView instanceof StickerView) {
                        StickerView sticker = (StickerView) childView;
                        sticker.touchListener = sticker.createTouchListener(true);
                        this.binding.lockAllIcon.setImageResource(R.drawable.E2);
                        sticker.setLock(0);
                    }

                    if (childView instanceof AutoFitTextLayout) {
                        AutoFitTextLayout textView = (AutoFitTextLayout) childView;
                        textView.touchListener = textView.createTouchListener(true);
                        this.binding.lockAllIcon.setImageResource(R.drawable.E2);
                        textView.setLock(0);
                    }
                }
                this.areLayersUnlocked = true;
            }
        }
    }
}
