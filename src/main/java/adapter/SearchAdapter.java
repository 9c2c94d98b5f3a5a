/*
 * Feeds a RecyclerView from one shared list whose entries are either PMPosterModel posters or
 * other objects that stand for ad slots. getItemViewType picks the row kind for each entry,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. A poster gets an
 * image half the screen wide, scaled to its aspect ratio. An ad slot gets a native ad, or is
 * hidden when the user is ad-free. While the loading flag is set, the last entry of the list shows
 * as a loading row instead of its own content. Tapping a poster checks the connection first, then
 * opens the template screen with that poster's data.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.FragmentTemplateActivity;
import app.poster.maker.postermaker.flyer.designer.model.PMPosterModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.dalsavio.AdScreenNames;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

// The posters a search found, two to a row; an ad slot where the list holds a plain object, and
// while the next page loads, a loading row in place of the last item.
public class SearchAdapter extends RecyclerView.Adapter {
    /**
     * Row kinds returned by getItemViewType; onCreateViewHolder treats any value other than
     * TYPE_POSTER and TYPE_LOADING as an ad row.
     */
    static final int TYPE_POSTER = 0;
    static final int TYPE_LOADING = 1;
    static final int TYPE_AD = 2;

    final Activity activity;
    final ArrayList posters;
    /**
     * Filled once in the constructor from the default display; bindPoster takes half of its
     * widthPixels for each poster image.
     */
    final DisplayMetrics metrics;
    /**
     * When true, getItemViewType turns the last list entry into the loading row; getItemCount is
     * not raised, so that entry stands in for the row.
     */
    boolean isLoadingAdded = false;

    public SearchAdapter(Activity activity, ArrayList posters) {
        this.activity = activity;
        this.posters = posters;
        metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * Only flips the flag and notifies nothing, so the last row changes kind only when the adapter
     * rebinds it or is notified from outside; stopLoading works the same way.
     */
    public void startLoading() {
        isLoadingAdded = true;
    }

    public void stopLoading() {
        isLoadingAdded = false;
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the instanceof test, so even a poster in the last place shows as the
        // loading row while the flag is on; with 21 entries, position 20 is TYPE_LOADING.
        if (isLoadingAdded && position == posters.size() - 1) {
            return TYPE_LOADING;
        }
        return posters.get(position) instanceof PMPosterModel ? TYPE_POSTER : TYPE_AD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_POSTER) {
            return new PosterViewHolder(inflater.inflate(R.layout.item_poster, parent, false));
        }
        if (viewType == TYPE_LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.i0, parent, false));
        }
        return new AdViewHolder(inflater.inflate(R.layout.item_native_ad_shimmer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_POSTER) {
            bindPoster((PosterViewHolder) holder, position);
        } else if (viewType == TYPE_LOADING) {
            // The loading row spans the whole width
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        } else if (AdHelper.isAdFree()) {
            ((AdViewHolder) holder).contentLayout.setVisibility(View.GONE);
            ((AdViewHolder) holder).shimmerLayout.setVisibility(View.GONE);
        } else {
            // Hands the ad helper both containers, this slot's position and the whole list; the
            // ad-free branch above hides both containers instead of loading anything.
            AdHelper.loadNativeAdList(activity, AdScreenNames.nativeSearchPosters, R.layout.native_ad_see_all,
                    ((AdViewHolder) holder).contentLayout, ((AdViewHolder) holder).shimmerLayout, position, posters);
        }
    }

    private void bindPoster(PosterViewHolder holder, int position) {
        PMPosterModel poster = (PMPosterModel) posters.get(position);
        holder.templateCount.setText(String.valueOf(poster.getNumber_of_template()));
        try {
            // Half the screen width for two columns, with the height kept to the poster's aspect
            // ratio: on a 1080 px wide screen, a 1080x1920 poster gets 540 by 540 / 0.5625 = 960
            // px. An exception here is only printed and leaves the image's layout params as they
            // were.
            int width = metrics.widthPixels / 2;
            int height = (int) (width / ((double) poster.getWidth() / (double) poster.getHeight()));
            holder.posterImage.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spinner shows until Glide reports success or failure. Both listener callbacks return
        // false, so Glide still puts the result or error on the view itself. The image is the
        // stored domain prefix plus the poster path, loaded at a fixed 300x300 size rather than
        // the view's size.
        ViewUtils.show(holder.loader);
        Glide.with(activity.getApplicationContext())
                .load(PrefsHelper.getString("domain", "") + poster.getPosterImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.loader.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.loader.setVisibility(View.GONE);
                        return false;
                    }
                })
                .override(300, 300)
                .into(holder.posterImage);
        // The badge shows only for a poster with is_pro == 1 while the user is not ad-free; the
        // else branch hides it again on a recycled row.
        if (!AdHelper.isAdFree() && poster.getIs_pro() == 1) {
            ViewUtils.show(holder.proBadge);
        } else {
            holder.proBadge.setVisibility(View.GONE);
        }
        // Uses the position captured at bind time; it is not re-read when the tap happens.
        holder.posterImage.setOnClickListener(view -> onPosterClick(position));
    }

    private void onPosterClick(int position) {
        // Without a connection, only a no-connection message shows and nothing opens.
        if (ConnectivityReceiver.isConnected(activity)) {
            openTemplates(position);
        } else {
            ViewUtils.showNoConnection(activity);
        }
    }

    private void openTemplates(int position) {
        PMPosterModel poster = (PMPosterModel) posters.get(position);
        Intent intent = new Intent(activity, FragmentTemplateActivity.class);
        intent.putExtra("categoryName", "FREE_TEMP");
        intent.putExtra("POSTER_ID", poster.getPosterId());
        intent.putExtra("TYPE_ID", 0);
        // TITLE falls back to "Templates" when the name is null or empty, while POSTER_NAME below
        // is passed as is and may be null.
        intent.putExtra("TITLE", poster.getPosterName() == null || poster.getPosterName().isEmpty() ? "Templates" : poster.getPosterName());
        intent.putExtra("Pro_poster", poster.getIs_pro());
        intent.putExtra("POSTER_NAME", poster.getPosterName());
        // The templates travel as a Gson JSON string; a null or empty list sends an empty string
        // rather than "[]".
        if (poster.getTemplate() != null && !poster.getTemplate().isEmpty()) {
            intent.putExtra("TEMPLATES_DATA", new Gson().toJson(poster.getTemplate()));
        } else {
            intent.putExtra("TEMPLATES_DATA", "");
        }
        activity.startActivity(intent);
    }

    static class PosterViewHolder extends RecyclerView.ViewHolder {
        ImageView posterImage;
        TextView templateCount;
        ProgressBar loader;
        AppCompatImageView proBadge;

        PosterViewHolder(View view) {
            super(view);
            posterImage = view.findViewById(R.id.poster_image);
            proBadge = view.findViewById(R.id.pro_badge);
            loader = view.findViewById(R.id.progress_bar);
            templateCount = view.findViewById(R.id.template_count);
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Ad row: the container the native ad goes into and the shimmer placeholder beside it, both
     * looked up once when the row is inflated.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        ShimmerFrameLayout shimmerLayout;

        AdViewHolder(View view) {
            super(view);
            contentLayout = view.findViewById(R.id.ad_container);
            shimmerLayout = view.findViewById(R.id.shimmer_container);
        }
    }
}
