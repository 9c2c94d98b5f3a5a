/*
 * Shows font libraries as a grid of image cards. Each card has a preview loaded from the stored
 * domain prefix plus the item's image path, and the library name as its label. Tapping a card
 * passes the library's id, name and pro flag to OnFontLibraryItemClickListener.
 */
package font.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.FontLibraryModel;

import java.util.List;

import o5.ImageLoader;

import app.ui.binding.ImageCardBinding;

import utils.PrefsHelper;

public class FontLibraryGridAdapter extends RecyclerView.Adapter {
    Context context;
    List fonts;
    OnFontLibraryItemClickListener listener;
    RecyclerView recyclerView;

    public FontLibraryGridAdapter(Context context, List fonts, OnFontLibraryItemClickListener onFontLibraryItemClickListener, RecyclerView recyclerView) {
        this.context = context;
        this.fonts = fonts;
        this.listener = onFontLibraryItemClickListener;
        this.recyclerView = recyclerView;
    }

    private void onItemClick(int i, View view) {
        // Reads the model at the index captured when the row was bound.
        this.listener.onFontItemClick(((FontLibraryModel) this.fonts.get(i)).getId(), ((FontLibraryModel) this.fonts.get(i)).getName(), ((FontLibraryModel) this.fonts.get(i)).getIsPro());
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    public void bindItem(FontLibraryGridViewHolder fontLibraryGridViewHolder, int i) {
        // The callback is null, so no shimmer or background change follows the load, unlike in the
        // all-fonts adapter.
        ImageLoader.INSTANCE.loadImage(fontLibraryGridViewHolder.binding.image, PrefsHelper.getString("domain", "") + ((FontLibraryModel) this.fonts.get(i)).getImage(), R.color.image_placeholder, null);
        fontLibraryGridViewHolder.binding.label.setText(((FontLibraryModel) this.fonts.get(i)).getName());
        // A new listener replaces the old one on each bind, so a recycled holder always reports
        // its current row.
        fontLibraryGridViewHolder.itemView.setOnClickListener(view -> onItemClick(i, view));
    }

    @Override
    public FontLibraryGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontLibraryGridViewHolder(ImageCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((FontLibraryGridViewHolder) holder, i);
    }

    public static class FontLibraryGridViewHolder extends RecyclerView.ViewHolder {
        ImageCardBinding binding;

        public FontLibraryGridViewHolder(ImageCardBinding imageCardBinding) {
            super(imageCardBinding.getRoot());
            this.binding = imageCardBinding;
        }
    }

    public interface OnFontLibraryItemClickListener {
        /**
         * isPro arrives as the model's string flag, not a boolean.
         */
        void onFontItemClick(int id, String name, String isPro);
    }
}
