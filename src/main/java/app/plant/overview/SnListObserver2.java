/*
 * Turns the plant's SN list into the picker for LayoutFragment, selects its first entry and starts
 * loading that entry's layout.
 */
package app.plant.overview;

import androidx.lifecycle.Observer;

import app.dialog2.LoadingDialog;
import app.store.device.DeviceModelResolver;

import com.britevio.sdk.plant.model.SnListDataModel;

import java.util.ArrayList;
import java.util.List;

public class SnListObserver2 implements Observer {

    private final LayoutFragment fragment;

    public SnListObserver2(LayoutFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        SnListDataModel model = (SnListDataModel) o;
        List<String> snList = new ArrayList<>();
        for (int i = 0; i < model.getList().size(); i++) {
            // An SN resolving to BDM-2000 puts an empty entry at the front, shown as ALL, only
            // when the list already has items and its first is not empty. For example, SN A
            // followed by BDM-2000 SN B yields "", A, B.
            if (DeviceModelResolver.getDeviceModelByPattern(model.getList().get(i).getSn()).equals("BDM-2000")) {
                if (snList.size() > 0 && !snList.get(0).isEmpty())
                    snList.add(0, "");
            }
            snList.add(model.getList().get(i).getSn());
        }
        // Requires at least one SN, since get(0) on an empty list throws.
        fragment.binding.snTextView.setText(snList.get(0).isEmpty() ? "ALL" : snList.get(0));
        fragment.name = snList.get(0);
        LoadingDialog.getInstance(fragment.requireActivity()).show();
        fragment.snViewModel.loadLayoutList(fragment.requireActivity().getIntent().getStringExtra("sid"), fragment.name);
        fragment.snList = snList;
        // The popup gets this same list, and name holds the selected entry, with empty standing
        // for ALL.
        fragment.binding.snTextView.setOnClickListener(new LayoutPopupClickListener(fragment, snList));
    }
}
