package app.plant.callbacks;

import com.britevio.plant.ui.ChoosePlantActivity;

public class ChoosePlantMessageObserver implements c.p.t<String> {
    public final ChoosePlantActivity activity;

    public ChoosePlantMessageObserver(ChoosePlantActivity activity) {
        this.activity = activity;
    }

    /**
     * Every emitted message is shown as a toast, passed through unchanged.
     */
    @Override
    public void a(String message) {
        activity.showToast(message);
    }
}
