package app.poster.maker.postermaker.flyer.designer.main;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.text.PMTextInfo;
import adapter.ColorAdapter;
import app.ui.binding.DialogTextEditBinding;
import app.ui.binding.EditorPanelBinding;
import utils.PrefsHelper;
import utils.ViewUtils;
import listeners.ItemsUpdateListener;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import permission.PermissionRequester;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;
import callback.ActionController;
import callback.ToolbarListener;
import o5.AppUtils;
import o5.FontInfo;
import java.util.ArrayList;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener, OnPageChangeListener, ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener, ActionController, ItemsUpdateListener {
  public static AppCompatImageView backgroundImage;
  private static Activity appActivity;
  public static FrameLayout frameLayout;
  int savedHueProgress;
  Animation animFadeOut;
  private ViewGroup containerGroup;
  View iconViewTwo;
  String tempColor;
  String shadowColor2;
  String profileType;
  FontInfo editorView;
  public EditorPanelBinding binding;
  int templateMode;
  ColorAdapter colorDialog;
  ColorAdapter blurController;
  float touchX;
  int currentTemplateId;
  private String currentType = "";
  private String imageKey = "";
  private final String cacheKey;
  float rotation;
  int backgroundColor;
  int stickerColor;
  int textColor;
  int bgColorIndex;
  String[] fontNames;
  int pageCount;
  int opacityMode;
  int shadowY;
  int opacityTextSize;
  int bgTransparency;
  int listLayout;
  int strokeType;
  int strokeMode;
  int strokeProgress;
  int animDuration;
  int lineHeight;
  String bgDrawableName;
  String ratio;
  boolean isLocked;
  boolean hasBorder;
  private boolean editMode;
  private boolean needsResave;
  private final PermissionRequester actionHandler;

  /* ---------------- Panel Switching ---------------- */
  public void showPanel(int id) {
      binding.shapeLayout.setVisibility(View.GONE);
      binding.glowLayout.setVisibility(View.GONE);
      binding.effectLayout.setVisibility(View.GONE);
      binding.shadowLayout.setVisibility(View.GONE);
      binding.borderLayout.setVisibility(View.GONE);
      binding.filterLayout.setVisibility(View.GONE);
      binding.opacityLayout.setVisibility(View.GONE);
      binding.stickerLayout.setVisibility(View.GONE);
      binding.sectionLayout41.setVisibility(View.GONE);
      binding.alignmentLayout.setVisibility(View.GONE);

      if (id == 1) {
          ViewUtils.showView(binding.shapeLayout);
          highlightTab(1);
      } else if (id == 2) {
          ViewUtils.showView(binding.glowLayout);
          highlightTab(2);
      } else if (id == 3) {
          ViewUtils.showView(binding.effectLayout);
          highlightTab(3);
      } else if (id == 4) {
          ViewUtils.showView(binding.shadowLayout);
          highlightTab(4);
      } else if ((id == 5)) {
          ViewUtils.showView(binding.borderLayout);
          highlightTab(5);
      } else if (id == 6) {
          if (binding.filterLayout.getVisibility() == View.GONE) {
              binding.filterLayout.startAnimation(animFadeOut);
              ViewUtils.showView(binding.filterLayout);
              new Handler().postDelayed(() -> dimPreviewIcon(), animDuration);
          }
          highlightTab(6);
      } else if (id == 7) {
          if (binding.opacityLayout.getVisibility() == View.GONE) {
              binding.opacityLayout.startAnimation(animFadeOut);
              ViewUtils.showView(binding.opacityLayout);
              new Handler().postDelayed(() -> dimPreviewIconAlt(), animDuration);
          }
          highlightTab(7);
      } else if (id == 8) {
          if (binding.stickerLayout.getVisibility() == View.GONE) {
              binding.stickerLayout.startAnimation(animFadeOut);
              ViewUtils.showView(binding.stickerLayout);
              new Handler().postDelayed(() -> dimPreviewIconThird(), animDuration);
          }
          highlightTab(8);
      } else if (id == 9) {
          if (binding.sectionLayout41.getVisibility() == View.GONE) {
              binding.sectionLayout41.startAnimation(animFadeOut);
              ViewUtils.showView(binding.sectionLayout41);
              new Handler().postDelayed(() -> dimPreviewIconFourth(), animDuration);
          }
          highlightTab(9);
      } else if (id == 10) {
          if (binding.alignmentLayout.getVisibility() == View.GONE) {
              binding.alignmentLayout.startAnimation(animFadeOut);
              ViewUtils.showView(binding.alignmentLayout);
              new Handler().postDelayed(() -> dimPreview(), animDuration);
          }
          highlightTab(10);
      }
  }

  public void beginSaveRecord() {
      needsResave = true;
      binding.sharpenIcon.setColorFilter(getResources().getColor(R.color.h));
      binding.sharpenIcon.setEnabled(true);
      getBackgroundExecutor().execute(() -> saveTemplateRecord());
  }

  public void centerPreview() {
      RelativeLayout.LayoutParams behind = new RelativeLayout.LayoutParams(binding.sectionRootLayout7.getWidth(), binding.sectionRootLayout7.getHeight());
      behind.setMargins(0, 0, 0, 0);
      behind.addRule(RelativeLayout.CENTER_IN_PARENT);
      binding.sectionRootLayout7.setLayoutParams(behind);
      binding.sectionRootLayout7.postInvalidate();
      binding.sectionRootLayout7.requestLayout();
      animateScaleY(binding.sectionRootLayout7, 1, lineHeight);
  }

  public void beginSaveWithImage() {
      needsResave = true;
      binding.sharpenIcon.setColorFilter(getResources().getColor(R.color.h));
      binding.sharpenIcon.setEnabled(true);
      getBackgroundExecutor().execute(() -> saveTemplateWithImage());
  }

  public void fitPreviewAboveTools() {
      RelativeLayout.LayoutParams behind = new RelativeLayout.LayoutParams(binding.sectionRootLayout7.getWidth(), binding.sectionRootLayout7.getHeight());

      if ((ratio != null) && (!ratio.isEmpty())) {
          if ((ratio.equals("9:16")) || (ratio.equals("3:4"))) {
              behind.addRule(RelativeLayout.CENTER_HORIZONTAL);
          } else {
              behind.addRule(RelativeLayout.CENTER_IN_PARENT);
          }
      } else {
          behind.addRule(RelativeLayout.CENTER_HORIZONTAL);
      }

      int toolsHeight = getResources().getDimensionPixelSize(R.dimen.d) + getResources().getDimensionPixelSize(R.dimen.e);
      float availableHeight = (float) binding.transformLayout.getHeight() - toolsHeight;

      if (availableHeight > binding.sectionRootLayout7.getHeight()) {
          int i2 = (int) (availableHeight - binding.sectionRootLayout7.getHeight());
          behind.setMargins(0, i2, 0, 0);
          animateScaleY(binding.sectionRootLayout7, 0.89f, animDuration);
      } else {
          behind.setMargins(0, 20, 0, 0);

          if (binding.sectionRootLayout7.getHeight() > 0) {
              float ratioChange = availableHeight / binding.sectionRootLayout7.getHeight();
              animateScaleY(binding.sectionRootLayout7, ratioChange, animDuration);
          }
      }

      binding.sectionRootLayout7.setLayoutParams(behind);
      binding.sectionRootLayout7.requestLayout();
  }

  public void beginSaveWithoutImage() {
      getBackgroundExecutor().execute(() -> saveTemplateWithoutImage());
  }

  public void highlightTab(int id) {
      binding.zoomOutIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.zoomOutIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText11.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.fitIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.fitIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText12.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.snapIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.snapIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText09.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.mirrorIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.mirrorIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText06.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.ungroupIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.ungroupIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText05.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.gridIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.gridIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText08.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.rulerIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.rulerIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText07.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.alignMiddleIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.alignMiddleIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText02.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.zoomInIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.zoomInIcon.setBackground(getDrawable(R.drawable.L2));
      binding.valueText10.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      binding.alignBottomIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.d));
      binding.alignBottomIcon.setBackground(getDrawable(R.drawable.L2));
      binding.labelText28.setTextColor(ContextCompat.getColor(appActivity, R.color.d));

      if (id == 1) {
          binding.zoomOutIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.zoomOutIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText11.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 2) {
          binding.fitIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.fitIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText12.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 3) {
          binding.snapIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.snapIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText09.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 4) {
          binding.mirrorIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.mirrorIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText06.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if ((id == 5)) {
          binding.ungroupIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.ungroupIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText05.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 6) {
          binding.gridIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.gridIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText08.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 7) {
          binding.rulerIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.rulerIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText07.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 8) {
          binding.alignMiddleIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.alignMiddleIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText02.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 9) {
          binding.zoomInIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.zoomInIcon.setBackground(getDrawable(R.drawable.r4));
          binding.valueText10.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      } else if (id == 10) {
          binding.alignBottomIcon.setColorFilter(ContextCompat.getColor(appActivity, R.color.n));
          binding.alignBottomIcon.setBackground(getDrawable(R.drawable.r4));
          binding.labelText28.setTextColor(ContextCompat.getColor(appActivity, R.color.h));
      }
  }

  public void fitPreviewAboveToolsAlt() {
      RelativeLayout.LayoutParams behind = new RelativeLayout.LayoutParams(binding.sectionRootLayout7.getWidth(), binding.sectionRootLayout7.getHeight());

      if ((ratio != null) && (!ratio.isEmpty())) {
          if ((ratio.equals("9:16")) || (ratio.equals("3:4"))) {
              behind.addRule(RelativeLayout.CENTER_HORIZONTAL);
          } else {
              behind.addRule(RelativeLayout.CENTER_IN_PARENT);
          }
      } else {
          behind.addRule(RelativeLayout.CENTER_HORIZONTAL);
      }

      int toolsHeight = getResources().getDimensionPixelSize(R.dimen.c) + getResources().getDimensionPixelSize(R.dimen.e);
      float availableHeight = (float) binding.transformLayout.getHeight() - toolsHeight;

      if (availableHeight > binding.sectionRootLayout7.getHeight()) {
          int i2 = (int) (availableHeight - binding.sectionRootLayout7.getHeight());
          behind.setMargins(0, i2, 0, 0);
          animateScaleY(binding.sectionRootLayout7, 0.98f, animDuration);
      } else {
          behind.setMargins(0, 20, 0, 0);

          if (binding.sectionRootLayout7.getHeight() > 0) {
              float ratioChange = availableHeight / binding.sectionRootLayout7.getHeight();
              animateScaleY(binding.sectionRootLayout7, ratioChange, animDuration);
          }
      }

      binding.sectionRootLayout7.setLayoutParams(behind);
      binding.sectionRootLayout7.requestLayout();
  }

  public void enableToolButtons() {
      binding.templateLayout.setClickable(true);
      binding.templateLayout.setEnabled(true);

      binding.sectionLayout01.setClickable(true);
      binding.sectionLayout01.setEnabled(true);

      binding.sizePanelLayout.setClickable(true);
      binding.sizePanelLayout.setEnabled(true);

      binding.fontPickerLayout.setClickable(true);
      binding.fontPickerLayout.setEnabled(true);

      binding.alignmentPanelLayout.setClickable(true);
      binding.alignmentPanelLayout.setEnabled(true);

      binding.strokePanelLayout.setClickable(true);
      binding.strokePanelLayout.setEnabled(true);

      binding.spacingPanelLayout.setClickable(true);
      binding.spacingPanelLayout.setEnabled(true);

      binding.historyLayout.setClickable(true);
      binding.historyLayout.setEnabled(true);

      binding.shadowPanelLayout.setClickable(true);
      binding.shadowPanelLayout.setEnabled(true);

      binding.colorPickerLayout.setClickable(true);
      binding.colorPickerLayout.setEnabled(true);
  }

  @Override
  public void onActionDone() {
      isLocked = false;
      shadowColor2 = "1";
      profileType = "Temp_Path";
      tempColor = "";

      if (binding.gradientLayout.getVisibility() == View.VISIBLE) {
          binding.gradientLayout.setVisibility(View.GONE);
          centerPreview();
      }
      showResultBitmap(AppUtils.CACHED_BITMAP_1);
      beginSaveWithImage();
  }

  public void showTextEditDialog(final PMTextInfo info, final AutoFitTextLayout textLayout) {
      containerGroup = (ViewGroup) findViewById(R.id.f);
      setViewTreeEnabled(containerGroup, false);

      final Dialog textDialog = new Dialog(this, R.style.d);
      final DialogTextEditBinding dialogBinding = DialogTextEditBinding.inflate(LayoutInflater.from(this));
      ViewUtils.prepareDialog(textDialog);
      textDialog.setContentView(dialogBinding.getRoot());
      textDialog.setCancelable(false);

      if (textDialog.getWindow() != null) {
          textDialog.getWindow().getAttributes().windowAnimations = R.style.a;
      }
      dialogBinding.textInput.setText(info.getTEXT());
      final String previousText = info.getTEXT();

      ViewUtils.applyClickEffect(appActivity, dialogBinding.doneButton);
      ViewUtils.applyClickEffect(appActivity, dialogBinding.cancelButton);
      dialogBinding.cancelButton.setOnClickListener(v -> dismissDialog(textDialog, v));
      dialogBinding.doneButton.setOnClickListener(v -> saveTextEdit(dialogBinding, info, textLayout, textDialog, previousText, v));

      try {
          if (!isFinishing()) {
              textDialog.show();
          }
      } catch (Exception xx) {
      }
  }

  void showFrameImage(int overlayResId, boolean useOverlay) {
      ViewUtils.showView(binding.frameImage);

      try {
          binding.frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), overlayResId));
      } catch (OutOfMemoryError xx) {
      }
      new Handler().postDelayed(() -> applyOverlayIfNeeded(useOverlay), 500L);
  }

  public void disableToolButtons() {
      binding.templateLayout.setClickable(false);
      binding.templateLayout.setEnabled(false);

      binding.sectionLayout01.setClickable(false);
      binding.sectionLayout01.setEnabled(false);

      binding.sizePanelLayout.setClickable(false);
      binding.sizePanelLayout.setEnabled(false);

      binding.fontPickerLayout.setClickable(false);
      binding.fontPickerLayout.setEnabled(false);

      binding.alignmentPanelLayout.setClickable(false);
      binding.alignmentPanelLayout.setEnabled(false);

      binding.strokePanelLayout.setClickable(false);
      binding.strokePanelLayout.setEnabled(false);

      binding.spacingPanelLayout.setClickable(false);
      binding.spacingPanelLayout.setEnabled(false);

      binding.historyLayout.setClickable(false);
      binding.historyLayout.setEnabled(false);

      binding.shadowPanelLayout.setClickable(false);
      binding.shadowPanelLayout.setEnabled(false);

      binding.colorPickerLayout.setClickable(false);
      binding.colorPickerLayout.setEnabled(false);
  }

  public void scheduleCenterPreview() {
      new Handler().postDelayed(this::centerPreview, lineHeight);
  }

  // The stroke seek bar runs at ten times the stroke width of the selected text.
  public void syncStrokeSeekBar() {

      for (int i = 0, size = binding.sectionRootLayout10.getChildCount(); i < size; i++) {

          View view = binding.sectionRootLayout10.getChildAt(i);

          if (view instanceof AutoFitTextLayout) {

              AutoFitTextLayout textLayout = (AutoFitTextLayout) view;

              if (textLayout.getBorderVisibility()) {

                  if (textLayout.getTextStrokeWidth() == 0) {
                      binding.seekBar10.setProgress(strokeProgress);
                      textLayout.setTextStrokeWidth((int) (binding.seekBar10.getProgress() * 7f) / 70);
                      textLayout.setSeekTextStrokeWidth(strokeProgress);

                  } else if (strokeMode == 1) {
                      textLayout.setTextStrokeWidth(textLayout.getTextStrokeWidth());
                      textLayout.setSeekTextStrokeWidth(textLayout.getSeekTextStrokeWidth());
                      int progress = (int) (textLayout.getTextStrokeWidth() * 70f) / 7;
                      binding.seekBar10.setProgress(progress);
                  }
              }
          }
      }
  }

  void deleteCurrentTemplate() {
      setViewTreeEnabled(containerGroup, true);
      ArrayList<PMTemplateModel> arrayList;

      if (templateMode == 0) {
          TemplateDatabase templateLayoutDatabase = TemplateDatabase.getInstance(appActivity);

          if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
              arrayList = templateLayoutDatabase.getTemplates("LOGO");
          } else {
              arrayList = templateLayoutDatabase.getTemplates("USER");
          }

          for (int i = 0; i < arrayList.size(); i++) {
              if (arrayList.get(i).getDELETE_ID() == currentTemplateId) {
                  templateLayoutDatabase.deleteTemplate(arrayList.get(i)
                          .getTEMPLATE_ID());
              }
          }
          templateLayoutDatabase.close();

      } else if (templateMode == 1) {
          TemplateDatabase templateLayoutDatabase = TemplateDatabase.getInstance(appActivity);

          if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
              arrayList = templateLayoutDatabase.getTemplates("LOGO");
          } else {
              arrayList = templateLayoutDatabase.getTemplates("USER");
          }

          for (int i = 0; i < arrayList.size(); i++) {
              if (arrayList.get(i).getDELETE_ID() == currentTemplateId) {
                  templateLayoutDatabase.deleteTemplate(arrayList.get(i)
                          .getTEMPLATE_ID());
              }
          }
          templateLayoutDatabase.close();

      } else {
          TemplateDatabase templateLayoutDatabase = TemplateDatabase.getInstance(appActivity);

          if (PrefsHelper.getBoolean(AppUtils.LOGO_TYPE_NAME, false)) {
              arrayList = templateLayoutDatabase.getTemplates("LOGO");
          } else {
              arrayList = templateLayoutDatabase.getTemplates("USER");
          }

          for (int i = 0; i < arrayList.size(); i++) {
              if (arrayList.get(i).getDELETE_ID() == currentTemplateId) {
                  templateLayoutDatabase.deleteTemplate(arrayList.get(i)
                          .getTEMPLATE_ID());
              }
          }
          templateLayoutDatabase.close();
      }

      PrefsHelper.putBoolean2(AppUtils.IS_ANIMATION_DIALOG_ONE_TIME_KEY, false);

      finish();

      onEditorClosed();
  }

  /* ---------------- Color special cases ---------------- */
  void setBackgroundColorAll(int color) {
      for (int i = 0, size = binding.sectionRootLayout10.getChildCount(); i < size; i++) {
          View view = binding.sectionRootLayout10.getChildAt(i);

          if (view instanceof AutoFitTextLayout) {
              AutoFitTextLayout textLayout = (AutoFitTextLayout) view;

              if (textLayout.getBorderVisibility()) {
                  textLayout.setBgAlpha(binding.seekBar03.getProgress());
                  textLayout.setBgColor(color);
                  backgroundColor = color;
                  bgDrawableName = "0";
              }
          }
      }

      if (editMode) {
          beginSaveRecord();
      }
  }

  void setTextColorAll(int color) {
      for (int i = 0, size = binding.sectionRootLayout10.getChildCount(); i < size; i++) {

          View view = binding.sectionRootLayout10.getChildAt(i);

          if (view instanceof AutoFitTextLayout) {
              AutoFitTextLayout textLayout = (AutoFitTextLayout) view;

              if (textLayout.getBorderVisibility()) {
                  textLayout.setTextColor(color);
                  textColor = color;
                  bgColorIndex = color;
              }
          }

          if (view instanceof StickerView) {
              StickerView stickerView = (StickerView) view;

              if (stickerView.getBorderVisibility()) {
                  stickerView.setColor(color);
                  stickerColor = color;
              }
          }
      }
      if (editMode) beginSaveRecord();
  }

  void nudgeAll(String position) {
      for (int i = 0, size = binding.sectionRootLayout10.getChildCount(); i < size; i++) {
          View view = binding.sectionRootLayout10.getChildAt(i);

          if (view instanceof AutoFitTextLayout) {
              AutoFitTextLayout textLayout = (AutoFitTextLayout) view;

              if (textLayout.getBorderVisibility()) {
                  if (position.equals("incrX")) textLayout.incrementX();
                  if (position.equals("decX")) textLayout.decrementX();
                  if (position.equals("incrY")) textLayout.incrementY();
                  if (position.equals("decY")) textLayout.decrementY();
              }
          }

          if (view instanceof StickerView) {
              StickerView stickerView = (StickerView) view;

              if (stickerView.getBorderVisibility()) {
                  if (position.equals("incrX")) stickerView.incrementX();
                  if (position.equals("decX")) stickerView.decrementX();
                  if (position.equals("incrY")) stickerView.incrementY();
                  if (position.equals("decY")) stickerView.decrementY();
              }
          }
      }
      beginSaveRecord();
  }
}
