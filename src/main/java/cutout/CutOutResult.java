package cutout;

import android.content.Intent;
import android.net.Uri;

/**
 * Reads what the cut-out screen gives back: the uri of the picture with its background removed.
 */
public class CutOutResult {
    // The result extra of the cut-out screen (request code 368)
    public static final String CUTOUT_EXTRA_RESULT = "CUTOUT_EXTRA_RESULT";

    private CutOutResult() {
    }

    /**
     * The cut-out picture's uri in the screen's result, or null when there is none.
     */
    public static Uri getUri(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableExtra(CUTOUT_EXTRA_RESULT);
    }
}
