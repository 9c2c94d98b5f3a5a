/*
 * Runs a home section with two horizontal lists, one of the user's draft templates and one of
 * saved poster images. Drafts are read synchronously from TemplateDatabase by type "USER". Saved
 * posters are scanned on a single-thread executor and handed to the UI thread. onViewCreated loads
 * both lists. onResume reloads a list only when its preference flag is set, and clears that flag
 * first. A template click is debounced, needs a connection, and shows an interstitial ad before
 * opening the editor. A poster click shows the ad, then opens the detail view. The executor is
 * shut down in onDestroy and recreated lazily when next needed.
 */
package poster.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.MediaAdapter;
import adapter.TemplateListAdapter;

import app.dalsavio.AdScreenNames;

import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.main.PMDetailViewPoster;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;
import app.poster.maker.postermaker.flyer.designer.main.SeeAllActivity;
import app.poster.maker.postermaker.flyer.designer.model.PMTemplateModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import app.ui.binding.FragmentPosterBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import o5.AppUtils;
import o5.GalleryPicker;

import listeners.ImageSelectListener;
import listeners.OnTemplateClickListener;

import logging.Logger;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.ViewUtils;

public class PosterFragment extends Fragment {
    /**
     * Holds the same files as photoList; both are replaced together on the UI thread.
     */
    private List savedFiles;
    File[] photoFiles;
    PMTemplateModel selectedTemplate;
    public static int selectedPosition;
    private long lastClickTime = 0;
    TemplateDatabase repository;
    FragmentActivity hostActivity;
    ArrayList myTemplates;
    FragmentPosterBinding binding;
    private ExecutorService executor;
    MediaAdapter photoAdapter;
    TemplateListAdapter templateAdapter;
    ArrayList photoList;
    OnTemplateClickListener templateClickListener = (position, template) -> {
        // Ignores clicks within two seconds of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        selectedPosition = position;
        selectedTemplate = template;
        // The lastClickTime has already been updated, so an offline click still starts the
        // two-second window. It does nothing else here, because onTemplateClick is never reached.
        if (ConnectivityReceiver.isConnected(hostActivity)) {
            onTemplateClick(selectedPosition, template);
        }
    };

    private void loadMyTemplates() {
        if (hostActivity == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.myTemplatesList.setLayoutManager(layoutManager);
        binding.myTemplatesList.setNestedScrollingEnabled(false);
        try {
            repository = TemplateDatabase.getInstance(hostActivity);
            myTemplates = repository.getTemplatesByType("USER");
            if (myTemplates != null) {
                // The see-all link appears only with more than five drafts: six show it, five hide
                // it. A null result leaves the views as they were.
                binding.draftsEmptyView.setVisibility(myTemplates.isEmpty() ? View.VISIBLE : View.GONE);
                binding.draftsSeeAll.setVisibility(myTemplates.size() > 5 ? View.VISIBLE : View.GONE);
                binding.myTemplatesList.setVisibility(myTemplates.isEmpty() ? View.GONE : View.VISIBLE);
                templateAdapter = new TemplateListAdapter(hostActivity, myTemplates, "MY_TEMP", templateClickListener,
                        false, true, false, binding.draftsEmptyView, binding.myTemplatesList);
                binding.myTemplatesList.setAdapter(templateAdapter);
                binding.myTemplatesList.setHasFixedSize(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The database is closed whether or not loading succeeded.
            repository.close();
        }
    }

    private double getImageAspectRatio(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image dimensions without allocating pixels. A 1080x1920 file gives 1080 /
        // 1920 = 0.5625.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return (double) options.outWidth / options.outHeight;
    }

    private ExecutorService getExecutor() {
        // A new executor replaces one that onDestroy shut down, so a later refresh can still scan.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    private void loadSavedPosters() {
        if (hostActivity == null) return;
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false);
        binding.savedPostersList.setLayoutManager(layoutManager);
        binding.savedPostersList.setNestedScrollingEnabled(false);
        // The directory scan and the bounds decoding run off the UI thread.
        getExecutor().execute(this::loadPhotoFiles);
    }

    private void showPhotos(ArrayList aspectRatios) {
        // Builds a new adapter on each load. The aspect ratio list is index-aligned with
        // photoList.
        photoAdapter = new MediaAdapter(hostActivity, photoList, aspectRatios, posterClickListener, true);
        binding.savedPostersList.setAdapter(photoAdapter);
        binding.savedPostersList.setHasFixedSize(true);
        binding.savedEmptyView.setVisibility(photoList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.savedSeeAll.setVisibility(photoList.size() > 5 ? View.VISIBLE : View.GONE);
        binding.savedPostersList.setVisibility(photoList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // Runs on the executor; collects saved posters newest first and hands them to the UI thread.
    private void loadPhotoFiles() {
        ArrayList photos = new ArrayList<>();
        List saved = new ArrayList<>();
        ArrayList aspectRatios = new ArrayList();
        try {
            File dir = new File(StoragePaths.outputDir);
            if (!dir.exists()) {
                if (dir.mkdir()) {
                    Logger.log("", "");
                }
            }
            if (dir.isDirectory()) {
                photoFiles = dir.listFiles();
                if (photoFiles != null) {
                    // Sorts newest first by last-modified time, before the "Photo_" filter, so the
                    // kept files stay in that order.
                    Arrays.sort(photoFiles, (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
                    for (File photo : photoFiles) {
                        if (photo.getName().startsWith("Photo_")) {
                            photos.add(photo);
                            saved.add(photo);
                            aspectRatios.add(getImageAspectRatio(photo.getAbsolutePath()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On an exception, whatever was collected before it is still delivered.
            e.printStackTrace();
        }
        // The fields are assigned only on the UI thread, so they and the adapter change together.
        hostActivity.runOnUiThread(() -> {
            photoList = photos;
            savedFiles = saved;
            showPhotos(aspectRatios);
        });
    }

    ImageSelectListener posterClickListener = new ImageSelectListener() {
        private void openPosterAt(int i) {
            // The index refers to photoList, whose order is newest first.
            openPosterDetail(((File) photoList.get(i)).getAbsolutePath());
        }

        @Override
        public void onImageSelected(int i) {
            AdHelper.loadInterstitialAd(hostActivity, AdScreenNames.interstitialDraftAndPosterFragment, () -> openPosterAt(i));
        }
    };

    private void checkMyTemplatesRefresh() {
        if (PrefsHelper.getBoolean(AppUtils.LOAD_POSTER_DRAFT_KEY, false)) {
            // The flag is cleared before reloading, so each time it is set it triggers one reload.
            PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_DRAFT_KEY, false);
            loadMyTemplates();
        }
    }

    private void openDrafts(View v) {
        Intent intent = new Intent(hostActivity, SeeAllActivity.class);
        intent.putExtra("CAT_NAME", "My Drafts");
        intent.putExtra("IS_FROM", "PosterDraft");
        intent.putExtra("Activity", "PosterFragment");
        hostActivity.startActivity(intent);
    }

    private void openSaved(View v) {
        Intent intent = new Intent(hostActivity, SeeAllActivity.class);
        intent.putExtra("CAT_NAME", "Saved Poster");
        intent.putExtra("IS_FROM", "PosterSaved");
        intent.putExtra("Activity", "PosterFragment");
        hostActivity.startActivity(intent);
    }

    private void openTemplateEditor(int pos, PMTemplateModel template) {
        // Clears the logo-type flag and opens the editor on the chosen draft model, with zero
        // poster and type ids.
        PrefsHelper.putBoolean2(AppUtils.LOGO_TYPE_NAME, false);
        Intent intent = new Intent(hostActivity, PMPosterActivity.class);
        intent.putExtra("position", pos);
        intent.putExtra("loadUserFrame", false);
        intent.putExtra("Temp_Type", "MY_TEMP");
        intent.putExtra("poster_id", 0);
        intent.putExtra("type_id", 0);
        intent.putExtra("POSTER_DATA_MODEL", template);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPosterBinding.inflate(getLayoutInflater());
        hostActivity = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null && !executor.isShutdown()) {
            // shutdown lets an already queued scan finish but accepts no new tasks.
            executor.shutdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkMyTemplatesRefresh();
        checkSavedRefresh();
    }

    private void checkSavedRefresh() {
        if (PrefsHelper.getBoolean(AppUtils.LOAD_POSTER_SAVE_KEY, false)) {
            PrefsHelper.putBoolean2(AppUtils.LOAD_POSTER_SAVE_KEY, false);
            loadSavedPosters();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the shared poster type key to "USER" whenever this view is created.
        AppUtils.POSTER_TYPE_KEY = "USER";
        binding.draftsSeeAll.setOnClickListener(this::openDrafts);
        binding.savedSeeAll.setOnClickListener(this::openSaved);
        // The first showing lists the drafts and the saved posters; later ones refresh them when
        // the flags say they changed
        loadMyTemplates();
        loadSavedPosters();
    }

    void openPosterDetail(String path) {
        Bundle b = new Bundle();
        b.putString("SELECTED_POSTER", path);
        // Hands the current saved file list to the GalleryPicker singleton before starting the
        // detail screen with the chosen path.
        GalleryPicker.getInstance().setFileList(savedFiles);
        Intent i = new Intent(hostActivity, PMDetailViewPoster.class);
        i.putExtra("Fragment", "POSTER_FRAGMENT");
        i.putExtras(b);
        startActivity(i);
    }

    public void refresh() {
        // Rescans only the saved posters; drafts are left unchanged.
        loadSavedPosters();
    }

    void onTemplateClick(int pos, PMTemplateModel template) {
        if (ConnectivityReceiver.isConnected(hostActivity)) {
            AdHelper.loadInterstitialAd(hostActivity, AdScreenNames.interstitialDraftAndPosterFragment, () -> openTemplateEditor(pos, template));
        } else {
            // Offline clicks show the no-connection message instead of the ad.
            ViewUtils.showNoConnection(hostActivity);
        }
    }
}
