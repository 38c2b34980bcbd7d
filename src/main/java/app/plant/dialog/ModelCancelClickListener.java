/*
 * Click handler for the model dialog's cancel button. It dismisses the SetModelDialog without
 * reading or storing any selection.
 */
package app.plant.dialog;

import android.view.View;

public class ModelCancelClickListener implements View.OnClickListener {
    public final SetModelDialog dialog;

    public ModelCancelClickListener(SetModelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
