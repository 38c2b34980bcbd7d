package com.britevio.sdk.net;

import app.net.logger.retrofit.RetrofitLogger;

import app.prefs.user.SessionManager;

import com.google.gson.Gson;

import h.m0.e_2;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApiProvider  {
    public Retrofit mRetrofit;

    public abstract String baseUrl();

     public BaseApiProvider() {
        // The logging interceptor is configured but not added to the client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(RetrofitLogger.INSTANCE);
        logging.c = 4;

        Retrofit.Builder builder = new Retrofit.Builder();
        OkHttpClient client = new OkHttpClient();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder(client);
        clientBuilder.x = e_2.c("timeout", 10L, TimeUnit.SECONDS);
        clientBuilder.y = e_2.c("timeout", 10L, TimeUnit.SECONDS);
        clientBuilder.z_2 = e_2.c("timeout", 10L, TimeUnit.SECONDS);
        clientBuilder.v = false;
        Interceptor header = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {

                Request request = setHeader(chain);
                return ((RealInterceptorChain) chain).proceed(request);
            }
        };
        clientBuilder.f.add(header);

        clientBuilder.a(new HeaderSign());
        clientBuilder.a(new RetryInterceptor());
        OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);
        builder.b = okHttpClient;
        builder.baseUrl(baseUrl());
        builder.e.add(new RxJava3CallAdapterFactory(null, true));
        builder.d.add(new NullOnEmptyConverterFactory());
        Gson mGson = new Gson();
        builder.d.add(new GsonConverterFactory(mGson));

        mRetrofit = builder.c();

    }

    public Request setHeader(Interceptor.Chain chain) {
        Request request = ((RealInterceptorChain) chain).e;
        Objects.requireNonNull(request);
        Request.Builder requestBuilder = new Request.Builder(request);
        String token = !SessionManager.getInstance().getUserPrefs().getToken().isEmpty() ? SessionManager.getInstance().getUserPrefs().getToken() : "";
        requestBuilder.c.a("Authorization", token);
        requestBuilder.c.a("content-type", "application-json");
        String lan = SdkConfig.getLan();
        requestBuilder.c.a("lan", lan);
        requestBuilder.c.a("client", "Android");
        String oem = SdkConfig.getOEM();
        requestBuilder.c.a("oem", oem);
        requestBuilder.c.a("app", "0");
        request = requestBuilder.a();
        return request;
    }


    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
