package app.netconf.ui;

import com.britevio.netconf.ui.ParameterSettingActivity;

import app.dialog2.LoadingDialog;
import androidx.lifecycle.Observer;

public class ConnectionResultCallback implements Observer {
    public final ParameterSettingActivity activity;

    public ConnectionResultCallback(ParameterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object isGood) {
        // Only a false result dismisses the loading dialog; true leaves it showing. A save the
        // cloud refused is no last submit, so the next save asks the cloud again.
        if (!(Boolean) isGood) {
            LoadingDialog.dismissLoading();
            activity.lastSavedHash = "";
        }
    }

}
