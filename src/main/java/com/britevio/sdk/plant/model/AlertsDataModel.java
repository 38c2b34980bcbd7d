/*
 * Wraps a list of alert entries, each holding four strings: code, date, explanation and inverter.
 * The getters return an empty list or an empty string in place of null, and the setters store
 * values as given.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

public class AlertsDataModel {
    private List<AlertList> list;

    /**
     * A null list yields a new empty ArrayList on each call, and that list is not saved back.
     */
    public List<AlertList> getList() {
        return this.list == null ? new ArrayList<>() : this.list;
    }

    public void setList(List<AlertList> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so building one outside this class takes an enclosing
     * AlertsDataModel, as in model.new AlertList().
     */
    public class AlertList {
        private String code;
        private String date;
        private String explanation;
        private String inverter;

        public AlertList() {
        }

        public String getCode() {
            return this.code == null ? "" : this.code;
        }

        public String getDate() {
            return this.date == null ? "" : this.date;
        }

        public String getExplanation() {
            return this.explanation == null ? "" : this.explanation;
        }

        public String getInverter() {
            return this.inverter == null ? "" : this.inverter;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public void setInverter(String inverter) {
            this.inverter = inverter;
        }
    }
}
