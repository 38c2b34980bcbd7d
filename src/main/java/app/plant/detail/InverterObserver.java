/*
 * Publishes the inverter API result into GroupSetupViewModel.inverterResult on code 200; otherwise
 * it posts a false flag and the server message. Using postValue lets it run on a background
 * thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.InverterDataModel;

public class InverterObserver extends AbstractApiObserver<BaseModel<InverterDataModel>> {
    public final GroupSetupViewModel viewModel;

    public InverterObserver(GroupSetupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        // Failures reported through error use the same flag and text outputs; errorCode is not
        // used.
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(errorMsg);
    }

    @Override
    public void succeed(BaseModel<InverterDataModel> model) {
        if (model.getCode() == 200) {
            viewModel.flagData.postValue(true);
            viewModel.inverterResult.postValue(model.getData());
        } else {
            viewModel.flagData.postValue(false);
            viewModel.textData.postValue(model.getMsg());
        }
    }
}
