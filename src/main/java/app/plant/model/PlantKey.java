/*
 * Wraps a single key string that starts non-null; equality and hash compare only that string, so
 * PlantKey works as a map or set key by value.
 */
package app.plant.model;

import java.util.Objects;

public class PlantKey {
    public String key;

    public PlantKey() {
        key = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        PlantKey obj = (PlantKey) o;
        return Objects.equals(key, obj.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

}
