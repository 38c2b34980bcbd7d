/*
 * For each String it receives, opens a message dialog with that text on the delete-account screen.
 * The dialog's buttons go to DeleteAccountFocusListener, which only dismisses it.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import app.dialog.SnMessageDialog;
import com.britevio.user.ui.DeleteAccountActivity;

public class DeleteAccountConfirmObserver implements Observer {
    public final DeleteAccountActivity activity;

    public DeleteAccountConfirmObserver(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        String string = (String) data;
        SnMessageDialog.newInstance(this.activity, string, new DeleteAccountFocusListener(this)).show();
    }
}
