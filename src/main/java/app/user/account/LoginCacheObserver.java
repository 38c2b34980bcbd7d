package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

import d.d.b.i_2;
import app.prefs.user.SessionManager;

public class LoginCacheObserver extends AbstractApiObserver {
    public final LoginViewModel viewModel;

    public LoginCacheObserver(LoginViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        // Caches user info without checking the code, then gives flagData true, ending the login
        // flow started by LoginObserver.
        BaseModel baseModel = (BaseModel) base;
        //将返回数据转为json
        String json = new i_2().f(baseModel.getData());

        //缓存用户信息
        SessionManager.getInstance().getUserPrefs().saveUserInfo(json);
        SessionManager.getInstance().getUserPrefs().saveUserInfo(json);
        viewModel.flagData.i(true);
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.i(false);
        viewModel.textData.i(msg);
    }
}
