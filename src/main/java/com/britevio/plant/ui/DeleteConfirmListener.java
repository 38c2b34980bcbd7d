/*
 * Handles the answer to the delete confirmation dialog. The dialog is dismissed on either button.
 * Only a right-button click shows a loading dialog and sends a delete request for the menu's sid.
 * The reply goes to an observer built on the activity's view model.
 */
package com.britevio.plant.ui;

import android.view.View;

import com.google.gson.JsonObject;
import com.britevio.sdk.net.AndroidObservable;

import app.plant.detail.PvListApiUpdateObserver;
import app.plant.detail.PvListApiViewModel;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;

public class DeleteConfirmListener implements DialogActionListener {
    public final PvItemMenu pvItemMenu;

    public DeleteConfirmListener(PvItemMenu pvMenu) {
        pvItemMenu = pvMenu;
    }

    @Override
    public void onButtonClick(View view, BaseDialog baseDialog, boolean right) {
        baseDialog.dismissSafely();
        if (right) {
            LoadingDialog.getInstance(pvItemMenu.activity).show();
            PvListApiViewModel viewModel = pvItemMenu.activity.viewModel;
            // Request body carrying the id of the PV plant to delete
            JsonObject params = new JsonObject();
            // sid comes from the PvItemMenu that opened this dialog, so the request targets the
            // plant whose menu was used.
            params.addProperty("sid", pvItemMenu.sid);
            AndroidObservable.create(viewModel.plantApi.deletePV(params)).subscribe(new PvListApiUpdateObserver(viewModel));
        }
    }
}
