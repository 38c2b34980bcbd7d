package app.selector.dialog;

import c.p.t;

import app.dialog2.LoadingDialog;

public class LoadingObserver implements t {

    public LoadingObserver(TimezoneDialog fragment) {
    }


    @Override
    public void a(Object value) {
        Boolean isLoading = (Boolean) value;
        // Closes the loading dialog on every change, whether the value is true or false.
        LoadingDialog.dismissLoading();
    }
}
