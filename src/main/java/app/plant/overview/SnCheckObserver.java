/*
 * Dismisses the loading dialog after a serial check. When the emitted flag is false, it passes an
 * empty check result to the gateway serial adapter if that adapter exists.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import com.britevio.sdk.plant.model.CheckSNDataModel;

import app.dialog2.LoadingDialog;

public class SnCheckObserver implements Observer {
    public final AddGatewayFragment owner;

    public SnCheckObserver(AddGatewayFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onChanged(Object t) {
        Boolean hasNull = (Boolean) t;
        LoadingDialog.dismissLoading();
        if (!hasNull) {
            if (owner.snAdapter != null)
                owner.snAdapter.updateCheckResult(new CheckSNDataModel());
        }
    }
}
