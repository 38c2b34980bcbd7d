/*
 * Shows each message string for AddWifiFragment as a toast, an empty one included, and never
 * clears it.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

public class TitleObserver2 implements Observer<String> {
    public final AddWifiFragment fragment;

    public TitleObserver2(AddWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String s) {
        fragment.showToast(s);
    }
}
