package app.plant.overview;

import c.p.t;

public class TitleObserver2 implements t<String> {
    public final AddWifiFragment fragment;

    public TitleObserver2(AddWifiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every value is shown as a toast, with no empty-string check.
     */
    @Override
    public void a(String s) {
        fragment.showToast(s);
    }
}
