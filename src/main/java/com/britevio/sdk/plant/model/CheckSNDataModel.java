/*
 * Serializable result holding snType and a list of SN entries, each pairing an sn string with a
 * status string.
 */
package com.britevio.sdk.plant.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckSNDataModel implements Serializable {
    private List<SN> sn;
    private String snType;

    /**
     * Reads the field named sn even though the method is named getList. A null field gives a fresh
     * empty list that is not saved.
     */
    public List<SN> getList() {
        return this.sn == null ? new ArrayList<>() : this.sn;
    }

    public String getSnType() {
        return this.snType == null ? "" : this.snType;
    }

    public void setList(List<SN> sn) {
        this.sn = sn;
    }

    public void setSnType(String snType) {
        this.snType = snType;
    }

    /**
     * Static nested class, so it can be created without an outer instance, and it is Serializable
     * in its own right.
     */
    public static class SN implements Serializable {
        private String sn;
        private String status;

        public String getSn() {
            return this.sn == null ? "" : this.sn;
        }

        public String getStatus() {
            return this.status == null ? "" : this.status;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
