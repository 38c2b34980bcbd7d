/*
 * Snaps user drags of the power seek bar to multiples of 10 and mirrors the value in pwrText.
 */
package netconf.ui.power;

import android.widget.SeekBar;

import com.britevio.netconf.ui.at.ATEditPowerActivity;

public class PowerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ATEditPowerActivity activity;

    public PowerSeekBarListener(ATEditPowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // progress / 10 is integer division, so values round down: 47 gives 4, the bar is set
            // to 40 and the text to "40". That setProgress fires this listener with fromUser
            // false, which is ignored.
            progress = Math.round(progress / 10);
            seekBar.setProgress(progress * 10);
            activity.binding.pwrText.setText(String.valueOf(progress * 10));
        }
    }
}
