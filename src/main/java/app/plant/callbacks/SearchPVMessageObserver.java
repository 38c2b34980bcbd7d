package app.plant.callbacks;

import com.britevio.plant.ui.SearchPVActivity;

public class SearchPVMessageObserver implements c.p.t<String> {
    public final SearchPVActivity activity;

    public SearchPVMessageObserver(SearchPVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String message) {
        // Every emitted message is shown as a toast, passed through unchanged.
        activity.showToast(message);
    }
}
