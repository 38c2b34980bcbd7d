package net.scan;

import java.util.List;

import app.netconf.model.WifiProfile;

/**
 * Device hotspots found by a WifiScanner scan, on the main thread.
 */
public interface ScanCallback {
    void onWifiResults(List<WifiProfile> results);
}
