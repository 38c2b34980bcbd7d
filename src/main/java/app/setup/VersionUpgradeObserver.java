/*
 * Maps a version-upgrade API response onto VersionUpgradeViewModel. A network error, or a reply
 * whose code is not 200, sets flagData to false and the message in textData. A 200 reply sets
 * flagData to true and versionUpgrade to the data. It uses setValue, so it must be called on the
 * main thread.
 */
package app.setup;

import com.britevio.sdk.config.model.VersionUpgradeDataModel;
import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;

public class VersionUpgradeObserver extends AbstractApiObserver {
    public final VersionUpgradeViewModel viewModel;

    public VersionUpgradeObserver(VersionUpgradeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void error(int code, String msg) {
        viewModel.flagData.setValue(false);
        viewModel.textData.setValue(msg);
    }

    @Override
    public void succeed(Object data) {
        BaseModel<VersionUpgradeDataModel> model = (BaseModel<VersionUpgradeDataModel>) data;

        if (model.getCode() == 200) {
            viewModel.flagData.setValue(true);
            viewModel.versionUpgrade.setValue(model.getData());
        } else {
            viewModel.flagData.setValue(false);
            viewModel.textData.setValue(model.getMsg());
        }
    }
}
