package app.poster.maker.postermaker.flyer.designer.store.utils.dragview;

/**
 * Told how the user reorders a list by dragging (see DragAdapter): a drag began on an item, the
 * dragged item moved over another one, and the drag ended, from where the item was taken to
 * where it was dropped.
 */
public interface DragCallback {
    void onDragStart(int position);

    void onMove(int fromPosition, int toPosition);

    void onDragEnd(int dragIndex, int dropIndex);
}
