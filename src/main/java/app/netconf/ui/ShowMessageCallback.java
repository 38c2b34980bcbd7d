/*
 * Observer that casts each posted value to a String and shows it as a toast through the activity's
 * showToast.
 */
package app.netconf.ui;

import com.britevio.netconf.ui.ParameterSettingActivity;
import androidx.lifecycle.Observer;

public class ShowMessageCallback implements Observer {
    public final ParameterSettingActivity activity;

    public ShowMessageCallback(ParameterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // A value that is not a String fails this cast with ClassCastException.
        String message = (String) value;
        activity.showToast(message);
    }
}
