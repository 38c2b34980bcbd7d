/*
 * Holds the currency lookup reply as a list of code and title pairs. A missing list, code or title
 * reads as empty rather than null.
 */
package com.britevio.sdk.user.moduel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookup reply, the currency list: code and title of each entry.
 */
public class CurrencyDataModel {
    private List<ArrList> list;

    public List<ArrList> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class ArrList {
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
