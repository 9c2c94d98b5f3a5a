/*
 * The screen runs a search as soon as it is created, and again on each non-blank text change, each
 * pull-to-refresh and each tap on the retry area. Every run builds its request parameters afresh
 * from searchWord and type. Results arrive in BackgroundSearchCallback, which replaces the adapter
 * with a two-column grid of folders. Picking a folder returns its path, name, count and pro flag
 * as RESULT_OK data and closes the screen; going back passes through the interstitial helper
 * first.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;

import app.store.adapter.SearchFolderAdapter;
import app.dalsavio.AdScreenNames;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.models.SearchModel;
import app.ui.binding.SearchListBinding;

import app.network.ApiClient;
import o5.AppUtils;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Searches the background store (api/search with the type the store passes) for the word it was
 * opened with or the one typed; the folder picked goes back to the store, which opens it.
 */
public class SearchActivity extends BaseActivity implements SearchFolderAdapter.OnFolderClickListener {

    /**
     * Static but weak, so getInstance lets other code reach the live screen without keeping a
     * finished one in memory; it returns null once the screen has been collected.
     */
    private static WeakReference<SearchActivity> instance;
    Activity activity;
    SearchListBinding binding;
    String searchWord, type;
    boolean isFromPoster;
    SearchFolderAdapter adapter;

    public static SearchActivity getInstance() {
        return instance != null ? instance.get() : null;
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key gives null here and in type, and false for the boolean.
            searchWord = extras.getString("SEARCH_WORD");
            type = extras.getString("type");
            isFromPoster = extras.getBoolean("IsFromPosterActivity");
        }
    }

    private void setupListeners() {
        binding.image.setOnClickListener(view -> onBackPressed());
        binding.searchView.setOnSearchClickListener(this::onSearchOpen);
        binding.searchView.setOnCloseListener(this::onSearchClose);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                binding.searchView.clearFocus();
                // Returning false leaves the SearchView's default handling in place; the search
                // already ran on each text change, so submitting only drops focus.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Blank or whitespace-only text is ignored, so clearing the box keeps the last
                // title and results instead of sending an empty search.
                if (newText.trim().isEmpty()) {
                    return false;
                }
                binding.title.setText(newText);
                searchWord = newText;
                // Each non-blank change sends a request of its own.
                loadSearchResults();
                return false;
            }
        });
        binding.swipeRefresh.setOnRefreshListener(this::loadSearchResults);
        binding.container.setOnClickListener(this::onRetryClick);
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
        // Checked before every request. When offline, the list and spinner are hidden, any refresh
        // indicator is stopped and the retry area is shown.
        if (ConnectivityReceiver.isConnected(activity)) {
            HashMap<String, String> params = new HashMap<>();
            params.put(AppUtils.SEARCH_KEY, searchWord);
            params.put(AppUtils.TYPE_KEY, type);
            params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
            // The language id is read from preferences on each call, falling back to
            // AppUtils.DEFAULT_ONE_ALT when none is stored.
            params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
            ViewUtils.show(binding.recyclerView);
            ViewUtils.show(binding.progressBar);
            binding.subtitle.setVisibility(View.GONE);
            // The base address is the "domain" preference, also read anew on each call, and a
            // fresh BackgroundSearchCallback handles the answer.
            ApiClient.getInstance().sendRequest(activity, 1, PrefsHelper.getString("domain", ""), "api/search", params, new BackgroundSearchCallback());
        } else {
            if (binding.swipeRefresh.isRefreshing()) binding.swipeRefresh.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.show(binding.container);
            ViewUtils.showNoInternet(activity);
        }
    }

    @Override
    public void onFolderSelected(String folderPath, String folderName, int totalItems, String isPro) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("FOLDER_PATH", folderPath);
        resultIntent.putExtra("FOLDER_NAME", folderName);
        resultIntent.putExtra("TOTAL_COUNT", totalItems);
        resultIntent.putExtra("IS_PRO", isPro);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // finish is passed as the helper's callback, so the screen closes only when the ad helper
        // calls it.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfSearch, this::finish);
    }

    class BackgroundSearchCallback extends ApiClient.ResponseCallback {
        @Override
        public void onError(String error, String endPoint) {
            // On failure the current list stays as it was; only the spinner hides and the retry
            // area appears.
            binding.progressBar.setVisibility(View.GONE);
            ViewUtils.show(binding.container);
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
        }

        @Override
        public void onSuccess(String response, String endPoint) {
            binding.progressBar.setVisibility(View.GONE);
            // A JSON array of SearchModel is expected; an answer Gson cannot parse into one throws
            // here.
            List<SearchModel> list = Arrays.asList(new Gson().fromJson(response, SearchModel[].class));
            if (list.isEmpty()) {
                ViewUtils.show(binding.subtitle);
            } else {
                binding.subtitle.setVisibility(View.GONE);
            }
            // A new adapter and layout manager are set on every answer, so the grid shows only the
            // latest results, two per row.
            adapter = new SearchFolderAdapter(activity, list, SearchActivity.this);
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
        binding = SearchListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        activity = this;
        // Set before the first load, so getInstance already returns this screen while the first
        // request is pending.
        instance = new WeakReference<>(this);
        readIntentExtras();
        binding.title.setText(searchWord);
        binding.container.setVisibility(View.GONE);
        // The first search runs before the listeners are attached, using the word from the extras,
        // which the title also shows.
        loadSearchResults();
        setupListeners();
    }
}
