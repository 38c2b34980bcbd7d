/*
 * Draws the energy-flow diagram from an EnergyDataModel. The four nodes (battery, grid, home and
 * PV panel) are handled the same way. When a node's show flag is set, its icon, direction view and
 * label become visible, the label gets its power text and the direction view gets a direction and
 * a flow state. Otherwise all three become INVISIBLE and keep their layout space. Finally, a
 * battery detail click listener is set on the battery icon.
 */
package app.plant.overview;

import android.view.View;

import androidx.lifecycle.Observer;

import com.britevio.sdk.plant.model.EnergyDataModel;

/**
 * 能量流向
 */
public class EnergyOverviewObserver implements Observer<EnergyDataModel> {
    public final OverviewFragment fragment;

    public EnergyOverviewObserver(OverviewFragment overviewFragment) {
        this.fragment = overviewFragment;
    }

    @Override
    public void onChanged(EnergyDataModel dataModel) {
        if (dataModel.getBattery().isShow()) {
            fragment.binding.energyFlow.imageView.setVisibility(View.VISIBLE);
            fragment.binding.energyFlow.directionView1.setVisibility(View.VISIBLE);
            fragment.binding.energyFlow.textView5.setVisibility(View.VISIBLE);
            // Only the battery label appends the charge rate. For example, power 1.2 with unit kW
            // and rate 80 gives "1.2 kW/80%". A zero power shows just "0 W", without the rate.
            fragment.binding.energyFlow.textView5.setText(dataModel.getBattery().getPower() == 0 ? "0 W" : dataModel.getBattery().getPower() + " " + dataModel.getBattery().getPowerUnit() + "/" + dataModel.getBattery().getRate() + "%");
            // For battery and grid, direction code 1 sets direction 1 and code 2 sets direction 0.
            // Any other code turns flow off and leaves the last direction as it was.
            if (dataModel.getBattery().getDirection() == 1) {
                fragment.binding.energyFlow.directionView1.setDirection(1);
                fragment.binding.energyFlow.directionView1.setFlow(true);
            } else if (dataModel.getBattery().getDirection() == 2) {
                fragment.binding.energyFlow.directionView1.setDirection(0);
                fragment.binding.energyFlow.directionView1.setFlow(true);
            } else {
                fragment.binding.energyFlow.directionView1.setFlow(false);
            }
        } else {
            // When a node is hidden, its old label text and direction stay as they were; they are
            // only overwritten when the node shows again.
            fragment.binding.energyFlow.imageView.setVisibility(View.INVISIBLE);
            fragment.binding.energyFlow.directionView1.setVisibility(View.INVISIBLE);
            fragment.binding.energyFlow.textView5.setVisibility(View.INVISIBLE);
        }
        // Each node's branch runs on its own, so any mix of the four nodes can be shown.
        if (dataModel.getGrid().isShow()) {
            fragment.binding.energyFlow.imageView2.setVisibility(View.VISIBLE);
            fragment.binding.energyFlow.directionView2.setVisibility(View.VISIBLE);
            fragment.binding.energyFlow.textView6.setVisibility(View.VISIBLE);
            // The grid label has no rate; for example, 500 with unit W gives "500 W".
            fragment.binding.energyFlow.textView6.setText(dataModel.getGrid().getPower() == 0 ? "0 W" : dataModel.getGrid().getPower() + " " + dataModel.getGrid().getPowerUnit());
            if (dataModel.getGrid().getDirection() == 1) {
                fragment.binding.energyFlow.directionView2.setDirection(1);
                fragment.binding.energyFlow.directionView2.setFlow(true);
            } else if (dataModel.getGrid().getDirection() == 2) {
                fragment.binding.energyFlow.directionView2.setDirection(0);
                fragment.binding.energyFlow.directionView2.setFlow(true);
            } else {
                fragment.binding.energyFlow.directionView2.setFlow(false);
            }
        } else {
            fragment.binding.energyFlow.imageView2.setVisibility(View.INVISIBLE);
            fragment.binding.energyFlow.directionView2.setVisibility(View.INVISIBLE);
            fragment.binding.energyFlow.textView6.setVisibility(View.INVISIBLE);
        }
        if (dataModel.getHome().isShow()) {
            fragment.binding.energyFlow.imageView3.setVisibility(View.VISIBLE);
            fragment.binding.energyFlow.directionView3.setVisibility(View.VISIBLE);
            fragment.binding.energyFlow.textView7.setVisibility(View.VISIBLE);
            fragment.binding.energyFlow.textView7.setText(dataModel.getHome().getPower() == 0 ? "0 W" : dataModel.getHome().getPower() + " " + dataModel.getHome().getPowerUnit());
            // For home the mapping is reversed compared with battery and grid: code 1 sets
            // direction 0 and code 2 sets direction 1.
            if (dataModel.getHome().getDirection() == 1) {
                fragment.binding.energyFlow.directionView3.setDirection(0);
                fragment.binding.energyFlow.directionView3.setFlow(true);
            } else if (dataModel.getHome().getDirection() == 2) {
                fragment.binding.energyFlow.directionView3.setDirection(1);
                fragment.binding.energyFlow.directionView3.setFlow(true);
            } else {
                fragment.binding.energyFlow.directionView3.setFlow(false);
            }
        } else {
            fragment.binding.energyFlow.imageView3.setVisibility(View.INVISIBLE);
            fragment.binding.energyFlow.directionView3.setVisibility(View.INVISIBLE);
            fragment.binding.energyFlow.textView7.setVisibility(View.INVISIBLE);
        }
        if (dataModel.getPVPanel().isShow()) {
            fragment.binding.energyFlow.imageView5.setVisibility(View.VISIBLE);
            fragment.binding.energyFlow.directionView4.setVisibility(View.VISIBLE);
            fragment.binding.energyFlow.textView8.setVisibility(View.VISIBLE);
            fragment.binding.energyFlow.textView8.setText(dataModel.getPVPanel().getPower() == 0 ? "0 W" : dataModel.getPVPanel().getPower() + " " + dataModel.getPVPanel().getPowerUnit());
            // The PV panel uses the same reversed mapping as home. It is drawn with imageView5 and
            // directionView4.
            if (dataModel.getPVPanel().getDirection() == 1) {
                fragment.binding.energyFlow.directionView4.setDirection(0);
                fragment.binding.energyFlow.directionView4.setFlow(true);
            } else if (dataModel.getPVPanel().getDirection() == 2) {
                fragment.binding.energyFlow.directionView4.setDirection(1);
                fragment.binding.energyFlow.directionView4.setFlow(true);
            } else {
                fragment.binding.energyFlow.directionView4.setFlow(false);
            }
        } else {
            fragment.binding.energyFlow.imageView5.setVisibility(View.INVISIBLE);
            fragment.binding.energyFlow.directionView4.setVisibility(View.INVISIBLE);
            fragment.binding.energyFlow.textView8.setVisibility(View.INVISIBLE);
        }
        // The listener is set even when the battery node is hidden. A new listener replaces the
        // old one on each update, so a click uses the latest model.
        fragment.binding.energyFlow.imageView.setOnClickListener(new BatteryDetailClickListener(this, dataModel));
    }
}
