/*
 * Starts a power write: shows the loading dialog, clears isReadMode, builds a write frame from the
 * seek bar's current progress with buildFrame(false, progress), and sends it with presenter.start2
 * to ip on port 8900.
 */
package netconf.ui.power;

import android.view.View;

import com.britevio.netconf.ui.at.ATEditPowerActivity;

import app.dialog2.LoadingDialog;

public class PowerSendClickListener implements View.OnClickListener {
    public final ATEditPowerActivity activity;

    public PowerSendClickListener(ATEditPowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoadingDialog.getInstance(activity).show();
        activity.isReadMode = false;
        activity.currentCommand = activity.commandBuilder.buildFrame(false, activity.binding.pwrSeekBar.getProgress());
        activity.presenter.start2(activity.currentCommand, activity.ip, 8900, false);
    }
}
