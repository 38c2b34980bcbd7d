/*
 * A countdown that ignores its ticks and, when it finishes, posts to the main thread a call to the
 * connector listener's onItemUpdated. That call carries retryId and the connector's connected flag
 * as read at run time. If the connector's handler is null, the timer creates one first.
 */
package wifi;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

public class ConnectRetryTimer extends CountDownTimer {
    public final WifiConnector connector;
    public final int retryId;


    /**
     * retryId is sent as the first listener argument, in the place where WifiConnector passes
     * connectResult.
     */
    public ConnectRetryTimer(WifiConnector connector, long startTime, long interval, int retryId) {
        super(startTime, interval);
        this.connector = connector;
        this.retryId = retryId;

    }

    @Override
    public void onTick(long l) {
    }

    @Override
    public void onFinish() {
        if (null == connector.mainHandler) {
            connector.mainHandler = new Handler(Looper.getMainLooper());
        }
        connector.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                connector.listener.onItemUpdated(retryId, connector.connected);
            }
        });
    }
}
