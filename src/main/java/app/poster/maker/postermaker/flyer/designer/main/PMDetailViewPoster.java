/*
 * Full-screen pager for saved posters. onCreate copies the gallery's poster list into the static
 * posters list and finds the page matching the SELECTED_POSTER path, and refreshPager then builds
 * a pager whose fragments each show one file. Footer buttons and tabs act on the file of the
 * visible page: they either share it through a FileProvider URI or delete it. Deletion goes
 * through MediaStore when the file is indexed. When the system demands user consent, the file
 * waits in pendingFile until onActivityResult retries the delete. A successful delete shrinks
 * posters, rescans the path and rebuilds the pager.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import app.dalsavio.AdScreenNames;

import o5.AppUtils;
import o5.GalleryPicker;

import app.ui.binding.CategoryPanelBinding;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.ImagePairBinding;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import s5.SecurityHelper;

import logging.Logger;

public class PMDetailViewPoster extends BaseActivity implements View.OnClickListener {
    /**
     * Set to true on every back press and not cleared anywhere in this class.
     */
    public static boolean exitRequested = false;
    /**
     * Replaced by a new adapter on every refreshPager call, so it stays null until the first
     * refresh.
     */
    private PosterPagerAdapter pagerAdapter;
    /**
     * Page shown after the next refreshPager; onCreate sets it to the selected poster's position
     * and a deletion resets it to 0.
     */
    private int currentIndex = 0;
    public CategoryPanelBinding binding;
    /**
     * File awaiting user consent for deletion; set by requestDeletePermission and cleared in
     * onActivityResult after the retry.
     */
    private File pendingFile;

    /**
     * Reads and mutates the shared static posters list directly, so its count and pages follow
     * that list.
     */
    private static class PosterPagerAdapter extends FragmentStatePagerAdapter {
        PosterPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Out-of-range positions yield null instead of throwing.
            if (i < 0 || i >= PMDetailViewPoster.posters.size()) {
                return null;
            }
            return PosterPageFragment.newInstance((File) PMDetailViewPoster.posters.get(i));
        }

        /**
         * Removes the entry at a position from the shared list and refreshes the pager; an invalid
         * position is ignored.
         */
        void removeItem(int i) {
            if (i < 0 || i >= PMDetailViewPoster.posters.size()) {
                return;
            }
            PMDetailViewPoster.posters.remove(i);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return PMDetailViewPoster.posters.size();
        }
    }

    /**
     * One pager page with two images: secondImage shows the file, and firstImage is an overlay
     * that only video pages keep visible.
     */
    public static class PosterPageFragment extends Fragment {
        ImagePairBinding itemBinding;
        FragmentActivity hostActivity;
        private File posterFile;

        /**
         * The file is kept only in a field, not in fragment arguments, so a fragment recreated by
         * the framework starts with a null file and onViewCreated loads nothing.
         */
        public static PosterPageFragment newInstance(File file) {
            PosterPageFragment posterPageFragment = new PosterPageFragment();
            posterPageFragment.setFile(file);
            return posterPageFragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImagePairBinding inflate = ImagePairBinding.inflate(getLayoutInflater(), container, false);
            this.itemBinding = inflate;
            // Cached so the video-player intent can be built later.
            this.hostActivity = getActivity();
            return inflate.getRoot();
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (this.posterFile != null) {
                // Glide loads from the absolute path for images and videos alike.
                Glide.with(this).load(this.posterFile.getAbsolutePath()).into(this.itemBinding.secondImage);
                File file = this.posterFile;
                // Video detection is a substring test: any path containing ".mp4" anywhere, for
                // example /x/clip.mp4.png, counts as a video.
                if (file == null || !file.getAbsolutePath().contains(".mp4")) {
                    this.itemBinding.firstImage.setVisibility(View.GONE);
                    return;
                }
                if (!TextUtils.isEmpty(this.posterFile.getAbsolutePath())) {
                    // Videos show a play marker and open the player on tap
                    ViewUtils.showView(this.itemBinding.firstImage);
                    this.itemBinding.secondImage.setOnClickListener(view2 -> openVideo(view2));
                } else {
                    this.itemBinding.firstImage.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Passes the absolute path under the SAVE_VIDEO_PATH extra; this listener is only attached
         * on video pages, so posterFile is non-null here.
         */
        private void openVideo(View view) {
            startActivity(new Intent(this.hostActivity, (Class<?>) SaveVideoPlayActivity.class).putExtra("SAVE_VIDEO_PATH", this.posterFile.getAbsolutePath()));
        }

        public File getFile() {
            return this.posterFile;
        }

        public void setFile(File file) {
            this.posterFile = file;
        }
    }

    /**
     * Prefers deleting the file's MediaStore row and returns true only if at least one row was
     * removed; files without a row fall back to File.delete. RecoverableSecurityException is
     * rethrown so the caller can ask for user consent, while any other failure is logged and
     * reported as false.
     */
    public static boolean deleteFile(Context context, File file) {
        try {
            Uri findMediaUri = findMediaUri(context, file);
            if (findMediaUri != null) {
                return context.getContentResolver().delete(findMediaUri, null, null) > 0;
            }
            return file.delete();
        } catch (RecoverableSecurityException e) {
            throw e;
        } catch (Exception e2) {
            Logger.log("deleteFileUsingMediaStore", e2.getMessage());
            return false;
        }
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. A null or already-missing
     * file shows nothing, and any exception during setup is logged instead of propagating.
     */
    private void showDeleteDialog(final File file) {
        try {
            if (file == null || !file.exists()) {
                return;
            }
            final Dialog dialog = new Dialog(this, R.style.d);
            DialogButtonsBinding dialogButtonsBindingInflate = DialogButtonsBinding.inflate(LayoutInflater.from(this));
            dialog.setContentView(dialogButtonsBindingInflate.getRoot());
            ViewUtils.makeDialogTransparent(dialog);
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.a;
            }
            ViewUtils.applyClickAnimation(this, dialogButtonsBindingInflate.positiveButton);
            ViewUtils.applyClickAnimation(this, dialogButtonsBindingInflate.negativeButton);
            dialogButtonsBindingInflate.positiveButton.setOnClickListener(view -> onConfirmDelete(file, dialog, view));
            dialogButtonsBindingInflate.negativeButton.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            Logger.log("deletePhoto", e.getMessage());
        }
    }

    /**
     * Asks the adapter for a new fragment at the current position, rather than the attached one,
     * just to read its file. Returns null when no adapter has been set, which is the case when
     * onCreate found no posters.
     */
    private File currentFile() {
        if (this.binding.pager.getAdapter() != null) {
            return ((PosterPageFragment) this.pagerAdapter.getItem(this.binding.pager.getCurrentItem())).getFile();
        }
        return null;
    }

    // Looks up the MediaStore content URI that belongs to the given file path
    private static Uri findMediaUri(Context context, File file) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursorQuery = context.getContentResolver().query(uri, new String[]{"_id"}, "_data=?", new String[]{file.getAbsolutePath()}, null);
        if (cursorQuery != null) {
            try {
                if (cursorQuery.moveToFirst()) {
                    // The row id is appended to the base images URI to form the item URI, so id 42
                    // gives .../images/media/42.
                    Uri uriWithAppendedId = ContentUris.withAppendedId(uri, cursorQuery.getInt(cursorQuery.getColumnIndexOrThrow("_id")));
                    cursorQuery.close();
                    return uriWithAppendedId;
                }
            } catch (Throwable th) {
                try {
                    cursorQuery.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        }
        // Reached when the query matched no row; the cursor is closed and null signals that there
        // is no MediaStore entry.
        if (cursorQuery != null) {
            cursorQuery.close();
            return null;
        }
        return null;
    }

    /**
     * All six share tabs route to onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        this.binding.tabOne.setOnClickListener(this);
        this.binding.tabTwo.setOnClickListener(this);
        this.binding.tabFive.setOnClickListener(this);
        this.binding.tabSix.setOnClickListener(this);
        this.binding.tabFour.setOnClickListener(this);
        this.binding.tabThree.setOnClickListener(this);
    }

    /**
     * The footer's right image becomes the delete button and its left image acts as back.
     */
    private void setupHeader() {
        ViewUtils.showView(this.binding.includedFooter.rightImage);
        this.binding.includedFooter.rightImage.setImageResource(R.drawable.j2);
        this.binding.includedFooter.captionText.setText(getString(R.string.u));
        this.binding.includedFooter.leftImage.setOnClickListener(view -> onBackClicked(view));
        this.binding.includedFooter.rightImage.setOnClickListener(view -> onDeleteClicked(view));
    }

    /**
     * When the system needs consent, the PendingIntent taken from the exception is launched and
     * the delete resumes in onActivityResult; the dialog is dismissed either way.
     */
    private void onConfirmDelete(File file, Dialog dialog, View view) {
        try {
            if (deleteFile(this, file)) {
                onFileDeleted(file);
            }
        } catch (RecoverableSecurityException e) {
            requestDeletePermission(this, SecurityHelper.getUserAction(e).getActionIntent(), file);
        }
        dialog.dismiss();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Deletion is only offered while ViewUtils.isNetworkAvailable returns true and the current
     * file still exists on disk.
     */
    private void onDeleteClicked(View view) {
        if (ViewUtils.isNetworkAvailable()) {
            File fileCurrentFile = currentFile();
            if (fileCurrentFile == null || !fileCurrentFile.exists()) {
                return;
            }
            showDeleteDialog(currentFile());
        }
    }

    /**
     * Rescans the path so the media index drops it, then removes the pager's current position from
     * posters and rebuilds the adapter. The five preference flags are raised so other screens know
     * that saved items changed.
     */
    private void onFileDeleted(File file) {
        scanFile(this, file.getAbsolutePath());
        this.pagerAdapter.removeItem(this.binding.pager.getCurrentItem());
        this.pagerAdapter.notifyDataSetChanged();
        // Reset to 0 so the rebuilt pager opens on the first remaining poster; refreshPager closes
        // the activity if the list is now empty.
        this.currentIndex = 0;
        refreshPager();
        PrefsHelper.putBoolean2(AppUtils.DELETED_SEE_ALL_KEY, true);
        PrefsHelper.putBoolean2(AppUtils.DELETED_LOGO_FRAGMENT_KEY, true);
        PrefsHelper.putBoolean2(AppUtils.DELETED_POSTER_FRAGMENT_KEY, true);
        PrefsHelper.putBoolean2(AppUtils.LOAD_LOGO_SAVE_KEY, true);
        PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_SAVE_KEY, true);
    }

    // Asks the user to allow deleting a file owned by another app; the result arrives in onActivityResult
    private void requestDeletePermission(Context context, PendingIntent pendingIntent, File file) {
        try {
            // Stored before launching so the result handler knows which file to retry; request
            // code 1001 must match the check in onActivityResult.
            this.pendingFile = file;
            ((Activity) context).startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a single path for scanFiles.
     */
    public static void scanFile(Context context, String str) {
        scanFiles(context, new String[]{str});
    }

    public static void scanFiles(Context context, String[] strArr) {
        // Null MIME types let the scanner infer each type, and completion is ignored.
        MediaScannerConnection.scanFile(context, strArr, null, new EmptyScanListener());
    }

    static class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
        @Override
        public void onScanCompleted(String str, Uri uri) {
        }

        EmptyScanListener() {
        }
    }

    /**
     * Shares only when the target package has a launch intent and otherwise shows a toast. The
     * send intent is aimed at the first resolved activity whose class name contains the target's
     * name; if none matches, or building the intent throws, nothing happens.
     */
    private void shareToTwitter(String str) {
        try {
            if (getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.twitter.android") == null) {
                ViewUtils.showToast(this, getResources().getString(R.string.z));
                return;
            }
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                // Content URIs come from the FileProvider authority formed from the app's package
                // name plus ".provider", as in every share method here.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(str)));
                intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.d4) + " https://poster-share.example/install");
                intent.setType("image/*");
                for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, 65536)) {
                    if (resolveInfo.activityInfo.name.contains("twitter")) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        intent.setClassName(activityInfo.packageName, activityInfo.name);
                        startActivity(intent);
                        return;
                    }
                }
            } catch (Exception unused) {
            }
        } catch (ActivityNotFoundException unused2) {
            ViewUtils.showToast(this, "You don't seem to have twitter installed on this device");
        }
    }

    /**
     * A fresh adapter is created each time instead of refreshing the old one, and the pager then
     * jumps to currentIndex. An empty or null list closes the activity instead, for example after
     * the last poster is deleted.
     */
    private void refreshPager() {
        List list = posters;
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }
        PosterPagerAdapter posterPagerAdapter = new PosterPagerAdapter(getSupportFragmentManager());
        this.pagerAdapter = posterPagerAdapter;
        this.binding.pager.setAdapter(posterPagerAdapter);
        this.binding.pager.setCurrentItem(this.currentIndex);
    }

    /**
     * Tries the first package and falls back to the second only when the first has no launch
     * intent; a toast appears only if neither is installed. An exception while building or
     * starting the intent is logged and ends the attempt.
     */
    public void shareToWhatsApp(String str) {
        if (getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
            try {
                Uri uriForFile = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(str));
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.setType("image/*");
                intent2.putExtra("android.intent.extra.STREAM", uriForFile);
                intent2.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.d4) + " https://poster-share.example/install");
                intent2.setPackage("com.whatsapp");
                startActivity(intent2);
                return;
            } catch (Exception unused) {
                Logger.log("", "");
                return;
            }
        }
        if (getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b") != null) {
            try {
                Uri uriForFile2 = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(str));
                Intent intent3 = new Intent();
                intent3.setAction("android.intent.action.SEND");
                intent3.setType("image/*");
                intent3.putExtra("android.intent.extra.STREAM", uriForFile2);
                intent3.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.d4) + " https://poster-share.example/install");
                intent3.setPackage("com.whatsapp.w4b");
                startActivity(intent3);
                return;
            } catch (Exception unused2) {
                Logger.log("", "");
                return;
            }
        }
        ViewUtils.showToast(this, getResources().getString(R.string.B));
    }

    /**
     * Lets the user pick any app that accepts images through a system chooser; any failure is
     * silently ignored.
     */
    public void shareToAnyApp(String str) {
        try {
            Uri uriForFile = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(str));
            Intent intent = new Intent("android.intent.action.SEND");
            intent.addFlags(524288);
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.d4) + " https://poster-share.example/install");
            startActivity(Intent.createChooser(intent, "Share Image Using"));
        } catch (Exception unused) {
        }
    }

    /**
     * The package is fixed on the intent before the chooser is built, so the chooser only offers
     * that app's activities; without a launch intent for it, a toast is shown.
     */
    public void shareToFacebook(String str) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setPackage("com.facebook.katana");
        if (getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
            try {
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(str)));
                intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.d4) + " https://poster-share.example/install");
                intent.setType("image/*");
                intent.addFlags(1);
                startActivity(Intent.createChooser(intent, "Share Gif."));
                return;
            } catch (Exception unused) {
                return;
            }
        }
        ViewUtils.showToast(this, getResources().getString(R.string.e));
    }

    /**
     * Sends the image straight to the named package; errors return silently and a missing app
     * shows a toast.
     */
    public void shareToInstagram(String str) {
        if (getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
            try {
                Uri uriForFile = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(str));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.d4) + " https://poster-share.example/install");
                intent.setPackage("com.instagram.android");
                startActivity(intent);
                return;
            } catch (Exception unused) {
                return;
            }
        }
        ViewUtils.showToast(this, getResources().getString(R.string.t));
    }

    /**
     * Runs once the scan completes and shares the content URI the scanner returned, typed as GIF,
     * through a chooser limited to the target package.
     */
    class GifShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
        GifShareScanListener() {
        }

        @Override
        public void onScanCompleted(String str, Uri uri) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/gif");
            intent.setPackage("com.facebook.orca");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.putExtra("android.intent.extra.TEXT", PMDetailViewPoster.this.getResources().getString(R.string.d4) + " https://poster-share.example/install");
            intent.addFlags(524288);
            PMDetailViewPoster.this.startActivity(Intent.createChooser(intent, "Test"));
        }
    }

    /**
     * Sharing waits for a media scan so the file gets a MediaStore content URI, which
     * GifShareScanListener then sends; a missing app shows a toast.
     */
    public void shareToMessenger(String str) {
        if (getPackageManager().getLaunchIntentForPackage("com.facebook.orca") != null) {
            try {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{str}, null, new GifShareScanListener());
                return;
            } catch (ActivityNotFoundException unused) {
                ViewUtils.showToast(this, getResources().getString(R.string.d));
                return;
            }
        }
        ViewUtils.showToast(this, getResources().getString(R.string.d));
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Retry the deletion once the user has granted access
        if (i == 1001 && i2 == -1) {
            File file = this.pendingFile;
            if (file != null) {
                // The retry runs only on API 29 and above, where RecoverableSecurityException
                // exists; on older versions the file counts as not deleted.
                boolean zDeleteFile = Build.VERSION.SDK_INT >= 29 ? deleteFile(this, file) : false;
                if (zDeleteFile) {
                    onFileDeleted(this.pendingFile);
                }
                this.pendingFile = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        exitRequested = true;
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfDetailViewPoster, this::finish);
    }

    @Override
    public void onClick(View view) {
        File fileCurrentFile = currentFile();
        int id = view.getId();
        if (id == R.id.r0) {
            if (ViewUtils.isNetworkAvailable() && fileCurrentFile != null && fileCurrentFile.exists()) {
                shareToAnyApp(fileCurrentFile.getAbsolutePath());
                return;
            }
            return;
        }
        if (id == R.id.p0) {
            if (ViewUtils.isNetworkAvailable() && fileCurrentFile != null && fileCurrentFile.exists()) {
                shareToFacebook(fileCurrentFile.getAbsolutePath());
                return;
            }
            return;
        }
        if (id == R.id.q0) {
            if (ViewUtils.isNetworkAvailable() && fileCurrentFile != null && fileCurrentFile.exists()) {
                shareToInstagram(fileCurrentFile.getAbsolutePath());
                return;
            }
            return;
        }
        if (id == R.id.t0) {
            if (ViewUtils.isNetworkAvailable() && fileCurrentFile != null && fileCurrentFile.exists()) {
                shareToWhatsApp(fileCurrentFile.getAbsolutePath());
                return;
            }
            return;
        }
        if (id == R.id.u0) {
            if (ViewUtils.isNetworkAvailable() && fileCurrentFile != null && fileCurrentFile.exists()) {
                shareToMessenger(fileCurrentFile.getAbsolutePath());
                return;
            }
            return;
        }
        if (id == R.id.s0 && ViewUtils.isNetworkAvailable() && fileCurrentFile != null && fileCurrentFile.exists()) {
            shareToTwitter(fileCurrentFile.getAbsolutePath());
        }
    }

    /**
     * Static list shared by the activity and its adapter; onCreate replaces it with the gallery's
     * list, and deletions shrink it in place.
     */
    public static List posters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CategoryPanelBinding categoryPanelBindingInflate = CategoryPanelBinding.inflate(getLayoutInflater());
        this.binding = categoryPanelBindingInflate;
        setContentView(categoryPanelBindingInflate.getRoot());
        setupHeader();
        bindClickListeners();
        AdHelper.loadNativeAdWithoutListener(this, AdScreenNames.nativeBannerDetailViewPoster, R.layout.A, this.binding.cardOne, this.binding.includedToolbar.shimmerLayout);
        Bundle extras = getIntent().getExtras();
        // When there are no extras, selectedPath is null and matches no file, so the first poster
        // is shown.
        String selectedPath = extras != null ? extras.getString("SELECTED_POSTER") : null;
        List list = GalleryPicker.getInstance().getPosters();
        posters = list;
        // With no posters the pager never gets an adapter, so currentFile returns null and every
        // share and delete action does nothing.
        if (list == null || list.size() <= 0) {
            return;
        }
        int size = posters.size();
        // Linear search for the selected path; the first match wins, and currentIndex stays 0 when
        // nothing matches.
        for (int i = 0; i < size; i++) {
            if (((File) posters.get(i)).getAbsolutePath().equals(selectedPath)) {
                this.currentIndex = i;
                break;
            }
        }
        refreshPager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, but once hidden the header is not shown again by this class.
        if (AdHelper.isAdFree()) {
            this.binding.headerLayout.setVisibility(View.GONE);
        }
    }
}
