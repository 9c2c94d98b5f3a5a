/*
 * Lists ThemeFontLibraryModel entries as title-only rows and styles each one by its selected flag.
 * Clicks are reported through ThemeFontSelectionListener with the entry's id, name, isPro value
 * and position. The highlight moves only when the models' selected flags change and the rows are
 * bound again.
 */
package app.font.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontLibraryModel;

import java.util.List;

import app.ui.binding.TitleOnlyBinding;

public class ThemeFontLibraryAdapter extends RecyclerView.Adapter {

    Context context;
    List items;
    ThemeFontSelectionListener listener;

    public ThemeFontLibraryAdapter(Context context, List items, ThemeFontSelectionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Uses the position captured at bind time, so the listener gets the index the row had when it
     * was last bound.
     */
    private void onItemClicked(int position, View view) {
        this.listener.onFontSelected(((ThemeFontLibraryModel) this.items.get(position)).getId(), ((ThemeFontLibraryModel) this.items.get(position)).getName(), ((ThemeFontLibraryModel) this.items.get(position)).getIsPro(), position);
    }

    public void bindItem(ThemeFontLibraryViewHolder holder, int position) {
        holder.binding.titleText.setText(((ThemeFontLibraryModel) this.items.get(position)).getName());
        // Both branches set text color and background, so a recycled row never keeps the style of
        // a previously selected item.
        if (((ThemeFontLibraryModel) this.items.get(position)).getSelected()) {
            holder.binding.titleText.setTextColor(this.context.getResources().getColor(R.color.l));
            holder.binding.titleText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.q4));
        } else {
            holder.binding.titleText.setTextColor(this.context.getResources().getColor(R.color.j));
            holder.binding.titleText.setBackground(ContextCompat.getDrawable(this.context, R.drawable.Z0));
        }
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    @Override
    public ThemeFontLibraryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeFontLibraryViewHolder(TitleOnlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only creates ThemeFontLibraryViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ThemeFontLibraryViewHolder) holder, position);
    }

    public static class ThemeFontLibraryViewHolder extends RecyclerView.ViewHolder {
        TitleOnlyBinding binding;

        public ThemeFontLibraryViewHolder(TitleOnlyBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public interface ThemeFontSelectionListener {
        /**
         * serverId carries the model's getId value, and prefix carries its name.
         */
        void onFontSelected(int serverId, String prefix, String isPro, int position);
    }
}
