/*
 * Declares the user-account endpoints as a Retrofit service interface. They cover login,
 * registration, password reset and change, account removal, logout, image upload, and reading and
 * updating the account, plus lookup lists for languages, time zones, currencies, countries and
 * states. Every method is an HTTP POST that returns an RxJava Observable of BaseModel,
 * parameterized with a data model where one is declared. UserApiProvider builds the implementation
 * from its Retrofit instance, which serializes @Body arguments into the request body.
 */
package com.britevio.sdk.user;

import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.user.moduel.CountryRequestModel;
import com.britevio.sdk.user.moduel.CurrencyDataModel;
import com.britevio.sdk.user.moduel.EditAccountDataModel;
import com.britevio.sdk.user.moduel.EditAccountRequestModel;
import com.britevio.sdk.user.moduel.LanDataModel;
import com.britevio.sdk.user.moduel.LoginDataModel;
import com.britevio.sdk.user.moduel.LoginRequestModel;
import com.britevio.sdk.user.moduel.ProvinceDataModel;
import com.britevio.sdk.user.moduel.ProvinceRequestModel;
import com.britevio.sdk.user.moduel.RegisterDataModel;
import com.britevio.sdk.user.moduel.RegisterRequestModel;
import com.britevio.sdk.user.moduel.ResetRequestModel;
import com.britevio.sdk.user.moduel.TimezoneDataModel;
import com.britevio.sdk.user.moduel.UploadImageDataModel;
import com.britevio.sdk.user.moduel.UserDetailDataModel;
import com.britevio.sdk.user.moduel.UserInfoDataModel;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * <pre>
 *     desc   : 用户相关的网络api
 * </pre>
 */
public interface UserApi {

    /**
     * 用户登录 业务接口
     */
    @POST("/v1/sign-in")
    Observable<BaseModel<LoginDataModel>> postLogin(@Body LoginRequestModel requestModel);

    /**
     * 忘记密码 业务接口
     */
    @POST("/v1/email-forget-password")
    Observable<BaseModel> postResetPassword(@Body ResetRequestModel requestModel);

    /**
     * Takes a raw Gson JsonObject rather than a request model, so the caller builds the JSON keys
     * itself and nothing checks them at compile time.
     */
    @POST("/v1/account/logOff")
    Observable<BaseModel> logOff(@Body JsonObject params);

    /**
     * Uses the same raw JsonObject body as logOff, and the reply is declared as a raw BaseModel
     * with no data type attached.
     */
    @POST("/v1/account/updatePassword")
    Observable<BaseModel> updatePassword(@Body JsonObject params);


    /**
     * 注册业务接口
     */
    @POST("/v1/sign-up")
    Observable<BaseModel<RegisterDataModel>> register(@Body RegisterRequestModel requestModel);



    @Multipart
    @POST("/v1/common/uploadOneImg")
    Observable<BaseModel<UploadImageDataModel>> uploadOneImg(@Part MultipartBody.Part fileData);


    /**
     * 获取用户详情业务接口
     */
    @POST("/v1/user/detail")
    Observable<BaseModel<UserDetailDataModel>> getUserDetail(@Body JsonObject params);

    /**
     * 获取语言列表
     */
    @POST("/v1/common/lan")
    Observable<BaseModel<LanDataModel>> getLan();

    /**
     * 获取时区列表
     */
    @POST("/v1/common/timezone")
    Observable<BaseModel<TimezoneDataModel>> getTimezone();

    /**
     * Sends a POST with no body. Paths that begin with a slash resolve from the host root of the
     * base URL, so any path segment in the base URL is dropped.
     */
    @POST("/v1/common/currency")
    Observable<BaseModel<CurrencyDataModel>> getCurrency();
    /**
     * 获取国家列表
     */
    @POST("/v1/common/country")
    Observable<BaseModel<CountryRequestModel>> getCountry();

    /**
     * 退出登录
     */
    @POST("/v1/account/loginOut")
    Observable<BaseModel> loginOut();

    /**
     * 获取省/洲
     */
    @POST("/v1/common/state")
    Observable<BaseModel<ProvinceDataModel>> getProvince(@Body ProvinceRequestModel requestModel);


    /**
     * 获取用户信息
     */
    @POST("/v1/account/info")
    Observable<BaseModel<UserInfoDataModel>> getUserInfo();

    /**
     * 更新用户信息
     */
    @POST("/v1/account/update")
    Observable<BaseModel<EditAccountDataModel>> getUserUpdate(@Body EditAccountRequestModel requestModel);



}
