/*
 * Holds state for editing a PV entry. saveSuccess and uploadData are posted by
 * EditPvUploadObserver, and detailData and flagData by EditPvDetailObserver; plantApi and userApi
 * issue the requests. It also implements ToastHost, handing toast display and the context lookup
 * to ToastUtil with itself as host.
 */
package app.plant.detail;

import android.content.Context;

import com.britevio.sdk.plant.PlantApi;
import com.britevio.sdk.plant.model.EditPVDetailDataModel;
import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;
import com.britevio.sdk.user.moduel.UploadImageDataModel;

import app.base.BaseViewModel;
import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.view.ViewHelper;
import androidx.lifecycle.MutableLiveData;

public class EditPvViewModel extends BaseViewModel implements ToastHost {
    public MutableLiveData<Boolean> saveSuccess = new MutableLiveData<>();
    public MutableLiveData<UploadImageDataModel> uploadData = new MutableLiveData<>();
    public MutableLiveData<String> message = new MutableLiveData<>();
    public MutableLiveData<EditPVDetailDataModel> detailData = new MutableLiveData<>();
    public PlantApi plantApi = ViewHelper.providePlantApi();
    public UserApi userApi = (new UserApiProvider()).getUserApi();

    /**
     * Not an interface override; routes a plain toast through ToastUtil with this view model as
     * host.
     */
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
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
