package app.plant.callbacks;

import com.britevio.plant.ui.FullActivity;

/**
 * Only casts the received value to Boolean; nothing else changes.
 */
public class FullBooleanObserver implements c.p.t {

    public FullBooleanObserver(FullActivity activity) {

    }

    @Override
    public void a(Object value) {
        Boolean aBoolean = (Boolean) value;
    }
}
