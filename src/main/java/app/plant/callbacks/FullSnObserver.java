package app.plant.callbacks;

import com.britevio.plant.ui.FullActivity;

/**
 * Shows the received string verbatim as a toast.
 */
public class FullSnObserver implements c.p.t {
    public final FullActivity activity;

    public FullSnObserver(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
