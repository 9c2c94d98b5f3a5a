/*
 * Media-scan completion callback that does nothing; the activity passed to its constructor is not
 * stored, so scan results are dropped.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.media.MediaScannerConnection;
import android.net.Uri;

class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    NoOpScanListener(PMPosterActivity pMPosterActivity) {
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
    }
}
