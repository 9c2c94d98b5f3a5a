/*
 * Downloads one music track over HTTP into a given file and registers it in the app's music list.
 * OkHttp calls onResponse or onFailure on a background thread, so every view change is posted to
 * the chooser activity's UI thread. The body is copied in 4096-byte chunks, and the percentage
 * text is updated after each chunk. A failed download clears the shared download flag, shows a
 * toast and brings the download icon back. A finished download hides the progress views and starts
 * a media scan, whose callback clears the flag. It also saves the track at order 0 and pushes
 * existing tracks down by one.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.music;

import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.store.models.MusicModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import o5.AppUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import utils.PrefsHelper;
import utils.ViewUtils;

/**
 * Each instance serves a single download: the target file, the row's views and the track's name,
 * duration and pro state are fixed at construction.
 */
class DownloadCallback implements Callback {
    private final File file;
    private final MusicChooserActivity chooser;
    private final ProgressBar progressBar;
    private final AppCompatImageView icon;
    private final TextView progressText;
    private final String name, duration;
    private final boolean isPro;

    DownloadCallback(MusicChooserActivity chooser, ProgressBar progressBar, AppCompatImageView icon, TextView progressText, File file, String name, String duration, boolean isPro) {
        this.chooser = chooser;
        this.progressBar = progressBar;
        this.icon = icon;
        this.progressText = progressText;
        this.file = file;
        this.name = name;
        this.duration = duration;
        this.isPro = isPro;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Also called directly from onResponse, so both OkHttp failures and bad responses end in
        // the same UI reset.
        chooser.runOnUiThread(() -> showDownloadError(progressBar, icon, progressText));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // A non-2xx status goes down the failure path before the output file is opened, so no file
        // exists yet to delete.
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("Unexpected code " + response));
            return;
        }

        // Try-with-resources closes both streams before the completion step is posted, so the file
        // is complete when it is scanned and saved.
        try (InputStream inputStream = response.body().byteStream();
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            long totalBytesRead = 0;
            long fileSize = response.body().contentLength();

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bytesRead);
                totalBytesRead += bytesRead;
                // totalBytesRead is a long, so the multiplication by 100 does not overflow. For
                // example, 204800 bytes read of a 1000000-byte body gives 20480000 / 1000000 =
                // 20%.
                int progress = (int) ((totalBytesRead * 100) / fileSize);
                String progressTextValue = progress + "%";
                // progressTextValue is a fresh local on each pass, so each posted lambda shows the
                // value from its own chunk.
                chooser.runOnUiThread(() -> progressText.setText(progressTextValue));
            }
        } catch (IOException e) {
            // The partial file is removed so that fetchMusicFile's existence check does not report
            // it as already downloaded on the next try.
            file.delete();
            onFailure(call, e);
            return;
        }
        chooser.runOnUiThread(() -> onDownloadComplete(icon, progressBar, progressText, file, name, duration, isPro));
    }

    private void showDownloadError(ProgressBar loader, AppCompatImageView icon, TextView loaderText) {
        // Clears the flag that onDownloadClicked checks, so the user can start another download.
        PrefsHelper.putBoolean2(AppUtils.MUSIC_DOWNLOAD_KEY, false);
        Toast.makeText(chooser.activity, chooser.getString(R.string.music_download_failed), Toast.LENGTH_SHORT).show();
        loader.setVisibility(View.GONE);
        ViewUtils.showView(icon);
        loaderText.setVisibility(View.GONE);
    }

    private void onDownloadComplete(AppCompatImageView icon, ProgressBar loader, TextView loaderText, File musicFile, String musicName, String durationText, boolean isPro) {
        icon.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
        loaderText.setVisibility(View.GONE);

        // Scan the downloaded file so it appears in media apps
        MediaScannerConnection.scanFile(
                chooser.activity,
                new String[]{musicFile.getAbsolutePath()},
                null,
                (path, uri) -> PrefsHelper.putBoolean2(AppUtils.MUSIC_DOWNLOAD_KEY, false)
        );

        // Save the music reference in the database
        TemplateDatabase templateDatabase = TemplateDatabase.getInstance(chooser.getApplicationContext());
        // Existing rows are read before the new track is saved, so the new track is not part of
        // the renumbering below.
        ArrayList localMusicList = templateDatabase.getAllMusic();
        templateDatabase.close();

        MusicModel musicModel = new MusicModel();
        musicModel.setFile(musicFile.getAbsolutePath());
        musicModel.setMusicName(musicName);
        musicModel.setDuration(durationText);
        musicModel.setMusicLogo(chooser.folderImage);
        musicModel.setIsPro(isPro ? "1" : "0");
        musicModel.setOrder(0);
        templateDatabase.saveMusic(musicModel);

        // Shifts every earlier track down by one: with stored tracks [A, B], the new track keeps
        // 0, A gets 1 and B gets 2.
        for (int i = 0; i < localMusicList.size(); i++) {
            ((MusicModel) localMusicList.get(i)).setOrder(i + 1);
            templateDatabase.saveMusic((MusicModel) localMusicList.get(i));
        }

        // Refreshes all rows so the list reflects the newly saved track.
        chooser.adapter.setLoading(true);
        chooser.adapter.notifyDataSetChanged();
        Toast.makeText(chooser.activity, chooser.getString(R.string.music_download_done), Toast.LENGTH_SHORT).show();
    }
}
