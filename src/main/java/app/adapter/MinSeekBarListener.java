package app.adapter;

import android.os.Build;

/**
 * Listens for min seekbar progress changes in schedule adapter.
 */
public class MinSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final ScheduleAdapter adapter;
    public final ScheduleAdapter.ScheduleViewHolder holder;
    public final int position;

    public MinSeekBarListener(ScheduleAdapter adapter, ScheduleAdapter.ScheduleViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Snaps to the nearest multiple of 100, with halves rounding up: 149 gives 100, 150
            // gives 200.
            int rounded = 100 * Math.round(progress / 100f);
            // A programmatic setProgress calls back with fromUser false, so this does not recurse.
            seekBar.setProgress(rounded);
            if (Build.VERSION.SDK_INT >= 26) {
                // setMin exists only from API 26. This bar's value is kept in min, which is
                // the field onBindViewHolder reads back into it.
                this.holder.maxSeekBar.setMin(rounded);
            }
            this.adapter.scheduleRanges.get(this.position).min = rounded;
            String.valueOf(rounded);
        }
    }

    @Override public void onStartTrackingTouch(android.widget.SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(android.widget.SeekBar seekBar) {}
}
