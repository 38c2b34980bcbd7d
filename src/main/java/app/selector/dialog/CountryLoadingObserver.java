/*
 * Closes the shared loading dialog whenever flagData changes, whatever its value. The dialog
 * argument is not kept.
 */
package app.selector.dialog;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;

public class CountryLoadingObserver implements Observer<Boolean> {

    public CountryLoadingObserver(CountryDialogFragment dialog) {

    }

    @Override
    public void onChanged(Boolean o) {
        LoadingDialog.dismissLoading();
    }
}
