/*
 * Applies the server reply for one page of poster search results to the search activity that
 * requested it, moving to the UI thread before touching any view. On success it parses the JSON,
 * stores the last page number, sets the empty-result text on the first page and appends the
 * posters with native-ad slots between them. It then adds a loading placeholder or marks the end
 * of the results. It reads and writes the activity's paging fields directly.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.view.View;

import app.poster.maker.postermaker.flyer.designer.model.PMPosterModel;
import app.poster.maker.postermaker.flyer.designer.model.SearchMainModel;

import com.google.gson.Gson;
import com.jaltanix.customadstimer.AppDataUtils;

import java.util.List;

import app.network.ApiClient;

import app.dalsavio.AdScreenNames;

import utils.AdHelper;
import utils.ViewUtils;

import logging.Logger;

class SearchCallback extends ApiClient.ResponseCallback {
    final SearchPosterActivity host;
    final int pageNumber;

    SearchCallback(SearchPosterActivity activity, int pageNumber) {
        this.host = activity;
        this.pageNumber = pageNumber;
    }

    @Override
    public void onError(String response, String url) {
        // A failed request hides the spinner and the empty text and shows the retry layout, whose
        // click handler in the activity requests page 1 again.
        host.runOnUiThread(() -> {
            host.binding.progressBar.setVisibility(View.GONE);
            host.binding.titleText.setVisibility(View.GONE);

            ViewUtils.showView(this.host.binding.headerInclude.contentLayout);
        });
    }

    @Override
    public void onSuccess(String response, String url) {
        host.runOnUiThread(() -> handlePosters(response, pageNumber));
    }

    private void handlePosters(String response, int pageNumber) {

        if (!host.firstLoadDone) {
            host.binding.progressBar.setVisibility(View.GONE);
            host.firstLoadDone = true;
        }
        SearchMainModel posters = new Gson().fromJson(response, SearchMainModel.class);
        List<PMPosterModel> postersList = posters.getPosterlist();

        host.lastPage = posters.getLastPage();

        if (host.firstPage) {
            if (postersList.isEmpty())
                ViewUtils.showView(host.binding.titleText);
            else
                host.binding.titleText.setVisibility(View.GONE);
            host.firstPage = false;
        }
        // For later pages, the scroll listener has set loading and a placeholder from the previous
        // page is still showing; both are cleared here so the next page can be requested.
        if (pageNumber > 1) {
            host.removeLoadingItem();
            host.loading = false;
        }
        if (!AdHelper.isAdFree()) {
            for (int i = 0; i < postersList.size(); i++) {

                // An ad slot goes before the poster at index 3 and then every 20 posters (23, 43,
                // ...), each only when the placement is enabled. For example, 25 posters become 27
                // items. Only the first slot's check is wrapped in a try.
                if (i == 3) {
                    try {
                        if (AppDataUtils.isAdPlacementShown(AdScreenNames.nativeSearchPosters))
                            host.items.add(new Object());
                    } catch (Exception e) {
                        Logger.logError("", "");
                    }
                } else {
                    if (i % 20 == 3 && AppDataUtils.isAdPlacementShown(AdScreenNames.nativeSearchPosters)) {
                        host.items.add(new Object());
                    }
                }
                host.items.add(postersList.get(i));
            }
        } else {
            host.items.addAll(postersList);
        }


        // An empty page ends paging. Otherwise a placeholder is appended for the next page, and it
        // is removed at once when the host's page counter equals the reported last page.
        if (postersList.size() > 0) {
            host.addLoadingItem();
        } else {
            host.reachedEnd = true;
        }
        if (postersList.size() > 0) {
            if (host.page == host.lastPage) {
                host.removeLoadingItem();
                host.reachedEnd = true;
            }
        }
    }
}
