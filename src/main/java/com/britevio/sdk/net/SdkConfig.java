package com.britevio.sdk.net;

import com.britevio.sdk.user.moduel.LanDataModel;

public class SdkConfig {

    private static String BASE_URL = "";
    private static String lan = "6";

    private static String OEM = "";
    private static LanDataModel lanDataModel;


    public static String getBaseUrl() {
        return BASE_URL;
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
