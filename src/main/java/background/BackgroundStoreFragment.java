/*
 * Fetches the background store's folder list from the server and shows it as a two-column grid,
 * with a retry header when there is no connection. loadLibrary checks connectivity, builds the
 * request parameters from preferences and sends them through ApiClient. LibraryLoadCallback then
 * either builds the FolderAdapter from the JSON reply or brings back the retry header. The
 * argument to loadLibrary picks the progress indicator: 0 shows the loading bar for the first load
 * and for retries, while 1 relies on the pull-to-refresh spinner. Folder taps and retries are
 * forwarded to the host activity.
 */
package background;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.models.LibraryModel;
import app.ui.binding.RefreshListBinding;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import adapters.FolderAdapter;

import listeners.LibraryListener;

import o5.AppUtils;

import host.StoreHost;

import utils.PrefsHelper;
import utils.ViewUtils;

import app.network.ApiClient;

public class BackgroundStoreFragment extends Fragment implements FolderAdapter.FolderListener {
    FolderAdapter adapter;
    FragmentActivity activity;
    RefreshListBinding binding;
    StoreHost host;
    LibraryListener listener;
    /**
     * Set to true when a load that shows the loading bar starts.
     */
    boolean loading = false;

    /**
     * Passes 1 so the loading bar stays hidden and the swipe spinner is the only indicator.
     */
    private void onRefreshRequested() {
        loadLibrary(1);
    }

    /**
     * Hides the retry header, reloads with the loading bar, and then notifies the host through
     * onRetryConnection.
     */
    private void onRetryClick(View view) {
        binding.headerLayout.setVisibility(View.GONE);
        loadLibrary(0);
        host.onRetryConnection();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Both fields are set from the same context, and only when it is a StoreHost; otherwise both
     * stay null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StoreHost) {
            this.host = (StoreHost) context;
            this.listener = (LibraryListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = RefreshListBinding.inflate(getLayoutInflater(), viewGroup, false);
        this.activity = getActivity();
        return this.binding.getRoot();
    }

    /**
     * Only switches between the grid and the retry header according to the current connection
     * state. It does not reload, so the data shown earlier stays until a refresh or retry.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!ConnectivityReceiver.isConnected(this.activity)) {
            this.binding.listView.setVisibility(View.GONE);
            ViewUtils.showView(this.binding.headerLayout);
            return;
        }
        ViewUtils.showView(this.binding.listView);
        this.binding.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        loadLibrary(0);
        this.binding.refreshLayout.setOnRefreshListener(() -> {
            onRefreshRequested();
        });
        this.binding.headerLayout.setOnClickListener(view1 -> {
            onRetryClick(view1);
        });
    }

    @Override
    public void onFolderSelected(String str, String str2, int i, String str3) {
        this.listener.openFolder(str, str2, i, str3);
    }

    /**
     * Does nothing without an activity. When online, the request carries the cache flag and the
     * saved language number (or the default one) and goes to the "api/background_store" path on
     * the saved domain, with the grid visible while it waits. When offline, the refresh spinner
     * and loading bar are stopped, the grid is hidden, the retry header is shown and a
     * no-connection message appears.
     */
    void loadLibrary(int i) {
        if (getActivity() != null) {
            if (ConnectivityReceiver.isConnected(this.activity)) {
                HashMap hashMap = new HashMap();
                String str = AppUtils.CACHE_ENABLE_KEY;

                String str2 = AppUtils.DEFAULT_ONE;
                hashMap.put(str, str2);
                hashMap.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_LANGUAGE_NUMBER));
                if (i == 0) {
                    ViewUtils.showView(this.binding.loadingBar);
                    this.loading = true;
                }
                binding.headerLayout.setVisibility(View.GONE);
                ViewUtils.showView(this.binding.listView);
                ApiClient.getInstance().sendRequest(getActivity(), 1, PrefsHelper.getString("domain", ""), "api/background_store", hashMap, new LibraryLoadCallback());
                return;
            }
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
            binding.loadingBar.setVisibility(View.GONE);
            binding.listView.setVisibility(View.GONE);
            ViewUtils.showView(binding.headerLayout);
            ViewUtils.showNoConnectionMessage(activity);
        }
    }

    /**
     * Lets outside callers redraw the current grid without refetching; it does nothing before the
     * first successful load has created an adapter.
     */
    public void refreshAdapter() {
        RecyclerView.Adapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inner class, so it reaches the fragment's binding, activity and adapter directly.
     */
    class LibraryLoadCallback extends ApiClient.ResponseCallback {
        LibraryLoadCallback() {
        }

        /**
         * Hides the loading bar and shows the retry header so the user can try again; the error
         * strings are not used.
         */
        @Override
        public void onError(String str, String str2) {
            binding.loadingBar.setVisibility(View.GONE);
            ViewUtils.showView(binding.headerLayout);
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.setRefreshing(false);
            }
        }

        /**
         * The loading bar is hidden even when the fragment has lost its activity, but the reply is
         * parsed and shown only while attached. The body is read as a JSON array of LibraryModel
         * objects, and each success replaces the adapter with a new one over a fresh list.
         */
        @Override
        public void onSuccess(String str, String str2) {
            binding.loadingBar.setVisibility(View.GONE);
            if (getActivity() != null) {
                LibraryModel[] models = (LibraryModel[]) new Gson().fromJson(str, LibraryModel[].class);
                ArrayList arrayList = new ArrayList(Arrays.asList(models));
                BackgroundStoreFragment fragment = BackgroundStoreFragment.this;
                fragment.adapter = new FolderAdapter(fragment.activity, arrayList, BackgroundStoreFragment.this, BackgroundStoreFragment.this.binding.listView);
                // Keeps up to 20 off-screen item views ready instead of rebinding them while
                // scrolling.
                BackgroundStoreFragment.this.binding.listView.setItemViewCacheSize(20);
                BackgroundStoreFragment fragment2 = BackgroundStoreFragment.this;
                fragment2.binding.listView.setLayoutManager(new GridLayoutManager(BackgroundStoreFragment.this.getActivity(), 2));
                BackgroundStoreFragment fragment3 = BackgroundStoreFragment.this;
                fragment3.binding.listView.setAdapter(fragment3.adapter);
                if (BackgroundStoreFragment.this.binding.refreshLayout.isRefreshing()) {
                    BackgroundStoreFragment.this.binding.refreshLayout.setRefreshing(false);
                }
            }
        }
    }
}
