/*
 * RecyclerView adapter that shows SearchMusicModel items as cards. Each card has a Glide-loaded
 * image from the stored domain prefix plus the item's image path, and its name. Tapping a card
 * hands the item's name, isPro, id and raw image path to the OnMusicClickListener given at
 * construction.
 */
package app.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.store.models.SearchMusicModel;

import com.bumptech.glide.Glide;

import java.util.List;

import app.ui.binding.CardItemBinding;

import utils.PrefsHelper;

public class SearchMusicAdapter extends RecyclerView.Adapter<SearchMusicAdapter.MusicViewHolder> {

    Context context;
    List items;
    OnMusicClickListener listener;

    public SearchMusicAdapter(Context context, List items, OnMusicClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        bindMusic(holder, position);
    }

    public void bindMusic(final MusicViewHolder holder, final int position) {

        // The model is read once and captured by the click lambda, so a tap reports the item that
        // was bound rather than re-reading the list by position.
        final SearchMusicModel story = (SearchMusicModel) items.get(position);

        // The URL is the "domain" preference (empty if unset) joined to the image path.
        Glide.with(context.getApplicationContext())
                .load(PrefsHelper.getString("domain", "")+story.getImage())
                .into(holder.binding.imageView);


        holder.binding.titleText.setText(story.getName());

        // The badge is hidden on every bind, so recycled cards never keep it.
        holder.binding.badgeImage.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(view -> onMusicClicked(story, view));

    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardItemBinding binding = CardItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MusicViewHolder(binding);
    }

    private void onMusicClicked(SearchMusicModel item, View view) {

        // The name is passed in the path parameter. thumbUrl gets the image path without the
        // domain prefix used for display.
        listener.onMusicSelected(item.getName(),item.getIsPro(), item.getId(), item.getImage());

    }

    public interface OnMusicClickListener {
        void onMusicSelected(String path, String isPro, Integer musicId, String thumbUrl);
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding binding;

        public MusicViewHolder(@NonNull CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
