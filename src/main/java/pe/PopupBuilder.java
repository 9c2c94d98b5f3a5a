/*
 * Builds and shows a title-less dialog holding one content view, placed below or above an anchor
 * view. The setters only record values and return the builder for chaining. show() positions the
 * window from the anchor's screen location and the container's measured height, then animates the
 * container from the stored offset and scale to its rest state. Tapping the container or calling
 * dismiss() fades it between the exit alphas and closes the dialog when the fade ends.
 */
package pe;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

// A hint popup shown beside an anchor view: the view slides and scales in, and fades out on dismiss.
public class PopupBuilder {
    private final Activity activity;
    private final Dialog dialog;
    private final FrameLayout container;
    private View anchor;
    private int position;
    private long enterDuration;
    private float enterFromX;
    private float enterFromY;
    private float enterFromScale = 1.0f;
    private long exitDuration;
    private float exitFromAlpha = 1.0f;
    private float exitToAlpha = 1.0f;
    private int accentColor;

    public PopupBuilder(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new FrameLayout(activity);
        // A tap starts the animated dismiss rather than closing the dialog at once.
        container.setOnClickListener(v -> dismiss());
        dialog.setContentView(container);
    }

    public PopupBuilder setView(View view) {
        // Only one content view is held: each call replaces the previous one.
        container.removeAllViews();
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public PopupBuilder setBackgroundColor(int color) {
        container.setBackgroundColor(color);
        return this;
    }

    public PopupBuilder setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    // 0 places the popup below the anchor, any other value above it.
    public PopupBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    public PopupBuilder setEnterAnimation(long delay, long duration, float fromX, float toX, float fromY, float toY, float rotation) {
        enterDuration = duration;
        // Kept as offsets from the end point because show() animates translation back to 0; fromX
        // 100 with toX 40 starts the view 60 px right of where it settles.
        enterFromX = fromX - toX;
        enterFromY = fromY - toY;
        return this;
    }

    public PopupBuilder setEnterScale(long duration, float fromScale, float toScale) {
        // Kept as a ratio because show() animates scale to 1.0: fromScale 0.5 with toScale 2.0
        // starts at 0.25 and grows to the view's natural size.
        enterFromScale = fromScale / toScale;
        return this;
    }

    public PopupBuilder setExitAnimation(long delay, long duration, float toX, float toY) {
        exitDuration = duration;
        return this;
    }

    public PopupBuilder setExitAlpha(long duration, float fromAlpha, float toAlpha) {
        // This duration overwrites one set by setExitAnimation; whichever is called last wins.
        exitDuration = duration;
        exitFromAlpha = fromAlpha;
        exitToAlpha = toAlpha;
        return this;
    }

    public PopupBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public PopupBuilder setPadding(int horizontal, int vertical) {
        container.setPadding(horizontal, vertical, horizontal, vertical);
        return this;
    }

    public PopupBuilder setAccentColor(int color) {
        accentColor = color;
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(accentColor));
            if (anchor != null) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.TOP | Gravity.START;
                params.x = location[0];
                // Measured unconstrained here so its height is known before the dialog lays it
                // out; placing the popup above the anchor needs that height.
                container.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Anchor top 500, height 80, popup 200 tall: position 0 gives y 580, any other
                // gives 300; Math.max keeps the popup from starting above the screen top.
                params.y = position == 0 ? location[1] + anchor.getHeight() : Math.max(0, location[1] - container.getMeasuredHeight());
                window.setAttributes(params);
            }
        }
        dialog.show();
        // Start offset and scale are set each time so every show begins from the configured state,
        // even after an earlier show left the container at rest.
        container.setTranslationX(enterFromX);
        container.setTranslationY(enterFromY);
        container.setScaleX(enterFromScale);
        container.setScaleY(enterFromScale);
        container.animate().translationX(0).translationY(0).scaleX(1.0f).scaleY(1.0f).setDuration(enterDuration).start();
    }

    public void dismiss() {
        container.setAlpha(exitFromAlpha);
        container.animate().alpha(exitToAlpha).setDuration(exitDuration).withEndAction(() -> {
            // The dialog may already be gone or the activity closing when the fade ends, so both
            // are checked before dismissing.
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }).start();
    }
}
