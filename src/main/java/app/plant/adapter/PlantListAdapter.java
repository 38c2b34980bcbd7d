/*
 * Binds each PV plant record into one list row: names, emails, site id, image, energy figures,
 * address, status icon and up to three SN rows. Each bind also installs three handlers. A click on
 * the row opens the plant management screen through ARouter, a long press on the row sends the
 * site id to the SnCallback, and a long press on the site id copies it to the clipboard. Records
 * come from the inherited items list.
 */
package app.plant.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.plant.databinding.ItemPvPlantBinding;
import com.britevio.sdk.plant.model.PVListDataModel;

import app.base.BaseAdapter;
import app.base.ImageLoader;
import app.plant.callback.SnCallback;
import app.store.device.DeviceSession;
import app.ui.ActionCallback;

public class PlantListAdapter extends BaseAdapter<PVListDataModel.DataList, ItemPvPlantBinding> {
    /**
     * Used for resources, the clipboard service and toasts, so it must be non-null before any
     * bind.
     */
    public Context context;
    /**
     * Receives the site id when a row is long-pressed.
     */
    public SnCallback listener;
    
    public PlantListAdapter(Context context, SnCallback listener, ActionCallback loadListener) {
        this.context = context;
        this.loadListener = loadListener;
        this.listener = listener;
    }
    
    @Override
    public ViewBinding createItemView(ViewGroup parent) {
        return ItemPvPlantBinding.inflate(LayoutInflater.from(parent.getContext()));
    }
    
    @Override
    public void bindItem(ItemViewHolder<ItemPvPlantBinding> holder, int position) {
        PVListDataModel.DataList pv = (PVListDataModel.DataList) items.get(position);
        
        holder.binding.pvName.setText(pv.getSiteName());
        holder.binding.installerTextView.setText(pv.getInstallerEmail());
        holder.binding.userTextView.setText(pv.getUserEmail());
        holder.binding.sIdTextView.setText(pv.getSid());
        ImageLoader.load(pv.getLogo(), holder.binding.pvImage, R.mipmap.test_img);
        // Row visibility follows the SN count: with two SNs the first two rows show and the third
        // is GONE.
        holder.binding.snTextView.setVisibility(pv.getSn().size() > 0 ? View.VISIBLE : View.GONE);
        holder.binding.snTextView2.setVisibility(pv.getSn().size() > 1 ? View.VISIBLE : View.GONE);
        holder.binding.snTextView3.setVisibility(pv.getSn().size() > 2 ? View.VISIBLE : View.GONE);
        // Each value is joined to its unit with a single space; for example, a value 12.5 with
        // unit kWh gives "12.5 kWh".
        holder.binding.todayKwhTextView.setText(pv.getTodayPower() + " " + pv.getTodayPowerUnit());
        holder.binding.totalTextView.setText(pv.getTotalPower() + " " + pv.getTotalPowerUnit());
        holder.binding.powerTextView.setText(pv.getNow() + " " + pv.getNowUnit());
        // Address parts are joined in city, state, country order by bare commas, with no space
        // after each comma.
        holder.binding.itemAddressTextView.setText(pv.getCity() + "," + pv.getStateName() + "," + pv.getCountryName());
        holder.binding.creationDateTextView.setText(pv.getRegisterDate());
        // Up to three SN texts are filled here; one SN fills just the first row.
        if (pv.getSn().size() == 1) {
            holder.binding.snTextView.setText(pv.getSn().get(0).getSn());
        } else if (pv.getSn().size() > 1) {
            holder.binding.snTextView.setText(pv.getSn().get(0).getSn());
            holder.binding.snTextView2.setText(pv.getSn().get(1).getSn());
            if (pv.getSn().size() > 2) {
                holder.binding.snTextView3.setText(pv.getSn().get(2).getSn());
            }
        }
        // The update time comes from the first SN alone; with no SN this text is cleared on this
        // bind.
        if (pv.getSn().size() > 0) {
            holder.binding.lastUpdateCal.setText(context.getResources().getString(R.string.plant_updated_on) + " " + pv.getSn().get(0).getLastUpdateCal());
        } else {
            holder.binding.lastUpdateCal.setText("");
        }
        // The state icon is made visible on every bind, since the switch below always picks a
        // drawable.
        holder.binding.stateImageView.setVisibility(View.VISIBLE);
        holder.binding.stateTextView.setText(pv.getStatus());
        // "GatewayNotRegistered" and unknown states share the default icon
        switch (pv.getStatus()) {
            case "ok":
                holder.binding.stateImageView.setBackgroundResource(R.drawable.ic_plant_line_on);
                break;
            case "off-line":
                holder.binding.stateImageView.setBackgroundResource(R.drawable.ic_plant_off_2);
                break;
            case "alert":
                holder.binding.stateImageView.setBackgroundResource(R.drawable.ic_plant_alert_2);
                break;
            case "Uncommissioned":
                holder.binding.stateImageView.setBackgroundResource(R.drawable.ic_uncommissioned_2);
                break;
            default:
                holder.binding.stateImageView.setBackgroundResource(R.drawable.ic_registered_not_gateway);
                break;
        }
        // pv is captured on each bind, so the handler opens the record this row showed when it was
        // last bound.
        holder.binding.overviewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route carries three extras: the site name as title, the logo and the site
                // id. DeviceSession.session supplies the launch options.
                ARouter.getInstance().build("/plant/PvPlantManageActivity").withOptionsCompat(DeviceSession.session)
                    .withString("title", pv.getSiteName())
                    .withString("logo", pv.getLogo()).withString("sid", pv.getSid()).navigation();
            }
        });
        // Only the site id is handed to the SnCallback; the record itself is not passed.
        holder.binding.overviewRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onSnResult(pv.getSid());
                // Returning true consumes the long press, so the click above does not follow it.
                return true;
            }
        });
        // A long press on the site id text copies it as plain text under the clip label "label"
        // and shows a confirmation toast; returning true consumes the press.
        holder.binding.sIdTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", pv.getSid());
                clipboard.setPrimaryClip(clip);
                showToast(context.getResources().getString(R.string.plant_replicated_data));
                return true;
            }
        });
    }
}
