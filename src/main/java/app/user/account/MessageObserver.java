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
            viewModel.flagData.i(true);
        } else {
            viewModel.flagData.i(false);
            // Server failures go to message, while errors go to textData, so both fields can carry
            // failure text.
            viewModel.message.i(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.i(false);
        viewModel.textData.i(msg);
    }
}
