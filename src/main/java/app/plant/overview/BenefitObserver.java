/*
 * Fills the overview's benefit panel from benefit data: for CO2, trees, cars, oil and light it
 * writes the value as text and the matching unit into paired views.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import com.britevio.sdk.plant.model.BenefitDataModel;

public class BenefitObserver implements Observer<BenefitDataModel> {
    public final OverviewFragment fragment;

    public BenefitObserver(OverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(BenefitDataModel benefitData){
        // String.valueOf turns each value into text with no formatting of its own; the unit string
        // comes separately from the data.
        fragment.binding.co2TextView.setText(String.valueOf(benefitData.getCo2()));
        fragment.binding.co2Unit.setText(benefitData.getCo2Unit());
        fragment.binding.treeTextView.setText(String.valueOf(benefitData.getTree()));
        fragment.binding.treeUnit.setText(benefitData.getTreeUnit());
        fragment.binding.carTextView.setText(String.valueOf(benefitData.getCar()));
        fragment.binding.carUnit.setText(benefitData.getCarUnit());
        fragment.binding.oilTextView.setText(String.valueOf(benefitData.getOil()));
        fragment.binding.oilUnit.setText(benefitData.getOilUnit());
        fragment.binding.lightTextView.setText(String.valueOf(benefitData.getLight()));
        fragment.binding.lightUnit.setText(benefitData.getLightUnit());
    }
}
