/*
 * Drives one UDP request on top of BaseUdpConnection. connect picks the timeout mode, stops the
 * previous threads, binds a fresh socket to the given port, and starts one receive thread and one
 * send thread. Commands containing AT+UP use a 181000 ms timeout (long mode); all others use 1800
 * ms. onReceive decides whether listening goes on and posts each reply to the main thread as a
 * ReceiveTask. onError passes messages to the listener's onText on the main thread.
 */
package app.netconf.udp;

import android.os.Handler;
import android.os.Looper;

import app.base.ImageLoader;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.Date;

public class UdpSession extends BaseUdpConnection {
    public String command = "";
    public String host = "";
    public int port;
    public boolean alive = true;
    public int timeoutMs = 1800;
    public boolean forceFlag;
    public Date connectTime;
    public Date replyTime;
    public UdpMessageListener listener;
    public Handler mainHandler;

    public UdpSession(UdpMessageListener listener) {
        this.listener = listener;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onError(final String errorMessage) {
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();

        if (isMainThread) {
            listener.onText(errorMessage, forceFlag);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onText(errorMessage, forceFlag);
                }
            });
        }
    }

    @Override
    public void onReceive(byte[] rawData, String convertedData) {
        replyTime = new Date();
        // Short mode ends after the first reply. Long mode keeps listening only within 150000 ms
        // of connect: a reply at 120000 ms keeps alive true, and one at 160000 ms sets it false.
        alive = timeoutMs > 1800 && replyTime.getTime() - connectTime.getTime() <= 150000L;
        mainHandler.post(new ReceiveTask(this, rawData, convertedData));
    }

    public void connect(String command2, String host2, int port2, boolean forceFlag2) {
        timeoutMs = (command2.contains("AT+UP") ? 181000 : 1800);
        connectTime = new Date();
        requestTransport(1);
        // Interrupting cuts an old send thread's sleep short. An old receive thread blocked in
        // receive ends when its socket is closed below, and its own-socket check then keeps it
        // from reporting.
        if (sendThread != null) {
            if (sendThread.isAlive()) {
                sendThread.interrupt();
            }
            sendThread = null;
        }
        if (receiveThread != null) {
            if (receiveThread.isAlive()) {
                receiveThread.interrupt();
            }
            receiveThread = null;
        }

        // Set before the socket and the threads, which read them.
        command = command2;
        host = host2;
        port = port2;
        forceFlag = forceFlag2;
        alive = true;
        receiveThread = new ReceiveThread();
        sendThread = new SendThread();
        // The last call's socket is closed once this one replaces it, so that it takes no more replies.
        DatagramSocket previous = socket;
        try {
            // Created unbound so that SO_REUSEADDR can be set before bind, where the option takes
            // effect.
            socket = new DatagramSocket(null);
            //要绑定的端口号
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(port));
            socket.setSoTimeout(timeoutMs);
        } catch (SocketException e) {
            ImageLoader.log("INIT socket:" + e.getLocalizedMessage());
            e.printStackTrace();
            if (socket != null) socket.close();
            if (previous != null) previous.close();
            final String message = "INIT socket:" + e.getLocalizedMessage();
            // Reported from the main looper after connect returns, as the receive thread's errors are.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onError(message);
                }
            });
            return;
        }
        if (previous != null) previous.close();
        receiveThread.start();
        sendThread.start();
    }
}
