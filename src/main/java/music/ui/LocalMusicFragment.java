/*
 * Lets the user pick an audio file from the system picker and copies it into the app's music
 * folder. The picked URI is turned into a path, checked for a supported extension and for a name
 * already present, then copied: through a content stream on Android 10 and later, or as a file
 * copy before that. When the copy is found in the collection folder, the database is rebuilt with
 * the new track first. Toasts report each outcome.
 */
package music.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.store.models.MusicModel;

import app.ui.binding.ButtonBarBinding;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import storage.AppStorage;
import storage.BackgroundRepository;

import utils.StoragePaths;
import utils.ViewUtils;

import logging.Logger;

public class LocalMusicFragment extends Fragment  {
    /**
     * Registered at field initialization, as the Activity Result API needs; each pick result goes
     * to importPickedAudio.
     */
    ActivityResultLauncher<Intent> audioPicker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> importPickedAudio(result));

    ButtonBarBinding binding;

    FragmentActivity activity;


    /**
     * Does nothing for canceled picks, or when there is no data or no attached activity. Any
     * exception during the import is caught and only printed.
     */
    private void importPickedAudio(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                Intent data = result.getData();
                if (data != null && activity != null) {
                    // Resolves the content URI to a file path; a null or empty path gets the
                    // invalid-file toast.
                    String path = ViewUtils.getPathFromUri(activity, data.getData());
                    if (path != null && !path.equals("")) {
                        // The extension test is case-sensitive: "song.MP3" fails it and gets the
                        // unsupported-format toast.
                        if (path.endsWith(".mp3") || path.endsWith(".aac") || path.endsWith(".amr") || path.endsWith(".m4a") || path.endsWith(".flac") || path.endsWith(".ogg") || path.endsWith(".wav")) {
                            String musicName = new File(path).getName();
                            // The pick counts as a duplicate when any path in the music folder
                            // contains the picked file name; for example, "a.mp3" matches a stored
                            // path ending in "/a.mp3".
                            ArrayList<String> mp3Files = new ArrayList<>(BackgroundRepository.getMusicPaths(AppStorage.musicPath));
                            boolean isAlreadyExist = false;
                            if (mp3Files.size() > 0) {
                                for (int i = 0; i < mp3Files.size(); i++) {
                                    if (mp3Files.get(i).contains(musicName)) {
                                        Toast.makeText(activity, getString(R.string.music_already_added), Toast.LENGTH_SHORT).show();
                                        isAlreadyExist = true;
                                    }
                                }
                            }
                            if (!isAlreadyExist) {
                                try {
                                    // Creates the music folder if it is missing; mkdir creates
                                    // only the last directory level.
                                    File fileCollectedMusic = new File(AppStorage.musicPath);
                                    if (!fileCollectedMusic.exists()) {
                                        if (fileCollectedMusic.mkdir()) {
                                            Logger.info("", "");
                                        }
                                    }

                                    // From Android 10 (Q) onward the picked content is streamed
                                    // through its URI; earlier versions copy from the resolved
                                    // path.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        BackgroundRepository.copyUriToFile(activity, data.getData(), fileCollectedMusic, musicName);
                                    } else {
                                        BackgroundRepository.copyFile(new File(path), fileCollectedMusic, true);
                                    }
                                    // The file name after the last slash, used to look the copy up
                                    // in the collection folder.
                                    String musicPath = path.substring(path.lastIndexOf("/") + 1);
                                    if (new File(StoragePaths.musicCollectionPath + musicPath).exists()) {
                                        // Reads the stored tracks before clearing the table, then
                                        // inserts the new track with its name and duration read
                                        // from the file, no logo and pro flag "0". With two stored
                                        // tracks, they are re-inserted with orders 1 and 2.
                                        TemplateDatabase musicStore = new TemplateDatabase(activity.getApplicationContext());
                                        ArrayList<MusicModel> musicModelList = musicStore.getMusicList();
                                        musicStore.clearMusic();
                                        MusicModel musicModel = new MusicModel();
                                        musicModel.setFile(StoragePaths.musicCollectionPath + musicPath);
                                        musicModel.setMusicName(ViewUtils.getMusicName(StoragePaths.musicCollectionPath + musicPath));
                                        musicModel.setDuration(ViewUtils.getMusicDuration(StoragePaths.musicCollectionPath + musicPath));
                                        musicModel.setMusicLogo(null);
                                        musicModel.setIsPro("0");
                                        musicModel.setOrder(0);
                                        musicStore.insertMusic(musicModel);
                                        // the new track goes first, the stored ones move down by one
                                        for (int i = 0; i < musicModelList.size(); i++) {
                                            musicModelList.get(i).setOrder(i + 1);
                                            musicStore.insertMusic(musicModelList.get(i));
                                        }
                                    }

                                    // Shown whenever the copy returns without throwing an
                                    // IOException.
                                    Toast.makeText(activity, getString(R.string.music_added), Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else
                            Toast.makeText(activity, getString(R.string.unsupported_audio_format), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, getString(R.string.invalid_audio_file), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the system content picker limited to audio MIME types.
     */
    private void openAudioPicker(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        audioPicker.launch(intent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = ButtonBarBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRootView();
    }


    /**
     * The action button is styled and wired only when an activity is attached, so the picker
     * cannot be launched without one.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        if (activity != null) {
            ViewUtils.setupButton(activity, binding.actionButton);

            binding.actionButton.setOnClickListener(v -> openAudioPicker(v));
        }
    }
}
