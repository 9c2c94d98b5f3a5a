/*
 * Shows a row of drawable resources loaded with Glide, putting a second image over the one at
 * selectedIndex. A tap only reports its position to ImageSelectListener. The caller moves the mark
 * through setSelectedIndex, which rebinds every row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ui.binding.CardItemBinding5;
import listeners.ImageSelectListener;
import utils.ViewUtils;

public class ImageOptionAdapter extends RecyclerView.Adapter {
    ImageSelectListener listener;
    Context context;
    int[] images;
    /**
     * 500 means no item is marked while the array holds fewer than 501 images.
     */
    int selectedIndex = 500;

    public ImageOptionAdapter(Context context, int[] images, ImageSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.images = images;
    }

    private void onItemClick(int position, View view) {
        listener.onImageSelected(position);

    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps each holder tied to a single position.
        return position;
    }

    public void bindImage(ImageViewHolder holder, int position) {

        // Loading through the application context ties the request to the application's lifecycle
        // rather than to the given context.
        Glide.with(context.getApplicationContext()).load(images[position]).into(holder.binding.firstImage);
        // INVISIBLE keeps the overlay's space, so item size does not change with selection.
        if (selectedIndex == position)
            ViewUtils.show(holder.binding.secondImage);
        else
            holder.binding.secondImage.setVisibility(View.INVISIBLE);

        // The tap does not move the mark itself; the listener must call setSelectedIndex for that.
        holder.binding.firstImage.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardItemBinding5 binding = CardItemBinding5
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageViewHolder(binding);

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Every row is rebound because the previously marked index is not tracked.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageViewHolder) holder, position);

    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding5 binding;

        public ImageViewHolder(CardItemBinding5 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
