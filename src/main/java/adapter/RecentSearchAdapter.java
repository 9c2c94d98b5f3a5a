/*
 * Lists recent searches with an icon and a title. A tap, when online, asks AdHelper for an
 * interstitial and passes a callback that starts SearchPosterActivity as an ACTION_SEARCH intent
 * carrying the entry's key as the query. Offline, a tap only shows the no-internet message.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.main.SearchPosterActivity;
import app.poster.maker.postermaker.flyer.designer.model.RecentSearchModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.dalsavio.AdScreenNames;
import app.ui.binding.ProgressItemBinding2;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

public class RecentSearchAdapter extends RecyclerView.Adapter {
    Activity activity;
    ArrayList recentSearches;

    public RecentSearchAdapter(Activity activity, ArrayList recentSearches) {
        this.activity = activity;
        this.recentSearches = recentSearches;
    }

    private void openSearch(int position) {

        Intent intent = new Intent(activity, SearchPosterActivity.class);
        intent.setAction(Intent.ACTION_SEARCH);
        intent.putExtra("activity", "PMSearchActivity");
        intent.putExtra("query", ((RecentSearchModel) recentSearches.get(position)).getKey());
        activity.startActivity(intent);

    }

    private void onItemClick(int position, View view) {
        if (ConnectivityReceiver.isConnected(activity)) {
            // The search activity starts only when AdHelper runs this callback; the position is
            // the one kept from bind time.
            AdHelper.loadInterstitialAd(activity, AdScreenNames.interstitialHashTag, () -> openSearch(position));
        } else {
            ViewUtils.showNoInternet(activity);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows nothing instead of failing.
        return recentSearches != null ? recentSearches.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The icon URL is the "domain" preference followed by the entry's image path, decoded at
        // 300×300.
        Glide.with(activity.getApplicationContext()).load(PrefsHelper.getString("domain", "") + ((RecentSearchModel) recentSearches.get(position)).getImage()).override(300, 300).into(((RecentSearchViewHolder) holder).binding.icon);
        ((RecentSearchViewHolder) holder).binding.label.setText(((RecentSearchModel) recentSearches.get(position)).getTitle());
        // The listener is set on the whole row, so a tap anywhere on it counts.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ProgressItemBinding2 binding = ProgressItemBinding2
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecentSearchViewHolder(binding);
    }

    public static class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        ProgressItemBinding2 binding;

        public RecentSearchViewHolder(ProgressItemBinding2 bind) {
            super(bind.getRoot());
            binding = bind;
        }
    }
}
