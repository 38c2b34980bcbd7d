/*
 * Fills the overview screen from a serial list result: an optional blacklist reminder dialog, six
 * device counters and the last-update line of the energy-flow card.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.SnListDataModel;

import app.dialog2.ReminderDialog;

public class SnListObserver implements Observer {
    public final OverviewFragment owner;

    public SnListObserver(OverviewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object t) {
        SnListDataModel model = (SnListDataModel) t;
        // The reminder appears only when the blacklist flag is set and its message is non-empty;
        // the dialog's single button uses the close string.
        if (model.isHasBlack() && !model.getHasBlackMsg().isEmpty()) {
            ReminderDialog.getInstance(owner.requireActivity(), model.getHasBlackMsg(), owner.getResources().getString(R.string.netconf_dialog_close),
                    new NoOpDialogListener(this)).show();
        }
        // Each counter is written through String.valueOf, with no unit or formatting.
        owner.binding.devicesStatistics.devicesTotal.setText(String.valueOf(model.getStatistics().getTotal()));
        owner.binding.devicesStatistics.devicesOk.setText(String.valueOf(model.getStatistics().getOk()));
        owner.binding.devicesStatistics.devicesAbnormality.setText(String.valueOf(model.getStatistics().getAlert()));
        owner.binding.devicesStatistics.deviceOffLine.setText(String.valueOf(model.getStatistics().getOffLine()));
        owner.binding.devicesStatistics.deviceUncommissioned.setText(String.valueOf(model.getStatistics().getUncommissioned()));
        owner.binding.devicesStatistics.gatewayNotRegistered.setText(String.valueOf(model.getStatistics().getGatewayNotRegistered()));
        // Only the first list entry's update time is shown. The fixed epoch-start string means no
        // real update and is shown as "-". An empty list clears the line.
        if (model.getList().size() > 0) {
            if (!"1970-01-01 00:00".equals(model.getList().get(0).getLastUpdate())) {
                owner.binding.energyFlow.textView4.setText(owner.getResources().getString(R.string.plant_up_time) + model.getList().get(0).getLastUpdate());
            } else
                owner.binding.energyFlow.textView4.setText(owner.getResources().getString(R.string.plant_up_time) + "-");
        } else {
            owner.binding.energyFlow.textView4.setText("");
        }

    }
}
