/*
 * Tree of plain holders for one plant's detail: an Info block of site and equipment fields, a
 * Statistics block, and a long time value. Statistics groups a Consumption block and a Production
 * block with a current total. The top-level getters return nested objects as stored, possibly
 * null. Every string getter inside the blocks maps null to an empty string, and every numeric
 * field reads 0 until set. All four blocks are non-static inner classes, so building one by hand
 * needs an enclosing DetailDataModel. Consumption and Production share the same eight fields but
 * are separate types.
 */
package com.britevio.sdk.plant.model;

public class DetailDataModel {
    /**
     * Stays null until setInfo is called, since nothing here creates a default Info.
     */
    private Info info;
    private Statistics statistics;
    /**
     * A long with no unit given in this code. It reads 0 until setTime is called.
     */
    private long time;

    /**
     * Returns the stored reference with no null fallback, so getInfo().getCity() throws
     * NullPointerException when no Info was set.
     */
    public Info getInfo() {
        return this.info;
    }

    /**
     * Same as getInfo: a missing Statistics comes back as null, not as an empty block.
     */
    public Statistics getStatistics() {
        return this.statistics;
    }

    public long getTime() {
        return this.time;
    }

    /**
     * Stores the given Info as is. Passing null clears it and makes getInfo return null again.
     */
    public void setInfo(Info info) {
        this.info = info;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    /**
     * Accepts any long, negative values included, with no check.
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Non-static inner class, so outside this file a new instance needs an outer object, as in
     * detail.new Consumption(). It carries today, month and total amounts, each with its own unit
     * string, plus an income total with its unit.
     */
    public class Consumption {
        /**
         * Amount fields are doubles and read 0.0 until set. The matching unit strings read as
         * empty.
         */
        private double incomeTotal;
        private String incomeUnit;
        private double month;
        private String monthUnit;
        private double today;
        private String todayUnit;
        private double total;
        private String totalUnit;

        /**
         * Explicit no-argument constructor that sets nothing, so every field keeps its default.
         */
        public Consumption() {
        }

        /**
         * Returns the raw double with no rounding and no unit attached. Pair it with getIncomeUnit
         * when showing it.
         */
        public double getIncomeTotal() {
            return this.incomeTotal;
        }

        public String getIncomeUnit() {
            return this.incomeUnit == null ? "" : this.incomeUnit;
        }

        public double getMonth() {
            return this.month;
        }

        public String getMonthUnit() {
            return this.monthUnit == null ? "" : this.monthUnit;
        }

        public double getToday() {
            return this.today;
        }

        public String getTodayUnit() {
            return this.todayUnit == null ? "" : this.todayUnit;
        }

        public double getTotal() {
            return this.total;
        }

        public String getTotalUnit() {
            return this.totalUnit == null ? "" : this.totalUnit;
        }

        public void setIncomeTotal(double incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public void setIncomeUnit(String incomeUnit) {
            this.incomeUnit = incomeUnit;
        }

        public void setMonth(double month) {
            this.month = month;
        }

        public void setMonthUnit(String monthUnit) {
            this.monthUnit = monthUnit;
        }

        public void setToday(double today) {
            this.today = today;
        }

        public void setTodayUnit(String todayUnit) {
            this.todayUnit = todayUnit;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setTotalUnit(String totalUnit) {
            this.totalUnit = totalUnit;
        }
    }

    /**
     * Non-static inner class holding the plant's descriptive fields: address parts, contact
     * emails, currency, battery and module strings, register and commission dates, time zone and
     * gateway address. Strings read empty when unset, and the four doubles read 0.0.
     */
    public class Info {
        private String batteryBrand;
        private String batteryModel;
        private String city;
        /**
         * Here commission is a double, unlike the int commission in AddPlantOneRequestModel, so
         * copying this value into that one needs a cast that drops any fraction.
         */
        private double commission;
        /**
         * The commission date and time are kept as two separate strings, with no parsing or checks
         * here.
         */
        private String commissionDate;
        private String commissionTime;
        private String community;
        private String country;
        private String countryInfo;
        private String currencyUnit;
        /**
         * The field name starts with capitals, so its accessors are getGMTOffset and setGMTOffset.
         * Being a double, it can hold fractional offsets such as 5.5.
         */
        private double GMTOffset;
        private String gatewayIP;
        private String installerEmail;
        private double localElectricPrice;
        private String location;
        private String logo;
        private String moduleManufactureType;
        /**
         * A double that reads 0.0 until set. No unit is stored alongside it in this block.
         */
        private double plantPower;
        private String registerDate;
        private String sid;
        private String siteName;
        private String state;
        private String stateInfo;
        private String street;
        private String temperatureUnit;
        /**
         * Spelled timezone here, giving getTimezone and setTimezone, while AddPlantOneRequestModel
         * uses timeZone with getTimeZone.
         */
        private String timezone;
        private String userEmail;
        private String zipCode;

        /**
         * Explicit no-argument constructor that assigns nothing, leaving every string null and
         * every double 0.0 until the setters run.
         */
        public Info() {
        }

        public String getBatteryBrand() {
            return this.batteryBrand == null ? "" : this.batteryBrand;
        }

        public String getBatteryModel() {
            return this.batteryModel == null ? "" : this.batteryModel;
        }

        public String getCity() {
            return this.city == null ? "" : this.city;
        }

        public double getCommission() {
            return this.commission;
        }

        public String getCommissionDate() {
            return this.commissionDate == null ? "" : this.commissionDate;
        }

        public String getCommissionTime() {
            return this.commissionTime == null ? "" : this.commissionTime;
        }

        public String getCommunity() {
            return this.community == null ? "" : this.community;
        }

        public String getCountry() {
            return this.country == null ? "" : this.country;
        }

        public String getCountryInfo() {
            return this.countryInfo == null ? "" : this.countryInfo;
        }

        public String getCurrencyUnit() {
            return this.currencyUnit == null ? "" : this.currencyUnit;
        }

        /**
         * Returns 0.0 both when the offset is unset and when it was set to zero, so the two cases
         * cannot be told apart.
         */
        public double getGMTOffset() {
            return this.GMTOffset;
        }

        public String getGatewayIP() {
            return this.gatewayIP == null ? "" : this.gatewayIP;
        }

        public String getInstallerEmail() {
            return this.installerEmail == null ? "" : this.installerEmail;
        }

        public double getLocalElectricPrice() {
            return this.localElectricPrice;
        }

        public String getLocation() {
            return this.location == null ? "" : this.location;
        }

        public String getLogo() {
            return this.logo == null ? "" : this.logo;
        }

        public String getModuleManufactureType() {
            return this.moduleManufactureType == null ? "" : this.moduleManufactureType;
        }

        public double getPlantPower() {
            return this.plantPower;
        }

        public String getRegisterDate() {
            return this.registerDate == null ? "" : this.registerDate;
        }

        public String getSid() {
            return this.sid == null ? "" : this.sid;
        }

        public String getSiteName() {
            return this.siteName == null ? "" : this.siteName;
        }

        public String getState() {
            return this.state == null ? "" : this.state;
        }

        public String getStateInfo() {
            return this.stateInfo == null ? "" : this.stateInfo;
        }

        public String getStreet() {
            return this.street == null ? "" : this.street;
        }

        public String getTemperatureUnit() {
            return this.temperatureUnit == null ? "" : this.temperatureUnit;
        }

        public String getTimezone() {
            return this.timezone == null ? "" : this.timezone;
        }

        public String getUserEmail() {
            return this.userEmail == null ? "" : this.userEmail;
        }

        public String getZipCode() {
            return this.zipCode == null ? "" : this.zipCode;
        }

        public void setBatteryBrand(String batteryBrand) {
            this.batteryBrand = batteryBrand;
        }

        public void setBatteryModel(String batteryModel) {
            this.batteryModel = batteryModel;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public void setCommissionDate(String commissionDate) {
            this.commissionDate = commissionDate;
        }

        public void setCommissionTime(String commissionTime) {
            this.commissionTime = commissionTime;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCountryInfo(String countryInfo) {
            this.countryInfo = countryInfo;
        }

        public void setCurrencyUnit(String currencyUnit) {
            this.currencyUnit = currencyUnit;
        }

        /**
         * The parameter is named gMTOffset but writes the capitalised GMTOffset field.
         */
        public void setGMTOffset(double gMTOffset) {
            this.GMTOffset = gMTOffset;
        }

        public void setGatewayIP(String gatewayIP) {
            this.gatewayIP = gatewayIP;
        }

        public void setInstallerEmail(String installerEmail) {
            this.installerEmail = installerEmail;
        }

        public void setLocalElectricPrice(double localElectricPrice) {
            this.localElectricPrice = localElectricPrice;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setModuleManufactureType(String moduleManufactureType) {
            this.moduleManufactureType = moduleManufactureType;
        }

        public void setPlantPower(double plantPower) {
            this.plantPower = plantPower;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStateInfo(String stateInfo) {
            this.stateInfo = stateInfo;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setTemperatureUnit(String temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }

    /**
     * Same eight fields and accessors as Consumption, but a distinct non-static inner type. A
     * Production therefore cannot be passed where a Consumption is expected, and creating one
     * needs an enclosing DetailDataModel.
     */
    public class Production {
        /**
         * For example, a Production whose today field is never set reports getToday() as 0.0 and
         * getTodayUnit() as an empty string.
         */
        private double incomeTotal;
        private String incomeUnit;
        private double month;
        private String monthUnit;
        private double today;
        private String todayUnit;
        private double total;
        private String totalUnit;

        /**
         * Takes no arguments and sets nothing.
         */
        public Production() {
        }

        public double getIncomeTotal() {
            return this.incomeTotal;
        }

        public String getIncomeUnit() {
            return this.incomeUnit == null ? "" : this.incomeUnit;
        }

        public double getMonth() {
            return this.month;
        }

        public String getMonthUnit() {
            return this.monthUnit == null ? "" : this.monthUnit;
        }

        public double getToday() {
            return this.today;
        }

        public String getTodayUnit() {
            return this.todayUnit == null ? "" : this.todayUnit;
        }

        public double getTotal() {
            return this.total;
        }

        public String getTotalUnit() {
            return this.totalUnit == null ? "" : this.totalUnit;
        }

        public void setIncomeTotal(double incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public void setIncomeUnit(String incomeUnit) {
            this.incomeUnit = incomeUnit;
        }

        public void setMonth(double month) {
            this.month = month;
        }

        public void setMonthUnit(String monthUnit) {
            this.monthUnit = monthUnit;
        }

        public void setToday(double today) {
            this.today = today;
        }

        public void setTodayUnit(String todayUnit) {
            this.todayUnit = todayUnit;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setTotalUnit(String totalUnit) {
            this.totalUnit = totalUnit;
        }
    }

    /**
     * Non-static inner class that groups the Consumption and Production blocks with a current
     * total and its unit.
     */
    public class Statistics {
        /**
         * May stay null, and getConsumption returns it as is with no empty fallback.
         */
        private Consumption consumption;
        private Production production;
        /**
         * A double that reads 0.0 until set. Its unit is kept apart in totalNowUnit, which reads
         * empty when unset.
         */
        private double totalNow;
        private String totalNowUnit;

        public Statistics() {
        }

        /**
         * Returns null when unset, so a chain such as getStatistics().getConsumption().getToday()
         * can fail at either step.
         */
        public Consumption getConsumption() {
            return this.consumption;
        }

        public Production getProduction() {
            return this.production;
        }

        public double getTotalNow() {
            return this.totalNow;
        }

        public String getTotalNowUnit() {
            return this.totalNowUnit == null ? "" : this.totalNowUnit;
        }

        /**
         * Stores the reference given. The Consumption must have been built on an enclosing
         * DetailDataModel instance, because it is an inner class.
         */
        public void setConsumption(Consumption consumption) {
            this.consumption = consumption;
        }

        /**
         * Stores the Production reference as given, null included.
         */
        public void setProduction(Production production) {
            this.production = production;
        }

        public void setTotalNow(double totalNow) {
            this.totalNow = totalNow;
        }

        public void setTotalNowUnit(String totalNowUnit) {
            this.totalNowUnit = totalNowUnit;
        }
    }
}
