/*
 * Click handler for one row of a LayoutListAdapter: it hands the layout stored at its fixed
 * position to the adapter's listener.
 */
package app.plant.adapter;

import android.view.View;

public class ChoiceClickListener implements View.OnClickListener {
    public final LayoutListAdapter adapter;
    public final int position;

    public ChoiceClickListener(LayoutListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onLayoutSelected(adapter.layoutList.get(position));
    }
}
