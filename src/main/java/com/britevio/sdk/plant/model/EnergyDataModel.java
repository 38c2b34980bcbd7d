/*
 * Holds a plant's energy flow reading as four nested beans: Battery, Grid, Home and PVPanel. Each
 * has the same five fields: an int direction, a double power with its String powerUnit, a double
 * rate and a boolean show. Unlike most getters in this package, the four outer getters return
 * their field as is. Any part absent from the data reads as null and must be checked before use.
 * Inside each part only powerUnit is guarded, returning an empty string for null, while the other
 * fields read 0, 0.0 or false when unset.
 */
package com.britevio.sdk.plant.model;

/**
 * 获取电站能量流图返回的data字段内容对应的bean类
 */
public class EnergyDataModel {

    /**
     * The four part classes are non-static inner classes with no shared supertype, so code that
     * treats them alike has to handle each type separately. Creating one directly needs an
     * enclosing EnergyDataModel, as in model.new Battery().
     */
    private Battery battery;
    private Grid grid;
    private Home home;
    /**
     * This field has the same name as its type. Where a simple name could mean either, Java takes
     * the variable, so inside this class a bare PVPanel in an expression means this field. In a
     * declaration like this one, it names the type.
     */
    private PVPanel PVPanel;

    public class Battery{
        /**
         * direction is a plain int with no range check, and show is kept separately from the power
         * values. A part can therefore hold a non-zero power while show is false.
         */
        private int direction;
        private double power;
        private String powerUnit;
        private double rate;
        private boolean show;

        public int getDirection() {
            return direction;
        }

        public double getPower() {
            return power;
        }

        public String getPowerUnit() {
            return powerUnit == null ? "" : powerUnit;
        }

        public double getRate() {
            return rate;
        }

        public boolean isShow() {
            return show;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public void setPowerUnit(String powerUnit) {
            this.powerUnit = powerUnit;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

    }

    public class Grid{
        private int direction;
        private double power;
        private String powerUnit;
        private double rate;
        private boolean show;

        public int getDirection() {
            return direction;
        }

        public double getPower() {
            return power;
        }

        public String getPowerUnit() {
            return powerUnit == null ? "" : powerUnit;
        }

        public double getRate() {
            return rate;
        }

        public boolean isShow() {
            return show;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public void setPowerUnit(String powerUnit) {
            this.powerUnit = powerUnit;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }

    public class Home{
        private int direction;
        private double power;
        private String powerUnit;
        private double rate;
        private boolean show;

        public int getDirection() {
            return direction;
        }

        public double getPower() {
            return power;
        }

        public String getPowerUnit() {
            return powerUnit == null ? "" : powerUnit;
        }

        public double getRate() {
            return rate;
        }

        public boolean isShow() {
            return show;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public void setPowerUnit(String powerUnit) {
            this.powerUnit = powerUnit;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

    }

    public class PVPanel{
        private int direction;
        private double power;
        private String powerUnit;
        private double rate;
        private boolean show;

        public int getDirection() {
            return direction;
        }

        public double getPower() {
            return power;
        }

        public String getPowerUnit() {
            return powerUnit == null ? "" : powerUnit;
        }

        public double getRate() {
            return rate;
        }

        public boolean isShow() {
            return show;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setPower(double power) {
            this.power = power;
        }

        public void setPowerUnit(String powerUnit) {
            this.powerUnit = powerUnit;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

    }

    public Battery getBattery() {
        return battery;
    }

    public Grid getGrid() {
        return grid;
    }

    public Home getHome() {
        return home;
    }

    /**
     * Like the other three part getters, this may return null when the part was never set.
     */
    public PVPanel getPVPanel() {
        return PVPanel;
    }

    public void setBattery(Battery battery) {
        this.battery = battery;
    }

    public void setGrid(Grid grid) {
        this.grid = grid;
    }

    public void setHome(Home home) {
        this.home = home;
    }

    /**
     * The parameter shadows the field, so the this qualifier is what makes the assignment reach
     * the field instead of assigning the parameter to itself.
     */
    public void setPVPanel(PVPanel PVPanel) {
        this.PVPanel = PVPanel;
    }


}
