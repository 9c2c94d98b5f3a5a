/*
 * A RecyclerView adapter that shows each category's name in a TitleOnlyBinding row. Rows flagged
 * selected get the selected color and background, and the others get the unselected pair. A tap
 * sends the category's id, name, isPro, image and current adapter position to the listener. The
 * adapter never changes the selected flags itself. The caller must update the models and notify
 * the adapter before a new highlight shows.
 */
package musiclist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.MusicLatestModel;

import java.util.List;

import app.ui.binding.TitleOnlyBinding;

/**
 * The row of music category names over the music store's pages, the picked one marked. Its first
 * entry leads to the categories page; the others open their tracks.
 */
public class MusicCollectionAdapter extends RecyclerView.Adapter<MusicCollectionAdapter.CategoryNameViewHolder> {
    Context context;
    /**
     * Raw list whose entries are cast to MusicLatestModel on bind, so any other element type fails
     * with a ClassCastException there.
     */
    List categories;
    MusicItemListener listener;

    public interface MusicItemListener {
        void onMusicSelected(int id, String name, String isPro, int position, String imgUrl);
    }

    public MusicCollectionAdapter(Context context, List categories, MusicItemListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryNameViewHolder holder, int position) {
        MusicLatestModel category = (MusicLatestModel) categories.get(position);
        holder.binding.titleText.setText(category.getName());
        // Both branches set color and background, because recycled rows keep the previous row's
        // styling unless it is overwritten.
        if (category.getSelected()) {
            holder.binding.titleText.setTextColor(context.getResources().getColor(R.color.selected_text));
            holder.binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_selected));
        } else {
            holder.binding.titleText.setTextColor(context.getResources().getColor(R.color.unselected_text));
            holder.binding.titleText.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_unselected));
        }
        // getAdapterPosition is read at tap time, so it follows inserts and removals made after
        // binding, unlike the position captured at bind.
        holder.itemView.setOnClickListener(view -> listener.onMusicSelected(category.getId(), category.getName(),
                category.getIsPro(), holder.getAdapterPosition(), category.getImage()));
    }

    @Override
    public CategoryNameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new CategoryNameViewHolder(TitleOnlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public static class CategoryNameViewHolder extends RecyclerView.ViewHolder {
        TitleOnlyBinding binding;

        public CategoryNameViewHolder(TitleOnlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
