package net.scan;

import java.util.ArrayList;

import app.netconf.model.WifiProfile;

/**
 * Modules that answered a UdpDiscovery broadcast, on the main thread; one call per start, also
 * when none answered.
 */
public interface ResultCallback {
    void onResults(ArrayList<WifiProfile> results);
}
