package app.plant.overview;

import c.p.t;
import com.britevio.plant.fragment.PvPlantFragment;

public class PlantNameObserver implements t<String> {
    public final PvPlantFragment fragment;

    public PlantNameObserver(PvPlantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String s) {
        // After the toast, viewModel.message is set to an empty string.
        fragment.showToast(s);
        fragment.viewModel.message.j("");
    }
}
