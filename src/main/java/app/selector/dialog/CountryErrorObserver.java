/*
 * Shows each new textData value from the view model as a plain toast through the country dialog.
 */
package app.selector.dialog;

import androidx.lifecycle.Observer;

public class CountryErrorObserver implements Observer {

    public final CountryDialogFragment dialog;

    public CountryErrorObserver(CountryDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(Object o) {
        dialog.showToast((String) o);
    }
}
