package com.britevio.sdk.plant;

import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.AddPlantOneDataModel;
import com.britevio.sdk.plant.model.AddPlantOneRequestModel;
import com.britevio.sdk.plant.model.AddPlantTwoDataModel;
import com.britevio.sdk.plant.model.AddPlantTwoRequestModel;
import com.britevio.sdk.plant.model.AddressInfoDataModel;
import com.britevio.sdk.plant.model.AlertsDataModel;
import com.britevio.sdk.plant.model.AppendSnDataModel;
import com.britevio.sdk.plant.model.AppendSnRequestModel;
import com.britevio.sdk.plant.model.BenefitDataModel;
import com.britevio.sdk.plant.model.BlackDataModel;
import com.britevio.sdk.plant.model.CheckSNDataModel;
import com.britevio.sdk.plant.model.CheckSNRequestModel;
import com.britevio.sdk.plant.model.ConfigurationSetupRequestModel;
import com.britevio.sdk.plant.model.DetailDataModel;
import com.britevio.sdk.plant.model.EchartsDataModel;
import com.britevio.sdk.plant.model.EditPVDetailDataModel;
import com.britevio.sdk.plant.model.EditPVOneDataModel;
import com.britevio.sdk.plant.model.EditPVTwoDataModel;
import com.britevio.sdk.plant.model.EditPVTwoDetailDataModel;
import com.britevio.sdk.plant.model.EditPlantOneRequestModel;
import com.britevio.sdk.plant.model.EditPlantTwoRequestModel;
import com.britevio.sdk.plant.model.EnergyDataModel;
import com.britevio.sdk.plant.model.GroupFilterDataModel;
import com.britevio.sdk.plant.model.GroupSetupDataModel;
import com.britevio.sdk.plant.model.InverterDataModel;
import com.britevio.sdk.plant.model.LayoutListDataModel;
import com.britevio.sdk.plant.model.ListSelectDataModel;
import com.britevio.sdk.plant.model.PVListDataModel;
import com.britevio.sdk.plant.model.PVListRequestModel;
import com.britevio.sdk.plant.model.SelfTestDataModel;
import com.britevio.sdk.plant.model.SnDetailDataModel;
import com.britevio.sdk.plant.model.SnListDataModel;
import com.britevio.sdk.plant.model.WeatherDataModel;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 电站相关的网络api. Every call is a POST with a JSON body; params bodies carry sid (and sn where the
 * call is about one device).
 */
public interface PlantApi {

    /** Plants the user may see, one page; filter "keywords" matches name, sid or serial. */
    @POST("/v1/pv/list")
    Observable<BaseModel<PVListDataModel>> getPVList(@Body PVListRequestModel requestModel);

    /** Same paging for the plant chooser of the add-device screens. */
    @POST("/v1/pv/listSelect")
    Observable<BaseModel<ListSelectDataModel>> getListSelect(@Body PVListRequestModel requestModel);

    @POST("/v1/pv/delete")
    Observable<BaseModel<String>> deletePV(@Body JsonObject params);

    /** Step one of a new plant: site data; the reply holds the new sid. */
    @POST("/v1/pv/create/step1")
    Observable<BaseModel<AddPlantOneDataModel>> createPVOneStep(@Body AddPlantOneRequestModel requestModel);

    /** Step two: the serials of the plant's devices. */
    @POST("/v1/pv/create/step2")
    Observable<BaseModel<AddPlantTwoDataModel>> createPVTwoStep(@Body AddPlantTwoRequestModel requestModel);

    @POST("/v1/pv/sn/append")
    Observable<BaseModel<AppendSnDataModel>> appendSn(@Body AppendSnRequestModel requestModel);

    @POST("/v1/pv/edit/detail1")
    Observable<BaseModel<EditPVDetailDataModel>> detailForEdit1(@Body JsonObject params);

    @POST("/v1/pv/edit/step1")
    Observable<BaseModel<EditPVOneDataModel>> editPVOne(@Body EditPlantOneRequestModel requestModel);

    @POST("/v1/pv/edit/detail2")
    Observable<BaseModel<EditPVTwoDetailDataModel>> detailForEdit2(@Body JsonObject params);

    /** Replaces the plant's serials. */
    @POST("/v1/pv/edit/step2")
    Observable<BaseModel<EditPVTwoDataModel>> editPVTwo(@Body EditPlantTwoRequestModel requestModel);

    /** Each serial comes back "ok", "error" (not a serial) or "exist" (on another plant). */
    @POST("/v1/pv/sn/check")
    Observable<BaseModel<CheckSNDataModel>> checkSN(@Body CheckSNRequestModel requestModel);

    /** {address: "country,state"} gives the time zone of that place. */
    @POST("/v1/common/addressInfo")
    Observable<BaseModel<AddressInfoDataModel>> getAddressInfo(@Body JsonObject params);

    @POST("/v1/pv/detail")
    Observable<BaseModel<DetailDataModel>> getDetail(@Body JsonObject params);

    @POST("/v1/pv/energy")
    Observable<BaseModel<EnergyDataModel>> getEnergy(@Body JsonObject params);

    @POST("/v1/pv/benefit")
    Observable<BaseModel<BenefitDataModel>> benefit(@Body JsonObject params);

    @POST("/v1/pv/weather7Day")
    Observable<BaseModel<WeatherDataModel>> weather7Day(@Body JsonObject params);

    /** {sid, types, sn[, date]}: types 1 and 2 a day, 3 a month, 4 a year, 5 all years. */
    @POST("/v1/pv/echarts")
    Observable<BaseModel<EchartsDataModel>> getEcharts(@Body JsonObject params);

    @POST("/v1/pv/alerts")
    Observable<BaseModel<AlertsDataModel>> getAlerts(@Body JsonObject params);

    @POST("/v1/pv/sn/list")
    Observable<BaseModel<SnListDataModel>> getSnList(@Body JsonObject params);

    @POST("/v1/pv/sn/detail")
    Observable<BaseModel<SnDetailDataModel>> getSnDetail(@Body JsonObject params);

    @POST("/v1/pv/sn/detail")
    Observable<BaseModel<SnDetailDataModel>> getSNDetail(@Body JsonObject params);

    @POST("/v1/pv/layout/list")
    Observable<BaseModel<LayoutListDataModel>> getLayoutList(@Body JsonObject params);

    @POST("/v1/pv/sn/inverter")
    Observable<BaseModel<InverterDataModel>> getInverter(@Body JsonObject params);

    @POST("/v1/pv/sn/selfTest")
    Observable<BaseModel<SelfTestDataModel>> geSelfTest(@Body JsonObject params);

    /** Grid codes, grid frequencies and templates to choose from. */
    @POST("/v1/pv/group/filter")
    Observable<BaseModel<GroupFilterDataModel>> getGroupFilter();

    @POST("/v1/pv/configuration/setup")
    Observable<BaseModel<GroupSetupDataModel>> getConfigurationSetup(@Body ConfigurationSetupRequestModel requestModel);

    /** Serials barred from the voltage option. */
    @POST("/v1/pv/sn/black")
    Observable<BaseModel<BlackDataModel>> getBlack();
}
