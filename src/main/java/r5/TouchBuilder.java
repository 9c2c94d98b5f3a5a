/*
 * Each event first goes to the optional GestureDetector. When freeHand is false, the handler then
 * returns false and leaves the event unconsumed. In free-hand mode it records the finger's raw
 * screen position and the view's position on down. It brings the view to the front inside a
 * ViewGroup parent. On each move it places the view at its start plus the finger's raw offset. The
 * callback hears down, move and up or cancel. Every action returns true, so the view keeps
 * receiving the rest of the gesture.
 */
package r5;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

// The touch handler of a sticker on the poster: in free-hand mode a finger drags the sticker, which is
// brought to the front; the callback is told when the touch starts, moves and ends. Taps also go to
// the gesture detector (double tap).
public class TouchBuilder implements View.OnTouchListener {

    public interface TouchCallback {
        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);
    }

    private boolean freeHand;
    private TouchCallback callback;
    private GestureDetector gestureDetector;
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;

    public TouchBuilder setFreeHand(boolean freeHand) {
        this.freeHand = freeHand;
        return this;
    }

    public TouchBuilder setCallback(TouchCallback callback) {
        this.callback = callback;
        return this;
    }

    public TouchBuilder setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Gestures still reach the detector in this mode; only dragging is turned off.
        if (!freeHand) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, and
                // view-relative coordinates would shift with it.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = view.getX();
                downY = view.getY();
                if (view.getParent() instanceof ViewGroup) {
                    view.bringToFront();
                }
                if (callback != null) {
                    callback.onTouchDown(view);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // With a down at raw (100, 200) and the view at (50, 60), a move to raw (130, 180)
                // puts the view at (80, 40).
                view.setX(downX + event.getRawX() - downRawX);
                view.setY(downY + event.getRawY() - downRawY);
                if (callback != null) {
                    callback.onTouchMove(view);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is reported through onTouchUp like a normal release.
            case MotionEvent.ACTION_CANCEL:
                if (callback != null) {
                    callback.onTouchUp(view);
                }
                return true;
            default:
                return true;
        }
    }
}
