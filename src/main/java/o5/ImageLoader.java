/*
 * A single shared instance runs Glide requests into ImageViews. The plain load() only loads the
 * model. The other load() calls the callback's onStart, then loads with a placeholder. It reports
 * onError or onSuccess from Glide's request listener. The model can be anything Glide accepts as a
 * load source.
 */
package o5;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images (urls, file paths, files, bytes, video frames) into image views with Glide.
 */
public final class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * The same object as INSTANCE under a second name.
     */
    public static final ImageLoader instance = INSTANCE;

    /**
     * Told when a load starts, when the image is shown and when it could not be loaded.
     */
    public interface ImageLoadCallback {
        void onStart();

        void onSuccess();

        void onError();
    }

    private ImageLoader() {
    }

    public void load(ImageView imageView, Object model) {
        // Glide.with(imageView) ties the request to the view's lifecycle.
        Glide.with(imageView).load(model).into(imageView);
    }

    public void load(ImageView imageView, Object model, int placeholderResId, final ImageLoadCallback callback) {
        if (callback != null) {
            // onStart fires before the request is started, so it always comes before onSuccess or
            // onError.
            callback.onStart();
        }
        Glide.with(imageView)
                .load(model)
                .placeholder(placeholderResId)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object failedModel, Target<Drawable> target, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onError();
                        }
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object loadedModel, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        // Returning false lets Glide still put the drawable into the ImageView.
                        return false;
                    }
                })
                .into(imageView);
    }

    public void loadImage(ImageView imageView, Object model, int placeholderResId, ImageLoadCallback callback) {
        load(imageView, model, placeholderResId, callback);
    }
}
