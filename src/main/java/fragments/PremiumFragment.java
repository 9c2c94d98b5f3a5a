/*
 * Fetches the sticker libraries from the server and shows them in a two-column grid; a tapped
 * library is forwarded to the host through StickerFlowListener. loadLibraries checks connectivity
 * first. Offline, it hides progress and grid and shows contentLayout, which also acts as the retry
 * button; online, it sends the request, and LibraryCallback fills the grid or shows the retry
 * layout. Requests start on view creation, on pull-to-refresh and on retry. A host that is a
 * StoreHost is also told about each retry.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.network.ApiClient;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.models.LibraryModel;
import app.ui.binding.RefreshListBinding4;

import adapters.FolderAdapter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import host.StoreHost;

import listeners.StickerFlowListener;

import o5.AppUtils;

import utils.PrefsHelper;
import utils.ViewUtils;

/**
 * The sticker store's library page: the sticker libraries from the server (api/sticker_store) as
 * a grid; a tap opens the library's stickers through the store screen.
 */
public class PremiumFragment extends Fragment implements FolderAdapter.FolderListener {
    RefreshListBinding4 binding;
    FolderAdapter adapter;
    StickerFlowListener listener;
    StoreHost host;

    /**
     * fromRefresh is true for swipe refreshes, so the separate progress bar is not shown alongside
     * the refresh spinner.
     */
    private void loadLibraries(boolean fromRefresh) {
        if (getActivity() == null || binding == null) {
            return;
        }
        if (!ConnectivityReceiver.isConnected(getActivity())) {
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
            binding.loadingProgress.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.show(binding.contentLayout);
            ViewUtils.showNoConnectionMessage(getActivity());
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The cache flag is sent as AppUtils.DEFAULT_ONE, and the language id comes from
        // preferences with AppUtils.DEFAULT_LANGUAGE_NUMBER as its default.
        params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
        params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_LANGUAGE_NUMBER));
        if (!fromRefresh) {
            ViewUtils.show(binding.loadingProgress);
        }
        binding.contentLayout.setVisibility(View.GONE);
        ViewUtils.show(binding.recyclerView);
        // The base address is the "domain" preference, empty when unset; the reply goes to a new
        // LibraryCallback.
        ApiClient.getInstance().sendRequest(getActivity(), 1, PrefsHelper.getString("domain", ""), "api/sticker_store", params, new LibraryCallback());
    }

    private void onRetryClick(View view) {
        // A retry reloads with the progress bar shown, then notifies the host if there is one.
        loadLibraries(false);
        if (host != null) {
            host.onRetryConnection();
        }
    }

    public void refresh() {
        // Rebinds the rows already fetched without a new request; before the first successful
        // reply there is no adapter and nothing happens.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFolderSelected(String folder, String name, int count, String isPro) {
        if (listener != null) {
            listener.onFolderClick(folder, name, count, isPro);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each interface is checked on its own, so a host may provide either, both or neither; a
        // missing one leaves its field null, and the matching calls are skipped.
        if (context instanceof StickerFlowListener) {
            listener = (StickerFlowListener) context;
        }
        if (context instanceof StoreHost) {
            host = (StoreHost) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding4.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadLibraries(false);
        binding.refreshLayout.setOnRefreshListener(() -> loadLibraries(true));
        binding.contentLayout.setOnClickListener(this::onRetryClick);
    }

    class LibraryCallback extends ApiClient.ResponseCallback {
        @Override
        public void onSuccess(String response, String endPoint) {
            // A reply that arrives after the fragment has been detached or lost its view is
            // ignored.
            if (getActivity() == null || binding == null) {
                return;
            }
            binding.loadingProgress.setVisibility(View.GONE);
            // The body is parsed as a JSON array of LibraryModel and copied into an ArrayList, so
            // the adapter gets a modifiable list.
            LibraryModel[] models = new Gson().fromJson(response, LibraryModel[].class);
            adapter = new FolderAdapter(getActivity(), new ArrayList<>(Arrays.asList(models)), PremiumFragment.this, binding.recyclerView);
            // Keeps up to 20 off-screen item views bound instead of rebinding them on scroll.
            binding.recyclerView.setItemViewCacheSize(20);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            binding.recyclerView.setAdapter(adapter);
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onError(String error, String endPoint) {
            // On failure the retry layout is shown and both progress indicators are stopped.
            if (binding == null) {
                return;
            }
            binding.loadingProgress.setVisibility(View.GONE);
            ViewUtils.show(binding.contentLayout);
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }
    }
}
