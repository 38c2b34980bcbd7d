/*
 * Backs the serial list on the add-gateway screen with StationInfo rows whose status runs from 0
 * to 4. addGateway and addSnItems put new serials at the head in status 4, drop duplicates and
 * disable the submit button. The server answer then goes to updateCheckResult, which maps each
 * returned status onto matching rows and enables submit only when every non-INTERNET row is ok.
 * Binding shows either a status icon or a progress bar, and attaches delete, edit and activate
 * listeners that carry the row position.
 */
package app.plant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;
import com.britevio.sdk.plant.model.CheckSNDataModel;

import app.plant.callback.Refreshable;
import app.plant.model.StationInfo;
import app.plant.overview.AddGatewayFragment;
import app.view.ViewHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

// status: 0 未检测, 1 ok, 2 error, 3 exist, 4 检测中
public class GatewaySnAdapter extends RecyclerView.Adapter {
    /**
     * Must be an AddGatewayFragment: both add methods and updateCheckResult cast it and would
     * throw ClassCastException otherwise.
     */
    public Refreshable callback;
    /**
     * This is the list given to the constructor. The add methods clear and refill this same object
     * instead of replacing it, so the caller's reference stays current.
     */
    public List<StationInfo> snItems;

    public GatewaySnAdapter(List<StationInfo> strings, Refreshable callback) {
        this.snItems = strings;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GatewaySnViewHolder(ViewHelper.inflateLayout(parent, R.layout.itema_add_gateway, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GatewaySnViewHolder gatewaySnViewHolder = (GatewaySnViewHolder) holder;
        gatewaySnViewHolder.serialNameText.setText(snItems.get(position).getSn());
        // Status 4 hides the status, delete and edit icons and shows only the progress bar; every
        // other status does the reverse.
        gatewaySnViewHolder.statusIcon.setVisibility(snItems.get(position).status == 4 ? View.GONE : View.VISIBLE);
        gatewaySnViewHolder.deleteIcon.setVisibility(snItems.get(position).status == 4 ? View.GONE : View.VISIBLE);
        gatewaySnViewHolder.editIcon.setVisibility(snItems.get(position).status == 4 ? View.GONE : View.VISIBLE);
        gatewaySnViewHolder.progressBar.setVisibility(snItems.get(position).status == 4 ? View.VISIBLE : View.GONE);

        // The type label comes from serial length alone: 8 characters gives "wifi", 14 gives
        // "Gateway", and any other length, empty included, clears the label.
        switch (snItems.get(position).getSn().length()) {
            case 8:
                gatewaySnViewHolder.deviceTypeText.setText("wifi");
                break;
            case 14:
                gatewaySnViewHolder.deviceTypeText.setText("Gateway");
                break;
            default: // 异常情况
                gatewaySnViewHolder.deviceTypeText.setText("");
                break;
        }
        // Values outside 0 to 4 fall back to the retry icon, as 0 does. Status 4 leaves the icon
        // background unchanged because the icon is hidden.
        switch (snItems.get(position).status) {
            case 1:
                gatewaySnViewHolder.statusIcon.setBackgroundResource(R.drawable.ic_plant_ok);
                break;
            case 2:
                gatewaySnViewHolder.statusIcon.setBackgroundResource(R.drawable.ic_plant_err);
                break;
            case 0:
                gatewaySnViewHolder.statusIcon.setBackgroundResource(R.drawable.ic_plant_retry);
                break;
            case 3:
                gatewaySnViewHolder.statusIcon.setBackgroundResource(R.drawable.ic_plant_exist);
                break;
            case 4:
                gatewaySnViewHolder.progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                gatewaySnViewHolder.statusIcon.setBackgroundResource(R.drawable.ic_plant_retry);
                break;
        }

        // Internet该项无法删除编辑
        if (snItems.get(position).getName().equals("INTERNET")) {
            // The INTERNET row overrides the status-based setup above, whatever its status: no
            // progress bar, all icons visible, the ok icon, and the _f edit and delete drawables.
            gatewaySnViewHolder.progressBar.setVisibility(View.GONE);
            gatewaySnViewHolder.statusIcon.setVisibility(View.VISIBLE);
            gatewaySnViewHolder.editIcon.setVisibility(View.VISIBLE);
            gatewaySnViewHolder.deleteIcon.setVisibility(View.VISIBLE);
            gatewaySnViewHolder.statusIcon.setBackgroundResource(R.drawable.ic_plant_ok);
            gatewaySnViewHolder.editIcon.setBackgroundResource(R.drawable.ic_edit_f);
            gatewaySnViewHolder.deleteIcon.setBackgroundResource(R.drawable.ic_delete_f);
        } else {
            // Holders are recycled, so other rows must reset the plain drawables or they could
            // keep the _f ones left by an INTERNET row.
            gatewaySnViewHolder.editIcon.setBackgroundResource(R.drawable.ic_edit);
            gatewaySnViewHolder.deleteIcon.setBackgroundResource(R.drawable.ic_delete);
        }

        // Each bind creates new listeners, and each one captures the position bound here.
        gatewaySnViewHolder.deleteIcon.setOnClickListener(new DeleteSnClickListener(this, position));
        gatewaySnViewHolder.editIcon.setOnClickListener(new EditSnClickListener(this, position));
        gatewaySnViewHolder.statusIcon.setOnClickListener(new ActivateClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return snItems.size();
    }

    /**
     * Always returns true. The new row goes to index 0 in status 4. The LinkedHashSet pass removes
     * rows that StationInfo equality treats as the same while keeping order, and because a set
     * keeps the first copy, the new head row wins over an older equal one.
     */
    public boolean addGateway(String gatewaySn, String name) {
        List<StationInfo> setList = new LinkedList<>();
        setList.addAll(snItems);
        StationInfo stationInfo = new StationInfo();
        stationInfo.sn = gatewaySn;
        stationInfo.status = 4;
        stationInfo.name = name;
        setList.add(0, stationInfo);
        Set<StationInfo> listSet = new LinkedHashSet<>(setList);
        setList = new ArrayList<>(listSet);
        snItems.clear();
        snItems.addAll(setList);
        ((AddGatewayFragment) callback).updateSubmitButton(false);   // 增加完网关序列重置状态
        notifyDataSetChanged();
        return true;
    }

    // 将传入的各项以检测中状态加入list头部
    public boolean addSnItems(List<StationInfo> m) {
        List<StationInfo> setList = new LinkedList<>();
        setList.addAll(snItems);
        // Each item is inserted at index 0 in turn, so the batch ends up reversed at the head:
        // input [A, B] with old rows [C] gives [B, A, C] before de-duplication.
        for (int i = 0; i < m.size(); i++) {
            StationInfo stationInfo = new StationInfo();
            // Only sn and name are copied into fresh objects; the incoming status is replaced by
            // 4.
            stationInfo.sn = m.get(i).getSn();
            stationInfo.status = 4;
            stationInfo.name = m.get(i).getName();
            setList.add(0, stationInfo);
        }

        Set<StationInfo> listSet = new LinkedHashSet<>(setList);
        setList = new ArrayList<>(listSet);
        snItems.clear();
        snItems.addAll(setList);
        ((AddGatewayFragment) callback).updateSubmitButton(false);
        notifyDataSetChanged();
        return true;
    }

    // 更新每一项服务端同步的数据(服务端，各个gateway状态返回)
    public void updateCheckResult(CheckSNDataModel m) {
        // An empty answer resets only rows still in status 4 back to 0; rows that already have a
        // result keep it.
        if (m.getList().size() == 0) {
            for (int i = 0; i < snItems.size(); i++) {
                if (snItems.get(i).status == 4)
                    snItems.get(i).status = 0;
            }
        } else {
            // Every returned entry is compared by serial against every row, so all rows sharing a
            // serial get the same status. Rows missing from the answer keep theirs, even 4.
            // Matching is exact: "ok" gives 1, "error" 2, "exist" 3, anything else 0.
            for (int i = 0; i < m.getList().size(); i++) {
                for (int j = 0; j < snItems.size(); j++) {
                    if (m.getList().get(i).getSn().equals(snItems.get(j).getSn())) {
                        String status = m.getList().get(i).getStatus();
                        switch (status) {
                            case "ok":
                                snItems.get(j).status = 1;
                                break;
                            case "error":
                                snItems.get(j).status = 2;
                                break;
                            case "exist":
                                snItems.get(j).status = 3;
                                break;
                            default:
                                snItems.get(j).status = 0;
                                break;
                        }
                    }
                }
            }
        }
        // 判断Addgateway页面按键是否可点击,收集有几项status为ok
        int itemTrues = 0;
        // The INTERNET row is left out of both counts below.
        for (int j = 0; j < snItems.size(); j++) {
            if (snItems.get(j).status == 1 && !snItems.get(j).getName().equals("INTERNET")) {
                itemTrues = itemTrues + 1;
            }
        }
        // 获取外部有效的有多少项
        int size = 0;
        // Example: rows INTERNET, A ok and B error give itemTrues 1 and size 2, so submit stays
        // off. Once B is ok, both are 2 and submit turns on. A list holding only INTERNET has size
        // 0 and keeps submit off.
        for (int k = 0; k < snItems.size(); k++) {
            if (!snItems.get(k).getName().equals("INTERNET")) {
                size = size + 1;
            }
        }
        // 如果外部全是v才能触发可点击状态
        if (size == 0) {
            ((AddGatewayFragment) callback).updateSubmitButton(false);
        } else
            ((AddGatewayFragment) callback).updateSubmitButton(size == itemTrues);

        notifyDataSetChanged();
    }

    /**
     * Returns serials in list order, skipping empty ones but keeping duplicates and the INTERNET
     * row's serial if it has one.
     */
    public List<String> getSerialNames() {
        List<String> names = new ArrayList<>();
        for (StationInfo sn : snItems) {
            if (!sn.getSn().isEmpty()) {
                names.add(sn.getSn());
            }
        }
        return names;
    }

    public class GatewaySnViewHolder extends RecyclerView.ViewHolder {
        public TextView serialNameText; // serial name
        public TextView deviceTypeText; // wifi and gateway
        public ImageView statusIcon; // connect status
        public ImageView deleteIcon; // delete sn
        public ImageView editIcon;
        public ProgressBar progressBar;

        public GatewaySnViewHolder(@NonNull View itemView) {
            super(itemView);
            editIcon = itemView.findViewById(R.id.gatewaySnEdit);
            deleteIcon = itemView.findViewById(R.id.gatewaySnDelete);
            statusIcon = itemView.findViewById(R.id.checkSNImageView);
            serialNameText = itemView.findViewById(R.id.gatewaySnTextView);
            progressBar = itemView.findViewById(R.id.checkSnProgressBar);
            deviceTypeText = itemView.findViewById(R.id.deviceType);
        }
    }
}
