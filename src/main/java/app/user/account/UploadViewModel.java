/*
 * Holds the user API and the upload LiveData used by UploadAvatarObserver and ViewStatusObserver,
 * and implements ToastHost by passing itself to ToastUtil helpers.
 */
package app.user.account;

import android.content.Context;

import app.base.BaseViewModel;
import app.ui.ToastHost;
import app.ui.ToastUtil;

import com.britevio.sdk.user.UserApi;
import com.britevio.sdk.user.UserApiProvider;
import com.britevio.sdk.user.moduel.UploadImageDataModel;
import androidx.lifecycle.MutableLiveData;

public class UploadViewModel extends BaseViewModel implements ToastHost {
    //用户相关api
    public UserApi userApi = new UserApiProvider().getUserApi();
    //是否上传成功
    public MutableLiveData<Boolean> uploadSucceeded = new MutableLiveData<>();
    //上传后的图片
    public MutableLiveData<UploadImageDataModel> uploadedImage = new MutableLiveData<>();

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public Context getContext() {
        // The context comes from ToastUtil given this view model; none is stored as a field.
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
