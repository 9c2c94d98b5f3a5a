package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.poster.maker.postermaker.flyer.customgallery.model.Image;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import utils.ExifHelper;
import app.poster.maker.postermaker.flyer.designer.model.PMUserDetailModel;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import i5.ColorPickerBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import app.network.KeyboardUtils;

import app.dalsavio.AdScreenNames;

import o5.AppUtils;
import o5.GalleryPicker;

import app.ui.binding.ButtonRowBinding;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.UserInfoBinding;

import utils.AdHelper;
import utils.AdjustEventTracker;
import utils.AnalyticsLogger;
import utils.NoOpAnalytics;
import utils.PrefsHelper;
import utils.ViewUtils;

import logging.Logger;

/**
 * Activity for creating or updating user profile information in the Poster Maker application.
 *
 * <p>Manages the user profile form for collecting name, email, phone number, address,
 * and logo image. Handles gallery selection, image cropping via
 * {@link PMCropActivityForUserLogo}, and profile persistence as JSON.
 * Supports edit mode when a user profile already exists, displaying
 * confirmation dialogs for save, discard, and validation feedback.
 */
public class PmUserInfoActivity extends BaseActivity {

    private UserInfoBinding binding;
    int typeId;
    int position;
    int posterId;
    String userLogo;
    Activity activityContext;
    PMUserDetailModel userDetail;
    float screenHeight;
    float screenWidth;
    boolean loadUserFrame;
    boolean isNewUser;
    ArrayList<Image> selectedImages = new ArrayList<>();
    /**
     * Set when the user confirms removal and cleared only by a successful crop. While set, the
     * profile is built with a null logo even though CACHED_BITMAP_3 may still hold an image.
     */
    Boolean logoRemoved = false;
    /**
     * Logo that CACHED_BITMAP_3 held before a gallery pick replaced it. It is put back when the
     * crop returns without RESULT_OK.
     */
    Bitmap previousLogo;

    /**
     * Elapsed-realtime of the last accepted exit attempt. handleExit ignores calls within 2000 ms
     * of it.
     */
    private long lastClickTime = 0;
    /**
     * Remembers whether the last layout pass saw the keyboard, so hideKeyboard runs once per
     * show-to-hide transition instead of on every layout pass.
     */
    private boolean keyboardShown = false;
    String tempType;

    /**
     * Reads the position, poster and template extras from the launching intent.
     *
     * <p>If extras are present the user is not treated as new.
     */
    private void readExtras() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Any extras bundle marks the user as existing, even one without these keys. Missing
            // keys read as 0, false or null.
            isNewUser = false;
            position = extras.getInt("position");
            loadUserFrame = extras.getBoolean("loadUserFrame");
            tempType = extras.getString("Temp_Type");
            posterId = extras.getInt("poster_id");
            typeId = extras.getInt("type_id");
        } else {
            isNewUser = true;
        }
    }

    /**
     * Initializes the header bar with the title text and wires the back navigation button.
     */
    private void setupHeader() {
        binding.footerBinding.captionText.setText(activityContext.getResources().getString(R.string.C0));
        binding.footerBinding.leftImage.setOnClickListener(this::onBackClicked);
    }

    /**
     * Handles taps on the back button by delegating to the standard
     * Activity back-press behaviour.
     *
     * @param v The back button view.
     */
    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Executes the delayed profile save after the saving progress indicator.
     *
     * <p>Shows the save button again, hides the loading indicator,
     * then delegates to {@link #saveProfile()} to persist all entered fields.
     */
    private void onProfileSaveDelayed() {
        ViewUtils.show(binding.titleText);
        binding.progressIndicator.setVisibility(View.GONE);
        saveProfile();
    }

    /**
     * Validates all profile form fields and initiates a delayed save
     * when every required field passes validation.
     *
     * <p>Validation sequence: name present, email present and valid, phone
     * number present and valid, address present and valid, and the form actually changed.
     *
     * @param v The save button view.
     */
    private void onSaveClicked(View v) {
        Logger.d("--->", "btnSave 1");
        // Checks run in this order and stop at the first failure, so one tap shows at most one
        // toast. The email check is inverted: isInvalidEmail returns true for bad input, while the
        // mobile and address checks return true for good input.
        if (binding.fourthField.getText().toString().isEmpty()) {
            ViewUtils.showToast(activityContext, getString(R.string.R1));
        } else if (binding.secondField.getText().toString().isEmpty()) {
            ViewUtils.showToast(activityContext, getString(R.string.P1));
        } else if (ViewUtils.isInvalidEmail(binding.secondField.getText().toString())) {
            ViewUtils.showToast(activityContext, getString(R.string.W1));
        } else if (binding.thirdField.getText().toString().isEmpty()) {
            ViewUtils.showToast(activityContext, getString(R.string.S1));
        } else if (!ViewUtils.isValidMobile(binding.thirdField.getText().toString())) {
            ViewUtils.showToast(activityContext, getString(R.string.Y1));
        } else if (binding.firstField.getText().toString().isEmpty()) {
            ViewUtils.showToast(activityContext, getString(R.string.O1));
        } else if (!ViewUtils.isValidAddress(binding.firstField.getText().toString().trim())) {
            ViewUtils.showToast(activityContext, getString(R.string.V1));
        } else if (isProfileUnchanged()) {
            ViewUtils.showToast(activityContext, getString(R.string.D2));
        } else {
            NoOpAnalytics.logNoOpEvent(activityContext, "profile_created");
            // The save button stays hidden until onProfileSaveDelayed runs, so it cannot be tapped
            // again during the 2500 ms wait.
            ViewUtils.show(binding.progressIndicator);
            binding.titleText.setVisibility(View.GONE);
            new Handler().postDelayed(this::onProfileSaveDelayed, 2500);
        }
    }

    /**
     * Opens the image picker for choosing a logo.
     *
     * @param v The logo placeholder view.
     */
    private void onCameraClicked(View v) {
        openImagePicker(101);
    }

    /**
     * Opens the image picker for choosing a logo.
     *
     * @param v The logo preview view.
     */
    private void onGalleryClicked(View v) {
        openImagePicker(101);
    }

    /**
     * Opens the logo removal confirmation dialog.
     *
     * @param v The remove button view.
     */
    private void onRemoveLogoClicked(View v) {
        // Without storage permission the tap does nothing and no dialog appears.
        if (ViewUtils.hasStoragePermission()) {
            showLogoPickerDialog();
        }
    }

    /**
     * Monitors keyboard visibility changes by comparing
     * the content view height with the visible display frame height.
     *
     * <p>When the keyboard is shown, applies bottom padding to the form
     * container to keep fields visible. When it is hidden again, removes the
     * padding and calls the keyboard helper once.
     */
    private void onKeyboardLayoutChanged(View contentView) {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // This local shadows the screenHeight field. It is the content view height, not the
        // display height.
        int screenHeight = contentView.getHeight();
        int keypadHeight = screenHeight - r.bottom;

        // A gap over 15% of the content height counts as an open keyboard, and anything smaller
        // counts as closed. For example, height 2000 and frame bottom 1300 give a gap of 700,
        // which exceeds 300, so the form gets 700 px of bottom padding.
        if (keypadHeight > screenHeight * 0.15) {
            binding.formLayout.setPadding(0, 0, 0, keypadHeight);
            keyboardShown = true;
        } else {
            binding.formLayout.setPadding(0, 0, 0, 0);
            if (keyboardShown) {
                KeyboardUtils.hideKeyboard(this);
                keyboardShown = false;
            }
        }
    }

    /**
     * Executes the logo removal confirmation handler.
     *
     * <p>Hides the logo preview image and overlay button, shows the
     * placeholder container, marks logoRemoved
     * as true, and dismisses the confirmation dialog.
     *
     * @param dialog The logo removal confirmation dialog.
     * @param v The positive action button view.
     */
    private void onRemoveLogoConfirmed(Dialog dialog, View v) {
        binding.overlayImage.setVisibility(View.GONE);
        binding.previewImage.setVisibility(View.GONE);
        ViewUtils.show(binding.previewLayout);
        // Only hides the preview and sets the flag. The cached bitmap is kept, and
        // isProfileUnchanged and saveProfile honour the flag by writing a null logo.
        logoRemoved = true;
        // Skips the dismiss when the activity is finishing or destroyed, because the dialog's
        // window may already be gone.
        if (dialog.isShowing() && !this.isFinishing() && !this.isDestroyed()) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses the given dialog if it is currently showing.
     *
     * <p>Checks the activity window state before calling dismiss
     * to prevent exceptions from occurring
     * after the activity has been destroyed.
     *
     * @param dialog The dialog to dismiss.
     * @param v The view that triggered the dismissal.
     */
    private void dismissDialog(Dialog dialog, View v) {
        if (dialog.isShowing() && !this.isFinishing() && !this.isDestroyed()) {
            dialog.dismiss();
        }
    }

    /**
     * Reachable only through the third button, which handleExit shows after all fields are
     * non-empty and well formed. It saves straight away, with neither onSaveClicked's checks nor
     * its delay.
     */
    private void onUpdateSuccessConfirmed(Dialog dialog, View v) {
        NoOpAnalytics.logNoOpEvent(activityContext, "Profile_Update_Successfully");
        if (dialog.isShowing()) dialog.dismiss();
        saveProfile();
    }

    /**
     * Leaves through the interstitial without saving, so any pending edits are dropped.
     */
    private void onExitConfirmed(Dialog dialog, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        exitWithAd();
    }

    // ==================== Core Methods ====================

    /**
     * Loads and displays a banner advertisement for the profile screen.
     */
    private void loadBannerAd() {
        AdHelper.loadBannerAd(activityContext, AdScreenNames.bannerEditProfileActivity, binding.optionsLayout, binding.headerBinding.shimmerLayout, AppDataUtils.BannerSize.COLLAPSIBLE);
    }

    /**
     * Attaches click listeners to all interactive UI affordances.
     *
     * <p>Wires save button clicks, image picker
     * triggers, and logo removal interactions.
     */
    private void setClickListeners() {
        binding.titleText.setOnClickListener(this::onSaveClicked);
        binding.previewLayout.setOnClickListener(this::onCameraClicked);
        binding.previewImage.setOnClickListener(this::onGalleryClicked);
        binding.overlayImage.setOnClickListener(this::onRemoveLogoClicked);
    }

    /**
     * Populates form fields and logo from previously saved profile data.
     *
     * <p>Registers a global layout listener on the root view for keyboard-aware padding,
     * then reads the JSON representation of {@link PMUserDetailModel} from preferences.
     * If a profile exists, fills in name, email, phone, address fields and
     * decodes the Base64 logo into a Bitmap via {@link AppUtils#CACHED_BITMAP_3}.
     * Displays the logo preview or the placeholder based on availability.
     */
    private void loadUserInfo() {
        View contentView = findViewById(android.R.id.content);
        // Runs on every global layout pass for the life of the screen to keep the keyboard padding
        // current.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onKeyboardLayoutChanged(contentView));
        String userJson = PrefsHelper.getString("user_info", "");
        if (!userJson.isEmpty()) {
            // Fields are enabled whether or not a stored profile exists.
            enableFields();
            userDetail = new Gson().fromJson(userJson, PMUserDetailModel.class);
            binding.fourthField.setText(userDetail.getName());
            binding.thirdField.setText(userDetail.getMobileNumber());
            binding.secondField.setText(userDetail.getEmail());
            binding.firstField.setText(userDetail.getAddress());

            userLogo = userDetail.getUserLogo();
            if (userLogo != null && !userLogo.isEmpty()) {
                try {
                    ViewUtils.show(binding.previewImage);
                    binding.previewLayout.setVisibility(View.GONE);

                    byte[] bytes = Base64.decode(userLogo, Base64.DEFAULT);
                    // The decoded logo goes into the shared static cache, which
                    // isProfileUnchanged, saveProfile and handleExit all read and onDestroy
                    // clears.
                    AppUtils.CACHED_BITMAP_3 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                    Glide.with(this).load(AppUtils.CACHED_BITMAP_3).into(binding.previewImage);
                    ViewUtils.show(binding.overlayImage);
                } catch (Exception e) {
                    Logger.d("Logo Loading Error", e.getMessage());
                    binding.previewImage.setVisibility(View.GONE);
                    ViewUtils.show(binding.previewLayout);
                    binding.overlayImage.setVisibility(View.GONE);
                }
            } else {
                binding.previewImage.setVisibility(View.GONE);
                ViewUtils.show(binding.previewLayout);
            }
        } else {
            enableFields();
        }
    }

    /**
     * Reads and stores the display metrics (pixel width and height).
     */
    private void loadScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Stored as floats and used later as the bounds for loadScaledBitmap.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Shows a message dialog asking whether the user wants to remove
     * the currently selected logo image, with Yes/No actions.
     */
    private void showLogoPickerDialog() {

        DialogButtonsBinding dialogBinding = DialogButtonsBinding.inflate(LayoutInflater.from(this));
        Dialog dialog = new Dialog(this, R.style.d);
        ViewUtils.applyDialogStyle(dialog);

        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            dialog.getWindow().getAttributes().windowAnimations = R.style.a;
        }

        dialogBinding.messageText.setText(R.string.w0);
        dialogBinding.titleText.setText(R.string.x0);

        dialogBinding.positiveButton.setOnClickListener(v -> onRemoveLogoConfirmed(dialog, v));
        dialogBinding.negativeButton.setOnClickListener(v -> dismissDialog(dialog, v));

        if (!dialog.isShowing() && !this.isFinishing() && !this.isDestroyed()) {
            dialog.show();
        }
    }

    // ==================== Overridden Methods ====================

    /**
     * Handles the hardware/gesture back navigation by
     * delegating to {@link #handleExit()} for unsaved-changes checking
     * before the activity actually finishes.
     */
    @Override
    public void onBackPressed() {
        handleExit();
    }

    /**
     * Handles exit validation logic.
     * <p>This method checks whether any user profile fields are empty,
     * validates their formats,
     * and determines if the profile has been unchanged.</p>
     *
     * <p>Based on the validation result,
     * the method may show validation messages (via {@code showMessageDialog})
     * or allow exit through an interstitial ad flow.</p>
     *
     * <p>The method also implements click-throttling to prevent
     * repeated triggers in rapid succession.</p>
     */
    void handleExit() {
        long currentTime = SystemClock.elapsedRealtime();
        // A second call less than 2000 ms after the last accepted one does nothing. For example,
        // two back presses 1.5 s apart trigger only one check.
        if (currentTime - lastClickTime < 2000) {
            return; // ignore if clicked within 2 seconds
        }
        lastClickTime = currentTime;
        String logoString = "";
        String userJson = PrefsHelper.getString("user_info", "");
        // logoString reflects only the stored profile. A freshly picked logo is detected through
        // CACHED_BITMAP_3 below.
        if (userJson != null && !userJson.isEmpty()) {
            PMUserDetailModel user = new Gson().fromJson(userJson, PMUserDetailModel.class);
            if (user.getUserLogo() != null && !user.getUserLogo().isEmpty()) {
                logoString = user.getUserLogo();
            }
        }
        // ============================================================
        // CASE 1: ALL FIELDS EMPTY → EXIT WITHOUT ANY VALIDATION
        // ============================================================
        if (binding.fourthField.getText().toString().isEmpty() &&
                binding.secondField.getText().toString().isEmpty() &&
                binding.thirdField.getText().toString().isEmpty() &&
                binding.firstField.getText().toString().isEmpty() &&
                logoString.isEmpty() &&
                AppUtils.CACHED_BITMAP_3 == null && !logoRemoved) {
            // With no text, no stored or picked logo and no removal, there is nothing to lose, so
            // the screen exits without asking.
            exitWithAd();
            return;
        }
        // ============================================================
        // CASE 2: ANY FIELD EMPTY → SHOW VALIDATION MESSAGE ONLY
        // ============================================================
        if (binding.fourthField.getText().toString().isEmpty() ||
                binding.secondField.getText().toString().isEmpty() ||
                binding.thirdField.getText().toString().isEmpty() ||
                binding.firstField.getText().toString().isEmpty()) {
            // The dialog has no save button here: the user can only exit, which discards the
            // input, or close the dialog and keep editing.
            showMessageDialog(getString(R.string.z0), false);
            return;
        }
        // ============================================================
        //  CASE 3: VALIDATION OF CORRECT FORMATS
        // ============================================================
        boolean invalidFormat =
                (!binding.secondField.getText().toString().isEmpty() && ViewUtils.isInvalidEmail(binding.secondField.getText().toString())) ||
                        (!binding.thirdField.getText().toString().isEmpty() && !ViewUtils.isValidMobile(binding.thirdField.getText().toString())) ||
                        (!binding.firstField.getText().toString().isEmpty() && !ViewUtils.isValidAddress(binding.firstField.getText().toString()));
        // A format failure shows the same message as an empty field.
        if (invalidFormat) {
            showMessageDialog(getString(R.string.z0), false);
            return;
        }
        // ============================================================
        //  CASE 4: ALL INPUTS VALID BUT PROFILE NOT UPDATED
        // ============================================================
        if (!isProfileUnchanged()) {
            // The form is valid but differs from what is stored. showCancel=true adds the third
            // button, which saves through onUpdateSuccessConfirmed.
            showMessageDialog(getString(R.string.A0), true);
            return;
        }
        // Otherwise exit
        exitWithAd();
    }

    /**
     * Checks whether any of the form fields changed compared to the previously saved profile.
     *
     * <p>Builds a temporary {@link PMUserDetailModel} from the current field values
     * and compares its serialized JSON with the stored JSON.
     *
     * @return {@code true} if no changes were detected, {@code false} if form data is dirty.
     */
    boolean isProfileUnchanged() {
        // Fields that fail their format check are left unset, so invalid input compares as if it
        // were empty. Comparison is by exact JSON string, so this model must be built the same way
        // saveProfile builds the stored one.
        PMUserDetailModel userDetail = new PMUserDetailModel();

        if (!binding.fourthField.getText().toString().isEmpty()) {
            userDetail.setName(binding.fourthField.getText().toString());
        }
        if (!binding.secondField.getText().toString().isEmpty()) {
            if (!ViewUtils.isInvalidEmail(binding.secondField.getText().toString())) {
                userDetail.setEmail(binding.secondField.getText().toString());
            }
        }
        if (!binding.thirdField.getText().toString().isEmpty() &&
                ViewUtils.isValidMobile(binding.thirdField.getText().toString())) {
            userDetail.setMobileNumber(binding.thirdField.getText().toString());
        }
        if (!binding.firstField.getText().toString().isEmpty() &&
                ViewUtils.isValidAddress(binding.firstField.getText().toString())) {
            userDetail.setAddress(binding.firstField.getText().toString());
        }

        if (logoRemoved) {
            userDetail.setUserLogo(null);
        } else {
            if (AppUtils.CACHED_BITMAP_3 != null) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // Encoded exactly as saveProfile encodes it (PNG at quality 100, Base64 DEFAULT),
                // so an unchanged bitmap yields the same string.
                AppUtils.CACHED_BITMAP_3.compress(Bitmap.CompressFormat.PNG, 100, os);
                String base64 = Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
                userDetail.setUserLogo(base64);
            }
        }

        Gson gson = new Gson();
        String userJson = PrefsHelper.getString("user_info", "");
        // With no cached bitmap and no removal, the stored logo is copied in, so an untouched logo
        // is not counted as a change.
        if (AppUtils.CACHED_BITMAP_3 == null && userJson != null && !userJson.isEmpty() && !logoRemoved) {
            PMUserDetailModel user = new Gson().fromJson(userJson, PMUserDetailModel.class);
            userDetail.setUserLogo(user.getUserLogo());
        }
        // For a new user the stored value is "". Gson always writes at least "{}", so the form
        // always counts as changed.
        return gson.toJson(userDetail).equals(userJson);
    }

    /**
     * Shows an interstitial advertisement and finishes the activity afterwards.
     */
    void exitWithAd() {
        AdHelper.showInterstitialAd(this, AdScreenNames.interstitialBackOfCreateProfile, this::finish);
    }

    /**
     * Enables all profile form fields and sets their text colors to the active color.
     */
    void enableFields() {
        binding.fourthField.setEnabled(true);
        binding.secondField.setEnabled(true);
        binding.thirdField.setEnabled(true);
        binding.firstField.setEnabled(true);
        binding.previewImage.setEnabled(true);

        binding.fourthField.setTextColor(getResources().getColor(R.color.w));
        binding.secondField.setTextColor(getResources().getColor(R.color.w));
        binding.thirdField.setTextColor(getResources().getColor(R.color.w));
        binding.firstField.setTextColor(getResources().getColor(R.color.w));
    }

    /**
     * Opens the image picker styled with the app colors; the selection
     * is delivered to {@link #onActivityResult} under the given request code.
     */
    public void openImagePicker(int mode) {
        // Masking with 0xFFFFFF drops the alpha byte. For example, 0xFF1A2B3C formats as
        // "#1A2B3C".
        String primaryColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.u));
        String secondaryColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.y));
        String textColor = String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.c));

        // Multiple selection is allowed, but onActivityResult uses only the first selected image.
        ColorPickerBuilder.create(this)
                .setPrimaryColor(primaryColor)
                .setSecondaryColor(primaryColor)
                .setTextColor(textColor)
                .setHeaderColor(String.format("#%06X", 0xFFFFFF & getResources().getColor(R.color.c)))
                .setBorderColor(secondaryColor)
                .setBackgroundColor(primaryColor)
                .setCancelable(false)
                .setShowTitle(false)
                .setShowPreview(true)
                .setShowDivider(false)
                .setTitle(getString(R.string.H))
                .setPositiveText(getString(R.string.W0))
                .setNegativeText(getString(R.string.B0))
                .setMessage(getString(R.string.q4))
                .setColumns(1)
                .setAppName("Poster Maker")
                .setImages(selectedImages)
                .setShowAllFolders(true)
                .setRequestCode(mode)
                .setAllowMultiple(true)
                .show();
    }

    /**
     * Collects all form field values and optional logo bitmap, serializes them to JSON,
     * persists them, displays a success toast, logs the events and exits through an interstitial ad.
     */
    void saveProfile() {
        // Unlike isProfileUnchanged, non-empty fields are stored without format checks, so callers
        // must validate first.
        PMUserDetailModel userDetail = new PMUserDetailModel();

        if (!binding.fourthField.getText().toString().isEmpty()) {
            userDetail.setName(binding.fourthField.getText().toString());
        }
        if (!binding.secondField.getText().toString().isEmpty()) {
            userDetail.setEmail(binding.secondField.getText().toString());
        }
        if (!binding.thirdField.getText().toString().isEmpty()) {
            userDetail.setMobileNumber(binding.thirdField.getText().toString());
        }
        if (!binding.firstField.getText().toString().isEmpty()) {
            userDetail.setAddress(binding.firstField.getText().toString());
        }
        if (logoRemoved) {
            userDetail.setUserLogo(null);
        } else {
            if (AppUtils.CACHED_BITMAP_3 != null) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                AppUtils.CACHED_BITMAP_3.compress(Bitmap.CompressFormat.PNG, 100, os);
                String base64 = Base64.encodeToString(os.toByteArray(), Base64.DEFAULT);
                userDetail.setUserLogo(base64);
            } else {
                // With nothing newly picked, the stored logo is kept. An empty stored logo is left
                // out and serialises as absent.
                String userJson = PrefsHelper.getString("user_info", "");
                if (userJson != null && !userJson.isEmpty()) {
                    PMUserDetailModel user = new Gson().fromJson(userJson, PMUserDetailModel.class);
                    if (user.getUserLogo() != null && !user.getUserLogo().isEmpty()) {
                        userDetail.setUserLogo(user.getUserLogo());
                    }
                }
            }
        }
        String usernameJson = new Gson().toJson(userDetail);

        if (usernameJson != null && !usernameJson.isEmpty()) {
            enableFields();
            PrefsHelper.putString2("user_info", usernameJson);
            ViewUtils.showToast(activityContext, getString(R.string.V2));
            AnalyticsLogger.logEventWithParam(activityContext, "Set_profile", "", "");
            AdjustEventTracker.trackEvent("3w7ez0");
            // The activity finishes after the interstitial, so nothing else on this screen runs
            // after a successful save.
            AdHelper.showInterstitialAd(this, AdScreenNames.interstitialBackOfCreateProfile, this::finish);
        }
    }

    /**
     * Receives results from the image picker (gallery pick at request 101,
     * cropping at request 102) and processes the selected or cropped bitmap.
     *
     * @param requestCode The request code identifying the source
     *                    (101 = gallery picker, 102 = cropped result).
     * @param resultCode The result code from the launched activity.
     * @param data The data intent containing selection or result information.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Image image;
        Bitmap bm;

        // A cancelled crop restores the logo from before the pick. This runs before the data check
        // because a cancelled result may carry no intent.
        if (requestCode == 102 && resultCode != Activity.RESULT_OK) {
            AppUtils.CACHED_BITMAP_3 = previousLogo;
        }

        if (data != null) {
            if (requestCode == 101) {
                // The selection is read from the picker's shared list, not from the intent, and
                // only the first image is used.
                image = (Image) GalleryPicker.getInstance().getImages().get(0);
                try {
                    bm = AppUtils.loadScaledBitmap(this, Uri.fromFile(new File(image.getPath())),
                            screenWidth, screenHeight);
                    if (bm != null) {
                        // Saved before the cache is overwritten so that a cancelled crop can
                        // restore it.
                        previousLogo = AppUtils.CACHED_BITMAP_3;
                        // Bakes the EXIF rotation into the pixels so the crop screen gets an
                        // upright image. A rotation of 0 leaves the matrix as identity.
                        int rotation = ExifHelper.getRotation(image.getPath());
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);

                        AppUtils.CACHED_BITMAP_3 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),
                                matrix, true);
                        // The crop screen takes no image extra. Its result arrives under request
                        // 102.
                        startActivityForResult(new Intent(this, PMCropActivityForUserLogo.class), 102);
                    }
                } catch (Exception e) {
                    Logger.d("", "");
                }

            } else if (requestCode == 102) {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful crop cancels any earlier removal.
                    logoRemoved = false;
                    binding.previewLayout.setVisibility(View.GONE);
                    ViewUtils.show(binding.previewImage);
                    Glide.with(this).load(AppUtils.CACHED_BITMAP_3).into(binding.previewImage);
                    ViewUtils.show(binding.overlayImage);
                }
            }
        }
    }

    /**
     * Inflates the layout, sets up the header, loads ads and user info,
     * and wires click listeners.
     *
     * @param savedInstanceState The previously saved instance state bundle, or null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activityContext = this;

        setupHeader();
        loadBannerAd();
        loadScreenSize();
        readExtras();
        loadUserInfo();
        setClickListeners();
    }

    /**
     * Releases the cached user logo bitmap to prevent memory leaks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static cache so a later visit does not see this screen's logo. handleExit's
        // all-empty exit depends on this field being null.
        AppUtils.CACHED_BITMAP_3 = null;
    }

    /**
     * Builds a three-button message dialog: secondButton exits without saving, thirdButton (shown
     * only when showCancel is true) saves, and firstButton just closes the dialog.
     */
    void showMessageDialog(String text, boolean showCancel) {
        final Dialog dialog = new Dialog(this, R.style.e);
        ButtonRowBinding dialogBinding = ButtonRowBinding.inflate(LayoutInflater.from(this));

        ViewUtils.applyDialogStyle(dialog);

        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.a;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ViewUtils.applyScaling(activityContext, dialogBinding.thirdButton);
        ViewUtils.applyScaling(activityContext, dialogBinding.firstButton);
        if (showCancel) {
            ViewUtils.show(dialogBinding.thirdButton);
        } else {
            dialogBinding.thirdButton.setVisibility(View.GONE);
        }

        dialogBinding.subtitleText.setText(text);

        dialogBinding.secondButton.setOnClickListener(v -> onExitConfirmed(dialog, v));

        dialogBinding.thirdButton.setOnClickListener(v -> onUpdateSuccessConfirmed(dialog, v));

        dialogBinding.firstButton.setOnClickListener(v -> {
            if (dialog.isShowing()) dialog.dismiss();
        });
        dialog.show();
    }
}
