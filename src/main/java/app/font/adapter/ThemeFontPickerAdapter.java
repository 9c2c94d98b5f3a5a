/*
 * Binds ThemeFontLibraryModel entries into image cards. Each card loads its image through Glide
 * from the stored domain prefix plus the model's image path and is labelled with the name. Row
 * clicks report the entry's id, name and isPro value to FontPickListener.
 */
package app.font.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontLibraryModel;

import com.bumptech.glide.Glide;

import java.util.List;

import app.ui.binding.ImageCardBinding;

import utils.PrefsHelper;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import logging.Logger;

public class ThemeFontPickerAdapter extends RecyclerView.Adapter {

    Context context;
    List items;
    FontPickListener listener;
    RecyclerView recyclerView;

    public ThemeFontPickerAdapter(Context context, List items, FontPickListener listener, RecyclerView rvFilterList) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.recyclerView = rvFilterList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(ThemeFontPickerAdapter.ThemeFontPickerViewHolder holder, int position) {
        // The URL is the "domain" preference joined directly to the image path, with no separator,
        // cross-faded into the card.
        Glide.with(context.getApplicationContext())
                .load(PrefsHelper.getString("domain", "") + ((ThemeFontLibraryModel) items.get(position)).getImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.image);

        holder.binding.label.setText(((ThemeFontLibraryModel) items.get(position)).getName());
        // The click checks the captured position against the list's current size, so a row bound
        // before the list shrank does nothing instead of reading past the end.
        holder.itemView.setOnClickListener(view -> {
            // Any exception from reading the model or from the listener is caught here and logged,
            // so it does not escape the click handler.
            try {
                if (position < items.size()) {
                    listener.onFontSelected(((ThemeFontLibraryModel) items.get(position)).getId(), ((ThemeFontLibraryModel) items.get(position)).getName(), ((ThemeFontLibraryModel) items.get(position)).getIsPro());
                }
            } catch (Exception e) {
                Logger.log("", "");
            }
        });
    }

    @Override
    public ThemeFontPickerAdapter.ThemeFontPickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeFontPickerViewHolder(ImageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ThemeFontPickerAdapter.ThemeFontPickerViewHolder) holder, position);
    }

    /**
     * serverId carries the model's getId value, and prefix carries its name.
     */
    public interface FontPickListener {
        void onFontSelected(int serverId, String prefix, String isPro);
    }

    public static class ThemeFontPickerViewHolder extends RecyclerView.ViewHolder {
        ImageCardBinding binding;

        public ThemeFontPickerViewHolder(ImageCardBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
