/*
 * Resolves each emitted Integer as a string resource id and shows the text as a success-style
 * toast. An id with no string resource makes getString throw.
 */
package app.user.listeners;

import androidx.lifecycle.Observer;

import com.britevio.user.ui.ResetPasswordActivity;

public class ResetPasswordMessageObserver implements Observer {
    public final ResetPasswordActivity activity;

    public ResetPasswordMessageObserver(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        Integer integer = (Integer) data;
        activity.showSuccessToast(activity.getResources().getString(integer));
    }
}
