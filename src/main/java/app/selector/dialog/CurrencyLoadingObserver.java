package app.selector.dialog;

import c.p.t;

import app.dialog2.LoadingDialog;

public class CurrencyLoadingObserver implements t<Boolean> {

    public CurrencyLoadingObserver(CurrencyDialogFragment dialog) {

    }

    /**
     * The Boolean is ignored, so either true or false dismisses the loading dialog.
     */
    @Override
    public void a(Boolean o) {
        LoadingDialog.dismissLoading();
    }
}
