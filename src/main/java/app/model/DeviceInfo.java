/*
 * Holds a device's name, description and title, with getters for name and title that return "" in
 * place of null.
 */
package app.model;

import java.util.Objects;

public class DeviceInfo {
    public String name;
    public String description;
    public String title;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Equality and hash look at name alone, so two entries with the same name but a different
     * title or description count as one in sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeviceInfo.class != obj.getClass()) {
            return false;
        }
        return Objects.equals(this.name, ((DeviceInfo) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.name});
    }
}
