package app.netconf.ui;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;

import com.britevio.netconf.ui.CTRLSettingActivity;

/**
 * Dismiss progressDialog
 */
public class ProgressDismissObserver implements Observer<Boolean> {
    public final CTRLSettingActivity activity;

    public ProgressDismissObserver(CTRLSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean isVisible) {
        // Only false hides the dialog. true does nothing, and null throws on unboxing. A save the
        // cloud refused is no last submit, so the next save asks the cloud again.
        if (!isVisible) {
            LoadingDialog.dismissLoading();
            activity.lastConfigHash = "";
        }
    }
}
