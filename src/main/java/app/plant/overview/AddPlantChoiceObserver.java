/*
 * Reacts to a Boolean result. The loading dialog always closes, and only a true result shows a
 * success dialog whose two callbacks are handled by AddPlantDialogListener.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import app.plant.dialog.SucceedDialog;

public class AddPlantChoiceObserver implements Observer<Boolean> {
    public final AddGatewayFragment activity;

    public AddPlantChoiceObserver(AddGatewayFragment pvNetAddGatewayFragment) {
        this.activity = pvNetAddGatewayFragment;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        LoadingDialog.dismissLoading();
        if (aBoolean) {
            SucceedDialog.getInstance(activity.requireActivity(), 0, new AddPlantDialogListener(this)).show();
        }
    }
}
