package app.selector.dialog;

import c.p.t;

/**
 * Shows each message value as a toast through the dialog's showToast.
 */
public class CurrencyErrorObserver implements t {

    public final CurrencyDialogFragment dialog;

    public CurrencyErrorObserver(CurrencyDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(Object o) {
        dialog.showToast((String) o);
    }

}
