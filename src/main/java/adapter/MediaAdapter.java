/*
 * Shows a gallery of saved files, mixing image and video thumbnails with native ad slots.
 * getItemViewType maps File entries to type 0, which bindFile binds, and any other entry to type
 * 2, which AdHelper fills. bindFile first clears any earlier Glide load on the holder. For ".mp4"
 * paths it hands off to loadThumbnail, which sizes the card from the decoded bitmap's aspect
 * ratio; otherwise it sizes the thumbnail from the screen width and the matching entry in ratios.
 * Taps on a thumbnail pass the position to the ImageSelectListener.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dalsavio.AdScreenNames;
import app.poster.maker.postermaker.flyer.designer.R;
import app.ui.binding.CardProgressBinding;
import app.ui.binding.ShimmerCardBinding;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import imaging.BitmapUtils;
import listeners.ImageSelectListener;
import display.DpUtils;
import utils.AdHelper;
import utils.ViewUtils;

public class MediaAdapter extends RecyclerView.Adapter {


    /**
     * Filled once in the constructor from the activity's default display; bindFile reads its
     * width.
     */
    DisplayMetrics metrics;
    ArrayList files;
    /**
     * When true, the list shows at most five items and image thumbnails leave room for a 135 dp
     * margin.
     */
    boolean limitCount;
    ImageSelectListener listener;
    ArrayList ratios;
    Context context;

    static class MediaViewHolder extends RecyclerView.ViewHolder {
        CardProgressBinding binding;
        /**
         * Kept so clearPendingLoads can cancel a video thumbnail load before the holder is bound
         * to another file.
         */
        CustomTarget<Bitmap> thumbnailTarget;
        MediaViewHolder(CardProgressBinding builder) {
            super(builder.getRoot());
            binding = builder;
        }


    }

    public static class AddItemViewHolder extends RecyclerView.ViewHolder {
        ShimmerCardBinding binding;
        public AddItemViewHolder(ShimmerCardBinding builder) {
            super(builder.getRoot());
            binding = builder;
        }

    }

    public MediaAdapter(Context context, ArrayList files, ArrayList ratios, ImageSelectListener listener, boolean limitCount) {
        this.context = context;
        this.files = files;
        this.ratios = ratios;
        this.listener = listener;
        this.limitCount = limitCount;
        // The context must be an Activity, because the next statement casts it to read the display
        // metrics and ad rows cast it again.
        metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public int getItemCount() {
        if (files == null || files.isEmpty()) {
            return 0;
        }
        if (limitCount) {
            // For example, 12 files with limitCount set give 5 rows.
            return Math.min(files.size(), 5);
        }
        return files.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        ArrayList list;
        // A null list or an out-of-range position also yields type 0, so such a row gets a
        // MediaViewHolder whose views bindFile leaves untouched.
        return (((list = files) == null || i >= list.size()) || (files.get(i) instanceof File)) ? 0 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (i == 0) {
            CardProgressBinding itemBinding = CardProgressBinding.inflate(inflater, viewGroup, false);
            return new MediaViewHolder(itemBinding);
        }
        ShimmerCardBinding shimmerBinding = ShimmerCardBinding.inflate(inflater, viewGroup, false);
        return new AddItemViewHolder(shimmerBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        if (getItemViewType(i) == 0) {
            MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
            bindFile(mediaViewHolder, i);
            // The click listener captures the position at bind time.
            mediaViewHolder.binding.thumbnail.setOnClickListener(view -> onItemClick(i, view));
        } else if (getItemViewType(i) == 2) {
            AddItemViewHolder addItemViewHolder = (AddItemViewHolder) holder;
            // Type 2 rows hand their content and shimmer containers, the position and the whole
            // list to AdHelper.
            AdHelper.loadNativeAdList((Activity) context, AdScreenNames.nativeMyPosterList, R.layout.C, addItemViewHolder.binding.contentLayout, addItemViewHolder.binding.shimmerLayout, i, files);
        }
    }

    private void onItemClick(int i, View view) {
        listener.onImageSelected(i);
    }

    private void bindFile(MediaViewHolder mediaViewHolder, int i) {

        int dpToPx;
        ArrayList list = files;
        // These guards repeat getItemViewType's checks, so bindFile returns without touching the
        // views when the entry is missing.
        if (!(list == null || list.isEmpty() || i >= files.size())) {
            if (files.get(i) instanceof File) {
                File file = (File) files.get(i);
                // Clearing first stops a load started for the holder's previous file from landing
                // in this row.
                clearPendingLoads(mediaViewHolder);
                // Any path containing ".mp4" counts as a video. It gets the badge and a card sized
                // by loadThumbnail, and skips the fixed sizing below.
                if (file.getAbsolutePath().contains(".mp4")) {
                    ViewUtils.setVisible(mediaViewHolder.binding.badgeView);
                    loadThumbnail(mediaViewHolder, i);
                    return;
                }
                mediaViewHolder.binding.badgeView.setVisibility(View.GONE);

                if (limitCount) {
                    // Width is half the screen width, less 135 dp first when the list is limited.
                    // For example, a 1080 px wide screen with no limit gives 540 px.
                    dpToPx = (metrics.widthPixels - DpUtils.dpToPx(135)) / 2;
                } else {
                    dpToPx = (metrics.widthPixels) / 2;
                }
                // Height is the width divided by this position's ratio, or by 1.0 when ratios
                // holds no Number there. For example, 540 px with a ratio of 0.75 gives 720 px.
                int i2 = (int) (((double) dpToPx) / ((double) i < ratios.size() && (ratios.get(i) instanceof Number) ? ((Number) ratios.get(i)).doubleValue() : 1.0d));
                mediaViewHolder.binding.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(dpToPx, i2));
                // This uses the application context, the same request manager that
                // clearPendingLoads clears the view with.
                Glide.with(context.getApplicationContext()).asBitmap().load(file).placeholder(R.drawable.U2).into(mediaViewHolder.binding.thumbnail);
            }
        }
    }

    private void loadThumbnail(final MediaViewHolder mediaViewHolder, int i) {
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load((File) files.get(i)).placeholder(R.drawable.U2);
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
                mediaViewHolder.binding.thumbnail.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Width over height is rounded to two decimals by formatting with Locale.US, which
                // keeps a dot separator so parseDouble can read it back. For example, 1920 by 1080
                // gives 1.78.
                double d = Double.parseDouble(String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(((double) bitmap.getWidth()) / ((double) bitmap.getHeight()))}));
                mediaViewHolder.binding.thumbnail.setImageBitmap(bitmap);
                // The card width is 135 dp in every branch, and the height is picked by aspect
                // band. For example, 1.78 falls in 1.78–1.8 and gets 75 dp, and 1080 by 1920
                // rounds to 0.56 and gets 240 dp. Any ratio outside the listed values gets 180 dp.
                if (d == 1.0d) {
                    mediaViewHolder.binding.cardView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(context, 135), BitmapUtils.dpToPx(context, 135)));
                } else if (d >= 0.56d && d <= 0.6d) {
                    mediaViewHolder.binding.cardView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(context, 135), BitmapUtils.dpToPx(context, 240)));
                } else if (d >= 0.72d && d <= 0.76d) {
                    mediaViewHolder.binding.cardView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(context, 135), BitmapUtils.dpToPx(context, 180)));
                } else if (d >= 1.33d && d <= 1.35d) {
                    mediaViewHolder.binding.cardView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(context, 135), BitmapUtils.dpToPx(context, 101)));
                } else if (d >= 1.78d && d <= 1.8d) {
                    mediaViewHolder.binding.cardView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(context, 135), BitmapUtils.dpToPx(context, 75)));
                } else if (d >= 2.28d && d <= 2.32d) {
                    mediaViewHolder.binding.cardView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(context, 135), BitmapUtils.dpToPx(context, 59)));
                } else if (d == 2.0d) {
                    mediaViewHolder.binding.cardView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(context, 135), BitmapUtils.dpToPx(context, 67)));
                } else if (d >= 3.29d && d <= 3.33d) {
                    mediaViewHolder.binding.cardView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(context, 135), BitmapUtils.dpToPx(context, 45)));
                } else if (d == 0.67d) {
                    mediaViewHolder.binding.cardView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(context, 135), BitmapUtils.dpToPx(context, 202)));
                } else if (d == 1.5d || d == 1.51d) {
                    mediaViewHolder.binding.cardView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(context, 135), BitmapUtils.dpToPx(context, 90)));
                } else {
                    mediaViewHolder.binding.cardView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.dpToPx(context, 135), BitmapUtils.dpToPx(context, 180)));
                }
            }
        };
        // The target is stored before the request starts so a later clearPendingLoads can find it.
        mediaViewHolder.thumbnailTarget = target;
        request.into(target);
    }

    private void clearPendingLoads(MediaViewHolder holder) {
        if (holder.thumbnailTarget != null) {
            // Clears the custom target with the same request manager that started it, then drops
            // the reference.
            Glide.with(context).clear(holder.thumbnailTarget);
            holder.thumbnailTarget = null;
        }
        // Also cancels a plain image load that was placed directly into the thumbnail view.
        Glide.with(context.getApplicationContext()).clear(holder.binding.thumbnail);
    }

}
