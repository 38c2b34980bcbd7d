/*
 * Request body carrying the country code to look up states for.
 */
package com.britevio.sdk.user.moduel;

public class ProvinceRequestModel {
    private String countryCode;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
