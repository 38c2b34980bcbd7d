/*
 * Second step of login: takes the user-info response requested by LoginObserver, serializes its
 * data object to JSON with Gson, stores that string through the session's user preferences, then
 * posts true to flagData; error() posts false and the message.
 */
package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

import com.google.gson.Gson;
import app.prefs.user.SessionManager;

public class LoginCacheObserver extends AbstractApiObserver {
    public final LoginViewModel viewModel;

    public LoginCacheObserver(LoginViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        BaseModel baseModel = (BaseModel) base;
        //将返回数据转为json
        String json = new Gson().toJson(baseModel.getData());

        //缓存用户信息
        SessionManager.getInstance().getUserPrefs().setUserInfo(json);
        SessionManager.getInstance().getUserPrefs().setUserInfo(json);
        viewModel.flagData.postValue(true);
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
