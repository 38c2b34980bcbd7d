/*
 * Passes each string the LiveData emits straight to CTRLSettingActivity's showToast, without
 * checking it first.
 */
package app.netconf.ui;

import androidx.lifecycle.Observer;

import com.britevio.netconf.ui.CTRLSettingActivity;

/**
 * show toast message (CTRLSettingActivity)
 */
public class StringMessageObserver implements Observer<String> {
    public final CTRLSettingActivity activity;

    public StringMessageObserver(CTRLSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String message) {
        activity.showToast(message);
    }
}
