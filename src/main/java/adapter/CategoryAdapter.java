/*
 * Shows a vertical list of categories, each row holding a caption and a horizontal strip of size
 * items driven by its own RatioSizeAdapter. The lock flag handed to that nested adapter is true
 * only when the category name equals the string resource R.string.k0.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.model.CategoryModel;

import app.ui.binding.RecyclerHeaderBinding;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private final Context context;
    /**
     * Raw list: bindCategory casts each element to CategoryModel, so an element of any other type
     * throws ClassCastException when its row is bound.
     */
    private final List categories;

    public CategoryAdapter(Context context, List categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void bindCategory(CategoryViewHolder holder, int position) {
        CategoryModel category = (CategoryModel) categories.get(position);
        holder.binding.caption.setText(category.getCategoryName());
        // The first item of this category is locked behind premium
        boolean isBackgroundLocked = context.getResources().getString(R.string.k0).equals(category.getCategoryName());
        // A new nested adapter is built on every bind, so a recycled row takes on the new
        // category's items and lock flag instead of keeping the previous ones.
        RatioSizeAdapter ratioSizeAdapter = new RatioSizeAdapter(context, category.getItems(), isBackgroundLocked);
        // The horizontal, non-reversed layout manager is also replaced on each bind, as the nested
        // RecyclerView needs one before it can show any items.
        holder.binding.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.binding.recycler.setAdapter(ratioSizeAdapter);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(RecyclerHeaderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        bindCategory(holder, position);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerHeaderBinding binding;

        public CategoryViewHolder(RecyclerHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
