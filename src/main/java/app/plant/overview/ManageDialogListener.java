/*
 * Handles the two outcomes of a dialog raised from AddWifiFragment; each dismisses the dialog and
 * finishes the host activity. onViewShown marks DeviceSession.ready. onViewHidden first opens the
 * plant-management screen through ARouter, passing the session options and the title and sid from
 * the current intent.
 */
package app.plant.overview;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import app.plant.callback.ViewAttachListener;
import app.store.device.DeviceSession;
import app.dialog2.BaseDialog;

public class ManageDialogListener implements ViewAttachListener {
    public final AddWifiFragment activity;

    public ManageDialogListener(AddWifiFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onViewShown(View view, BaseDialog dialog) {
        dialog.dismissSafely();
        DeviceSession.ready = true;
        activity.requireActivity().finish();
    }

    @Override
    public void onViewHidden(View view, BaseDialog dialog) {
        dialog.dismissSafely();
        // Navigation starts before finish, so the management screen receives the values read from
        // this activity's intent.
        ARouter.getInstance().build("/plant/PvPlantManageActivity")
                .withOptionsCompat(DeviceSession.session)
                .withString("title", activity.requireActivity().getIntent().getStringExtra("title"))
                .withString("sid", activity.requireActivity().getIntent().getStringExtra("sid"))
                .navigation();
        activity.requireActivity().finish();
    }
}
