/*
 * Dialog action for the add-device page: any button closes the dialog, and only a positive result
 * goes on to open RemindActivity.
 */
package app.plant.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import com.britevio.netconf.ui.RemindActivity;
import com.britevio.plant.ui.AddDeviceActivity;

public class RemindFocusListener implements DialogActionListener {

    public final AddDeviceActivity activity;

    public RemindFocusListener(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view, BaseDialog dialog, boolean result) {
        // 隐藏弹窗
        dialog.dismissSafely();
        // A false result just leaves the dialog closed and the add-device page in place.
        if (result) {
            Intent intent = new Intent(activity, RemindActivity.class);
            activity.startActivity(intent);
        }
    }
}
