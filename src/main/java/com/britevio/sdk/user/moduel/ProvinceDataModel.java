package com.britevio.sdk.user.moduel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookup reply, the states of one country: code and title of each entry.
 */
public class ProvinceDataModel {
    private List<list> list;

    public List<list> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class list {
        private String code;
        private String title;

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }
    }
}
