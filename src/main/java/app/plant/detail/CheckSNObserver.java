/*
 * Routes a plant API response carrying CheckSNDataModel into CheckSNViewModel2: code 200 marks
 * success and publishes the payload to checkSNData, and any other code or a reported error marks
 * failure and publishes the message to textData.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.CheckSNDataModel;

public class CheckSNObserver extends AbstractApiObserver<BaseModel<CheckSNDataModel>> {
    public final CheckSNViewModel2 viewModel;

    public CheckSNObserver(CheckSNViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(BaseModel<CheckSNDataModel> baseModel) {
        if (baseModel.getCode() == 200) {
            // postValue may be called from any thread and applies the value later on the main
            // thread; if several posts land before that, observers receive only the last.
            viewModel.flagData.postValue(true);
            viewModel.checkSNData.postValue(baseModel.getData());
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
