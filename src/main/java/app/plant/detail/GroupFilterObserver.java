/*
 * Delivers the group filter API result into GroupSetupViewModel.groupFilterResult, which that view
 * model never fills itself. flagData and textData report success or the error.
 */
package app.plant.detail;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.GroupFilterDataModel;

public class GroupFilterObserver extends AbstractApiObserver<BaseModel<GroupFilterDataModel>> {
    public final GroupSetupViewModel viewModel;

    public GroupFilterObserver(GroupSetupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int errorCode, String errorMsg) {
        viewModel.flagData.postValue(false);
        viewModel.textData.postValue(errorMsg);
    }

    @Override
    public void succeed(BaseModel<GroupFilterDataModel> model) {
        // Uses postValue, so the response may arrive off the main thread. A non-200 code keeps the
        // old filter data and forwards msg.
        if (model.getCode() == 200) {
            viewModel.flagData.postValue(true);
            viewModel.groupFilterResult.postValue(model.getData());
        } else {
            viewModel.flagData.postValue(false);
            viewModel.textData.postValue(model.getMsg());
        }
    }
}
