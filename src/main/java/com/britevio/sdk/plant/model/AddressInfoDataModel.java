package com.britevio.sdk.plant.model;

/**
 * What the server knows of an address: its time zone code.
 */
public class AddressInfoDataModel {
    private String timezone;

    public String getTimezone() {
        return timezone == null ? "" : timezone;
    }
}
