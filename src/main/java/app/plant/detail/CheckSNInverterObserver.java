package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class CheckSNInverterObserver extends AbstractApiObserver<BaseModel<Integer>> {

    public final CheckSNViewModel viewModel;

    public CheckSNInverterObserver(CheckSNViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        viewModel.snInverterResult.j(false);
        viewModel.textData.j(errorMsg);
    }

    /**
     * Writes snInverterResult and textData only; code 200 yields true, and every other code or
     * error yields false.
     */
    @Override
    public void succeed(BaseModel<Integer> model) {
        if (model.getCode() == 200) {
            viewModel.snInverterResult.j(true);
        } else {
            viewModel.snInverterResult.j(false);
            viewModel.textData.j(model.getMsg());
        }
    }
}
