/*
 * Carries a list-query request: a list of key/value filters plus a page number and page size.
 * getFilters never returns null, but the empty list it returns for a null field is a new object
 * that is not stored. Items added to that list are therefore lost, so callers must use setFilters
 * to attach filters.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

public class PVListRequestModel {

    /**
     * Public as well as behind accessors, so code that reads the field directly can still see null
     * where getFilters would give an empty list.
     */
    public List<Filters> filters;
    private Page page;

    public List<Filters> getFilters() {
        return filters == null ? new ArrayList<>() : filters;
    }

    public Page getPage() {
        return page;
    }

    public void setFilters(List<Filters> filters) {
        this.filters = filters;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public static class Filters {

        //筛选条件 key
        public String key = "keywords";
        //筛选条件 value
        public String value;

        public String getKey() {
            return key == null ? "" : key;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A new Page asks for page 0 with 15 items. getPage returns null until setPage is called.
     */
    public static class Page {
        //页码
        private int num;
        //每页数量
        private int size = 15;

        public int getNum() {
            return num;
        }

        public int getSize() {
            return size;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

}
