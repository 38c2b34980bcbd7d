/*
 * Reacts to connectivity callbacks by telling the listener, which must be a BaseApplication, which
 * network to bind: 1 when a network becomes available or reports Wi-Fi, 0 when it reports
 * cellular. On loss it re-binds cellular only when Wi-Fi is disabled, ViewUtils.pingHost() returns
 * true and the telephony data-enabled flag read by reflection is true; otherwise it only logs. The
 * listener field is public and can be replaced at any time, so every handler reads it afresh.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.base.BaseApplication;
import app.ui.util.ViewUtils;

import java.lang.reflect.Method;
import java.util.Objects;

public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    /**
     * Each callback casts this to BaseApplication, so any other implementation fails with
     * ClassCastException.
     */
    public NetworkStateListener listener;

    public NetworkChangeCallback(NetworkStateListener listener) {
        this.listener = listener;
    }

    /**
     * Binds with 1 for any new network; the listener must be non-null here because it is cast and
     * called directly.
     */
    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        ((BaseApplication) listener).bindToNetwork(1);

    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // Any exception from the cast or bindToNetwork is swallowed, so a failed bind is not
        // reported.
        try {
            // Wi-Fi is tested first, so a network reporting both transports binds with 1.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                if (listener == null) return;
                ((BaseApplication) listener).bindToNetwork(1);
                Log.i("LOG222", "网络连接更改,切换WIFI网络");
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                if (listener == null) return;
                ((BaseApplication) listener).bindToNetwork(0);
                Log.i("LOG222", "网络连接更改,切换移动网络");
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        boolean isSwitchedToCellularNetwork = false;
        WifiManager wifiManager = (WifiManager) BaseApplication.appContext.getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
        // Checks only that the Wi-Fi radio is enabled, not that an access point is associated.
        boolean isWifiConnected = (wifiManager != null) && wifiManager.isWifiEnabled();
        if (!isWifiConnected && ViewUtils.pingHost()) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager)
                        BaseApplication.appContext.getSystemService(Context.TELEPHONY_SERVICE);
                // getDataEnabled is looked up on the runtime class by reflection; if it is missing
                // or the call fails, the flag stays false and the disconnected branch runs.
                Method dataEnabledMethod = null;
                if (telephonyManager != null) {
                    dataEnabledMethod = telephonyManager.getClass().getDeclaredMethod("getDataEnabled");
                }
                if (dataEnabledMethod != null) {
                    isSwitchedToCellularNetwork = (Boolean) dataEnabledMethod.invoke(telephonyManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isSwitchedToCellularNetwork) {
                Log.i("LOG222", "重新绑定手机网络");
                if (listener != null)
                    ((BaseApplication) listener).bindToNetwork(0);
            } else {
                Log.i("LOG222", "网络断开");
                // Only asserts that the listener is non-null, throwing NullPointerException
                // otherwise.
                Objects.requireNonNull((BaseApplication) listener);
            }
        } else {
            Log.i("LOG222", "网络断开");
            Objects.requireNonNull((BaseApplication) listener);
        }
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        Log.i("LOG222", "无网络");
        if (!ViewUtils.pingHost()) {
            Objects.requireNonNull((BaseApplication) listener);
        }
    }

    public interface NetworkStateListener {

    }
}
