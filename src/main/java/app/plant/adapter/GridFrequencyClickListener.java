/*
 * Turns a click on one frequency row into a single choice and asks the adapter to rebind every
 * row.
 */
package app.plant.adapter;

import android.view.View;

public class GridFrequencyClickListener implements View.OnClickListener {
    public final GridFrequencyAdapter adapter;
    public final int position;

    public GridFrequencyClickListener(GridFrequencyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // All flags are reset before one is set: if entry 1 was chosen and entry 3 is clicked,
        // only entry 3 stays chosen.
        for (int i = 0; i < adapter.items.size(); i++) {
            adapter.items.get(i).setChoose(false);
        }
        adapter.items.get(position).setChoose(true);
        adapter.notifyDataSetChanged();
    }
}
