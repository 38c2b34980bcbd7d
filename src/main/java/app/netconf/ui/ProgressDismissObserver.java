package app.netconf.ui;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;

import com.britevio.netconf.ui.CTRLSettingActivity;

/**
 * Dismiss progressDialog
 */
public class ProgressDismissObserver implements Observer<Boolean> {

    public ProgressDismissObserver(CTRLSettingActivity activity) {

    }

    @Override
    public void onChanged(Boolean isVisible) {
        // Only false hides the dialog. true does nothing, and null throws on unboxing.
        if (!isVisible)
            LoadingDialog.dismissLoading();
    }
}
