/*
 * Holds the reply of the configuration setup call as a list of groups. Each group has its grid
 * code, frequency, group code, module serials and parameter rows. Every list getter returns an
 * empty list instead of null, so callers can iterate without checks.
 */
package com.britevio.sdk.plant.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The parameter groups of a device for one grid code and frequency. A group goes whole through an
 * Intent to the settings screens, so the group and its rows are Serializable.
 */
public class GroupSetupDataModel {
    private List<GroupList> list;

    /**
     * The empty list made for a null field is not stored, so items added to it are lost; the same
     * holds for the other list getters here except getChildren.
     */
    public List<GroupList> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class GroupList implements Serializable {
        private GroupInfo groupInfo;
        private int gridCode;
        private int gridFrequency;
        private int groupCode;
        private List<String> moduleSN;
        private List<DataList> list;

        public GroupInfo getGroupInfo() {
            // Without group info in the reply, a new GroupInfo with code 0 and title "" is
            // returned on each call and is not kept.
            return groupInfo == null ? new GroupInfo() : groupInfo;
        }

        public int getGridCode() {
            return gridCode;
        }

        public int getGridFrequency() {
            return gridFrequency;
        }

        public int getGroupCode() {
            return groupCode;
        }

        public List<String> getModuleSN() {
            return moduleSN == null ? new ArrayList<>() : moduleSN;
        }

        public List<DataList> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        /**
         * Grid code, frequency, group code and serials can be overwritten after parsing, but the
         * group info and parameter rows have no setters.
         */
        public void setGridCode(int gridCode) {
            this.gridCode = gridCode;
        }

        public void setGridFrequency(int gridFrequency) {
            this.gridFrequency = gridFrequency;
        }

        public void setGroupCode(int groupCode) {
            this.groupCode = groupCode;
        }

        /**
         * Stores the given list itself, and null is allowed because getModuleSN then returns an
         * empty list.
         */
        public void setModuleSN(List<String> moduleSN) {
            this.moduleSN = moduleSN;
        }
    }

    public static class GroupInfo implements Serializable {
        private int code;
        private String title;

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }
    }

    /**
     * One parameter: an "input" (number up to maxValue when above 0) or a "switch" (0 or 1).
     */
    public static class DataList implements Serializable {
        private String code;
        private String title;
        private String desc;
        private String unit;
        private String inputType;
        /**
         * setDefaultValue overwrites this field, so after an edit it no longer holds the value the
         * server sent.
         */
        private double defaultValue;
        private double maxValue;
        /**
         * False when the reply omits it; setTick can change it afterwards.
         */
        private boolean tick;
        private List<Children> children;

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public String getInputType() {
            return inputType == null ? "" : inputType;
        }

        public double getDefaultValue() {
            return defaultValue;
        }

        public double getMaxValue() {
            return maxValue;
        }

        public boolean isTick() {
            return tick;
        }

        public List<Children> getChildren() {
            // Unlike the other list getters, this one stores the empty list it creates, so rows
            // added to it stay with this parameter.
            if (children == null) children = new ArrayList<>();
            return children;
        }

        public void setDefaultValue(double defaultValue) {
            this.defaultValue = defaultValue;
        }

        public void setTick(boolean tick) {
            this.tick = tick;
        }
    }

    /**
     * A row under a parameter, with the same members and rows of its own.
     */
    public static class Children extends DataList {
    }
}
