/*
 * Handles the id emitted after the first add-plant step. It opens the power-station screen with
 * the trimmed plant name as title, that id as sid and type 0, then closes this activity.
 */
package app.plant.callbacks;

import app.store.device.DeviceSession;
import com.britevio.plant.ui.AddPlantOneActivity;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddPlantOneNavigator implements Observer {
    public final AddPlantOneActivity activity;

    public AddPlantOneNavigator(AddPlantOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        String id = (String) value;
        ARouter.getInstance().build("/plant/AddPowerStationActivity")
                .withOptionsCompat(DeviceSession.session)
                .withString("title", activity.binding.plantNameEditText.getText().toString().trim())
                .withString("sid", id)
                .withInt("type", 0)
                .navigation();

        // Finishing after navigation takes this step off the back stack.
        activity.finish();
    }
}
