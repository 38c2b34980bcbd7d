package app.netconf.udp;

/**
 * A UdpSession that reports to a UdpEventListener: replies to onData, failures to onMessage.
 */
public class UdpClient extends UdpSession {
    public UdpClient(final UdpEventListener listener) {
        super(new UdpMessageListener() {
            @Override
            public void onBinary(byte[] data, boolean flag, String text) {
                listener.onData(data, flag);
            }

            @Override
            public void onText(String message, boolean flag) {
                listener.onMessage(message, flag);
            }
        });
    }
}
