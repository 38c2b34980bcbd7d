/*
 * Shows each new value of the observed data as a toast through the owning TimezoneDialog; the
 * value must be a String or null, or the cast throws.
 */
package app.selector.dialog;

import androidx.lifecycle.Observer;

public class SelectedTimezoneObserver implements Observer {

    public final TimezoneDialog fragment;

    public SelectedTimezoneObserver(TimezoneDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.showToast((String) o);
    }
}
