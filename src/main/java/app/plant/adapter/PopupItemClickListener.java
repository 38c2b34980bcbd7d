/*
 * Applies a pick from the SN popup on the layout screen. It records the SN as the fragment's name
 * and shows it, or "ALL", in the SN label. It then opens a loading dialog, requests the layout
 * list for the activity's "sid" intent extra and that SN, and closes the popup.
 */
package app.plant.adapter;

import android.view.View;

import app.dialog2.LoadingDialog;
import app.plant.callback.PopupCallback;
import app.plant.overview.LayoutFragment;


/**
 * Selects an SN from the popup list and reloads the layout for it.
 */
public class PopupItemClickListener implements View.OnClickListener{
	public final PopupAdapter adapter;
	public final int position;

	public PopupItemClickListener(PopupAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override public void onClick(View v){
		PopupCallback callback = adapter.listener;
		LayoutFragment fragment = (LayoutFragment) callback;
		String sn = fragment.name = fragment.snList.get(position);
		fragment.binding.snTextView.setText(sn.isEmpty() ? "ALL" : fragment.name);
		LoadingDialog.getInstance(fragment.requireActivity()).show();
		// The empty entry is passed on as an empty SN, matching the "ALL" label.
		fragment.snViewModel.loadLayoutList(fragment.requireActivity().getIntent().getStringExtra("sid"),
				fragment.snList.get(position).isEmpty() ? "" : fragment.snList.get(position));
		// The popup closes right after the request starts, without waiting for the result.
		fragment.popupWindow.dismiss();
	}
}
