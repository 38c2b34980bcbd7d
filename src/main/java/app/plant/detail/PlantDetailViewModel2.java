/*
 * Drives a plant detail screen by loading four independent pieces for one plant id, each request
 * built with ViewHelper.newParams("sid", sid): detail, energy, serial list and weather. Each
 * successful reply fills its own LiveData, and no call depends on another, so they can start and
 * finish in any order. All of them share flagData and textData from BaseViewModel, so a failure in
 * one load overwrites the outcome reported by another. BenefitDataObserver writes benefit from
 * outside. setValue means callbacks must arrive on the main thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.BenefitDataModel;
import com.britevio.sdk.plant.model.DetailDataModel;
import com.britevio.sdk.plant.model.EnergyDataModel;
import com.britevio.sdk.plant.model.SnListDataModel;
import com.britevio.sdk.plant.model.WeatherDataModel;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonObject;

public class PlantDetailViewModel2 extends BaseViewModel{
    public MutableLiveData<WeatherDataModel> weather = new MutableLiveData<>();
    public MutableLiveData<DetailDataModel> detail = new MutableLiveData<>();
    public MutableLiveData<SnListDataModel> snList = new MutableLiveData<>();
    public MutableLiveData<EnergyDataModel> energy = new MutableLiveData<>();
    public MutableLiveData<BenefitDataModel> benefit = new MutableLiveData<>();
    /**
     * Posted false by loadSnList only when a 200 reply carries an empty list; no code shown here
     * sets it true.
     */
    public MutableLiveData<Boolean> flag = new MutableLiveData<>();
    public final PlantApi plantApi;

    public PlantDetailViewModel2() {
        plantApi = ViewHelper.providePlantApi();
    }

    /**
     * On code 200 only detail is set and flagData is left as it was. Any other code sets flagData
     * false without a message, and a transport error sets it false with the error text.
     */
    public void loadDetail(String sid) {
        JsonObject params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(this.plantApi.getDetail(params)).subscribe(new AbstractApiObserver() {
            @Override
            public void succeed(Object data) {
                BaseModel<DetailDataModel> baseModel = (BaseModel<DetailDataModel>) data;
                if (baseModel.getCode() == 200) {
                    detail.setValue(baseModel.getData());
                } else {
                    flagData.setValue(false);
                }
            }

            @Override
            public void error(int code, String msg) {
                flagData.setValue(false);
                textData.setValue(msg);
            }
        });
    }

    /**
     * Same pattern as loadDetail, filling energy on success.
     */
    public void loadEnergy(String sid) {
        JsonObject params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(this.plantApi.getEnergy(params)).subscribe(new AbstractApiObserver() {
            @Override
            public void succeed(Object data) {
                BaseModel<EnergyDataModel> baseModel = (BaseModel<EnergyDataModel>) data;
                if (baseModel.getCode() == 200) {
                    energy.setValue(baseModel.getData());
                } else {
                    flagData.setValue(false);
                }
            }

            @Override
            public void error(int code, String msg) {
                flagData.setValue(false);
                textData.setValue(msg);
            }
        });
    }

    /**
     * This is the only load method here that sets flagData true. A 200 reply must carry data with
     * a non-null list, since size() is called on it directly. With at least one entry, flagData
     * goes true and snList is set. With size 0, flagData goes false and flag is posted false,
     * which is the only difference from a non-200 reply.
     */
    public void loadSnList(String sid) {
        JsonObject params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(this.plantApi.getSnList(params)).subscribe(new AbstractApiObserver() {
            @Override
            public void succeed(Object data) {
                BaseModel<SnListDataModel> baseModel = (BaseModel<SnListDataModel>) data;
                if (baseModel.getCode() == 200) {
                    if (baseModel.getData().getList().size() > 0) {
                        flagData.setValue(true);
                        snList.setValue(baseModel.getData());
                    } else {
                        flagData.setValue(false);
                        flag.postValue(false);
                    }
                } else {
                    flagData.setValue(false);
                }
            }

            @Override
            public void error(int code, String msg) {
                flagData.setValue(false);
                textData.setValue(msg);
            }
        });
    }

    /**
     * Same pattern as loadDetail, filling weather from the weather7Day request.
     */
    public void loadWeather(String sid) {
        JsonObject params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(this.plantApi.weather7Day(params)).subscribe(new AbstractApiObserver() {
            @Override
            public void succeed(Object data) {
                BaseModel<WeatherDataModel> baseModel = (BaseModel<WeatherDataModel>) data;
                if (baseModel.getCode() == 200) {
                    weather.setValue(baseModel.getData());
                } else {
                    flagData.setValue(false);
                }
            }

            @Override
            public void error(int code, String msg) {
                flagData.setValue(false);
                textData.setValue(msg);
            }
        });
    }
}
