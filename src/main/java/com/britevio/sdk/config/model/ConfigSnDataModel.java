/*
 * Holds one serial number and a set of boolean configuration flags for it, as returned in the list
 * from ConfigApi.getConfigSn. Every field is a plain value with a getter and setter, and nothing
 * checks or links the flags.
 */
package com.britevio.sdk.config.model;

public class ConfigSnDataModel {
    private String sn;
    /**
     * Flags that are never set keep Java's default of false.
     */
    private boolean configuration;
    private boolean energyStorageConfiguration;
    private boolean timing;
    /**
     * The four 600/800 fields are independent, so a Reply flag is not derived from its partner and
     * any combination of values can occur.
     */
    private boolean change600To800;
    private boolean change600To800Reply;
    private boolean change800To600;
    private boolean change800To600Reply;
    private boolean energyStorageParameterConfiguration;
    private boolean powerControlLimit;

    /**
     * Never returns null: a missing serial number reads as an empty string, so callers can compare
     * or display it without a null check.
     */
    public String getSn() {
        return sn == null ? "" : sn;
    }

    public boolean isChange600To800() {
        return change600To800;
    }

    public boolean isChange600To800Reply() {
        return change600To800Reply;
    }

    public boolean isChange800To600() {
        return change800To600;
    }

    public boolean isChange800To600Reply() {
        return change800To600Reply;
    }

    public boolean isConfiguration() {
        return configuration;
    }

    public boolean isEnergyStorageConfiguration() {
        return energyStorageConfiguration;
    }

    public boolean isEnergyStorageParameterConfiguration() {
        return energyStorageParameterConfiguration;
    }

    public boolean isPowerControlLimit() {
        return powerControlLimit;
    }

    public boolean isTiming() {
        return timing;
    }

    public void setChange600To800(boolean change600To800) {
        this.change600To800 = change600To800;
    }

    public void setChange600To800Reply(boolean change600To800Reply) {
        this.change600To800Reply = change600To800Reply;
    }

    public void setChange800To600(boolean change800To600) {
        this.change800To600 = change800To600;
    }

    public void setChange800To600Reply(boolean change800To600Reply) {
        this.change800To600Reply = change800To600Reply;
    }

    public void setConfiguration(boolean configuration) {
        this.configuration = configuration;
    }

    public void setEnergyStorageConfiguration(boolean energyStorageConfiguration) {
        this.energyStorageConfiguration = energyStorageConfiguration;
    }

    public void setEnergyStorageParameterConfiguration(boolean energyStorageParameterConfiguration) {
        this.energyStorageParameterConfiguration = energyStorageParameterConfiguration;
    }

    public void setPowerControlLimit(boolean powerControlLimit) {
        this.powerControlLimit = powerControlLimit;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTiming(boolean timing) {
        this.timing = timing;
    }
}
