/*
 * Creates one ConfigApi from the inherited Retrofit instance at construction and reuses it;
 * baseUrl reports SdkConfig's current base URL.
 */
package com.britevio.sdk.config;

import com.britevio.sdk.net.BaseApiProvider;
import com.britevio.sdk.net.SdkConfig;

public class ConfigApiProvider extends BaseApiProvider {
    private ConfigApi configApi;

    public ConfigApiProvider() {
        configApi = getRetrofit().create(ConfigApi.class);
    }

    public ConfigApi getConfigApi() {
        return configApi;
    }

    @Override
    public String baseUrl() {
        return SdkConfig.getBaseUrl();
    }
}
