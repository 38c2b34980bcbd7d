/*
 * Turns the setup-status response into CheckSNViewModel.snValidResult: true only for code 200, and
 * false with an error text otherwise. It uses main-thread setValue.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class SetupStatusObserver extends AbstractApiObserver<BaseModel> {

    public final CheckSNViewModel viewModel;

    public SetupStatusObserver(CheckSNViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        // Transport failures look the same to snValidResult observers as rejected codes; they
        // differ only in the text.
        viewModel.snValidResult.setValue(false);
        viewModel.textData.setValue(errorMsg);
    }

    @Override
    public void succeed(BaseModel model) {
        if (model.getCode() == 200) {
            viewModel.snValidResult.setValue(true);
        } else {
            viewModel.snValidResult.setValue(false);
            viewModel.textData.setValue(model.getMsg());
        }
    }
}
