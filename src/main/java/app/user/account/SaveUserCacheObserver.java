/*
 * Caches a profile response as Gson JSON in the session's user preferences and reports through
 * ProfileViewModel.saveSucceeded instead of flagData, which ProfileStatusObserver uses on the same
 * view model.
 */
package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

import com.google.gson.Gson;
import app.prefs.user.SessionManager;

public class SaveUserCacheObserver extends AbstractApiObserver {
    public final ProfileViewModel viewModel;

    public SaveUserCacheObserver(ProfileViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        // Only a response with code 200 is stored as user info, and only
        // then does saveSucceeded get true.
        BaseModel baseModel = (BaseModel) base;
        if (baseModel.getCode() != 200) {
            viewModel.saveSucceeded.postValue(false);
            return;
        }
        //将返回数据转为json
        String json = new Gson().toJson(baseModel.getData());

        //缓存用户信息
        SessionManager.getInstance().getUserPrefs().setUserInfo(json);
        viewModel.saveSucceeded.postValue(true);
    }

    @Override
    public void error(int code, String msg) {
        // Unlike a non-200 body, a failed call also posts its message to textData.
        viewModel.saveSucceeded.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
