package app.selector.dialog;

import c.p.t;

public class SelectedTimezoneObserver implements t {

    public final TimezoneDialog fragment;

    public SelectedTimezoneObserver(TimezoneDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        // Each selection value must be a String and is shown as a toast.
        fragment.showToast((String) o);
    }
}
