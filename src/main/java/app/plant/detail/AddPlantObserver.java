/*
 * Handles the add-plant API response for an ImageAddressViewModel. It publishes a success flag
 * plus the new plant's sid, or a failure flag plus an error text. It uses postValue, so it may run
 * on any thread.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.AddPlantOneDataModel;

public class AddPlantObserver extends AbstractApiObserver<BaseModel<AddPlantOneDataModel>> {
    public final ImageAddressViewModel viewModel;

    public AddPlantObserver(ImageAddressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(errorMsg);
    }

    @Override
    public void succeed(BaseModel<AddPlantOneDataModel> model) {
        // Only code 200 counts as success; any other code forwards the server's msg as textData.
        if (model.getCode() == 200) {
            viewModel.flagData.postValue(true);
            viewModel.message.postValue(model.getData().getSid());
        } else {
            viewModel.flagData.postValue(false);
            viewModel.textData.postValue(model.getMsg());
        }
    }
}
