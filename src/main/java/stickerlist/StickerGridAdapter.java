/*
 * For each sticker path, binding checks the local sticker folder to pick the download icon. It
 * loads the cover from the server while a shimmer placeholder shows, and works out the lock badge
 * from the library's pro flag and the premium state. Taps pass through a one-second throttle that
 * all rows share, then go to the listener with that row's progress bar and caption. That lets the
 * listener report download progress on the tapped row.
 */
package stickerlist;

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

/**
 * The stickers of one library ("folder/n.webp" paths on the server). An item shows whether it is
 * already downloaded; a tap asks the listener to download it or, once downloaded, to use it. Pro
 * stickers carry a badge for users without premium; the badge leads to the premium screen.
 */
public class StickerGridAdapter extends RecyclerView.Adapter<StickerGridAdapter.StickerViewHolder> {
    Context context;
    /**
     * Each element must be a String path; onBindViewHolder casts it.
     */
    ArrayList items;
    /**
     * Null or "0" marks a free library; any other value locks the items for users without premium.
     */
    String isPro;
    StickerItemListener listener;

    /**
     * This timestamp is shared by every row, so a tap on any row within a second of a tap on
     * another is ignored.
     */
    private long lastClickTime = 0;

    public StickerGridAdapter(Context context, ArrayList items, String isPro, StickerItemListener listener) {
        this.context = context;
        this.items = items;
        this.isPro = isPro;
        this.listener = listener;
    }

    public interface StickerItemListener {
        void downloadSticker(String url, boolean isPro, ProgressBar progressBar, TextView progressPercent);
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShimmerImageBinding binding = ShimmerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StickerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        String path = (String) items.get(position);
        // The path needs at least one "/": with none, index length - 2 is -1 and throws. For
        // example, "Animals/3.webp" becomes "Animals_3.webp".
        String[] parts = path.split("/");
        // Stored locally as "<folder>_<file>", as the chooser saves it
        String fileName = parts[parts.length - 2] + "_" + parts[parts.length - 1];
        if (new File(AppStorage.stickerDir, fileName).exists()) {
            holder.binding.avatarImage.setImageResource(R.drawable.ic_downloaded);
        } else {
            holder.binding.avatarImage.setImageResource(R.drawable.ic_download);
        }
        // Holders are recycled, so each bind hides the progress views; otherwise a row could keep
        // the progress shown for a different sticker.
        holder.binding.progressBar.setVisibility(View.GONE);
        holder.binding.captionText.setVisibility(View.GONE);

        // The URL is the stored "domain" value followed directly by "Sticker/" and the path, with
        // no separator added in between.
        ImageLoader.INSTANCE.loadImage(holder.binding.coverImage, PrefsHelper.getString("domain", "") + "Sticker/" + path, R.color.image_background, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onStart() {
                // The shimmer shows while loading and is hidden on both success and error, so a
                // failed load does not leave it running.
                ViewUtils.show(holder.binding.shimmerLayout);
            }

            @Override
            public void onSuccess() {
                holder.binding.shimmerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError() {
                holder.binding.shimmerLayout.setVisibility(View.GONE);
            }
        });

        // For example, isPro "1" for a user without premium gives locked. Null or "0" never locks,
        // whatever the premium state.
        boolean locked = isPro != null && !isPro.equals("0") && !AdHelper.isPremium();
        if (locked) {
            ViewUtils.show(holder.binding.badgeImage);
            holder.binding.badgeImage.setOnClickListener(this::onPremiumClicked);
        } else {
            holder.binding.badgeImage.setVisibility(View.GONE);
        }
        // The listener's isPro argument receives this per-user lock state, not the library's raw
        // flag.
        holder.itemView.setOnClickListener(view -> onStickerClicked(path, locked, holder));
    }

    private void onStickerClicked(String path, boolean locked, StickerViewHolder holder) {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot open or close the 1000
        // ms window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        lastClickTime = SystemClock.elapsedRealtime();
        listener.downloadSticker(path, locked, holder.binding.progressBar, holder.binding.captionText);
    }

    private void onPremiumClicked(View view) {
        PremiumRouter.openPremiumActivity(context, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.ST_STCRLST_ITEM_PREFIX, false);
        NoOpAnalytics.logNoOpEvent(context, "Store_GoPremium");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        ShimmerImageBinding binding;

        public StickerViewHolder(@NonNull ShimmerImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
