/*
 * Handles the buttons of a reminder dialog on the second edit screen. The dialog is dismissed for
 * either button, and only the right-hand choice starts RemindActivity from the owning activity.
 */
package app.plant.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import com.britevio.netconf.ui.RemindActivity;
import com.britevio.plant.ui.EditPlantTwoActivity;

public class EditPlantTwoRemindListener implements DialogActionListener {
    public final EditPlantTwoActivity activity;

    public EditPlantTwoRemindListener(EditPlantTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View v, BaseDialog dialog, boolean isRightSelect) {
        // Dismissing first closes the dialog before any navigation starts.
        dialog.dismissSafely();
        if (isRightSelect) {
            Intent intent = new Intent(activity, RemindActivity.class);
            activity.startActivity(intent);
        }
    }
}
