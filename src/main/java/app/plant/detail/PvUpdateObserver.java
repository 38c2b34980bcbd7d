/*
 * Applies the result of an update call whose payload is a plain String to a PvListViewModel: code
 * 200 sets successData true, while any other code or a reported error sets it false and puts the
 * message in textData.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class PvUpdateObserver extends AbstractApiObserver<BaseModel<String>> {
    public final PvListViewModel viewModel;
    public PvUpdateObserver(PvListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(BaseModel<String> baseModel) {
        if (baseModel.getCode() == 200) {
            viewModel.successData.setValue(true);
        } else {
            viewModel.successData.setValue(false);
            viewModel.textData.setValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.successData.setValue(false);
        viewModel.textData.setValue(msg);
    }
}
