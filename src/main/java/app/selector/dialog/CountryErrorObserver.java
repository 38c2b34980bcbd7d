package app.selector.dialog;

import c.p.t;

/**
 * Shows each message value as a toast through the dialog's showToast.
 */
public class CountryErrorObserver implements t {

    public final CountryDialogFragment dialog;

    public CountryErrorObserver(CountryDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(Object o) {
        dialog.showToast((String) o);
    }
}
