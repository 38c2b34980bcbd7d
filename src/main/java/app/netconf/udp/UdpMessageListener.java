package app.netconf.udp;

/**
 * Replies of a UdpSession, on the main thread: onBinary with the reply bytes and their text,
 * onText when no reply came (the text is the error, or empty).
 */
public interface UdpMessageListener {
    void onBinary(byte[] data, boolean flag, String text);

    void onText(String message, boolean flag);
}
