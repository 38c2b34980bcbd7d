/*
 * Reports a plain status call to a PlantApiViewModel: flagData is true on code 200, and otherwise
 * false plus the server or error message. It uses main-thread setValue.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class StatusObserver extends AbstractApiObserver<BaseModel> {
    public final PlantApiViewModel viewModel;

    public StatusObserver(PlantApiViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        viewModel.flagData.setValue(false);
        viewModel.textData.setValue(errorMsg);
    }

    /**
     * Nothing in the response is read beyond its code and msg.
     */
    @Override
    public void succeed(BaseModel model) {
        if (model.getCode() == 200) {
            viewModel.flagData.setValue(true);
        } else {
            viewModel.flagData.setValue(false);
            viewModel.textData.setValue(model.getMsg());
        }
    }
}
