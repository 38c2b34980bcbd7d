/*
 * Click handler that closes the SearchWifiDialog it was built with; the dialog attaches it to its
 * close image.
 */
package app.plant.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final SearchWifiDialog dialog;

    public DismissClickListener(SearchWifiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
