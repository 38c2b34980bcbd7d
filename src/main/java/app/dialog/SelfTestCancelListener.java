/*
 * Closes the self-test dialog from its cancel icon, but only while buttonsEnabled is true, which
 * blocks closing during a run.
 */
package app.dialog;

import android.view.View;

public class SelfTestCancelListener implements View.OnClickListener {

    public final SelfTestDialog dialog;

    public SelfTestCancelListener(SelfTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.buttonsEnabled) {
            dialog.dismiss();
        }
    }
}
