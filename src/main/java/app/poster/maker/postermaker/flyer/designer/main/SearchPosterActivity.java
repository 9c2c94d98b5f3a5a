/*
 * Shows a two-column, endlessly scrolling grid of posters that match a search term, which comes
 * from an intent extra or from the last segment of a deep-link path. Each page is fetched on one
 * background thread, and its reply goes to a SearchCallback that changes this activity's
 * package-visible paging fields and its items list. The scroll listener reads loading and
 * reachedEnd, advances page and requests it after a one-second delay. Leaving runs an interstitial
 * ad first, then closes the screen or, after a deep link, opens home.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.model.PMPosterModel;

import com.jaltanix.customadstimer.AppDataUtils;

import androidx.core.view.ViewCompat;

import app.rating.EndlessScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adapter.SearchAdapter;

import app.network.ApiClient;

import app.dalsavio.AdScreenNames;

import o5.AppUtils;

import app.ui.binding.ListScreenBinding3;

import utils.AdHelper;
import utils.AnalyticsLogger;
import utils.HomeNavigator;
import utils.PrefsHelper;
import utils.ViewUtils;

import listeners.ItemsUpdateListener;

import logging.Logger;

public class SearchPosterActivity extends BaseActivity implements ItemsUpdateListener {
    ListScreenBinding3 binding;


    /**
     * Paging state shared with SearchCallback: loading holds off scroll requests until the current
     * page's reply arrives, and reachedEnd stops them for good.
     */
    boolean loading = false;
    boolean reachedEnd = false;
    /**
     * Incremented by the scroll listener before each request; SearchCallback compares it with
     * lastPage to detect the final page.
     */
    int page = 1;
    String query;
    boolean firstLoadDone = false;

    /**
     * Raw list holding PMPosterModel entries (posters and the loading placeholder) and plain
     * Object entries for ad slots. The adapter is built on this same list, so each change is
     * followed by a notify call.
     */
    ArrayList items = new ArrayList();
    boolean firstPage = true;
    int lastPage;
    SearchAdapter adapter;
    StaggeredGridLayoutManager layoutManager;
    private boolean premium;
    private ExecutorService executor;
    boolean deepLink = false;

    /**
     * Created lazily and recreated if it was shut down; its single thread runs page requests in
     * the order they were submitted.
     */
    private ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Fallback source of the query: the text after the last '/' of the data path, cut at the first
     * '&' when it contains 'referrer', so '/search/flyer&referrer=x' gives 'flyer'. Any data URI
     * marks the screen as deep-linked, even one that yields no query.
     */
    private void readQueryFromPath() {

        Uri data = getIntent().getData();
        if (data != null) {
            deepLink = true;
            String path = data.getPath();
            if (path != null && !path.isEmpty()) {

                int slashIndex = path.lastIndexOf('/');
                String pathSegment = path.substring(slashIndex + 1);
                if (pathSegment.contains("referrer")) {
                    String q = pathSegment.split("&")[0];
                    query = q;
                    binding.emptyInclude.captionText.setText(query);
                } else {
                    query = pathSegment;
                    binding.emptyInclude.captionText.setText(query);
                }
            }
        }
    }

    private void showLoading() {
        ViewUtils.showView(binding.progressBar);
    }

    /**
     * Runs on the executor thread, so the spinner is posted to the UI thread. An exception while
     * building the request is logged, and no request is sent.
     */
    private void fetchPosters(int pageNumber) {
        try {

            if (!firstLoadDone) {
                runOnUiThread(this::showLoading);
            }

            Map<String, String> params = new HashMap<>();
            params.put(AppUtils.SEARCH_KEY, query);
            params.put(AppUtils.PAGE_KEY, String.valueOf(pageNumber));
            params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
            params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
            // The logo-maker package id is sent only when the 'activity' extra equals
            // 'PMCreateLogoActivity'; every other case sends this app's package name.
            if (getIntent().getExtras() != null) {
                String scrName = getIntent().getStringExtra("activity");

                if (scrName != null) {
                    if (scrName.equals("PMCreateLogoActivity"))
                        params.put(AppUtils.PACKAGE_ID_KEY, AppUtils.LOGO_MAKER_PACKAGE);
                    else
                        params.put(AppUtils.PACKAGE_ID_KEY, this.getPackageName());
                } else {
                    params.put(AppUtils.PACKAGE_ID_KEY, this.getPackageName());
                }
            } else {
                params.put(AppUtils.PACKAGE_ID_KEY, this.getPackageName());

            }


            // The base URL comes from the stored 'domain' preference. The callback keeps
            // pageNumber so it knows whether a placeholder must be removed.
            ApiClient.getInstance().sendRequest(this, 1, PrefsHelper.getString("domain", ""),
                    "api/v6/commonSearchPosters", params,
                    new SearchCallback(this, pageNumber));
        } catch (Exception e) {
            Logger.logError("", "");

        }
    }

    private void loadPage(int pageNumber) {
        getExecutor().submit(() -> fetchPosters(pageNumber));
    }

    /**
     * Called after each non-empty page, so a loading cell sits at the bottom of the grid until the
     * next reply.
     */
    public void addLoadingItem() {
        adapter.startLoading();
        items.add(new PMPosterModel()); // Placeholder item shown while the next page loads
        adapter.notifyItemInserted(items.size() - 1);
    }

    /**
     * Expects a non-empty list whose last entry is the placeholder from addLoadingItem.
     */
    public void removeLoadingItem() {

        adapter.stopLoading();
        int lastIndex = items.size() - 1;
        PMPosterModel lastItem = (PMPosterModel) items.get(lastIndex);

        if (lastItem != null) {
            items.remove(lastIndex);
            adapter.notifyItemRemoved(lastIndex);
        }
    }

    private void exitScreen() {
        if (deepLink)
            HomeNavigator.openHome(this, AppUtils.OPEN_HOME_FROM_DEEP_LINK, false);
        else
            this.finish();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Back always goes through the interstitial helper, which then runs exitScreen.
     */
    @Override
    public void onBackPressed() {
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfSearchPoster, this::exitScreen);

    }

    private void loadFirstPage() {
        loadPage(1);
    }

    /**
     * The retry layout is shown by SearchCallback.onError; tapping it hides the layout and
     * requests the first page again.
     */
    private void onRetryClicked(View v) {
        binding.headerInclude.contentLayout.setVisibility(View.GONE);
        loadPage(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ListScreenBinding3.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Ad-free status at creation; onResume compares it with the current status to catch an
        // upgrade made while the screen was away.
        premium = AdHelper.isAdFree();
        ViewUtils.registerListener(this, this);

        binding.emptyInclude.leftImage.setOnClickListener(this::onBackClicked);
        binding.emptyInclude.captionText.setText("");
        if (getIntent() != null) {

            Uri data = getIntent().getData();

            String fullReferrer = null;

            // Every hierarchical data URI is logged as a deep-link open with its three UTM values,
            // any of which may be null.
            if (data != null && data.isHierarchical()) {
                // The UTM parameters are carried in the path, so it is parsed as a query string
                String rawQuery = data.getPath();
                // getQueryParam only scans this string with a regex. A path
                // '/utm_source=ad&utm_medium=cpc' yields 'ad' and 'cpc', and the missing campaign
                // gives null.
                fullReferrer = "https://dummy?" + rawQuery;

                String utmSource = getQueryParam(fullReferrer, "utm_source");
                String utmMedium = getQueryParam(fullReferrer, "utm_medium");
                String utmCampaign = getQueryParam(fullReferrer, "utm_campaign");

                Bundle params = new Bundle();
                params.putString("utm_source", utmSource);
                params.putString("utm_medium", utmMedium);
                params.putString("utm_campaign", utmCampaign);
                AnalyticsLogger.logEvent(this, "deep_link_open", params);


            } else {
                Logger.logError("DEEP_LINK", "data is null");

            }


            if (getIntent().getExtras() != null) {
                // An explicit 'query' extra wins; the deep-link path is read only when that extra
                // is absent or there are no extras at all.
                query = getIntent().getExtras().getString("query");
                String activity = getIntent().getStringExtra("activity");
                if (activity != null && activity.equals("PMCreateLogoActivity")) {
                    binding.titleText.setText(R.string.no_logo_found);
                }

                if (query != null) {
                    binding.emptyInclude.captionText.setText(query);
                } else readQueryFromPath();
            } else readQueryFromPath();

        }

        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchAdapter(this, items);
        binding.recyclerView.setAdapter(adapter);
        // isLastPage and isLoading expose the paging flags to the listener. loadMoreItems sets
        // loading before the delayed request, and it stays true until SearchCallback clears it for
        // that page.
        binding.recyclerView.addOnScrollListener(
                new EndlessScrollListener(layoutManager) {
                    @Override
                    public boolean isLastPage() {
                        return reachedEnd;
                    }

                    @Override
                    public boolean isLoading() {
                        return loading;
                    }

                    @Override
                    protected void loadMoreItems() {
                        loading = true;
                        page++;
                        new Handler().postDelayed(() ->
                                requestNextPage(), 1000L);
                    }

                    private void requestNextPage() {
                        loadPage(page);
                    }
                }
        );
        // The first page is requested 100 ms after creation, through the same executor as later
        // pages.
        new Handler().postDelayed(this::loadFirstPage, 100L);

        binding.headerInclude.contentLayout.setOnClickListener(this::onRetryClicked);
    }

    /**
     * Returns the text after the first 'key=' up to the next '&', or null when the key is absent;
     * key 'utm_medium' in 'utm_source=a&utm_medium=b' gives 'b'.
     */
    private String getQueryParam(String url, String key) {
        Pattern pattern = Pattern.compile(key + "=([^&]*)");
        Matcher matcher = pattern.matcher(url);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shuts down the page executor and unregisters this activity from ItemsUpdateListener
        // callbacks.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
        ViewUtils.unregisterListener(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logDebug("--->", "onResume search poster");
        // If ad-free status turned on after onCreate, the screen restarts with its original intent
        // so the list is rebuilt without ad slots.
        if (!premium && AdHelper.isAdFree()) {
            premium = true;
            finish();
            startActivity(getIntent());
        }

    }


    @Override
    protected void onStart() {
        super.onStart();

        AdHelper.loadBannerAdAtPosition(
                this, AdScreenNames.bannerSearchPosterActivity,
                binding.toolbarLayout, binding.footerInclude.shimmer,
                30,
                AppDataUtils.BannerSize.COLLAPSIBLE);

    }

    @Override
    public void updatePremium() {
        Logger.logDebug("--->", "updatePremium search poster");
        // Hides only the banner area; the items list is not touched here.
        binding.bannerLayout.setVisibility(View.GONE);
    }

}
