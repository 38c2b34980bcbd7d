/*
 * Opens a power-info dialog when the battery view is tapped. It passes the battery power, rate and
 * power unit from the model it was built with, and uses the context of the owner's fragment.
 */
package app.plant.overview;

import android.view.View;

import com.britevio.sdk.plant.model.EnergyDataModel;

import app.plant.dialog.PowerInfoDialog;

public class BatteryDetailClickListener implements View.OnClickListener {
    public final EnergyOverviewObserver owner;
    public final EnergyDataModel model;

    public BatteryDetailClickListener(EnergyOverviewObserver owner, EnergyDataModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // requireContext throws if the owner's fragment is no longer attached when the tap
        // arrives.
        PowerInfoDialog.getInstance(owner.fragment.requireContext(), model.getBattery().getPower(), model.getBattery().getRate(), model.getBattery().getPowerUnit()).show();
    }
}
