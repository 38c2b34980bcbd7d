/*
 * Holds state for an image-and-address screen. UploadImageObserver posts uploadSuccess, uploadData
 * and textData, while loadAddress looks up details for an address string and posts them to
 * addressInfo. Like EditPvViewModel, it implements ToastHost and passes itself to ToastUtil for
 * toasts and for the context.
 */
package app.plant.detail;

import android.content.Context;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.AddressInfoDataModel;
import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;
import com.britevio.sdk.user.moduel.UploadImageDataModel;

import app.base.BaseViewModel;
import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.view.ViewHelper;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonObject;

public class ImageAddressViewModel extends BaseViewModel implements ToastHost {
    public MutableLiveData<Boolean> uploadSuccess = new MutableLiveData<>();
    public MutableLiveData<UploadImageDataModel> uploadData = new MutableLiveData<>();
    public MutableLiveData<AddressInfoDataModel> addressInfo = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();
    public PlantApi plantApi = ViewHelper.providePlantApi();
    public UserApi userApi = (new UserApiProvider()).getUserApi();

    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    /**
     * Sends the address as the single address parameter. Only a 200 reply changes state, by
     * posting the data to addressInfo; other codes and transport errors leave every LiveData as it
     * was, so observers of addressInfo simply see no update.
     */
    public void loadAddress(String address) {
        JsonObject params = ViewHelper.newParams("address", address);
        AndroidObservable.create(this.plantApi.getAddressInfo(params)).subscribe(new AbstractApiObserver() {
            public void succeed(Object data) {
                BaseModel<AddressInfoDataModel> baseModel = (BaseModel)data;
                if (baseModel.getCode() == 200) {
                    ImageAddressViewModel.this.addressInfo.postValue((AddressInfoDataModel)baseModel.getData());
                }

            }

            public void error(int Code, String errMsg) {
            }
        });
    }

    @Override
    public Context getContext() {
        // The class holds no Context field; ToastUtil resolves one from this host.
        return ToastUtil.getAppContext(this);
    }

    @Override
    public void showSuccessToast(String message) {
        ToastUtil.showWarningToast(this, message);
    }

    @Override
    public void showWarningToast(String message) {
        ToastUtil.showSuccessToast(this, message);
    }
}
