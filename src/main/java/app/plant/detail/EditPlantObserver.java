package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.EditPlantOneRequestModel;

/**
 * The reply body is read only for its code, so the request is kept to supply the sid.
 */
public class EditPlantObserver extends AbstractApiObserver<BaseModel> {
    public final EditPlantOneRequestModel request;
    public final EditPvViewModel viewModel;

    public EditPlantObserver(EditPvViewModel viewModel, EditPlantOneRequestModel request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        viewModel.flagData.i(false);
        viewModel.textData.i(errorMsg);
    }

    @Override
    public void succeed(BaseModel model) {
        if (model.getCode() == 200) {
            viewModel.flagData.i(true);
            // On success message receives the sid taken from the request.
            viewModel.message.i(request.getSid());
        } else {
            viewModel.flagData.i(false);
            viewModel.textData.i(model.getMsg());
        }
    }
}
