/*
 * Response data for the account info call: profile, contact, address and image fields of the
 * signed-in user. Setters store values unchanged, including null. Every string getter returns an
 * empty string in place of null, so callers can read and display fields without null checks.
 */
package com.britevio.sdk.user.moduel;

public class UserInfoDataModel {
    /**
     * All string fields start as null. Only userType is numeric, and it defaults to 0.
     */
    private String city;
    private String contactNumber;
    private String contactPerson;
    private String countryCode;
    private String countryInfo;
    private String email;
    /**
     * Held apart from headerImg, and each has its own getter and setter.
     */
    private String fullHeaderImg;
    private String headerImg;
    private String lang;
    /**
     * NationalFlag, PhotoPath and StateCode start with a capital letter, unlike the other fields.
     * Their setters and getters must keep that exact spelling.
     */
    private String NationalFlag;
    private String photoName;
    private String PhotoPath;
    private String pre;
    private String StateCode;
    private String stateInfo;
    private String street;
    private int userType;
    private String userid;
    private String zipCode;




    /**
     * Turns a null city into an empty string. The same null-to-empty rule applies to every string
     * getter below.
     */
    public String getCity() {
        return city==null?"":city;
    }

    public String getContactNumber() {
        return contactNumber==null?"":contactNumber;
    }

    public String getContactPerson() {
        return contactPerson==null?"":contactPerson;
    }

    public String getCountryCode() {
        return countryCode==null?"":countryCode;
    }

    public String getCountryInfo() {
        return countryInfo==null?"":countryInfo;
    }

    public String getEmail() {
        return email==null?"":email;
    }

    public String getFullHeaderImg() {
        return fullHeaderImg==null?"":fullHeaderImg;
    }

    public String getHeaderImg() {
        return headerImg==null?"":headerImg;
    }

    public String getLang() {
        return lang==null?"":lang;
    }

    public String getNationalFlag() {
        return NationalFlag==null?"":NationalFlag;
    }

    public String getPhotoName() {
        return photoName==null?"":photoName;
    }

    public String getPhotoPath() {
        return PhotoPath==null?"":PhotoPath;
    }

    public String getPre() {
        return pre==null?"":pre;
    }

    public String getStateCode() {
        return StateCode==null?"":StateCode;
    }

    public String getStateInfo() {
        return stateInfo==null?"":stateInfo;
    }

    public String getStreet() {
        return street==null?"":street;
    }

    /**
     * Returns the int as stored, which is 0 if the value was never set.
     */
    public int getUserType() {
        return userType;
    }

    public String getUserid() {
        return userid==null?"":userid;
    }

    public String getZipCode() {
        return zipCode==null?"":zipCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryInfo(String countryInfo) {
        this.countryInfo = countryInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullHeaderImg(String fullHeaderImg) {
        this.fullHeaderImg = fullHeaderImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * The parameter has the same name as the field, so this. is needed. Without it the assignment
     * would only change the parameter and the field would stay null.
     */
    public void setNationalFlag(String NationalFlag) {
        this.NationalFlag = NationalFlag;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    /**
     * Writes to the capitalized PhotoPath field from the lower-case parameter, so getPhotoPath
     * reads back what was set here.
     */
    public void setPhotoPath(String photoPath) {
        this.PhotoPath = photoPath;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    /**
     * Stores into the capitalized StateCode field, which getStateCode reads and returns as an
     * empty string while it is null.
     */
    public void setStateCode(String stateCode) {
        this.StateCode = stateCode;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
