package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.ChoosePlantActivity;

public class ChoosePlantDoneObserver implements c.p.t<Boolean> {
    public ChoosePlantDoneObserver(ChoosePlantActivity activity) {
    }

    /**
     * Only dismisses the loading dialog; neither the Boolean nor the activity is used.
     */
    @Override
    public void a(Boolean data) {
        LoadingDialog.dismissLoading();
    }
}
