/*
 * Action menu for one plant in the search results, keyed by its sid. Edit dismisses the action
 * dialog and routes to the edit screen with that sid. Delete dismisses it and opens a message
 * dialog whose buttons go to a DeleteConfirmListener, which reads this menu's activity and sid
 * back to send the request.
 */
package com.britevio.plant.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;

import app.plant.dialog.PlantActionListener;
import app.store.device.DeviceSession;
import app.dialog2.BaseDialog;
import app.dialog2.MessageDialog;

public class PvItemMenu implements PlantActionListener {
    public final SearchPVActivity activity;
    public final String sid;

    public PvItemMenu(SearchPVActivity activity, String sid) {
        this.activity = activity;
        this.sid = sid;
    }

    @Override
    public void onEdit(View clickView, BaseDialog baseDialog) {
        baseDialog.dismissSafely();
        ARouter.getInstance().build("/plant/EditPlantOneActivity")
                .withOptionsCompat(DeviceSession.session)
                .withString("sid", sid)
                .navigation();
    }

    @Override
    public void onDelete(View clickView, BaseDialog baseDialog) {
        baseDialog.dismissSafely();
        // Passing this menu lets the listener reach both the activity's view model and the sid;
        // the cancel and confirm labels follow the message text.
        MessageDialog.getInstance(activity,
                        activity.getResources().getString(R.string.plant_delete_pv),
                        activity.getResources().getString(R.string.plant_cancel),
                        activity.getResources().getString(R.string.plant_confirm),
                        new DeleteConfirmListener(this))
                .show();
    }
}
