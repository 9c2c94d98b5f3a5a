/*
 * Queries MediaStore for each image's id, display name, file path and bucket name, newest by
 * DATE_ADDED first, on a single-thread executor created per load. Starting a load first cancels
 * the previous one, and rows without a path or with a missing file are skipped. The callback runs
 * on the worker thread and receives the picture list. When albums were requested, it also receives
 * one NamedItemList per bucket, in order of first appearance. Any exception in the query or in
 * onLoaded is passed to onFailed.
 */
package gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import app.poster.maker.postermaker.flyer.customgallery.model.Image;

import data.NamedItemList;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the device's pictures from MediaStore on a worker thread, newest first, and groups them
 * by the album (bucket) they lie in.
 */
public class CameraHost {

    /**
     * Both methods are called on the executor's thread, not the main thread.
     */
    public interface LoadCallback {
        void onLoaded(List<Image> images, List<NamedItemList> albums);

        void onFailed(Throwable throwable);
    }

    /**
     * Read by index below: 0 is the id, 1 the name, 2 the file path, 3 the bucket.
     */
    private static final String[] PROJECTION = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    private final Context context;
    private ExecutorService executor;

    public CameraHost(Context context) {
        // Only the application context is kept, so the loader holds no reference to an activity.
        this.context = context.getApplicationContext();
    }

    public void loadImages(boolean withAlbums, LoadCallback callback) {
        // shutdownNow interrupts a running load, whose loop stops at its next row.
        abortLoading();
        executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                List<Image> images = new ArrayList<>();
                // Insertion order puts first the album of the newest picture, given the descending
                // sort.
                Map<String, NamedItemList> albums = new LinkedHashMap<>();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        if (Thread.currentThread().isInterrupted()) {
                            // A cancelled load returns without calling either callback;
                            // try-with-resources still closes the cursor.
                            return;
                        }
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                        String album = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[3]));
                        if (path == null || !new File(path).exists()) {
                            continue;
                        }
                        Image image = new Image(id, name, path);
                        images.add(image);
                        if (withAlbums) {
                            // Pictures without a bucket name are grouped under an empty name.
                            String albumName = album != null ? album : "";
                            NamedItemList albumItems = albums.get(albumName);
                            if (albumItems == null) {
                                albumItems = new NamedItemList(albumName);
                                albums.put(albumName, albumItems);
                            }
                            albumItems.getItems().add(image);
                        }
                    }
                }
                // The album list is empty when withAlbums is false.
                callback.onLoaded(images, new ArrayList<>(albums.values()));
            } catch (Exception e) {
                callback.onFailed(e);
            }
        });
    }

    public void abortLoading() {
        // A second call finds executor null and does nothing.
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }
}
