/*
 * Handles the buttons of the delete confirmation dialog that ItemMenu opens. The dialog is always
 * dismissed first. Only the button reported with top set to true goes on to send a deletePV
 * request with the item's sid. A loading dialog stays up while PvUpdateObserver receives the
 * result through the fragment's list view model.
 */
package com.britevio.plant.fragment;

import android.view.View;

import com.google.gson.JsonObject;
import com.britevio.sdk.net.AndroidObservable;

import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.plant.detail.PvListViewModel;
import app.plant.detail.PvUpdateObserver;

public class DeleteConfirm implements DialogActionListener {
    public final ItemMenu itemMenu;

    public DeleteConfirm(ItemMenu itemMenu) {
        this.itemMenu = itemMenu;
    }

    @Override
    public void onButtonClick(View view, BaseDialog dialog, boolean top) {
        dialog.dismissSafely();
        if (top){
            LoadingDialog.getInstance(itemMenu.fragment.requireActivity()).show();
            PvListViewModel viewModel = itemMenu.fragment.viewModel;
            JsonObject params = new JsonObject();
            params.addProperty("sid", itemMenu.sid);
            AndroidObservable.create(viewModel.plantApi.deletePV(params)).subscribe(new PvUpdateObserver(viewModel));
        }
    }
}
