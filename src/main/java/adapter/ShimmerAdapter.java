/*
 * Shows one shimmering loading placeholder per element of the given list; only the list's size is
 * read. The shimmer starts in the holder constructor, so bindShimmer has nothing to do on each
 * bind.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ShimmerLoaderBinding;

import java.util.List;

public class ShimmerAdapter extends RecyclerView.Adapter<ShimmerAdapter.ShimmerViewHolder> {
    /**
     * Only size() is used; a null list throws in getItemCount.
     */
    List items;


    public ShimmerAdapter(List list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindShimmer(ShimmerViewHolder holder, final int position) {
    }


    public static class ShimmerViewHolder extends RecyclerView.ViewHolder {
        ShimmerLoaderBinding binding;

        ShimmerViewHolder(ShimmerLoaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Started once per created holder, so recycled holders keep animating without any work
            // in bind.
            binding.loadingShimmer.startShimmer();

        }
    }

    @NonNull
    @Override
    public ShimmerAdapter.ShimmerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShimmerLoaderBinding binding = ShimmerLoaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ShimmerAdapter.ShimmerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ShimmerAdapter.ShimmerViewHolder holder, int position) {
        bindShimmer(holder, position);

    }
}
