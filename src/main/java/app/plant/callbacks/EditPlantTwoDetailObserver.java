/*
 * Fills the second edit screen from a plant's detail. It stores the sid and shows the currency
 * unit. When there are serials, the first serial's type sets the mode: "wifi" checks the second
 * radio button and anything else checks the first, and the choice is copied into requestModel and
 * isGateway.
 */
package app.plant.callbacks;

import com.britevio.plant.ui.EditPlantTwoActivity;
import com.britevio.sdk.plant.model.EditPVTwoDetailDataModel;
import androidx.lifecycle.Observer;

public class EditPlantTwoDetailObserver implements Observer {
    public final EditPlantTwoActivity activity;

    public EditPlantTwoDetailObserver(EditPlantTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        EditPVTwoDetailDataModel model = (EditPVTwoDetailDataModel) value;
        activity.requestModel.setSid(model.getSid());
        activity.binding.currencyTextView.setText(model.getCurrencyUnit());
        if (model.getSn().size() > 0) {

            // snType is first set from the first serial's status, then overwritten just below with
            // "wifi" or "gateway".
            activity.requestModel.setSnType(model.getSn().get(0).getStatus());

            // The string comparison is case-sensitive, so "WiFi" falls into the gateway branch.
            if (model.getSn().get(0).getTypes().equals("wifi")) {
                activity.binding.radioButton2.setChecked(true);
                activity.requestModel.setSnType("wifi");
                activity.isGateway = false;
            } else {
                activity.binding.radioButton1.setChecked(true);
                activity.requestModel.setSnType("gateway");
                activity.isGateway = true;
            }
        }

        // Serials that isNewSn rejects are skipped. An empty serial list adds nothing and checks
        // no radio button.
        for (int i = 0; i < model.getSn().size(); i++) {
            if (activity.snAdapter.isNewSn(model.getSn().get(i).getSn())) {
                activity.snAdapter.addSn(model.getSn().get(i).getSn());
            }
        }
    }
}
