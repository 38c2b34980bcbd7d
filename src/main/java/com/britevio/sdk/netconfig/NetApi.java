package com.britevio.sdk.netconfig;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The Wi-Fi module's own web server (the phone is on its hotspot). Replies are the page text:
 * the first page carries "child_cn", the settings page "init_page()". setConfigThree saves the
 * home network (ssid, key, the key masked, the mode "STA") and restarts the module after the given
 * delay in ms.
 */
public interface NetApi {
    @GET("index.html")
    Observable<String> setConfigOne();

    @GET("config.html")
    Observable<String> setConfigTow();

    @FormUrlEncoded
    @POST("config.html")
    Observable<String> setConfigThree(@Field("sta_ssid") String ssid, @Field("sta_key") String key,
                                      @Field("sta_key_mask") String maskedKey, @Field("mode") String mode,
                                      @Field("restart_ms") String restartMs);
}
