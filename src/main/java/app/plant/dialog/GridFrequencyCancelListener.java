/*
 * Dismisses the frequency dialog; frequencies clicked before cancelling keep their chosen flags on
 * the shared list.
 */
package app.plant.dialog;

import android.view.View;

public class GridFrequencyCancelListener implements View.OnClickListener {
    public final GridFrequencyDialog dialog;
    public GridFrequencyCancelListener(GridFrequencyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
