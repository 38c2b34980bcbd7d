/*
 * Handles the success dialog that CloseActionObserver shows for type 0. Both callbacks dismiss the
 * dialog and finish the host activity. onViewHidden first opens the PV plant manage screen with
 * the current intent's "title" and "sid" extras, while onViewShown sets DeviceSession.ready
 * instead.
 */
package app.plant.overview;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog2.BaseDialog;
import app.plant.callback.ViewAttachListener;
import app.store.device.DeviceSession;

/**
 * 成功弹窗响应
 */
public class PvManageDialogListener implements ViewAttachListener {
    public final CloseActionObserver host;

    public PvManageDialogListener(CloseActionObserver closeActionObserver) {
        this.host = closeActionObserver;
    }

    @Override
    public void onViewHidden(View view, BaseDialog baseDialog) {
        baseDialog.dismissSafely();
        // The extras are read from the activity while it is still open, before finish is called
        // below.
        ARouter.getInstance().build("/plant/PvPlantManageActivity").withOptionsCompat(DeviceSession.session)
                .withString("title", host.fragment.requireActivity().getIntent().getStringExtra("title"))
                .withString("sid", host.fragment.requireActivity().getIntent().getStringExtra("sid"))
                .navigation();
        host.fragment.requireActivity().finish();
    }

    @Override
    public void onViewShown(View view, BaseDialog baseDialog) {
        baseDialog.dismissSafely();
        DeviceSession.ready = true;
        host.fragment.requireActivity().finish();
    }
}
