/*
 * Mutable holder for the values of a plant to be created: address parts, two email strings,
 * currency, picture, name, temperature unit, time zone, a commission number and a list of strings
 * to share with. Each string and list getter turns a null field into an empty string or a new
 * empty list, so those getters never return null. Every setter stores its argument unchanged, null
 * included.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

public class AddPlantOneRequestModel {
    private String city;
    /**
     * Set to 0 explicitly, which matches the int default, so getCommission returns 0 until
     * setCommission is called.
     */
    private int commission = 0;
    private String countryCode;
    private String currency;
    private String installerEmail;
    private String picture;
    private String plantName;
    private List<String> shareWith;
    private String stateCode;
    private String street;
    private String temperatureUnit;
    private String timeZone;
    private String userEmail;

    public String getCity() {
        return this.city == null ? "" : this.city;
    }

    public int getCommission() {
        return this.commission;
    }

    public String getCountryCode() {
        return this.countryCode == null ? "" : this.countryCode;
    }

    public String getCurrency() {
        return this.currency == null ? "" : this.currency;
    }

    public String getInstallerEmail() {
        return this.installerEmail == null ? "" : this.installerEmail;
    }

    public String getPicture() {
        return this.picture == null ? "" : this.picture;
    }

    public String getPlantName() {
        return this.plantName == null ? "" : this.plantName;
    }

    /**
     * When the field is null this returns a new list on each call and never stores it, so anything
     * added to that result is lost. Once a list is set, the same list object is returned, and
     * changes to it change this model.
     */
    public List<String> getShareWith() {
        return this.shareWith == null ? new ArrayList<>() : this.shareWith;
    }

    public String getStateCode() {
        return this.stateCode == null ? "" : this.stateCode;
    }

    public String getStreet() {
        return this.street == null ? "" : this.street;
    }

    public String getTemperatureUnit() {
        return this.temperatureUnit == null ? "" : this.temperatureUnit;
    }

    public String getTimeZone() {
        return this.timeZone == null ? "" : this.timeZone;
    }

    public String getUserEmail() {
        return this.userEmail == null ? "" : this.userEmail;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInstallerEmail(String installerEmail) {
        this.installerEmail = installerEmail;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits by the caller show
     * through getShareWith. Passing null makes the getter fall back to a fresh empty list.
     */
    public void setShareWith(List<String> shareWith) {
        this.shareWith = shareWith;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
