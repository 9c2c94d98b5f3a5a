/*
 * Shows gallery Image entries as thumbnails, each loaded from its file path by Glide, and reports
 * a tap on a thumbnail to the OnImageClickListener. The list can be replaced as a whole through
 * updateItems, which redraws every row. Items are held as a raw List, so every element must be an
 * Image when it is bound.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.customgallery.model.Image;
import app.ui.binding.ImageItemBinding;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

// The strip of pictures selected in the gallery; a tap on one takes it out of the selection
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    Context context;
    List items;
    OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(Image image);
    }

    public ImageAdapter(Context context, List items, OnImageClickListener listener) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing on a null
        // list.
        this.items = items != null ? items : new ArrayList();
        this.listener = listener;
    }

    public void updateItems(List items) {
        // Swaps in the new list (null again becomes empty) and redraws every row, since no finer
        // change is reported.
        this.items = items != null ? items : new ArrayList();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The raw list is cast element by element, so a non-Image entry fails here with a
        // ClassCastException when its row is bound.
        Image image = (Image) items.get(position);
        Glide.with(context).load(image.getPath()).into(holder.binding.imageView);
        // A new listener is set on each bind so the tap reports the Image now in this reused row,
        // not the one it held before.
        holder.itemView.setOnClickListener(view -> listener.onImageClick(image));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageItemBinding binding;

        public ImageViewHolder(@NonNull ImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
