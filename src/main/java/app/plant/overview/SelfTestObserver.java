/*
 * Stores each self-test result on the parameter fragment. A passing result calls start(48899) on a
 * UdpDiscovery held by the fragment. A failing result closes the loading dialog and shows the
 * result message in a reminder dialog handled by ReconfigDialogListener.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import app.dialog2.ReminderDialog;
import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.SelfTestDataModel;
import net.scan.UdpDiscovery;

/**
 * 自检结果
 */
public class SelfTestObserver implements Observer<SelfTestDataModel> {

    public final ParameterFragment fragment;

    public SelfTestObserver(ParameterFragment parameterFragment) {
        this.fragment = parameterFragment;
    }

    @Override
    public void onChanged(SelfTestDataModel selfTestDataModel) {
        fragment.selfTestData = selfTestDataModel;
        if (selfTestDataModel.isResult()) {
            // The UdpDiscovery is created once with 1000, so repeated passing results reuse one
            // instance instead of building a new one each time.
            if (fragment.loadingDialog == null) {
                fragment.loadingDialog = new UdpDiscovery(fragment, 1000);
            }
            fragment.loadingDialog.start(48899);
        } else {
            LoadingDialog.dismissLoading();
            ReminderDialog.getInstance(fragment.requireActivity(), selfTestDataModel.getResult_msg(), fragment.getResources().getString(R.string.netconf_dialog_close), new ReconfigDialogListener(this)).show();
        }
    }
}
