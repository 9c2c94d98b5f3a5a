/*
 * Listener given a state source and a callback on network state changes.
 */
package network;

import model.NetworkStateSource;

public interface NetworkStateListener {
    void onNetworkStateChanged(NetworkStateSource source, NetworkStateCallback callback);
}
