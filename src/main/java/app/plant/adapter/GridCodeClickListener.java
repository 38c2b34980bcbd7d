/*
 * Makes the clicked GridCode the only chosen entry of its adapter and redraws the list.
 */
package app.plant.adapter;

import android.view.View;

public class GridCodeClickListener implements View.OnClickListener {
    public final GridCodeAdapter adapter;
    public final int position;

    public GridCodeClickListener(GridCodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // Clearing every flag first keeps at most one chosen: with entry 0 chosen, a click on
        // entry 2 leaves only entry 2 set.
        for (int i = 0; i < adapter.items.size(); i++) {
            adapter.items.get(i).setChoose(false);
        }
        adapter.items.get(position).setChoose(true);
        adapter.notifyDataSetChanged();
    }
}
