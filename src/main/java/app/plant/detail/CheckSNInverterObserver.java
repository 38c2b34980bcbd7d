/*
 * Reports whether the inverter SN check passed by setting CheckSNViewModel.snInverterResult.
 * Transport errors and non-200 responses also route their messages into textData.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class CheckSNInverterObserver extends AbstractApiObserver<BaseModel> {

    public final CheckSNViewModel viewModel;

    public CheckSNInverterObserver(CheckSNViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        // Uses setValue rather than postValue, so this callback has to arrive on the main thread
        // or LiveData throws.
        viewModel.snInverterResult.setValue(false);
        viewModel.textData.setValue(errorMsg);
    }

    @Override
    public void succeed(BaseModel model) {
        if (model.getCode() == 200) {
            viewModel.snInverterResult.setValue(true);
        } else {
            viewModel.snInverterResult.setValue(false);
            viewModel.textData.setValue(model.getMsg());
        }
    }
}
