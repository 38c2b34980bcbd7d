/*
 * Routes a plant API response carrying alerts data into an AlertsViewModel, splitting success from
 * failure so the screen can react to flagData and then read either alertsData or textData.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.AlertsDataModel;

public class AlertsObserver extends AbstractApiObserver<BaseModel<AlertsDataModel>> {

    public final AlertsViewModel viewModel;

    public AlertsObserver(AlertsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void succeed(BaseModel<AlertsDataModel> baseModel) {
        if (baseModel.getCode() == 200) {
            // flagData is set before alertsData, and setValue notifies active observers at once,
            // so a flagData observer that reads alertsData here still sees the previous value.
            viewModel.flagData.setValue(true);
            viewModel.alertsData.setValue(baseModel.getData());
        } else {
            viewModel.flagData.setValue(false);
            viewModel.textData.setValue(baseModel.getMsg());
        }
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.setValue(false);
        viewModel.textData.setValue(msg);
    }
}
