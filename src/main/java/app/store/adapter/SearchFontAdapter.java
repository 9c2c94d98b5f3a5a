/*
 * RecyclerView adapter for font search results. Each row shows a downloaded or not-downloaded icon
 * based on whether the font file exists in either font directory, a shimmer until the Glide
 * preview finishes, and the name. Click handling depends on AdHelper.isAdFree and the item's isPro
 * flag: locked pro rows open the premium screen, and other rows report the font to
 * OnFontClickListener along with the row's progress bar and subtitle.
 */
package app.store.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.store.models.SearchFontModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.List;

import o5.AppUtils;

import app.ui.binding.CardShimmerBinding;

import utils.PremiumRouter;
import utils.PrefsHelper;
import utils.ViewUtils;

import storage.AppStorage;
import utils.AnalyticsLogger;
import utils.AdHelper;

public class SearchFontAdapter extends RecyclerView.Adapter<SearchFontAdapter.FontViewHolder> {

    Context context;
    /**
     * Raw list whose elements are cast to SearchFontModel wherever they are read.
     */
    List items;
    OnFontClickListener listener;

    public SearchFontAdapter(Context context, List items, OnFontClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        bindFont(holder, position);
    }

    public void bindFont(final FontViewHolder holder, final int position) {

        // split on a literal dot and take index 1, the text after the first dot. So "x.ttf" gives
        // "ttf" and "a.b.ttf" gives "b". A font string with no dot throws
        // ArrayIndexOutOfBoundsException.
        String s = ((SearchFontModel) items.get(position)).getFont().split("\\.")[1];
        // Name "Roboto" with font "x.ttf" checks fontDir/Roboto.ttf and
        // secondaryFontDir/Roboto.ttf. A match in either directory counts as downloaded.
        File file = new File(AppStorage.fontDir+"/"+((SearchFontModel) items.get(position)).getName()+"."+s);
        File file2 = new File(AppStorage.secondaryFontDir+"/"+((SearchFontModel) items.get(position)).getName()+"."+s);
        if (file.exists() || file2.exists()) {
            holder.binding.thumbnail.setImageResource(R.drawable.ic_font_downloaded);
        }else {
            holder.binding.thumbnail.setImageResource(R.drawable.ic_font_download);
        }

        holder.binding.title.setText(((SearchFontModel) items.get(position)).getName());

        // The shimmer is shown on every bind and hidden by both Glide callbacks, so a recycled row
        // starts loading again with it visible.
        ViewUtils.showView(holder.binding.shimmerLayout);

        Glide.with(context.getApplicationContext())
                .load(PrefsHelper.getString("domain", "")+((SearchFontModel) items.get(position)).getImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.binding.shimmerLayout.setVisibility(View.GONE);
                        // Returning false lets Glide still deliver the drawable to the icon
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.binding.shimmerLayout.setVisibility(View.GONE);
                        // A failed load leaves the error colour as the icon background. Nothing in
                        // this bind clears it, so a recycled row can keep it.
                        holder.binding.icon.setBackgroundColor(context.getResources().getColor(R.color.load_error_background));
                        return false;
                    }
                }
            ).into(holder.binding.icon);

        if (!AdHelper.isAdFree()) {
            // Any isPro value other than "0" is treated as pro, and a null value throws
            // NullPointerException.
            if (((SearchFontModel) items.get(position)).getIsPro().equals("0")) {
                holder.binding.badge.setVisibility(View.GONE);
                ViewUtils.showView(holder.binding.thumbnail);
                // Thumbnail taps report fromButton true and row taps report false, whether or not
                // the file already exists.
                holder.binding.thumbnail.setOnClickListener(view -> SearchFontAdapter.this.onFreeFontDownloadedClick(position, holder, view));
                holder.itemView.setOnClickListener(view -> SearchFontAdapter.this.onFreeFontNotDownloadedClick(position, holder, view));
            } else {
                ViewUtils.showView(holder.binding.badge);
                holder.binding.thumbnail.setVisibility(View.GONE);
                // When ads are shown, a pro row hides its download icon and routes every tap to
                // the premium screen.
                holder.itemView.setOnClickListener(view -> SearchFontAdapter.this.onGoPremiumClick(view));
            }
        } else {
            // In ad-free mode, every row, free or pro, gets both listeners. Badge and thumbnail
            // visibility are not set in this branch.
            holder.binding.thumbnail.setOnClickListener(view -> SearchFontAdapter.this.onProFontDownloadedClick(position, holder, view));
            holder.itemView.setOnClickListener(view -> SearchFontAdapter.this.onProFontNotDownloadedClick(position, holder, view));
        }

    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardShimmerBinding binding = CardShimmerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new FontViewHolder(binding);
    }

    /**
     * Opens the premium activity with this adapter's source keys, then logs the Go_premium
     * analytics event.
     */
    private void onGoPremiumClick(View view) {
        PremiumRouter.openPremiumActivity(
                context,
                AppUtils.IS_FROM_SPLASH_KEY,
                AppUtils.ST_SEARCH_FONT_ITEM_PREFIX,
                false);
        AnalyticsLogger.logEventWithParam(context, "Go_premium", "InAppPurchase", "SearchFontAdapter");
    }

    /**
     * The four handlers below differ only in the fromButton flag. The free and pro pairs pass
     * identical arguments.
     */
    private void onFreeFontDownloadedClick(int position, FontViewHolder holder, View view) {
        listener.onFontSelected(((SearchFontModel) items.get(position)).getFont(), ((SearchFontModel) items.get(position)).getName(), ((SearchFontModel) items.get(position)).getIsPro(), true, holder.binding.progressBar, holder.binding.subtitle);
    }

    private void onFreeFontNotDownloadedClick(int position, FontViewHolder holder, View view) {
        listener.onFontSelected(((SearchFontModel) items.get(position)).getFont(), ((SearchFontModel) items.get(position)).getName(), ((SearchFontModel) items.get(position)).getIsPro(), false, holder.binding.progressBar, holder.binding.subtitle);
    }

    private void onProFontDownloadedClick(int position, FontViewHolder holder, View view) {
        listener.onFontSelected(((SearchFontModel) items.get(position)).getFont(), ((SearchFontModel) items.get(position)).getName(), ((SearchFontModel) items.get(position)).getIsPro(), true, holder.binding.progressBar, holder.binding.subtitle);
    }

    private void onProFontNotDownloadedClick(int position, FontViewHolder holder, View view) {
        listener.onFontSelected(((SearchFontModel) items.get(position)).getFont(), ((SearchFontModel) items.get(position)).getName(), ((SearchFontModel) items.get(position)).getIsPro(), false, holder.binding.progressBar, holder.binding.subtitle);
    }

    /**
     * progressBar and statusText are the tapped row's own views, so the listener can show download
     * state inside that row.
     */
    public interface OnFontClickListener {
        // fromButton is true when the download icon was tapped, false for the whole item
        void onFontSelected(String font, String name, String isPro, boolean fromButton, ProgressBar progressBar, TextView statusText);
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        CardShimmerBinding binding;

        public FontViewHolder(@NonNull CardShimmerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
