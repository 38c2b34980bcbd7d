/*
 * Shows the result of a version check on VersionUpgradeActivity; the observed value must be a
 * VersionUpgradeDataModel. A non-empty list stores its first entry in upgradeInfo, shows the
 * version label and makes versionFrame visible. An empty list puts the latest-version text in
 * versionText.
 */
package netconf.ui.power;

import android.view.View;

import androidx.lifecycle.Observer;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.at.VersionUpgradeActivity;
import com.britevio.sdk.config.model.VersionUpgradeDataModel;

public class VersionListObserver implements Observer
{
    public final VersionUpgradeActivity activity;

    public VersionListObserver(VersionUpgradeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o)
    {
        VersionUpgradeDataModel dataModel = (VersionUpgradeDataModel) o;
        if (dataModel.getList().size() > 0) {
            // Only element 0 is read; any later entries are ignored.
            activity.upgradeInfo = dataModel.getList().get(0);
            activity.binding.versionNameText.setText(activity.getResources().getString(R.string.netconf_version)
                    + activity.upgradeInfo.getVersion());
            activity.binding.versionFrame.setVisibility(View.VISIBLE);
            if (dataModel.getList().get(0).isPublic()) {
                if (dataModel.getList().get(0).isForce()) {
                }
            }
        } else {
            activity.binding.versionText.setText(activity.getResources().getString(R.string.netconf_latest_version));
        }
    }
}
