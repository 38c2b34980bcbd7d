/*
 * Handles the registration response: on code 200 it saves the returned token under "userToken" in
 * the session's user preferences and requests user info, leaving the final flagData result to
 * RegisterUserInfoObserver. Other codes and failed calls post false with a message.
 */
package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.user.moduel.RegisterDataModel;

import app.prefs.base.PreferenceStore;
import app.prefs.user.SessionManager;

public class RegisterObserver extends AbstractApiObserver {
    public final RegisterViewModel viewModel;

    public RegisterObserver(RegisterViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        BaseModel baseModel = (BaseModel) base;
        if (baseModel.getCode() == 200) {
            //保存token
            PreferenceStore tokenStore = SessionManager.getInstance().getUserPrefs();
            // The data is cast to RegisterDataModel; a mismatched body throws here before the
            // token is saved or user info is requested.
            String token = ((RegisterDataModel) baseModel.getData()).getTokenInfo().getToken();
            tokenStore.editor.putString("userToken", token).apply();
            AndroidObservable.create(viewModel.userApi.getUserInfo())
                    .subscribe(new RegisterUserInfoObserver(viewModel));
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
