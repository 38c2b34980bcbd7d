/*
 * Carries one received datagram to the session listener's onBinary on the main thread. run calls
 * it directly when already on the main looper, and otherwise posts a DeliverTask that does the
 * same there.
 */
package app.netconf.udp;

import android.os.Handler;
import android.os.Looper;

public class ReceiveTask implements Runnable {

    public final UdpSession session;
    public final byte[] data;
    public final String text;

    public ReceiveTask(UdpSession session, byte[] data, String text) {
        this.session = session;
        this.data = data;
        this.text = text;
    }

    @Override
    public void run() {
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        if (isMainThread) {
            session.listener.onBinary(data, session.forceFlag, text);
        } else {
            new Handler(Looper.getMainLooper()).post(new DeliverTask(this));
        }
    }
}
