/*
 * Opens a new add-device dialog, keeps it as the activity's pending task, and debounces through
 * the activity's shared startTime.
 */
package app.home.ui;

import android.os.SystemClock;
import android.view.View;

import com.britevio.home.ui.MainActivity;

public class AddDeviceClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AddDeviceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Taps within one second of the last opening are dropped. For example, if the dialog was
        // shown at 5000 ms, a tap at 5600 ms gives 600 < 1000 and returns.
        if (SystemClock.elapsedRealtime() - activity.startTime < 1000) {
            return;
        }
        activity.pendingTask = new AddDeviceDialogFragment();
        activity.pendingTask.show(activity.getSupportFragmentManager(), "android");
        activity.startTime = SystemClock.elapsedRealtime();
    }
}
