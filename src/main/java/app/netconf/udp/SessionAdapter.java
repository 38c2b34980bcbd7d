/*
 * Holds the settings of one send request for the UdpCapability base and relays its results to a
 * UdpEventListener on the main thread. start2 stores the command, address, port and flag that the
 * getters hand back to the base. Errors go to onMessage. Only frames that pass the check in
 * onReceive go to onData, and they also stop the session. stop drops the listener and the handler.
 */
package app.netconf.udp;

import android.os.Handler;
import android.os.Looper;

public class SessionAdapter extends UdpCapability {
    public int port;
    public boolean forceFlag;
    public String command = "";
    public String host = "";
    public boolean alive = true;
    public UdpEventListener listener;
    public Handler mainHandler;

    public SessionAdapter(UdpEventListener listener) {
        this.listener = listener;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int getReceiveTimeout() {
        return 1000;
    }

    @Override
    public String getPayload() {
        return command;
    }

    @Override
    public String getAddress() {
        return host;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public int getSendInterval() {
        return 1000;
    }

    @Override
    public int getMaxRetries() {
        return 6;
    }

    @Override
    public boolean isRunning() {
        return alive;
    }

    @Override
    public void stop() {
        super.stop();
        listener = null;
        mainHandler = null;
    }

    @Override
    public void onError(final String errorMessage) {
        // The listener is read when the runnable runs, not when it is posted, so a stop between
        // post and run drops the message.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                UdpEventListener current = listener;
                if (current != null) {
                    current.onMessage(errorMessage, forceFlag);
                }
            }
        });
    }

    @Override
    public void onReceive(final byte[] rawData) {
        // rawData must hold at least five bytes. A match clears alive, so isRunning then reports
        // false.
        if (rawData[0] == 0x79 && (rawData[4] == (byte) 0xB1 || rawData[4] == (byte) 0xB0)) {
            alive = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UdpEventListener current = listener;
                    if (current != null) {
                        current.onData(rawData, forceFlag);
                    }
                }
            });
        }
    }

    @Override
    public void start2(String command2, String host2, int port2, boolean forceFlag2) {
        command = command2;
        host = host2;
        port = port2;
        forceFlag = forceFlag2;
        alive = true;
        // The base starts the send thread, which reads the fields set above.
        super.start2(command2, host2, port2, forceFlag2);
    }
}
