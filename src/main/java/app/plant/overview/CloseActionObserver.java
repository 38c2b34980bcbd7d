/*
 * Always closes the loading dialog. On a true result it branches on the fragment's type: type 0
 * shows a success dialog handled by PvManageDialogListener, and any other type finishes the
 * activity at once.
 */
package app.plant.overview;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import app.plant.dialog.SucceedDialog;

public class CloseActionObserver implements Observer<Boolean> {

    public final AddGatewayFragment fragment;

    public CloseActionObserver(AddGatewayFragment pvNetAddGatewayFragment) {
        this.fragment = pvNetAddGatewayFragment;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        LoadingDialog.dismissLoading();
        if (aBoolean) {
            int type = fragment.type;
            Activity activity = fragment.requireActivity();
            //type=0 弹出成功弹窗，其它类型直接关闭结束Activity
            if (type == 0) {
                SucceedDialog.getInstance(activity, 1, new PvManageDialogListener(this)).show();
            } else {
                activity.finish();
            }
        }
    }
}
