/*
 * Rebuilds the LayoutActivity's grid from each LayoutListDataModel emission, replacing the adapter
 * wholesale rather than paging. It also toggles the layout tab and the no-data image and text.
 */
package app.plant.callbacks;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.plant.adapter.LayoutListAdapter;
import com.britevio.plant.ui.LayoutActivity;
import com.britevio.sdk.plant.model.LayoutListDataModel;
import androidx.lifecycle.Observer;

public class LayoutListObserver implements Observer<LayoutListDataModel> {
    public final LayoutActivity activity;

    public LayoutListObserver(LayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LayoutListDataModel model) {

        // The tab row is shown only when the model reports isPhase, whether or not the list is
        // empty.
        activity.binding.layoutTab.setVisibility(model.isPhase() ? View.VISIBLE : View.GONE);

        if (model.getList().size() > 0) {

            // A fresh adapter is created per emission and stored on the activity, so the previous
            // one is dropped together with its items.
            activity.listAdapter = new LayoutListAdapter(model.getList(), activity);
            int spanCount = 4;
            GridLayoutManager manager = new GridLayoutManager(activity, spanCount);
            activity.binding.layoutRecyclerView.setLayoutManager(manager);
            activity.binding.layoutRecyclerView.setAdapter(activity.listAdapter);
            activity.binding.layoutRecyclerView.setVisibility(View.VISIBLE);
            activity.binding.noDataImageView.setVisibility(View.GONE);
            activity.binding.noDataTextView.setVisibility(View.GONE);

        } else {
            // An empty list hides the grid and shows both no-data views; the previously set
            // adapter stays attached but hidden.
            activity.binding.layoutRecyclerView.setVisibility(View.GONE);
            activity.binding.noDataImageView.setVisibility(View.VISIBLE);
            activity.binding.noDataTextView.setVisibility(View.VISIBLE);
        }


    }
}
