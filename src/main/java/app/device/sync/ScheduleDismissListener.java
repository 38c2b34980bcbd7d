/*
 * Listener for dialogs on the schedule screen that dismisses the dialog for either choice; the
 * constructor does not keep the activity it is given.
 */
package app.device.sync;

import android.view.View;

import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;

import com.britevio.config.ui.ScheduleActivity;

public class ScheduleDismissListener implements DialogActionListener {
    public ScheduleDismissListener(ScheduleActivity scheduleActivity) {
    }

    @Override
    public void onDialogAction(View view, BaseBottomDialog baseBottomDialog, boolean isOk) {
        baseBottomDialog.onDismissed();
    }
}
