/*
 * Holds one device entry with its ids, name, address, type, status, flags and ip; the getters
 * return empty strings for null text fields, and identity rests on sid alone.
 */
package app.plant.model;

import java.util.Objects;

public class DeviceItem {
    public String sid;
    public String sn;
    public String name;
    public String address;
    public int type;
    public int status =-1;
    public boolean checked =false;
    public boolean selected=false;
    public boolean tested=false;
    public String ip;


    public DeviceItem() {
    }

    public String getSn() {
        return sn==null?"":sn;
    }

    public String getSid() {
        return sid==null?"":sid;
    }

    public String getName() {
        return name==null?"":name;
    }

    public String getAddress() {
        return address==null?"":address;
    }

    public String getIp() {
        return ip==null?"":ip;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DeviceItem obj = (DeviceItem) o;
        // Only sid is compared, so two entries with different sn or name but the same sid are
        // equal, and two with null sid are equal too; hashCode uses the same field to stay
        // consistent.
        return Objects.equals(sid, obj.sid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sid);
    }

}
