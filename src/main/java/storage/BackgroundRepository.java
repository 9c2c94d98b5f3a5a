/*
 * Lists, copies into and deletes files of the store's folders, and hides the soft keyboard. Every
 * public list method hands its folder path to one private lister, which returns the absolute paths
 * of the folder's visible regular files in name order. The copy methods make the target folder
 * first and stream through one shared 8 KB loop. The delete methods share one helper that reports
 * whether a file was removed. No state is kept between calls.
 */
package storage;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Files of the store's folders (see AppStorage): what a folder holds, copying an item in,
 * deleting one.
 */
public abstract class BackgroundRepository {

    // Paths of the files in a folder, by name; none when the folder does not exist
    private static ArrayList<String> listFiles(String dirPath) {
        // Callers get a fresh list, empty rather than null, when the path is null or the folder is
        // missing or unreadable.
        ArrayList<String> paths = new ArrayList<>();
        if (dirPath == null) {
            return paths;
        }
        // listFiles() gives null when the path is not a folder or cannot be read, and the next
        // check turns that into an empty result.
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return paths;
        }
        // File compares by path name, so entries come out in name order within the folder.
        Arrays.sort(files);
        for (File file : files) {
            // Subfolders and dot-files such as a .nomedia marker are skipped, e.g. a folder
            // holding b.ttf, .nomedia and a.ttf yields [.../a.ttf, .../b.ttf].
            if (file.isFile() && !file.getName().startsWith(".")) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    public static ArrayList<String> getCachedList(String dirPath) {
        return listFiles(dirPath);
    }

    public static ArrayList<String> loadList(String dirPath) {
        return listFiles(dirPath);
    }

    public static ArrayList<String> getSavedList(String dirPath) {
        return listFiles(dirPath);
    }

    public static ArrayList<String> getItems(String dirPath) {
        return listFiles(dirPath);
    }

    public static ArrayList<String> getMusicPaths(String dirPath) {
        return listFiles(dirPath);
    }

    public static ArrayList<String> listBackgrounds(String dirPath) {
        return listFiles(dirPath);
    }

    public static ArrayList<String> listFontFiles(String dirPath) {
        return listFiles(dirPath);
    }

    // Copies a file into a folder under its own name
    public static void copyFile(File source, File targetDir, boolean keepDate) throws IOException {
        // The folder and any missing parents are made first, and failing that stops the copy
        // before any file is opened.
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            throw new IOException("Cannot create " + targetDir);
        }
        // A file of the same name already in the folder is overwritten, as FileOutputStream
        // truncates it.
        File target = new File(targetDir, source.getName());
        // Try-with-resources closes both streams even when the copy throws.
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
        // The date is set only after the streams have closed; setLastModified's result is not
        // checked, so a date that cannot be kept does not fail the copy.
        if (keepDate) {
            target.setLastModified(source.lastModified());
        }
    }

    // Copies the content a Uri points at into a folder, as fileName
    public static void copyFromUri(Context context, Uri uri, File targetDir, String fileName) throws IOException {
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            throw new IOException("Cannot create " + targetDir);
        }
        InputStream source = context.getContentResolver().openInputStream(uri);
        if (source == null) {
            throw new IOException("Cannot read " + uri);
        }
        // The stream already opened is adopted by the try block, so it is closed even when opening
        // the output file fails.
        try (InputStream in = source;
             OutputStream out = new FileOutputStream(new File(targetDir, fileName))) {
            copy(in, out);
        }
    }

    public static void copyUriToFile(Context context, Uri uri, File targetDir, String fileName) throws IOException {
        copyFromUri(context, uri, targetDir, fileName);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Only the bytes actually read are written, so a short last chunk is not padded; read
        // returns -1 at the end of the stream.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    private static boolean deleteFile(String path) {
        File file = new File(path);
        // False both when nothing is at the path and when the delete fails; a folder is removed
        // only if it is empty.
        return file.exists() && file.delete();
    }

    public static boolean deleteBackground(String path) {
        return deleteFile(path);
    }

    public static boolean deleteFont(String path) {
        return deleteFile(path);
    }

    public static boolean deleteMusicFile(String path) {
        return deleteFile(path);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the view, so nothing happens without one; flags 0 hide the
        // keyboard however it was opened.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
