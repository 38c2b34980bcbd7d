/*
 * Shows each String emitted to it as a toast on AddGatewayFragment.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

public class TitleObserver implements Observer {
    public final AddGatewayFragment owner;

    public TitleObserver(AddGatewayFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onChanged(Object t) {
        String msg = (String) t;
        owner.showToast(msg);
    }
}
