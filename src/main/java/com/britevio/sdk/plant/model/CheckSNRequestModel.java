/*
 * Request holder for a list of sn strings, with sid starting as an empty string and snType
 * starting as gateway.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

public class CheckSNRequestModel {
    private List<String> sn;
    private String sid = "";
    private String snType = "gateway";

    public CheckSNRequestModel() {
    }

    public String getSid() {
        return this.sid == null ? "" : this.sid;
    }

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

    /**
     * Setting null does not bring back the gateway default: getSnType then returns an empty
     * string.
     */
    public void setSnType(String snType) {
        this.snType = snType;
    }
}
