/*
 * Handles the benefit reply for PlantDetailViewModel2. A 200 code sets flagData true and publishes
 * the payload to benefit. Any other code only sets flagData false, and a transport error sets
 * flagData false and puts its message in textData.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.BenefitDataModel;

public class BenefitDataObserver extends AbstractApiObserver{
    private final PlantDetailViewModel2 viewModel;

    public BenefitDataObserver(PlantDetailViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object data) {
        // setValue is used throughout, so LiveData requires both callbacks to arrive on the main
        // thread.
        BaseModel<BenefitDataModel> baseModel = (BaseModel<BenefitDataModel>)data;
        if (baseModel.getCode() == 200) {
            viewModel.flagData.setValue(true);
            viewModel.benefit.setValue(baseModel.getData());
        } else {
            viewModel.flagData.setValue(false);
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.setValue(false);
        viewModel.textData.setValue(msg);
    }
}
