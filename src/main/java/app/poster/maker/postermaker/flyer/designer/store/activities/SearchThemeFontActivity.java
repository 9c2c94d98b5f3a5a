/*
 * Shows search results for theme fonts and hands a chosen font back to the screen that opened it.
 * The search word and type come from the launching intent, are sent as a search request, and the
 * JSON array that comes back is parsed into models shown in a two-column grid. Tapping an item
 * opens ThemeFontChooserActivity. When it returns OK, the font file is copied into two storage
 * folders and the five paths are returned as this activity's result before it finishes. In
 * onCreate the binding and the activity field must be set before restoreSearchState, because
 * loading reads both.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.activities.ThemeFonts.ThemeFontChooserActivity;
import app.poster.maker.postermaker.flyer.designer.store.models.SearchThemeFontModel;

import app.store.adapter.SearchThemeFontAdapter;

import app.dalsavio.AdScreenNames;

import app.network.ApiClient;

import com.google.gson.Gson;

import o5.AppUtils;

import app.ui.binding.SearchListBinding3;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import listeners.ItemsUpdateListener;

import logging.Logger;

import utils.AdHelper;
import utils.FileCopier;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.ViewUtils;

public class SearchThemeFontActivity extends BaseActivity implements SearchThemeFontAdapter.OnThemeFontClickListener, ItemsUpdateListener {

    /**
     * Holds this same instance. It is assigned in onCreate before the first load, since
     * loadSearchResults uses it for the connectivity check.
     */
    Activity activity;
    /**
     * Both stay null if the intent has no extras, and then null values go into the request
     * parameters. searchWord is replaced by each submitted query.
     */
    String searchWord, searchType;
    SearchListBinding3 binding;
    /**
     * Stays null until the first successful response and is replaced by a new adapter on every
     * success.
     */
    SearchThemeFontAdapter adapter;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED. Results are routed to onFontChooserResult.
     */
    private final ActivityResultLauncher<Intent> fontChooserLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFontChooserResult(result));

    ///////////////// LOAD DATA
    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            searchWord = extras.getString("SEARCH_WORD");
            searchType = extras.getString("type");
        }
    }
    /////// INITIALIZE LAYOUT
    private void setupListeners() {
        binding.backImage.setOnClickListener(this::onBackClicked);
        binding.searchView.setOnSearchClickListener(this::onSearchExpanded);
        binding.searchView.setOnCloseListener(this::onSearchCollapsed);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Returning false on text change means typing sends nothing; only a submitted
                // query triggers a request.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                // Collapses the expanded search field so that the title text set next can display
                // the submitted query.
                if (!binding.searchView.isIconified()) {
                        binding.searchView.onActionViewCollapsed();
                }
                binding.titleText.setText(query);
                ViewUtils.show(binding.titleText);
                binding.searchView.setBackground(null);

                // Storing the query means pull-to-refresh and tapping the empty state repeat this
                // query rather than the word from the intent.
                searchWord = query;
                HashMap<String, String> params = new HashMap<>();
                params.put(AppUtils.KEY_TYPE,searchType);
                params.put(AppUtils.KEY_SEARCH_WORD,query);
                params.put(AppUtils.KEY_APP_PARAM,AppUtils.APP_PARAM_VALUE);
                params.put(AppUtils.KEY_PREF_PARAM,PrefsHelper.getString(AppUtils.PREF_PARAM_KEY,AppUtils.PREF_PARAM_DEFAULT));
                if (ConnectivityReceiver.isConnected(activity))
                {
                    ViewUtils.show(binding.progressBar);
                    ViewUtils.show(binding.recyclerView);
                    binding.subtitleText.setVisibility(View.GONE);
                    // Sends the same parameter set as loadSearchResults. Key order differs, but a
                    // HashMap makes that irrelevant, and SearchCallback handles the reply in both
                    // cases.
                    ApiClient.getInstance().sendRequest(SearchThemeFontActivity.this.activity,1,PrefsHelper.getString("domain", ""),"api/search", params, new SearchCallback());
                }else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                    ViewUtils.showNoInternet(activity);
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }
        });
        // On the online path the refreshing spinner is cleared later by SearchCallback; on the
        // offline path loadSearchResults clears it itself.
        binding.refreshLayout.setOnRefreshListener(this::loadSearchResults);
        // The empty state acts as a retry button: tapping it hides it and reruns the current
        // search.
        binding.emptyStateLayout.setOnClickListener(this::onHideSuggestionsClicked);
    }

    /**
     * Runs once from onCreate, showing the word from the intent as the title and fetching results
     * at once.
     */
    private void restoreSearchState() {
        binding.titleText.setText(searchWord);
        loadSearchResults();
    }

    ////////////////// OPTIONS
    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onSearchExpanded(View v) {

        binding.titleText.setVisibility(View.GONE);
        binding.searchView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_search_view));


    }

    /**
     * Returning false lets the SearchView clear and iconify itself as usual, after the title is
     * shown again.
     */
    private boolean onSearchCollapsed() {
        ViewUtils.show(binding.titleText);
        binding.searchView.setBackground(null);

        return false;
    }

    private void onHideSuggestionsClicked(View v) {
        binding.emptyStateLayout.setVisibility(View.GONE);

        loadSearchResults();
    }

    private void onFontChooserResult(ActivityResult result) {
        // A non-OK result or null data leaves this screen open and returns nothing to the caller.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                returnSelectedFonts(
                        data.getStringExtra("finalFontsPath"),
                        data.getStringExtra("finalThemePath"),
                        data.getStringExtra("finalThemeThumbPath"),
                        data.getStringExtra("finalBorderThemeThumbPath"),
                        data.getStringExtra("finalShadowThemeThumbPath")
                );
            }
        }
    }

    void loadSearchResults() {
        if (ConnectivityReceiver.isConnected(activity)) {
            HashMap<String, String> params = new HashMap<>();
            params.put(AppUtils.KEY_SEARCH_WORD,searchWord);
            params.put(AppUtils.KEY_TYPE,searchType);
            params.put(AppUtils.KEY_APP_PARAM,AppUtils.APP_PARAM_VALUE);
            params.put(AppUtils.KEY_PREF_PARAM,PrefsHelper.getString(AppUtils.PREF_PARAM_KEY,AppUtils.PREF_PARAM_DEFAULT));
            ViewUtils.show(binding.progressBar);
            ViewUtils.show(binding.recyclerView);
            binding.subtitleText.setVisibility(View.GONE);
            ApiClient.getInstance().sendRequest(SearchThemeFontActivity.this, 1, PrefsHelper.getString("domain", ""), "api/search", params, new SearchCallback());
        } else {
            // Without a connection no callback will ever run, so the refresh spinner must be
            // stopped here.
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }

            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.showNoInternet(activity);
        }
    }

    /**
     * Copies the chosen font file into both the fontPath and fontsDir folders, then returns all
     * five paths to the caller. fontsPath must be non-null. Each folder is created with mkdir,
     * which makes only one level, so its parent must already exist.
     */
    public void returnSelectedFonts(String fontsPath, String themePath, String themeThumbPath, String borderthemeThumbPath, String shadowthemeThumbPath) {

        File destinationDir = null;
        String destinationPath = null;
        String destinationPathofont = null;
        String Temp_path1 = "";
        try {
             destinationDir = new File(StoragePaths.fontsDir);
            if (!destinationDir.exists()) {
                if (destinationDir.mkdir()) {
                    Logger.log(Temp_path1, Temp_path1);
                }
            }

            File fontPath = new File(StoragePaths.fontPath);
            if (!fontPath.exists()) {
                if (fontPath.mkdir()) {
                    Logger.log(Temp_path1, Temp_path1);
                }
            }
            File CollectionPath = new File(StoragePaths.themeCollectionPath);
            if (!CollectionPath.exists()) {
                if (CollectionPath.mkdir()) {
                    Logger.log(Temp_path1, Temp_path1);
                }
            }
            File ThemeThumbPath = new File(StoragePaths.themeThumbCollectionPath);
            if (!ThemeThumbPath.exists()) {
                if (ThemeThumbPath.mkdir()) {
                    Logger.log(Temp_path1, Temp_path1);
                }
            }
            // copy the chosen font into the fonts folder and the destination folder if missing
            String destinationFileName = fontsPath.substring(fontsPath.lastIndexOf("/") + 1);
             destinationPathofont = StoragePaths.fontPath + destinationFileName;
             destinationPath = StoragePaths.fontsDir + destinationFileName;
            File fontFile1 = new File(destinationPathofont);
            File fontFile2 = new File(destinationPath);
            // A file that already exists under that name is kept rather than overwritten.
            if (!fontFile1.exists()) {

                FileCopier.copyFile(fontsPath,destinationPathofont);
            }
            if (!fontFile2.exists()) {

                FileCopier.copyFile(fontsPath,destinationPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result carries the incoming paths unchanged, not the copied locations, under the
        // same five keys the chooser used.
        Intent intent = new Intent();
        intent.putExtra("finalFontsPath", fontsPath);
        intent.putExtra("finalThemePath", themePath);
        intent.putExtra("finalThemeThumbPath", themeThumbPath);
        intent.putExtra("finalBorderThemeThumbPath", borderthemeThumbPath);
        intent.putExtra("finalShadowThemeThumbPath", shadowthemeThumbPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onThemeFontSelected(int position, String fontName, String isPro) {
        Intent intent = new Intent(activity, ThemeFontChooserActivity.class);
        intent.putExtra("FOLDER_NAME", fontName);
        intent.putExtra("FOLDER_ID", position);
        intent.putExtra("IS_PRO", isPro);

        fontChooserLauncher.launch(intent);
    }

    @Override
    public void onBackPressed() {
        // The superclass onBackPressed is not called; the screen closes only when AdHelper invokes
        // finish as its callback.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfSearch, this::finish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SearchListBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = SearchThemeFontActivity.this;

        readExtras();
        restoreSearchState();
        setupListeners();
        // Registers this screen so that refreshAdapter can be called on item updates. It is
        // unregistered in onDestroy to match.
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
        // Switches between the grid and the empty state by connectivity alone, without issuing a
        // new request.
        if (ConnectivityReceiver.isConnected(activity)) {
            ViewUtils.show(binding.recyclerView);
            binding.emptyStateLayout.setVisibility(View.GONE);

        } else {
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.show(binding.emptyStateLayout);

        }
    }

    @Override
    public void refreshAdapter() {
        // The check covers update calls that arrive before the first successful response has
        // created an adapter.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    class SearchCallback extends ApiClient.ResponseCallback {
        @Override
        public void onError(String result, String method) {
            // The progress bar is hidden and the tappable empty state is shown so the user can
            // retry.
            binding.progressBar.setVisibility(View.GONE);
            ViewUtils.show(binding.emptyStateLayout);
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onSuccess(String result, String method) {
            // Only the exact text "[]" shows the no-results message; the parse below still turns
            // such an empty array into an empty list.
            if (result.equals("[]")) {
                ViewUtils.show(binding.subtitleText);
            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }
            binding.progressBar.setVisibility(View.GONE);
            // Gson parses the body as an array. Arrays.asList then wraps it in a fixed-size list
            // backed by that array.
            List<SearchThemeFontModel> dataItems = Arrays.asList(new Gson().fromJson(result, SearchThemeFontModel[].class));
            adapter = new SearchThemeFontAdapter(activity, dataItems, SearchThemeFontActivity.this);
            // A fresh two-column GridLayoutManager is set on every success, together with the new
            // adapter.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            binding.recyclerView.setAdapter(adapter);
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }
}
