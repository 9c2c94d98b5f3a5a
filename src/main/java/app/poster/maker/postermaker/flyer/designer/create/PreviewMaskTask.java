package app.poster.maker.postermaker.flyer.designer.create;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

// Makes the soft (blurred) copy of a poster's background off the main thread and shows it in the
// view of the background's blur layer, whose opacity the blur slider sets.
public class PreviewMaskTask extends AsyncTask<String, Void, Bitmap> {
    private final Activity activity;
    private final Bitmap bitmap;
    private final ImageView imageView;

    public PreviewMaskTask(Activity activity, Bitmap bitmap, ImageView imageView) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... args) {
        return blur(bitmap, 8);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null && !activity.isFinishing()) {
            imageView.setImageBitmap(result);
        }
    }

    // Blurs by scaling the picture down by the factor and back up with filtering.
    static Bitmap blur(Bitmap source, int factor) {
        if (source == null || source.isRecycled() || source.getWidth() == 0 || source.getHeight() == 0) {
            return null;
        }
        int width = Math.max(1, source.getWidth() / factor);
        int height = Math.max(1, source.getHeight() / factor);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
