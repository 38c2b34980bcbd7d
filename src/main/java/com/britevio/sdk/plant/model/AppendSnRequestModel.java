/*
 * Carries sid, snType and a list of sn strings. No getter here returns null; each gives an empty
 * string or a fresh empty list instead.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

public class AppendSnRequestModel {
    private String sid;
    private List<String> sn;
    private String snType;

    public String getSid() {
        return this.sid == null ? "" : this.sid;
    }

    /**
     * Items added to the list returned for a null sn are not kept, because that list is never
     * stored.
     */
    public List<String> getSn() {
        return this.sn == null ? new ArrayList<>() : this.sn;
    }

    public String getSnType() {
        return this.snType == null ? "" : this.snType;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSn(List<String> sn) {
        this.sn = sn;
    }

    public void setSnType(String snType) {
        this.snType = snType;
    }
}
