/*
 * Closes the self-test dialog from OK, whose button stays disabled while a run is in progress.
 */
package app.dialog;

import android.view.View;

public class SelfTestOkListener implements View.OnClickListener {

    public final SelfTestDialog dialog;

    public SelfTestOkListener(SelfTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
