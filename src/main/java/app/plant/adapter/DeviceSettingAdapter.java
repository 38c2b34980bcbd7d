/*
 * Lists setting groups, one row per group showing its title, and opens the group's settings screen
 * when the row is tapped. Each bind attaches a GroupSettingClickListener that holds this adapter
 * and the row position. That listener reads groups, gridFrequency, gridCode, moduleSns, sid and sn
 * from the adapter at click time, so changes made to these public fields after binding still reach
 * the next click. The ToastHost toast and context calls are passed to ToastUtil with this adapter
 * as host.
 */
package app.plant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.GroupSetupDataModel;

import java.util.List;

import app.ui.ToastHost;
import app.ui.ToastUtil;
import app.view.ViewHelper;

public class DeviceSettingAdapter extends RecyclerView.Adapter implements ToastHost {

    /**
     * Held by reference; the click listener writes grid, group code and module values into these
     * same group objects.
     */
    public List<GroupSetupDataModel.GroupList> groups;
    public int gridFrequency;
    public int gridCode;
    public List<String> moduleSns;
    public String sid;
    public String sn;

    public DeviceSettingAdapter(List<GroupSetupDataModel.GroupList> groups, int gridFrequency, int gridCode, String sid, String sn, List<String> moduleSn) {

        this.groups = groups;
        this.sid = sid;
        this.sn = sn;
        this.gridFrequency = gridFrequency;
        this.gridCode = gridCode;
        this.moduleSns = moduleSn;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = ViewHelper.inflateLayout(parent, R.layout.item_device_setting, parent, false);
        return new DeviceSettingViewHolder(v);
    }

    /**
     * A new listener is set on every bind because a recycled holder would otherwise keep the
     * listener and position of the row it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((DeviceSettingViewHolder)holder).titleText.setText(groups.get(position).getGroupInfo().getTitle());
        ((DeviceSettingViewHolder)holder).frameLayout.setOnClickListener(new GroupSettingClickListener(this,position));
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public Context getContext() {
        // The context is obtained through ToastUtil with this adapter as host, not from any view.
        return ToastUtil.getAppContext(this);
    }

    @Override
    public void showSuccessToast(String message) {
        ToastUtil.showSuccessToast(this, message);
    }

    @Override
    public void showWarningToast(String message) {
        ToastUtil.showWarningToast(this, message);
    }



    public class DeviceSettingViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public FrameLayout frameLayout;

        public DeviceSettingViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.itemDeviceSettingTextView);
            frameLayout = itemView.findViewById(R.id.itemDeviceSettingFrameLayout);
        }
    }
}
