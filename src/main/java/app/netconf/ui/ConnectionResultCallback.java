package app.netconf.ui;

import com.britevio.netconf.ui.ParameterSettingActivity;

import app.dialog2.LoadingDialog;

public class ConnectionResultCallback implements c.p.t {

    public ConnectionResultCallback(ParameterSettingActivity activity) {
    }

    @Override
    public void a(Object isGood) {
        // Only a false result dismisses the loading dialog; true leaves it showing.
        if (!(Boolean) isGood) {
            LoadingDialog.dismissLoading();
        }
    }

}
