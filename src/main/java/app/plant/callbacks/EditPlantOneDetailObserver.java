/*
 * Loads an existing plant's details into the first edit screen. Each field is written both to the
 * activity's requestModel and to its matching view, so a form left unchanged still carries the
 * stored values. The code also builds the location label, loads the logo under a condition, picks
 * one commission radio button and joins the viewer names.
 */
package app.plant.callbacks;

import android.widget.RadioButton;

import app.base.ImageLoader;
import com.britevio.plant.ui.EditPlantOneActivity;
import com.britevio.sdk.plant.model.EditPVDetailDataModel;
import androidx.lifecycle.Observer;

public class EditPlantOneDetailObserver implements Observer {
    public final EditPlantOneActivity activity;

    public EditPlantOneDetailObserver(EditPlantOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        EditPVDetailDataModel model = (EditPVDetailDataModel) value;

        activity.requestModel.setCity(model.getCity());
        activity.binding.cityNameEditText.setText(model.getCity());


        activity.requestModel.setPlantName(model.getSiteName());
        activity.binding.plantNameEditText.setText(model.getSiteName());

        activity.requestModel.setInstallerEmail(model.getInstallerEmail());
        activity.binding.plantInstallersAcctEditText.setText(model.getInstallerEmail());

        activity.requestModel.setUserEmail(model.getUserEmail());
        activity.binding.plantUserAccountEditText.setText(model.getUserEmail());

        activity.requestModel.setCountryCode(model.getCountry());
        activity.requestModel.setStateCode(model.getState());
        // The label joins country info and state with a slash, e.g. X/Y. The request keeps the
        // country code and the state separately.
        activity.binding.selectLocation.setText(model.getCountryInfo() + "/" + model.getState());

        activity.requestModel.setStreet(model.getStreet());
        activity.binding.streetEditText.setText(model.getStreet());

        activity.requestModel.setTimeZone(model.getTimezone());
        activity.binding.selectTimeZones.setText(model.getTimezone());

        activity.requestModel.setTemperatureUnit(model.getTemperatureUnit());
        activity.binding.selectTemperatureUnit.setText(model.getTemperatureUnit());

        activity.requestModel.setCurrency(model.getCurrency());
        // The text is read back from requestModel right after the set, so it shows the value just
        // stored.
        activity.binding.currencyTextView.setText(activity.requestModel.getCurrency());

        // When the full path has no http, neither the picture nor the preview is touched.
        if (model.getLogoFullPath().contains("http")) {
            // The request stores the short logo value, while the image is loaded from the full
            // path.
            activity.requestModel.setPicture(model.getLogo());
            ImageLoader.load(model.getLogoFullPath(), activity.binding.selectImageView);
        }

        activity.requestModel.setCommission(model.getCommission());

        // A commission of 0 checks the second button, and any other value checks the first.
        RadioButton radioButton = model.getCommission() == 0 ? activity.binding.commissionRadioButton2 : activity.binding.commissionRadioButton1;
        radioButton.setChecked(true);


        // Viewers are joined with commas and no trailing comma: [a, b, c] gives a,b,c. An empty
        // list leaves the share field unchanged.
        if (model.getViewer().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < model.getViewer().size(); i++) {
                if ((model.getViewer().size() - 1) == i) {
                    stringBuilder.append(model.getViewer().get(i));
                } else {
                    stringBuilder.append(model.getViewer().get(i)).append(",");
                }
            }
            activity.binding.plantShareWithEditText.setText(stringBuilder.toString());
        }

    }
}
