/*
 * Turns a config SN API response into state on ConfigSnViewModel. A network error, or a reply
 * whose code is not 200, sets flagData to false and puts the message in textData. A 200 reply sets
 * flagData to true and publishes the list to snList. It uses setValue, so both callbacks must run
 * on the main thread.
 */
package app.setup;

import com.britevio.sdk.config.model.ConfigSnDataModel;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

import java.util.List;

public class ConfigSnObserver extends AbstractApiObserver {
    public final ConfigSnViewModel viewModel;

    public ConfigSnObserver(ConfigSnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.setValue(false);
        viewModel.textData.setValue(msg);
    }

    @Override
    public void succeed(Object data) {
        // The cast is unchecked, so the element type of the list is not verified here.
        BaseModel<List<ConfigSnDataModel>> model = (BaseModel<List<ConfigSnDataModel>>) data;

        if (model.getCode() == 200) {
            viewModel.flagData.setValue(true);
            viewModel.snList.setValue(model.getData());
        } else {
            viewModel.flagData.setValue(false);
            viewModel.textData.setValue(model.getMsg());
        }
    }
}
