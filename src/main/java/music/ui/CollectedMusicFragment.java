/*
 * Shows the user's collected audio tracks in a refreshable list, plays one track at a time, and
 * either sends a track to the trimmer screen or deletes it. loadMusicList builds the list in one
 * of two ways: on the first run it scans the two music folders, and afterwards it reads the
 * database and removes entries whose files are gone. It runs when the view is created, on every
 * resume and on swipe refresh. All rows share a single MediaPlayer, and isPlaying and playingView
 * track which row's button shows pause. The trimmer's result reaches the host activity through
 * CollectedMusicCallback.
 */
package music.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.store.activities.music.AudioTrimmerActivity;
import app.poster.maker.postermaker.flyer.designer.store.activities.music.MusicCollectionActivity;
import app.poster.maker.postermaker.flyer.designer.store.models.MusicModel;

import app.ui.binding.RefreshListBinding3;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import adapters.CollectedMusicAdapter;

import java.io.File;
import java.util.ArrayList;

import o5.AppUtils;

import listeners.CollectedMusicCallback;

import storage.AppStorage;
import storage.BackgroundRepository;

import utils.PrefsHelper;
import utils.ViewUtils;

import logging.Logger;

/**
 * Rows report play, trim and delete taps here through MusicItemListener. onAddMusicClick casts the
 * host to MusicCollectionActivity, and onAttach expects the host to implement
 * CollectedMusicCallback.
 */
public class CollectedMusicFragment extends Fragment implements CollectedMusicAdapter.MusicItemListener {
    /**
     * True while the shared player is started for the row in playingView; togglePlayback uses it
     * to choose between pause and resume.
     */
    private boolean isPlaying;

    /**
     * Play button of the row whose track is loaded in mediaPlayer, or null when there is none; it
     * is compared by identity to tell a repeat tap on the same row from a tap on another row.
     */
    private ImageView playingView;

    RefreshListBinding3 binding;

    FragmentActivity activity;

    CollectedMusicCallback listener;

    /**
     * Holds the last non-empty pro flag across trim taps: it is only overwritten when the row
     * supplies a flag, so a row with a null or empty flag reuses the previous value.
     */
    private boolean isPro = false;

    /**
     * One player shared by every row; it is replaced by a new instance each time a different track
     * is played and is released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Database opened in onViewCreated; loadMusicList reads and rewrites the track list through
     * it.
     */
    TemplateDatabase musicStore;

    CollectedMusicAdapter adapter;

    /**
     * Raw file paths from the first-run scan, with the music folder's paths first and the
     * collection folder's paths after them.
     */
    ArrayList musicPaths;

    /**
     * Current tracks in display order; each loadMusicList call rebuilds it and deletes shorten it.
     */
    ArrayList musicModels;

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created; each result is routed to onTrimResult.
     */
    private final ActivityResultLauncher<Intent> trimmerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onTrimResult(result));

    /**
     * Reads the trimmed track's title, file path and duration (0 if absent) and passes them to the
     * host, with the duration as a string. Canceled results and results without data are ignored.
     */
    private void onTrimResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String name = data.getStringExtra("title");
                String path = data.getStringExtra("_data");
                int duration = data.getIntExtra("duration", 0);

                Logger.debug("New", "onActivityResult:  == << Path Is " + path + " where " + "title Is " + name + " where " + "duration Is " + duration);

                listener.onMusicSelected(path, name, String.valueOf(duration));
            }
        }
    }

    /**
     * Runs when the dialog's delete button is tapped. It stops playback first, then deletes the
     * file. Only if the deletion succeeds does it remove the database entry by title and the list
     * item at position, showing the empty placeholder once nothing is left. On failure a toast
     * appears and the list and database stay as they were; the dialog closes in both cases.
     */
    private void onDeleteConfirmed(String musicPath,
                                   TemplateDatabase musicStore,
                                   String musicTitle,
                                   int position,
                                   Dialog dialog,
                                   View v) {

        stopPlayback();
        if (BackgroundRepository.deleteMusicFile(musicPath)) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            musicStore.deleteMusic(musicTitle);
            musicModels.remove(position);
            if (musicModels.isEmpty()) {
                ViewUtils.show(binding.contentLayout);
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.delete_failed), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    /**
     * The empty-state button asks the host MusicCollectionActivity to switch tabs through its
     * pageSwitchCallback.
     */
    private void onAddMusicClick(View v) {
        if (getActivity() != null)
            ((MusicCollectionActivity) getActivity()).pageSwitchCallback.showCollectedTab();
    }

    /**
     * Completion handler set by togglePlayback: it resets the finished row's button to play and
     * clears playingView, so the next tap on that row creates a new player.
     */
    private void onPlaybackCompleted(ImageView view,
                                     MediaPlayer mediaPlayer) {
        view.setImageResource(R.drawable.ic_play);
        isPlaying = false;
        playingView = null;
    }

    /**
     * A tap on the row that is already loaded pauses or resumes the same player. A tap on another
     * row releases the old player, creates one for the new path, starts it and moves the pause
     * icon to the new row. Example: while A plays, tapping B makes A show play, B show pause and
     * playingView become B; tapping B again pauses it and sets isPlaying false.
     */
    private void togglePlayback(ImageView view, String musicPath) {
        if (playingView == view) {

            if (isPlaying && mediaPlayer != null) {
                mediaPlayer.pause();
                view.setImageResource(R.drawable.ic_play);
                isPlaying = false;

            } else if (mediaPlayer != null) {
                mediaPlayer.start();
                view.setImageResource(R.drawable.ic_pause);
                isPlaying = true;

            }

        } else {

            // Stop and reset are applied only to a running player, but release follows in every
            // case, so the old instance frees its resources before it is replaced.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }

            // MediaPlayer.create returns an already prepared player, or null when the source
            // cannot be opened, which is why start is guarded.
            mediaPlayer = MediaPlayer.create(getActivity(), Uri.parse(musicPath));
            if (mediaPlayer != null) {
                mediaPlayer.start();
            }

            isPlaying = true;
            if (playingView != null) {
                playingView.setImageResource(R.drawable.ic_play);
            }

            view.setImageResource(R.drawable.ic_pause);
            playingView = view;
        }

        // The completion listener is bound again after every tap so that it refers to the row
        // tapped last.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackCompleted(view, mp));
        }
    }


    /**
     * Called from onViewCreated, onResume and swipe refresh, so it runs repeatedly; each call with
     * tracks attaches a new adapter, and every call ends with stopPlayback.
     */
    private void loadMusicList() {
        // on the first run the music folders are scanned and stored in the database
        if (PrefsHelper.getBoolean(AppUtils.GET_COLLECTED_MUSIC_FIRST_TIME_KEY, true)) {

            // The flag is cleared before scanning, so every later call takes the database branch.
            PrefsHelper.putBoolean2(AppUtils.GET_COLLECTED_MUSIC_FIRST_TIME_KEY, false);

            musicPaths = new ArrayList<>();
            musicPaths.addAll(BackgroundRepository.getMusicPaths(AppStorage.musicPath));
            musicPaths.addAll(BackgroundRepository.getMusicPaths(AppStorage.musicCollectionPath));

            musicModels = new ArrayList<>();
            // Order follows scan order: music-folder tracks get 0 to n-1 and collection-folder
            // tracks continue the count; only order and file are set here.
            for (int i = 0; i < musicPaths.size(); i++) {
                MusicModel musicModel = new MusicModel();
                musicModel.setOrder(i);
                musicModel.setFile((String) musicPaths.get(i));
                musicModels.add(musicModel);
            }

            // The table is emptied before inserting, so the scan result replaces whatever was
            // stored.
            musicStore.clearMusic();
            for (int i = 0; i < musicModels.size(); i++) {
                musicStore.insertMusic((MusicModel) musicModels.get(i));

            }
        } else {
            // Every stored track whose file no longer exists is deleted by name, and the list is
            // then read again so musicModels matches the pruned table.
            musicModels = musicStore.getMusicList();
            for (int i = 0; i < musicModels.size(); i++) {
                File isExist = new File(((MusicModel) musicModels.get(i)).getFile());
                if (!isExist.exists()) {
                    musicStore.deleteMusic(((MusicModel) musicModels.get(i)).getMusicName());
                }
            }

            musicModels.clear();
            musicModels = musicStore.getMusicList();
        }

        if (getActivity() != null) {

            // When there are tracks, the placeholder is hidden and a new vertical adapter is
            // attached; otherwise the placeholder is shown.
            if (musicModels != null && musicModels.size() > 0) {

                binding.contentLayout.setVisibility(View.GONE);

                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                binding.recyclerView.setLayoutManager(layoutManager);
                adapter = new CollectedMusicAdapter(getActivity(), musicModels, this);
                binding.recyclerView.setAdapter(adapter);
            } else {
                ViewUtils.show(binding.contentLayout);
            }


            // Ends the swipe spinner when the call came from a pull-to-refresh.
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }
        stopPlayback();
    }


    /**
     * Stops and resets the player only when it is actually playing, restoring that row's play
     * icon; a paused player is left as it is. It runs before trimming, deleting and reloading, and
     * on pause.
     */
    public void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            isPlaying = false;
            if (playingView != null) {
                playingView.setImageResource(R.drawable.ic_play);
            }
            playingView = null;
        }
    }


    @Override
    public void onPlayClick(String musicPath, AppCompatImageView imageView) {
        togglePlayback(imageView, musicPath);
    }

    /**
     * Stops playback, then opens the trimmer with the row's path, duration, title, image and pro
     * flag. A musicPro of "1" in any case sets isPro true, and any other non-empty value sets it
     * false; for example "0" gives false.
     */
    @Override
    public void onTrimClick(String musicPath, String musicDuration, String musicTitle, String musicImage, String musicPro) {

        stopPlayback();

        if (musicPro != null && !musicPro.isEmpty()) {
            isPro = musicPro.equalsIgnoreCase("1");
        }

        Intent intent = new Intent(getContext(), AudioTrimmerActivity.class);
        intent.putExtra("musicPath", musicPath);
        intent.putExtra("musicDuration", musicDuration);
        intent.putExtra("musicTitle", musicTitle);
        intent.putExtra("musicImage", musicImage);
        intent.putExtra("musicPro", isPro);

        trimmerLauncher.launch(intent);
    }

    /**
     * Shows a confirmation dialog; the delete button's lambda captures the path, database, title
     * and position, so nothing changes until the user confirms.
     */
    @Override
    public void onDeleteClick(String musicPath, int position, String musicTitle) {
        TemplateDatabase musicStore = new TemplateDatabase(activity.getApplicationContext());

        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        ViewUtils.setupDialogWindow(dialog);
        dialog.setContentView(R.layout.dialog_delete_music);


        Button deleteButton = dialog.findViewById(R.id.btnDelete);
        Button cancelButton = dialog.findViewById(R.id.btnCancel);

        deleteButton.setOnClickListener(v -> onDeleteConfirmed(musicPath, musicStore, musicTitle, position, dialog, v));
        cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }


    /**
     * If the host does not implement CollectedMusicCallback, the cast fails, a debug line is
     * logged and listener stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {

            listener = (CollectedMusicCallback) context;
        } catch (ClassCastException e) {
            Logger.debug("TAG", "onAttach: You must implement OnCollectedMusicPassData");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = RefreshListBinding3.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }


    /**
     * Releases the shared player and sets it to null so that later null checks skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Resets the icon even when the player is only paused, a case stopPlayback skips, then stops
     * any running track.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (playingView != null) {
            playingView.setImageResource(R.drawable.ic_play);
        }

        stopPlayback();
    }

    /**
     * Reloads on every resume, so database changes made while the fragment was hidden are picked
     * up.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadMusicList();
    }

    /**
     * A player is created here so that a first tap on a row already has an instance to release.
     * The list loads only when an activity is attached, and then the retry button and swipe
     * listener are wired.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        mediaPlayer = new MediaPlayer();
        if (activity != null) {

            musicStore = new TemplateDatabase(activity.getApplicationContext());
            loadMusicList();
        }


        binding.retryButton.setOnClickListener(v -> onAddMusicClick(v));
        binding.swipeRefreshLayout.setOnRefreshListener(() -> loadMusicList());

    }
}
