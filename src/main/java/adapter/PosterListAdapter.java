/*
 * Shows poster entries as thumbnails, either in a grid that lists every entry or in a strip capped
 * at five. Each PMPosterModel row is sized to keep its poster's aspect ratio and loaded from the
 * stored domain plus the poster's image path. A pro badge appears unless the app is ad-free. A tap
 * opens FragmentTemplateActivity with the poster's data when connected; otherwise a dialog offers
 * a retry, which checks again and either opens the templates or shows a fresh dialog. Entries that
 * are not PMPosterModel get a footer holder that binding leaves untouched.
 */
package adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Random;

import o5.ImageLoader;

import imaging.BitmapUtils;
import logging.Logger;
import utils.AdHelper;
import utils.PrefsHelper;
import utils.ViewUtils;

public class PosterListAdapter extends RecyclerView.Adapter {
    public Dialog dialog;
    DisplayMetrics displayMetrics;
    final ArrayList posters;
    Boolean isGrid;
    /**
     * Read once when the adapter is built, so a later change to the "domain" preference is not
     * seen by this adapter instance.
     */
    String domain = PrefsHelper.getString("domain", "");
    final Activity activity;
    int typeId;
    String title;
    private long lastClickTime = 0;

    public PosterListAdapter(Activity activity, ArrayList arrayList, Boolean isGrid, int i, String title) {
        this.activity = activity;
        this.posters = arrayList;
        this.isGrid = isGrid;
        this.typeId = i;
        this.title = title;
        this.displayMetrics = new DisplayMetrics();
        // Filled from the default display at construction; grid binding sizes each thumbnail to
        // half of widthPixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
    }

    public int getItemCount() {
        if (this.isGrid) {
            return this.posters.size();
        }
        // Strip mode shows at most five entries, e.g. 12 posters give 5 rows, 3 posters give 3.
        return Math.min(this.posters.size(), 5);
    }

    public int getItemViewType(int position) {
        // PMPosterModel entries are type 0 and anything else is type 2; onCreateViewHolder maps
        // type 0 to PosterViewHolder and every other type to FooterViewHolder.
        return this.posters.get(position) instanceof PMPosterModel ? 0 : 2;
    }

    /**
     * The current dialog is dismissed in both branches, so a failed retry replaces the dialog held
     * in the field with a new one rather than stacking dialogs.
     */
    private void onDialogRetry(Context context, int position, View v) {
        if (ConnectivityReceiver.isConnected(context)) {
            dialog.dismiss();
            openTemplates(position);
        } else {
            dialog.dismiss();
            showProDialog(context, position);
        }
    }

    class PosterViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        AppCompatImageView proBadge;
        ProgressBar progressBar;
        TextView countText;

        PosterViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.T3);
            proBadge = itemView.findViewById(R.id.R3);
            progressBar = itemView.findViewById(R.id.S3);
            countText = itemView.findViewById(R.id.Of);
            // The colour is picked at random when the holder is created, not on bind, so a
            // recycled holder keeps the same background across the posters it shows.
            int[] bgColors = activity.getResources().getIntArray(R.array.c);
            int colorPos = new Random().nextInt(bgColors.length);
            this.thumbnail.setBackgroundColor(bgColors[colorPos]);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;

        FooterViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.H6);
        }
    }

    /**
     * Online taps go straight to the template screen; offline taps show the retry dialog for the
     * same position.
     */
    private void onPosterClicked(int position, View v) {
        if (ConnectivityReceiver.isConnected(this.activity)) {
            openTemplates(position);
        } else {
            showProDialog(this.activity, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only poster rows are bound; footer rows keep whatever their inflated layout shows.
        if (getItemViewType(position) == 0) {
            ((PosterViewHolder) holder).countText.setText(String.valueOf(((PMPosterModel) this.posters.get(position)).getNumber_of_template()));
            if (this.isGrid) {
                try {
                    // Height is width divided by the poster's width/height ratio, e.g. a 1080 px
                    // screen gives 540 px, and a 1080x1350 poster (ratio 0.8) gets 675 px. If
                    // sizing throws, the exception is swallowed and the view keeps its current
                    // params. The params class used here and in the strip branch must match the
                    // thumbnail's parent in the layout inflated for that mode.
                    int finalWidth = this.displayMetrics.widthPixels / 2;
                    ((PosterViewHolder) holder).thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(finalWidth, (int) (((double) finalWidth) / (((double) ((PMPosterModel) this.posters.get(position)).getWidth()) / ((double) ((PMPosterModel) this.posters.get(position)).getHeight())))));
                } catch (Exception unused) {
                }
                // The progress bar is shown when loading starts and hidden on both success and
                // error, so it never stays visible after a failed load.
                ImageLoader.INSTANCE.load(((PosterViewHolder) holder).thumbnail, domain + ((PMPosterModel) this.posters.get(position)).getPosterImage(), R.color.z, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onSuccess() {
                        ((PosterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        ((PosterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                        ViewUtils.showView(((PosterViewHolder) holder).progressBar);
                    }
                });
            } else {
                try {
                    // Strip thumbnails have a fixed 120 dp width with the same ratio rule, e.g.
                    // 240 px at density 2 and a 0.8 ratio give 300 px height.
                    int finalWidth2 = BitmapUtils.dpToPx(this.activity, 120);
                    ((PosterViewHolder) holder).thumbnail.setLayoutParams(new FrameLayout.LayoutParams(finalWidth2, (int) (((double) finalWidth2) / (((double) ((PMPosterModel) this.posters.get(position)).getWidth()) / ((double) ((PMPosterModel) this.posters.get(position)).getHeight())))));
                } catch (Exception unused2) {
                    Logger.debug("","");
                }
                ImageLoader.INSTANCE.load(((PosterViewHolder) holder).thumbnail, domain + ((PMPosterModel) this.posters.get(position)).getPosterImage(), R.color.z, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onSuccess() {
                        ((PosterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        ((PosterViewHolder) holder).progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                        ViewUtils.showView(((PosterViewHolder) holder).progressBar);
                    }
                });
            }
            // The badge shows only when the app is not ad-free and is_pro equals 1. Both other
            // paths hide it explicitly, since a recycled holder may still show the badge from an
            // earlier pro poster.
            if (!AdHelper.isAdFree()) {
                if (((PMPosterModel) this.posters.get(position)).getIs_pro() == 1) {
                    ViewUtils.showView(((PosterViewHolder) holder).proBadge);
                } else {
                    ((PosterViewHolder) holder).proBadge.setVisibility(View.GONE);
                }
            } else {
                ((PosterViewHolder) holder).proBadge.setVisibility(View.GONE);
            }
            ((PosterViewHolder) holder).thumbnail.setOnClickListener(v -> onPosterClicked(position, v));
        }
    }

    /**
     * Type 0 inflates the grid or the strip layout according to isGrid; any other type inflates
     * the footer layout.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view;
            if (this.isGrid) {
                View view2 = inflater.inflate(R.layout.J0, parent, false);
                view = view2;
            } else {
                View view3 = inflater.inflate(R.layout.I0, parent, false);
                view = view3;
            }
            return new PosterViewHolder(view);
        }
        View view4 = inflater.inflate(R.layout.i0, parent, false);
        return new FooterViewHolder(view4);
    }

    /**
     * The dialog is stored in the field so that onDialogRetry can dismiss it later.
     */
    private void showProDialog(Context context, int positon) {
        Dialog dialog2 = new Dialog(context, android.R.style.Theme_Light);
        this.dialog = dialog2;
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or the
        // window throws.
        dialog2.requestWindowFeature(1);
        ViewUtils.setupDialog(this.dialog);
        this.dialog.setContentView(R.layout.D0);
        this.dialog.setCancelable(true);
        if (this.dialog.getWindow() != null) {
            this.dialog.getWindow().getAttributes().windowAnimations = R.style.a;
        }
        Button retryBtn = this.dialog.findViewById(R.id.T0);
        ViewUtils.applyClickEffect(context, retryBtn);
        retryBtn.setOnClickListener(v -> onDialogRetry(context, positon, v));
        this.dialog.show();
    }

    private void openTemplates(int positon) {
        Intent intent = new Intent(this.activity, FragmentTemplateActivity.class);
        intent.putExtra("categoryName", "FREE_TEMP");
        intent.putExtra("POSTER_ID", ((PMPosterModel) this.posters.get(positon)).getPosterId());
        intent.putExtra("TYPE_ID", this.typeId);
        // An empty title falls back to "Templates".
        intent.putExtra("TITLE", this.title.isEmpty() ? "Templates" : this.title);
        intent.putExtra("Pro_poster", ((PMPosterModel) this.posters.get(positon)).getIs_pro());

        intent.putExtra("POSTER_NAME", ((PMPosterModel) this.posters.get(positon)).getPosterName());
        // A null or empty template list is sent as an empty string; otherwise Gson serialises the
        // list to JSON for the receiving activity.
        if (((PMPosterModel) this.posters.get(positon)).getTemplate() == null ||
                ((PMPosterModel) this.posters.get(positon)).getTemplate().isEmpty()) {
            intent.putExtra("TEMPLATES_DATA", "");
        } else {
            intent.putExtra("TEMPLATES_DATA",
                    new Gson().toJson(((PMPosterModel) this.posters.get(positon)).getTemplate()));
        }
        this.activity.startActivity(intent);
    }
}
