/*
 * Passes each string the LiveData emits straight to ConfigFunctionChooseActivity's showToast,
 * without checking it first.
 */
package app.netconf.ui;

import androidx.lifecycle.Observer;

import com.britevio.netconf.ui.ConfigFunctionChooseActivity;

/**
 * show toast message (ConfigFunctionChooseActivity)
 */
public class ConfigStringObserver implements Observer<String> {
    public final ConfigFunctionChooseActivity activity;

    public ConfigStringObserver(ConfigFunctionChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showToast(message);
    }
}
