/*
 * Describes one device looked up by serial number. It holds identifying strings, a code with its
 * description, a list of inverter strings, a blocked flag with its message, and a nested Power
 * block of amounts with units. String and list getters replace null with an empty string or a new
 * empty list, while getPower returns the stored object as is, so it can be null. Power is a
 * non-static inner class, so creating one with new needs an enclosing SnDetailDataModel instance.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

public class SnDetailDataModel {

    private String code;
    private String code_desc;
    private String hasBlackMsg;
    private List<String> inverter;
    private String lastUpdate;
    private Power power;
    private String sn;
    private String status;
    private String types;
    private String version;
    /**
     * Primitive, so it reads false until set. hasBlackMsg is stored separately, and nothing links
     * the two.
     */
    private boolean hasBlack;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getCode_desc() {
        return code_desc == null ? "" : code_desc;
    }

    public String getHasBlackMsg() {
        return hasBlackMsg == null ? "" : hasBlackMsg;
    }

    /**
     * The empty list returned for a null field is not stored, so items added to it are lost; use
     * setInverter to attach a list.
     */
    public List<String> getInverter() {
        return inverter == null ? new ArrayList<>() : inverter;
    }

    public String getLastUpdate() {
        return lastUpdate == null ? "" : lastUpdate;
    }

    /**
     * Unlike the other getters, this one has no null fallback, so check for null before reading
     * any amounts.
     */
    public Power getPower() {
        return power;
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

    public String getVersion() {
        return version == null ? "" : version;
    }

    public boolean isHasBlack() {
        return hasBlack;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCode_desc(String code_desc) {
        this.code_desc = code_desc;
    }

    public void setHasBlack(boolean hasBlack) {
        this.hasBlack = hasBlack;
    }

    public void setHasBlackMsg(String hasBlackMsg) {
        this.hasBlackMsg = hasBlackMsg;
    }

    public void setInverter(List<String> inverter) {
        this.inverter = inverter;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setPower(Power power) {
        this.power = power;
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

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Holds four amounts, each a double with a unit string: total, today, month, and incomeTotal
     * with incomeUnit. Unset amounts read 0.0 and unset units read as empty strings, so a missing
     * entry shows as 0.0 with no unit.
     */
    public class Power {
        private double total;
        private String totalUnit;
        private double today;
        private String todayUnit;
        private double month;
        private String monthUnit;
        private double incomeTotal;
        private String incomeUnit;

        public double getIncomeTotal() {
            return incomeTotal;
        }

        public String getIncomeUnit() {
            return incomeUnit == null ? "" : incomeUnit;
        }

        public double getMonth() {
            return month;
        }

        public String getMonthUnit() {
            return monthUnit == null ? "" : monthUnit;
        }

        public double getToday() {
            return today;
        }

        public String getTodayUnit() {
            return todayUnit == null ? "" : todayUnit;
        }

        public double getTotal() {
            return total;
        }

        public String getTotalUnit() {
            return totalUnit == null ? "" : totalUnit;
        }

        public void setIncomeTotal(double incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public void setIncomeUnit(String incomeUnit) {
            this.incomeUnit = incomeUnit;
        }

        public void setMonth(double month) {
            this.month = month;
        }

        public void setMonthUnit(String monthUnit) {
            this.monthUnit = monthUnit;
        }

        public void setToday(double today) {
            this.today = today;
        }

        public void setTodayUnit(String todayUnit) {
            this.todayUnit = todayUnit;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setTotalUnit(String totalUnit) {
            this.totalUnit = totalUnit;
        }
    }
}
