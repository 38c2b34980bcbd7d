/*
 * Toggles the tapped row's switch state in the battery schedule list: a value of 1 becomes 0, and
 * any other value becomes 1.
 */
package app.adapter;

import android.view.View;

/**
 * OnClickListener for schedule switches; toggles the item's on/off state.
 */
public class ScheduleSwitchListener implements View.OnClickListener {
    public final BatterySchedulingAdapter adapter;
    public final int position;

    public ScheduleSwitchListener(BatterySchedulingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.scheduleItems.get(this.position).first = this.adapter.scheduleItems.get(this.position).first == 1 ? 0 : 1;
    }
}
