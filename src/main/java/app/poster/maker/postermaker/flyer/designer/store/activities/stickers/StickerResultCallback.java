/*
 * Finishes StickerCollectionActivity after an interstitial closes, returning with RESULT_OK the
 * activity's finalPath as the "finalStickerPath" extra.
 */
package app.poster.maker.postermaker.flyer.designer.store.activities.stickers;

import android.app.Activity;
import android.content.Intent;

import com.jaltanix.customadstimer.AppDataUtils;

class StickerResultCallback implements AppDataUtils.AdCloseListener {

    final StickerCollectionActivity singleStickerActivity;

    StickerResultCallback(StickerCollectionActivity singleStickerActivity) {
        this.singleStickerActivity = singleStickerActivity;
    }

    @Override
    public void onClose() {
        Intent returnIntent = new Intent();
        // finalPath is read when the ad closes, not when this callback is built.
        returnIntent.putExtra("finalStickerPath", singleStickerActivity.finalPath);
        singleStickerActivity.setResult(Activity.RESULT_OK, returnIntent);
        singleStickerActivity.finish();
    }
}
