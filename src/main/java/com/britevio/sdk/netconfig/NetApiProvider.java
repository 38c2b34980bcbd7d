/*
 * Builds one NetApi client with 10-second connect and read timeouts, an RxJava 3 call adapter and
 * a converter that turns each String-typed body into its text.
 */
package com.britevio.sdk.netconfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import app.store.device.DeviceHost;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * NetApi at the module's web server, http://DeviceHost.ip()/, with the replies as plain text. No
 * cloud headers: the module is not the cloud service.
 */
public class NetApiProvider {
    private NetApi netApi;

    public NetApiProvider() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .build();
        // The host is read from DeviceHost.ip() only once, here, so a new provider is needed if
        // the module's address changes.
        netApi = new Retrofit.Builder()
                .baseUrl("http://" + DeviceHost.ip() + "/")
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Only String bodies are handled. Returning null for other types lets
                        // Retrofit look for another converter, and with none registered such a
                        // method fails when first used.
                        return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
                    }
                })
                .build()
                .create(NetApi.class);
    }

    public NetApi getNetApi() {
        return netApi;
    }
}
