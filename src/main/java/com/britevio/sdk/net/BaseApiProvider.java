/*
 * Builds one Retrofit instance per provider in the constructor, on an OkHttp client with 10-second
 * connect, read and write timeouts and OkHttp's own connection retry turned off. Every request
 * passes through three application interceptors in the order they are added: the anonymous one
 * that calls setHeader, then HeaderSign, then RetryInterceptor. A retry therefore repeats only the
 * steps after RetryInterceptor and reuses the request that was already headed and signed.
 * Responses go first to NullOnEmptyConverterFactory, which hands non-empty bodies on to Gson.
 */
package com.britevio.sdk.net;

import app.net.logger.retrofit.RetrofitLogger;

import app.prefs.user.SessionManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApiProvider  {
    public Retrofit mRetrofit;

    public abstract String baseUrl();

     /**
      * baseUrl() is called here, inside the superclass constructor, so a subclass override runs
      * before that subclass's own field initializers and must not depend on them.
      */
     public BaseApiProvider() {
        // The logging interceptor is configured but not added to the client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(RetrofitLogger.INSTANCE);
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        Retrofit.Builder builder = new Retrofit.Builder();
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(10L, TimeUnit.SECONDS);
        clientBuilder.retryOnConnectionFailure(false);
        Interceptor header = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {

                Request request = setHeader(chain);
                return chain.proceed(request);
            }
        };
        clientBuilder.addInterceptor(header);

        clientBuilder.addInterceptor(new HeaderSign());
        clientBuilder.addInterceptor(new RetryInterceptor());
        OkHttpClient okHttpClient = clientBuilder.build();
        builder.client(okHttpClient);
        builder.baseUrl(baseUrl());
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        // Registered before Gson so Retrofit asks it first, and it delegates to the next factory,
        // which is the Gson one.
        builder.addConverterFactory(new NullOnEmptyConverterFactory());
        Gson mGson = new Gson();
        builder.addConverterFactory(GsonConverterFactory.create(mGson));

        mRetrofit = builder.build();

    }

    public Request setHeader(Interceptor.Chain chain) {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder requestBuilder = request.newBuilder();
        // An empty stored token still produces an Authorization header, only with an empty value.
        String token = !SessionManager.getInstance().getUserPrefs().getUserToken().isEmpty() ? SessionManager.getInstance().getUserPrefs().getUserToken() : "";
        // addHeader appends, so a header of the same name already on the request stays alongside
        // this one.
        requestBuilder.addHeader("Authorization", token);
        requestBuilder.addHeader("content-type", "application-json");
        String lan = SdkConfig.getLan();
        requestBuilder.addHeader("lan", lan);
        requestBuilder.addHeader("client", "Android");
        String oem = SdkConfig.getOEM();
        requestBuilder.addHeader("oem", oem);
        requestBuilder.addHeader("app", "0");
        request = requestBuilder.build();
        return request;
    }


    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
