/*
 * Resets the Wi-Fi SN adapter's pending status when run. The adapter must exist by then.
 */
package app.plant.overview;

public class RefreshRunnable implements Runnable {

    private final AddWifiFragment fragment;

    public RefreshRunnable(AddWifiFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void run() {
        fragment.wifiSnAdapter.resetPendingStatus();
    }
}
