/*
 * Reacts to the edit and delete choices of the action dialog for one PV plant, identified by sid.
 * Edit closes the dialog and routes to the edit screen with the sid. Delete closes it and opens a
 * confirmation message dialog whose buttons go to DeleteConfirm, which reads the fragment and sid
 * held here.
 */
package com.britevio.plant.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;

import app.dialog2.BaseDialog;
import app.dialog2.MessageDialog;
import app.plant.dialog.PlantActionListener;
import app.store.device.DeviceSession;

public class ItemMenu implements PlantActionListener {
    public final PvPlantFragment fragment;
    /**
     * Item id sent as the sid extra when editing and as the sid parameter when DeleteConfirm
     * deletes.
     */
    public final String sid;

    public ItemMenu(PvPlantFragment fragment, String sid) {
        this.fragment = fragment;
        this.sid = sid;
    }

    @Override
    public void onEdit(View view, BaseDialog dialog) {
        dialog.dismissSafely();
        ARouter.getInstance().build("/plant/EditPlantOneActivity")
                .withOptionsCompat(DeviceSession.session)
                .withString("sid",sid).navigation();
    }


    @Override
    public void onDelete(View view, BaseDialog dialog) {
        dialog.dismissSafely();
        MessageDialog.getInstance(fragment.requireContext(),
                fragment.getResources().getString(R.string.plant_delete_pv),
                fragment.getResources().getString(R.string.plant_cancel),
                fragment.getResources().getString(R.string.plant_confirm),
                new DeleteConfirm(this)).show();
    }

}
