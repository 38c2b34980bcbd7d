/*
 * Always closes the loading dialog. On a true result with fragment type 2, it first opens the PV
 * plant manage screen with the current intent's "title" and "sid" extras; for every type, it then
 * finishes the activity. A false result leaves the activity open.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog2.LoadingDialog;
import app.store.device.DeviceSession;

public class PvManageResultObserver implements Observer<Boolean> {
    public final AddGatewayFragment activity;

    public PvManageResultObserver(AddGatewayFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        LoadingDialog.dismissLoading();
        if (aBoolean) {
            if (activity.type == 2) {
                ARouter.getInstance().build("/plant/PvPlantManageActivity").withOptionsCompat(DeviceSession.session)
                        .withString("title", activity.requireActivity()
                                .getIntent()
                                .getStringExtra("title"))
                        .withString("sid", activity.requireActivity()
                                .getIntent()
                                .getStringExtra("sid"))
                        .navigation();
            }
            activity.requireActivity().finish();
        }
    }
}
