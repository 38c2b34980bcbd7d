/*
 * Shows each observed value as a toast on the activity; the value must be a String, or the cast
 * throws ClassCastException.
 */
package netconf.ui.power;

import androidx.lifecycle.Observer;

import com.britevio.netconf.ui.at.VersionUpgradeActivity;

public class VersionNameObserver implements Observer
{
    public final VersionUpgradeActivity activity;

    public VersionNameObserver(VersionUpgradeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        activity.showToast(message);
    }
}
