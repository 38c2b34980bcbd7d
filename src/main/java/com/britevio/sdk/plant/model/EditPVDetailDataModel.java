/*
 * Holds the plant detail record read in the first edit step as a mutable bean, with one getter and
 * one setter per field. Each String getter turns a null field into an empty string, and getViewer
 * turns a null list into a new empty ArrayList, so these getters never hand back null. The setters
 * store whatever they are given, null included. The commission, lat and lng fields are primitives,
 * so a value that was never set reads as zero.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑电站第一步：获取电站详情返回的data字段对应的bean类
 */
public class EditPVDetailDataModel {

    private String city;
    private int commission;
    private String country;
    private String countryInfo;
    private String currency;
    private String installerEmail;
    /**
     * When lat and lng are never set, both read 0.0. A site without coordinates therefore returns
     * the same values as a site at latitude 0.0 and longitude 0.0, and a caller cannot tell the
     * two apart.
     */
    private double lat;
    private double lng;
    private String logo;
    private String logoFullPath;
    private String sid;
    private String siteName;
    private String state;
    private String stateInfo;
    private String street;
    private String temperatureUnit;
    private String timezone;
    private String userEmail;
    /**
     * viewer is the only collection field here. setViewer keeps the caller's list object itself,
     * so later changes the caller makes to that list show through getViewer.
     */
    private List<String> viewer;

    public String getCity() {
        return city == null ? "" : city;
    }

    public int getCommission() {
        return commission;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public String getCountryInfo() {
        return countryInfo == null ? "" : countryInfo;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public String getInstallerEmail() {
        return installerEmail == null ? "" : installerEmail;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public String getLogoFullPath() {
        return logoFullPath == null ? "" : logoFullPath;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    public String getSiteName() {
        return siteName == null ? "" : siteName;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public String getStateInfo() {
        return stateInfo == null ? "" : stateInfo;
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    public String getTemperatureUnit() {
        return temperatureUnit == null ? "" : temperatureUnit;
    }

    public String getTimezone() {
        return timezone == null ? "" : timezone;
    }

    public String getUserEmail() {
        return userEmail == null ? "" : userEmail;
    }

    /**
     * When viewer is null, a fresh empty list is built on every call and is never stored. Items
     * added to it are lost, and the next call returns another empty list. To keep a list, build it
     * and pass it to setViewer.
     */
    public List<String> getViewer() {
        return viewer == null ? new ArrayList<>() : viewer;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryInfo(String countryInfo) {
        this.countryInfo = countryInfo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setInstallerEmail(String installerEmail) {
        this.installerEmail = installerEmail;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoFullPath(String logoFullPath) {
        this.logoFullPath = logoFullPath;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setViewer(List<String> viewer) {
        this.viewer = viewer;
    }
}
