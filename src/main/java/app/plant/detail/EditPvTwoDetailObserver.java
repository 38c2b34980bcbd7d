/*
 * Feeds a second-step PV detail reply into EditPvTwoDetailViewModel, using saveSuccess rather than
 * flagData as the outcome flag. Code 200 posts true plus the payload to detailData; a non-200
 * reply or a transport error posts false and the message to textData. All writes use postValue.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.EditPVTwoDetailDataModel;

public class EditPvTwoDetailObserver extends AbstractApiObserver{

    private final EditPvTwoDetailViewModel viewModel;

    public EditPvTwoDetailObserver(EditPvTwoDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object data) {
        BaseModel<EditPVTwoDetailDataModel> baseModel = (BaseModel<EditPVTwoDetailDataModel>) data;
        if (baseModel.getCode() == 200) {
            viewModel.saveSuccess.postValue(true);
            viewModel.detailData.postValue(baseModel.getData());
        } else {
            viewModel.saveSuccess.postValue(false);
            viewModel.textData.postValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.saveSuccess.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
