/*
 * Lists SN strings in a popup, one row each, and shows an empty string as "ALL". Each row's tap
 * goes to a PopupItemClickListener built with this adapter and the row position. That listener
 * reaches the owning screen through the listener field.
 */
package app.plant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.plant.callback.PopupCallback;
import app.view.ViewHelper;

import com.britevio.iaq.R;

import java.util.List;

public class PopupAdapter extends RecyclerView.Adapter{
	public List<String> items;

	/**
	 * PopupItemClickListener casts this to LayoutFragment, so only that fragment can serve as the
	 * callback.
	 */
	public PopupCallback listener;

	public PopupAdapter(List<String> items, PopupCallback listener){
		this.items = items;
		this.listener=listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
		return new PopupViewHolder(ViewHelper.inflateLayout(parent, R.layout.item_layout_popupwindow, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){
		PopupViewHolder viewHolder = (PopupViewHolder) holder;


		// The empty entry is labelled "ALL" here, and the same label is set on the screen when it
		// is picked.
		viewHolder.snText.setText(items.get(position).isEmpty()?"ALL":items.get(position));

		viewHolder.itemLayout.setOnClickListener(new PopupItemClickListener(this,position));
	}

	@Override
	public int getItemCount(){
		return items.size();
	}

	public class PopupViewHolder extends RecyclerView.ViewHolder{

		public LinearLayout itemLayout;
		public TextView snText;

		public PopupViewHolder(View itemView){
			super(itemView);

			itemLayout = itemView.findViewById(R.id.clickItem);
			snText = itemView.findViewById(R.id.snItemTextView);
		}
	}

}
