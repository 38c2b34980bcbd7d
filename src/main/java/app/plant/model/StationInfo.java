/*
 * Holds a station's name, serial number and status, with getters that replace null text by empty
 * strings.
 */
package app.plant.model;

public class StationInfo {

    public String name;
    public String sn;
    public int status;

    public String getSn() {
        return sn==null?"":sn;
    }

    public String getName() {
        return name==null?"":name;
    }

}
