/*
 * Applies the timezone from a resolved address to the first add-plant screen. The same string goes
 * to the visible timezone field and to the activity's plant request, so the two stay in step.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.AddPlantOneActivity;
import com.britevio.sdk.plant.model.AddressInfoDataModel;
import androidx.lifecycle.Observer;

public class AddPlantOneTimezoneObserver implements Observer {
    public final AddPlantOneActivity activity;

    public AddPlantOneTimezoneObserver(AddPlantOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        AddressInfoDataModel model = (AddressInfoDataModel) value;
        activity.binding.selectTimeZones.setText(model.getTimezone());

        activity.plantRequest.setTimeZone(model.getTimezone());
    }
}
