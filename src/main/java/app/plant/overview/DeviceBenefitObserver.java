/*
 * Writes the four benefit figures of a BenefitDataModel into the device overview's text views each
 * time the data changes.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import com.britevio.sdk.plant.model.BenefitDataModel;

/**
 * 效益
 */
public class DeviceBenefitObserver implements Observer<BenefitDataModel> {

    public final DeviceOverviewFragment fragment;

    public DeviceBenefitObserver(DeviceOverviewFragment deviceOverviewFragment) {
        this.fragment = deviceOverviewFragment;
    }

    @Override
    public void onChanged(BenefitDataModel dataModel) {
        fragment.binding.treeTextView.setText(String.valueOf(dataModel.getTree()));
        // When a value is zero the literal "0" is shown; otherwise String.valueOf gives its
        // default text form. The tree count above skips this zero check.
        fragment.binding.carTextView.setText(dataModel.getCar() == 0 ? "0" : String.valueOf(dataModel.getCar()));
        fragment.binding.oilTextView.setText(dataModel.getOil() == 0 ? "0" : String.valueOf(dataModel.getOil()));
        fragment.binding.lightTextView.setText(dataModel.getLight() == 0 ? "0" : String.valueOf(dataModel.getLight()));
    }
}
