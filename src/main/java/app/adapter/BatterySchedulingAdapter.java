/*
 * Shows one row per hour of a battery schedule. Each row has an hour-range label, an on/off switch
 * and an inverter-first or charging-first radio pair, all read from a shared list of SettingPair.
 * The three click listeners created in onBindViewHolder write straight back into that public list
 * by position. Each later bind reads the same list, so a row that is scrolled away and rebound
 * shows the values the user last chose.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SettingPair;

import com.britevio.iaq.R;

import java.util.List;

/**
 * Adapter for battery scheduling RecyclerView.
 * Handles display and interaction for inverter and charging schedules.
 */
public class BatterySchedulingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One entry per hour row. first 1 means the switch is on. second 1 means inverter first, and
     * any other value means charging first.
     */
    public List<SettingPair> scheduleItems;

    /**
     * Keeps the caller's list reference, so the listeners' writes to first and second are visible
     * to whoever passed the list in.
     */
    public BatterySchedulingAdapter(List<SettingPair> scheduleItems) {
        this.scheduleItems = scheduleItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BatteryViewHolder(app.view.ViewHelper.inflateLayout(parent, R.layout.item_battery_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates BatteryViewHolder.
        BatteryViewHolder batteryHolder = (BatteryViewHolder) holder;

        // Fill the four digits of the hour range "position:00 - position+1:00"
        switch (position) {
            // Position 0 is "00:00 - 01:00": the first three digits are fixed at 0, and the last
            // digit is built from position with offset 1.
            case 0:
                app.view.ViewHelper.setSumText(position, 1, batteryHolder.fourthText);
                batteryHolder.firstText.setText(String.valueOf(0));
                batteryHolder.thirdText.setText(String.valueOf(0));
                batteryHolder.secondText.setText(String.valueOf(0));
                break;
            // Positions 1 to 8 keep both tens digits at 0. The second digit is the position itself
            // and the fourth uses offset 1 for the next hour, so 5 gives "05 - 06".
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                batteryHolder.secondText.setText(String.valueOf(position));
                app.view.ViewHelper.setSumText(position, 1, batteryHolder.fourthText);
                batteryHolder.firstText.setText(String.valueOf(0));
                batteryHolder.thirdText.setText(String.valueOf(0));
                break;
            // Hour 9 crosses into the tens on its end side, so all four digits are fixed here and
            // the helper is not used: "09 - 10".
            case 9:
                batteryHolder.secondText.setText(String.valueOf(position));
                batteryHolder.thirdText.setText(String.valueOf(1));
                batteryHolder.fourthText.setText(String.valueOf(0));
                batteryHolder.firstText.setText(String.valueOf(0));
                break;
            // For 10 both hours are in the tens. Offset -10 gives the start's units digit 0 and
            // offset -9 is applied to thirdText, so the row reads "10 - 11".
            case 10:
                batteryHolder.firstText.setText(String.valueOf(1));
                app.view.ViewHelper.setSumText(position, -10, batteryHolder.secondText);
                app.view.ViewHelper.setSumText(position, -9, batteryHolder.thirdText);
                batteryHolder.fourthText.setText(String.valueOf(1));
                break;
            // Positions 11 to 18 share one pattern: units digits are position-10 and position-9,
            // and both tens are 1. For example, 14 gives "14 - 15".
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                batteryHolder.firstText.setText(String.valueOf(1));
                app.view.ViewHelper.setSumText(position, -10, batteryHolder.secondText);
                app.view.ViewHelper.setSumText(position, -9, batteryHolder.fourthText);
                batteryHolder.thirdText.setText(String.valueOf(1));
                break;
            // Hour 19 ends in the twenties. The start units digit is 19-10=9 and the end is "20",
            // with its units digit from offset -19, which gives 0.
            case 19:
                batteryHolder.firstText.setText(String.valueOf(1));
                app.view.ViewHelper.setSumText(position, -10, batteryHolder.secondText);
                app.view.ViewHelper.setSumText(position, -19, batteryHolder.fourthText);
                batteryHolder.thirdText.setText(String.valueOf(2));
                break;
            // Positions 20 to 22 use offsets -20 and -19, so 21 gives "21 - 22". For 23 the end
            // time is then overwritten to "00" to wrap past midnight.
            case 20:
            case 21:
            case 22:
            case 23:
                batteryHolder.firstText.setText(String.valueOf(2));
                app.view.ViewHelper.setSumText(position, -20, batteryHolder.secondText);
                app.view.ViewHelper.setSumText(position, -19, batteryHolder.fourthText);
                batteryHolder.thirdText.setText(String.valueOf(2));
                if (position == 23) {
                    batteryHolder.fourthText.setText(String.valueOf(0));
                    batteryHolder.thirdText.setText(String.valueOf(0));
                }
                break;
        }
        // Labels are written only for positions 0 to 23. The controls below are bound for every
        // position from the list entry: a switch value of exactly 1 means on.
        batteryHolder.scheduleSwitch.setChecked(scheduleItems.get(position).first == 1);
        batteryHolder.modeRadioGroup.check((scheduleItems.get(position).second == 1 ? batteryHolder.inverterFirstRadio : batteryHolder.chargingFirstRadio).getId());
        // New listeners are attached on every bind so that each one holds the current position.
        // This replaces whatever a recycled holder carried from an earlier row. The charging
        // listener also gets the holder because it turns the switch on.
        batteryHolder.inverterFirstRadio.setOnClickListener(new InverterRadioListener(this, position));
        batteryHolder.chargingFirstRadio.setOnClickListener(new ChargingRadioListener(this, position, batteryHolder));
        batteryHolder.scheduleSwitch.setOnClickListener(new ScheduleSwitchListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.scheduleItems.size();
    }

    /**
     * Looks up the row's views by id once per inflation, so binding only sets values on fields it
     * already holds.
     */
    public class BatteryViewHolder extends RecyclerView.ViewHolder {
        public TextView firstText;
        public TextView secondText;
        public TextView thirdText;
        public TextView fourthText;
        public RadioGroup modeRadioGroup;
        public RadioButton inverterFirstRadio;
        public RadioButton chargingFirstRadio;
        public Switch scheduleSwitch;

        public BatteryViewHolder(View itemView) {
            super(itemView);
            firstText = itemView.findViewById(R.id.textView1);
            secondText = itemView.findViewById(R.id.textView2);
            thirdText = itemView.findViewById(R.id.textView3);
            fourthText = itemView.findViewById(R.id.textView4);
            inverterFirstRadio = itemView.findViewById(R.id.inverterFirstRadioButton);
            chargingFirstRadio = itemView.findViewById(R.id.chargingFirstRadioButton);
            modeRadioGroup = itemView.findViewById(R.id.selectRadioGroup);
            scheduleSwitch = itemView.findViewById(R.id.switch1);
        }
    }
}
