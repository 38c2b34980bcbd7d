/*
 * Renders the devices being added for network setup. Each row shows a device's sid and model, a
 * check icon chosen by type, a network-configuration icon or spinner chosen by status and checked,
 * and edit, delete and connect controls. addDevice and addDevices push new rows to the top and
 * drop duplicates, while setNetworkStatus, resetPendingStatus and updateCheckResult change status
 * or type in place and redraw everything. The add methods and updateCheckResult also tell the
 * AddWifiFragment, reached by casting snCallback, whether its next step may be enabled. The user
 * type from the stored session decides whether the raw sn is shown.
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
import com.britevio.sdk.user.moduel.UserInfoDataModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import app.plant.callback.Selectable;
import app.plant.model.DeviceItem;
import app.plant.overview.AddWifiFragment;
import app.prefs.user.SessionManager;
import app.store.device.DeviceModelResolver;
import app.view.ViewHelper;
import com.google.gson.Gson;

public class WifiSnAdapter extends RecyclerView.Adapter {

    /**
     * Changed in place: the add methods clear and refill this same list object, so the caller's
     * reference stays in step with the adapter.
     */
    public List<DeviceItem> snItems;
    public Selectable snCallback;
    public Gson gson = new Gson();
    public UserInfoDataModel userInfo;


    public WifiSnAdapter(List<DeviceItem> snItems, Selectable snCallback) {
        this.snItems = snItems;
        this.snCallback = snCallback;
        // User info is parsed once here from the session's JSON, so a later change to the stored
        // user is seen only by a new adapter.
        userInfo = gson.fromJson(SessionManager.getInstance().getUserPrefs().getUserInfo(), UserInfoDataModel.class);
    }




    /**
     * Binding works in layers, and later steps overwrite earlier ones: first defaults from name
     * and type, then the status block, then the type icon, then the INTERNET override, and last
     * the pattern check that hides network state.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {



        ((WifiSnViewHolder)holder).wifiSnText.setText(snItems.get(position).getSid().toUpperCase());

        // Rows named INTERNET or EDIT always show the bound text; for other rows the text is
        // visible only when an sn is present.
        if (snItems.get(position).getName().equals("INTERNET") || snItems.get(position).getName().equals("EDIT")) {

            ((WifiSnViewHolder)holder).connectedText.setVisibility(View.VISIBLE);
            ((WifiSnViewHolder)holder).connectedText.setText(R.string.plant_sn_is_bound);

        }else {

            ((WifiSnViewHolder)holder).connectedText.setVisibility(snItems.get(position).getSn().isEmpty() ? View.GONE : View.VISIBLE);
            // User types 8 and 2 see the sn itself; every other user type sees a generic connected
            // string.
            if (userInfo.getUserType() == 8 || userInfo.getUserType() == 2) {
                ((WifiSnViewHolder)holder).connectedText.setText(snItems.get(position).getSn());
            }else {

                ((WifiSnViewHolder)holder).connectedText.setText(R.string.plant_connected);
            }
        }

        ((WifiSnViewHolder)holder).checkSnImage.setVisibility(snItems.get(position).type == 4 ? View.GONE : View.VISIBLE);
        ((WifiSnViewHolder)holder).wifiSnDelete.setVisibility(snItems.get(position).type == 4 ? View.GONE : View.VISIBLE);
        ((WifiSnViewHolder)holder).wifiSnEdit.setVisibility(snItems.get(position).type == 4 ? View.GONE : View.VISIBLE);
        ((WifiSnViewHolder)holder).checkSnProgress.setVisibility(snItems.get(position).type == 4 ? View.VISIBLE : View.GONE);
        ((WifiSnViewHolder)holder).wifiSnEdit.setBackgroundResource(snItems.get(position).getName().equals("MANUAL") ? R.drawable.ic_edit : R.drawable.ic_edit_f);
        ((WifiSnViewHolder)holder).deviceType.setText(DeviceModelResolver.getDeviceModelByPattern(snItems.get(position).getSid()));
        // Unchecked rows follow status. Statuses -1 and 2 show the false-network icon with the
        // configuring text when there is no sn, 0 shows only the spinner, and 1 shows the
        // true-network icon.
        if (!snItems.get(position).checked) {
            switch (snItems.get(position).status) {
                case -1:
                    if (snItems.get(position).getSn().isEmpty()) {
                        ((WifiSnViewHolder)holder).configProgress.setVisibility(View.GONE);

                        ((WifiSnViewHolder)holder).configImage.setBackgroundResource(R.drawable.ic_network_false);
                        ((WifiSnViewHolder)holder).configNetworkText.setText(R.string.plant_Configuring_the_Network);
                        ((WifiSnViewHolder)holder).configNetworkText.setVisibility(View.VISIBLE);
                        ((WifiSnViewHolder)holder).configImage.setVisibility(View.VISIBLE);

                    }
                    break;
                case 0:

                    ((WifiSnViewHolder)holder).configNetworkText.setVisibility(View.GONE);
                    ((WifiSnViewHolder)holder).configImage.setVisibility(View.GONE);
                    ((WifiSnViewHolder)holder).configProgress.setVisibility(View.VISIBLE);
                    break;
                case 1:

                    ((WifiSnViewHolder)holder).configNetworkText.setVisibility(View.GONE);
                    ((WifiSnViewHolder)holder).configProgress.setVisibility(View.GONE);
                    ((WifiSnViewHolder)holder).configImage.setVisibility(View.VISIBLE);
                    ((WifiSnViewHolder)holder).configImage.setBackgroundResource(R.drawable.ic_network_true);
                    // A selected row at status 1 without an sn gets the not-connected text;
                    // otherwise the text stays hidden as set just above.
                    if (snItems.get(position).selected) {

                        if (snItems.get(position).getSn().isEmpty()) {

                            ((WifiSnViewHolder)holder).configNetworkText.setText(R.string.plant_no_connected);
                            ((WifiSnViewHolder)holder).configNetworkText.setVisibility(View.VISIBLE);

                        }
                    }
                    break;
                case 2:
                    if (snItems.get(position).getSn().isEmpty()) {

                        ((WifiSnViewHolder)holder).configImage.setBackgroundResource(R.drawable.ic_network_false);
                        ((WifiSnViewHolder)holder).configNetworkText.setText(R.string.plant_Configuring_the_Network);
                        ((WifiSnViewHolder)holder).configNetworkText.setVisibility(View.VISIBLE);
                        ((WifiSnViewHolder)holder).configImage.setVisibility(View.VISIBLE);
                        ((WifiSnViewHolder)holder).configProgress.setVisibility(View.GONE);


                    }
                    break;
            }
        }else {
            // Checked rows change only at status 1, and they are drawn the same as the unchecked
            // case 1. setNetworkStatus keeps checked true only for that status.
            if (snItems.get(position).status == 1) {

                ((WifiSnViewHolder)holder).configNetworkText.setVisibility(View.GONE);
                ((WifiSnViewHolder)holder).configProgress.setVisibility(View.GONE);
                ((WifiSnViewHolder)holder).configImage.setVisibility(View.VISIBLE);
                ((WifiSnViewHolder)holder).configImage.setBackgroundResource(R.drawable.ic_network_true);
                if (snItems.get(position).selected){

                    if (snItems.get(position).getSn().isEmpty()){

                        ((WifiSnViewHolder)holder).configNetworkText.setText(R.string.plant_no_connected);
                        ((WifiSnViewHolder)holder).configNetworkText.setVisibility(View.VISIBLE);


                    }
                }
            }
        }

        // Type picks the check icon. Type 0 and any unknown value give the retry icon, 1 gives ok,
        // 2 gives error and 3 gives exist. Type 4 hides the icon while the check spinner made
        // visible above shows.
        switch (snItems.get(position).type) {
            case 0:

                ((WifiSnViewHolder)holder).checkSnImage.setBackgroundResource(R.drawable.ic_plant_retry);

                break;
            case 1:



                ((WifiSnViewHolder)holder).checkSnImage.setBackgroundResource(R.drawable.ic_plant_ok);
                break;
            case 2:

                ((WifiSnViewHolder)holder).checkSnImage.setBackgroundResource(R.drawable.ic_plant_err);

                break;
            case 3:

                ((WifiSnViewHolder)holder).checkSnImage.setBackgroundResource(R.drawable.ic_plant_exist);
                break;
            case 4:

                ((WifiSnViewHolder)holder).checkSnImage.setVisibility(View.GONE);

                break;
            default:

                ((WifiSnViewHolder)holder).checkSnImage.setBackgroundResource(R.drawable.ic_plant_retry);

        }


        // INTERNET rows hide every network and check progress view and show the ok icon with the
        // alternate edit and delete icons, whatever their type and status.
        if (snItems.get(position).getName().equals("INTERNET")) {

            ((WifiSnViewHolder)holder).configNetworkText.setVisibility(View.GONE);
            ((WifiSnViewHolder)holder).configImage.setVisibility(View.GONE);
            ((WifiSnViewHolder)holder).configProgress.setVisibility(View.GONE);
            ((WifiSnViewHolder)holder).checkSnProgress.setVisibility(View.GONE);
            ((WifiSnViewHolder)holder).wifiSnDelete.setVisibility(View.VISIBLE);
            ((WifiSnViewHolder)holder).wifiSnEdit.setVisibility(View.VISIBLE);
            ((WifiSnViewHolder)holder).wifiSnEdit.setBackgroundResource(R.drawable.ic_edit_f);
            ((WifiSnViewHolder)holder).wifiSnDelete.setBackgroundResource(R.drawable.ic_delete_f);
            ((WifiSnViewHolder)holder).checkSnImage.setBackgroundResource(R.drawable.ic_plant_ok);
            ((WifiSnViewHolder)holder).checkSnImage.setVisibility(View.VISIBLE);
        }else {

            ((WifiSnViewHolder)holder).wifiSnEdit.setBackgroundResource(snItems.get(position).getName().equals("MANUAL") ? R.drawable.ic_edit : R.drawable.ic_edit_f);
            ((WifiSnViewHolder)holder).wifiSnDelete.setBackgroundResource(R.drawable.ic_delete);
            ((WifiSnViewHolder)holder).wifiSnDelete.setVisibility(View.VISIBLE);
            ((WifiSnViewHolder)holder).wifiSnEdit.setVisibility(View.VISIBLE);
        }

        ((WifiSnViewHolder)holder).wifiSnDelete.setOnClickListener(new GatewayDeleteClickListener(this,position));

        ((WifiSnViewHolder)holder).wifiSnEdit.setOnClickListener(new GatewayEditClickListener(this,position));

        ((WifiSnViewHolder)holder).checkSnImage.setOnClickListener(new GatewayAddWifiClickListener(this,position));

        ((WifiSnViewHolder)holder).configNetworkText.setOnClickListener(new WifiConnectClickListener(this,position));

        // SNs of this pattern (except those ending in 0 or F) get no network configuration state
        if (Pattern.compile("(MI-|NEP-|NEP|)(86C|86c)[0-9A-Fa-f]{5}").matcher(snItems.get(position).getSid()).matches() && !Pattern.compile("(MI-|NEP-|NEP|)(86C|86c)[0-9A-Fa-f]{4}(0|F|f)").matcher(snItems.get(position).getSid()).matches()){

            ((WifiSnViewHolder)holder).configNetworkText.setVisibility(View.GONE);
            ((WifiSnViewHolder)holder).configImage.setVisibility(View.GONE);
            ((WifiSnViewHolder)holder).configProgress.setVisibility(View.GONE);
            // Rows that match the pattern and have an sn show "-" in place of the sn or the
            // connected string.
            if (!snItems.get(position).getSn().isEmpty()){

                ((WifiSnViewHolder)holder).connectedText.setText("-");
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewHelper.inflateLayout(parent, R.layout.itema_add_wifi, parent, false);
        return new WifiSnViewHolder(v);
    }


    /**
     * Adds one device at the top with type 4, so its row shows the check spinner until
     * updateCheckResult sets a type. A LinkedHashSet keeps the first copy in iteration order, so
     * if DeviceItem equality matches an existing row, the old row is dropped and the new one stays
     * on top. Next is turned off because the new row is unchecked, and the method returns true on
     * every call.
     */
    public boolean addDevice(String address,String ts) {

        LinkedList<DeviceItem> tempList = new LinkedList<>();
        tempList.addAll(snItems);

        DeviceItem add = new DeviceItem();
        add.sid = address;
        add.name = ts;
        add.type = 4;
        tempList.addFirst(add);

        // drop duplicates while keeping the order
        LinkedHashSet listSet = new LinkedHashSet(tempList);
        ArrayList newList = new ArrayList(listSet);


        snItems.clear();
        snItems.addAll(newList);
        ((AddWifiFragment)snCallback).setNextEnabled(false);
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getItemCount() {
        return snItems.size();
    }



    /**
     * Copies each given device into a new item instead of inserting the object itself. The sid is
     * upper-cased, INTERNET names get type 1 and others type 4, and status is 1 when checked or -1
     * otherwise.
     */
    public boolean addDevices(List<DeviceItem> devices) {

        LinkedList<DeviceItem> tempList = new LinkedList<>();
        tempList.addAll(snItems);

        // Walks devices from the end and pushes each one to the front, so the block keeps its
        // given order above the old rows. For devices A and B, step 0 pushes B and step 1 pushes
        // A, giving A, B, then the old list.
        for (int i = 0; i < devices.size(); i++) {

            DeviceItem add = new DeviceItem();
            add.sid = devices.get(devices.size() - 1 - i).getSid().toUpperCase();
            add.sn=devices.get(devices.size() - 1 - i).getSn();
            add.name=devices.get(devices.size() - 1 - i).getName();
            add.type= devices.get(devices.size() -1 - i).getName().equals("INTERNET") ? 1 : 4;
            add.checked= devices.get(devices.size() -1 - i).checked;
            add.status= devices.get(devices.size() -1 - i).checked ? 1 : -1;
            add.address=devices.get(devices.size() - 1 - i).getAddress();

            tempList.addFirst(add);
        }

        // Deduplicates the same way as addDevice: when items are equal, the newly added copy comes
        // earlier and is the one kept.
        LinkedHashSet listSet = new LinkedHashSet(tempList);
        ArrayList newList = new ArrayList<>(listSet);

        snItems.clear();
        snItems.addAll(newList);
        ((AddWifiFragment)snCallback).setNextEnabled(false);
        notifyDataSetChanged();

        return true;
    }

    /**
     * Collects the sid of every row that has a non-empty sid, in row order.
     */
    public List<String> getSnList() {
        List<String> snList = new ArrayList<>();
        for (DeviceItem item : snItems) {

            if (!item.getSid().isEmpty()) {

                snList.add(item.getSid());
            }
        }
        return snList;
    }


    /**
     * Holds the ten views of a row, looked up once when the holder is made so that binds avoid
     * repeated findViewById calls.
     */
    public class WifiSnViewHolder extends RecyclerView.ViewHolder {

        public ImageView wifiSnEdit;
        public ImageView wifiSnDelete;
        public ImageView checkSnImage;
        public TextView wifiSnText;
        public ProgressBar checkSnProgress;
        public TextView deviceType;
        public ImageView configImage;
        public TextView configNetworkText;
        public ProgressBar configProgress;
        public TextView connectedText;

        public WifiSnViewHolder(View itemView) {
            super(itemView);

            wifiSnEdit = itemView.findViewById(R.id.wifiSnEdit);
            wifiSnDelete = itemView.findViewById(R.id.wifiSnDelete);
            checkSnImage = itemView.findViewById(R.id.checkSNImageView);
            wifiSnText = itemView.findViewById(R.id.wifiSnTextView);
            checkSnProgress = itemView.findViewById(R.id.checkSnProgressBar);
            deviceType = itemView.findViewById(R.id.deviceType);
            configImage = itemView.findViewById(R.id.configuringImageView);
            configNetworkText = itemView.findViewById(R.id.configuringTheNetwork);
            configProgress = itemView.findViewById(R.id.configProgressBar);
            connectedText = itemView.findViewById(R.id.connectedTextView);
        }
    }

    /**
     * Moves rows at status -1 or 2 to status 0, so each unchecked one shows only the configuration
     * spinner on the next bind; rows at 0 or 1 are left as they are.
     */
    public void resetPendingStatus() {

        for (int i = 0; i < snItems.size(); i++) {

            if (snItems.get(i).status == -1 || snItems.get(i).status == 2) {

                snItems.get(i).status = 0;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * pos must be a valid index. checked becomes true only for status 1, so a later status other
     * than 1 clears it again.
     */
    public void setNetworkStatus(int pos, int status) {

        snItems.get(pos).status = status;
        snItems.get(pos).checked = status == 1;
        notifyDataSetChanged();
    }



    /**
     * Updates row types from a check response, then redraws the whole list.
     */
    public void updateCheckResult(CheckSNDataModel checkSNDataModel) {
        int count = 0;
        // An empty response resets every pending non-INTERNET row, meaning type 4, to 0, which
        // shows the retry icon.
        if (checkSNDataModel.getList().size() == 0) {

            for (int i = 0; i < snItems.size(); i++) {

                if (snItems.get(i).type == 4 && !snItems.get(i).getName().equals("INTERNET")) {

                    snItems.get(i).type = 0;
                }
            }
        }else {

            // Each returned entry is matched to rows by comparing its sn with the row sid after
            // upper-casing both, so "ab12" matches a row with sid "AB12". INTERNET rows are never
            // changed, and rows absent from the response keep their type. List entries must be
            // CheckSNDataModel.SN.
            for (int i = 0; i < checkSNDataModel.getList().size(); i++) {

                for (int j = 0; j < snItems.size(); j++) {
                    if (((CheckSNDataModel.SN) checkSNDataModel.getList().get(i)).getSn().toUpperCase().equals(snItems.get(j).getSid().toUpperCase()) &&  !snItems.get(j).getName().equals("INTERNET")) {

                        // Status strings map ok to 1, error to 2 and exist to 3; anything else
                        // maps to 0.
                        switch (((CheckSNDataModel.SN) checkSNDataModel.getList().get(i)).getStatus()){
                            case "ok":
                                snItems.get(j).type = 1;

                                break;
                            case "error":

                                snItems.get(j).type = 2;
                                break;
                            case "exist":
                                snItems.get(j).type = 3;
                                break;
                            default:
                                snItems.get(j).type = 0;
                        }
                    }
                }
            }
        }
        // `setNextEnabled` gets true only when every row is type 1. That includes an empty list,
        // where 0 equals 0.
        for (int i = 0; i < snItems.size(); i++) {
            // For example, types 1, 1 and 4 give a count of 2 against a size of 3, so next stays
            // off. INTERNET rows added by addDevices start at type 1 and so count toward it.
            if (snItems.get(i).type == 1) {
                count++;
            }
        }
        ((AddWifiFragment)snCallback).setNextEnabled(snItems.size() == count);

        notifyDataSetChanged();
    }


}
