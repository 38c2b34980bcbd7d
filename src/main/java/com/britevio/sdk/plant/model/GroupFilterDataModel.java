/*
 * Holds the option lists offered when picking a standard for a plant: grid codes, grid frequencies
 * and templates. Each entry is an inner bean with an int code, a desc and a title, plus a choose
 * flag. choose is the only state an entry keeps beyond the received values, and it is set per
 * entry. Marking one entry chosen therefore leaves every other entry's flag as it was, and a
 * caller that wants a single choice must clear the rest itself.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑电站获取执行标准的data字段对应的bean类
 */
public class GroupFilterDataModel {

    private List<GridCode> gridCode;
    private List<GridFrequency> gridFrequency;
    private List<Template> template;

    public class GridCode{
        private int code;
        private String desc;
        private String title;
        /**
         * choose starts false on construction, and among the shown methods only setChoose changes
         * it. getDesc and getTitle still return an empty string when their fields are null.
         */
        private boolean choose = false;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public class GridFrequency{
        private int code;
        private String desc;
        private String title;
        private boolean choose = false;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public class Template{
        private int code;
        private String desc;
        /**
         * gridCode and gridFrequencyCode are stored as bare int values, not as references to
         * entries of the outer gridCode and gridFrequency lists. An unset value reads as 0, which
         * may collide with a real entry whose code is 0.
         */
        private int gridCode;
        private int gridFrequencyCode;
        private String title;
        /**
         * The field is named isCustom, but its accessors are isCustom() and setCustom(), so
         * bean-style tools see a property named custom. Tools that read fields directly see the
         * name isCustom instead.
         */
        private boolean isCustom;
        private boolean choose = false;

        public int getCode() {
            return code;
        }

        public String getDesc() {
            return desc == null ? "" : desc;
        }

        public int getGridCode() {
            return gridCode;
        }

        public int getGridFrequencyCode() {
            return gridFrequencyCode;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public boolean isChoose() {
            return choose;
        }

        public boolean isCustom() {
            return isCustom;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCustom(boolean custom) {
            isCustom = custom;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGridCode(int gridCode) {
            this.gridCode = gridCode;
        }

        public void setGridFrequencyCode(int gridFrequencyCode) {
            this.gridFrequencyCode = gridFrequencyCode;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Each list getter builds a new empty list when its field is null and does not store it.
     * Adding to that list is lost, so use the matching setter to attach a list.
     */
    public List<GridCode> getGridCode() {
        return gridCode == null ? new ArrayList<>() : gridCode;
    }

    public List<GridFrequency> getGridFrequency() {
        return gridFrequency == null ? new ArrayList<>() : gridFrequency;
    }

    public List<Template> getTemplate() {
        return template == null ? new ArrayList<>() : template;
    }

    public void setGridCode(List<GridCode> gridCode) {
        this.gridCode = gridCode;
    }

    public void setGridFrequency(List<GridFrequency> gridFrequency) {
        this.gridFrequency = gridFrequency;
    }

    public void setTemplate(List<Template> template) {
        this.template = template;
    }
}
