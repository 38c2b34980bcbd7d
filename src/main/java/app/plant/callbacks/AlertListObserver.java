/*
 * Renders the alert list. Each emitted model gets a new adapter over its list, installed with a
 * one-column grid layout, which replaces whatever the recycler view showed before.
 */
package app.plant.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import app.plant.adapter.AlertListAdapter;
import com.britevio.plant.ui.AlertActivity;
import com.britevio.sdk.plant.model.AlertsDataModel;
import androidx.lifecycle.Observer;

public class AlertListObserver implements Observer {
    public final AlertActivity activity;

    public AlertListObserver(AlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        AlertsDataModel model = (AlertsDataModel) value;
        AlertListAdapter adapter = new AlertListAdapter(model.getList());
        // A one-column grid lays the rows out as a single vertical column.
        activity.binding.alertRecyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        activity.binding.alertRecyclerView.setAdapter(adapter);
    }
}
