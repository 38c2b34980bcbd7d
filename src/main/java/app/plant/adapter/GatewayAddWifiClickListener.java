/*
 * Starts a serial check for one row of a WifiSnAdapter when that row is tapped. The row's type
 * moves from 0 to 4, a loading dialog is shown, and the host AddWifiFragment's CheckSnViewModel is
 * asked to check that serial as "wifi".
 */
package app.plant.adapter;

import android.view.View;

import com.britevio.sdk.plant.model.ListSelectDataModel;

import java.util.ArrayList;

import app.plant.callback.Selectable;
import app.plant.detail.CheckSnViewModel;
import app.plant.overview.AddWifiFragment;
import app.dialog2.LoadingDialog;

public class GatewayAddWifiClickListener implements View.OnClickListener {
    public final WifiSnAdapter owner;
    public final int position;

    public GatewayAddWifiClickListener(WifiSnAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // Only rows of type 0 react. Setting 4 before anything else means a second tap on the same
        // row does nothing until its type changes again.
        if (owner.snItems.get(position).type == 0) {
            owner.snItems.get(position).type = 4;
            owner.notifyDataSetChanged();
            Selectable callback = owner.snCallback;
            final int position = this.position;
            // The row's serial (its sid) is sent as the single entry of the SN list.
            String name = owner.snItems.get(position).getSid();
            AddWifiFragment frag = (AddWifiFragment) callback;
            ArrayList<String> snList = new ArrayList<>();
            snList.add(name);
            LoadingDialog.getInstance(frag.requireActivity()).show();
            CheckSnViewModel viewModel = frag.checkSnViewModel;
            ListSelectDataModel.Lists selectedPlant = frag.selectedPlant;
            // When no plant is selected, an empty plant sid is sent with the list.
            viewModel.checkSn(selectedPlant == null ? "" : selectedPlant.getSid(), "wifi", snList);
        }
    }
}
