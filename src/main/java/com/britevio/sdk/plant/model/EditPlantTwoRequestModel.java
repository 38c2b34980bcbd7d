/*
 * Carries the second edit step's submission: a sid, a list of sn strings and an snType. Getters
 * return an empty string or a new empty list in place of null, and setters store values exactly as
 * given.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑电站第2步：提交参数对应的bean类
 */
public class EditPlantTwoRequestModel {

    private String sid;
    private List<String> sn;
    private String snType;


    public String getSid() {
        return sid == null ? "" : sid;
    }

    public List<String> getSn() {
        return sn == null ? new ArrayList<>() : sn;
    }

    public String getSnType() {
        return snType == null ? "" : snType;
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
