/*
 * Shows the online font library as a two-column grid loaded from the api/font_category endpoint.
 * onViewCreated stores the activity and starts the first fetch. Pull-to-refresh and a tap on the
 * header retry it, and onResume switches between the list and the header according to
 * connectivity. When online, fetchFontLibrary sends the request with cache and language
 * parameters; when offline, it shows the header in place of the list. LibraryResponseHandler then
 * builds a fresh adapter from the JSON response, or restores the header on error. Item taps go to
 * the host through FontLibraryCallback.
 */
package fonts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.models.FontLibraryModel;

import app.ui.binding.RefreshListBinding2;

import com.google.gson.Gson;

import font.adapter.FontLibraryGridAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import o5.AppUtils;

import listeners.FontLibraryCallback;

import host.StoreHost;

import utils.PrefsHelper;
import utils.ViewUtils;

import logging.Logger;

import app.network.ApiClient;

public class FontLibraryFragment extends Fragment implements FontLibraryGridAdapter.OnFontLibraryItemClickListener {
    FragmentActivity activity;
    FontLibraryGridAdapter adapter;
    StoreHost callback;
    RefreshListBinding2 binding;
    FontLibraryCallback listener;
    boolean loading = false;

    private void onRetryClicked() {
        // Load type 1 leaves the progress bar hidden. The refresh spinner is stopped when the
        // response arrives or in the offline branch.
        fetchFontLibrary(1);
    }

    private void onRefreshClicked(View v) {
        // 8 is View.GONE. The header is hidden before the retry, and the host is also told to
        // retry its own loading.
        this.binding.header.setVisibility(8);
        fetchFontLibrary(0);
        this.callback.retryLoading();
    }

    @Override
    public void onFontItemClick(int index, String categoryName, String id) {
        this.listener.openFontChooser(index, categoryName, id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is a StoreHost must also implement FontLibraryCallback, or the second cast
        // throws ClassCastException. Any other host leaves both fields null.
        if (context instanceof StoreHost) {
            this.callback = (StoreHost) context;
            this.listener = (FontLibraryCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RefreshListBinding2 inflate = RefreshListBinding2.inflate(getLayoutInflater(), container, false);
        this.binding = inflate;
        return inflate.getRootView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is recomputed on every resume, so coming back online shows the list again
        // without a new fetch.
        if (ConnectivityReceiver.isOnline(this.activity)) {
            ViewUtils.showView(this.binding.recyclerView);
            this.binding.header.setVisibility(8);
            return;
        }
        this.binding.recyclerView.setVisibility(8);
        ViewUtils.showView(this.binding.header);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        fetchFontLibrary(0);
        this.binding.refreshLayout.setOnRefreshListener(() -> onRetryClicked());
        this.binding.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshClicked(v);
            }
        });
    }

    void fetchFontLibrary(int loadType) {
        // Does nothing until onViewCreated has stored the activity.
        if (this.activity != null) {
            if (ConnectivityReceiver.isOnline(this.activity)) {
                HashMap hashMap = new HashMap<String, String>();
                hashMap.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
                hashMap.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));
                // Only load type 0 shows the progress bar and sets loading. onSuccess and onError
                // both hide the bar.
                if (loadType == 0) {
                    ViewUtils.showView(this.binding.progressBar);
                    this.loading = true;
                }
                this.binding.header.setVisibility(8);
                ViewUtils.showView(this.binding.recyclerView);
                // The request, with type 1, goes to the base URL saved under the domain preference
                // (an empty string if none is saved) plus the path api/font_category.
                ApiClient.getInstance().sendRequest(this.activity, 1, PrefsHelper.getString("domain", ""), "api/font_category", hashMap, new LibraryResponseHandler());
                return;
            }
            // Offline: stop any pull-to-refresh spinner, hide the progress bar and list, and show
            // the header and a no-connection message.
            if (this.binding.refreshLayout.isRefreshing()) {
                this.binding.refreshLayout.setRefreshing(false);
            }
            this.binding.progressBar.setVisibility(8);
            ViewUtils.showView(this.binding.header);
            this.binding.recyclerView.setVisibility(8);
            ViewUtils.showNoConnection(this.activity);
        }
    }

    public void updateList() {
        Logger.debug("--->", "updateFragment");
        // Before the first successful response there is no adapter, so this does nothing.
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    class LibraryResponseHandler extends ApiClient.ResponseCallback {
        LibraryResponseHandler() {
        }

        @Override
        public void onSuccess(String response, String url) {
            FontLibraryFragment.this.binding.progressBar.setVisibility(8);
            if (FontLibraryFragment.this.activity != null) {
                // The response must be a JSON array of FontLibraryModel. Each success replaces the
                // adapter rather than updating it.
                List<FontLibraryModel> libraryItems = Arrays.asList((FontLibraryModel[]) new Gson().fromJson(response, FontLibraryModel[].class));
                FontLibraryFragment.this.adapter = new FontLibraryGridAdapter(FontLibraryFragment.this.activity, libraryItems, FontLibraryFragment.this, FontLibraryFragment.this.binding.recyclerView);
                FontLibraryFragment.this.binding.recyclerView.setLayoutManager(new GridLayoutManager(FontLibraryFragment.this.activity, 2));
                FontLibraryFragment.this.binding.recyclerView.setAdapter(FontLibraryFragment.this.adapter);
                if (FontLibraryFragment.this.binding.refreshLayout.isRefreshing()) {
                    FontLibraryFragment.this.binding.refreshLayout.setRefreshing(false);
                }
            }
        }

        @Override
        public void onError(String errorMessage, String errorDetail) {
            // The list stays visible as fetchFontLibrary left it. Only the header is restored, so
            // the user can tap it to retry.
            FontLibraryFragment.this.binding.progressBar.setVisibility(8);
            ViewUtils.showView(FontLibraryFragment.this.binding.header);
            if (FontLibraryFragment.this.binding.refreshLayout.isRefreshing()) {
                FontLibraryFragment.this.binding.refreshLayout.setRefreshing(false);
            }
        }
    }
}
