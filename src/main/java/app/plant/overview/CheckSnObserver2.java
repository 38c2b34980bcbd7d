/*
 * Handles the result of an SN check on the Wi-Fi add screen. It always closes the loading dialog,
 * and on a false result hands the SN adapter an empty check model.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;

import com.britevio.sdk.plant.model.CheckSNDataModel;

public class CheckSnObserver2 implements Observer {

    private final AddWifiFragment fragment;

    public CheckSnObserver2(AddWifiFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        boolean b = (boolean) o;
        LoadingDialog.dismissLoading();
        // A null adapter skips the update, so a failed check that arrives before the list exists
        // only closes the dialog.
        if (!b && fragment.wifiSnAdapter != null) {
            fragment.wifiSnAdapter.updateCheckResult(new CheckSNDataModel());
        }
    }
}
