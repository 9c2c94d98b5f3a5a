/*
 * Binds each MusicLatestModel of a list to a card through the CardItemBinding view binding. A
 * tapped card is reported to the CategoryClickListener with the category's id, name, pro flag and
 * image path.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.store.models.MusicLatestModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.List;

import app.ui.binding.CardItemBinding;

import utils.AdHelper;
import utils.PrefsHelper;

/**
 * The grid of the music store's categories: picture, name, and a premium badge on a premium
 * category while the user has no premium. A category picked opens its tracks.
 */
public class MusicCategoryAdapter extends RecyclerView.Adapter<MusicCategoryAdapter.CategoryViewHolder> {
    Context context;
    List categories;
    CategoryClickListener listener;

    public interface CategoryClickListener {
        void onCategoryClick(int categoryId, String categoryName, String isPro, String image);
    }

    public MusicCategoryAdapter(Context context, List categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        MusicLatestModel category = (MusicLatestModel) categories.get(position);
        // The image path is appended to the domain stored in preferences and cross-faded in as it
        // loads.
        Glide.with(context.getApplicationContext())
                .load(PrefsHelper.getString("domain", "") + category.getImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.imageView);
        holder.binding.titleText.setText(category.getName());
        // Shown only when the category's isPro is the string "1" and the user is not ad-free; a
        // null flag counts as not pro.
        holder.binding.badgeImage.setVisibility("1".equals(category.getIsPro()) && !AdHelper.isAdFree() ? View.VISIBLE : View.GONE);
        // The lambda captures the category object bound here, so the tap reports that category
        // even if the row's position changes later.
        holder.itemView.setOnClickListener(view -> onCategoryClicked(category));
    }

    private void onCategoryClicked(MusicLatestModel category) {
        listener.onCategoryClick(category.getId(), category.getName(), category.getIsPro(), category.getImage());
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Keeps the binding, so onBindViewHolder reaches the card's views without lookups.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding binding;

        public CategoryViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
