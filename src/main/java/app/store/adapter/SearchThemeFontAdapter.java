/*
 * RecyclerView adapter that shows SearchThemeFontModel items as cards. Each card has a cross-faded
 * Glide image from the stored domain prefix plus the item's image path, and its name. Tapping a
 * card passes the item's id, name and isPro to the OnThemeFontClickListener given at construction.
 */
package app.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.store.models.SearchThemeFontModel;

import com.bumptech.glide.Glide;

import java.util.List;

import app.ui.binding.CardItemBinding2;

import utils.PrefsHelper;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class SearchThemeFontAdapter extends RecyclerView.Adapter<SearchThemeFontAdapter.ThemeFontViewHolder> {

    Context context;
    /**
     * Raw list: each element is cast to SearchThemeFontModel on bind and on click, so any other
     * element type fails with ClassCastException.
     */
    List items;
    OnThemeFontClickListener listener;

    public SearchThemeFontAdapter(Context context, List items, OnThemeFontClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeFontViewHolder holder, int position) {
        bindThemeFont(holder, position);
    }

    public void bindThemeFont(final ThemeFontViewHolder holder, final int position) {

        // The URL is the "domain" preference (empty if unset) joined directly to the image path.
        // The cross-fade animates the swap from any placeholder.
        Glide.with(context.getApplicationContext())
                .load(PrefsHelper.getString("domain", "")+((SearchThemeFontModel) items.get(position)).getImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.image);

        holder.binding.title.setText(((SearchThemeFontModel) items.get(position)).getName());

        // The icon is hidden on every bind, so recycled cards never show it.
        holder.binding.icon.setVisibility(View.GONE);

        // The lambda captures the bind-time position. If the list changes without a rebind, a tap
        // reads the item now at that index.
        holder.itemView.setOnClickListener(view -> onThemeFontClicked(position, view));

    }

    @NonNull
    @Override
    public ThemeFontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardItemBinding2 binding = CardItemBinding2.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ThemeFontViewHolder(binding);
    }

    private void onThemeFontClicked(int position, View view) {
        // The model is fetched from the list three times, once per argument, all at the captured
        // position.
        listener.onThemeFontSelected(((SearchThemeFontModel) items.get(position)).getId(), ((SearchThemeFontModel) items.get(position)).getName(), ((SearchThemeFontModel) items.get(position)).getIsPro());
    }

    public interface OnThemeFontClickListener {
        void onThemeFontSelected(int id, String name, String isPro);
    }

    public static class ThemeFontViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding2 binding;

        public ThemeFontViewHolder(@NonNull CardItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
