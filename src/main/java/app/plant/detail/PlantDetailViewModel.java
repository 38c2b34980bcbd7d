/*
 * Loads a plant's benefit summary, per-device SN detail and energy data, each into its own
 * LiveData, and exposes selfTestResult for SelfTestObserver to fill. Every callback uses setValue,
 * so responses must be delivered on the main thread. The shared flagData and textData behave
 * differently per call: only loadBenefit sets flagData true, and failures do not always carry a
 * message.
 */
package app.plant.detail;

import app.base.BaseViewModel;
import app.view.ViewHelper;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.BenefitDataModel;
import com.britevio.sdk.plant.model.EnergyDataModel;
import com.britevio.sdk.plant.model.SelfTestDataModel;
import com.britevio.sdk.plant.model.SnDetailDataModel;

import com.google.gson.JsonObject;
import androidx.lifecycle.MutableLiveData;

public class PlantDetailViewModel extends BaseViewModel {
    /**
     * Filled by loadEnergy for a plant sid and device sn; snDetailResult below is filled by
     * loadSnDetail with the same pair.
     */
    public MutableLiveData<EnergyDataModel> energyResult = new MutableLiveData<>();
    public MutableLiveData<BenefitDataModel> benefitResult = new MutableLiveData<>();//收益
    public MutableLiveData<SnDetailDataModel> snDetailResult = new MutableLiveData<>();

    public MutableLiveData<SelfTestDataModel> selfTestResult = new MutableLiveData<>();//自检数据

    public PlantApi api;

    public PlantDetailViewModel() {
        api = ViewHelper.providePlantApi();
    }

    /**
     * Sends only the sid. On code 200 the flag turns true before benefitResult updates, so
     * flagData observers fire first while the old benefit value is still held.
     */
    public void loadBenefit(String sid) {
        JsonObject params = ViewHelper.newParams("sid", sid);
        AndroidObservable.create(api.benefit(params)).subscribe(new AbstractApiObserver<BaseModel<BenefitDataModel>>() {
            @Override
            public void succeed(BaseModel<BenefitDataModel> model) {
                if (model.getCode() == 200) {
                    flagData.setValue(true);
                    benefitResult.setValue(model.getData());
                } else {
                    // A non-200 benefit reply sets only the flag, with no text.
                    flagData.setValue(false);
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                flagData.setValue(false);
                textData.setValue(errorMsg);
            }
        });
    }

    /**
     * Params are built by hand with sid and sn. Success updates only snDetailResult, leaving
     * flagData as it was.
     */
    public void loadSnDetail(String sid, String sn) {
        JsonObject params = new JsonObject();
        params.addProperty("sid", sid);
        params.addProperty("sn", sn);
        AndroidObservable.create(api.getSNDetail(params)).subscribe(new AbstractApiObserver<BaseModel<SnDetailDataModel>>() {
            @Override
            public void succeed(BaseModel<SnDetailDataModel> model) {
                if (model.getCode() == 200) {
                    snDetailResult.setValue(model.getData());
                } else {
                    // A non-200 reply here also publishes no text.
                    flagData.setValue(false);
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                flagData.setValue(false);
                textData.setValue(errorMsg);
            }
        });
    }

    /**
     * Sends the same sid and sn request shape as loadSnDetail; unlike it, a non-200 reply forwards
     * the server msg.
     */
    public void loadEnergy(String sid, String sn) {
        JsonObject params = new JsonObject();
        params.addProperty("sid", sid);
        params.addProperty("sn", sn);
        AndroidObservable.create(api.getEnergy(params)).subscribe(new AbstractApiObserver<BaseModel<EnergyDataModel>>() {
            @Override
            public void succeed(BaseModel<EnergyDataModel> model) {
                if (model.getCode() == 200) {
                    energyResult.setValue(model.getData());
                } else {
                    flagData.setValue(false);
                    textData.setValue(model.getMsg());
                }
            }

            @Override
            public void error(int errorCode, String errorMsg) {
                flagData.setValue(false);
                textData.setValue(errorMsg);
            }
        });
    }


}
