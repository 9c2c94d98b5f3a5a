/*
 * Searches the font store by word and lets the user pick or collect a font from the results.
 * onCreate reads the search word and type from the intent. loadSearchResults then posts them to
 * api/search, and FontSearchCallback fills a three-column grid with a new SearchFontAdapter. A tap
 * on a font reaches onFontSelected, which uses the file already on disk or downloads it through
 * FontDownloadCallback on OkHttp's thread, sending each view change back through runOnUiThread.
 * onFontReady then either returns the file's path as the activity result or adds the file at the
 * front of the font collection in TemplateDatabase.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;

import app.dalsavio.AdScreenNames;
import app.network.ApiClient;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.create.TemplateDatabase;
import app.poster.maker.postermaker.flyer.designer.model.FontModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.models.SearchFontModel;
import app.store.adapter.SearchFontAdapter;
import app.ui.binding.SearchListBinding;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import listeners.ItemsUpdateListener;

import o5.AppUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import storage.AppStorage;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

/**
 * Font search of the font store: the fonts whose name, or whose category's name, holds the word
 * searched for (the server's search of type "Font"). As in a font category: picking a font gives its
 * file back to the font store, downloading it first; its download icon only keeps it in the user's
 * collection of fonts.
 */
public class SearchFontActivity extends BaseActivity implements SearchFontAdapter.OnFontClickListener, ItemsUpdateListener {
    /**
     * Set to this in onCreate before the first search, because connectivity checks, toasts and the
     * API call all use it as their context.
     */
    Activity activity;
    SearchListBinding binding;
    /**
     * searchWord starts as the SEARCH_WORD extra and is replaced by each submitted query. type
     * comes from the type extra and is sent unchanged with every search.
     */
    String searchWord, type;
    /**
     * Null until the first successful search. Each result replaces it with a new adapter, so
     * refreshAdapter checks for null.
     */
    SearchFontAdapter adapter;

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            searchWord = extras.getString("SEARCH_WORD");
            type = extras.getString("type");
        }
    }

    private void setupListeners() {
        binding.image.setOnClickListener(this::onBackClick);
        binding.searchView.setOnSearchClickListener(this::onSearchOpen);
        binding.searchView.setOnCloseListener(this::onSearchClose);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Collapses the open search field so the submitted word can show as the title
                // again.
                if (!binding.searchView.isIconified()) {
                    binding.searchView.onActionViewCollapsed();
                }
                binding.title.setText(query);
                ViewUtils.show(binding.title);
                binding.searchView.setBackground(null);
                searchWord = query;
                loadSearchResults();
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }
        });
        // Pull to refresh and a tap on the retry area both repeat the search with the current
        // searchWord.
        binding.swipeRefresh.setOnRefreshListener(this::loadSearchResults);
        binding.container.setOnClickListener(this::onRetryClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSearchOpen(View v) {
        binding.title.setVisibility(View.GONE);
        binding.searchView.setBackground(getResources().getDrawable(R.drawable.bg_search_view));
    }

    private boolean onSearchClose() {
        ViewUtils.show(binding.title);
        binding.searchView.setBackground(null);
        return false;
    }

    private void onRetryClick(View v) {
        binding.container.setVisibility(View.GONE);
        loadSearchResults();
    }

    void loadSearchResults() {
        // When offline, no request is sent: any refresh spinner is stopped and the list is hidden.
        if (ConnectivityReceiver.isConnected(activity)) {
            HashMap<String, String> params = new HashMap<>();
            params.put(AppUtils.SEARCH_KEY, searchWord);
            params.put(AppUtils.TYPE_KEY, type);
            params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
            params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
            ViewUtils.show(binding.recyclerView);
            ViewUtils.show(binding.progressBar);
            binding.subtitle.setVisibility(View.GONE);
            // The search goes to the domain kept in preferences plus api/search, and the answer
            // comes back to FontSearchCallback.
            ApiClient.getInstance().sendRequest(activity, 1, PrefsHelper.getString("domain", ""), "api/search", params, new FontSearchCallback());
        } else {
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.showNoInternet(activity);
        }
    }

    @Override
    public void onFontSelected(String font, String name, String isPro, boolean fromButton, ProgressBar progressBar, TextView statusText) {
        // The extension is the text after the last dot of the font's server path, so fonts/a.ttf
        // saved under the name Roboto becomes Roboto.ttf. The folder path is joined to the name
        // directly, so it must end with a separator.
        String[] extension = font.split("\\.");
        // The download icon keeps the font in the collection; the font itself is picked
        String folder = fromButton ? AppStorage.addedFontsPath : AppStorage.fontsPath;
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(activity, getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(folder + name + "." + extension[extension.length - 1]);
        // A file already on disk skips the download. onFontReady then either picks it or only
        // reports that it is already kept.
        if (file.exists()) {
            onFontReady(file, fromButton, false);
        } else if (ConnectivityReceiver.isConnected(activity)) {
            ViewUtils.show(progressBar);
            ViewUtils.show(statusText);
            // The font's path is relative to the same domain as the search, and
            // FontDownloadCallback streams the response into the target file.
            FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(new Request.Builder()
                            .url(PrefsHelper.getString("domain", "") + font).build()),
                    new FontDownloadCallback(file, fromButton, progressBar, statusText));
        } else {
            ViewUtils.showNoInternet(activity);
        }
    }

    // A font on disk: given back to the font store, or kept first in the collection
    void onFontReady(File file, boolean keepInCollection, boolean downloaded) {
        // Picking a font ends the search and hands the font's absolute path back as finalPath.
        if (!keepInCollection) {
            Intent intent = new Intent();
            intent.putExtra("finalPath", file.getAbsolutePath());
            setResult(RESULT_OK, intent);
            finish();
        } else if (downloaded) {
            TemplateDatabase db = new TemplateDatabase(getApplicationContext());
            // The existing fonts are read before the new one is inserted. The new font gets order
            // 0, and each earlier font is passed to insertFont again one place lower: A at 0 and B
            // at 1 become new at 0, A at 1 and B at 2.
            ArrayList<FontModel> fonts = db.getAllFonts();
            FontModel fontModel = new FontModel();
            fontModel.setFontPath(file.getAbsolutePath());
            fontModel.setOrder(0);
            db.insertFont(fontModel);
            for (int i = 0; i < fonts.size(); i++) {
                fonts.get(i).setOrder(i + 1);
                db.insertFont(fonts.get(i));
            }
            adapter.notifyDataSetChanged();
            Toast.makeText(activity, getString(R.string.font_downloaded), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, getString(R.string.font_already_downloaded), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Closing waits for the interstitial ad helper to call finish; super.onBackPressed is not
        // called.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfSearch, this::finish);
    }

    @Override
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    class FontSearchCallback extends ApiClient.ResponseCallback {
        @Override
        public void onError(String error, String endPoint) {
            binding.progressBar.setVisibility(View.GONE);
            ViewUtils.show(binding.container);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        @Override
        public void onSuccess(String response, String endPoint) {
            binding.progressBar.setVisibility(View.GONE);
            // An empty JSON array shows the subtitle message. It still parses to an empty list, so
            // the grid is emptied too.
            if (response.equals("[]")) {
                ViewUtils.show(binding.subtitle);
            } else {
                binding.subtitle.setVisibility(View.GONE);
            }
            List<SearchFontModel> list = Arrays.asList(new Gson().fromJson(response, SearchFontModel[].class));
            adapter = new SearchFontAdapter(activity, list, SearchFontActivity.this);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            binding.recyclerView.setAdapter(adapter);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    }

    // Writes the downloaded font to its file, showing the progress on the font's item
    class FontDownloadCallback implements Callback {
        final File file;
        final boolean keepInCollection;
        final ProgressBar progressBar;
        final TextView statusText;

        FontDownloadCallback(File file, boolean keepInCollection, ProgressBar progressBar, TextView statusText) {
            this.file = file;
            this.keepInCollection = keepInCollection;
            this.progressBar = progressBar;
            this.statusText = statusText;
        }

        /**
         * Runs on the main thread and hides the item's progress views before reporting success or
         * failure.
         */
        private void onDone(boolean success) {
            progressBar.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            if (success) {
                onFontReady(file, keepInCollection, true);
            } else {
                Toast.makeText(activity, getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            runOnUiThread(() -> onDone(false));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (!response.isSuccessful()) {
                runOnUiThread(() -> onDone(false));
                return;
            }
            // contentLength is -1 when the server sends no length, and then no percentage is
            // shown.
            long total = response.body().contentLength();
            long done = 0;
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Multiplying by 100 before dividing stops integer division from rounding
                        // to 0: 50000 of 200000 bytes gives 25%. The value is a new local on each
                        // pass, so the lambda can capture it.
                        int progress = (int) (100 * done / total);
                        runOnUiThread(() -> statusText.setText(progress + "%"));
                    }
                }
            } catch (IOException e) {
                // The partial file is removed so that a later tap does not find it on disk and
                // treat it as a finished font.
                file.delete();
                runOnUiThread(() -> onDone(false));
                return;
            }
            // Reached only after the whole body is written and both streams are closed.
            runOnUiThread(() -> onDone(true));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        activity = this;
        // The extras must be read before the title is set and the first search is sent, because
        // both use searchWord.
        readIntentExtras();
        binding.title.setText(searchWord);
        loadSearchResults();
        setupListeners();
        // Paired with unregisterListener in onDestroy; refreshAdapter is the callback this
        // listener receives.
        ViewUtils.registerListener(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewUtils.unregisterListener(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only switches between the list and the retry area by connectivity; it does not search
        // again.
        if (ConnectivityReceiver.isConnected(activity)) {
            ViewUtils.show(binding.recyclerView);
            binding.container.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.show(binding.container);
        }
    }
}
