/*
 * Shows each string emitted for the layout screen as a toast, through the activity's showToast,
 * with the text unchanged.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.LayoutActivity;
import androidx.lifecycle.Observer;

public class LayoutSnObserver implements Observer {
    public final LayoutActivity activity;

    public LayoutSnObserver(LayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        String sn = (String) value;
        activity.showToast(sn);
    }
}
