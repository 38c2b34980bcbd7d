/*
 * Runs one UDP exchange on a background thread. start2 binds a reusable socket on the local port
 * equal to getPort(), stores it in socket and hands it to exchange. exchange turns the hex payload
 * into bytes, sends it, and passes each reply to onReceive until the receive timeout, then sends
 * again. The socket field is the shared state: stop or a later start2 replaces it, and a running
 * loop ends once its own socket is no longer the current one.
 */
package app.netconf.udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * Sends the hex payload to getAddress():getPort() from the same local port, up to getMaxRetries()
 * times, getSendInterval() ms apart, while isRunning(). Every datagram received goes to
 * onReceive; when the sends run out, onError. Subclasses set their fields before calling start2.
 */
public abstract class UdpCapability {
    /**
     * The socket of the current exchange, null after stop; each thread compares its own socket
     * with it to know whether it is still current.
     */
    public DatagramSocket socket;

    public abstract int getReceiveTimeout();

    public abstract String getPayload();

    public abstract String getAddress();

    public abstract int getPort();

    public abstract int getSendInterval();

    public abstract int getMaxRetries();

    public abstract boolean isRunning();

    public abstract void onError(String errorMessage);

    public abstract void onReceive(byte[] rawData);

    public void start2(String payload, String host, int port, boolean flag) {
        // Closing the earlier socket frees the port for the rebind and makes its thread's loop
        // end.
        if (socket != null) socket.close();
        final DatagramSocket s;
        try {
            // Created unbound so that SO_REUSEADDR can be set before bind.
            s = new DatagramSocket(null);
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress(getPort()));
            s.setSoTimeout(getReceiveTimeout());
        } catch (IOException e) {
            onError(e.getLocalizedMessage());
            return;
        }
        socket = s;
        new Thread(new Runnable() {
            @Override
            public void run() {
                exchange(s);
            }
        }).start();
    }

    public void stop() {
        if (socket != null) socket.close();
        socket = null;
    }

    public void exchange(DatagramSocket s) {
        String hex = getPayload();
        // Two hex digits make one byte: "7908" gives {0x79, 0x08}, and an odd trailing digit is
        // dropped by the integer division.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        byte[] buffer = new byte[1024];
        for (int i = 0; i < getMaxRetries() && isRunning() && s == socket; i++) {
            try {
                s.send(new DatagramPacket(data, data.length, InetAddress.getByName(getAddress()), getPort()));
                // Reads until the receive timeout throws; that ends this attempt and leads to the
                // next send.
                while (isRunning() && s == socket) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    s.receive(packet);
                    onReceive(Arrays.copyOf(packet.getData(), packet.getLength()));
                }
            } catch (SocketTimeoutException e) {
                try {
                    // Waits only the part of the interval that the receive timeout did not already
                    // use: interval 3000 with timeout 3000 sleeps 0 ms.
                    Thread.sleep(Math.max(0, getSendInterval() - getReceiveTimeout()));
                } catch (InterruptedException ignored) {
                }
            } catch (IOException e) {
                // Any other I/O error, such as the socket being closed by stop or start2, ends the
                // loop.
                break;
            }
        }
        s.close();
        // A stopped or superseded run reports nothing; a still-current run reports "timeout"
        // whether its sends ran out or an I/O error broke the loop.
        if (isRunning() && s == socket) onError("timeout");
    }
}
