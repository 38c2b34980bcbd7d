/*
 * Reports a reset request's outcome on ResetViewModel: code 200 posts true to flagData, while any
 * other code or a failed call posts false and places the server or error message on textData.
 */
package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class ResetObserver extends AbstractApiObserver {
    public final ResetViewModel viewModel;

    public ResetObserver(ResetViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        BaseModel baseModel = (BaseModel) base;
        if (baseModel.getCode() == 200) {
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
