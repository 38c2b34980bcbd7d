/*
 * Dismisses the shared loading dialog each time the observed Boolean changes, whatever its value;
 * the activity argument is not kept.
 */
package app.plant.callbacks;

import app.dialog2.LoadingDialog;
import com.britevio.plant.ui.ChoosePlantActivity;
import androidx.lifecycle.Observer;

public class ChoosePlantDoneObserver implements Observer<Boolean> {
    public ChoosePlantDoneObserver(ChoosePlantActivity activity) {
    }

    @Override
    public void onChanged(Boolean data) {
        LoadingDialog.dismissLoading();
    }
}
