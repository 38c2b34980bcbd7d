/*
 * Binds device SN records into rows that show the SN, creation date, device type and a status
 * label with an icon. Tapping a row's info area opens the device detail route. A single switch on
 * the status string picks both the label and the icon, and several strings share a branch.
 */
package app.plant.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.store.device.DeviceSession;
import app.view.ViewHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.SnListDataModel;

import java.util.List;

public class DevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	/**
	 * Read directly on every bind and count, so the item count tracks this list's current size.
	 */
	public List<SnListDataModel.SnList> snList;
	/**
	 * Passed through unchanged to the detail screen as its "title" extra.
	 */
	public String title;

	public DevicesAdapter(List<SnListDataModel.SnList> snList, String title){
		this.snList = snList;
		this.title = title;
	}

	public class DeviceViewHolder extends RecyclerView.ViewHolder{
		public ImageView icon;
		public TextView typeText;
		public TextView regDateText;
		public TextView stateText;
		public LinearLayout gatewayInfo;
		public TextView snText;

		public DeviceViewHolder(View itemView){
			super(itemView);
			this.icon = itemView.findViewById(R.id.itemImageView);
			this.typeText = itemView.findViewById(R.id.itemType);
			this.regDateText = itemView.findViewById(R.id.itemRegDate);
			this.stateText = itemView.findViewById(R.id.itemState);
			this.gatewayInfo = itemView.findViewById(R.id.intoGatewayInfo);
			this.snText=itemView.findViewById(R.id.snTextView);
		}
	}

	@Override
	public int getItemCount(){
		return snList.size();
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){
		final DeviceViewHolder viewHolder = (DeviceViewHolder) holder;

		viewHolder.snText.setText(ViewHelper.startBuilder("SN：").append(snList.get(position).getSn()).toString());

		viewHolder.regDateText.setText(snList.get(position).getCreatedAt());

		// Only the exact string "wifi" shows "BDM-WIFI"; every other type shows "Gateway".
		viewHolder.typeText.setText(snList.get(position).getTypes().equals("wifi") ? "BDM-WIFI" : "Gateway");

		switch(snList.get(position).getStatus()){
			// "on-line" and "ok" share the OK label and the on-line icon.
			case "on-line":
			case "ok":
				viewHolder.stateText.setText(R.string.plant_ok);
				viewHolder.icon.setBackgroundResource(R.drawable.ic_plant_line_on);
				break;
			// "off-line" sets its label and falls through to take the same icon as "no-file".
			case "off-line":
				viewHolder.stateText.setText(R.string.plant_off_line);
			case "no-file":
				viewHolder.icon.setBackgroundResource(R.drawable.ic_plant_off_2);
				break;
			// The default label sits with "alert", so any status string not listed below shows the
			// alert label and icon.
			case "alert":
			default:
				viewHolder.stateText.setText(R.string.plant_alert);
				viewHolder.icon.setBackgroundResource(R.drawable.ic_plant_alert_2);
				break;
			case "unlicensed":
				viewHolder.stateText.setText(R.string.plant_unlicensed);
				viewHolder.icon.setBackgroundResource(R.drawable.ic_uncommissioned_2);
				break;
			case "Uncommissioned":
				// SNs shorter than 11 characters count as OK; for example a 10-character SN shows
				// OK and an 11-character one shows unlicensed.
				if(snList.get(position).getSn().length()<11){
					viewHolder.stateText.setText(R.string.plant_ok);
					viewHolder.icon.setBackgroundResource(R.drawable.ic_plant_line_on);
				}
				else{
					viewHolder.stateText.setText(R.string.plant_unlicensed);
					viewHolder.icon.setBackgroundResource(R.drawable.ic_uncommissioned_2);
				}
				break;
			case "GatewayNotRegistered":
				viewHolder.stateText.setText(R.string.plant_no_data);
				viewHolder.icon.setBackgroundResource(R.drawable.ic_registered_not_gateway);
				break;
		}


		// When tapped, the click reads sid and sn from snList at the bound position and passes the
		// DeviceSession options to the navigation.
		viewHolder.gatewayInfo.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				ARouter.getInstance()
				       .build("/plant/DevicesInfoActivity")
				        .withOptionsCompat(DeviceSession.session)
				       .withString("sid", snList.get(position).getSid())
				       .withString("sn", snList.get(position).getSn())
				       .withString("title", title)
				       .navigation();
			}
		});

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		return new DeviceViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_plant_devices, parent, false));
	}
}
