/*
 * Shows logo categories in a one-column paged list, loaded page by page from the server's
 * getAllCategories endpoint. Each request is submitted to a single-thread executor, and
 * CategoryLoadCallback writes the result into the shared items list and the isLoading, noMoreItems
 * and initialLoaded flags, which the endless scroll listener reads to decide when to ask for the
 * next page. Loading footers are placeholder models appended and removed at the tail of that list.
 * When offline, a non-cancelable dialog checks again three seconds after each retry tap. Back runs
 * an interstitial before the exit flags are saved and the screen closes.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.activity.BaseActivity;
import app.poster.maker.postermaker.flyer.designer.model.PMCatTypeModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import com.jaltanix.customadstimer.AppDataUtils;

import app.rating.EndlessScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adapter.LogoCategoryAdapter;

import app.network.ApiClient;

import app.ui.binding.RecyclerScreenBinding;

import app.dalsavio.AdScreenNames;

import o5.AppUtils;

import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

import listeners.ItemsUpdateListener;

import logging.Logger;

public class PMCreateLogoActivity
        extends BaseActivity
        implements ItemsUpdateListener {
    RecyclerScreenBinding binding;
    Activity activity;
    LogoCategoryAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Set by the scroll listener before a page request and cleared by the callback after it
     * removes the footer.
     */
    boolean isLoading = false;
    /**
     * Set by the callback once a page comes back empty, after which isLastPage reports true;
     * nothing here resets it.
     */
    boolean noMoreItems = false;
    /**
     * Incremented before each load-more, so a retry from the error area re-requests the same page.
     */
    int pageNumber = 1;
    /**
     * Shared with the adapter and CategoryLoadCallback; holds category models, ad placeholder
     * objects and footer placeholders.
     */
    ArrayList items = new ArrayList();
    boolean initialLoaded = false;
    private ExecutorService executor;

    /**
     * Creates a new single-thread executor when none exists or the previous one was shut down, so
     * requests are sent one at a time in submission order.
     */
    private ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    private void setupEmptyView() {
        binding.emptyState.captionText.setVisibility(View.VISIBLE);
        binding.emptyState.captionText.setText(R.string.create_logo);
        binding.emptyState.rightImage.setVisibility(View.GONE);
        binding.emptyState.leftImage.setOnClickListener(this::onBackButtonClick);
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void hideLoadingIndicator() {
        ViewUtils.show(binding.loadingBar);
    }

    private void fetchCategories(int currentPage) {
        try {
            if (!initialLoaded) {
                // Runs on the executor thread, so the spinner is shown via the UI thread and only
                // until the first page has arrived.
                runOnUiThread(this::hideLoadingIndicator);
            }
            Map params = new HashMap();
            params.put(AppUtils.PARAM_KEY, AppUtils.PARAM_KEY_VALUE);
            params.put(AppUtils.PARAM_PAGE, String.valueOf(currentPage));
            params.put(AppUtils.PARAM_TYPE, AppUtils.PARAM_TYPE_VALUE);
            params.put(AppUtils.PARAM_LANGUAGE, PrefsHelper.getString(AppUtils.LANGUAGE_ID, AppUtils.DEFAULT_LANGUAGE_ID));
            // The callback is given currentPage so it can tell the first page from later ones.
            ApiClient.getInstance().sendRequest(this, 1, 
                    PrefsHelper.getString("domain", ""),
                    "api/v6/getAllCategories",
                    params, new CategoryLoadCallback(this, currentPage));
        } catch (Exception e) {
            Logger.logError("Error loading categories", e.getMessage());
        }
    }

    private void loadFirstPage() {
        loadPage(1);
    }

    private void onExitConfirmed() {
        PrefsHelper.putBoolean2(AppUtils.CREATE_LOGO_OPEN, false);
        PrefsHelper.putBoolean2(AppUtils.CREATE_LOGO_CLOSED, true);
        finish();
    }

    /**
     * After a first page has loaded this re-requests pageNumber; before that it redoes the whole
     * list setup.
     */
    private void onLoadMoreRetry(View view) {
        binding.searchBar.contentLayout.setVisibility(View.GONE);
        if (initialLoaded) {
            loadPage(pageNumber);
        } else {
            setupList();
        }
    }

    /**
     * Runs three seconds after a retry tap; the dialog is dismissed only while it is still showing
     * and the activity is alive, and an offline result shows the retry button again.
     */
    private void checkConnectionAndRetry(Dialog dialog, ProgressBar progressBar, Button retryButton) {
        if (ConnectivityReceiver.isConnected(this.activity)) {
            if (this.activity != null && !this.activity.isFinishing() && dialog.isShowing()) {
                dialog.dismiss();
            }
            setupList();
        } else {
            progressBar.setVisibility(View.GONE);
            ViewUtils.show(retryButton);
        }
    }

    private void onRetryClick(Button retryButton, ProgressBar progressBar, Dialog dialog, View view) {
        retryButton.setVisibility(View.GONE);
        ViewUtils.show(progressBar);
        new Handler().postDelayed(() -> checkConnectionAndRetry(dialog, progressBar, retryButton), 3000L);
    }

    private void loadPage(int page) {
        getExecutor().submit(() -> fetchCategories(page));
    }

    /**
     * Each call creates a new layout manager and adapter over the same items list and adds a
     * scroll listener; the first page is requested after a 500 ms delay.
     */
    private void setupList() {
        if (ConnectivityReceiver.isConnected(this.activity)) {
            ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false);
            layoutManager = new GridLayoutManager(this, 1);
            binding.recyclerView.setLayoutManager(layoutManager);
            adapter = new LogoCategoryAdapter(this.activity, items);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setItemViewCacheSize(50);
            binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                @Override
                protected void loadMoreItems() {
                    // Updated at once so isLoading() reports true during the 500 ms delay before
                    // the request.
                    isLoading = true;
                    pageNumber++;
                    new Handler().postDelayed(() -> loadCurrentPage(), 500L);
                }

                @Override
                public boolean isLastPage() {
                    return noMoreItems;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }

                private void loadCurrentPage() {
                    PMCreateLogoActivity.loadPageStatic(PMCreateLogoActivity.this, pageNumber);
                }
            });
            new Handler().postDelayed(() -> loadFirstPage(), 500L);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Static bridge that lets the anonymous scroll listener reach the private loadPage.
     */
    static void loadPageStatic(PMCreateLogoActivity activity, int page) {
        activity.loadPage(page);
    }

    // Append a placeholder item for the loading footer
    void addLoadingItem() {
        adapter.showLoadingFooter();
        // An empty PMCatTypeModel stands for the footer and must stay last so removeLoadingItem
        // finds it at size-1.
        items.add(new PMCatTypeModel());
        adapter.notifyItemInserted(items.size() - 1);
    }

    // Remove footer loading item
    void removeLoadingItem() {
        adapter.hideLoadingFooter();

        // The footer is expected at the tail, where addLoadingItem put it.
        int position = items.size() - 1;
        PMCatTypeModel item = (PMCatTypeModel) items.get(position);

        if (item != null) {
            items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    void setupRetryListener() {
        binding.searchBar.contentLayout.setOnClickListener(this::onLoadMoreRetry);
    }

    void showNoInternetDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Keep the dialog unfocusable while switching to immersive mode
        if (dialog.getWindow() != null) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        ViewUtils.applyDialogWindow(dialog);
        dialog.setContentView(R.layout.dialog_no_internet);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        ProgressBar loadingBar = dialog.findViewById(R.id.progress_bar);
        Button retryButton = dialog.findViewById(R.id.retry_button);

        retryButton.setOnClickListener(view -> onRetryClick(retryButton, loadingBar, dialog, view));

        // If the activity is gone, the built dialog is dropped without being shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        dialog.show();

        // Make the dialog focusable again once it is shown
        if (dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The exit flags are written only in the interstitial's completion action.
        AdHelper.loadInterstitialAd(this, AdScreenNames.interstitialBackOfCreateLogo, () -> onExitConfirmed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RecyclerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        PrefsHelper.putBoolean2("isFromPosterSearch", false);
        // Cleared, together with setting CREATE_LOGO_CLOSED, when the screen is left through back.
        PrefsHelper.putBoolean2(AppUtils.CREATE_LOGO_OPEN, true);
        // Paired with the unregister in onDestroy; each update triggers onItemsUpdated's full
        // adapter refresh.
        ViewUtils.registerListener(this, this);
        setupEmptyView();

        items.clear();
        setupList();
        setupRetryListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Already submitted fetches still run after shutdown, and getExecutor would create a new
        // executor for any later load.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }

        ViewUtils.unregisterListener(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AdHelper.isAdFree()) {
            // Ad-free users get the banner container and its shimmer hidden.
            binding.errorState.shimmer.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requested on every onStart, into contentLayout with the error-state shimmer as
        // placeholder.
        AdHelper.loadBannerAdAtPosition(this,
                AdScreenNames.bannerCreateLogoActivity,
                binding.contentLayout,
                binding.errorState.shimmer, 1800, AppDataUtils.BannerSize.BANNER);
    }

    @Override
    public void onItemsUpdated() {
        RecyclerView.Adapter adapter = this.adapter;
        // Null until setupList has created an adapter, which does not happen while offline.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
