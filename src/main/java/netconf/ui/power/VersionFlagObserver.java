/*
 * Closes the loading dialog whenever the observed value changes; both the value and the activity
 * passed in are ignored.
 */
package netconf.ui.power;

import androidx.lifecycle.Observer;

import com.britevio.netconf.ui.at.VersionUpgradeActivity;

import app.dialog2.LoadingDialog;

public class VersionFlagObserver implements Observer
{
    public VersionFlagObserver(VersionUpgradeActivity activity)
    {

    }

    @Override
    public void onChanged(Object o) {
        LoadingDialog.dismissLoading();
    }
}
