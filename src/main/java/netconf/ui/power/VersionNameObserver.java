package netconf.ui.power;

import c.p.t;

import com.britevio.netconf.ui.at.VersionUpgradeActivity;

/**
 * Shows each received value as a toast. The value must be a String or the cast throws.
 */
public class VersionNameObserver implements t
{
    public final VersionUpgradeActivity activity;

    public VersionNameObserver(VersionUpgradeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        String message = (String) o;
        activity.showToast(message);
    }
}
