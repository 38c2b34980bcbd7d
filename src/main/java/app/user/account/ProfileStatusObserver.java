/*
 * Reports a profile request's outcome on ProfileViewModel: code 200 posts true to flagData, and
 * any other response is routed through error() so that server rejections and failed calls share
 * one path.
 */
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
        // Codes other than 200 are handed to error(), which sets flagData false with a message.
        if (baseModel.getCode() == 200) {
            // saveSucceeded is left untouched here; only SaveUserCacheObserver posts to it.
            viewModel.flagData.postValue(true);
        } else {
            error(baseModel.getCode(), baseModel.getMsg());
        }

    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
