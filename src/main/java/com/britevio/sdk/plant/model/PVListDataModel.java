/*
 * Holds one page of the plant list reply. Each plant has its sid, site name, user and installer
 * emails, logo, device serials, power figures with unit strings, location names, register date and
 * status. Getters return "" or an empty list in place of null, and missing numbers stay 0.
 */
package com.britevio.sdk.plant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the plant list.
 */
public class PVListDataModel {
    private List<DataList> list;

    public List<DataList> getList() {
        // The empty list for a null field is new on each call and is not stored.
        return list == null ? new ArrayList<>() : list;
    }

    public static class DataList {
        private String sid;
        private String siteName;
        private String installerEmail;
        private String userEmail;
        private String logo;
        /**
         * The plant's devices, with one Sn per serial, each carrying its own lastUpdateCal text.
         */
        private List<Sn> sn;
        /**
         * The today, total and now figures are plain numbers whose units arrive in the matching
         * unit strings. A missing figure reads as 0 with the unit "".
         */
        private double todayPower;
        private String todayPowerUnit;
        private double totalPower;
        private String totalPowerUnit;
        private double now;
        private String nowUnit;
        /**
         * The location comes as three separate names that each read as "" when missing, so joining
         * them can leave empty parts.
         */
        private String city;
        private String stateName;
        private String countryName;
        /**
         * Kept as the text the server sent; no date parsing happens here.
         */
        private String registerDate;
        private String status;

        public String getSid() {
            return sid == null ? "" : sid;
        }

        public String getSiteName() {
            return siteName == null ? "" : siteName;
        }

        public String getInstallerEmail() {
            return installerEmail == null ? "" : installerEmail;
        }

        public String getUserEmail() {
            return userEmail == null ? "" : userEmail;
        }

        public String getLogo() {
            return logo == null ? "" : logo;
        }

        public List<Sn> getSn() {
            return sn == null ? new ArrayList<>() : sn;
        }

        public double getTodayPower() {
            return todayPower;
        }

        public String getTodayPowerUnit() {
            return todayPowerUnit == null ? "" : todayPowerUnit;
        }

        public double getTotalPower() {
            return totalPower;
        }

        public String getTotalPowerUnit() {
            return totalPowerUnit == null ? "" : totalPowerUnit;
        }

        public double getNow() {
            return now;
        }

        public String getNowUnit() {
            return nowUnit == null ? "" : nowUnit;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public String getStateName() {
            return stateName == null ? "" : stateName;
        }

        public String getCountryName() {
            return countryName == null ? "" : countryName;
        }

        public String getRegisterDate() {
            return registerDate == null ? "" : registerDate;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }
    }

    public static class Sn {
        private String sn;
        /**
         * Text as the server sent it; empty when the reply omits it.
         */
        private String lastUpdateCal;

        public String getSn() {
            return sn == null ? "" : sn;
        }

        public String getLastUpdateCal() {
            return lastUpdateCal == null ? "" : lastUpdateCal;
        }
    }
}
