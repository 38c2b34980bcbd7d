package com.britevio.sdk.user.moduel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookup reply, a response despite its name: the country list: code and title of each entry.
 */
public class CountryRequestModel {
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
