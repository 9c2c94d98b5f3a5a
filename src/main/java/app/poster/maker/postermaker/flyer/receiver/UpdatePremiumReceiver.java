package app.poster.maker.postermaker.flyer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import listeners.ItemsUpdateListener;

// Tells a screen that premium was bought (the "PREMIUM_PURCHASED" broadcast of the premium screens).
public class UpdatePremiumReceiver extends BroadcastReceiver {
    private final ItemsUpdateListener listener;

    public UpdatePremiumReceiver(ItemsUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onItemsUpdated();
        }
    }
}
