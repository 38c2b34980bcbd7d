/*
 * Holds a group's sid, name and checked flag; equality and hash use sid alone, so a null sid
 * matches another null sid, and getSid returns an empty string for null.
 */
package app.plant.model;

import java.util.Objects;

public class GroupItem {
    public String sid;
    public String name;
    public boolean checked =false;


    public GroupItem() {
    }

    public String getSid() {
        return sid==null?"":sid;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GroupItem obj = (GroupItem) o;
        return Objects.equals(sid, obj.sid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sid);
    }

}
