/*
 * Holds the second edit step's plant detail: battery and currency strings, two string lists, and a
 * list of Sn device records, each an inner bean of strings and ints. In both classes, getters
 * replace a null String with an empty string and a null list with a new empty ArrayList. Callers
 * can therefore loop over getSn() without checking for null, while the setters store values
 * exactly as passed.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑电站第二步：获取电站详情返回的data字段对应的bean类
 */
public class EditPVTwoDetailDataModel {

    private String batteryBrand;
    private String batteryModel;
    private String currencyUnit;
    private List<String> powerRate;
    private List<String> revenues;
    private String sid;
    /**
     * sn holds whole Sn records. The outer object and each record both carry their own sid field,
     * and nothing here checks that the two agree.
     */
    private List<Sn> sn;

    public String getBatteryBrand() {
        return batteryBrand == null ? "" : batteryBrand;
    }

    public String getBatteryModel() {
        return batteryModel == null ? "" : batteryModel;
    }

    public String getCurrencyUnit() {
        return currencyUnit == null ? "" : currencyUnit;
    }

    public List<String> getPowerRate() {
        return powerRate == null ? new ArrayList<>() : powerRate;
    }

    public List<String> getRevenues() {
        return revenues == null ? new ArrayList<>() : revenues;
    }

    public String getSid() {
        return sid == null ? "" : sid;
    }

    /**
     * As with the other list getters, the empty list made for a null field is not kept. Adding
     * records to it has no lasting effect; setSn is the way to attach a list.
     */
    public List<Sn> getSn() {
        return sn == null ? new ArrayList<>() : sn;
    }

    public void setBatteryBrand(String batteryBrand) {
        this.batteryBrand = batteryBrand;
    }

    public void setBatteryModel(String batteryModel) {
        this.batteryModel = batteryModel;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setPowerRate(List<String> powerRate) {
        this.powerRate = powerRate;
    }

    public void setRevenues(List<String> revenues) {
        this.revenues = revenues;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSn(List<Sn> sn) {
        this.sn = sn;
    }


    /**
     * Sn is a non-static inner class, so creating one directly needs an enclosing instance, as in
     * outer.new Sn(). Its own getSn returns the record's String sn, not the outer list.
     */
    public class Sn {
        private String createdAt;
        private String lastUpdate;
        /**
         * lastUpdateTime is an int, while lastUpdate is a String. An unset lastUpdateTime or
         * position reads as 0, with no null to mark it missing.
         */
        private int lastUpdateTime;
        private int position;
        private String sid;
        private String sn;
        private String status;
        private String types;

        public String getCreatedAt() {
            return createdAt == null ? "" : createdAt;
        }

        public String getLastUpdate() {
            return lastUpdate == null ? "" : lastUpdate;
        }

        public int getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getPosition() {
            return position;
        }

        public String getSid() {
            return sid == null ? "" : sid;
        }

        public String getSn() {
            return sn == null ? "" : sn;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getTypes() {
            return types == null ? "" : types;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setLastUpdateTime(int lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTypes(String types) {
            this.types = types;
        }
    }

}
