/*
 * Shows poster thumbnails with an optional pro badge, mixed with native ad slots, choosing the row
 * type from each element's class. Thumbnails are sized to half the screen width using display
 * metrics read in the constructor, and they are loaded from the stored domain plus each poster's
 * image path. A tap, when online, goes through openTemplates to start FragmentTemplateActivity
 * with the poster's details and templates as JSON. Offline, a tap shows a no-connection dialog
 * whose retry button checks again and either opens the templates or shows a fresh dialog.
 */
package adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.main.FragmentTemplateActivity;
import app.poster.maker.postermaker.flyer.designer.model.PMPosterModel;
import app.poster.maker.postermaker.flyer.designer.network.ConnectivityReceiver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Random;

import app.dalsavio.AdScreenNames;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

public class PosterAdapter extends RecyclerView.Adapter {
    private long lastClickTime = 0;
    final ArrayList posters;
    String title;
    int typeId;
    Boolean isFree;
    /**
     * Points at the most recently shown connection dialog; the retry handler dismisses whatever
     * this field holds at that moment.
     */
    public Dialog dialog;
    final Activity activity;
    DisplayMetrics metrics;

    public PosterAdapter(Activity activity, ArrayList posters, Boolean isFree, int typeId, String title) {
        this.activity = activity;
        this.posters = posters;
        this.isFree = isFree;
        this.typeId = typeId;
        this.title = title;
        metrics = new DisplayMetrics();
        // The screen metrics are read once here, and every bind sizes its thumbnail from this
        // snapshot.
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * Both branches dismiss first; when still offline, a new dialog replaces the old one, so retry
     * can repeat until a connection exists.
     */
    private void onDialogPosterClick(Context context, int position, View view) {

        if (ConnectivityReceiver.isConnected(context)) {
            dialog.dismiss();
            openTemplates(position);
        } else {
            dialog.dismiss();
            showConnectionDialog(context, position);

        }

    }

    private void onPosterClick(int position, View view) {
        if (ConnectivityReceiver.isConnected(activity)) {
            openTemplates(position);


        } else {
            showConnectionDialog(activity, position);
        }
    }

    private void showConnectionDialog(Context context, int position) {
        // Each offline tap builds a new dialog and overwrites the field.
        dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewUtils.makeDialogTransparent(dialog);
        dialog.setContentView(R.layout.dialog_no_connection);
        dialog.setCancelable(true);

        if (dialog.getWindow() != null) {
            // The animation style is applied only when the dialog has a window.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        Button btn_watch = dialog.findViewById(R.id.btn_try_again);
        ViewUtils.applyRipple(context, btn_watch);
        btn_watch.setOnClickListener(view -> onDialogPosterClick(context, position, view));

        dialog.show();
    }

    /**
     * The category name is always "FREE_TEMP", an empty title becomes "Templates", and templates
     * are sent as JSON only when the list is non-null and non-empty, otherwise as an empty string.
     */
    private void openTemplates(int position) {
        Intent intent = new Intent(activity, FragmentTemplateActivity.class);
        intent.putExtra("categoryName", "FREE_TEMP");
        intent.putExtra("POSTER_ID", ((PMPosterModel) posters.get(position)).getPosterId());
        intent.putExtra("TYPE_ID", typeId);
        intent.putExtra("TITLE", title.isEmpty() ? "Templates" : title);
        intent.putExtra("Pro_poster", ((PMPosterModel) posters.get(position)).getIs_pro());
        intent.putExtra("POSTER_NAME", ((PMPosterModel) posters.get(position)).getPosterName());
        if (((PMPosterModel) posters.get(position)).getTemplate() != null && !((PMPosterModel) posters.get(position)).getTemplate().isEmpty()) {
            intent.putExtra("TEMPLATES_DATA", new Gson().toJson(((PMPosterModel) posters.get(position)).getTemplate()));
        } else {
            intent.putExtra("TEMPLATES_DATA", "");
        }

        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return posters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks a poster, and 2 marks anything else; onCreateViewHolder treats every non-zero
        // type as an ad shimmer slot.
        return posters.get(position) instanceof PMPosterModel ? 0 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            PosterViewHolder posterHolder = (PosterViewHolder) holder;
            posterHolder.templateCount.setText(String.valueOf(((PMPosterModel) posters.get(position)).getNumber_of_template()));
            try {
                // Height keeps the poster's aspect ratio at half the screen width: with
                // widthPixels 1080 and a 600×900 poster, width is 540, the ratio is 0.666…, and
                // height is 810.
                int width = metrics.widthPixels / 2;
                int height = (int) (width / ((double) ((PMPosterModel) posters.get(position)).getWidth() / (double) ((PMPosterModel) posters.get(position)).getHeight()));
                ((PosterViewHolder) holder).posterImage.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The loader is shown before every load; only onResourceReady hides it.
            ViewUtils.show(posterHolder.loader);
            // The URL is the "domain" preference followed by the poster's image path, decoded at
            // 300×300 and cached on disk in both source and decoded forms.
            Glide.with(activity.getApplicationContext()).load(PrefsHelper.getString("domain", "") + ((PMPosterModel) posters.get(position)).getPosterImage()).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide carry on with its default failure handling for
                    // the target.
                    return false;
                }


                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    ((PosterViewHolder) holder).loader.setVisibility(View.GONE);
                    // Returning false lets Glide still set the drawable with the cross-fade.
                    return false;
                }
            }).override(300, 300).into(posterHolder.posterImage);

            // The pro badge shows only when the user is not ad-free and the poster's is_pro value
            // is 1.
            if (!AdHelper.isAdFree()) {
                if (((PMPosterModel) posters.get(position)).getIs_pro() == 1) {
                    ViewUtils.show(posterHolder.proBadge);
                } else {
                    posterHolder.proBadge.setVisibility(View.GONE);

                }

            } else {
                posterHolder.proBadge.setVisibility(View.GONE);
            }


            // The lambda keeps this bind's position for openTemplates.
            posterHolder.posterImage.setOnClickListener(view -> onPosterClick(position, view));


        } else if (AdHelper.isAdFree()) {
            // Ad-free users get an empty ad slot: both the content and the shimmer are hidden.
            ShimmerViewHolder shimmerViewHolder = (ShimmerViewHolder) holder;
            shimmerViewHolder.contentLayout.setVisibility(View.GONE);
            shimmerViewHolder.shimmerLayout.setVisibility(View.GONE);
        } else {
            // AdHelper fills the slot, receiving the position and the full list.
            AdHelper.loadNativeAdList(activity, AdScreenNames.nativeSeeAllScreen, R.layout.native_ad_see_all, ((ShimmerViewHolder) holder).contentLayout, ((ShimmerViewHolder) holder).shimmerLayout, position, posters);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false);
            return new PosterViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad_shimmer, parent, false);
            return new ShimmerViewHolder(view);

        }

    }

    class PosterViewHolder extends RecyclerView.ViewHolder {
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
            // Each new holder gets a random background color from the placeholder array, which
            // shows until the image covers it; a recycled holder keeps the color it was created
            // with.
            int[] bgColors = activity.getResources().getIntArray(R.array.placeholder_colors);
            int randomColor = bgColors[new Random().nextInt(
                    bgColors.length)];
            posterImage.setBackgroundColor(randomColor);
        }
    }

    static class ShimmerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        ShimmerFrameLayout shimmerLayout;

        ShimmerViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ad_container);
            shimmerLayout = itemView.findViewById(R.id.shimmer_container);
        }
    }


}
