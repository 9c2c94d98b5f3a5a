package app.poster.maker.postermaker.flyer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import listeners.ItemsUpdateListener;

// Told when a purchase made the user premium ("PREMIUM_PURCHASED"); the screen that registered it
// drops its ads and lock badges.
public class UpdatePremiumReceiver extends BroadcastReceiver {
    private final ItemsUpdateListener listener;

    public UpdatePremiumReceiver(ItemsUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null && intent != null && "PREMIUM_PURCHASED".equals(intent.getAction())) {
            listener.onItemsUpdated();
        }
    }
}
