package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class SetupStatusObserver extends AbstractApiObserver<BaseModel<Integer>> {

    public final CheckSNViewModel viewModel;

    public SetupStatusObserver(CheckSNViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        viewModel.snValidResult.j(false);
        viewModel.textData.j(errorMsg);
    }

    /**
     * Writes snValidResult, not snSetupResult, plus textData; flagData stays unchanged, and only
     * code 200 counts as valid.
     */
    @Override
    public void succeed(BaseModel<Integer> model) {
        if (model.getCode() == 200) {
            viewModel.snValidResult.j(true);
        } else {
            viewModel.snValidResult.j(false);
            viewModel.textData.j(model.getMsg());
        }
    }
}
