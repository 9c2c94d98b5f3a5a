package app.poster.maker.postermaker.flyer.designer.create;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

// Makes the blurred copy of an animated poster's background off the main thread and shows it in
// the view of its background layer.
public class BackgroundBlurTask extends AsyncTask<String, Void, Bitmap> {
    private final Activity activity;
    private final Bitmap bitmap;
    private final ImageView imageView;

    public BackgroundBlurTask(Activity activity, Bitmap bitmap, ImageView imageView) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... args) {
        return PreviewMaskTask.blur(bitmap, 8);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null && !activity.isFinishing()) {
            imageView.setImageBitmap(result);
        }
    }
}
