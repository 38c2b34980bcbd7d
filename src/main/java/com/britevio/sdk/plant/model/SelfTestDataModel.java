/*
 * Holds the outcome of a self-test: eight value strings, each paired with a _time string, plus a
 * boolean result and a result message. Every String getter turns a null field into an empty
 * string, so callers cannot tell a missing value from an empty one. Setters store whatever they
 * are given, including null. result is a primitive, so an unset result reads as false.
 */
package com.britevio.sdk.plant.model;

public class SelfTestDataModel {

    /**
     * The four fre..._81 fields and the four s1/s2 fields with _27 or _59 suffixes each have a
     * matching _time field holding a string. Nothing here parses either string, so their formats
     * are whatever the source supplies.
     */
    private String fre1_81;
    private String fre1_81_time;
    private String fre2_81;
    private String fre2_81_time;
    private String fre3_81;
    private String fre3_81_time;
    private String fre4_81;
    private String fre4_81_time;
    /**
     * Set independently of result_msg, and nothing here keeps the two consistent, so a false
     * result may carry an empty message.
     */
    private boolean result;
    private String result_msg;
    private String s1_27;
    private String s1_27_time;
    private String s1_59;
    private String s1_59_time;
    private String s2_27;
    private String s2_27_time;
    private String s2_59;
    private String s2_59_time;

    public String getFre1_81() {
        return fre1_81 == null ? "" : fre1_81;
    }

    public String getFre1_81_time() {
        return fre1_81_time == null ? "" : fre1_81_time;
    }

    public String getFre2_81() {
        return fre2_81 == null ? "" : fre2_81;
    }

    public String getFre2_81_time() {
        return fre2_81_time == null ? "" : fre2_81_time;
    }

    public String getFre3_81() {
        return fre3_81 == null ? "" : fre3_81;
    }

    public String getFre3_81_time() {
        return fre3_81_time == null ? "" : fre3_81_time;
    }

    public String getFre4_81() {
        return fre4_81 == null ? "" : fre4_81;
    }

    public String getFre4_81_time() {
        return fre4_81_time == null ? "" : fre4_81_time;
    }

    /**
     * Example: after setResult_msg(null) this returns "", and a new object also returns "".
     */
    public String getResult_msg() {
        return result_msg == null ? "" : result_msg;
    }

    public String getS1_27() {
        return s1_27 == null ? "" : s1_27;
    }

    public String getS1_27_time() {
        return s1_27_time == null ? "" : s1_27_time;
    }

    public String getS1_59() {
        return s1_59 == null ? "" : s1_59;
    }

    public String getS1_59_time() {
        return s1_59_time == null ? "" : s1_59_time;
    }

    public String getS2_27() {
        return s2_27 == null ? "" : s2_27;
    }

    public String getS2_27_time() {
        return s2_27_time == null ? "" : s2_27_time;
    }

    public String getS2_59() {
        return s2_59 == null ? "" : s2_59;
    }

    public String getS2_59_time() {
        return s2_59_time == null ? "" : s2_59_time;
    }

    /**
     * Reads false both when the test failed and when setResult was never called.
     */
    public boolean isResult() {
        return result;
    }

    /**
     * Setters do no checks; passing null here still makes getFre1_81 return an empty string.
     */
    public void setFre1_81(String fre1_81) {
        this.fre1_81 = fre1_81;
    }

    public void setFre1_81_time(String fre1_81_time) {
        this.fre1_81_time = fre1_81_time;
    }

    public void setFre2_81(String fre2_81) {
        this.fre2_81 = fre2_81;
    }

    public void setFre2_81_time(String fre2_81_time) {
        this.fre2_81_time = fre2_81_time;
    }

    public void setFre3_81(String fre3_81) {
        this.fre3_81 = fre3_81;
    }

    public void setFre3_81_time(String fre3_81_time) {
        this.fre3_81_time = fre3_81_time;
    }

    public void setFre4_81(String fre4_81) {
        this.fre4_81 = fre4_81;
    }

    public void setFre4_81_time(String fre4_81_time) {
        this.fre4_81_time = fre4_81_time;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public void setS1_27(String s1_27) {
        this.s1_27 = s1_27;
    }

    public void setS1_27_time(String s1_27_time) {
        this.s1_27_time = s1_27_time;
    }

    public void setS1_59(String s1_59) {
        this.s1_59 = s1_59;
    }

    public void setS1_59_time(String s1_59_time) {
        this.s1_59_time = s1_59_time;
    }

    public void setS2_27(String s2_27) {
        this.s2_27 = s2_27;
    }

    public void setS2_27_time(String s2_27_time) {
        this.s2_27_time = s2_27_time;
    }

    public void setS2_59(String s2_59) {
        this.s2_59 = s2_59;
    }

    public void setS2_59_time(String s2_59_time) {
        this.s2_59_time = s2_59_time;
    }
}
