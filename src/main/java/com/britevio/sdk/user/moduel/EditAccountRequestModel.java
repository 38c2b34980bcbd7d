/*
 * Request body for the account update call, holding address, contact and header image values that
 * the caller sets before posting. Setters store whatever they are given, including null. Every
 * getter returns an empty string in place of null.
 */
package com.britevio.sdk.user.moduel;

public class EditAccountRequestModel {
    /**
     * All eight fields start as null and stay null until their setter is called.
     */
    private String cityCode;
    private String contactName;
    private String contactNumber;
    private String countryCode;
    private String headerImg;
    private String provinceCode;
    private String street;
    private String zipCode;

    /**
     * Substitutes an empty string for null, so readers never see null even though the field itself
     * may still be null. The same rule holds for every getter below.
     */
    public String getCityCode() {
        return cityCode==null?"":cityCode;
    }

    public String getContactName() {
        return contactName==null?"":contactName;
    }

    public String getContactNumber() {
        return contactNumber==null?"":contactNumber;
    }

    public String getCountryCode() {
        return countryCode==null?"":countryCode;
    }

    public String getHeaderImg() {
        return headerImg==null?"":headerImg;
    }

    public String getProvinceCode() {
        return provinceCode==null?"":provinceCode;
    }

    public String getStreet() {
        return street==null?"":street;
    }

    public String getZipCode() {
        return zipCode==null?"":zipCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
