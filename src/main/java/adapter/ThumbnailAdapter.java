/*
 * Shows a strip of drawable thumbnails with one selected item, starting at position 0. Tapping a
 * row sets it as selected and rebinds the whole list, so the badge follows the selection. Each
 * position is its own view type, so holders are never reused across positions, and each root
 * view's id is set to that type.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

import com.bumptech.glide.Glide;

import app.ui.binding.ShapedImageBinding;
import utils.ViewUtils;

public class ThumbnailAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Starts at 0, so the first thumbnail shows the badge before any tap. With an empty array no
     * badge is shown.
     */
    int selectedPosition = 0;
    int[] thumbnails;

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        ShapedImageBinding binding;

        public ThumbnailViewHolder(ShapedImageBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }
    }

    public int getItemCount() {
        return this.thumbnails.length;
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public int getItemViewType(int position) {
        return position;
    }

    public ThumbnailAdapter(Context context2, int[] thumbnails2) {
        this.context = context2;
        this.thumbnails = thumbnails2;
    }

    private void onThumbnailTapped(int position, View v) {
        setSelectedPosition(position);
    }

    public void bindThumbnail(ThumbnailViewHolder holder, int position) {
        // Glide loads the resource id scaled to 50x50 px with centre crop, and uses the same
        // drawable as placeholder and error image.
        Glide.with(this.context).load(this.thumbnails[position]).dontAnimate().centerCrop().placeholder(R.drawable.V2).error(R.drawable.V2).override(50, 50).into(holder.binding.shapedImage);
        if (this.selectedPosition == position) {
            ViewUtils.showView(holder.binding.badge);
        } else {
            // INVISIBLE keeps the badge's space, so rows do not change size as the selection
            // moves.
            holder.binding.badge.setVisibility(View.INVISIBLE);
        }
        holder.binding.textContainer.setOnClickListener(v -> onThumbnailTapped(position, v));

    }

    public void setSelectedPosition(int selectedItemPosition) {
        this.selectedPosition = selectedItemPosition;
        // A full rebind is needed because both the old and the new selected rows must update their
        // badge.
        notifyDataSetChanged();
    }

    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ShapedImageBinding binding = ShapedImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The view type equals the position, so each root view's id is its position.
        binding.getRoot().setId(i);
        // The parent is made non-focusable on every holder creation; this keeps the parent's
        // focusable and touch-mode focusable flags off.
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return new ThumbnailViewHolder(binding);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindThumbnail((ThumbnailViewHolder) holder, position);
    }
}
