package app.netconf.ui;

import com.britevio.netconf.ui.ParameterSettingActivity;

import app.dialog2.LoadingDialog;
import androidx.lifecycle.Observer;

public class ConnectionResultCallback implements Observer {

    public ConnectionResultCallback(ParameterSettingActivity activity) {
    }

    @Override
    public void onChanged(Object isGood) {
        // Only a false result dismisses the loading dialog; true leaves it showing.
        if (!(Boolean) isGood) {
            LoadingDialog.dismissLoading();
        }
    }

}
