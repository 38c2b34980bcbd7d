/*
 * Reports the outcome of a call whose payload is a plain String to a PvListApiViewModel through
 * successData rather than flagData, keeping update results apart from list loads; failures also
 * put the message in textData, and success leaves textData as it was.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class PvListApiUpdateObserver extends AbstractApiObserver<BaseModel<String>> {

    public final PvListApiViewModel viewModel;

    public PvListApiUpdateObserver(PvListApiViewModel viewModel) {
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
