/*
 * Maps a setup-value API response onto SetupValueViewModel. A network error, or a reply whose code
 * is not 200, posts false to flagData and the message to textData. A 200 reply posts true and the
 * data object to setupValue. Using postValue lets it run on any thread.
 */
package app.setup;

import com.britevio.sdk.config.model.SetupValueDataModel;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class SetupValueObserver extends AbstractApiObserver {
    public final SetupValueViewModel viewModel;

    public SetupValueObserver(SetupValueViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(msg);
    }

    @Override
    public void succeed(Object data) {
        // The cast is unchecked, so the data type is not verified before getData is used.
        BaseModel<SetupValueDataModel> setupValue = (BaseModel<SetupValueDataModel>) data;
        if (setupValue.getCode() == 200) {
            viewModel.flagData.postValue(true);
            viewModel.setupValue.postValue(setupValue.getData());
        } else {
            viewModel.flagData.postValue(false);
            viewModel.textData.postValue(setupValue.getMsg());
        }
    }


}
