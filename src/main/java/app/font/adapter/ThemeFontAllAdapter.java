/*
 * Binds a list of ThemeFontFileModel items into shimmer cards. Each row loads a thumbnail through
 * Glide from the stored domain prefix plus the item's image path. It also marks whether the item's
 * file already exists under AppStorage.MASK_FILE_PATH. Which click handlers are wired depends
 * first on AdHelper.isAdFree and then on the mode string: "0" allows apply and download, and any
 * other value sends the row to the premium screen. Apply and download clicks only show a toast
 * while the "DownloadCompleted" preference is true. Otherwise they forward the item's fields, an
 * apply flag and the row's loading bar and caption view to the FontActionListener.
 */
package app.font.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.ThemeFontFileModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.List;

import o5.AppUtils;

import app.ui.binding.ShimmerCardBinding2;

import storage.AppStorage;

import utils.AdHelper;
import utils.AnalyticsLogger;
import utils.PremiumRouter;
import utils.PrefsHelper;
import utils.ViewUtils;

public class ThemeFontAllAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Expected to hold ThemeFontFileModel entries; every access casts, so any other element type
     * fails with ClassCastException at bind or click time.
     */
    List items;
    ThemeFontAllAdapter.FontActionListener listener;
    /**
     * Compared with "0" in bindItem only when the ad-free branch is not taken.
     */
    String mode;

    /**
     * Left-icon handler for mode "0". If the "DownloadCompleted" preference is set it only shows a
     * toast. Otherwise it calls the listener with isApply true and this row's progress bar and
     * caption, so the listener can update that row; the view argument is unused.
     */
    private void onFontApplyClicked(int position, ThemeFontAllAdapter.ThemeFontAllViewHolder holder, View view) {
        if (PrefsHelper.getBoolean("DownloadCompleted", false)) {
            Toast.makeText(context, this.context.getString(R.string.e2), Toast.LENGTH_SHORT).show();
        } else {
            this.listener.onFontAction(((ThemeFontFileModel) this.items.get(position)).getImage(), ((ThemeFontFileModel) this.items.get(position)).getFont(), ((ThemeFontFileModel) this.items.get(position)).getMaskingImage(), ((ThemeFontFileModel) this.items.get(position)).getName(), ((ThemeFontFileModel) this.items.get(position)).getIsPro(), true, holder.binding.loadingBar, holder.binding.captionText, ((ThemeFontFileModel) this.items.get(position)).getBorderColor(), ((ThemeFontFileModel) this.items.get(position)).getShadowColor());
        }
    }

    /**
     * Whole-row handler for mode "0" with the same preference gate, but passing isApply false;
     * fields are read from items at the position captured when the row was bound.
     */
    private void onFontDownloadClicked(int position, ThemeFontAllAdapter.ThemeFontAllViewHolder holder, View view) {
        if (PrefsHelper.getBoolean("DownloadCompleted", false)) {
            Toast.makeText(this.context, this.context.getString(R.string.e2), Toast.LENGTH_SHORT).show();
        } else {
            this.listener.onFontAction(((ThemeFontFileModel) this.items.get(position)).getImage(), ((ThemeFontFileModel) this.items.get(position)).getFont(), ((ThemeFontFileModel) this.items.get(position)).getMaskingImage(), ((ThemeFontFileModel) this.items.get(position)).getName(), ((ThemeFontFileModel) this.items.get(position)).getIsPro(), false, holder.binding.loadingBar, holder.binding.captionText, ((ThemeFontFileModel) this.items.get(position)).getBorderColor(), ((ThemeFontFileModel) this.items.get(position)).getShadowColor());
        }
    }

    /**
     * Opens the premium screen with the splash key and the theme-font list prefix, then logs a
     * Go_premium analytics event with a source tag.
     */
    private void onGoPremiumClicked(View v) {
        PremiumRouter.openPremiumActivity(this.context, AppUtils.IS_FROM_SPLASH_KEY, AppUtils.THEME_FONTLST_ITEM_PREFIX, false);
        AnalyticsLogger.logEventWithParam(this.context, "Go_premium", "InAppPurchase", "ThemeFontAllItemAdapter");
    }

    /**
     * Left-icon handler used when AdHelper.isAdFree is true; sends the same arguments as
     * onFontApplyClicked, including isApply true.
     */
    private void onFontApplyProClicked(int position, ThemeFontAllAdapter.ThemeFontAllViewHolder holder, View view) {
        if (PrefsHelper.getBoolean("DownloadCompleted", false)) {
            Toast.makeText(this.context, this.context.getString(R.string.e2), Toast.LENGTH_SHORT).show();
        } else {
            this.listener.onFontAction(((ThemeFontFileModel) this.items.get(position)).getImage(), ((ThemeFontFileModel) this.items.get(position)).getFont(), ((ThemeFontFileModel) this.items.get(position)).getMaskingImage(), ((ThemeFontFileModel) this.items.get(position)).getName(), ((ThemeFontFileModel) this.items.get(position)).getIsPro(), true, holder.binding.loadingBar, holder.binding.captionText, ((ThemeFontFileModel) this.items.get(position)).getBorderColor(), ((ThemeFontFileModel) this.items.get(position)).getShadowColor());
        }
    }

    /**
     * Whole-row handler for ad-free users, matching onFontDownloadClicked with isApply false.
     */
    private void onFontDownloadProClicked(int position, ThemeFontAllAdapter.ThemeFontAllViewHolder holder, View view) {
        if (PrefsHelper.getBoolean("DownloadCompleted", false)) {
            Toast.makeText(this.context, this.context.getString(R.string.e2), Toast.LENGTH_SHORT).show();
        } else {
            this.listener.onFontAction(((ThemeFontFileModel) this.items.get(position)).getImage(), ((ThemeFontFileModel) this.items.get(position)).getFont(), ((ThemeFontFileModel) this.items.get(position)).getMaskingImage(), ((ThemeFontFileModel) this.items.get(position)).getName(), ((ThemeFontFileModel) this.items.get(position)).getIsPro(), false, holder.binding.loadingBar, holder.binding.captionText, ((ThemeFontFileModel) this.items.get(position)).getBorderColor(), ((ThemeFontFileModel) this.items.get(position)).getShadowColor());
        }
    }

    /**
     * Stores the caller's list reference, so changes the caller makes to it appear after the
     * adapter is notified.
     */
    public ThemeFontAllAdapter(Context context, List items, String mode, ThemeFontAllAdapter.FontActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(ThemeFontAllAdapter.ThemeFontAllViewHolder holder, int position) {
        // The left icon tells whether the item's file is already stored locally
        String fileExtension = ((ThemeFontFileModel) this.items.get(position)).getImage().split("\\.")[1];
        // The extension is the text after the first dot of the image path. For example,
        // "fonts/bold.png" gives "png", so the check looks for MASK_FILE_PATH/<name>.png. The path
        // must contain a dot for index 1 to exist.
        if (new File(AppStorage.MASK_FILE_PATH + "/" + ((ThemeFontFileModel) this.items.get(position)).getName() + "." + fileExtension).exists()) {
            holder.binding.leftIcon.setImageResource(R.drawable.I4);
        } else {
            holder.binding.leftIcon.setImageResource(R.drawable.H4);
        }
        // Shimmer and placeholder background are reset on every bind because a recycled holder may
        // still show the finished state of a previous item.
        ViewUtils.show(holder.binding.shimmerLayout);
        holder.binding.thumbnail.setBackgroundColor(context.getResources().getColor(R.color.z));
        // The URL is the "domain" preference joined directly to the image path with no separator;
        // the image is decoded at 210 by 210 pixels and cross-faded in.
        Glide.with(context.getApplicationContext())
                .load(PrefsHelper.getString("domain", "") + ((ThemeFontFileModel) items.get(position)).getImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    // Returning false lets Glide continue its normal handling of the target after
                    // the shimmer is hidden.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.binding.shimmerLayout.setVisibility(View.GONE);
                        holder.binding.thumbnail.setBackgroundColor(context.getResources().getColor(R.color.m));
                        return false;
                    }

                    // A failed load also ends the shimmer and switches the background, so the row
                    // does not stay in the loading state.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.binding.shimmerLayout.setVisibility(View.GONE);
                        holder.binding.thumbnail.setBackgroundColor(context.getResources().getColor(R.color.m));
                        return false;
                    }
                }).override(210, 210).into(holder.binding.thumbnail);
        holder.binding.titleText.setText(((ThemeFontFileModel) this.items.get(position)).getName());
        // Ad-free status takes precedence over the mode; this branch sets click handlers but does
        // not change either icon's visibility.
        if (AdHelper.isAdFree()) {
            holder.binding.leftIcon.setOnClickListener(view -> ThemeFontAllAdapter.this.onFontApplyProClicked(position, holder, view));
            holder.itemView.setOnClickListener(view -> ThemeFontAllAdapter.this.onFontDownloadProClicked(position, holder, view));
        } else if (this.mode.equals("0")) {
            holder.binding.rightIcon.setVisibility(View.GONE);
            ViewUtils.show(holder.binding.leftIcon);
            holder.binding.leftIcon.setOnClickListener(view -> ThemeFontAllAdapter.this.onFontApplyClicked(position, holder, view));
            holder.itemView.setOnClickListener(view -> ThemeFontAllAdapter.this.onFontDownloadClicked(position, holder, view));
        } else {
            ViewUtils.show(holder.binding.rightIcon);
            holder.binding.leftIcon.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(view -> ThemeFontAllAdapter.this.onGoPremiumClicked(view));
        }

    }

    /**
     * The cast holds because onCreateViewHolder only creates ThemeFontAllViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ThemeFontAllAdapter.ThemeFontAllViewHolder) holder, position);
    }

    @Override
    public ThemeFontAllAdapter.ThemeFontAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShimmerCardBinding2 itemView = ShimmerCardBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThemeFontAllAdapter.ThemeFontAllViewHolder(itemView);
    }

    /**
     * isApply is true for left-icon clicks and false for whole-row clicks; prefix receives the
     * item's name, and the progress bar and text view belong to the clicked row.
     */
    public interface FontActionListener {
        void onFontAction(String image, String font, String maskingImage, String prefix, String isPro, boolean isApply, ProgressBar progressBar, TextView textView, String borderColor, String shadowColor);
    }

    public static class ThemeFontAllViewHolder extends RecyclerView.ViewHolder {
        ShimmerCardBinding2 binding;

        public ThemeFontAllViewHolder(ShimmerCardBinding2 itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
