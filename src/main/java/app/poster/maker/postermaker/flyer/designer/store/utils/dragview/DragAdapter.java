/*
 * Connects a RecyclerView's drag and swipe gestures to a list the caller owns, changing that list
 * in place so the caller sees the new order without copying it back. Attaching to a RecyclerView
 * creates an ItemTouchHelper whose TouchCallback decides which directions are allowed and turns
 * each step of a drag into moveItem, and detaching releases it. During a drag, dragIndex and
 * dropIndex record where the row was taken from and its latest position, so the DragCallback is
 * told onDragStart, then onMove for each step, then onDragEnd with both ends. Handles hooked in
 * bindItem start drags through the same helper.
 */
package app.poster.maker.postermaker.flyer.designer.store.utils.dragview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter of a list the user reorders by dragging. Touching a row's handle (the view whose id is
 * given by setHandleViewId) starts dragging the row; a long press on the row does too while drag is
 * enabled; swiping a row away removes it while swipe is enabled. The adapter moves the items of the
 * list it was given as the row passes over others and tells its DragCallback.
 * Subclasses bind their rows in bindItem and call super.bindItem to hook the handle.
 */
public abstract class DragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The caller's own list, not a copy; moves and swipes reorder or shrink it directly, so it
     * must support add and remove at an index.
     */
    private final List items;
    /**
     * While left at NO_ID, bindItem hooks nothing and rows can be dragged only by a long press.
     */
    private int handleViewId = View.NO_ID;
    private boolean dragEnabled = true;
    private boolean swipeEnabled = true;
    private DragCallback dragCallback;
    /**
     * Exists only while the adapter is attached to a RecyclerView; a handle touched while it is
     * null starts no drag.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Both are NO_POSITION whenever no drag is running; onSelectedChanged sets them when a drag
     * starts and clears them when it ends.
     */
    private int dragIndex = RecyclerView.NO_POSITION;
    private int dropIndex = RecyclerView.NO_POSITION;

    public DragAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public void setHandleViewId(int handleViewId) {
        this.handleViewId = handleViewId;
    }

    /**
     * Same effect as setHandleViewId.
     */
    public void setDragHandleId(int handleViewId) {
        setHandleViewId(handleViewId);
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    // Drag by a long press on the row; the handle drags in any case
    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * Hooks the row's handle: touching it starts dragging the row.
     */
    public void bindItem(DragViewHolder holder, int position) {
        // findViewById gives null when the row layout has no view with that id, so such rows get
        // no handle listener.
        View handle = handleViewId != View.NO_ID ? holder.itemView.findViewById(handleViewId) : null;
        if (handle == null) {
            return;
        }
        // Returning false leaves the event unconsumed, so the handle's own click or touch handling
        // still runs.
        handle.setOnTouchListener((view, event) -> {
            // Only the first finger down starts the drag; later events of the same gesture are
            // handled by the ItemTouchHelper.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchHelper != null) {
                touchHelper.startDrag(holder);
            }
            return false;
        });
    }

    /**
     * Only forwards to bindItem.
     */
    public void bindFontItem(DragViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A fresh helper for each attach, so one adapter that is detached and attached again does
        // not keep using a helper bound to the old list.
        touchHelper = new ItemTouchHelper(new TouchCallback());
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (touchHelper != null) {
            // Passing null removes the helper's listeners from the list; clearing the field makes
            // later handle touches do nothing.
            touchHelper.attachToRecyclerView(null);
            touchHelper = null;
        }
    }

    @SuppressWarnings("unchecked")
    private void moveItem(int fromPosition, int toPosition) {
        // Removing first and then inserting at toPosition shifts the rows in between by one; e.g.
        // [A,B,C] with 0→2 gives [B,C] and then [B,C,A].
        items.add(toPosition, items.remove(fromPosition));
        // Reports a move, not a change, so the list animates the row to its new place instead of
        // rebinding everything.
        notifyItemMoved(fromPosition, toPosition);
        if (dragCallback != null) {
            dragCallback.onMove(fromPosition, toPosition);
        }
    }

    private class TouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Vertical dragging is always allowed. Grids also drag sideways and never swipe, even
            // when swipe is enabled. Other layouts swipe toward start or end.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = 0;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            } else {
                swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            }
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return dragEnabled;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return swipeEnabled;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // A holder can report NO_POSITION while the adapter has changes not yet laid out; the
            // move is then refused rather than using a bad index.
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                return false;
            }
            moveItem(from, to);
            // Keeps the latest target, so onDragEnd reports where the row finally landed and not
            // each step.
            dropIndex = to;
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                // Removes the item from the caller's list; the DragCallback is not told about
                // swipes.
                items.remove(position);
                notifyItemRemoved(position);
            }
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Setting dropIndex equal to dragIndex makes a drag released without moving report the
            // same position at both ends.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                dragIndex = viewHolder.getAdapterPosition();
                dropIndex = dragIndex;
                if (dragCallback != null) {
                    dragCallback.onDragStart(dragIndex);
                }
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && dragIndex != RecyclerView.NO_POSITION) {
                int from = dragIndex;
                int to = dropIndex;
                // Cleared before the callback runs, so a callback that triggers another state
                // change cannot report the same drag twice.
                dragIndex = RecyclerView.NO_POSITION;
                dropIndex = RecyclerView.NO_POSITION;
                if (dragCallback != null) {
                    dragCallback.onDragEnd(from, to);
                }
            }
        }
    }
}
