package com.britevio.sdk.config;

import com.britevio.sdk.config.model.ConfigSnDataModel;
import com.britevio.sdk.config.model.ConfigSnRequestModel;
import com.britevio.sdk.config.model.SetupValueDataModel;
import com.britevio.sdk.config.model.SetupValueRequestModel;
import com.britevio.sdk.config.model.VersionUpgradeDataModel;
import com.britevio.sdk.config.model.VersionUpgradeRequestModel;
import com.britevio.sdk.net.BaseModel;

import java.util.List;

import k.g0.a;
import k.g0.o;

/**
 * Each method takes one request model and returns a BaseModel. getConfigSn wraps a list of
 * ConfigSnDataModel; the other two wrap a single model.
 */
public interface ConfigApi {
    @o("/v1/pv/config/content")
    e.a.a.b.o<BaseModel<List<ConfigSnDataModel>>> getConfigSn(@a ConfigSnRequestModel requestBody);

    @o("/v2/configuration/inverter/mi/setupValue")
    e.a.a.b.o<BaseModel<SetupValueDataModel>> getSetupValue(@a SetupValueRequestModel requestBody);

    @o("/v2/configuration/ota/list/sn")
    e.a.a.b.o<BaseModel<VersionUpgradeDataModel>> getVersionUpgrade(@a VersionUpgradeRequestModel requestBody);
}
