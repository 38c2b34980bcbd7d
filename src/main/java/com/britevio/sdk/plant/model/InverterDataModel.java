package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The inverter (module) serials under one device; choose holds the selection made on screen.
 */
public class InverterDataModel {
    private List<DataList> list;

    public List<DataList> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class DataList {
        private String code;
        private boolean choose;

        public String getCode() {
            return code == null ? "" : code;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
