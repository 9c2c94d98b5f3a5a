/*
 * Moves a view by the distance the finger has travelled since it went down, measured in raw screen
 * coordinates and added to the view's position at that moment. Every event goes to the gesture
 * detector first, whether or not dragging is enabled. After that, a disabled handler does not
 * consume the event. The setters return this so they can be chained, and the target receives down,
 * move and up callbacks in that order for each gesture.
 */
package app.poster.maker.postermaker.flyer.designer.text;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

// The touch handler of a text on the poster: while enabled a finger drags the text, which is brought
// to the front; the target is told when the touch starts, moves and ends. Taps also go to the
// gesture detector (double tap opens the text's editor).
public class TouchHandlerBuilder implements View.OnTouchListener {

    public interface TouchEventCallback {
        void onTouchDown(View view);

        void onTouchMove(View view);

        void onTouchUp(View view);
    }

    /**
     * False by default, so a new handler drags nothing until setEnabled(true) is called.
     */
    private boolean enabled;
    private TouchEventCallback target;
    private GestureDetector gestureDetector;
    /**
     * Screen coordinates of the finger and the view's own position, both taken at ACTION_DOWN. Raw
     * coordinates do not shift as the view moves under the finger, which event.getX would.
     */
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;

    public TouchHandlerBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TouchHandlerBuilder setTarget(TouchEventCallback target) {
        this.target = target;
        return this;
    }

    public TouchHandlerBuilder setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
        return this;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Runs before the enabled check, so taps and double taps are still recognised on a text
        // that cannot be dragged.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        if (!enabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = view.getX();
                downY = view.getY();
                // bringToFront reorders the view among its parent's children so the dragged text
                // draws above the others.
                if (view.getParent() instanceof ViewGroup) {
                    view.bringToFront();
                }
                if (target != null) {
                    target.onTouchDown(view);
                }
                // Consuming the down event is what makes the view receive the following move and
                // up events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: the finger goes down at raw (100,200) with the view at (50,60) and then
                // moves to (130,190), so the view is placed at (80,50).
                view.setX(downX + event.getRawX() - downRawX);
                view.setY(downY + event.getRawY() - downRawY);
                if (target != null) {
                    target.onTouchMove(view);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture ends like a lifted finger, so the target always gets onTouchUp
            // after onTouchDown.
            case MotionEvent.ACTION_CANCEL:
                if (target != null) {
                    target.onTouchUp(view);
                }
                return true;
            // Other actions, such as a second finger, are consumed but change nothing.
            default:
                return true;
        }
    }
}
