package app.ui.dialog;

/**
 * Interface contract between {@code WifiListAdapter} and {@code BottomWifiDialog}.
 */
public interface WifiHost {}
