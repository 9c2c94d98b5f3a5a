package cutout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

// Opens the cut-out of a picture (removing its background) for a result under request code 368;
// the result intent carries the picture's uri. No cut-out tool is bundled: the picture is handed to
// an image editor that takes ACTION_EDIT, and the crop screen reads the edited picture back.
public final class CutoutLauncher {
    public static final int REQUEST_CODE = 368;
    public static final String RESULT_URI = "cutout_result_uri";

    private Uri source;
    /**
     * Static, since getResultUri has no launcher instance and falls back on the last picture sent.
     */
    private static Uri sentSource;

    private CutoutLauncher() {
    }

    public static CutoutLauncher builder() {
        return new CutoutLauncher();
    }

    public CutoutLauncher source(Uri source) {
        this.source = source;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(source, "image/*");
        // Lets the editor read and write the picture behind the uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // getResultUri reads this extra back when the result carries it.
        intent.putExtra(RESULT_URI, source);
        sentSource = source;
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    // The edited picture: the result's data, else the picture that was sent.
    public static Uri getResultUri(Intent result) {
        if (result == null) {
            return null;
        }
        if (result.getData() != null) {
            return result.getData();
        }
        Uri extra = result.getParcelableExtra(RESULT_URI);
        // Null only when the result has neither and nothing has been sent yet.
        return extra != null ? extra : sentSource;
    }
}
