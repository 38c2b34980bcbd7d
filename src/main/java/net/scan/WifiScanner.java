package net.scan;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

import app.netconf.model.WifiProfile;
import app.store.device.DeviceModelResolver;
import app.view.ViewHelper;

/**
 * Scans for device hotspots (an optional MI-, NEP- or NEP prefix and 8 hex digits) and hands them
 * to the callback on the main thread, once per finished scan, as WIFI profiles whose password is
 * the device model.
 */
public class WifiScanner extends BroadcastReceiver {
    public final Activity activity;
    public final ScanCallback callback;
    public WifiManager wifiManager;
    public boolean registered;

    public WifiScanner(Activity activity, ScanCallback callback) {
        this.activity = activity;
        this.callback = callback;
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void startScan() {
        if (!registered) {
            activity.registerReceiver(this, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            registered = true;
        }
        // A refused scan (throttled, Wi-Fi off) reports the last results at once.
        if (!wifiManager.startScan()) onReceive(activity, null);
    }

    public void stop() {
        if (registered) activity.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<WifiProfile> profiles = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (ScanResult result : wifiManager.getScanResults()) {
            if (seen.contains(result.SSID) || !ViewHelper.matchesRegex("^(MI-|NEP-|NEP|)[0-9a-fA-F]{8}$", result.SSID)) continue;
            seen.add(result.SSID);
            WifiProfile profile = new WifiProfile();
            profile.ssid = result.SSID;
            profile.bssid = result.BSSID;
            profile.password = DeviceModelResolver.getDeviceModel(result.SSID);
            profile.connectionType = "WIFI";
            profiles.add(profile);
        }
        callback.onWifiResults(profiles);
    }
}
