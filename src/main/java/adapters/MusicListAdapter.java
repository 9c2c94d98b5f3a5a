/*
 * Binds each MusicModel of a category's list to a row and routes play, download and use taps to
 * the Listener given at construction. A row's state comes from the disk: a track counts as
 * downloaded when a file of its name exists in the app's music folder, and that swaps the download
 * button for the use button. The lock flag combines the category's isPro with the track's own
 * flag. It is passed to the listener, not enforced here.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.MusicModel;

import java.io.File;
import java.util.List;

import storage.AppStorage;

import utils.AdHelper;
import utils.PrefsHelper;

/**
 * The tracks of a music category: play to listen, download, and once downloaded, use (trim) the
 * track. A track of a premium category, or a premium track, carries a badge while the user has no
 * premium; it can be listened to and downloaded, the trimmer asks for premium to use it.
 */
public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.TrackViewHolder> {
    Context context;
    List tracks;
    /**
     * The category's pro flag; "1" locks every track in the list for users who are not ad-free.
     */
    String isPro;
    Listener listener;
    boolean loading;

    public interface Listener {
        void onPreviewClicked(String url, AppCompatImageView playView, int index);

        void onDownloadClicked(String mediaUrl, String musicName, boolean isLocked, boolean isDownloading,
                               ProgressBar loader, TextView loaderText, AppCompatImageView icon, String duration);

        void onTrimClicked(String mediaPath, String mediaTitle, String duration, boolean isLocked);
    }

    public MusicListAdapter(Context context, List tracks, String isPro, Listener listener) {
        this.context = context;
        this.tracks = tracks;
        this.isPro = isPro;
        this.listener = listener;
    }

    // A download or a scroll of the list is under way; the rows pass it on with a download
    public void setLoading(boolean loading) {
        // Only stores the flag and does not rebind. The download tap reads the field when pressed,
        // so the new value applies from the next tap on.
        this.loading = loading;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    // Where the track lies once downloaded: the music folder, under the track's name
    private File downloadedFile(MusicModel track) {
        // The extension is the text after the last dot of the remote path: a track named Rain with
        // the file music/rain.mp3 maps to Rain.mp3 in the music folder.
        String[] parts = track.getFile().split("\\.");
        return new File(AppStorage.musicDir, track.getMusicName() + "." + parts[parts.length - 1]);
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        MusicModel track = (MusicModel) tracks.get(position);
        // Unless the user is ad-free, a track is locked when either the category or the track
        // itself has the pro flag "1"; a free track in a pro category is locked.
        boolean locked = !AdHelper.isAdFree() && ("1".equals(isPro) || "1".equals(track.getIsPro()));
        File file = downloadedFile(track);
        holder.title.setText(track.getMusicName());
        holder.duration.setText(track.getDuration());
        holder.proBadge.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.playView.setImageResource(R.drawable.ic_play);
        // Any download progress a recycled row showed is hidden again on each bind.
        holder.progressBar.setVisibility(View.GONE);
        holder.progressText.setVisibility(View.GONE);
        // Checked at bind time, so a download that finishes later changes the buttons only once
        // the row is rebound.
        if (file.exists()) {
            holder.downloadView.setVisibility(View.GONE);
            holder.useView.setVisibility(View.VISIBLE);
        } else {
            holder.downloadView.setVisibility(View.VISIBLE);
            holder.useView.setVisibility(View.GONE);
        }
        // Existence is checked again at tap time: a local copy is passed by its absolute path,
        // otherwise the remote path under the stored domain. The index is the adapter position at
        // tap time.
        holder.playView.setOnClickListener(view -> listener.onPreviewClicked(
                file.exists() ? file.getAbsolutePath() : PrefsHelper.getString("domain", "") + track.getFile(),
                holder.playView, holder.getAdapterPosition()));
        // Hands over the row's progress bar, progress text and download icon together with the
        // lock flag. The loading field is read at tap time.
        holder.downloadView.setOnClickListener(view -> listener.onDownloadClicked(track.getFile(), track.getMusicName(),
                locked, loading, holder.progressBar, holder.progressText, holder.downloadView, track.getDuration()));
        holder.useView.setOnClickListener(view -> listener.onTrimClicked(file.getAbsolutePath(), track.getMusicName(),
                track.getDuration(), locked));
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.music_list_item, parent, false));
    }

    public static class TrackViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView playView;
        AppCompatImageView downloadView;
        TextView title;
        TextView duration;
        ImageView proBadge;
        ProgressBar progressBar;
        TextView progressText;
        TextView useView;

        public TrackViewHolder(View itemView) {
            super(itemView);
            playView = itemView.findViewById(R.id.music_play);
            downloadView = itemView.findViewById(R.id.music_download);
            title = itemView.findViewById(R.id.music_title);
            duration = itemView.findViewById(R.id.music_duration);
            proBadge = itemView.findViewById(R.id.music_pro_badge);
            progressBar = itemView.findViewById(R.id.music_progress);
            progressText = itemView.findViewById(R.id.music_progress_text);
            useView = itemView.findViewById(R.id.music_use);
        }
    }
}
