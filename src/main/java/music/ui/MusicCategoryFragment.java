/*
 * Loads music categories from the server into a two-column grid and forwards a tapped category to
 * the host. When the device is online, loadCategories sends a request with cache and language
 * parameters. CategoryCallback then hides the progress bar and either fills the grid or shows the
 * retry layout. Loading runs when the view is created, on swipe refresh and on a retry tap, which
 * also asks the host store to reload.
 */
package music.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;
import app.poster.maker.postermaker.flyer.designer.store.models.MusicLatestModel;

import app.ui.binding.RefreshRecyclerBinding;

import com.google.gson.Gson;

import adapters.MusicCategoryAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import o5.AppUtils;

import listeners.MusicCategoryListener;

import host.StoreHost;

import utils.PrefsHelper;
import utils.ViewUtils;

import logging.Logger;

import app.network.ApiClient;

public class MusicCategoryFragment extends Fragment implements MusicCategoryAdapter.CategoryClickListener {
    RefreshRecyclerBinding binding;

    MusicCategoryAdapter adapter;

    FragmentActivity activity;

    MusicCategoryListener listener;

    StoreHost callbacks;

    /**
     * Set to true when a full load (refresh 0) starts.
     */
    boolean initialLoad = false;


    /**
     * Swipe refresh passes 1, so the progress bar stays hidden and the swipe spinner serves as the
     * indicator.
     */
    private void onRefreshRequested() {
        loadCategories(1);
    }

    /**
     * Hides the retry layout, reloads with the progress bar, and asks the host store to reload as
     * well.
     */
    private void onRetryClicked(View v) {
        binding.contentLayout.setVisibility(View.GONE);
        loadCategories(0);
        callbacks.reloadStore();
    }

    @Override
    public void onCategoryClick(int categoryId, String categoryName, String categoryLogo, String isFree) {
        listener.onCategorySelected(categoryId, categoryName, categoryLogo, isFree);
    }

    /**
     * Both callbacks are set only when the host is a StoreHost, and the host is then also cast to
     * MusicCategoryListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StoreHost) {
            callbacks = (StoreHost) context;
            listener = (MusicCategoryListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = RefreshRecyclerBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    /**
     * On resume only the visibility is updated from the current connectivity; no request is sent.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (ConnectivityReceiver.isConnected(activity)) {

            ViewUtils.show(binding.recyclerView);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            ViewUtils.show(binding.contentLayout);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        loadCategories(0);

        binding.swipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested());
        binding.contentLayout.setOnClickListener(v -> onRetryClicked(v));
    }


    /**
     * A refresh of 0 shows the progress bar and sets initialLoad; other values leave the bar
     * alone. When offline, the spinner and progress bar are cleared, the grid is hidden, the retry
     * layout shows and a no-connection notice appears.
     */
    void loadCategories(int refresh) {
        if (activity != null) {


            if (ConnectivityReceiver.isConnected(activity)) {

                HashMap<String, String> params = new HashMap<>();
                params.put(AppUtils.CACHE_ENABLE_KEY, AppUtils.DEFAULT_ONE);
                // The language id comes from prefs, falling back to AppUtils.DEFAULT_ONE_ALT when
                // none is stored.
                params.put(AppUtils.LANGUAGE_ID_KEY, PrefsHelper.getString(AppUtils.LANGUAGE_NUMBER_KEY, AppUtils.DEFAULT_ONE_ALT));

                if (refresh == 0) {
                    ViewUtils.show(binding.progressBar);
                    initialLoad = true;
                }

                binding.contentLayout.setVisibility(View.GONE);
                ViewUtils.show(binding.recyclerView);

                // The request goes to the api/music_category path on the domain stored in prefs,
                // and the reply arrives in a new CategoryCallback.
                ApiClient.getInstance().sendRequest(getActivity(), 1, PrefsHelper.getString("domain", ""),
                        "api/music_category", params, new CategoryCallback());
            } else {
                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }

                binding.progressBar.setVisibility(View.GONE);
                ViewUtils.show(binding.contentLayout);
                binding.recyclerView.setVisibility(View.GONE);
                ViewUtils.showNoConnection(activity);
            }
        }
    }

    /**
     * Redraws the current adapter, if there is one, without fetching again.
     */
    public void refreshList() {
        Logger.info("--->", "updateFragment");
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Handles the reply to the category request; both outcomes hide the progress bar and stop the
     * swipe spinner.
     */
    class CategoryCallback extends ApiClient.ResponseCallback {
        @Override
        public void onError(String endPoint, String message) {
            binding.progressBar.setVisibility(View.GONE);
            ViewUtils.show(binding.contentLayout);
            if (binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onSuccess(String result, String endPoint) {
            binding.progressBar.setVisibility(View.GONE);
            if (getActivity() != null) {

                // The response is parsed as a JSON array of categories; each success replaces the
                // adapter with a new one in a two-column grid.
                MusicLatestModel[] data = new Gson().fromJson(result, MusicLatestModel[].class);
                List<MusicLatestModel> artistList = Arrays.asList(data);
                adapter = new MusicCategoryAdapter(activity, artistList, MusicCategoryFragment.this);
                binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                binding.recyclerView.setAdapter(adapter);

                if (binding.swipeRefreshLayout.isRefreshing()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        }


    }


}
