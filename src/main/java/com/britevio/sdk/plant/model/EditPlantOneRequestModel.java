/*
 * Carries the values submitted in the first plant edit step as a mutable bean. Callers fill it
 * through setters and read it through getters that never return null: a null String comes back as
 * an empty string, and a null shareWith comes back as a new empty list. Its fields parallel the
 * step-one detail model, but several names differ, such as plantName, picture, countryCode,
 * stateCode, timeZone and shareWith. Values therefore cannot be moved between the two by matching
 * names alone.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑电站第1步：提交参数对应的bean类
 */
public class EditPlantOneRequestModel {

    private String city;
    /**
     * commission is a primitive int, so an unset value reads as 0 rather than null. A submission
     * cannot leave it out, only send zero.
     */
    private int commission;//销售返点佣金
    private String countryCode;
    private String currency;
    private String installerEmail;
    private String picture;
    private String plantName;
    private List<String> shareWith;//共享给用户账号
    private String sid;
    private String stateCode;
    private String street;
    private String temperatureUnit;
    private String timeZone;
    private String userEmail;

    public String getCity() {
        return city == null ? "" : city;
    }

    public int getCommission() {
        return commission;
    }

    public String getCountryCode() {
        return countryCode == null ? "" : countryCode;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public String getInstallerEmail() {
        return installerEmail == null ? "" : installerEmail;
    }

    public String getPicture() {
        return picture == null ? "" : picture;
    }

    public String getPlantName() {
        return plantName == null ? "" : plantName;
    }

    /**
     * The empty list built when shareWith is null is not stored. To add accounts, build a list and
     * pass it to setShareWith, which keeps that list object itself rather than a copy.
     */
    public List<String> getShareWith() {
        return shareWith == null ? new ArrayList<>() : shareWith;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public String getStateCode() {
        return stateCode == null ? "" : stateCode;
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    public String getTemperatureUnit() {
        return temperatureUnit == null ? "" : temperatureUnit;
    }

    public String getTimeZone() {
        return timeZone == null ? "" : timeZone;
    }

    public String getUserEmail() {
        return userEmail == null ? "" : userEmail;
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

    public void setShareWith(List<String> shareWith) {
        this.shareWith = shareWith;
    }

    public void setSid(String sid) {
        this.sid = sid;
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
