/*
 * Draws DeviceOverviewFragment's energy-flow panel from one EnergyDataModel. Battery, grid, home
 * and PV panel are handled in turn with the same pattern. When a part's show flag is set, its
 * icon, direction view and label become visible, the label gets power and unit, and the direction
 * code sets the arrow. Otherwise all three become invisible but keep their layout space, and
 * finally a click listener carrying the same data is set on the battery icon.
 */
package app.plant.overview;

import android.view.View;

import androidx.lifecycle.Observer;
import com.britevio.sdk.plant.model.EnergyDataModel;

/**
 * 能量流动
 */
public class EnergyFlowObserver implements Observer<EnergyDataModel> {
    public final DeviceOverviewFragment fragment;

    public EnergyFlowObserver(DeviceOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(EnergyDataModel energyData) {
        if (energyData.getBattery().isShow()) {
            fragment.binding.overviewEnergyFlow.imageView.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.directionView1.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.textView5.setVisibility(View.VISIBLE);
            // The battery label also carries the rate: with unit kW and rate 80 it ends in "
            // kW/80%". Zero power skips unit and rate and shows the fixed text 0 W, whatever the
            // unit.
            fragment.binding.overviewEnergyFlow.textView5.setText(energyData.getBattery().getPower() != 0 ?
                    energyData.getBattery().getPower() + " " + energyData.getBattery().getPowerUnit() + "/" + energyData.getBattery().getRate() + "%" : "0 W");
            // For the battery and the grid, code 1 maps to setDirection(1) and code 2 maps to
            // setDirection(0).
            if (energyData.getBattery().getDirection() == 1) {
                fragment.binding.overviewEnergyFlow.directionView1.setDirection(1);
                fragment.binding.overviewEnergyFlow.directionView1.setFlow(true);
            } else if (energyData.getBattery().getDirection() == 2) {
                fragment.binding.overviewEnergyFlow.directionView1.setDirection(0);
                fragment.binding.overviewEnergyFlow.directionView1.setFlow(true);
            } else {
                fragment.binding.overviewEnergyFlow.directionView1.setFlow(false);
            }
        } else {
            fragment.binding.overviewEnergyFlow.imageView.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.directionView1.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.textView5.setVisibility(View.INVISIBLE);
        }
        if (energyData.getGrid().isShow()) {
            fragment.binding.overviewEnergyFlow.imageView2.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.directionView2.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.textView6.setVisibility(View.VISIBLE);
            // The grid label has no rate; zero power again shows 0 W.
            fragment.binding.overviewEnergyFlow.textView6
                    .setText(energyData.getGrid().getPower() != 0 ? energyData.getGrid().getPower() + " " +
                            energyData.getGrid().getPowerUnit() : "0 W");
            // The grid uses the same code mapping as the battery.
            if (energyData.getGrid().getDirection() == 1) {
                fragment.binding.overviewEnergyFlow.directionView2.setDirection(1);
                fragment.binding.overviewEnergyFlow.directionView2.setFlow(true);
            } else if (energyData.getGrid().getDirection() == 2) {
                fragment.binding.overviewEnergyFlow.directionView2.setDirection(0);
                fragment.binding.overviewEnergyFlow.directionView2.setFlow(true);
            } else {
                fragment.binding.overviewEnergyFlow.directionView2.setFlow(false);
            }
        } else {
            fragment.binding.overviewEnergyFlow.imageView2.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.directionView2.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.textView6.setVisibility(View.INVISIBLE);
        }
        if (energyData.getHome().isShow()) {
            fragment.binding.overviewEnergyFlow.imageView3.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.directionView3.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.textView7.setVisibility(View.VISIBLE);
            // The home label has the same format as the grid label.
            fragment.binding.overviewEnergyFlow.textView7
                    .setText(energyData.getHome().getPower() != 0 ? energyData.getHome().getPower() + " " +
                            energyData.getHome().getPowerUnit() : "0 W");
            // The home part reverses the mapping: code 1 gives setDirection(0) and code 2 gives
            // setDirection(1), so each part's mapping must be changed on its own.
            if (energyData.getHome().getDirection() == 1) {
                fragment.binding.overviewEnergyFlow.directionView3.setDirection(0);
                fragment.binding.overviewEnergyFlow.directionView3.setFlow(true);
            } else if (energyData.getHome().getDirection() == 2) {
                fragment.binding.overviewEnergyFlow.directionView3.setDirection(1);
                fragment.binding.overviewEnergyFlow.directionView3.setFlow(true);
            } else {
                // An unknown code stops the flow and keeps the last direction, as for the other
                // parts.
                fragment.binding.overviewEnergyFlow.directionView3.setFlow(false);
            }
        } else {
            fragment.binding.overviewEnergyFlow.imageView3.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.directionView3.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.textView7.setVisibility(View.INVISIBLE);
        }
        if (energyData.getPVPanel().isShow()) {
            fragment.binding.overviewEnergyFlow.imageView5.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.directionView4.setVisibility(View.VISIBLE);
            fragment.binding.overviewEnergyFlow.textView8.setVisibility(View.VISIBLE);
            // The PV label has the same format as the grid label, and zero power shows 0 W.
            fragment.binding.overviewEnergyFlow.textView8
                    .setText(energyData.getPVPanel().getPower() != 0 ? energyData.getPVPanel().getPower() + " " + energyData.getPVPanel().getPowerUnit() : "0 W");
            // The PV panel follows the home mapping, not the battery one: code 1 gives 0 and code
            // 2 gives 1.
            if (energyData.getPVPanel().getDirection() == 1) {
                fragment.binding.overviewEnergyFlow.directionView4.setDirection(0);
                fragment.binding.overviewEnergyFlow.directionView4.setFlow(true);
            } else if (energyData.getPVPanel().getDirection() == 2) {
                fragment.binding.overviewEnergyFlow.directionView4.setDirection(1);
                fragment.binding.overviewEnergyFlow.directionView4.setFlow(true);
            } else {
                fragment.binding.overviewEnergyFlow.directionView4.setFlow(false);
            }
        } else {
            fragment.binding.overviewEnergyFlow.imageView5.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.directionView4.setVisibility(View.INVISIBLE);
            fragment.binding.overviewEnergyFlow.textView8.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every update, so it holds the latest data; it is attached even
        // when the battery icon is invisible.
        fragment.binding.overviewEnergyFlow.imageView.setOnClickListener(new BatteryInfoClickListener(this, energyData));
    }
}
