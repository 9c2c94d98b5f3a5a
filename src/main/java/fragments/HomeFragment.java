/*
 * Loads the server's poster categories a page at a time and lists them on the home tab. setupList
 * resets the paging state, checks the connection, builds the adapter over the static homeItems
 * list and attaches an endless-scroll listener that raises pageNumber and schedules loadPage after
 * 500 ms. loadPage runs fetchCategories on a single-thread executor, which sends the request.
 * CategoryPageCallback appends the parsed categories (with ad slots unless the user is ad-free),
 * adds a loading footer and clears isLoading. A failed first page shows the retry button, which
 * runs setupList again.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.PMSearchActivity;
import app.poster.maker.postermaker.flyer.designer.main.PMTrendingActivity;
import app.poster.maker.postermaker.flyer.designer.model.PMCatTypeModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adapter.CategoryAdapter2;
import app.dalsavio.AdScreenNames;
import app.network.ApiClient;
import app.rating.EndlessScrollListener;
import logging.Logger;
import o5.AppUtils;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import org.json.JSONArray;
import org.json.JSONException;

// The home tab: the search bar, the way to the trending posters, and the server's poster
// categories, each with its first posters, loaded a page at a time as the list is scrolled.
public class HomeFragment extends Fragment {
    // The categories the home shows (with ad slots between them); the search screen suggests
    // their names.
    public static ArrayList homeItems = new ArrayList();
    /**
     * Sent as the type parameter of every category request.
     */
    static final String CATEGORY_TYPE = "Poster";

    FragmentActivity activity;
    RecyclerView categoryList;
    ProgressBar loadingBar;
    Button retryButton;
    CategoryAdapter2 adapter;
    LinearLayoutManager layoutManager;
    /**
     * Set before each page request and cleared by the callback, so the scroll listener never asks
     * for a page while one is pending.
     */
    boolean isLoading = false;
    /**
     * Once true, the scroll listener stops asking for pages until setupList resets it.
     */
    boolean noMoreItems = false;
    boolean initialLoaded = false;
    int pageNumber = 1;
    private long lastClickTime = 0;
    private ExecutorService executor;

    /**
     * onDestroy shuts the executor down, so a shut-down executor is replaced instead of rejecting
     * the next submit.
     */
    private ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Kept for the intents, the adapter and the request; fetchCategories skips the loading
        // indicator while it is null.
        activity = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryList = view.findViewById(R.id.category_list);
        loadingBar = view.findViewById(R.id.loading_bar);
        retryButton = view.findViewById(R.id.retry_button);

        view.findViewById(R.id.search_bar).setOnClickListener(this::openSearch);
        view.findViewById(R.id.trending_button).setOnClickListener(this::openTrending);
        // The logo maker opens from the home screen's own click handler
        if (activity instanceof View.OnClickListener) {
            view.findViewById(R.id.btn_create_logo).setOnClickListener((View.OnClickListener) activity);
        }
        retryButton.setOnClickListener(this::onRetryClicked);

        setupList();
    }

    /**
     * Shared by the search and trending buttons, and lastClickTime moves only on an accepted tap:
     * with taps at 5000, 5600 and 6100 ms, the second is dropped (600 < 1000) and the third is
     * accepted (1100).
     */
    private boolean isDoubleClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    private void openSearch(View view) {
        if (isDoubleClick()) return;
        startActivity(new Intent(activity, PMSearchActivity.class));
    }

    private void openTrending(View view) {
        if (isDoubleClick()) return;
        startActivity(new Intent(activity, PMTrendingActivity.class));
    }

    private void onRetryClicked(View view) {
        retryButton.setVisibility(View.GONE);
        setupList();
    }

    private void setupList() {
        // Cleared before the connection check, so an offline retry leaves the list empty behind
        // the retry button.
        homeItems.clear();
        pageNumber = 1;
        isLoading = false;
        noMoreItems = false;
        initialLoaded = false;
        if (!ConnectivityReceiver.isConnected(activity)) {
            loadingBar.setVisibility(View.GONE);
            ViewUtils.show(retryButton);
            return;
        }
        ViewCompat.setNestedScrollingEnabled(categoryList, false);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        categoryList.setLayoutManager(layoutManager);
        adapter = new CategoryAdapter2(activity, homeItems);
        categoryList.setAdapter(adapter);
        // Without this a retry would stack a second listener, and each scroll would request pages
        // twice.
        categoryList.clearOnScrollListeners();
        categoryList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set first so further scrolling adds nothing while the delayed load
                // waits; the lambda reads pageNumber when it runs, after the increment.
                isLoading = true;
                pageNumber++;
                new Handler().postDelayed(() -> loadPage(pageNumber), 500L);
            }

            @Override
            public boolean isLastPage() {
                return noMoreItems;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // Marks the first page as pending so the new listener cannot request page 2 alongside it.
        isLoading = true;
        loadPage(1);
    }

    private void loadPage(int page) {
        getExecutor().submit(() -> fetchCategories(page));
    }

    private void showLoadingIndicator() {
        ViewUtils.show(loadingBar);
    }

    private void fetchCategories(int page) {
        try {
            // The indicator shows only until a first page has succeeded; later pages use the list
            // footer instead.
            if (!initialLoaded && activity != null) {
                activity.runOnUiThread(this::showLoadingIndicator);
            }
            Map<String, String> params = new HashMap<>();
            params.put(AppUtils.PARAM_KEY, AppUtils.PARAM_KEY_VALUE);
            params.put(AppUtils.PARAM_PAGE, String.valueOf(page));
            params.put(AppUtils.PARAM_TYPE, CATEGORY_TYPE);
            params.put(AppUtils.PARAM_LANGUAGE, PrefsHelper.getString(AppUtils.LANGUAGE_ID, AppUtils.DEFAULT_LANGUAGE_ID));
            // The page number goes with the callback, which uses it to tell the first page from
            // later ones.
            ApiClient.getInstance().sendRequest(activity, 1,
                    PrefsHelper.getString("domain", ""),
                    "api/v6/getAllCategories",
                    params, new CategoryPageCallback(page));
        } catch (Exception e) {
            Logger.logError("Error loading categories", e.getMessage());
        }
    }

    // Appends the placeholder item the adapter shows as the loading footer
    void addLoadingItem() {
        adapter.showLoadingFooter();
        homeItems.add(new PMCatTypeModel());
        adapter.notifyItemInserted(homeItems.size() - 1);
    }

    void removeLoadingItem() {
        adapter.hideLoadingFooter();
        // On an empty list the position is -1 and nothing is removed.
        int position = homeItems.size() - 1;
        if (position >= 0 && homeItems.get(position) instanceof PMCatTypeModel
                && ((PMCatTypeModel) homeItems.get(position)).getTypeName() == null) {
            homeItems.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets a submitted fetch finish but accepts no new ones.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    class CategoryPageCallback extends ApiClient.ResponseCallback {
        final int page;

        CategoryPageCallback(int page) {
            this.page = page;
        }

        @Override
        public void onSuccess(String result, String endPoint) {
            // Once the fragment is detached, its views and adapter are left untouched.
            if (!isAdded()) return;
            if (!initialLoaded) {
                loadingBar.setVisibility(View.GONE);
                initialLoaded = true;
            }
            // A footer follows only a page that returned items, so the first page never has one to
            // remove.
            if (page > 1) {
                removeLoadingItem();
            }
            try {
                // Going through JSONArray first makes a response that is not a JSON array throw
                // JSONException, which ends the paging.
                PMCatTypeModel[] models = new Gson().fromJson(new JSONArray(result).toString(), PMCatTypeModel[].class);
                List<PMCatTypeModel> list = Arrays.asList(models);
                // Recorded before appending so the range notify covers both the categories and the
                // ad slots.
                int start = homeItems.size();
                if (!AdHelper.isAdFree()) {
                    for (int i = 0; i < list.size(); i++) {
                        // An ad slot before every fifth category, where the placement is shown
                        if (i % 5 == 0 && AppDataUtils.isAdPlacementShown(AdScreenNames.nativeNewHome)) {
                            homeItems.add(new Object());
                        }
                        homeItems.add(list.get(i));
                    }
                } else {
                    homeItems.addAll(list);
                }
                adapter.notifyItemRangeInserted(start, homeItems.size() - start);
                // An empty page ends the paging; otherwise a footer waits for the next page.
                if (!list.isEmpty()) {
                    addLoadingItem();
                } else {
                    noMoreItems = true;
                }
            } catch (JSONException e) {
                Logger.logError("Error parsing response", e.getMessage());
                noMoreItems = true;
            }
            isLoading = false;
        }

        @Override
        public void onError(String error, String endPoint) {
            if (!isAdded()) return;
            isLoading = false;
            if (page > 1) {
                removeLoadingItem();
                // The page number is rolled back and paging stops, so the listener asks for no
                // more pages after a failed one.
                pageNumber--;
                noMoreItems = true;
            } else {
                // A failed first page leaves the list empty and offers the retry button, which
                // starts again from page 1.
                loadingBar.setVisibility(View.GONE);
                ViewUtils.show(retryButton);
            }
        }
    }
}
