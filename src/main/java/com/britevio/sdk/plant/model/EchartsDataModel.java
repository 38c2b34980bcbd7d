/*
 * Chart data made of legend strings, x-axis label strings and a list of named series, each holding
 * a list of Double values. Each list getter returns a new, unsaved empty list when its field is
 * null.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

public class EchartsDataModel {
    private List<String> legend;
    private List<Series> series;
    private List<String> xAxisData;

    public List<String> getLegend() {
        return this.legend == null ? new ArrayList<>() : this.legend;
    }

    public List<Series> getSeries() {
        return this.series == null ? new ArrayList<>() : this.series;
    }

    /**
     * The lower-case x after get matches the field xAxisData, giving getxAxisData and setxAxisData
     * rather than getXAxisData.
     */
    public List<String> getxAxisData() {
        return this.xAxisData == null ? new ArrayList<>() : this.xAxisData;
    }

    public void setLegend(List<String> legend) {
        this.legend = legend;
    }

    public void setSeries(List<Series> series) {
        this.series = series;
    }

    public void setxAxisData(List<String> xAxisData) {
        this.xAxisData = xAxisData;
    }

    /**
     * Non-static inner class, so a Series needs an enclosing EchartsDataModel to be created.
     */
    public class Series {
        private List<Double> data;
        private String name;

        public Series() {
        }

        /**
         * Elements are boxed Doubles, so the list can hold null entries, and unboxing one of those
         * into a double throws NullPointerException.
         */
        public List<Double> getData() {
            return this.data == null ? new ArrayList<>() : this.data;
        }

        public String getName() {
            return this.name == null ? "" : this.name;
        }

        public void setData(List<Double> data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
