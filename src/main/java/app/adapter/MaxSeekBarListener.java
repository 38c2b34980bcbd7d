package app.adapter;

/**
 * Listens for max seekbar progress changes in schedule adapter.
 */
public class MaxSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final ScheduleAdapter adapter;
    public final int position;

    public MaxSeekBarListener(ScheduleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Uses the same 100-step snapping as the other bar. This bar's value is stored in
            // max, which is what onBindViewHolder restores it from.
            int rounded = 100 * Math.round(progress / 100f);
            seekBar.setProgress(rounded);
            this.adapter.scheduleRanges.get(this.position).max = rounded;
        }
    }

    @Override public void onStartTrackingTouch(android.widget.SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        // Repeats the snap on release without a fromUser check. This callback runs only after a
        // touch on this bar.
        int rounded = 100 * Math.round(seekBar.getProgress() / 100f);
        seekBar.setProgress(rounded);
        this.adapter.scheduleRanges.get(this.position).max = rounded;
    }
}
