/*
 * Finishes registration: when the user-info response has code 200, its data is turned into JSON
 * with Gson and cached through the session's user preferences before flagData gets true. Any other
 * code posts false with the server message, and a failed call posts false with its own message.
 */
package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

import com.google.gson.Gson;
import app.prefs.user.SessionManager;

public class RegisterUserInfoObserver extends AbstractApiObserver {
    public final RegisterViewModel viewModel;

    public RegisterUserInfoObserver(RegisterViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        BaseModel baseModel = (BaseModel) base;
        if (baseModel.getCode() == 200) {
            //将返回数据转为json
            String json = new Gson().toJson(baseModel.getData());

            //缓存用户信息
            SessionManager.getInstance().getUserPrefs().setUserInfo(json);
            SessionManager.getInstance().getUserPrefs().setUserInfo(json);
            viewModel.flagData.postValue(true);
        } else {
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
