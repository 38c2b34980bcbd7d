package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class CheckSNStatusObserver extends AbstractApiObserver<BaseModel<Integer>> {

    public final CheckSNViewModel viewModel;

    public CheckSNStatusObserver(CheckSNViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        viewModel.snSetupResult.j(false);
        viewModel.textData.j(errorMsg);
    }

    /**
     * Reports only through snSetupResult and textData; flagData is left alone, so callers must
     * watch snSetupResult.
     */
    @Override
    public void succeed(BaseModel<Integer> model) {
        if (model.getCode() == 200) {
            viewModel.snSetupResult.j(true);
        } else {
            viewModel.snSetupResult.j(false);
            viewModel.textData.j(model.getMsg());
        }
    }
}
