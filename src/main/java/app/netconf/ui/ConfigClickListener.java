/*
 * On click, builds a frame with the true flag, zeros for every other value and the activity's grid
 * frequency. It then shows the loading dialog, marks a reply as pending in mode 1 and sends the
 * frame.
 */
package app.netconf.ui;

import android.view.View;

import app.codec.FrameEncoder;
import app.dialog2.LoadingDialog;

import com.britevio.netconf.ui.EditInverterParametersActivity;

public final class ConfigClickListener implements View.OnClickListener {
    public final EditInverterParametersActivity activity;

    public ConfigClickListener(EditInverterParametersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Created on first use and kept on the activity.
        if (activity.frameBuilder == null) {
            activity.frameBuilder = new FrameEncoder();
        }
        activity.command = activity.frameBuilder.buildFrame(true, "0", "0", "0", "0", "0", activity.gridFrequency, "0", "0");
        LoadingDialog.getInstance(activity).show();
        activity.waitingReply = true;
        activity.pendingMode = 1;
        activity.sendCommand(activity.command);
    }
}
