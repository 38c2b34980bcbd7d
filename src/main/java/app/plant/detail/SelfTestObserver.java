/*
 * Delivers self-test data into PlantDetailViewModel.selfTestResult and sets the shared flag false
 * on any failure. Because it uses setValue, it must be called on the main thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.SelfTestDataModel;

public class SelfTestObserver extends AbstractApiObserver<BaseModel<SelfTestDataModel>> {
    public final PlantDetailViewModel viewModel;

    public SelfTestObserver(PlantDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        viewModel.flagData.setValue(false);
        viewModel.textData.setValue(errorMsg);
    }

    @Override
    public void succeed(BaseModel<SelfTestDataModel> model) {
        // Success does not set flagData true, and a non-200 reply publishes no message text.
        if (model.getCode() == 200) {
            viewModel.selfTestResult.setValue(model.getData());
        } else {
            viewModel.flagData.setValue(false);
        }

    }
}
