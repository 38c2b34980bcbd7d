/*
 * Handles a save reply for EditPvTwoSaveViewModel in the same shape as EditPvTwoDetailObserver.
 * Code 200 posts saveSuccess true and the returned detail to detailData, while a non-200 code or a
 * transport error posts false and the message to textData, all through postValue.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.EditPVTwoDetailDataModel;

public class EditPvTwoSaveObserver extends AbstractApiObserver{
    private final EditPvTwoSaveViewModel viewModel;

    public EditPvTwoSaveObserver(EditPvTwoSaveViewModel viewModel) {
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
