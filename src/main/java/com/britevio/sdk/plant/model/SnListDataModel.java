/*
 * Holds a page of devices listed by serial number, together with count statistics and a blocked
 * flag with its message. getList never returns null, but the empty list it gives for a null field
 * is a new object that is not stored, so adding to it does not change the model. getStatistics has
 * no fallback and returns null until set. SnList and Statistics are non-static inner classes, so
 * creating either with new needs an enclosing SnListDataModel.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

public class SnListDataModel {

    private String hasBlackMsg;
    /**
     * Primitive flag read by isHasBlack; it stays false until set and is independent of
     * hasBlackMsg.
     */
    private boolean hasBlack;
    private List<SnList> list;
    private Statistics statistics;

    public String getHasBlackMsg() {
        return hasBlackMsg == null ? "" : hasBlackMsg;
    }


    public List<SnList> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public boolean isHasBlack() {
        return hasBlack;
    }

    public void setHasBlack(boolean hasBlack) {
        this.hasBlack = hasBlack;
    }

    public void setHasBlackMsg(String hasBlackMsg) {
        this.hasBlackMsg = hasBlackMsg;
    }

    public void setList(List<SnList> list) {
        this.list = list;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    /**
     * One row of the list. Every String getter returns an empty string for null and getModules
     * returns a new empty list, so a row missing sid and sn yields two empty strings that cannot
     * be told apart from blank values.
     */
    public class SnList {
        private String sid;
        private String sn;
        private String status;
        /**
         * Kept apart from status; no code here derives one from the other.
         */
        private String statusCode;
        private String types;
        private List<String> modules;
        private String createdAt;
        private String lastUpdate;

        public String getCreatedAt() {
            return createdAt == null ? "" : createdAt;
        }

        public String getLastUpdate() {
            return lastUpdate == null ? "" : lastUpdate;
        }

        public List<String> getModules() {
            return modules == null ? new ArrayList<>() : modules;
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

        public String getStatusCode() {
            return statusCode == null ? "" : statusCode;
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

        public void setModules(List<String> modules) {
            this.modules = modules;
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

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setTypes(String types) {
            this.types = types;
        }
    }

    /**
     * Device counts by state, each an int that reads 0 until set. total is stored as supplied and
     * is not computed from the other counts. For example, ok 3, alert 1 and offLine 2 with total
     * 10 are kept unchanged.
     */
    public class Statistics {
        private int ok;
        private int total;
        private int alert;
        private int uncommissioned;
        private int offLine;
        private int gatewayNotRegistered;

        public int getAlert() {
            return alert;
        }

        public int getGatewayNotRegistered() {
            return gatewayNotRegistered;
        }

        public int getOffLine() {
            return offLine;
        }

        public int getOk() {
            return ok;
        }

        public int getTotal() {
            return total;
        }

        public int getUncommissioned() {
            return uncommissioned;
        }

        public void setAlert(int alert) {
            this.alert = alert;
        }

        public void setGatewayNotRegistered(int gatewayNotRegistered) {
            this.gatewayNotRegistered = gatewayNotRegistered;
        }

        public void setOffLine(int offLine) {
            this.offLine = offLine;
        }

        public void setOk(int ok) {
            this.ok = ok;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUncommissioned(int uncommissioned) {
            this.uncommissioned = uncommissioned;
        }
    }
}
