/*
 * Copies a checkbox's new state into the inverter entry at the row position captured when the row
 * was bound.
 */
package app.plant.adapter;

import android.widget.CompoundButton;

public class InverterCheckListener implements CompoundButton.OnCheckedChangeListener{

	public final InverterAdapter adapter;
	public final int position;

	public InverterCheckListener(InverterAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){

		adapter.inverterData.getList().get(position).setChoose(isChecked);
	}
}
