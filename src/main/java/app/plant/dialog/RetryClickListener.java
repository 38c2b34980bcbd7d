/*
 * Click handler for the search dialog's retry button. It starts a new scan with the dialog's
 * progress bar.
 */
package app.plant.dialog;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final SearchWifiDialog dialog;

    public RetryClickListener(SearchWifiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.startScan(dialog.progressBar);
    }
}
