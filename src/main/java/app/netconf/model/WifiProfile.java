package app.netconf.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A device network. From a Wi-Fi scan: the hotspot's ssid and bssid, connectionType "WIFI". From
 * UDP discovery: the module's name in ssid and its IP in bssid, connectionType "AT". password holds
 * the device model. channel and priority hold a row state: -1 waiting, 0 busy, 1 ok, 2 failed.
 */
public class WifiProfile implements Serializable {
    public String ssid = "";
    public String bssid = "";
    public String password = "";
    public String connectionType = "";
    public int channel = -1;
    public int priority = -1;
    public boolean enabled;

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public String getPassword() {
        return password;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getIp() {
        return bssid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WifiProfile)) return false;
        WifiProfile p = (WifiProfile) o;
        return Objects.equals(ssid, p.ssid) && Objects.equals(bssid, p.bssid) && Objects.equals(connectionType, p.connectionType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ssid, bssid, connectionType);
    }
}
