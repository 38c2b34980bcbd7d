package app.plant.overview;

import android.view.View;

import c.p.t;
import com.britevio.sdk.plant.model.EnergyDataModel;

/**
 * 能量流动
 */
public class EnergyFlowObserver implements t<EnergyDataModel> {
    /**
     * Each of the four nodes (battery, grid, home, PV) is shown or hidden as a unit: layout, arrow
     * and text together.
     */
    public final DeviceOverviewFragment fragment;

    public EnergyFlowObserver(DeviceOverviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hidden nodes use INVISIBLE, not GONE, so they keep their place in the layout and the other
     * nodes do not shift.
     */
    @Override
    public void a(EnergyDataModel energyData) {
        if (energyData.getBattery().isShow()) {
            fragment.binding.overviewEnergyFlow.batteryLayout.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.batteryArrow.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.batteryText.setVisibility(View.VISIBLE);
            // Zero power always reads "0 W", whatever the unit, and drops the battery rate.
            // Example: power 3.2, unit kW, rate 80 gives "3.2 kW/80%".
            fragment.binding.overviewEnergyFlow.batteryText.setText(energyData.getBattery().getPower() != 0 ?
                    energyData.getBattery().getPower() + " " + energyData.getBattery().getPowerUnit() + "/" + energyData.getBattery().getRate() + "%" : "0 W");
            // For battery and grid, code 1 maps to arrow direction 1 and code 2 to 0. Home and PV
            // use the reverse mapping.
            if (energyData.getBattery().getDirection() == 1) {
                fragment.binding.overviewEnergyFlow.batteryArrow.setDirection(1);
                fragment.binding.overviewEnergyFlow.batteryArrow.setFlow(true);
            } else if (energyData.getBattery().getDirection() == 2) {
                fragment.binding.overviewEnergyFlow.batteryArrow.setDirection(0);
                fragment.binding.overviewEnergyFlow.batteryArrow.setFlow(true);
            } else {
                // Any other code only stops the flow. The arrow keeps whatever direction it had
                // before.
                fragment.binding.overviewEnergyFlow.batteryArrow.setFlow(false);
            }
        } else {
            fragment.binding.overviewEnergyFlow.batteryLayout.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.batteryArrow.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.batteryText.setVisibility(View.INVISIBLE);
        }
        if (energyData.getGrid().isShow()) {
            fragment.binding.overviewEnergyFlow.gridLayout.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.gridArrow.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.gridText.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.gridText
                    .setText(energyData.getGrid().getPower() != 0 ? energyData.getGrid().getPower() + " " +
                            energyData.getGrid().getPowerUnit() : "0 W");
            if (energyData.getGrid().getDirection() == 1) {
                fragment.binding.overviewEnergyFlow.gridArrow.setDirection(1);
                fragment.binding.overviewEnergyFlow.gridArrow.setFlow(true);
            } else if (energyData.getGrid().getDirection() == 2) {
                fragment.binding.overviewEnergyFlow.gridArrow.setDirection(0);
                fragment.binding.overviewEnergyFlow.gridArrow.setFlow(true);
            } else {
                fragment.binding.overviewEnergyFlow.gridArrow.setFlow(false);
            }
        } else {
            fragment.binding.overviewEnergyFlow.gridLayout.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.gridArrow.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.gridText.setVisibility(View.INVISIBLE);
        }
        if (energyData.getHome().isShow()) {
            fragment.binding.overviewEnergyFlow.homeLayout.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.homeArrow.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.homeText.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.homeText
                    .setText(energyData.getHome().getPower() != 0 ? energyData.getHome().getPower() + " " +
                            energyData.getHome().getPowerUnit() : "0 W");
            // This mapping is reversed from battery and grid: code 1 maps to direction 0 and code
            // 2 to 1.
            if (energyData.getHome().getDirection() == 1) {
                fragment.binding.overviewEnergyFlow.homeArrow.setDirection(0);
                fragment.binding.overviewEnergyFlow.homeArrow.setFlow(true);
            } else if (energyData.getHome().getDirection() == 2) {
                fragment.binding.overviewEnergyFlow.homeArrow.setDirection(1);
                fragment.binding.overviewEnergyFlow.homeArrow.setFlow(true);
            } else {
                fragment.binding.overviewEnergyFlow.homeArrow.setFlow(false);
            }
        } else {
            fragment.binding.overviewEnergyFlow.homeLayout.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.homeArrow.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.homeText.setVisibility(View.INVISIBLE);
        }
        if (energyData.getPVPanel().isShow()) {
            fragment.binding.overviewEnergyFlow.pvLayout.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.pvArrow.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.pvText.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.pvText
                    .setText(energyData.getPVPanel().getPower() != 0 ? energyData.getPVPanel().getPower() + " " + energyData.getPVPanel().getPowerUnit() : "0 W");
            if (energyData.getPVPanel().getDirection() == 1) {
                fragment.binding.overviewEnergyFlow.pvArrow.setDirection(0);
                fragment.binding.overviewEnergyFlow.pvArrow.setFlow(true);
            } else if (energyData.getPVPanel().getDirection() == 2) {
                fragment.binding.overviewEnergyFlow.pvArrow.setDirection(1);
                fragment.binding.overviewEnergyFlow.pvArrow.setFlow(true);
            } else {
                fragment.binding.overviewEnergyFlow.pvArrow.setFlow(false);
            }
        } else {
            fragment.binding.overviewEnergyFlow.pvLayout.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.pvArrow.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.pvText.setVisibility(View.INVISIBLE);
        }
        // The listener is replaced on every update so it holds this snapshot. It is attached even
        // when the battery node is hidden.
        fragment.binding.overviewEnergyFlow.batteryLayout.setOnClickListener(new BatteryInfoClickListener(this, energyData));
    }
}
