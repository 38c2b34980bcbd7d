/*
 * Handles a tap on one gateway SN row, found by position. An idle row (status 0) is set to status
 * 4 and the list redrawn before the check starts. A loading dialog then opens, and the fragment's
 * view model checks that one SN against the selected plant. The adapter's callback is cast
 * straight to AddGatewayFragment, which supplies the activity, view model and plant selection.
 */
package app.plant.adapter;

import android.view.View;

import app.dialog2.LoadingDialog;
import app.plant.callback.Refreshable;
import app.plant.detail.CheckSNViewModel;
import app.plant.overview.AddGatewayFragment;

import com.britevio.sdk.plant.model.ListSelectDataModel;

import java.util.ArrayList;

/**
 * Marks an idle SN as busy and sends it for checking.
 */
public class ActivateClickListener implements View.OnClickListener{
	public final GatewaySnAdapter adapter;
	public final int position;

	public ActivateClickListener(GatewaySnAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override public void onClick(View v){

		// Any other status skips the tap, so a second tap on a row already set to 4 sends no
		// second check.
		if(adapter.snItems.get(position).status==0){
			adapter.snItems.get(position).status=4;
			adapter.notifyDataSetChanged();
			Refreshable callback = adapter.callback;
			String sn = adapter.snItems.get(position).getSn();
			AddGatewayFragment fragment = (AddGatewayFragment) callback;
			ArrayList<String> sns = new ArrayList<>();
			sns.add(sn);
			LoadingDialog.getInstance(fragment.requireActivity()).show();
			CheckSNViewModel viewModel = fragment.viewModel;
			ListSelectDataModel.Lists plant = fragment.lists;
			// With no plant selected the sid sent is an empty string; the type is always "gateway"
			// and the list holds exactly one SN.
			viewModel.checkSN(plant == null ? "" : plant.getSid(), "gateway", sns);
		}

	}
}
