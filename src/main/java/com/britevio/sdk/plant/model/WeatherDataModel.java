/*
 * Holds a weather forecast: a temperature unit, a day count, and a list of per-day entries with
 * temperatures, date, weekday, icon and conditions text. The unit is stored once on the outer
 * object while entries hold bare integers. days is stored apart from the list, so its value need
 * not equal the list size.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

public class WeatherDataModel {

    //温度单位
    private String temperatureUnit;
    //天气列表
    private List<WeatherList> list;
    //天数
    private int days;

    public int getDays() {
        return days;
    }

    /**
     * Returns a new empty list when none is set. That list is not stored, so call setList to
     * attach entries.
     */
    public List<WeatherList> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public String getTemperatureUnit() {
        return temperatureUnit == null ? "" : temperatureUnit;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setList(List<WeatherList> list) {
        this.list = list;
    }

    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing WeatherDataModel.
     * Temperatures are ints that read 0 when unset, which looks the same as a real reading of 0.
     */
    public class WeatherList {
        private int temp;//温度
        private int tempMax;//温度
        private int tempMin;//温度
        private String datetime;//日期
        private String week;//星期

        private String icon;//图标
        private String conditions;//情况

        public String getConditions() {
            return conditions == null ? "" : conditions;
        }

        public String getDatetime() {
            return datetime == null ? "" : datetime;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public int getTemp() {
            return temp;
        }

        public int getTempMax() {
            return tempMax;
        }

        public int getTempMin() {
            return tempMin;
        }

        public String getWeek() {
            return week == null ? "" : week;
        }

        public void setConditions(String conditions) {
            this.conditions = conditions;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTemp(int temp) {
            this.temp = temp;
        }

        public void setTempMax(int tempMax) {
            this.tempMax = tempMax;
        }

        public void setTempMin(int tempMin) {
            this.tempMin = tempMin;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
