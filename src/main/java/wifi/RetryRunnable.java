/*
 * A main-thread task that passes the connector's connectResult, read when the task runs, and the
 * timer's fixed state to onItemUpdated.
 */
package wifi;

public class RetryRunnable implements Runnable {
    public final RetryCountDownTimer timer;

    public RetryRunnable(RetryCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.connector.listener.onItemUpdated(timer.connector.connectResult, timer.state);
    }
}
