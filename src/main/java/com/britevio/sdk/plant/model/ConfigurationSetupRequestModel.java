/*
 * Holds one sn string, a list of moduleSN strings and three int settings: gridCode, gridFrequency
 * and templateCode. The ints read 0 until set, since no default is assigned. The getters for sn
 * and moduleSN swap null for an empty string or a new empty list.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationSetupRequestModel {
    private int gridCode;
    private int gridFrequency;
    private List<String> moduleSN;
    private String sn;
    private int templateCode;

    public int getGridCode() {
        return this.gridCode;
    }

    public int getGridFrequency() {
        return this.gridFrequency;
    }

    /**
     * The fresh list returned for a null field is not stored, so adding to it changes nothing
     * here.
     */
    public List<String> getModuleSN() {
        return this.moduleSN == null ? new ArrayList<>() : this.moduleSN;
    }

    public String getSn() {
        return this.sn == null ? "" : this.sn;
    }

    public int getTemplateCode() {
        return this.templateCode;
    }

    public void setGridCode(int gridCode) {
        this.gridCode = gridCode;
    }

    public void setGridFrequency(int gridFrequency) {
        this.gridFrequency = gridFrequency;
    }

    public void setModuleSN(List<String> moduleSN) {
        this.moduleSN = moduleSN;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTemplateCode(int templateCode) {
        this.templateCode = templateCode;
    }
}
