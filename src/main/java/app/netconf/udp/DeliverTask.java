/*
 * Hands a ReceiveTask's data, text and session forceFlag to the session listener's onBinary.
 */
package app.netconf.udp;

public class DeliverTask implements Runnable {
    public final ReceiveTask task;

    public DeliverTask(ReceiveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.session.listener.onBinary(task.data, task.session.forceFlag, task.text);
    }
}
