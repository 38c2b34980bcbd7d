/*
 * Opens a power info dialog for the battery when a view is clicked. The dialog is filled from the
 * EnergyDataModel captured at construction, so it shows the values from when the listener was
 * built, not later updates.
 */
package app.plant.overview;

import android.view.View;

import app.plant.dialog.PowerInfoDialog;
import com.britevio.sdk.plant.model.EnergyDataModel;

public class BatteryInfoClickListener implements View.OnClickListener {
    public final EnergyFlowObserver host;
    public final EnergyDataModel model;

    public BatteryInfoClickListener(EnergyFlowObserver host, EnergyDataModel model) {
        this.host = host;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        PowerInfoDialog.getInstance(host.fragment.requireContext(), model.getBattery().getPower(), model.getBattery().getRate(), model.getBattery().getPowerUnit()).show();
    }
}
