/*
 * Shows the result of a successful module check. It closes the loading dialog and switches the
 * step screen to its success layout. It then opens a dialog listing the serial number and MAC
 * address from the device's comma-separated reply, and that dialog's listener continues the flow.
 */
package app.device.sync;

import android.view.View;

import app.ui.dialog.SnMessageDialog;
import app.view.ViewHelper;

import com.britevio.config.ui.StepCheckActivity;
import com.britevio.iaq.R;

public class ConnectionSuccessTask implements Runnable {
    public final StepCheckActivity activity;
    public final String response;

    public ConnectionSuccessTask(StepCheckActivity stepCheckActivity, String response) {
        this.activity = stepCheckActivity;
        this.response = response;
    }

    @Override
    public void run() {
        this.activity.loadingDialog.cancel();
        StepCheckActivity stepCheckActivity = this.activity;
        stepCheckActivity.nextStepButton.setBackgroundResource(R.drawable.rectangle_1);
        stepCheckActivity.successLayout.setVisibility(View.VISIBLE);
        stepCheckActivity.againLayout.setVisibility(View.GONE);
        String text = stepCheckActivity.getResources().getString(R.string.dialog_connection_success) + "\n";
        // The reply is comma separated: the second part is the MAC in hex, the third the serial number
        String[] parts = this.response.split(",");
        // The reply needs at least three parts, or indexing throws ArrayIndexOutOfBoundsException.
        // The MAC part must also parse as hexadecimal into a long.
        StringBuilder builder = ViewHelper.startBuilderPair(ViewHelper.appendBoth(ViewHelper.startBuilderPair(text, "SN\uff1a"), parts[2], "\n"), "MAC\uff1a");
        long mac = Long.parseLong(parts[1], 16);
        // Shifting by 40, 32, 24, 16, 8 and 0 with the mask 0xff takes one byte at a time from
        // high to low, so 0x0123456789AB prints as 01:23:45:67:89:AB.
        SnMessageDialog.show(stepCheckActivity,
                builder.append(String.format("%02X:%02X:%02X:%02X:%02X:%02X", Long.valueOf(mac >> 40 & 0xffL),
                        Long.valueOf(mac >> 32 & 0xffL), Long.valueOf(mac >> 24 & 0xffL),
                        Long.valueOf(mac >> 16 & 0xffL), Long.valueOf(mac >> 8 & 0xffL),
                        Long.valueOf(mac & 0xffL))).append("\n").toString(),
                new StepCheckSuccessDialogListener(stepCheckActivity)).show();
    }
}
