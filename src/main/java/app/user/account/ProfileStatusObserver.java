package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class ProfileStatusObserver extends AbstractApiObserver {
    public final ProfileViewModel viewModel;

    public ProfileStatusObserver(ProfileViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        BaseModel baseModel = (BaseModel) base;
        // The response code is never checked, so any response reaching succeed gives flagData
        // true.
        viewModel.flagData.postValue(true);

    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
