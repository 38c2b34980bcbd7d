/*
 * Shows one row per hour with two TextThumbSeekBar controls, whose values are kept in a shared
 * list of ValueRange. Binding writes the hour label and restores both bars from min and max. It
 * then attaches MinSeekBarListener and MaxSeekBarListener, which snap user changes to steps of 100
 * and write them back into the same list by position. On API 26 and up, the min bar's value also
 * becomes the lower bound of the max bar, both at bind time and while the min bar is dragged.
 */
package app.adapter;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ValueRange;
import app.protocol.DefaultPayload;

import com.britevio.config.view.TextThumbSeekBar;
import com.britevio.iaq.R;

import java.util.ArrayList;

/**
 * Generic adapter for schedule editing RecyclerView used in inverter/charging scheduling.
 * Handles two seekbars per item.
 */
public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One ValueRange per hour row. min holds the min bar's value and max holds the max
     * bar's value.
     */
    public ArrayList<ValueRange> scheduleRanges;

    /**
     * Only the range list is kept, by reference, so the listeners' edits reach the caller's list.
     */
    public ScheduleAdapter(ArrayList<ValueRange> scheduleRanges, DefaultPayload payload) {
        this.scheduleRanges = scheduleRanges;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScheduleViewHolder(app.view.ViewHelper.inflateLayout(parent, R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast is valid because onCreateViewHolder creates only ScheduleViewHolder.
        ScheduleViewHolder scheduleHolder = (ScheduleViewHolder) holder;

        // Fill the four digits of the hour range "position:00 - position+1:00"
        switch (position) {
            // The hour label follows the same digit pattern as the battery schedule. Position 0
            // reads "00 - 01".
            case 0:
                app.view.ViewHelper.setSumText(position, 1, scheduleHolder.fourthText);
                scheduleHolder.firstText.setText(String.valueOf(0));
                scheduleHolder.thirdText.setText(String.valueOf(0));
                scheduleHolder.secondText.setText(String.valueOf(0));
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                scheduleHolder.secondText.setText(String.valueOf(position));
                app.view.ViewHelper.setSumText(position, 1, scheduleHolder.fourthText);
                scheduleHolder.firstText.setText(String.valueOf(0));
                scheduleHolder.thirdText.setText(String.valueOf(0));
                break;
            // Hour 9 is written in full as "09 - 10" because the end crosses into the tens.
            case 9:
                scheduleHolder.secondText.setText(String.valueOf(position));
                scheduleHolder.thirdText.setText(String.valueOf(1));
                scheduleHolder.fourthText.setText(String.valueOf(0));
                scheduleHolder.firstText.setText(String.valueOf(0));
                break;
            case 10:
                scheduleHolder.firstText.setText(String.valueOf(1));
                app.view.ViewHelper.setSumText(position, -10, scheduleHolder.secondText);
                app.view.ViewHelper.setSumText(position, -9, scheduleHolder.thirdText);
                scheduleHolder.fourthText.setText(String.valueOf(1));
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                scheduleHolder.firstText.setText(String.valueOf(1));
                app.view.ViewHelper.setSumText(position, -10, scheduleHolder.secondText);
                app.view.ViewHelper.setSumText(position, -9, scheduleHolder.fourthText);
                scheduleHolder.thirdText.setText(String.valueOf(1));
                break;
            // Hour 19 ends at "20": offset -19 brings the end units digit to 0.
            case 19:
                scheduleHolder.firstText.setText(String.valueOf(1));
                app.view.ViewHelper.setSumText(position, -10, scheduleHolder.secondText);
                app.view.ViewHelper.setSumText(position, -19, scheduleHolder.fourthText);
                scheduleHolder.thirdText.setText(String.valueOf(2));
                break;
            // Positions 20 to 23 share offsets -20 and -19. Row 23 then has its end digits reset
            // to "00".
            case 20:
            case 21:
            case 22:
            case 23:
                scheduleHolder.firstText.setText(String.valueOf(2));
                app.view.ViewHelper.setSumText(position, -20, scheduleHolder.secondText);
                app.view.ViewHelper.setSumText(position, -19, scheduleHolder.fourthText);
                scheduleHolder.thirdText.setText(String.valueOf(2));
                if (position == 23) {
                    scheduleHolder.fourthText.setText(String.valueOf(0));
                    scheduleHolder.thirdText.setText(String.valueOf(0));
                }
                break;
        }
        // The order matters. The max bar's minimum is set from min before its progress, so SeekBar
        // clamps a stored max that is below min up to that bound. Below API 26 there is no setMin,
        // and max is shown unclamped.
        scheduleHolder.minSeekBar.setProgress(scheduleRanges.get(position).min);
        if (Build.VERSION.SDK_INT >= 26) {
            scheduleHolder.maxSeekBar.setMin(scheduleRanges.get(position).min);
        }
        scheduleHolder.maxSeekBar.setProgress(scheduleRanges.get(position).max);
        // Listeners are attached after the values are set. A programmatic setProgress reports
        // fromUser false, which both onProgressChanged handlers ignore, so binding does not write
        // back into the list.
        scheduleHolder.minSeekBar.setOnSeekBarChangeListener(new MinSeekBarListener(this, scheduleHolder, position));
        scheduleHolder.maxSeekBar.setOnSeekBarChangeListener(new MaxSeekBarListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Row count follows the list, but labels exist only for positions 0 to 23.
        return this.scheduleRanges.size();
    }

    /**
     * Caches the four label digits and both bars by id once per inflation.
     */
    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView firstText;
        public TextView secondText;
        public TextView thirdText;
        public TextView fourthText;
        public TextThumbSeekBar minSeekBar;
        public TextThumbSeekBar maxSeekBar;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            firstText = itemView.findViewById(R.id.textView1);
            secondText = itemView.findViewById(R.id.textView2);
            thirdText = itemView.findViewById(R.id.textView3);
            fourthText = itemView.findViewById(R.id.textView4);
            minSeekBar = itemView.findViewById(R.id.minTextThumbSeekBar);
            maxSeekBar = itemView.findViewById(R.id.maxTextThumbSeekBar);
        }
    }
}
