/*
 * Handles the edit tap on one gateway SN row. Only rows named "MANUAL" open the import dialog,
 * prefilled through a static preset with the row's SN and given an SnInputListener for the
 * fragment and position. "INTERNET" rows and all other rows get different toasts instead.
 */
package app.plant.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog2.BaseDialog;
import app.plant.callback.Refreshable;
import app.plant.dialog.ImportGatewayDialog;
import app.plant.overview.AddGatewayFragment;
import app.plant.overview.SnInputListener;

import com.britevio.iaq.R;

/**
 * Opens the edit dialog for manually added SNs; other SNs only show a hint.
 */
public class EditSnClickListener implements View.OnClickListener{
	public final GatewaySnAdapter adapter;
	public final int position;

	public EditSnClickListener(GatewaySnAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override public void onClick(View v){
		Refreshable callback = adapter.callback;
		String sn = adapter.snItems.get(position).getSn();
		AddGatewayFragment fragment = (AddGatewayFragment) callback;
		if(fragment.snAdapter.snItems.get(position).getName().equals("MANUAL")){
			FragmentActivity activity = fragment.requireActivity();
			SnInputListener inputListener = new SnInputListener(fragment, position);
			// The preset is written before the dialog is created or shown, so whichever path runs
			// below sees this row's SN.
			ImportGatewayDialog.presetSn = sn;
			BaseDialog dialog = ImportGatewayDialog.instance;
			// The dialog is kept in the static ImportGatewayDialog.instance; it is constructed
			// only when that field is null, and the reference is read back from the field after
			// construction.
			if(dialog == null){
				synchronized(ImportGatewayDialog.class){
					new ImportGatewayDialog(activity, inputListener);
					dialog = ImportGatewayDialog.instance;
				}
			}
			dialog.show();
		}
		else{
			Resources resources;
			int messageId;
			// The two branches differ only in which message id is picked.
			if(fragment.snAdapter.snItems.get(position).getName().equals("INTERNET")){
				resources = fragment.getResources();
				messageId = R.string.plant_toast_cannot_edit;
			}
			else{
				resources = fragment.getResources();
				messageId = R.string.plant_only_manual_edit;
			}
			fragment.showToast(resources.getString(messageId));
		}
	}
}
