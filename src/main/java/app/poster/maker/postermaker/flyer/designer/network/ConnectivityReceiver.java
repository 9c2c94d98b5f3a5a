/*
 * A static-only helper whose private constructor blocks instances; it asks the system
 * ConnectivityManager for the active network, and isOnline simply calls isConnected.
 */
package app.poster.maker.postermaker.flyer.designer.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a network connection right now.
 */
public final class ConnectivityReceiver {

    private ConnectivityReceiver() {
    }

    public static boolean isConnected(Context context) {
        // A null context or a missing service counts as offline instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isConnected(context);
    }
}
