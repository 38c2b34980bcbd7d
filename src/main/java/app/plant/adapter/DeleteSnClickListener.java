/*
 * Handles the delete tap on one gateway SN row. Rows named "INTERNET" only get a toast. Any other
 * row opens a yes/no reminder dialog naming the SN, and a DialogActionListener built from the
 * fragment and row position receives the answer.
 */
package app.plant.adapter;

import android.view.View;

import app.dialog2.ReminderDialog;
import app.plant.callback.Refreshable;
import app.plant.overview.AddGatewayFragment;
import app.plant.overview.DialogActionListener;

import com.britevio.iaq.R;

/**
 * Asks for confirmation before removing an SN; SNs from the internet cannot be removed.
 */
public class DeleteSnClickListener implements View.OnClickListener{
	public final GatewaySnAdapter adapter;
	public final int position;

	public DeleteSnClickListener(GatewaySnAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override public void onClick(View v){
		Refreshable callback = adapter.callback;
		String sn = adapter.snItems.get(position).getSn();
		AddGatewayFragment fragment = (AddGatewayFragment) callback;
		// The name is read through the fragment's snAdapter while the SN comes from this
		// listener's adapter, both at the same position.
		if(fragment.snAdapter.snItems.get(position).getName().equals("INTERNET")){
			fragment.showToast(fragment.getResources().getString(R.string.plant_toast_cannot_deleted));
		}
		else{
			// The prompt and the SN are joined with a newline so the SN sits on its own line.
			ReminderDialog.getInstanceWithCancel(fragment.requireActivity(),
					fragment.getResources().getString(R.string.plant_remove_sn) + "\n" + sn,
					fragment.getResources().getString(R.string.plant_yes),
					fragment.getResources().getString(R.string.plant_no),
					new DialogActionListener(fragment, position)).show();
		}
	}
}
