package app.netconf.udp;

/**
 * UdpCapabilityFast with 3 s between sends, for writes the device takes longer to apply.
 */
public class UdpCapabilitySlow extends UdpCapabilityFast {
    public UdpCapabilitySlow(UdpEventListener listener) {
        super(listener);
    }

    @Override
    public int getReceiveTimeout() {
        return 3000;
    }

    @Override
    public int getSendInterval() {
        return 3000;
    }
}
