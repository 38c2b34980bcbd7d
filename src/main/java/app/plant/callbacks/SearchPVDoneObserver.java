package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.SearchPVActivity;

public class SearchPVDoneObserver implements c.p.t<Boolean> {
    public SearchPVDoneObserver(SearchPVActivity activity) {
    }

    @Override
    public void a(Boolean data) {
        // Only dismisses the loading dialog; neither the Boolean nor the activity is used.
        LoadingDialog.dismissLoading();
    }
}
