/*
 * Static helpers shared by the screens: null-tolerant visibility changes, toasts and dialogs, a
 * press-scale touch effect, a one-second click throttle, premium-purchase broadcast receivers,
 * keyboard control, bitmap conversion, resolving a uri to a file path, input checks, and opening
 * the in-app web screen. Many public methods are other names that forward to a single
 * implementation with identical behaviour. Only the loader dialog is instance state, reached
 * through getInstance(). The static state is the last click time and the map of premium receivers,
 * which registerListener and unregisterListener keep in step. Apart from getInstance, nothing here
 * takes a lock.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import app.poster.maker.postermaker.flyer.designer.MyApplication;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.premium.PremiumBinding;
import app.poster.maker.postermaker.flyer.receiver.UpdatePremiumReceiver;
import adapter.FeatureAdapter;
import listeners.ItemsUpdateListener;
import model.FeatureItem;

/**
 * View, dialog, message, keyboard, file and validation helpers shared by the screens.
 */
public final class ViewUtils {

    /**
     * The web screen is started by class name through setClassName, so this class needs no
     * compile-time reference to it.
     */
    private static final String WEB_VIEW_ACTIVITY = "app.poster.maker.postermaker.flyer.designer.main.WebViewActivity";
    /**
     * One second; used both by the isClickAllowed throttle and by the re-enable delay in
     * preventDoubleClick.
     */
    private static final long CLICK_INTERVAL_MS = 1000L;
    /**
     * Both the first delay and each later delay between auto-scroll steps in loadFeatures.
     */
    private static final long FEATURE_SCROLL_MS = 2500L;

    private static ViewUtils instance;
    /**
     * The elapsedRealtime of the last click that was allowed. A value of 0 means none yet, and one
     * value is shared by every view in the app.
     */
    private static long lastClickTime;

    /**
     * The loader currently tracked, or null; showLoader replaces it and hideLoader clears it.
     */
    private Dialog loaderDialog;

    private ViewUtils() {
    }

    /**
     * Creates the instance on first use; synchronized so two threads cannot each create one.
     */
    public static synchronized ViewUtils getInstance() {
        if (instance == null) {
            instance = new ViewUtils();
        }
        return instance;
    }

    // ---------------------------------------------------------------- visibility

    public static void show(View view) {
        // Null views are ignored, so callers can pass optional views without checking them.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * showView, makeVisible and setVisible all forward to show and behave the same way.
     */
    public static void showView(View view) {
        show(view);
    }

    public static void makeVisible(View view) {
        show(view);
    }

    public static void setVisible(View view) {
        show(view);
    }

    public static void hide(View view) {
        if (view != null) {
            // GONE also removes the view from layout; hideView and collapse forward here.
            view.setVisibility(View.GONE);
        }
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void collapse(View view) {
        hide(view);
    }

    public static void makeInvisible(View view) {
        if (view != null) {
            // Unlike hide, INVISIBLE keeps the view's space in the layout.
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void fadeIn(View view) {
        if (view == null) {
            return;
        }
        // Alpha is set to 0 before the view becomes visible, so it never flashes at full opacity
        // before the 300 ms fade.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(300L).start();
    }

    // ---------------------------------------------------------------- messages

    public static void showToast(Context context, String message) {
        // showToast and showMessage are identical short toasts.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showNoInternet(Context context) {
        // Shows a string resource as a short toast; showNoConnection and showNoConnectionMessage
        // forward here.
        showToast(context, context.getString(R.string.G1));
    }

    public static void showNoConnection(Context context) {
        showNoInternet(context);
    }

    public static void showNoConnectionMessage(Context context) {
        showNoInternet(context);
    }

    /**
     * Shows the app's "no internet" dialog; back closes it.
     */
    public static void showNoInternetDialog(Activity activity) {
        // Does nothing for a null or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the layout's own background show.
        setTransparentBackground(dialog);
        dialog.setContentView(R.layout.dialog_no_internet);
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            // The window animation is set on the attributes before the dialog is shown.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        dialog.show();
    }

    // ---------------------------------------------------------------- loader

    /**
     * Shows a non-cancelable progress dialog over the activity until hideLoader() is called.
     */
    public void showLoader(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Any earlier loader is closed first. Without this, the earlier dialog would lose its only
        // reference and could never be dismissed.
        hideLoader();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparentBackground(dialog);
        // The content is a bare ProgressBar, shown over a transparent window.
        dialog.setContentView(new ProgressBar(activity));
        // Back does nothing while the loader is up; only hideLoader or dismissProgress closes it.
        dialog.setCancelable(false);
        dialog.show();
        loaderDialog = dialog;
    }

    public void hideLoader() {
        // The field is cleared whether or not the dialog was still showing, so a second call finds
        // nothing to dismiss.
        if (loaderDialog != null && loaderDialog.isShowing()) {
            loaderDialog.dismiss();
        }
        loaderDialog = null;
    }

    public void showProgress(Activity activity) {
        showLoader(activity);
    }

    public void dismissProgress(Activity activity) {
        // For a destroyed activity the dialog is only forgotten, not dismissed. A null activity
        // falls through to hideLoader.
        if (activity != null && activity.isDestroyed()) {
            loaderDialog = null;
            return;
        }
        hideLoader();
    }

    // ---------------------------------------------------------------- dialogs

    private static void setTransparentBackground(Dialog dialog) {
        // The dialog's window may be null, so the background is set only when there is one.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The seven methods from applyDialogStyle to styleDialog all do nothing more than make the
     * window background transparent.
     */
    public static void applyDialogStyle(Dialog dialog) {
        setTransparentBackground(dialog);
    }

    public static void applyDialogWindow(Dialog dialog) {
        setTransparentBackground(dialog);
    }

    public static void makeDialogTransparent(Dialog dialog) {
        setTransparentBackground(dialog);
    }

    public static void prepareDialog(Dialog dialog) {
        setTransparentBackground(dialog);
    }

    public static void setupDialog(Dialog dialog) {
        setTransparentBackground(dialog);
    }

    public static void setupDialogWindow(Dialog dialog) {
        setTransparentBackground(dialog);
    }

    public static void styleDialog(Dialog dialog) {
        setTransparentBackground(dialog);
    }

    public static void setDialogFullScreen(Dialog dialog) {
        setTransparentBackground(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // After making the background transparent, this also stretches the dialog's window to
            // the full width and height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    // ---------------------------------------------------------------- buttons

    /**
     * Shrinks the view a little while it is pressed; clicks still reach its click listener.
     */
    private static void addPressEffect(View view) {
        if (view == null) {
            return;
        }
        // Replaces any touch listener the view already had.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Scales the view to 95% on press and back to 100% on release or cancel
                        // (finger slid off), each over 100 ms.
                        v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(100L).start();
                        break;
                    default:
                        break;
                }
                // Returning false passes every event on to the view's own touch handling;
                // returning true would swallow the click.
                return false;
            }
        });
    }

    /**
     * Each of the twelve methods from here to styleButton, applyTypeface included, ignores the
     * context and only installs the press effect.
     */
    public static void applyButtonEffect(Context context, View view) {
        addPressEffect(view);
    }

    public static void applyButtonStyle(Context context, View view) {
        addPressEffect(view);
    }

    public static void applyClickAnimation(Context context, View view) {
        addPressEffect(view);
    }

    public static void applyClickEffect(Context context, View view) {
        addPressEffect(view);
    }

    public static void applyScaling(Context context, View view) {
        addPressEffect(view);
    }

    public static void applyTypeface(Context context, View view) {
        addPressEffect(view);
    }

    public static void attachTouchFeedback(Context context, View view) {
        addPressEffect(view);
    }

    public static void setupActionButton(Context context, View view) {
        addPressEffect(view);
    }

    public static void setupButton(Context context, View view) {
        addPressEffect(view);
    }

    public static void setupItemView(Context context, View view) {
        addPressEffect(view);
    }

    public static void styleActionButton(Context context, View view) {
        addPressEffect(view);
    }

    public static void styleButton(Context context, View view) {
        addPressEffect(view);
    }

    /**
     * Puts the theme's ripple (selectableItemBackground) on top of the view.
     */
    public static void applyRipple(Context context, View view) {
        TypedValue value = new TypedValue();
        // Resolving with references followed gives the drawable's resource id. Nothing happens if
        // the theme lacks the attribute.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            view.setForeground(ContextCompat.getDrawable(context, value.resourceId));
        }
    }

    /**
     * Underlines the text, as for a link.
     */
    public static void applyTextStyle(TextView textView) {
        // OR-ing the flag keeps the paint's other flags as they were.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Disables the view for a moment so a second tap does nothing.
     */
    public static void preventDoubleClick(final View view) {
        // The view stays disabled for CLICK_INTERVAL_MS, and is then re-enabled on its own message
        // queue.
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, CLICK_INTERVAL_MS);
    }

    /**
     * One receiver per listener. An entry, and the strong reference to its listener, stays until
     * unregisterListener removes it.
     */
    private static final Map<ItemsUpdateListener, UpdatePremiumReceiver> premiumReceivers = new HashMap<>();

    // Tells the listener when premium is bought, until it is unregistered; once per listener.
    public static void registerListener(Context context, ItemsUpdateListener listener) {
        // Registering the same listener again does nothing, so it is never given two receivers.
        if (premiumReceivers.containsKey(listener)) {
            return;
        }
        UpdatePremiumReceiver receiver = new UpdatePremiumReceiver(listener);
        IntentFilter filter = new IntentFilter("PREMIUM_PURCHASED");
        // From Android 13 the export flag is passed; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        // The receiver is stored only after registration succeeds.
        premiumReceivers.put(listener, receiver);
    }

    public static void unregisterListener(Context context, ItemsUpdateListener listener) {
        // Returns null for a listener that was never registered, so a second unregister is a
        // no-op. The context should be the one used to register, since a receiver is unregistered
        // from the context it was registered on.
        UpdatePremiumReceiver receiver = premiumReceivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public static boolean isNetworkAvailable() {
        // Checks through the application context, so no caller context is needed.
        return ConnectivityReceiver.isConnected(MyApplication.getInstance());
    }

    // Writing to shared storage needs the permission only before scoped storage (Android 10).
    public static boolean hasStoragePermission() {
        // For example, a device on API 28 without the permission granted gets false, while any
        // device on API 29 or above gets true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(MyApplication.getInstance(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * False when the previous allowed click was less than a second ago.
     */
    public static boolean isClickAllowed() {
        // elapsedRealtime keeps counting regardless of changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        // Worked example: a click allowed at 10000 makes a call at 10600 return false, and
        // lastClickTime stays 10000, so the call at 11000 passes. The check for 0 lets the very
        // first click through even within a second of boot.
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * The editor guide is on until the spotlight guide has been marked as shown.
     */
    public static boolean isGuideEnabled() {
        return !PrefsHelper.isSpotlightShown();
    }

    /**
     * Selects the plan at index and clears the others.
     */
    public static void selectPlan(View[] plans, int index) {
        // An index outside the array selects none of the plans; every entry must be non-null.
        for (int i = 0; i < plans.length; i++) {
            plans[i].setSelected(i == index);
        }
    }

    /**
     * The premium features the premium screens list: the title and icon of each.
     */
    public static ArrayList<FeatureItem> getFeatures(Context context) {
        // Builds a new list of the same six items, in the same order, on every call.
        ArrayList<FeatureItem> features = new ArrayList<>();
        features.add(new FeatureItem(context.getString(R.string.premium_feature_1), R.drawable.ic_premium_feature_1));
        features.add(new FeatureItem(context.getString(R.string.premium_feature_2), R.drawable.ic_premium_feature_2));
        features.add(new FeatureItem(context.getString(R.string.premium_feature_3), R.drawable.ic_premium_feature_3));
        features.add(new FeatureItem(context.getString(R.string.premium_feature_4), R.drawable.ic_premium_feature_4));
        features.add(new FeatureItem(context.getString(R.string.premium_feature_5), R.drawable.ic_premium_feature_5));
        features.add(new FeatureItem(context.getString(R.string.premium_feature_6), R.drawable.ic_premium_feature_6));
        return features;
    }

    /**
     * Sets the premium screen's feature list going: every few seconds it scrolls on to the next
     * feature, and back to the first after the last, for as long as the list is on screen.
     */
    public static void loadFeatures(PremiumBinding binding, final FeatureAdapter adapter) {
        final RecyclerView list = binding.recyclerFeatures;
        list.postDelayed(new Runnable() {
            // Starts at 0, the first item, which is already in view before the first step.
            private int position;

            @Override
            public void run() {
                // Stops for good, without rescheduling, once the list is detached or the adapter
                // is empty. If the list is not yet attached when the first delay ends, the loop
                // never starts. Each call to loadFeatures runs its own loop with its own position.
                if (!list.isAttachedToWindow() || adapter.getItemCount() == 0) {
                    return;
                }
                // With six items the position goes 1, 2, 3, 4, 5, then wraps from 5 back to 0.
                position = (position + 1) % adapter.getItemCount();
                list.smoothScrollToPosition(position);
                list.postDelayed(this, FEATURE_SCROLL_MS);
            }
        }, FEATURE_SCROLL_MS);
    }

    // ---------------------------------------------------------------- keyboard

    public static void hideKeyboard(Activity activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still at hand.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        closeKeyboard(activity, view);
    }

    public static void closeKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The token of the view's window decides which window's keyboard is hidden; flags 0
            // means no extra conditions.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Calls the callback with true when the view gains focus and false when it loses it.
     */
    public static void setFocusChangeListener(View view, final Consumer<Boolean> callback) {
        // Replaces any existing focus listener on the view.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                callback.accept(hasFocus);
            }
        });
    }

    // ---------------------------------------------------------------- bitmaps

    public static Bitmap decodeResource(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Drawables with no intrinsic size report -1 (a ColorDrawable, for instance), which
        // drawableToBitmap turns into a 1 x 1 bitmap.
        return drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public static Bitmap getBitmapFromResource(Context context, int resId) {
        return decodeResource(context, resId);
    }

    /**
     * Draws the drawable into a new bitmap of the given size (at least 1 x 1).
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // For example, a width of -1 becomes 1, while a width of 48 stays 48.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole bitmap, so the drawable is scaled to fill it.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * An ARGB copy of the sticker bitmap; as a mask (isMask) it keeps only the shape: black with the
     * bitmap's alpha.
     */
    public static Bitmap prepareMask(Context context, Bitmap bitmap, boolean isMask) {
        if (!isMask) {
            // A mutable copy, so the caller can draw on it without changing the original.
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // extractAlpha yields a bitmap of alpha values only, which the paint draws in its own
        // colour. A source pixel with alpha 128 becomes black at alpha 128.
        canvas.drawBitmap(bitmap.extractAlpha(), 0f, 0f, paint);
        return mask;
    }

    // ---------------------------------------------------------------- time

    /**
     * Milliseconds as seconds with one decimal, e.g. 4500 -> "4.5".
     */
    public static String formatTime(long millis) {
        // Locale.US keeps the decimal point a '.', and float division keeps the fraction: 1234
        // gives "1.2".
        return String.format(Locale.US, "%.1f", millis / 1000f);
    }

    /**
     * The poster time in whole seconds, the unit of the music bar.
     */
    public static int computeProgress(long millis) {
        // Integer division drops the remainder, so 4999 gives 4.
        return (int) (millis / 1000L);
    }

    // ---------------------------------------------------------------- files

    /**
     * The file name without folder and extension.
     */
    public static String getFileName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // Requiring dot > 0 keeps names such as ".nomedia" whole. "song.mp3" gives "song" and
        // "a.b.mp3" gives "a.b".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String getFileBaseName(String path) {
        return getFileName(path);
    }

    public static String getMusicName(String path) {
        return getFileName(path);
    }

    /**
     * The track length in milliseconds, as text; empty when it cannot be read.
     */
    public static String getMusicDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An unreadable path throws a RuntimeException, which is turned into an empty result.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? duration : "";
        } catch (RuntimeException e) {
            return "";
        } finally {
            try {
                // The release call is wrapped so that a failure there cannot replace the result
                // already returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A file path for the uri: its own path for a file uri, the media store path when it has one,
     * else a copy of the content in the cache folder. Null when nothing can be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri with no scheme is treated as a plain path, like a file uri.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Asks the provider for the DATA column; providers may not supply it, which the checks
            // below and the empty catch absorb.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    // The existence check makes a stale or unreadable path fall through to the
                    // copy.
                    if (path != null && new File(path).exists()) {
                        return path;
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The copy is the last resort, and it may itself return null.
        return copyToCache(context, uri);
    }

    public static String getFilePath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String getRealPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (name == null || name.isEmpty()) {
            // Without a display name, the last path segment is used, or "picked_file" when there
            // is none.
            name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "picked_file";
        }
        // Taking getName again strips any folder parts from the name, so "../x.jpg" becomes
        // "x.jpg" inside the cache folder. Picks with the same name overwrite each other.
        File file = new File(context.getCacheDir(), new File(name).getName());
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure while opening, reading or writing makes the whole result null.
            return null;
        }
    }

    // ---------------------------------------------------------------- validation

    public static boolean isInvalidEmail(String email) {
        // The sense is inverted: true means the text is null or does not match the email pattern.
        return email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A phone number: phone characters only, with 7 to 15 digits.
     */
    public static boolean isValidMobile(String mobile) {
        if (mobile == null || !Patterns.PHONE.matcher(mobile).matches()) {
            return false;
        }
        // The pattern allows characters such as +, spaces, dashes and parentheses, so only digits
        // are counted. "+1 (555) 123-4567" has 11 digits and passes; "12345" has 5 and fails.
        int digits = mobile.replaceAll("[^0-9]", "").length();
        return digits >= 7 && digits <= 15;
    }

    /**
     * An address: some text holding at least one letter or digit.
     */
    public static boolean isValidAddress(String address) {
        if (address == null) {
            return false;
        }
        // Returns at the first letter or digit, so an empty string, "   " and "---" all give
        // false.
        for (int i = 0; i < address.length(); i++) {
            if (Character.isLetterOrDigit(address.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when Color.parseColor accepts the text.
     */
    public static boolean isValidColor(String color) {
        try {
            // For example, "#FF0000" parses but "#FF00" throws, giving false.
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- fonts

    /**
     * A theme font bundled in assets/theme_font, or null when there is none of that name.
     */
    public static Typeface loadThemeTypeface(Context context, String fontName) {
        try {
            // The name must match a file under theme_font; a missing asset throws a
            // RuntimeException, which becomes null.
            return Typeface.createFromAsset(context.getAssets(), "theme_font/" + fontName);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- links and apps

    /**
     * Opens the url in the app's web page screen (WebViewActivity, extras URL and TITLE).
     */
    public static void openWebView(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.setClassName(context, WEB_VIEW_ACTIVITY);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", title);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url, String title) {
        openWebView(context, url, title);
    }

    /**
     * The value of one query parameter of the url, or null.
     */
    public static String getUtmParam(String url, String key) {
        // For a url ending in "?a=1&b=2", the key "b" gives "2" and the key "c" gives null.
        return Uri.parse(url).getQueryParameter(key);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details. On newer Android versions a package that is not
            // visible to this app also gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
