/*
 * Holds process-wide settings in static fields, and setHeader reads the language and OEM values
 * for each request, so a change applies to requests headed after it.
 */
package com.britevio.sdk.net;

import com.britevio.sdk.user.moduel.LanDataModel;

public class SdkConfig {

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static String BASE_URL = "";
    /**
     * Sent as-is in the "lan" header, because getLan, unlike getOEM, does not map null to an empty
     * string.
     */
    private static String lan = "6";

    private static String OEM = "";
    private static LanDataModel lanDataModel;


    /**
     * A null or empty stored address yields DEFAULT_BASE_URL, so the process points at the local
     * address until setBaseUrl is called.
     */
    public static String getBaseUrl() {
        // Retrofit refuses an empty address, so an unset BASE_URL falls back to the manifest's default one.
        return BASE_URL == null || BASE_URL.isEmpty() ? DEFAULT_BASE_URL : BASE_URL;
    }

    public static String getLan() {
        return lan;
    }

    public static LanDataModel getLanDataModel() {
        return lanDataModel;
    }

    public static String getOEM() {
        return OEM == null ? "" : OEM;
    }

    public static void setBaseUrl(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public static void setLan(String lan) {
        SdkConfig.lan = lan;
    }

    public static void setLanDataModel(LanDataModel lanDataModel) {
        SdkConfig.lanDataModel = lanDataModel;
    }

    public static void setOEM(String OEM) {
        SdkConfig.OEM = OEM;
    }

}
