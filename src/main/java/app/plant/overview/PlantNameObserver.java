package app.plant.overview;

import androidx.lifecycle.Observer;
import com.britevio.plant.fragment.PvPlantFragment;

public class PlantNameObserver implements Observer<String> {
    public final PvPlantFragment fragment;

    public PlantNameObserver(PvPlantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String s) {
        // After the toast, viewModel.textData is set to an empty string, which shows nothing.
        if (s.isEmpty()) return;
        fragment.showToast(s);
        fragment.viewModel.textData.setValue("");
    }
}
