/*
 * Shows folder cards, each with an image loaded from the "domain" preference plus the model's
 * image path and a name label. A tap reports the folder, name, parsed item count and pro flag to
 * the listener.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.LibraryModel;

import java.util.List;

import o5.ImageLoader;

import app.ui.binding.ImageCardBinding;

import utils.PrefsHelper;

import logging.Logger;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    List items;
    Context context;
    FolderAdapter.FolderListener listener;
    RecyclerView recyclerView;

    public FolderAdapter(Context context, List items, FolderAdapter.FolderListener folderListener, RecyclerView recyclerView) {
        this.context = context;

        this.items = items;
        this.listener = folderListener;
        this.recyclerView = recyclerView;
    }

    public interface FolderListener {
        void onFolderSelected(String folder, String name, int count, String isPro);
    }

    @NonNull
    @Override
    public FolderAdapter.FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // create binding
        ImageCardBinding binding = ImageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new FolderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(FolderViewHolder holder, int position) {
        // Passes no callback, so nothing reacts to load success or failure.
        ImageLoader.INSTANCE.loadImage(holder.binding.image, PrefsHelper.getString("domain", "") + ((LibraryModel) items.get(position)).getImage(), R.color.image_background, null);
        holder.binding.label.setText(((LibraryModel) items.get(position)).getName());

        // The position is captured at bind time; onItemClicked re-checks it against the current
        // list size.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    private void onItemClicked(int position, View view) {
        try {
            // Skips taps whose bound position is past the end of a list that has shrunk since
            // binding.
            if (position < items.size()) {
                // getCount is a string parsed with Integer.parseInt; a non-numeric value such as
                // "" throws, and the catch below means the listener is not called.
                listener.onFolderSelected(((LibraryModel) items.get(position)).getFolder(), ((LibraryModel) items.get(position)).getName(), Integer.parseInt(((LibraryModel) items.get(position)).getCount()),((LibraryModel) items.get(position)).getIsPro());
            }
        } catch (Exception e) {
            // Any exception from the lookup, casts or parsing ends here with an empty log entry.
            Logger.error("","");
        }
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        ImageCardBinding binding;
        public FolderViewHolder(@androidx.annotation.NonNull ImageCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
