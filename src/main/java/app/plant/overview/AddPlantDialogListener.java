/*
 * Handles the two callbacks of the success dialog shown by AddPlantChoiceObserver. Both dismiss
 * the dialog and finish the host activity. onViewShown first opens the add-plant route, while
 * onViewHidden sets DeviceSession.ready instead.
 */
package app.plant.overview;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog2.BaseDialog;
import app.plant.callback.ViewAttachListener;
import app.store.device.DeviceSession;

// 添加电站
public class AddPlantDialogListener implements ViewAttachListener {
    public final AddPlantChoiceObserver host;

    public AddPlantDialogListener(AddPlantChoiceObserver addPlantChoiceObserver) {
        this.host = addPlantChoiceObserver;
    }

    @Override
    public void onViewShown(View view, BaseDialog baseDialog) {
        baseDialog.dismissSafely();
        // DeviceSession.session is passed as the navigation options for the new screen.
        ARouter.getInstance().build("/plant/AddPlantOneActivity").withOptionsCompat(DeviceSession.session).navigation();
        host.activity.requireActivity().finish();
    }

    @Override
    public void onViewHidden(View view, BaseDialog baseDialog) {
        baseDialog.dismissSafely();
        DeviceSession.ready = true;
        host.activity.requireActivity().finish();
    }
}
