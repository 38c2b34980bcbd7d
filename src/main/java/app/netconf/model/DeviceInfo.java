package app.netconf.model;

import java.util.Objects;

/**
 * A discovered device: model holds its IP, name its module name, version its model text.
 */
public class DeviceInfo {
    public String model;
    public String name;
    public String version;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceInfo)) return false;
        DeviceInfo d = (DeviceInfo) o;
        return Objects.equals(model, d.model) && Objects.equals(name, d.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(model, name);
    }
}
