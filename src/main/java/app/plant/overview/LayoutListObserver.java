/*
 * Renders a loaded layout list into LayoutFragment. The tab row shows only when the model reports
 * a phase. A non-empty list gets a fresh adapter in a four-column grid, and an empty list hides
 * the grid and shows the no-data image and text.
 */
package app.plant.overview;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.plant.adapter.LayoutListAdapter;

import com.britevio.sdk.plant.model.LayoutListDataModel;

public class LayoutListObserver implements Observer {

    private final LayoutFragment fragment;

    public LayoutListObserver(LayoutFragment fragment) {
        this .fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        LayoutListDataModel model = (LayoutListDataModel) o;
        fragment.binding.layoutTab.setVisibility(model.isPhase() ? View.VISIBLE : View.GONE);
        if (model.getList().size() > 0) {
            // Every non-empty emission builds a new adapter and layout manager, replacing the
            // previous ones. fragment.adapter is left unchanged when the list is empty.
            fragment.adapter = new LayoutListAdapter(model.getList(), fragment);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(fragment.requireContext(), 4);
            fragment.binding.layoutListRecyclerView.setLayoutManager(gridLayoutManager);
            fragment.binding.layoutListRecyclerView.setAdapter(fragment.adapter);
            fragment.binding.layoutListRecyclerView.setVisibility(View.VISIBLE);
            fragment.binding.noDataImageView.setVisibility(View.GONE);
            fragment.binding.noDataTextView.setVisibility(View.GONE);
        } else {
            fragment.binding.layoutListRecyclerView.setVisibility(View.GONE);
            fragment.binding.noDataImageView.setVisibility(View.VISIBLE);
            fragment.binding.noDataTextView.setVisibility(View.VISIBLE);
        }
    }
}
