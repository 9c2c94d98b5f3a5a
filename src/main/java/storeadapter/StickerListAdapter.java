/*
 * Each LibraryModel's name is bound with the selected or unselected colours according to its
 * selected flag. A tap marks that model selected and passes its id, name, pro flag, folder, parsed
 * count and position to the listener. The adapter neither clears the flag on other models nor
 * calls notify, so the highlight changes only when the rows are bound again.
 */
package storeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.LibraryModel;

import java.util.List;

import app.ui.binding.TitleOnlyBinding;

// The sticker libraries as a row of names; the selected one is highlighted
public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.StickerListViewHolder> {
    Context context;
    /**
     * Each element is cast to LibraryModel when bound and when clicked.
     */
    List items;
    OnStickerClickListener listener;
    RecyclerView recyclerView;

    public StickerListAdapter(Context context, List items, OnStickerClickListener listener, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    public interface OnStickerClickListener {
        void onItemSelected(int id, String libraryName, String isPro, String folderPath, int count, int position);
    }

    @NonNull
    @Override
    public StickerListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TitleOnlyBinding binding = TitleOnlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StickerListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerListViewHolder holder, int position) {
        LibraryModel model = (LibraryModel) items.get(position);
        holder.binding.titleText.setText(model.getName());
        // Both branches set the text colour and the background, because a recycled holder would
        // otherwise keep the previous row's styling.
        if (model.getSelected()) {
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.tab_selected_text));
            holder.binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab_selected));
        } else {
            holder.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.tab_text));
            holder.binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_tab));
        }
        // The position is captured at bind time, so the click reads whichever model sits at that
        // index when it fires.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemClicked(int position, View view) {
        LibraryModel model = (LibraryModel) items.get(position);
        model.setSelected(true);
        // getCount is a string parsed here; a non-numeric count throws NumberFormatException after
        // the model is already marked selected and before the listener is called.
        listener.onItemSelected(model.getId(), model.getName(), model.getIsPro(), model.getFolder(), Integer.parseInt(model.getCount()), position);
    }

    public static class StickerListViewHolder extends RecyclerView.ViewHolder {
        TitleOnlyBinding binding;

        public StickerListViewHolder(@NonNull TitleOnlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
