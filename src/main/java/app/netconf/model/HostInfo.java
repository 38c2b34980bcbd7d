package app.netconf.model;

import java.io.Serializable;

/**
 * A module found on the LAN. mac holds the firmware version once it has been read.
 */
public class HostInfo implements Serializable {
    public String ip = "";
    public String name;
    public String mac = "";
    public boolean connected;
    public boolean upgradable;
    public boolean selected;

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }
}
