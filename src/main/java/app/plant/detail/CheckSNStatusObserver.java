/*
 * Feeds the SN setup status response into CheckSNViewModel.snSetupResult: true for code 200, and
 * false otherwise, with each false paired with an error text.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class CheckSNStatusObserver extends AbstractApiObserver<BaseModel> {

    public final CheckSNViewModel viewModel;

    public CheckSNStatusObserver(CheckSNViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        viewModel.snSetupResult.setValue(false);
        viewModel.textData.setValue(errorMsg);
    }

    @Override
    public void succeed(BaseModel model) {
        // Only snSetupResult and textData change here; the shared flagData is left untouched.
        if (model.getCode() == 200) {
            viewModel.snSetupResult.setValue(true);
        } else {
            viewModel.snSetupResult.setValue(false);
            viewModel.textData.setValue(model.getMsg());
        }
    }
}
