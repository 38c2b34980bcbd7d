/*
 * Click handler that clears busy, encodes a limit command with the true flag and zero values,
 * keeping only the current frequency, and starts the send through probeDevice.
 */
package app.device.sync;

import android.view.View;

import app.protocol.PayloadEncoder;

import com.britevio.config.ui.LimitActivity;

public final class LimitSaveClickListener implements View.OnClickListener {
    public final LimitActivity activity;

    public LimitSaveClickListener(LimitActivity limitActivity) {
        this.activity = limitActivity;
    }

    @Override
    public final void onClick(View view) {
        LimitActivity limitActivity = this.activity;
        limitActivity.busy = false;
        // The encoder is created on first use and kept on the activity, so this listener and
        // LimitSubmitClickListener share one instance.
        if (limitActivity.commandBuilder == null) {
            limitActivity.commandBuilder = new PayloadEncoder();
        }
        // Send all limits as zero
        limitActivity.command = limitActivity.commandBuilder.encode(true, "0", "0", "0", "0", "0", limitActivity.frequency, "0", "0");
        limitActivity.probeDevice();
    }
}
