package app.netconf.udp;

/**
 * A SessionAdapter for the 62-byte parameter frame: it takes the reply whose byte 0 is 0x79 and
 * byte 4 is 0x14, and sends up to 3 times, 1 s apart.
 */
public class UdpCapabilityFast extends SessionAdapter {
    public UdpCapabilityFast(UdpEventListener listener) {
        super(listener);
    }

    @Override
    public int getMaxRetries() {
        return 3;
    }

    @Override
    public void onReceive(final byte[] rawData) {
        if (rawData.length > 4 && rawData[0] == 0x79 && rawData[4] == 0x14) {
            alive = false;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onData(rawData, forceFlag);
                }
            });
        }
    }
}
