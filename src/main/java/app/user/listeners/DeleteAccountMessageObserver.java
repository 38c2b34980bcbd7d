/*
 * Toasts each String that the observed LiveData emits on the delete-account screen it holds. The
 * value is cast, so it must be a String.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import com.britevio.user.ui.DeleteAccountActivity;

public class DeleteAccountMessageObserver implements Observer {
    public final DeleteAccountActivity activity;

    public DeleteAccountMessageObserver(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        String string = (String) data;
        this.activity.showToast(string);
    }
}
