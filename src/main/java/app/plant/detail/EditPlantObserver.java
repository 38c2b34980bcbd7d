/*
 * Handles the edit-plant API response for EditPvViewModel. On success it posts the sid taken from
 * the request it was built with, rather than anything from the response.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.EditPlantOneRequestModel;

public class EditPlantObserver extends AbstractApiObserver<BaseModel> {
    public final EditPlantOneRequestModel request;
    public final EditPvViewModel viewModel;

    public EditPlantObserver(EditPvViewModel viewModel, EditPlantOneRequestModel request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(errorMsg);
    }

    @Override
    public void succeed(BaseModel model) {
        // Code 200 posts true and the request's sid to message; other codes post false and the
        // server msg.
        if (model.getCode() == 200) {
            viewModel.flagData.postValue(true);
            viewModel.message.postValue(request.getSid());
        } else {
            viewModel.flagData.postValue(false);
            viewModel.textData.postValue(model.getMsg());
        }
    }
}
