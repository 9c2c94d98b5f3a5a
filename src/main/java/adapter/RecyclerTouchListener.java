/*
 * Turns single taps on RecyclerView children into onItemClick calls that carry the tapped view and
 * its adapter position. Every intercepted event goes through a GestureDetector whose listener
 * reports true only on single tap up. Because interception always returns false, scrolling and the
 * children's own touch handling carry on as usual.
 */
package adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final OnItemClickListener itemListener;
    GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public RecyclerTouchListener(Context context, OnItemClickListener onItemClickListener) {
        this.itemListener = onItemClickListener;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector only sees events that land on a child while a listener is set. The reported
        // position can be RecyclerView.NO_POSITION, which is -1, for a child whose adapter
        // position is unknown, such as one being removed.
        if (!(child == null || this.itemListener == null || !this.gestureDetector.onTouchEvent(e))) {
            this.itemListener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    static class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        TapGestureListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }
}
