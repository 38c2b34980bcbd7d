package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

import d.d.b.i_2;
import app.prefs.user.SessionManager;

public class SaveUserCacheObserver extends AbstractApiObserver {
    public final ProfileViewModel viewModel;

    public SaveUserCacheObserver(ProfileViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        // The code is not checked: every response reaching here is stored as user info, and only
        // then does saveSucceeded get true.
        BaseModel baseModel = (BaseModel) base;
        //将返回数据转为json
        String json = new i_2().f(baseModel.getData());

        //缓存用户信息
        SessionManager.getInstance().getUserPrefs().saveUserInfo(json);
        viewModel.saveSucceeded.i(true);
    }

    @Override
    public void error(int code, String msg) {
        viewModel.saveSucceeded.i(false);
        viewModel.textData.i(msg);
    }
}
