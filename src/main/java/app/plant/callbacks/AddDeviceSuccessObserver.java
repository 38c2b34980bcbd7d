/*
 * Reacts to the add-device result: the loading dialog is closed on every change, and a true result
 * opens a success dialog whose confirm action goes through FinishClickListener to close the page.
 */
package app.plant.callbacks;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import app.dialog2.SucceedDialog;
import com.britevio.iaq.R;
import com.britevio.plant.ui.AddDeviceActivity;

/**
 * 添加设备成功后，弹出对话框提示，点击后自动关闭页面
 */

public class AddDeviceSuccessObserver implements Observer<Boolean> {
    /**
     * Read by FinishClickListener so that the dialog's button can finish this page.
     */
    public final AddDeviceActivity activity;

    public AddDeviceSuccessObserver(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean flag) {
        LoadingDialog.dismissLoading();
        if (flag) {
            SucceedDialog.getInstance(activity,
                    activity.getResources().getString(R.string.plant_succeed),
                    activity.getResources().getString(R.string.plant_confirm),
                    new FinishClickListener(this)).show();
        }
    }
}
