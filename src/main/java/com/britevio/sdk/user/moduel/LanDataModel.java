/*
 * Response data for the language list: a list of entries, each with an int code, a title and a web
 * code.
 */
package com.britevio.sdk.user.moduel;

import java.util.ArrayList;
import java.util.List;

public class LanDataModel {
    private List<ListLan> list;

    public List<ListLan> getList() {
        // Returns a new empty list on each call while the field is null, so items added to that
        // returned list are not kept in the model.
        return list==null? new ArrayList<>():list;
    }

    public void setList(List<ListLan> list) {
        this.list = list;
    }

    /**
     * Inner (non-static) class, so each ListLan instance belongs to an enclosing LanDataModel. Its
     * string getters turn null into an empty string, and code is 0 when never set.
     */
    public class ListLan {
        private int code;
        private String title;
        private String webCode;


        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public String getWebCode() {
            return webCode==null?"":webCode;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWebCode(String webCode) {
            this.webCode = webCode;
        }
    }
}
