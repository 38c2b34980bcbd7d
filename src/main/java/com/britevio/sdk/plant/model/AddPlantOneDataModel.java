/*
 * Holds one string, sid, whose getter returns an empty string instead of null.
 */
package com.britevio.sdk.plant.model;

public class AddPlantOneDataModel {
    private String sid;

    public String getSid() {
        return this.sid == null ? "" : this.sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
