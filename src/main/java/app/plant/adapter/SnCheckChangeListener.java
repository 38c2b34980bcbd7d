/*
 * Writes a checkbox's state back into the checked flag of one SnSearchAdapter row, found by the
 * position captured when the row was bound.
 */
package app.plant.adapter;

import android.widget.CompoundButton;

public class SnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SnSearchAdapter adapter;
    public final int position;

    public SnCheckChangeListener(SnSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        adapter.snItems.get(position).checked = isChecked;
    }
}
