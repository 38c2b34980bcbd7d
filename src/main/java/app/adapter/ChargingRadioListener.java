package app.adapter;

import android.view.View;

/**
 * Click listener for the charging-first radio button of a battery schedule item.
 * Selecting it also switches the schedule on.
 */
public class ChargingRadioListener implements View.OnClickListener {
    public final BatterySchedulingAdapter adapter;
    public final BatterySchedulingAdapter.BatteryViewHolder holder;
    public final int position;

    public ChargingRadioListener(BatterySchedulingAdapter adapter, int position, BatterySchedulingAdapter.BatteryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Charging-first is second 0. setChecked does not fire the switch's click listener, so
        // first is set to 1 here to keep the model switched on.
        this.adapter.scheduleItems.get(this.position).second = 0;
        this.holder.scheduleSwitch.setChecked(true);
        this.adapter.scheduleItems.get(this.position).first = 1;
    }
}
