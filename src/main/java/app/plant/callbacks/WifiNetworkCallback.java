/*
 * Binds the whole process to the first network reported as available and then unregisters itself,
 * so only one network is bound per registration.
 */
package app.plant.callbacks;

import android.net.ConnectivityManager;
import android.net.Network;

import com.britevio.plant.ui.AddDeviceActivity;

public class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final ConnectivityManager connectivityManager;
    public WifiNetworkCallback(AddDeviceActivity activity, ConnectivityManager connectivityManager) {
        super();
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onAvailable(Network network) {
        // Clearing any earlier binding first means the new bind replaces it.
        connectivityManager.bindProcessToNetwork(null);
        connectivityManager.bindProcessToNetwork(network);
        connectivityManager.unregisterNetworkCallback(this);
    }
}
