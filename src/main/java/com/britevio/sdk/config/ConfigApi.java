/*
 * Retrofit service interface for three configuration requests, each posting its request model as
 * the body and emitting the server reply wrapped in BaseModel through an RxJava Observable.
 */
package com.britevio.sdk.config;

import com.britevio.sdk.config.model.ConfigSnDataModel;
import com.britevio.sdk.config.model.ConfigSnRequestModel;
import com.britevio.sdk.config.model.SetupValueDataModel;
import com.britevio.sdk.config.model.SetupValueRequestModel;
import com.britevio.sdk.config.model.VersionUpgradeDataModel;
import com.britevio.sdk.config.model.VersionUpgradeRequestModel;
import com.britevio.sdk.net.BaseModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ConfigApi {
    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL carries.
     */
    @POST("/v1/pv/config/content")
    Observable<BaseModel<List<ConfigSnDataModel>>> getConfigSn(@Body ConfigSnRequestModel requestBody);

    @POST("/v2/configuration/inverter/mi/setupValue")
    Observable<BaseModel<SetupValueDataModel>> getSetupValue(@Body SetupValueRequestModel requestBody);

    @POST("/v2/configuration/ota/list/sn")
    Observable<BaseModel<VersionUpgradeDataModel>> getVersionUpgrade(@Body VersionUpgradeRequestModel requestBody);
}
