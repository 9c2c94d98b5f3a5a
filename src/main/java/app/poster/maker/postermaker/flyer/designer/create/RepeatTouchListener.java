/*
 * Turns a press-and-hold into repeated clicks, run on the main thread's Handler. On ACTION_DOWN it
 * clicks once at once and schedules the repeater for initialInterval later. Each run of the
 * repeater schedules the next one normalInterval ahead and clicks again. With 400 and 100, clicks
 * come at 0, 400, 500 and 600 ms and so on until ACTION_UP or ACTION_CANCEL removes the pending
 * run; touchedView is the state shared by the touch callbacks and the repeater.
 */
package app.poster.maker.postermaker.flyer.designer.create;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

// Repeats a click while the button is held: the first repeat after the initial interval, then one
// each repeat interval, until the finger lifts. The indicator view is hidden while it repeats.
public class RepeatTouchListener implements View.OnTouchListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int initialInterval;
    private final int normalInterval;
    private final View indicatorView;
    private final View.OnClickListener clickListener;
    private View touchedView;

    /**
     * Posts the next run before clicking, so a click that disables the view still leaves one run
     * queued; that run sees isEnabled false and ends the chain without clicking.
     */
    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            if (touchedView != null && touchedView.isEnabled()) {
                handler.postDelayed(this, normalInterval);
                clickListener.onClick(touchedView);
            }
        }
    };

    public RepeatTouchListener(int initialInterval, int normalInterval, View indicatorView, View.OnClickListener clickListener) {
        if (clickListener == null) {
            throw new IllegalArgumentException("null runnable");
        }
        if (initialInterval < 0 || normalInterval < 0) {
            throw new IllegalArgumentException("negative interval");
        }
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.indicatorView = indicatorView;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops any run still queued from an earlier press, so a new press never starts a
                // second chain.
                handler.removeCallbacks(repeater);
                handler.postDelayed(repeater, initialInterval);
                touchedView = view;
                touchedView.setPressed(true);
                if (indicatorView != null) {
                    indicatorView.setVisibility(View.GONE);
                }
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeater);
                if (touchedView != null) {
                    touchedView.setPressed(false);
                }
                touchedView = null;
                return true;
            default:
                // Moves are not consumed and do not stop repeating; only up and cancel do.
                return false;
        }
    }
}
