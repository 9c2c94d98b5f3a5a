/*
 * Streams a font file from an OkHttp response to disk for FontChooserActivity and reports
 * percentage progress in a TextView as it goes. Every view change is posted to the activity's UI
 * thread, because OkHttp calls this callback on its own worker thread. On success, the stored
 * returnToCaller flag chooses between two endings: hand the file path back to the calling screen,
 * or register the font in the database and stay open. Transport errors, write errors and
 * non-successful HTTP statuses each hide the progress views and show a "download failed" toast.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.fonts;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.poster.maker.postermaker.flyer.designer.R;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

class DownloadCallback implements Callback {
    final FontChooserActivity activity;
    final ProgressBar bar;
    final TextView view;
    final File file;
    /**
     * When true the activity finishes with the font path as its result; when false the font is
     * added to the database and the screen stays open.
     */
    final boolean returnToCaller;
    /**
     * folder, name and extension rebuild the path as folder + "/" + name + "." + extension for the
     * result intent, while file is the actual write target.
     */
    final String folder;
    final String name;
    final String extension;

    DownloadCallback(FontChooserActivity activity, ProgressBar bar, TextView view,
                     File file, boolean returnToCaller, String folder, String name,
                     String extension) {
        this.activity = activity;
        this.bar = bar;
        this.view = view;
        this.file = file;
        this.returnToCaller = returnToCaller;
        this.folder = folder;
        this.name = name;
        this.extension = extension;
    }
    /**
     * Used both for transport failures and for I/O errors while writing; it touches views, so it
     * must only run on the UI thread.
     */
    private void showFailure(ProgressBar bar, TextView view) {
        Toast.makeText(activity.context, activity.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        bar.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }

    private void onDownloadComplete(ProgressBar customProgressBar, TextView customProgressTextView,
                                    File file, boolean enableToolBarReturn,
                                    String path, String fileName, String fileExtension) {
        customProgressBar.setVisibility(View.GONE);
        customProgressTextView.setVisibility(View.GONE);
        // Asks the media scanner to index the new file; the completion listener is empty, so the
        // scan result is not used.
        MediaScannerConnection.scanFile(activity.context, new String[]{file.getAbsolutePath()}, null,
                (path1, uri) -> {
                });
        // Example: folder "/f", name "Abc", extension "ttf" gives finalPath "/f/Abc.ttf".
        if (enableToolBarReturn) {
            Intent intent = new Intent();
            intent.putExtra("finalPath", path + "/" + fileName + "." + fileExtension);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            activity.addFontToDatabase(path, fileName, fileExtension);
            Toast.makeText(activity.context, activity.getString(R.string.font_downloaded), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Reached for responses whose status is not successful; the user sees the same toast as for a
     * network failure.
     */
    private void showHttpError(ProgressBar bar, TextView view) {
        Toast.makeText(activity.context, activity.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        bar.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> showFailure(bar, view));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // try-with-resources closes the sink even when a read or write throws, before the
            // catch block deletes the file.
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {

                // contentLength() is -1 when the server sends no length, and then the percentage
                // text is never updated.
                long totalBytes = response.body().contentLength();
                long downloadedBytes = 0;
                byte[] buffer = new byte[8192];
                int bytesRead;

                while ((bytesRead = response.body().byteStream().read(buffer)) != -1) {
                    // Write data to the file
                    sink.write(buffer, 0, bytesRead);
                    // Update downloaded bytes
                    downloadedBytes += bytesRead;
                    // Calculate progress percentage if total bytes are available
                    if (totalBytes > 0) {
                        // Multiplying before dividing keeps integer precision, and long math
                        // avoids overflow. Example: 4096 of 16384 bytes gives 400 / 1 = 25, shown
                        // as "25%". One UI post is made per buffer read.
                        int progress = (int) ((100 * downloadedBytes) / totalBytes);

                        final int finalProgress = progress;
                        activity.runOnUiThread(() -> view.setText(finalProgress + "%"));
                    }
                }

                sink.flush();
            } catch (IOException e) {
                // Removes the partial file so the activity's file.exists() check does not later
                // treat a truncated download as already present.
                file.delete();
                activity.runOnUiThread(() -> showFailure(bar, view));
                return;
            }

            // Runs only after the sink has been flushed and closed, so the file is complete when
            // it is scanned or registered.
            activity.runOnUiThread(() ->
                    onDownloadComplete(bar, view, file,
                            returnToCaller, folder, name, extension));
        } else {
            activity.runOnUiThread(() -> showHttpError(bar, view));
        }
    }
}
