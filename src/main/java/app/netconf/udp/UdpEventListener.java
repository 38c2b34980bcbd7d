package app.netconf.udp;

/**
 * Replies on the main thread: onData with the reply bytes, onMessage when none came.
 */
public interface UdpEventListener {
    void onData(byte[] data, boolean flag);

    void onMessage(String message, boolean flag);
}
