/*
 * Closes the grid code dialog without undoing clicks, so chosen flags stay set on the shared list.
 */
package app.plant.dialog;

import android.view.View;

public class GridCodeCancelListener implements View.OnClickListener {
    public final GridCodeDialog dialog;
    public GridCodeCancelListener(GridCodeDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
