/*
 * Loads the theme font categories from api/theme_category and shows them in a two-column grid;
 * choosing one calls openFontFolder on the host. The activity is cached in onViewCreated, and
 * loadCategories returns early until it is set. A load runs on view creation with the progress
 * bar, on pull-to-refresh without it, and on a tap of the retry layout. onResume sends no request;
 * it only switches between grid and retry layout according to the current connectivity.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.font.adapter.ThemeFontPickerAdapter;
import app.network.ApiClient;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontLibraryModel;
import app.ui.binding.ProgressRecyclerBinding;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import host.StoreHost;

import listeners.FontFolderListener;

import o5.AppUtils;

import utils.PrefsHelper;
import utils.ViewUtils;

/**
 * The categories page of the theme font store: the theme font categories from the server in a
 * grid; a category picked opens its theme fonts. Without a connection the page offers to retry.
 */
public class ThemeFontCategoryFragment extends Fragment implements ThemeFontPickerAdapter.FontPickListener {
    FragmentActivity activity;
    ProgressRecyclerBinding binding;
    ThemeFontPickerAdapter adapter;
    FontFolderListener listener;
    StoreHost host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields are set only for a StoreHost host, and the listener cast requires such a
        // host to implement FontFolderListener as well.
        if (context instanceof StoreHost) {
            host = (StoreHost) context;
            listener = (FontFolderListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProgressRecyclerBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // The first load shows the progress bar; refreshes pass false because the swipe spinner is
        // already visible.
        loadCategories(true);
        binding.refreshLayout.setOnRefreshListener(() -> loadCategories(false));
        binding.contentLayout.setOnClickListener(this::onRetryClicked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only toggles visibility. Coming back online shows the grid with whatever adapter it
        // already had, which may be none if no load has succeeded.
        if (ConnectivityReceiver.isConnected(activity)) {
            ViewUtils.show(binding.recyclerView);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.show(binding.contentLayout);
        }
    }

    private void onRetryClicked(View view) {
        // The retry layout is hidden first; loadCategories shows it again if the device is still
        // offline.
        binding.contentLayout.setVisibility(View.GONE);
        loadCategories(true);
        if (host != null) {
            host.retryLoading();
        }
    }

    /**
     * showProgress controls only the separate progress bar; the grid and retry layout are switched
     * in both branches.
     */
    void loadCategories(boolean showProgress) {
        if (activity == null) {
            return;
        }
        if (ConnectivityReceiver.isConnected(activity)) {
            HashMap<String, String> params = new HashMap<>();
            params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
            params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
            if (showProgress) {
                ViewUtils.show(binding.progressBar);
            }
            binding.contentLayout.setVisibility(View.GONE);
            ViewUtils.show(binding.recyclerView);
            ApiClient.getInstance().sendRequest(activity, 1, PrefsHelper.getString("domain", ""), "api/theme_category", params, new CategoryCallback());
        } else {
            // Offline, the spinners are stopped, the grid is hidden, and the retry layout and the
            // no-connection message are shown.
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
            binding.progressBar.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.show(binding.contentLayout);
            ViewUtils.showNoConnection(activity);
        }
    }

    @Override
    public void onFontSelected(int serverId, String prefix, String isPro) {
        if (listener != null) {
            listener.openFontFolder(serverId, prefix, isPro);
        }
    }

    class CategoryCallback extends ApiClient.ResponseCallback {
        @Override
        public void onSuccess(String response, String endPoint) {
            // The progress bar is hidden before the activity check, so it clears even when the
            // reply arrives after detaching.
            binding.progressBar.setVisibility(View.GONE);
            if (getActivity() != null) {
                // The JSON array becomes a fixed-size list backed by the parsed array.
                List<ThemeFontLibraryModel> categories = Arrays.asList(new Gson().fromJson(response, ThemeFontLibraryModel[].class));
                adapter = new ThemeFontPickerAdapter(activity, categories, ThemeFontCategoryFragment.this, binding.recyclerView);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                binding.recyclerView.setAdapter(adapter);
            }
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onError(String error, String endPoint) {
            // A failed request leaves the grid as it was, shows the retry layout and stops both
            // indicators.
            binding.progressBar.setVisibility(View.GONE);
            ViewUtils.show(binding.contentLayout);
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }
}
