/*
 * Turns a state-change response into StateViewModel updates: code 200 posts true to flagData, code
 * 207 posts false and the number 207 to numberData, and error() posts false with its message.
 */
package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class ChangeStateObserver extends AbstractApiObserver {
    public final StateViewModel viewModel;

    public ChangeStateObserver(StateViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        BaseModel baseModel = (BaseModel) base;
        // Codes other than 200 and 207 fall through both branches and post nothing.
        if (baseModel.getCode() == 200) {
            viewModel.flagData.postValue(true);
        } else if (baseModel.getCode() == 207) {
            viewModel.flagData.postValue(false);
            viewModel.numberData.postValue(207);
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
