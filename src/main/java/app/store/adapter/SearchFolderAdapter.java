/*
 * RecyclerView adapter that shows SearchModel items as cards. Each card has a Glide-loaded image
 * and the item's name. Tapping a card passes the item's folder, name, count parsed to an int, and
 * isPro string to the OnFolderClickListener given at construction.
 */
package app.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.store.models.SearchModel;

import com.bumptech.glide.Glide;

import java.util.List;

import app.ui.binding.CardItemBinding;

import utils.PrefsHelper;

public class SearchFolderAdapter extends RecyclerView.Adapter<SearchFolderAdapter.FolderViewHolder> {

    Context context;
    /**
     * Raw list: each element is cast to SearchModel on bind and on click, so any other element
     * type fails with ClassCastException.
     */
    List items;
    OnFolderClickListener listener;

    public SearchFolderAdapter(Context context, List items, OnFolderClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        bindFolder(holder, position);
    }

    public void bindFolder(final FolderViewHolder holder, final int position) {

        // The URL is the "domain" preference (empty if unset) joined directly to the item's image
        // path, with no separator added.
        Glide.with(context.getApplicationContext())
                .load(PrefsHelper.getString("domain", "")+((SearchModel) items.get(position)).getImage())
                .into(holder.binding.imageView);

        holder.binding.titleText.setText(((SearchModel) items.get(position)).getName());

        // The badge is hidden on every bind, so a recycled card never keeps it.
        holder.binding.badgeImage.setVisibility(View.GONE);

        // The lambda captures the position at bind time. If the list changes without a rebind, a
        // tap reads whatever item now sits at that index.
        holder.itemView.setOnClickListener(view -> onFolderClicked(position, view));

    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardItemBinding binding = CardItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new FolderViewHolder(binding);
    }

    private void onFolderClicked(int position, View view) {

        // Integer.parseInt throws NumberFormatException if count is not a plain integer string.
        listener.onFolderSelected(((SearchModel) items.get(position)).getFolder(), ((SearchModel) items.get(position)).getName(), Integer.parseInt(((SearchModel) items.get(position)).getCount()), ((SearchModel) items.get(position)).getIsPro());

    }

    public interface OnFolderClickListener {
        void onFolderSelected(String folderId, String name, int count, String isPro);
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding binding;

        public FolderViewHolder(@NonNull CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
