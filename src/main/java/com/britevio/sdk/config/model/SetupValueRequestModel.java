/*
 * Request body for getSetupValue. It carries group, grid code and grid frequency strings, the
 * module serial numbers, and a list of DataList entries, each describing one setting by code,
 * title, input type, unit and value. Every getter replaces null with an empty string or a new
 * empty list, so reading an unset field never throws.
 */
package com.britevio.sdk.config.model;

import java.util.ArrayList;
import java.util.List;

public class SetupValueRequestModel {
    private String groupCode;
    private String gridCode;
    private String gridFrequency;
    private List<DataList> list;
    private List<String> moduleSN;

    public String getGridCode() {
        return gridCode == null ? "" : gridCode;
    }

    public String getGridFrequency() {
        return gridFrequency == null ? "" : gridFrequency;
    }

    public String getGroupCode() {
        return groupCode == null ? "" : groupCode;
    }

    public List<DataList> getList() {
        // The empty list returned for a null field is fresh and not stored, so items added to it
        // are lost; call setList to attach entries.
        return list == null ? new ArrayList<>() : list;
    }

    public List<String> getModuleSN() {
        return moduleSN == null ? new ArrayList<>() : moduleSN;
    }

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode;
    }

    public void setGridFrequency(String gridFrequency) {
        this.gridFrequency = gridFrequency;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setList(List<DataList> list) {
        this.list = list;
    }

    public void setModuleSN(List<String> moduleSN) {
        this.moduleSN = moduleSN;
    }

    /**
     * Static nested class, so entries can be created without an enclosing SetupValueRequestModel.
     */
    public static class DataList {
        private String code;
        private String inputType;
        private String title;
        private String unit;
        private String value;

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getInputType() {
            return inputType == null ? "" : inputType;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        /**
         * value is kept as text whatever inputType says; no conversion happens here.
         */
        public String getValue() {
            return value == null ? "" : value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setInputType(String inputType) {
            this.inputType = inputType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
