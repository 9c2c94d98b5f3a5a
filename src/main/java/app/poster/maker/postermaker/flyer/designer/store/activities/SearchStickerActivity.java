/*
 * Shows sticker-folder search results for a word passed in by the launching intent, lets the user
 * search again, and returns a chosen sticker path to its caller. onCreate reads the extras, runs
 * the first search through loadSearchResults, then attaches the listeners. Each search sends the
 * same parameter map to "api/search" under the stored "domain", and a StickerSearchCallback fills
 * a two-column grid from the JSON array. Tapping a folder opens StickerChooserActivity through the
 * launcher. A successful pick stores the returned path in filePath and runs an interstitial whose
 * close listener sets the result and finishes.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;

import app.store.adapter.SearchFolderAdapter;
import app.dalsavio.AdScreenNames;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.activities.stickers.StickerChooserActivity;
import app.poster.maker.postermaker.flyer.designer.store.models.SearchModel;
import app.ui.binding.SearchRefreshBinding;

import com.jaltanix.customadstimer.AppDataUtils;

import app.network.ApiClient;
import o5.AppUtils;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SearchStickerActivity extends BaseActivity implements SearchFolderAdapter.OnFolderClickListener {

    /**
     * Set to this in onCreate and used as the Context for connectivity checks, requests and the
     * adapter.
     */
    Activity activity;
    SearchRefreshBinding binding;
    /**
     * Registered while the field is initialised, because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onStickerPicked);
    /**
     * Filled from the intent extras; if the intent has no extras both stay null and go into the
     * request map as null values.
     */
    String searchWord, type;
    boolean isFromPoster;
    SearchFolderAdapter adapter;
    /**
     * Held in a field so that the anonymous ad-close listener can read the path after the ad
     * closes.
     */
    String filePath;

    /**
     * Must run before initSearch, since loadSearchResults reads searchWord and type.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            searchWord = extras.getString("SEARCH_WORD");
            type = extras.getString("type");
            isFromPoster = extras.getBoolean("IsFromPosterActivity");
        }
    }

    private void setupListeners() {
        binding.image.setOnClickListener(this::onBackClick);
        binding.searchView.setOnSearchClickListener(this::onSearchOpen);
        binding.searchView.setOnCloseListener(this::onSearchClose);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing does not trigger a search; only a submitted query does.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Collapses the expanded field so the title can show the submitted query in its
                // place.
                if (!binding.searchView.isIconified()) {
                    binding.searchView.onActionViewCollapsed();
                }

                binding.title.setText(query);
                ViewUtils.show(binding.title);

                binding.searchView.setBackground(null);
                // Stores the query so that pull-to-refresh and the retry panel repeat the latest
                // search rather than the word from the intent.
                searchWord = query;

                if (ConnectivityReceiver.isConnected(activity)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put(AppUtils.TYPE_KEY, type);
                    params.put(AppUtils.SEARCH_KEY, query);
                    params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
                    params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
                    ViewUtils.show(binding.progressBar);
                    // Hides any earlier "no results" subtitle; the callback shows it again if the
                    // new response is empty.
                    binding.subtitle.setVisibility(View.GONE);
                    ViewUtils.show(binding.recyclerView);
                    ApiClient.getInstance().sendRequest(activity, 1, PrefsHelper.getString("domain", ""), "api/search", params, new StickerSearchCallback());
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                    ViewUtils.showNoInternet(activity);
                }
                // Returning false lets SearchView carry out its own default submit handling as
                // well.
                return false;
            }
        });
        // A refresh repeats the request for the current searchWord; the callback or the offline
        // branch then stops the spinner.
        binding.swipeRefresh.setOnRefreshListener(this::loadSearchResults);
        // The container works as a retry panel: tapping it hides it and sends the request again.
        binding.container.setOnClickListener(this::onClearClick);
    }

    private void initSearch() {
        binding.title.setText(searchWord);
        loadSearchResults();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSearchOpen(View v) {
        binding.title.setVisibility(View.GONE);
        binding.searchView.setBackground(getResources().getDrawable(R.drawable.bg_search_view));
        // Clears the previous query so that the expanded field opens empty.
        binding.searchView.setQuery("", true);
    }

    private boolean onSearchClose() {
        ViewUtils.show(binding.title);
        binding.searchView.setBackground(null);
        return false;
    }

    private void onClearClick(View v) {
        binding.container.setVisibility(View.GONE);
        loadSearchResults();
    }

    /**
     * A cancelled pick, or one without data, is ignored. Otherwise the result is set only inside
     * the ad's onClose, so finishing depends on AdHelper calling that listener.
     */
    private void onStickerPicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                filePath = data.getStringExtra("finalPath");
                AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfSearch, new AppDataUtils.AdCloseListener() {
                    @Override
                    public void onClose() {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("finalPath", filePath);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Called by the adapter for a tapped folder. totalItems is passed as TOTAL_COUNT for the
     * chooser screen.
     */
    @Override
    public void onFolderSelected(String folderPath, String folderName, int totalItems, String isPro) {
        Intent intent = new Intent(activity, StickerChooserActivity.class);
        intent.putExtra("FOLDER_PATH", folderPath);
        intent.putExtra("FOLDER_NAME", folderName);
        intent.putExtra("TOTAL_COUNT", totalItems);
        intent.putExtra("IS_PRO", isPro);
        launcher.launch(intent);
    }

    /**
     * Shows the list and progress bar and hides the subtitle before the request, so the callback
     * only has to hide the loader. If offline, the list is hidden instead.
     */
    void loadSearchResults() {
        if (ConnectivityReceiver.isConnected(activity)) {
            HashMap<String, String> params = new HashMap<>();
            params.put(AppUtils.SEARCH_KEY, searchWord);
            params.put(AppUtils.TYPE_KEY, type);
            params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
            params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
            ViewUtils.show(binding.recyclerView);
            ViewUtils.show(binding.progressBar);
            binding.subtitle.setVisibility(View.GONE);
            ApiClient.getInstance().sendRequest(activity, 1, PrefsHelper.getString("domain", ""), "api/search", params, new StickerSearchCallback());
        } else {
            // No callback will come when offline, so the refresh spinner is stopped here.
            if (binding.swipeRefresh.isRefreshing()) binding.swipeRefresh.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.showNoInternet(activity);
        }
    }

    @Override
    public void onBackPressed() {
        // Passes finish as the callback, so the activity closes only when AdHelper invokes it
        // around the interstitial.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfSearch, this::finish);
    }

    /**
     * An inner class so that it can reach binding. On error it reveals container, which is the
     * tap-to-retry panel.
     */
    class StickerSearchCallback extends ApiClient.ResponseCallback {
        @Override
        public void onError(String error, String base64id) {
            binding.progressBar.setVisibility(View.GONE);
            ViewUtils.show(binding.container);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        @Override
        public void onSuccess(String response, String base64id) {
            binding.progressBar.setVisibility(View.GONE);
            // This is an exact string match. For example, " [ ]" still parses to an empty list,
            // but the subtitle stays hidden.
            if (response.equals("[]")) {
                ViewUtils.show(binding.subtitle);
            } else {
                binding.subtitle.setVisibility(View.GONE);
            }
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Arrays.asList wraps the parsed array in a fixed-size list for the adapter.
            List<SearchModel> list = Arrays.asList(gson.fromJson(response, SearchModel[].class));
            // A new adapter and layout manager are created for every response, replacing any
            // earlier results.
            adapter = new SearchFolderAdapter(activity, list, SearchStickerActivity.this);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            binding.recyclerView.setAdapter(adapter);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchRefreshBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        readIntentExtras();
        // initSearch runs before setupListeners, so the first request is sent before the listeners
        // exist. Its callback arrives later.
        initSearch();
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, and swaps the list for the
        // retry panel when there is no connection.
        if (ConnectivityReceiver.isConnected(activity)) {
            ViewUtils.show(binding.recyclerView);
            binding.container.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.show(binding.container);
        }
    }
}
