package app.poster.maker.postermaker.flyer.designer.store.utils.dragview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a list that can be reordered by dragging (see DragAdapter).
 */
public class DragViewHolder extends RecyclerView.ViewHolder {

    public DragViewHolder(View itemView) {
        super(itemView);
    }
}
