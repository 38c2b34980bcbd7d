package app.upgrade.dialog.callback;

/**
 * onStart is reported by the cancel button and onFinish by the confirm button.
 */
public interface UpgradeStateListener {
    void onStart();

    void onFinish();
}
