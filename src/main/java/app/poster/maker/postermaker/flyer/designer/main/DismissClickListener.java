/*
 * Click listener that closes the dialog it belongs to on any button; the activity passed to its
 * constructor is ignored.
 */
package app.poster.maker.postermaker.flyer.designer.main;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    DismissClickListener(PMPosterActivity pMPosterActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
