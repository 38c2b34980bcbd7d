/*
 * Closes the shared loading dialog on every change of the observed flag, true or false alike; the
 * fragment passed in is not kept.
 */
package app.selector.dialog;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;

public class LoadingObserver implements Observer {

    public LoadingObserver(TimezoneDialog fragment) {
    }


    @Override
    public void onChanged(Object value) {
        Boolean isLoading = (Boolean) value;
        LoadingDialog.dismissLoading();
    }
}
