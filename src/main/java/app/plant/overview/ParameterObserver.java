/*
 * Fills the parameter screen from a SnDetailDataModel: version, status, last update and the number
 * of inverters. For users whose type is not 6, it shows the module image and makes the module row
 * clickable when there is at least one inverter.
 */
package app.plant.overview;

import android.view.View;

import androidx.lifecycle.Observer;

import app.prefs.user.SessionManager;
import com.britevio.sdk.plant.model.SnDetailDataModel;

/**
 * 信息参数
 */

public class ParameterObserver implements Observer<SnDetailDataModel> {

    public final ParameterFragment fragment;

    public ParameterObserver(ParameterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(SnDetailDataModel detailDataModel) {
        // A version equal to the text "null" is displayed as "--".
        fragment.binding.versionTextView.setText(detailDataModel.getVersion().equals("null") ? "--" : detailDataModel.getVersion());
        detailDataModel.getVersion().equals("null");
        fragment.binding.statusTextView.setText(detailDataModel.getStatus());
        fragment.binding.updateDateTextView.setText(detailDataModel.getLastUpdate());
        fragment.binding.moduleTextView.setText(String.valueOf(detailDataModel.getInverter().size()));
        if (SessionManager.getInstance().getUserPrefs().getUserType() != 6) {
            fragment.binding.moduleImageView.setVisibility(detailDataModel.getInverter().size() > 0 ? View.VISIBLE : View.GONE);
            if (detailDataModel.getInverter().size() > 0) {
                // The click listener is attached only when the list is non-empty. Once set, it
                // stays even if a later update has no inverters.
                fragment.binding.moduleLinearLayout.setOnClickListener(new LayoutClickListener(this));
            }
        }
    }
}
