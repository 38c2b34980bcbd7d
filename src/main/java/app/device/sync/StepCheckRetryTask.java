/*
 * Retry step of the module discovery check. Each run allows a check to start again. While a search
 * is on, it either sends the next discovery broadcast or, once attempts run out, shows the failed
 * state with a connection-failure dialog.
 */
package app.device.sync;

import android.view.View;

import app.ui.dialog.SnMessageDialog;

import com.britevio.config.ui.StepCheckActivity;
import com.britevio.iaq.R;

public class StepCheckRetryTask implements Runnable {
    public final StepCheckActivity activity;

    public StepCheckRetryTask(StepCheckActivity stepCheckActivity) {
        this.activity = stepCheckActivity;
    }

    @Override
    public void run() {
        this.activity.canStartCheck = true;
        if (this.activity.searching) {
            // A checkState above 3 means the attempts are used up. The button gets rectangle_2,
            // the retry layout replaces the success layout, and the failure dialog opens.
            if (this.activity.checkState > 3) {
                this.activity.loadingDialog.cancel();
                this.activity.nextStepButton.setBackgroundResource(R.drawable.rectangle_2);
                this.activity.successLayout.setVisibility(View.GONE);
                this.activity.againLayout.setVisibility(View.VISIBLE);
                SnMessageDialog.show(this.activity, this.activity.getResources().getString(R.string.dialog_connection_fail), new StepCheckFailDialogListener(this.activity)).show();
                return;
            }
            StepCheckActivity stepCheckActivity = this.activity;
            int i = stepCheckActivity.checkState + 1;
            // From 0, successive runs broadcast at states 1, 2, 3 and 4, and the fifth run fails.
            stepCheckActivity.checkState = i;
            // The third attempt uses the other module's discovery keyword
            if (i == 3) {
                this.activity.sendDiscoveryBroadcast("HF-A11ASSISTHREAD");
            } else {
                this.activity.sendDiscoveryBroadcast("MI-A11ASSISTHREAD");
            }
        }
    }
}
