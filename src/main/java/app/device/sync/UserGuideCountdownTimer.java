/*
 * Runs the countdown on the user guide's next button. Each tick relabels the button with the
 * seconds left. The finish restores the plain label, sets the rectangle_1 background and enables
 * the button.
 */
package app.device.sync;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.britevio.config.ui.UserGuideActivity;
import com.britevio.iaq.R;

public class UserGuideCountdownTimer extends CountDownTimer {
    public final UserGuideActivity activity;

    public UserGuideCountdownTimer(UserGuideActivity userGuideActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = userGuideActivity;
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public void onFinish() {
        this.activity.nextButton.setText(this.activity.getResources().getString(R.string.connect_to_wifi));
        this.activity.nextButton.setBackgroundResource(R.drawable.rectangle_1);
        this.activity.nextButton.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4 999 ms left shows 4. The label is the connect text, a
        // space, then the count and unit in parentheses.
        long secondsLeft = millisUntilFinished / 1000;
        this.activity.nextButton.setText(this.activity.getResources().getString(R.string.connect_to_wifi) + " (" + secondsLeft + this.activity.getResources().getString(R.string.module_second) + ")");
    }
}
