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
import c.p.s;

/**
 * Plant detail screen state; each load method fills one field, and all of them share flagData and
 * textData for failures.
 */
public class PlantDetailViewModel2 extends BaseViewModel{
    public s<WeatherDataModel> weather = new s<>();
    public s<DetailDataModel> detail = new s<>();
    public s<SnListDataModel> snList = new s<>();
    public s<EnergyDataModel> energy = new s<>();
    public s<BenefitDataModel> benefit = new s<>();
    public s<Boolean> flag = new s<>();
    /**
     * Final, so the API is fixed once in the constructor.
     */
    public final PlantApi plantApi;

    public PlantDetailViewModel2() {
        plantApi = ViewHelper.providePlantApi();
    }

    /**
     * Loads the plant detail for sid into detail; success does not touch flagData, so a true value
     * there comes only from loadSnList or BenefitDataObserver.
     */
    public void loadDetail(String sid) {
        d.d.b.q params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(this.plantApi.getDetail(params)).subscribe(new AbstractApiObserver() {
            @Override
            public void succeed(Object data) {
                BaseModel<DetailDataModel> baseModel = (BaseModel<DetailDataModel>) data;
                if (baseModel.getCode() == 200) {
                    detail.j(baseModel.getData());
                } else {
                    flagData.j(false);
                }
            }

            @Override
            public void error(int code, String msg) {
                flagData.j(false);
                textData.j(msg);
            }
        });
    }

    /**
     * Loads energy for sid, with the same failure handling as loadDetail.
     */
    public void loadEnergy(String sid) {
        d.d.b.q params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(this.plantApi.getEnergy(params)).subscribe(new AbstractApiObserver() {
            @Override
            public void succeed(Object data) {
                BaseModel<EnergyDataModel> baseModel = (BaseModel<EnergyDataModel>) data;
                if (baseModel.getCode() == 200) {
                    energy.j(baseModel.getData());
                } else {
                    flagData.j(false);
                }
            }

            @Override
            public void error(int code, String msg) {
                flagData.j(false);
                textData.j(msg);
            }
        });
    }

    /**
     * The only loader here that sets flagData true, and only when the list has at least one entry.
     */
    public void loadSnList(String sid) {
        d.d.b.q params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(this.plantApi.getSnList(params)).subscribe(new AbstractApiObserver() {
            @Override
            public void succeed(Object data) {
                BaseModel<SnListDataModel> baseModel = (BaseModel<SnListDataModel>) data;
                if (baseModel.getCode() == 200) {
                    if (baseModel.getData().getList().size() > 0) {
                        flagData.j(true);
                        snList.j(baseModel.getData());
                    } else {
                        flagData.j(false);
                        flag.i(false);
                    }
                } else {
                    flagData.j(false);
                }
            }

            @Override
            public void error(int code, String msg) {
                flagData.j(false);
                textData.j(msg);
            }
        });
    }

    /**
     * Loads the seven-day weather for sid; as in loadDetail, success leaves flagData alone.
     */
    public void loadWeather(String sid) {
        d.d.b.q params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(this.plantApi.weather7Day(params)).subscribe(new AbstractApiObserver() {
            @Override
            public void succeed(Object data) {
                BaseModel<WeatherDataModel> baseModel = (BaseModel<WeatherDataModel>) data;
                if (baseModel.getCode() == 200) {
                    weather.j(baseModel.getData());
                } else {
                    flagData.j(false);
                }
            }

            @Override
            public void error(int code, String msg) {
                flagData.j(false);
                textData.j(msg);
            }
        });
    }
}
