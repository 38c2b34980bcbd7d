/*
 * Request body for getVersionUpgrade with a serial number, a version string and an int mcu; the
 * strings read back as empty when null.
 */
package com.britevio.sdk.config.model;

public class VersionUpgradeRequestModel {
    private String sn;
    private String version;
    /**
     * Primitive, so it is 0 until setMcu is called.
     */
    private int mcu;

    public int getMcu() {
        return mcu;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setMcu(int mcu) {
        this.mcu = mcu;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
