/*
 * Once a station id is available, opens the add-power-station page with the trimmed plant name as
 * title, that id, and type 2, then closes the edit-plant page.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import app.store.device.DeviceSession;
import com.britevio.plant.ui.EditPlantOneActivity;

public class PowerStationNavObserver implements Observer<String> {
    public final EditPlantOneActivity activity;

    public PowerStationNavObserver(EditPlantOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String sid) {
        ARouter.getInstance().build("/plant/AddPowerStationActivity").withOptionsCompat(DeviceSession.session)
                .withString("title", activity.binding.plantNameEditText.getText().toString().trim())
                .withString("sid", sid)
                .withInt("type", 2).navigation();
        // Finishing after navigation keeps the edit page from staying behind the new page.
        activity.finish();
    }
}
