/*
 * Hides the loading dialog on every change, whatever the value, true or false. The constructor
 * argument is not stored.
 */
package app.netconf.ui;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;

import com.britevio.netconf.ui.ConfigFunctionChooseActivity;

/**
 * Dismiss progressDialog
 */
public class ConfigDismissObserver implements Observer<Boolean> {

    public ConfigDismissObserver(ConfigFunctionChooseActivity configFunctionChooseActivity) {
    }

    @Override
    public void onChanged(Boolean isVisible) {
        LoadingDialog.dismissLoading();
    }
}
