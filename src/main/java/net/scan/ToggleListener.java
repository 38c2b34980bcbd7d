package net.scan;

/**
 * Result of a Wi-Fi join (wifi.WifiConnector): onItemUpdated when the network is joined,
 * onItemChecked when joining failed.
 */
public interface ToggleListener {
    void onItemUpdated(int position, boolean state);

    void onItemChecked(int position, boolean state);
}
