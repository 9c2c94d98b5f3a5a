/*
 * Handles the server reply for one page of logo categories and writes straight into
 * PMCreateLogoActivity's shared state: its items list, its loading, initial-load and no-more-items
 * flags, and its binding. Parsing and item appends happen on whichever thread calls the callback,
 * while spinner, footer and retry-area changes are posted through runOnUiThread. For later pages
 * the footer removal is posted first, then the models are appended, and finally either a new
 * footer is added or the list is marked exhausted.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.view.View;

import app.poster.maker.postermaker.flyer.designer.model.PMCatTypeModel;

import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import java.util.Arrays;
import java.util.List;

import app.network.ApiClient;

import app.dalsavio.AdScreenNames;

import org.json.JSONArray;
import org.json.JSONException;

import utils.AdHelper;
import utils.ViewUtils;

import logging.Logger;

class CategoryLoadCallback extends ApiClient.ResponseCallback {
    final PMCreateLogoActivity activity;
    /**
     * Page this request fetched; values above 1 mean a loading footer is present and must be taken
     * off.
     */
    final int page;

    CategoryLoadCallback(PMCreateLogoActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    /**
     * Shows the retry area, whose click handler in the activity re-requests the page or rebuilds
     * the list.
     */
    private void onLoadFailed() {
        activity.binding.loadingBar.setVisibility(View.GONE);
        ViewUtils.show(activity.binding.searchBar.contentLayout);
    }

    private void onFirstPageLoaded() {
        // Only the first successful reply hides the full-screen spinner; replies for later pages
        // leave it alone.
        if (!activity.initialLoaded) {
            activity.binding.loadingBar.setVisibility(View.GONE);
            activity.initialLoaded = true;
        }
    }

    private void onPageFinished() {
        activity.removeLoadingItem();
        activity.isLoading = false;
    }

    private void onPageAppended() {
        activity.addLoadingItem();
    }

    @Override
    public void onError(String volleyError, String message) {
        activity.runOnUiThread(this::onLoadFailed);
    }

    @Override
    public void onSuccess(String result, String response) {
        activity.runOnUiThread(this::onFirstPageLoaded);
        try {
            JSONArray array = new JSONArray(result);
            PMCatTypeModel[] models = new Gson().fromJson(array.toString(), PMCatTypeModel[].class);
            List list = Arrays.asList(models);
            if (page > 1) {
                activity.runOnUiThread(this::onPageFinished);
            }

            // Add ads only if ads are not disabled
            if (!AdHelper.isAdFree()) {

                // With the placement enabled, i=0 adds a placeholder then model 0 and i=5 adds a
                // placeholder then model 5, so each run of five models starts with one ad slot.
                for (int i = 0; i < models.length; i++) {
                    // Insert ad every 5th item if enabled
                    if (i % 5 == 0 && AppDataUtils.isAdPlacementShown(AdScreenNames.nativeCategoryList)) {
                        activity.items.add(new Object());
                    }
                    activity.items.add(list.get(i));
                }
            } else {
                // If ads are disabled, just add the fetched items
                activity.items.addAll(list);
            }


            // An empty page sets noMoreItems, which the scroll listener's isLastPage reads to stop
            // further loads.
            if (!list.isEmpty()) {
                activity.runOnUiThread(this::onPageAppended);
            } else {
                activity.noMoreItems = true;
            }

        } catch (JSONException e) {
            Logger.logError("Error parsing response", e.getMessage());
        }
    }
}
