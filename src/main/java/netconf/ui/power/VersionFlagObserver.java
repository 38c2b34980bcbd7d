package netconf.ui.power;

import c.p.t;

import com.britevio.netconf.ui.at.VersionUpgradeActivity;

import app.dialog2.LoadingDialog;

/**
 * Hides the loading dialog on any received value and ignores the value itself.
 */
public class VersionFlagObserver implements t
{
    public VersionFlagObserver(VersionUpgradeActivity activity)
    {

    }

    @Override
    public void a(Object o) {
        LoadingDialog.dismissLoading();
    }
}
