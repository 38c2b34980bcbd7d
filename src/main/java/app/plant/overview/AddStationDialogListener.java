/*
 * Handles the two outcomes of a dialog raised from AddWifiFragment, and both dismiss the dialog
 * first. onViewShown resets the add-station screen for another entry while
 * AddPowerStationActivity.instance exists; otherwise it finishes the host activity. onViewHidden
 * marks DeviceSession.ready and then finishes the host activity.
 */
package app.plant.overview;

import android.view.View;

import app.plant.adapter.WifiSnAdapter;
import app.plant.callback.ViewAttachListener;
import app.store.device.DeviceSession;
import app.dialog2.BaseDialog;
import com.britevio.plant.ui.AddPowerStationActivity;

public class AddStationDialogListener implements ViewAttachListener {
    /**
     * Fragment that supplies both wifiSnAdapter and the host activity that gets finished.
     */
    public final AddWifiFragment activity;

    public AddStationDialogListener(AddWifiFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onViewShown(View v, BaseDialog dialog) {
        dialog.dismissSafely();
        // A null static instance means there is no add-station screen left to reset, so the host
        // activity is closed instead.
        if (AddPowerStationActivity.instance != null) {
            AddPowerStationActivity.instance.selectedPlant = null;
            AddPowerStationActivity.instance.binding.deviceName.setText("");
            AddPowerStationActivity.instance.binding.radioButton1.setVisibility(View.VISIBLE);
            AddPowerStationActivity.instance.binding.radioButton2.setVisibility(View.VISIBLE);
            WifiSnAdapter adapter = activity.wifiSnAdapter;
            // Clearing the serial list leaves nothing to submit, so Next is disabled before the
            // adapter redraws; snCallback must be an AddWifiFragment for the cast to succeed.
            adapter.snItems.clear();
            ((AddWifiFragment) adapter.snCallback).setNextEnabled(false);
            adapter.notifyDataSetChanged();
        } else {
            activity.requireActivity().finish();
        }
    }

    @Override
    public void onViewHidden(View v, BaseDialog dialog) {
        dialog.dismissSafely();
        DeviceSession.ready = true;
        activity.requireActivity().finish();
    }
}
