/*
 * Lists name strings in a horizontal list and keeps one of them selected, drawn in the selected
 * tab colour while the rest use the unselected colour. The constructor also gives the passed
 * RecyclerView its horizontal LinearLayoutManager. A tap moves the selection, redraws the old and
 * new rows, then tells the listener the position and the name.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

import java.util.List;

/**
 * The animations offered on the animated poster screen, in a horizontal list; a tap selects one
 * and tells the listener its position and name.
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ItemViewHolder> {
    Context context;
    List<String> items;
    MusicItemListener listener;
    /**
     * Starts at 0, so the first name is highlighted before any tap; an empty list simply has
     * nothing to highlight.
     */
    int selectedPosition = 0;

    public MusicAdapter(Context context, List<String> items, RecyclerView recyclerView, MusicItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // The layout manager is set on the RecyclerView here, so callers only need to attach this
        // adapter to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public interface MusicItemListener {
        void onTypeExpandSelected(int position, String value);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_animation_type, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.nameText.setText(items.get(position));
        holder.nameText.setTextColor(ContextCompat.getColor(context,
                position == selectedPosition ? R.color.tab_selected : R.color.tab_unselected));
        // The click reads the holder's position when the tap happens, not the position captured at
        // bind time, so rows that have moved still report the right index.
        holder.itemView.setOnClickListener(v -> onItemClick(holder));
    }

    private void onItemClick(ItemViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the row is no longer bound to an adapter position (for example while
        // it is being removed), so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        // Both rows are refreshed so the old one turns back to the unselected colour; tapping the
        // already selected row just refreshes that row twice.
        notifyItemChanged(previous);
        notifyItemChanged(position);
        if (listener != null) {
            listener.onTypeExpandSelected(position, items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        ItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.animation_type_name);
        }
    }
}
