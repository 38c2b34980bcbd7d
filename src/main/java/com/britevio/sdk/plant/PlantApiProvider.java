/*
 * Creates the PlantApi once from the inherited Retrofit setup, pointed at the base URL that
 * SdkConfig.getBaseUrl() returns.
 */
package com.britevio.sdk.plant;

import com.britevio.sdk.net.BaseApiProvider;
import com.britevio.sdk.net.SdkConfig;

public class PlantApiProvider extends BaseApiProvider {
    private PlantApi plantApi;

    public PlantApiProvider() {
        plantApi = getRetrofit().create(PlantApi.class);
    }

    @Override
    public String baseUrl() {
        return SdkConfig.getBaseUrl();
    }

    public PlantApi getPlantApi() {
        return plantApi;
    }
}
