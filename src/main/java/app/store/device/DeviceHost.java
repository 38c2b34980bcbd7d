package app.store.device;

/**
 * Where the inverter's Wi-Fi module is reached: its fixed address in AP mode and the broadcast
 * address for discovery on the LAN. The system properties device.host and device.broadcast point
 * them elsewhere (tests and runs against a stand-in).
 */
public class DeviceHost {
    public static String ip() {
        return System.getProperty("device.host", "10.10.100.254");
    }

    public static String broadcast() {
        return System.getProperty("device.broadcast", "255.255.255.255");
    }
}
