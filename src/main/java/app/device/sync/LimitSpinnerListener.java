/*
 * Reacts to a spinner selection. The chosen position becomes the activity's mode and is saved
 * under "hz" in prefs. Then setupRanges is rerun with the pending max and min frequency texts that
 * LimitStatusUpdater fills in.
 */
package app.device.sync;

import android.view.View;
import android.widget.AdapterView;

import com.britevio.config.ui.LimitActivity;

public class LimitSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final LimitActivity activity;

    public LimitSpinnerListener(LimitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        activity.mode = i;
        activity.prefs.edit().putInt("hz", i).apply();
        LimitActivity limitActivity = this.activity;
        LimitActivity.setupRanges(limitActivity, limitActivity.mode, this.activity.pendingMaxFText, this.activity.pendingMinFText);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
