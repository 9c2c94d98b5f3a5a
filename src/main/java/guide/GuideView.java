/*
 * Shows a full-screen dimmed overlay holding a white message box with an optional title and a
 * content line, and places that box near a target view. Builder gathers the settings and copies
 * them into a fresh GuideView in build(). show() then adds the overlay to the activity's decor
 * view and runs updateGuideViewLocation(). The shown flag is shared by show, dismiss and
 * isShowing, so a second show or dismiss does nothing. Both tap handlers remove the overlay first
 * and only then notify their callback.
 */
package guide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import guidecallback.GuideDismissCallback;
import guideconfig.DismissType;
import guideconfig.GuideGravity;
import guideconfig.PointerType;

// A step of the editor's guide: the screen is dimmed and a message stands beside the target view.
// Tapping the message goes on (the guide listener gets the target); with DismissType outside or
// anywhere a tap on the dimmed part ends the guide (the dismiss callback is told).
public class GuideView extends FrameLayout {

    /**
     * Called after the overlay has been removed, with the target view given to the builder, which
     * may be null.
     */
    public interface GuideListener {
        void onDismiss(View view);
    }

    private final Activity activity;
    private final LinearLayout messageBox;
    private final TextView titleView;
    private final TextView contentView;
    private View targetView;
    private GuideGravity gravity = GuideGravity.auto;
    private DismissType dismissType = DismissType.none;
    private PointerType pointerType = PointerType.circle;
    private GuideListener guideListener;
    private GuideDismissCallback dismissCallback;
    /**
     * True from the moment show() attaches the overlay until dismiss() removes it.
     */
    private boolean shown;

    GuideView(Activity activity) {
        super(activity);
        this.activity = activity;
        // An alpha of 170 out of 255 makes the black backdrop about two thirds opaque.
        setBackgroundColor(Color.argb(170, 0, 0, 0));
        // A clickable overlay consumes the touches it receives, so the activity's views underneath
        // get no taps while the guide is up.
        setClickable(true);
        messageBox = new LinearLayout(activity);
        messageBox.setOrientation(LinearLayout.VERTICAL);
        messageBox.setBackgroundColor(Color.WHITE);
        // Twelve dp converted to pixels: a display density of 2.0 gives 24 px of padding on each
        // side.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        messageBox.setPadding(pad, pad, pad, pad);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.BLACK);
        contentView = new TextView(activity);
        contentView.setTextColor(Color.DKGRAY);
        messageBox.addView(titleView);
        messageBox.addView(contentView);
        // The box wraps its text; its gravity and top margin are set later through these
        // FrameLayout params.
        addView(messageBox, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The box has its own click listener, so taps on it stop there and never reach the
        // overlay's listener on the next line.
        messageBox.setOnClickListener(v -> onMessageTapped());
        setOnClickListener(v -> onOutsideTapped());
    }

    /**
     * Runs whatever the dismiss type, because tapping the message always ends this step.
     */
    private void onMessageTapped() {
        dismiss();
        if (guideListener != null) {
            guideListener.onDismiss(targetView);
        }
    }

    private void onOutsideTapped() {
        // With DismissType.none, taps on the dimmed area are swallowed and the guide stays; every
        // other value dismisses it.
        if (dismissType == DismissType.none) {
            return;
        }
        dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    public void show() {
        // Returns early if the overlay is already attached or the activity is finishing, so the
        // view is never added twice or to a window that is going away.
        if (shown || activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Filling the decor view puts the overlay above the whole activity layout.
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        // Runs after attaching, so the target's on-screen rectangle can be read.
        updateGuideViewLocation();
    }

    public void dismiss() {
        if (!shown) {
            return;
        }
        shown = false;
        // Removes the overlay only while it still has a ViewGroup parent; the flag is already
        // cleared at this point either way.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShowing() {
        return shown;
    }

    // Places the message below the target when it fits there, above it otherwise (auto), or in the middle.
    public void updateGuideViewLocation() {
        LayoutParams params = (LayoutParams) messageBox.getLayoutParams();
        // Any gravity other than center, auto included, goes through the below-or-above choice in
        // the else branch.
        if (targetView == null || gravity == GuideGravity.center) {
            params.gravity = Gravity.CENTER;
            params.topMargin = 0;
        } else {
            Rect rect = new Rect();
            targetView.getGlobalVisibleRect(rect);
            int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // Worked example: with a screen height of 2000, a target whose bottom is at 600 (less
            // than 1000) puts the box's top at 600. A target spanning 1500 to 1600 with a 300 px
            // box gives a margin of 1200, so the box ends where the target starts. A box taller
            // than rect.top is clamped to a margin of 0.
            if (rect.bottom < screenHeight / 2) {
                params.topMargin = rect.bottom;
            } else {
                // The box is measured here because it may not have been laid out yet. Its width is
                // capped at the screen width and its height is left free.
                messageBox.measure(MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST),
                        MeasureSpec.UNSPECIFIED);
                params.topMargin = Math.max(0, rect.top - messageBox.getMeasuredHeight());
            }
        }
        // Setting the params again requests a new layout, so the new gravity and margin take
        // effect.
        messageBox.setLayoutParams(params);
    }

    /**
     * Collects the settings for one step. Its defaults are the same as the view's own field
     * defaults.
     */
    public static class Builder {
        private final Activity activity;
        private final GuideDismissCallback dismissCallback;
        private final int step;
        private String title;
        private String contentText;
        private GuideGravity gravity = GuideGravity.auto;
        private DismissType dismissType = DismissType.none;
        private PointerType pointerType = PointerType.circle;
        private View targetView;
        private GuideListener guideListener;

        /**
         * The dismiss callback and step are fixed here; every other setting comes from the chained
         * setters.
         */
        public Builder(Activity activity, GuideDismissCallback dismissCallback, int step) {
            this.activity = activity;
            this.dismissCallback = dismissCallback;
            this.step = step;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setGravity(GuideGravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setPointerType(PointerType pointerType) {
            this.pointerType = pointerType;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        /**
         * Each call creates a new GuideView; the builder can set the view's private fields because
         * it is a nested class.
         */
        public GuideView build() {
            GuideView view = new GuideView(activity);
            view.titleView.setText(title);
            // Hides the title view when the title is null or empty, so no blank line sits above
            // the content.
            view.titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
            view.contentView.setText(contentText);
            view.targetView = targetView;
            view.gravity = gravity;
            view.dismissType = dismissType;
            view.pointerType = pointerType;
            view.guideListener = guideListener;
            view.dismissCallback = dismissCallback;
            return view;
        }
    }
}
