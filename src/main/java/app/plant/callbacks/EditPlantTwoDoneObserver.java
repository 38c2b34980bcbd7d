/*
 * Ends the second edit step. Every Boolean hides the loading dialog. Only true routes to the
 * edit-plant-done screen with this activity's sid and title extras, and then finishes this
 * activity.
 */
package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import app.store.device.DeviceSession;
import com.britevio.plant.ui.EditPlantTwoActivity;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditPlantTwoDoneObserver implements Observer {
    public final EditPlantTwoActivity activity;

    public EditPlantTwoDoneObserver(EditPlantTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Boolean isDone = (Boolean) value;
        LoadingDialog.dismissLoading();
        // On false only the dialog is hidden and the screen stays open. A null value throws when
        // it is unboxed.
        if (isDone) {
            ARouter.getInstance().build("/plant/EditPlantDoneActivity")
                    .withOptionsCompat(DeviceSession.session)
                    .withString("sid", activity.getIntent().getStringExtra("sid"))
                    .withString("title", activity.getIntent().getStringExtra("title"))
                    .navigation();
            activity.finish();
        }
    }
}
