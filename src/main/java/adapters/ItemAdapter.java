/*
 * Shows recent images as rows with two image views: the first loads the item and selects it, the
 * second requests its removal. Click handlers are set once per holder and look up the current
 * adapter position at tap time.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

import java.util.ArrayList;

import o5.ImageLoader;

import app.ui.binding.PairImageBinding;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    Context context;
    ArrayList items;
    ItemActionListener listener;

    public ItemAdapter(Context context, ArrayList items, ItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // create binding
        PairImageBinding binding = PairImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemAdapter.ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner, non-static class so its handlers can read the adapter's items and listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        PairImageBinding binding;
        public ItemViewHolder(@NonNull PairImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Handlers are attached once when the holder is created, not on each bind, so they
            // must resolve the position at click time.
            binding.firstImage.setOnClickListener(this::onSelectClicked);
            this.binding.secondImage.setOnClickListener(this::onRemoveClicked);
        }

        private void onSelectClicked(View view) {
            // NO_POSITION is returned when the holder is no longer bound to a valid adapter
            // position, e.g. after removal; the tap is ignored then.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onBackgroundSelected((String) items.get(getAdapterPosition()));
        }

        private void onRemoveClicked(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The current position is passed with the URL so the caller can find the row to
            // remove.
            listener.onDeleteRequested((String) items.get(getAdapterPosition()),getAdapterPosition());
        }
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // The list element is handed to the loader as is, with no domain prefix; only firstImage
        // is loaded, and secondImage is left as laid out.
        ImageLoader.INSTANCE.loadImage(holder.binding.firstImage, items.get(position), R.color.image_background, null);
    }

    public interface ItemActionListener {

        void onDeleteRequested(String backgroundURL, int position);
        void onBackgroundSelected(String recentImageUrl);
    }
}
