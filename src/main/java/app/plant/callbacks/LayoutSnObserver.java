package app.plant.callbacks;

import com.britevio.plant.ui.LayoutActivity;

/**
 * Shows the received string verbatim as a toast.
 */
public class LayoutSnObserver implements c.p.t {
    public final LayoutActivity activity;

    public LayoutSnObserver(LayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
