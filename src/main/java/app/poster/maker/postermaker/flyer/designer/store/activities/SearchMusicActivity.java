/*
 * Shows music search results for a word passed in by the launching intent, lets the user search
 * again, and passes a picked track back to its caller. onCreate reads the extras, runs the first
 * search through loadSearchResults, then attaches the listeners. Each search sends the same
 * parameter map to "api/search" under the stored "domain", and a MusicSearchCallback fills a
 * two-column grid from the JSON array it gets back. Tapping a result opens MusicChooserActivity
 * through the launcher, and a successful pick there is copied into this activity's own result
 * before it finishes.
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

import app.store.adapter.SearchMusicAdapter;
import app.dalsavio.AdScreenNames;
import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.activities.music.MusicChooserActivity;
import app.poster.maker.postermaker.flyer.designer.store.models.SearchMusicModel;
import app.ui.binding.SearchListBinding2;

import app.network.ApiClient;
import o5.AppUtils;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SearchMusicActivity extends BaseActivity implements SearchMusicAdapter.OnMusicClickListener {

    /**
     * Set to this in onCreate and used as the Context for connectivity checks, requests and the
     * adapter.
     */
    Activity activity;
    SearchListBinding2 binding;
    /**
     * Registered while the field is initialised, because AndroidX requires result launchers to be
     * registered before the activity reaches the started state.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onMusicPicked);
    /**
     * Filled from the intent extras; if the intent has no extras both stay null and go into the
     * request map as null values.
     */
    String searchWord, type;
    SearchMusicAdapter adapter;

    /**
     * Must run before initSearch, since loadSearchResults reads searchWord and type.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            searchWord = extras.getString("SEARCH_WORD");
            type = extras.getString("type");
        }
    }

    private void setupListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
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
                // Collapses the expanded field so the title text can show the new query in its
                // place.
                if (!binding.searchView.isIconified()) {
                    binding.searchView.onActionViewCollapsed();
                }

                binding.titleText.setText(query);
                ViewUtils.show(binding.titleText);
                binding.searchView.setBackground(null);

                // Stores the query so that pull-to-refresh and the retry panel repeat the latest
                // search instead of the word from the intent.
                searchWord = query;
                HashMap<String, String> params = new HashMap<>();
                params.put(AppUtils.TYPE_KEY, type);
                params.put(AppUtils.SEARCH_KEY, query);
                params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
                params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
                if (ConnectivityReceiver.isConnected(activity)) {
                    ViewUtils.show(binding.loadingBar);
                    ViewUtils.show(binding.listView);
                    ApiClient.getInstance().sendRequest(activity, 1, PrefsHelper.getString("domain", ""), "api/search", params, new MusicSearchCallback());
                } else {
                    binding.loadingBar.setVisibility(View.GONE);
                    binding.listView.setVisibility(View.GONE);
                    ViewUtils.showNoInternet(activity);
                }
                // Returning false lets SearchView carry out its own default submit handling after
                // this work is done.
                return false;
            }
        });
        // A refresh repeats the request for the current searchWord; the callback or the offline
        // branch then stops the spinner.
        binding.refreshLayout.setOnRefreshListener(this::loadSearchResults);
        // The empty layout works as a retry panel: tapping it hides it and sends the request
        // again.
        binding.emptyLayout.setOnClickListener(this::onClearClick);

    }

    private void initSearch() {
        binding.titleText.setText(searchWord);
        loadSearchResults();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSearchOpen(View v) {
        binding.titleText.setVisibility(View.GONE);
        binding.searchView.setBackground(getResources().getDrawable(R.drawable.bg_search_view));
    }

    /**
     * Returning false keeps SearchView's default close handling, which clears and collapses the
     * field.
     */
    private boolean onSearchClose() {
        ViewUtils.show(binding.titleText);
        binding.searchView.setBackground(null);
        return false;
    }

    private void onClearClick(View v) {
        binding.emptyLayout.setVisibility(View.GONE);
        loadSearchResults();
    }

    /**
     * A cancelled pick, or an OK result without data, is ignored and this screen stays open.
     */
    private void onMusicPicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String finalMusicPath = data.getStringExtra("finalMusicPath");
                String finalMusicName = data.getStringExtra("finalMusicName");
                String finalMusicDurationStr = data.getStringExtra("finalMusicDuration");
                Intent resultIntent = new Intent();
                resultIntent.putExtra("finalMusicPath", finalMusicPath);
                resultIntent.putExtra("finalMusicName", finalMusicName);
                resultIntent.putExtra("finalMusicDuration", finalMusicDurationStr);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    /**
     * Called by the adapter for a tapped result. musicId travels as FOLDER_ID and musicPath as
     * FOLDER_IMAGE.
     */
    @Override
    public void onMusicSelected(String musicFolderName, String isMusicPro, Integer musicId, String musicPath) {
        Intent intent = new Intent(activity, MusicChooserActivity.class);
        intent.putExtra("FOLDER_NAME", musicFolderName);
        intent.putExtra("FOLDER_ID", musicId);
        intent.putExtra("IS_PRO", isMusicPro);
        intent.putExtra("FOLDER_IMAGE", musicPath);
        launcher.launch(intent);
    }

    /**
     * Shows the progress bar and list before the request so the callback only needs to hide the
     * loader. If offline, the list is hidden instead.
     */
    void loadSearchResults() {
        if (ConnectivityReceiver.isConnected(activity)) {
            HashMap<String, String> params = new HashMap<>();
            params.put(AppUtils.SEARCH_KEY, searchWord);
            params.put(AppUtils.TYPE_KEY, type);
            params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
            params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
            ViewUtils.show(binding.loadingBar);
            ViewUtils.show(binding.listView);
            binding.emptyText.setVisibility(View.GONE);
            ApiClient.getInstance().sendRequest(activity, 1, PrefsHelper.getString("domain", ""), "api/search", params, new MusicSearchCallback());
        } else {
            // No callback will come when offline, so the refresh spinner has to be stopped here.
            if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.setRefreshing(false);
            binding.loadingBar.setVisibility(View.GONE);
            binding.listView.setVisibility(View.GONE);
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
     * An inner class so that it can reach binding. On error it reveals emptyLayout, which is the
     * tap-to-retry panel.
     */
    class MusicSearchCallback extends ApiClient.ResponseCallback {
        @Override
        public void onError(String error, String base64id) {
            binding.loadingBar.setVisibility(View.GONE);
            ViewUtils.show(binding.emptyLayout);
            if (binding.refreshLayout.isRefreshing())
                binding.refreshLayout.setRefreshing(false);
        }

        @Override
        public void onSuccess(String response, String base64id) {
            // This is an exact string match. For example, " [ ]" still parses to an empty list,
            // but the empty text stays hidden.
            if (response.equals("[]")) {
                ViewUtils.show(binding.emptyText);
            } else {
                binding.emptyText.setVisibility(View.GONE);
            }
            binding.loadingBar.setVisibility(View.GONE);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // Arrays.asList wraps the parsed array in a fixed-size list.
            List<SearchMusicModel> list = Arrays.asList(gson.fromJson(response, SearchMusicModel[].class));
            // A new adapter and layout manager are created for every response, replacing any
            // earlier results.
            adapter = new SearchMusicAdapter(activity, list, SearchMusicActivity.this);
            binding.listView.setLayoutManager(new GridLayoutManager(activity, 2));
            binding.listView.setAdapter(adapter);
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any other step, since every helper below reads it.
        binding = SearchListBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        readIntentExtras();
        // initSearch runs before setupListeners, so the first request is sent before the listeners
        // exist. Its callback arrives later on the main thread.
        initSearch();
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, and swaps the list for the
        // retry panel when there is no connection.
        if (ConnectivityReceiver.isConnected(activity)) {
            ViewUtils.show(binding.listView);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.listView.setVisibility(View.GONE);
            ViewUtils.show(binding.emptyLayout);
        }
    }
}
