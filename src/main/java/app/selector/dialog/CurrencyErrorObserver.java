/*
 * Shows each new errorMessage value from the view model as a plain toast through the currency
 * dialog.
 */
package app.selector.dialog;

import androidx.lifecycle.Observer;

public class CurrencyErrorObserver implements Observer {

    public final CurrencyDialogFragment dialog;

    public CurrencyErrorObserver(CurrencyDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        dialog.showToast((String) o);
    }

}
