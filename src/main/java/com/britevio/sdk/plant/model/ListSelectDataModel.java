package com.britevio.sdk.plant.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the plants a device can be added to. An entry goes whole through an Intent, so it is
 * Serializable.
 */
public class ListSelectDataModel {
    private List<Lists> list;

    public List<Lists> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class Lists implements Serializable {
        private String sid;
        private String siteName;
        private List<String> sn;
        private String gateway_type;
        private boolean check;

        public String getSid() {
            return sid == null ? "" : sid;
        }

        public String getSiteName() {
            return siteName == null ? "" : siteName;
        }

        public List<String> getSn() {
            return sn == null ? new ArrayList<>() : sn;
        }

        public String getGateway_type() {
            return gateway_type == null ? "" : gateway_type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
