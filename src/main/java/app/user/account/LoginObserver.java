/*
 * Handles the login response for LoginViewModel. On code 200 it stores the token and user type in
 * the session's user preferences, then fires two follow-up requests: user info, whose
 * LoginCacheObserver reports the final result through flagData, and getLan, whose response is
 * discarded. Code 207 and other codes post false with an error value or the server message, and a
 * failed call posts false with its message.
 */
package app.user.account;

import com.britevio.iaq.R;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.user.moduel.LoginDataModel;

import app.prefs.base.PreferenceStore;
import app.prefs.user.SessionManager;

public class LoginObserver extends AbstractApiObserver {
    public final LoginViewModel viewModel;

    public LoginObserver(LoginViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        BaseModel baseModel = (BaseModel) base;
        if (baseModel.getCode() == 200) {
            //保存token和用户类型
            PreferenceStore tokenStore = SessionManager.getInstance().getUserPrefs();
            // getData() is cast to LoginDataModel; a body of another type throws
            // ClassCastException here, before anything is saved.
            String token = ((LoginDataModel) baseModel.getData()).getTokenInfo().getToken();
            tokenStore.editor.putString("userToken", token).apply();
            PreferenceStore typeStore = SessionManager.getInstance().getUserPrefs();
            int userType = ((LoginDataModel) baseModel.getData()).getUserInfo().getUserType();
            typeStore.editor.putInt("userType", userType).apply();
            //请求用户数据
            AndroidObservable.create(viewModel.userApi.getUserInfo())
                    .subscribe(new LoginCacheObserver(viewModel));
            //请求语言包
            AndroidObservable.create(viewModel.userApi.getLan())
                    .subscribe(new EmptyUserInfoObserver(viewModel));
        } else if (baseModel.getCode() == 207) {
            //账号或密码错误
            viewModel.flagData.postValue(false);
            // numberData carries R.string.user_login_account_password_error here, unlike
            // ChangeStateObserver, which posts the raw 207.
            viewModel.numberData.postValue(R.string.user_login_account_password_error);
        } else {
            //其他类型错误
            viewModel.flagData.postValue(false);
            viewModel.textData.postValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
