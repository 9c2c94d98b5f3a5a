package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.PMComponent;
import adapter.ColorAdapter;
import adapter.ThumbnailAdapter;
import o5.AppUtils;
import app.ui.binding.EditorPanelBinding;
import utils.PremiumRouter;
import java.io.IOException;
import java.math.BigInteger;
import listener.OnPageChangeListener;
import listener.OnPosterChangeListener;
import logging.Logger;
import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;

public class PMPosterActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPosterChangeListener, OnPageChangeListener, callback.ToolbarListener, StickerView.StickerListener, AutoFitTextLayout.TextEventListener, callback.ActionController, listeners.ItemsUpdateListener {

    private static Activity appActivity;

    Animation animation;

    private ViewGroup containerGroup;

    String colorType;

    String templateJson;

    public EditorPanelBinding binding;

    ThumbnailAdapter animHelper;

    ColorAdapter colorPaletteAdapter;

    ColorAdapter blurController;

    float touchX;

    float canvasHeight;

    int lineSpacing;

    float rotation;

    private String currentType = "";

    float scaleFactor;

    View activeView;

    int opacityValue;

    int sizeValue;

    int historyIndex;

    int hiddenFlag;

    int bgColorIndex;

    int loadCount;

    int pendingIndex;

    int lockIndex;

    int layerOffset;

    String ratio;

    String loadMode;

    String tempPath;

    boolean hasBorder;

    boolean isEditing;

    boolean isLoaded;

    boolean isUpdating;

    boolean isRestored;

    boolean hasPendingChanges;

    private int accessMode;

    private final permission.PermissionRequester permissionLauncher;

    private final permission.PermissionRequester galleryLauncher;

    private final permission.PermissionRequester cameraLauncher;

    @Override
    public void refreshAspectRatio() {

        /* store the reduced aspect ratio of the selected sticker */
        int exportIndex = 0;
        int childCount = binding.sectionRootLayout10.getChildCount();
        for (int i = exportIndex; i < childCount; i = i + 1) {

            View childView = binding.sectionRootLayout10.getChildAt(i);
            if (childView instanceof StickerView) {

                StickerView stickerView = (StickerView) childView;
                if (stickerView.getBorderVisibility()) {

                    int xCor = imaging.BitmapUtils.toDp(appActivity, stickerView.getWidth());
                    int yCor = imaging.BitmapUtils.toDp(appActivity, stickerView.getHeight());

                    int exp = BigInteger.valueOf(xCor).gcd(BigInteger.valueOf(yCor)).intValue();

                    if (exp > 0) {

                        int ratioX = xCor / exp;
                        int ratioY = yCor / exp;

                        lockIndex = ratioX;
                        layerOffset = ratioY;
                    }
                }

            }

        }

        hasPendingChanges = true;

        binding.gradientLayout.setVisibility(View.GONE);
        binding.sectionRootLayout8.setVisibility(View.GONE);

        refreshPanels();

        openColorPicker(false);
    }

    public void showResizeDialog() {

        containerGroup = (ViewGroup) findViewById(R.id.root_layout);
        setViewTreeEnabled(containerGroup, false);

        // Initialize Dialog
        Dialog dialog = new Dialog(PMPosterActivity.this, R.style.dialog_theme);

        dialog.setContentView(R.layout.dialog_resize);

        // Check for Dialog's Window
        if (dialog.getWindow() != null) {

            // Keep the window unfocusable until it is shown
            dialog.getWindow().setFlags(8, 8);

            // Hide the system bars
            dialog.getWindow().getDecorView().setSystemUiVisibility(5890);

            // Assigning Animation
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }

        dialog.setCancelable(false);

        utils.ViewUtils.applyDialogStyle(dialog);

        final RadioGroup mRgRatio = dialog.findViewById(R.id.rg_ratio);
        final RadioGroup mRgSize = dialog.findViewById(R.id.rg_size);
        final RadioButton mRbScale, mRbPixel;
        mRbScale = dialog.findViewById(R.id.rb_scale);
        mRbPixel = dialog.findViewById(R.id.rb_pixel);
        final RadioButton mRbCropAuto = dialog.findViewById(R.id.rb_crop_auto);
        final Button mBtDone = dialog.findViewById(R.id.bt_done);
        final ImageView mBtCross = dialog.findViewById(R.id.bt_cross);
        final ImageView premiumIcon = dialog.findViewById(R.id.iv_premium);
        final EditText widthField = dialog.findViewById(R.id.et_width);
        final EditText heightField = dialog.findViewById(R.id.et_height);
        TextView premiumText = dialog.findViewById(R.id.tv_premium);

        mBtDone.setAnimation(AnimationUtils.loadAnimation(this, R.anim.done_button));
        // Only edits made while a field has focus are propagated to the other field
        final boolean[] widthEditChange = {false};
        final boolean[] heightEditChange = {false};

        // Loading animation for the premium icon
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.premium_icon);

        mRbScale.setChecked(true);
        mRbCropAuto.setChecked(true);

        // setting animation to image view
        premiumIcon.setAnimation(animation);

        if (!helper.PremiumHelper.isPremium()) {

            mRbPixel.setEnabled(false);

            int enableColor = getResources().getColor(R.color.disabled_text);

            mRbPixel.setTextColor(enableColor);
            utils.ViewUtils.showView(premiumText);
            utils.ViewUtils.showView(premiumIcon);

        } else {
            mRbPixel.setEnabled(true);

            int enableColor = getResources().getColor(R.color.enabled_text);
            mRbPixel.setTextColor(enableColor);
            premiumText.setVisibility(View.GONE);
            premiumIcon.setVisibility(View.GONE);

        }

        widthField.setFocusable(true);
        heightField.setFocusable(true);

        premiumIcon.setOnClickListener(v -> {

            dialog.dismiss();

            utils.AnalyticsLogger.logEventWithParam(appActivity, "Go_premium", "inAppPurchase", "PMPosterActivity");

            utils.NoOpAnalytics.logNoOpEvent(appActivity, "Unlock_GoPremium");

            PremiumRouter.openPremiumActivity(appActivity, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.POS_SV_SCTSIZ_DIALOG_PREFIX, false);
        });


        mRgRatio.setOnCheckedChangeListener((group, checkedId) -> onRatioChecked(mRbScale, group, checkedId));
        applyPosterRatio(widthField, heightField);

        mRgSize.setOnCheckedChangeListener((group, checkedId) -> updateSizeInputs(mRbPixel, widthField, heightField, group, checkedId));

        widthField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!widthEditChange[0]) {
                    return;
                }
                switch (ratio) {
                    case "1:1":
                        heightField.setText(widthField.getText());
                        if (!widthField.getText().toString().isEmpty()) {
                            if ((Double.parseDouble(widthField.getText().toString()) <= 2500) && (Double.parseDouble(widthField.getText().toString()) >= 250)) {
                                readCanvasSize(widthField, heightField);
                            } else {
                                isLoaded = false;
                                widthField.setError(null);
                                widthField.setError(getString(R.string.size_range_error));
                            }
                        } else {
                            heightField.setText("");
                            widthField.setError(null);
                            widthField.setError(getString(R.string.empty_width_error));
                        }

                        break;
                    case "2:3":
                        applyRatioValue(widthField, heightField, 0.6666666666666667);
                        break;
                    case "3:2":
                        applyRatioValue(widthField, heightField, 1.5);
                        break;
                    case "3:4":
                        applyRatioValue(widthField, heightField, 0.75);
                        break;
                    case "4:3":
                        applyRatioValue(widthField, heightField, 1.333333333333333);
                        break;
                    case "9:16":
                        applyRatioValue(widthField, heightField, 0.5677731673582296);
                        break;
                    case "16:9":
                        applyRatioValue(widthField, heightField, 1.779242174629325);
                        break;
                    case "2:1":
                        applyRatioValue(widthField, heightField, 2.0);
                        break;
                    case "16:7":
                        applyRatioValue(widthField, heightField, 2.284122562674095);
                        break;
                    case "3:1":
                        applyRatioValue(widthField, heightField, 3.294117647058824);
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        heightField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!heightEditChange[0]) {
                    return;
                }
                switch (ratio) {
                    case "1:1":
                        widthField.setText(heightField.getText());
                        if (!heightField.getText().toString().isEmpty()) {

                            if ((Double.parseDouble(heightField.getText().toString()) <= 2500) && (Double.parseDouble(heightField.getText().toString()) >= 250)) {
                                readCanvasSize(widthField, heightField);
                            } else {
                                isLoaded = false;
                                heightField.setError(null);
                                heightField.setError(getString(R.string.size_range_error));
                            }
                        } else {
                            widthField.setText("");
                            heightField.setError(null);
                            heightField.setError(getString(R.string.empty_height_error));
                        }

                        break;
                    case "2:3":
                        validateRatioWidth(widthField, heightField, 0.6666666666666667, 3750);
                        break;
                    case "3:2":
                        validateRatioWidth(widthField, heightField, 1.5, 1667);
                        break;
                    case "3:4":
                        validateRatioWidth(widthField, heightField, 0.75, 3334);
                        break;
                    case "4:3":
                        validateRatioWidth(widthField, heightField, 1.333333333333333, 1875);
                        break;
                    case "9:16":
                        validateRatioWidth(widthField, heightField, 0.5670816044260027, 4409);
                        break;
                    case "16:9":
                        validateRatioWidth(widthField, heightField, 1.779242174629325, 1405);
                        break;
                    case "2:1":
                        validateRatioWidth(widthField, heightField, 2.0, 1250);
                        break;
                    case "16:7":
                        validateRatioWidth(widthField, heightField, 2.284122562674095, 1094);
                        break;
                    case "3:1":
                        validateRatioWidth(widthField, heightField, 3.294117647058824, 759);
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        widthField.setOnFocusChangeListener((v, hasFocus) -> widthEditChange[0] = hasFocus);

        heightField.setOnFocusChangeListener((v, hasFocus) -> heightEditChange[0] = hasFocus);

        mBtCross.setOnClickListener(v -> closeDialogAndShowFrame(dialog, v));

        mBtDone.setOnClickListener(v -> confirmSaveDialog(dialog, widthField, heightField, v));

        dialog.show();

        if (dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(8);
        }
    }



    class ImageResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            binding.gradientLayout.setVisibility(View.GONE);

            refreshPanels();

            hiddenFlag = 1;

            loadIntentData(intent);
        }
    }

    private class StickerLoadTask extends AsyncTask<String, Void, Boolean> {

        String stickerPath;
        Object component;

        StickerLoadTask(Object activity) {
            this.component = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Boolean doInBackground(final String... params) {

            // Decode the drawable resource named by the first parameter

            String fileName = params[0];
            stickerPath = ((PMComponent) component).getSTKR_PATH();
            try {

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier(fileName, "drawable", getPackageName()));

                if (bitmap != null) {
                    return AppUtils.saveBitmapToFile(getStaticActivity(), bitmap, stickerPath);
                }
            } catch (Exception e) {
                Logger.log("", "");
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean doesImageExist) {
            super.onPostExecute(doesImageExist);

            loadCount++;
            if (doesImageExist) {

                // Add a new sticker to the StickerView
                StickerView stickerView = new StickerView(getStaticActivity());


                binding.sectionRootLayout10.addView(stickerView);

                stickerView.setComponent((PMComponent) component);
                stickerView.setId(View.generateViewId());
                stickerView.setCallback(PMPosterActivity.this);
                stickerView.setBorderVisibility(false);
            }
        }
    }

    /**
     * this custom sub class handles taps on the poster canvas
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            if (binding.gradientLayout.getVisibility() == View.VISIBLE) {
                binding.gradientLayout.startAnimation(animation);
                binding.gradientLayout.setVisibility(View.GONE);
                refreshPanels();
            } else if (binding.textLayout.getVisibility() == View.VISIBLE) {
                binding.textLayout.startAnimation(animation);
                binding.textLayout.setVisibility(View.GONE);
                refreshPanels();
            }

            binding.cropIcon.setVisibility(View.GONE);

            resetEditorState();

            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // double tap fired.

            openBottomPanel();

            return super.onDoubleTap(e);
        }
    }

    private class FrameImageLoadTask extends AsyncTask<String, Void, Boolean> {

        private String outputName;

        private String outputPath;

        FrameImageLoadTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Boolean doInBackground(String... params) {

            // Decode the drawable resource named by the first parameter into the temporary file

            String id = params[0];
            outputName = params[2];
            outputPath = params[3];

            try {

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier(id, "drawable", getPackageName()));

                if (bitmap != null) {
                    return AppUtils.saveBitmapToFile(getStaticActivity(), bitmap, tempPath);
                }
            } catch (Exception e) {
                Logger.log("", "");
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean tempImageExist) {
            super.onPostExecute(tempImageExist);

            if (tempImageExist) {
                try {
                    PMPosterActivity.saveBitmapToFile(PMPosterActivity.this, outputName, imaging.BitmapUtils.
                            loadBitmap(Uri.parse(tempPath), getStaticActivity(), (int) Math.max(canvasHeight, touchX)), outputPath);
                } catch (IOException e) {
                    Logger.log("", "");
                }
                binding.sectionRootLayout10.removeAllViews();
            }
        }
    }

    public class WatermarkLoadTask extends AsyncTask<String, Void, Bitmap> {
        Activity activity;
        Bitmap bitmap;
        ImageView imageView;

        public WatermarkLoadTask(PMPosterActivity activity, Bitmap bitmapIn, ImageView
                imageViewIn) {

            this.activity = activity;

            bitmap = bitmapIn;
            imageView = imageViewIn;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Bitmap doInBackground(String... args) {

            return prepareBitmap(PMPosterActivity.this, activity, bitmap);

        }

        @Override
        protected void onPostExecute(final Bitmap bytes) {

            if (bytes != null && !bytes.isRecycled()) {

                imageView.setImageBitmap(bytes);
            }

            binding.sectionRootLayout10.removeAllViews();

            new ApplyBitmapTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(lineSpacing));


        }
    }

}
