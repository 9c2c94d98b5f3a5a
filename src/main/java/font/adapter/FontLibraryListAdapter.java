/*
 * Shows font libraries as a list of text tabs whose color and background follow each model's
 * selected flag. Tapping a tab reports the id, name, pro flag and position to
 * OnFontLibraryClickListener. The adapter never changes the selected flags itself, so moving the
 * highlight means updating the models and rebinding the affected rows.
 */
package font.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.FontLibraryModel;

import java.util.List;

import app.ui.binding.TitleOnlyBinding;

public class FontLibraryListAdapter extends RecyclerView.Adapter {
    Context context;
    List fonts;
    OnFontLibraryClickListener listener;
    RecyclerView recyclerView;

    public FontLibraryListAdapter(Context context, List fonts, OnFontLibraryClickListener onFontLibraryClickListener, RecyclerView recyclerView) {
        this.context = context;
        this.fonts = fonts;
        this.listener = onFontLibraryClickListener;
        this.recyclerView = recyclerView;
    }

    private void onItemClick(int i, View view) {
        // The position passed is the index captured at bind time, the same index used to read the
        // model.
        listener.onFontLibraryClicked(((FontLibraryModel) fonts.get(i)).getId(), ((FontLibraryModel) fonts.get(i)).getName(), ((FontLibraryModel) fonts.get(i)).getIsPro(), i);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public void bindItem(FontLibraryViewHolder fontLibraryViewHolder, int i) {
        fontLibraryViewHolder.binding.titleText.setText(((FontLibraryModel) fonts.get(i)).getName());
        // Both branches set the text color and the background, so a recycled holder never keeps a
        // previous row's highlight.
        if (((FontLibraryModel) fonts.get(i)).getSelected()) {
            fontLibraryViewHolder.binding.titleText.setTextColor(context.getResources().getColor(R.color.selected_text));
            fontLibraryViewHolder.binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_selected));
        } else {
            fontLibraryViewHolder.binding.titleText.setTextColor(context.getResources().getColor(R.color.unselected_text));
            fontLibraryViewHolder.binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_unselected));
        }
        // The listener is replaced on every bind, so each holder reports the row it currently
        // shows.
        fontLibraryViewHolder.itemView.setOnClickListener(view -> onItemClick(i, view));
    }

    @Override
    public FontLibraryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontLibraryViewHolder(TitleOnlyBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((FontLibraryViewHolder) holder, i);
    }

    public interface OnFontLibraryClickListener {
        /**
         * position lets the listener find the tapped row, for example to change selected flags and
         * refresh just those items.
         */
        void onFontLibraryClicked(int id, String name, String isPro, int position);
    }

    public static class FontLibraryViewHolder extends RecyclerView.ViewHolder {
        TitleOnlyBinding binding;

        public FontLibraryViewHolder(TitleOnlyBinding titleOnlyBinding) {
            super(titleOnlyBinding.getRoot());
            binding = titleOnlyBinding;
        }
    }
}
