/*
 * Reports a message request's outcome on MessageViewModel: code 200 posts true to flagData; any
 * other code posts false and sends the server text to message, while a failed call puts its text
 * on textData instead.
 */
package app.user.account;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class MessageObserver extends AbstractApiObserver {
    public final MessageViewModel viewModel;

    public MessageObserver(MessageViewModel model) {
        viewModel = model;
    }

    @Override
    public void succeed(Object base) {
        BaseModel baseModel = (BaseModel) base;
        if (baseModel.getCode() == 200) {
            viewModel.flagData.postValue(true);
        } else {
            viewModel.flagData.postValue(false);
            viewModel.message.postValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
