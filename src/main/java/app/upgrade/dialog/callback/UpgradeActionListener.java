package app.upgrade.dialog.callback;

/**
 * onError gets the picked menu row (its text and position), onCancel the Wi-Fi settings link.
 */
public interface UpgradeActionListener {
    void onError(String name, int position);

    void onCancel();
}
