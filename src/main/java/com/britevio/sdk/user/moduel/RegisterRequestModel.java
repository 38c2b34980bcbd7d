/*
 * Request body for registering an account. It carries the account, password, contact name and
 * number, country and province codes, and app name, each set separately.
 */
package com.britevio.sdk.user.moduel;

public class RegisterRequestModel {
    private String account;
    private String password;
    private String contactName;
    private String contactNumber;
    private String countryCode;
    private String provinceCode;
    private String appName;

    /**
     * The only getter, reading an unset province code as "", so a caller can test it with isEmpty
     * before sending.
     */
    public String getProvinceCode() {
        return provinceCode == null ? "" : provinceCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
