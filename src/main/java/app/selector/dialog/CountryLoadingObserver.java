package app.selector.dialog;

import c.p.t;

import app.dialog2.LoadingDialog;

public class CountryLoadingObserver implements t<Boolean> {

    public CountryLoadingObserver(CountryDialogFragment dialog) {

    }

    /**
     * The Boolean is ignored, so either true or false dismisses the loading dialog.
     */
    @Override
    public void a(Boolean o) {
        LoadingDialog.dismissLoading();
    }
}
