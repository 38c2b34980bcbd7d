/*
 * Casts each Boolean emitted for the full-screen chart activity and does nothing with it. No
 * activity is kept.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.FullActivity;
import androidx.lifecycle.Observer;

public class FullBooleanObserver implements Observer {

    public FullBooleanObserver(FullActivity activity) {

    }

    @Override
    public void onChanged(Object value) {
        Boolean aBoolean = (Boolean) value;
    }
}
