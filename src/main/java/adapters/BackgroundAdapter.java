/*
 * Shows a list of background image paths, loading each preview from the stored "domain" preference
 * plus "Background/" plus the path, and marks whether that background already exists on disk. Taps
 * are routed by premium status and by mode. Non-premium users in mode "0", and all premium users,
 * reach the listener for preview or download, which also gets the row's progress bar and caption.
 * Other non-premium rows open the premium screen instead. One lastClickTime field throttles every
 * listener-bound tap across all rows.
 */
package adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;

import java.io.File;
import java.util.ArrayList;

import o5.AppUtils;
import o5.ImageLoader;

import app.ui.binding.ShimmerImageBinding;

import storage.AppStorage;

import utils.AdHelper;
import utils.NoOpAnalytics;
import utils.PremiumRouter;
import utils.PrefsHelper;
import utils.ViewUtils;

import logging.Logger;

public class BackgroundAdapter  extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    /**
     * Raw list whose elements are cast to String relative paths wherever they are read.
     */
    ArrayList items;
    Context context;
    BackgroundListener listener;
    /**
     * Compared with "0" for non-premium users: "0" gives the free preview/download actions, any
     * other value shows the badge and routes taps to the premium screen.
     */
    String mode;

    /**
     * Shared by all four listener-bound handlers, so a tap on one row also blocks taps on any
     * other row for 2000 ms; starting at 0 lets the first tap through once the device has been up
     * more than 2 s.
     */
    private long lastClickTime = 0;

    public BackgroundAdapter(Context context, ArrayList items, String mode, BackgroundListener backgroundListener) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.listener = backgroundListener;
    }

    @NonNull
    @Override
    public BackgroundAdapter.BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // create binding
        ShimmerImageBinding binding = ShimmerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new BackgroundViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundAdapter.BackgroundViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        ShimmerImageBinding binding;
        public BackgroundViewHolder(@NonNull ShimmerImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void bindItem(BackgroundViewHolder holder, int position) {
        // Joins the last two path segments with an underscore, e.g. "flowers/red/7.jpg" gives
        // "red_7.jpg"; the path needs at least one "/" so that length - 2 is a valid index.
        String fileNameOnly = ((String) items.get(position)).split("/")[((String) items.get(position)).split("/").length - 2] + "_" + ((String) items.get(position)).split("/")[((String) items.get(position)).split("/").length - 1];
        // The download directory is created if missing; the branch only logs, and a failed mkdirs
        // changes nothing below.
        File metaFile = new File(AppStorage.downloadDir);
        if (!metaFile.exists() && metaFile.mkdirs()) {
            Logger.debug("", "");
        }
        File file = new File(AppStorage.downloadDir + "/" + fileNameOnly);
        File file2 = new File(AppStorage.savedDir + "/" + fileNameOnly);
        // A copy in either the download or the saved directory counts as downloaded for the icon.
        if (file.exists() || file2.exists()) {
            holder.binding.avatarImage.setImageResource(R.drawable.ic_downloaded);
        } else {
            holder.binding.avatarImage.setImageResource(R.drawable.ic_download);
        }

        String imageURL = PrefsHelper.getString("domain", "") + "Background/" + ((String) items.get(position));

        // The loading colour stays until a callback below swaps it, so it also shows on a recycled
        // row until the new load ends.
        holder.binding.coverImage.setBackgroundColor(context.getResources().getColor(R.color.image_loading_background));

        // Success and failure both hide the shimmer and set the same background, so a failed load
        // looks finished, not pending.
        ImageLoader.INSTANCE.loadImage(holder.binding.coverImage, imageURL, R.color.image_background, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess() {
                holder.binding.shimmerLayout.setVisibility(View.GONE);
                holder.binding.coverImage.setBackgroundColor(context.getResources().getColor(R.color.image_background));
            }

            @Override
            public void onError() {
                holder.binding.shimmerLayout.setVisibility(View.GONE);
                holder.binding.coverImage.setBackgroundColor(context.getResources().getColor(R.color.image_background));
            }

            @Override
            public void onStart() {
                ViewUtils.show(holder.binding.shimmerLayout);
            }
        });

        if (!AdHelper.isPremium()) {
            if (mode.equals("0")) {
                holder.binding.badgeImage.setVisibility(View.GONE);
                ViewUtils.show(holder.binding.avatarImage);

                // The lambdas capture the position at bind time, so they rely on the row being
                // rebound if the list changes.
                holder.itemView.setOnClickListener(view -> onPreviewClicked(position, holder, view));
                holder.binding.avatarImage.setOnClickListener(view -> onDownloadClicked(position, holder, view));
            } else {
                ViewUtils.show(holder.binding.badgeImage);
                holder.binding.avatarImage.setVisibility(View.GONE);

                holder.itemView.setOnClickListener(view -> onPremiumClicked(view));
                holder.binding.avatarImage.setOnClickListener(view -> onPremiumButtonClicked(view));
            }
        } else {
            holder.binding.badgeImage.setVisibility(View.GONE);
            ViewUtils.show(holder.binding.avatarImage);

            holder.itemView.setOnClickListener(view -> onItemPreviewClicked(position, holder, view));
            holder.binding.avatarImage.setOnClickListener(view -> onItemDownloadClicked(position, holder, view));
        }
    }

    private void onPreviewClicked(int position, BackgroundViewHolder holder, View view) {
        // Two taps within 2000 ms of each other, e.g. at 10000 and 11500, drop the second; the
        // time is stored only for taps that pass.
        if (SystemClock.elapsedRealtime() - lastClickTime<2000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        // false asks the listener for a preview; the download handlers pass true.
        listener.onBackgroundSelected((String) items.get(position), false, holder.binding.progressBar, holder.binding.captionText);
    }

    private void onDownloadClicked(int position, BackgroundViewHolder holder, View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime<2000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        listener.onBackgroundSelected((String) items.get(position), true, holder.binding.progressBar, holder.binding.captionText);
    }

    private void onPremiumClicked(View view) {
        PremiumRouter.openPremiumActivity(context, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.ST_BG_ITEM_PREFIX, false);
        NoOpAnalytics.logNoOpEvent(context, "Store_GoPremium");
    }

    private void onPremiumButtonClicked(View view) {
        PremiumRouter.openPremiumActivity(context, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.ST_BG_ITEM_PREFIX, false);
        NoOpAnalytics.logNoOpEvent(context, "Store_GoPremium");
    }

    private void onItemPreviewClicked(int position, BackgroundViewHolder holder, View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime<2000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        listener.onBackgroundSelected((String) items.get(position), false, holder.binding.progressBar, holder.binding.captionText);
    }

    private void onItemDownloadClicked(int position, BackgroundViewHolder holder, View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime<2000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        listener.onBackgroundSelected((String) items.get(position), true, holder.binding.progressBar, holder.binding.captionText);
    }

    public interface BackgroundListener {
        void onBackgroundSelected(String backgroundURL, boolean download, ProgressBar progressBar, TextView progress_text);
    }
}
