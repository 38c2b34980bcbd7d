/*
 * Pairs five numeric amounts (co2, tree, car, oil and light) each with a unit string. The amounts
 * are primitives, so unset ones read as 0 or 0.0, while unset unit strings read as an empty
 * string.
 */
package com.britevio.sdk.plant.model;

public class BenefitDataModel {
    /**
     * Each amount has its own unit field, and the amount getter does not touch that unit. Callers
     * join the two themselves, for example co2 1.5 with getCo2Unit().
     */
    private double co2;
    private String co2Unit;
    /**
     * Unlike the other four amounts, tree is an int, so a fractional value cannot be stored here
     * without a cast that drops the fraction.
     */
    private int tree;
    private String treeUnit;
    private double car;
    private String carUnit;
    private double oil;
    private String oilUnit;
    private double light;
    private String lightUnit;

    public double getCar() {
        return this.car;
    }

    public String getCarUnit() {
        return this.carUnit == null ? "" : this.carUnit;
    }

    public double getCo2() {
        return this.co2;
    }

    public String getCo2Unit() {
        return this.co2Unit == null ? "" : this.co2Unit;
    }

    public double getLight() {
        return this.light;
    }

    public String getLightUnit() {
        return this.lightUnit == null ? "" : this.lightUnit;
    }

    public double getOil() {
        return this.oil;
    }

    public String getOilUnit() {
        return this.oilUnit == null ? "" : this.oilUnit;
    }

    public int getTree() {
        return this.tree;
    }

    public String getTreeUnit() {
        return this.treeUnit == null ? "" : this.treeUnit;
    }

    public void setCar(double car) {
        this.car = car;
    }

    public void setCarUnit(String carUnit) {
        this.carUnit = carUnit;
    }

    public void setCo2(double co2) {
        this.co2 = co2;
    }

    public void setCo2Unit(String co2Unit) {
        this.co2Unit = co2Unit;
    }

    public void setLight(double light) {
        this.light = light;
    }

    public void setLightUnit(String lightUnit) {
        this.lightUnit = lightUnit;
    }

    public void setOil(double oil) {
        this.oil = oil;
    }

    public void setOilUnit(String oilUnit) {
        this.oilUnit = oilUnit;
    }

    public void setTree(int tree) {
        this.tree = tree;
    }

    public void setTreeUnit(String treeUnit) {
        this.treeUnit = treeUnit;
    }
}
