/*
 * Creates one UserApi implementation from the inherited Retrofit instance when constructed and
 * hands it out, using the base URL from SdkConfig.
 */
package com.britevio.sdk.user;

import com.britevio.sdk.net.BaseApiProvider;
import com.britevio.sdk.net.SdkConfig;

public class UserApiProvider extends BaseApiProvider {
    private UserApi userApi;

    public UserApiProvider() {

        userApi = getRetrofit().create(UserApi.class);
    }

    /**
     * 返回默认的 baseUrl 子类可以重写
     *
     * @return base url
     */
    @Override
    public String baseUrl() {
        return SdkConfig.getBaseUrl();
    }

    public UserApi getUserApi() {
        return userApi;
    }
}
