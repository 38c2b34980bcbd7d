/*
 * Shows each string posted to it as a toast on LayoutFragment, one toast per emission.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

public class LayoutStringObserver implements Observer {

    private final LayoutFragment fragment;

    public LayoutStringObserver(LayoutFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String string = (String) o;
        fragment.showToast(string);
    }
}
