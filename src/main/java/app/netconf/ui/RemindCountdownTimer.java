/*
 * Countdown that shows the remaining whole seconds on the RemindActivity's next button. When the
 * countdown ends, it puts back the button's normal netconf_next label, and the constructor sets
 * the total time and the tick interval.
 */
package app.netconf.ui;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.RemindActivity;

public class RemindCountdownTimer extends CountDownTimer {
    public final RemindActivity activity;

    public RemindCountdownTimer(RemindActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left reads as 4s.
        long remainingSeconds = millisUntilFinished / 1000;
        activity.binding.nextButton.setText(" (" + remainingSeconds + "s )");
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onFinish() {
        activity.binding.nextButton.setText(activity.getResources().getString(R.string.netconf_next));
    }
}
