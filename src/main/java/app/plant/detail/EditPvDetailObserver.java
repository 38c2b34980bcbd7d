/*
 * Delivers the PV edit detail reply to EditPvViewModel. Code 200 posts flagData true and the
 * payload to detailData; any other code posts flagData false with the server message in textData,
 * and a transport error does the same with its own message. All writes are posted, so callbacks
 * may run off the main thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.EditPVDetailDataModel;

public class EditPvDetailObserver extends AbstractApiObserver {

    private final EditPvViewModel viewModel;

    public EditPvDetailObserver(EditPvViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(Object data) {
        BaseModel<EditPVDetailDataModel> baseModel = (BaseModel<EditPVDetailDataModel>) data;
        if (baseModel.getCode() == 200) {
            viewModel.flagData.postValue(true);
            viewModel.detailData.postValue(baseModel.getData());
        } else {
            viewModel.flagData.postValue(false);
            viewModel.textData.postValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(msg);
    }
}
