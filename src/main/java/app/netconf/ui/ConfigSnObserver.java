/*
 * Shows the option sections of ConfigFunctionChooseActivity that the first entry of the observed
 * list enables, and wires the 600-to-800 section to open its activity. A null or empty list
 * changes nothing, and entries after the first are ignored.
 */
package app.netconf.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.britevio.netconf.ui.ConfigFunctionChooseActivity;
import com.britevio.sdk.config.model.ConfigSnDataModel;

import java.util.List;

/**
 * ConfigFunctionChooseActivity
 */
public class ConfigSnObserver implements Observer<List<ConfigSnDataModel>> {
    public final ConfigFunctionChooseActivity activity;

    public ConfigSnObserver(ConfigFunctionChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ConfigSnDataModel> configSnDataModelList) {
        // Views are only ever made visible here, so a later list with a flag set to false leaves a
        // section shown by an earlier list visible.
        if (configSnDataModelList != null && configSnDataModelList.size() > 0) {
            if (configSnDataModelList.get(0).isTiming())
                activity.binding.setTime.setVisibility(View.VISIBLE);
            if (configSnDataModelList.get(0).isChange600To800()) {
                activity.binding.startAlterVoltageFrameLayout.setVisibility(View.VISIBLE);
                // The listener keeps this list and reads the first entry's reply flag when
                // clicked.
                activity.binding.startAlterVoltageFrameLayout.setOnClickListener(new At600To800ClickListener(this, configSnDataModelList));
            }
            if (configSnDataModelList.get(0).isEnergyStorageParameterConfiguration())
                activity.binding.batterySchedulingFrameLayout.setVisibility(View.VISIBLE);
            if (configSnDataModelList.get(0).isEnergyStorageConfiguration())
                activity.binding.inverterSchedulingFrameLayout.setVisibility(View.VISIBLE);
            if (configSnDataModelList.get(0).isConfiguration())
                activity.binding.parameterFrameLayout.setVisibility(View.VISIBLE);
            if (configSnDataModelList.get(0).isPowerControlLimit())//发电控制限制
                activity.binding.powerControlLimitFrameLayout.setVisibility(View.VISIBLE);
        }
    }
}
