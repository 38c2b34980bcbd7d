/*
 * Holds the reply of the layout list call: a phase flag and a list of inverters. Each inverter has
 * its serial, its now, today and total figures with separate unit strings, a phase value and a
 * status. Null strings and a null list are read as empty.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The inverters under one device, each with its latest figures; phase tells whether they are laid out
 * by phase (phaseValue 0, 1, 2 for A, B, C).
 */
public class LayoutListDataModel {
    private List<LayoutList> list;
    private boolean phase;

    public boolean isPhase() {
        return phase;
    }

    public List<LayoutList> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class LayoutList {
        private String inverter;
        /**
         * Each number pairs with the unit string that follows it, and nothing here scales the
         * number to its unit.
         */
        private double now;
        private String nowUnit;
        private double today;
        private String todayUnit;
        private double total;
        private String totalUnit;
        /**
         * Reads as 0 when the reply omits it, which is the same value as phase A.
         */
        private int phaseValue;
        private String status;

        public String getInverter() {
            return inverter == null ? "" : inverter;
        }

        public double getNow() {
            return now;
        }

        public String getNowUnit() {
            return nowUnit == null ? "" : nowUnit;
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

        public int getPhaseValue() {
            return phaseValue;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }
    }
}
