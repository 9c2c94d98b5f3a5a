/*
 * Binds each MusicModel of a list to a row with a cover, title, duration and play, use and delete
 * controls. Every tap goes to the MusicItemListener given at construction. The adapter itself
 * plays, trims and deletes nothing: it passes the track's file path and details to the listener,
 * which owns those actions.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.MusicModel;

import com.bumptech.glide.Glide;

import java.util.List;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

/**
 * The user's collected music (downloaded or imported tracks): play to listen, use (trim) a track,
 * delete it. A premium track carries a badge while the user has no premium.
 */
public class CollectedMusicAdapter extends RecyclerView.Adapter<CollectedMusicAdapter.CollectedViewHolder> {
    Context context;
    List tracks;
    MusicItemListener listener;

    /**
     * Callbacks the owning screen implements; each one receives the track's file path as its first
     * argument.
     */
    public interface MusicItemListener {
        void onPlayClick(String musicPath, AppCompatImageView imageView);

        void onTrimClick(String musicPath, String musicDuration, String musicTitle, String musicImage, String musicPro);

        void onDeleteClick(String musicPath, int position, String musicTitle);
    }

    public CollectedMusicAdapter(Context context, List tracks, MusicItemListener listener) {
        this.context = context;
        this.tracks = tracks;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public void onBindViewHolder(CollectedViewHolder holder, int position) {
        MusicModel track = (MusicModel) tracks.get(position);
        // Tracks found in the music folders carry only their file
        String title = track.getMusicName() != null ? track.getMusicName() : ViewUtils.getMusicName(track.getFile());
        holder.title.setText(title);
        holder.duration.setText(track.getDuration() != null ? track.getDuration() : "");
        // The badge shows only when isPro is the string "1" and the user is not ad-free;
        // "1".equals also keeps a null isPro hidden.
        holder.proBadge.setVisibility("1".equals(track.getIsPro()) && !AdHelper.isAdFree() ? View.VISIBLE : View.GONE);
        // Reset on each bind, so a recycled row starts with the play icon whatever it showed for
        // its previous track.
        holder.playView.setImageResource(R.drawable.ic_play);
        // A null or empty logo skips the network load and shows the placeholder directly;
        // otherwise the logo path is appended to the stored domain prefix.
        if (track.getMusicLogo() != null && !track.getMusicLogo().isEmpty()) {
            Glide.with(context.getApplicationContext())
                    .load(PrefsHelper.getString("domain", "") + track.getMusicLogo())
                    .placeholder(R.drawable.music_placeholder)
                    .into(holder.cover);
        } else {
            holder.cover.setImageResource(R.drawable.music_placeholder);
        }
        holder.playView.setOnClickListener(view -> listener.onPlayClick(track.getFile(), holder.playView));
        // Trim gets the title computed above, so a track with no name is offered under the name
        // taken from its file.
        holder.useView.setOnClickListener(view -> listener.onTrimClick(track.getFile(), track.getDuration(), title,
                track.getMusicLogo(), track.getIsPro()));
        // The position is read at tap time, so it follows moves made since binding, and it is
        // RecyclerView.NO_POSITION (-1) if the row has left the adapter. The title passed here is
        // the raw name, which may be null.
        holder.deleteView.setOnClickListener(view -> listener.onDeleteClick(track.getFile(), holder.getAdapterPosition(),
                track.getMusicName()));
    }

    @Override
    public CollectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.collected_music_item, parent, false));
    }

    public static class CollectedViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        AppCompatImageView playView;
        TextView title;
        TextView duration;
        ImageView proBadge;
        TextView useView;
        TextView deleteView;

        public CollectedViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.music_cover);
            playView = itemView.findViewById(R.id.music_play);
            title = itemView.findViewById(R.id.music_title);
            duration = itemView.findViewById(R.id.music_duration);
            proBadge = itemView.findViewById(R.id.music_pro_badge);
            useView = itemView.findViewById(R.id.music_use);
            deleteView = itemView.findViewById(R.id.music_delete);
        }
    }
}
