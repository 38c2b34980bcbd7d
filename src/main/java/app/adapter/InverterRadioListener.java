package app.adapter;

import android.view.View;

/**
 * Click listener for the inverter-first radio button of a battery schedule item.
 */
public class InverterRadioListener implements View.OnClickListener {
    public final BatterySchedulingAdapter adapter;
    public final int position;

    public InverterRadioListener(BatterySchedulingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Marks this row inverter-first; the adapter shows this radio checked only while second is
        // 1.
        this.adapter.scheduleItems.get(this.position).second = 1;
    }
}
