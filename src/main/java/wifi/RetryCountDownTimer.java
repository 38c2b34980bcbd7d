/*
 * The countdown that WifiConnector.connectWithState starts on its already-connected path. When it
 * finishes, it makes sure the connector has a main-thread handler. It then posts a RetryRunnable
 * that reports with the state fixed at construction.
 */
package wifi;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

public class RetryCountDownTimer extends CountDownTimer {
    public final WifiConnector connector;
    /**
     * Fixed when the timer is built, so later writes to the connector's connected field do not
     * change what is reported.
     */
    public final boolean state;

    public RetryCountDownTimer(WifiConnector connector, long millisInFuture, long countDownInterval, boolean state) {
        super(millisInFuture, countDownInterval);
        this.connector = connector;
        this.state = state;
    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        if (connector.mainHandler == null) {
            connector.mainHandler = new Handler(Looper.getMainLooper());
        }
        connector.mainHandler.post(new RetryRunnable(this));

    }
}
