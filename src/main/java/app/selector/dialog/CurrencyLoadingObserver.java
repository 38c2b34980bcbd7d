/*
 * Closes the shared loading dialog whenever the success value changes, whatever that value is. The
 * dialog argument is not kept.
 */
package app.selector.dialog;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;

public class CurrencyLoadingObserver implements Observer<Boolean> {

    public CurrencyLoadingObserver(CurrencyDialogFragment dialog) {

    }

    @Override
    public void onChanged(Boolean o) {
        LoadingDialog.dismissLoading();
    }
}
