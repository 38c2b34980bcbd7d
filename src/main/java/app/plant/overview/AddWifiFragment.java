/*
 * Collects the serial numbers of Wi-Fi devices for a plant, checks each one, tests that the
 * devices are reachable, and submits the list. Serials enter wifiSnAdapter.snItems by manual
 * entry, QR scan or bindPlant, and each new one is sent to the shared CheckSnViewModel for
 * checking. The connectivity test has several steps. checkDeviceAt joins each device hotspot in
 * turn. UDP discovery on port 48899 then reports which devices answer on the target network, and
 * onResults collects their IPs. For matching serials, a per-host UDP command chain reads the
 * firmware version. submitSns sends the collected serials through one of three API calls chosen by
 * addType. The adapter, connector and UDP client that the other methods use are created in
 * initView, so those methods expect it to have run first.
 */
package app.plant.overview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.base.BaseApplication;
import app.base.BaseFragment;
import net.scan.ResultCallback;
import net.scan.ScanCallback;
import net.scan.ToggleListener;
import net.scan.UdpDiscovery;
import net.scan.WifiScanner;
import app.dialog.WifiSettingsDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.netconf.model.HostInfo;
import app.netconf.model.WifiProfile;
import app.netconf.udp.UdpClient;
import app.netconf.udp.UdpEventListener;
import app.netconf.udp.UdpMessageListener;
import app.netconf.udp.UdpSession;
import wifi.ConnectRetryTimer;
import wifi.WifiConnector;
import app.plant.adapter.WifiSnAdapter;
import app.plant.callback.Loadable;
import app.plant.callback.Pageable;
import app.plant.callback.Selectable;
import app.plant.detail.CheckSnConfirmObserver;
import app.plant.detail.CheckSnViewModel;
import app.plant.detail.CheckSnFlagObserver;
import app.plant.detail.CheckSnNoticeObserver;
import app.plant.dialog.ImportListener;
import app.plant.dialog.ImportWifiDialog;
import app.plant.dialog.SearchWifiDialog;
import app.plant.dialog.SelectWifiDialog;
import app.plant.dialog.SucceedDialog;
import app.plant.model.DeviceItem;
import app.store.device.DeviceModelResolver;
import app.store.device.DeviceSession;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.dialog2.ReminderDialog;
import app.ui.util.listener.ViewAttachListener;
import app.store.device.DeviceHost;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.RemindActivity;
import com.britevio.plant.databinding.FragmentAddWifiBinding;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.AddPlantTwoRequestModel;
import com.britevio.sdk.plant.model.AppendSnRequestModel;
import com.britevio.sdk.plant.model.EditPVTwoDetailDataModel;
import com.britevio.sdk.plant.model.EditPlantTwoRequestModel;
import com.britevio.sdk.plant.model.ListSelectDataModel;
import com.britevio.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * One object takes the callbacks of the Wi-Fi connector, the scanner, UDP discovery, the UDP
 * client and the UDP session. All of them share the index and list fields below.
 */
public class AddWifiFragment extends BaseFragment<FragmentAddWifiBinding>
        implements Selectable, Loadable, Pageable, ToggleListener, ResultCallback, ScanCallback,
        UdpEventListener, UdpMessageListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Created in initView with this fragment as its listener. onDestroy unregisters its network
     * callback and clears its activity and listener.
     */
    public WifiConnector wifiConnector;
    /**
     * Created only when the auto-scan button is pressed with Wi-Fi on and location permission
     * granted.
     */
    public SearchWifiDialog searchWifiDialog;
    /**
     * Its snItems list is the working list that checking, testing and submitting all read and
     * mutate.
     */
    public WifiSnAdapter wifiSnAdapter;
    /**
     * Read from the activity intent extra "type" in initView. It chooses which request submitSns
     * sends and which success dialog result code 1203 shows.
     */
    public int addType = 0; // 默认0 新增电站， 1 新增逆变器， 2 修改模式
    /**
     * Obtained from the activity scope, so other fragments of the same activity share this
     * instance and its LiveData.
     */
    public CheckSnViewModel checkSnViewModel;
    /**
     * Set through bindPlant. When addType is 1, the add buttons ask for a plant until this is set.
     * Its sid goes into checkSn and appendSn.
     */
    public ListSelectDataModel.Lists selectedPlant;
    /**
     * Created lazily and started on port 48899. Its results arrive in onResults.
     */
    public UdpDiscovery udpDiscovery;
    public SelectWifiDialog selectWifiDialog;
    /**
     * When non-null, its sid is used for the edit request. Otherwise submitSns falls back to the
     * intent extra "sid".
     */
    public EditPVTwoDetailDataModel editDetail;
    public EditPlantTwoRequestModel editRequest;
    /**
     * The latest scan result from onWifiResults. checkDeviceAt uses it to find the full hotspot
     * name that contains a serial.
     */
    public List<WifiProfile> wifiProfiles;

    /**
     * Sends entries of discoveryCommands to DeviceHost.ip() on port 48899. Replies drive onData.
     */
    public UdpClient udpClient;
    /**
     * One-shot 1-second timer that onData starts after the command at index 1 is sent.
     */
    public CountDownTimer countDownTimer;

    /**
     * Position in discoveryCommands. onItemUpdated resets it to 0, and onData advances it. onData
     * sends no further command itself once the index passes 3.
     */
    public int commandIndex = 0;
    /**
     * Sent in array order by onItemUpdated, onData and its timer.
     */
    public String[] discoveryCommands = {"MI-A11ASSISTHREAD", "+ok", "AT+HEART=1,120,55555555555555555555\r\n", "AT+HEART=1\r\n", "AT+Z\r\n"};

    /**
     * Sent per host by the UDP session. The reply to the entry at index 2 is parsed for a version
     * number in onBinary.
     */
    public String[] versionCommands = {"MI-A11ASSISTHREAD", "+ok", "AT+VER\r\n"};

    /**
     * Created in onStart when Wi-Fi is on and location permission is held. onDestroy stops it.
     */
    public WifiScanner wifiScanner;
    /**
     * Holds the item index from the latest failed availability report in onItemUpdated.
     */
    public int lastErrorCode;

    /**
     * Created once in onResults. Its replies arrive in onBinary (parsed) and onText (retry or
     * skip).
     */
    public UdpSession udpSession;

    /**
     * Index into hostInfos of the host whose version is being queried. It only moves forward
     * during one chain.
     */
    public int deviceIndex = 0;
    /**
     * Index into versionCommands. onBinary sends step 1 and step 2 back to back, so a reply seen
     * at step 2 is the version answer.
     */
    public int commandStep = 0;
    /**
     * Counts repeat attempts for the current host in onText. After 3 retries the host is skipped
     * and the count resets.
     */
    public int retryCount = 0;
    /**
     * Rebuilt in onResults from items whose address matches the 33D serial pattern. It is the host
     * list for the version query chain.
     */
    public List<HostInfo> hostInfos = new ArrayList<>();

    /**
     * A null plant is ignored and the given plant is kept in selectedPlant. A plant with another
     * sid clears the list and disables binding.addWifiButton before its sns are added.
     */
    public void bindPlant(ListSelectDataModel.Lists select) {
        if (select == null) return;
        // The first plant is adopted here, so the sid comparison below passes and the list is
        // kept.
        if (selectedPlant == null) selectedPlant = select;
        if (!select.getSid().equals(selectedPlant.getSid())) {
            wifiSnAdapter.snItems.clear();
            ((AddWifiFragment) wifiSnAdapter.snCallback).setNextEnabled(false);
            wifiSnAdapter.notifyDataSetChanged();
            selectedPlant = select;
        }
        // Each serial from the plant becomes an item named "INTERNET" with checked true and status
        // 1. checkDeviceAt therefore skips it, the success check in onResults ignores it, and
        // appendSn leaves it out.
        ArrayList<DeviceItem> mList = new ArrayList<>();
        for (int i = 0; i < select.getSn().size(); i++) {
            DeviceItem sn = new DeviceItem();
            sn.name = "INTERNET";
            // Serials are lowercased here, and submitSns lowercases them again, so stored and sent
            // forms agree.
            sn.sid = ((String) select.getSn().get(i)).toLowerCase();
            sn.checked = true;
            sn.status = 1;
            sn.type = 1;
            mList.add(sn);
        }
        wifiSnAdapter.addDevices(mList);
    }

    /**
     * Mode 1 is paired with ManageDialogListener, the same pairing result code 1203 uses when
     * addType is 0.
     */
    public static void showSucceedDialogMode1(AddWifiFragment fragment) {
        SucceedDialog.getInstance(fragment.requireActivity(), 1, new ManageDialogListener(fragment)).show();
    }

    /**
     * Mode 0 is paired with AddStationDialogListener, the pairing result code 1203 uses for other
     * addType values.
     */
    public static void showSucceedDialogMode0(AddWifiFragment fragment) {
        SucceedDialog.getInstance(fragment.requireActivity(), 0, new AddStationDialogListener(fragment)).show();
    }

    @Override
    public void initView() {
        checkSnViewModel = new ViewModelProvider(requireActivity()).get(CheckSnViewModel.class);
        // Defaults to 0 (new plant) when the launching intent carries no "type" extra.
        addType = requireActivity().getIntent().getIntExtra("type", 0);
        setClickableViews(binding.addManuallyTextView, binding.addWifiButton, binding.scanningWifiQR, binding.autoScanning, binding.readmeImageView, binding.wifiTestButton);

        ArrayList<DeviceItem> snItems = new ArrayList<>();
        // Passing this fragment as callback lets the adapter report checkbox changes and call
        // setNextEnabled.
        wifiSnAdapter = new WifiSnAdapter(snItems, this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        binding.addGatewayRecyclerView.setLayoutManager(manager);
        binding.addGatewayRecyclerView.setAdapter(wifiSnAdapter);
        // These observers react to checkSn and submit results posted on the shared view model.
        // Each receives this fragment so it can update the list and dialogs.
        checkSnViewModel.textData.observe(this, new TitleObserver2(this));
        checkSnViewModel.flagData.observe(this, new CheckSnObserver2(this));
        checkSnViewModel.snSuccess.observe(this, new DiscoverObserver(this));
        checkSnViewModel.confirmFlag.observe(this, new DiscoverUpgradeObserver(this));
        checkSnViewModel.noticeFlag.observe(this, new FinishObserver(this));
        checkSnViewModel.checkResult.observe(this, new CheckSnObserver3(this));
        checkSnViewModel.isChildCn.observe(this, new ConfigToggleObserver(this));
        checkSnViewModel.initPageFlag.observe(this, new ConfigStepObserver(this));
        checkSnViewModel.snDoneFlag.observe(this, new ConfigOneObserver(this));
        // binding.addWifiButton starts disabled, and only setNextEnabled changes that later.
        binding.addWifiButton.setEnabled(false);
        binding.addWifiButton.setVisibility(View.VISIBLE);
        binding.addWifiButton.setBackgroundResource(R.drawable.style_gradual_disabled);
        // Both objects are needed before any connect or UDP step runs. They report back through
        // the listener methods of this class.
        wifiConnector = new WifiConnector(requireActivity(), this);
        udpClient = new UdpClient(this);
    }

    /**
     * Set true when a connectivity test starts, either through UDP discovery or by joining the
     * target network. onResults sets it back to false.
     */
    public boolean testPending = false;

    /**
     * Walks the list recursively from index, one device per call, joining each device hotspot so
     * its state can be checked. Past the end of the list it ends the walk by offering the
     * connectivity test. For an empty list, index 0 is already past the end.
     */
    public final void checkDeviceAt(int index) {
        if (index > wifiSnAdapter.snItems.size() - 1) {
            binding.wifiTestButton.setVisibility(View.VISIBLE);
            if (testPending) return;
            for (DeviceItem item : wifiSnAdapter.snItems) {
                if (!item.checked)
                    testPending = false;
            }
            if (testPending) return;
            // The test dialog is offered only when every item has status 1. With an empty list
            // check stays true, so the dialog still appears.
            boolean check = true;
            for (DeviceItem item : wifiSnAdapter.snItems) {
                if (item.status != 1)
                    check = false;
            }
            if (!check) return;
            ReminderDialog.getInstanceWithCancel(requireActivity(), getResources().getString(R.string.plant_connectivity_testing),
                            getResources().getString(R.string.plant_confirm), getResources().getString(R.string.plant_cancel), new ViewAttachListener() {
                                @Override
                                public void attachView(View v, BaseDialog dialog) {
                                    dialog.dismissSafely();
                                }

                                @Override
                                public void detachView(View v, BaseDialog dialog) {
                                    dialog.dismissSafely();
                                    // getSSID wraps a UTF-8 network name in double quotes, so the
                                    // quotes are stripped before comparing with targetSsid.
                                    String ssid = ((WifiManager) BaseApplication.appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
                                    if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                                        ssid = ssid.substring(1, ssid.length() - 1);
                                    }
                                    int len = ssid.length();
                                    // Already on the target network, so discovery can start at
                                    // once. Otherwise the phone first joins the target with
                                    // connectWithState.
                                    if (ssid.equals(targetSsid)) {
                                        binding.wifiTestButton.setEnabled(false);
                                        binding.wifiTestButton.setTextColor(getResources().getColor(R.color.font_hint, null));
                                        binding.wifiTestButton.setBackground(getResources().getDrawable(R.drawable.style_network_check_f));
                                        LoadingDialog.getInstance(requireActivity()).show();
                                        if (udpDiscovery == null) {
                                            udpDiscovery = new UdpDiscovery(AddWifiFragment.this);
                                        }
                                        testPending = true;
                                        udpDiscovery.start(48899);

                                    } else {
                                        LoadingDialog.getInstance(requireActivity()).show();
                                        testPending = true;
                                        wifiConnector.connectWithState(targetSsid, targetPassword, true);
                                        binding.wifiTestButton.setEnabled(false);
                                        binding.wifiTestButton.setTextColor(getResources().getColor(R.color.font_hint, null));
                                        binding.wifiTestButton.setBackground(getResources().getDrawable(R.drawable.style_network_check_f));
                                    }
                                }
                            }
                    ).show();
            return;
        }
        // Items already reachable and checked need no hotspot visit.
        if (wifiSnAdapter.snItems.get(index).status == 1 && wifiSnAdapter.snItems.get(index).checked) {
            checkDeviceAt(index + 1);
            return;
        }
        // Serials with the 86C prefix and five hex digits are skipped unless the last digit is 0
        // or F. For example, "86C1234A" matches only the first pattern and is skipped, while
        // "86C1234F" matches both and is still connected.
        if (Pattern.compile("(MI-|NEP-|NEP|)(86C|86c)[0-9A-Fa-f]{5}").matcher(wifiSnAdapter.snItems.get(index).getSid()).matches() && !Pattern.compile("(MI-|NEP-|NEP|)(86C|86c)[0-9A-Fa-f]{4}(0|F|f)").matcher(wifiSnAdapter.snItems.get(index).getSid()).matches()) {
            checkDeviceAt(index + 1);
            return;
        }
        // Without an address, the address is taken from a scanned network whose SSID contains the
        // serial. The loop does not break, so the last match wins.
        if (wifiSnAdapter.snItems.get(index).getAddress().isEmpty() && wifiProfiles != null) {
            for (int n = 0; n < wifiProfiles.size(); n++) {
                if (wifiProfiles.get(n).getSsid().contains(wifiSnAdapter.snItems.get(index).getSid())) {
                    wifiSnAdapter.snItems.get(index).address = wifiProfiles.get(n).getSsid();
                }
            }
        }
        // Fallback hotspot name: serial "1a2b3c4d" becomes "MI-1A2B3C4D".
        if (wifiSnAdapter.snItems.get(index).getAddress().isEmpty()) {
            wifiSnAdapter.snItems.get(index).address = new StringBuilder("MI-").append(wifiSnAdapter.snItems.get(index).getSid().toUpperCase()).toString();
        }
        // An 8-character address, such as a bare serial "1A2B3C4D", is replaced by the same "MI-"
        // form built from the serial.
        if (wifiSnAdapter.snItems.get(index).getAddress().toUpperCase().length() == 8) {
            wifiSnAdapter.snItems.get(index).address = new StringBuilder("MI-").append(wifiSnAdapter.snItems.get(index).getSid().toUpperCase()).toString();
        }

        String ssid = wifiSnAdapter.snItems.get(index).getAddress();
        int len = ssid.length();
        // join the device hotspot, or start checking at once when it is already the current network
        WifiConnector connector = wifiConnector;
        // The hotspot name is compared uppercase against the unquoted current SSID, so the match
        // is exact and case-sensitive.
        String target = wifiSnAdapter.snItems.get(index).getAddress().toUpperCase();
        // Records which list item this attempt is for and clears the connected flag before a new
        // attempt starts.
        connector.connectResult = index;
        connector.connected = false;
        String current = ((WifiManager) connector.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
        if (current != null && current.startsWith("\"") && current.endsWith("\"")) {
            current = current.substring(1, current.length() - 1);
        }
        current.length();
        // When the phone is already on the hotspot, the process is bound to that network and
        // ConnectRetryTimer starts with a 1-second interval for this index.
        if (current.equals(target)) {
            connector.bindToWifiNetwork();
            new ConnectRetryTimer(connector, 1000L, 1000L, index).start();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connector.connectWithSpecifier(target, "12345678");
        } else {
            connector.connectLegacy(target, "12345678");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the QR scanner started from onClick or after camera permission is
        // granted. Only result_type 1 carries a text result.
        if (data != null && requestCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            int type = bundle.getInt("result_type");
            if (type == 1) {
                String sn = bundle.getString("result_string");
                String sid = "";
                try {
                    // The serial is the text between the first and last hyphen, so "X-1A2B3C4D-Y"
                    // gives "1A2B3C4D". A null value, no hyphen, or a single hyphen makes
                    // substring throw, and the user is asked to rescan.
                    sid = sn.substring(sn.indexOf("-") + 1, sn.lastIndexOf("-"));
                } catch (Exception e) {
                    showSuccessToast(getResources().getString(R.string.plant_please_rescan));
                    return;
                }
                // Accepts exactly eight hex digits with an optional MI-, NEP- or NEP prefix.
                // Anything else gets an error dialog and is not added.
                if (Pattern.compile("^(MI-|NEP-|NEP|)[0-9a-fA-F]{8}$").matcher(sid).matches()) {
                    wifiSnAdapter.addDevice(sid, "QR");

                    checkSnDevice(sid);
                } else {
                    ReminderDialog.getInstance(requireActivity(), getResources().getString(R.string.netconf_sn_sn_error), getResources().getString(R.string.dialog_i_got_it), new ViewAttachListener() {
                            @Override
                            public void attachView(View v, BaseDialog dialog) {
                                dialog.dismissSafely();
                            }

                            @Override
                            public void detachView(View v, BaseDialog dialog) {
                                dialog.dismissSafely();
                            }
                        }).show();
                }
            }
        }
        // The success dialog mirrors showSucceedDialogMode1 for addType 0 and
        // showSucceedDialogMode0 otherwise.
        if (requestCode == 1203) {
            if (addType == 0)
                SucceedDialog.getInstance(requireActivity(), 1, new ManageDialogListener(this)).show();
            else
                SucceedDialog.getInstance(requireActivity(), 0, new AddStationDialogListener(this)).show();
        }
        // 3008 comes back from the Wi-Fi settings opened in onItemChecked. binding.wifiTestButton is enabled again
        // whatever the result.
        if (requestCode == 3008) {
            binding.wifiTestButton.setEnabled(true);
            binding.wifiTestButton.setTextColor(Color.parseColor("#62CDFA"));
            binding.wifiTestButton.setBackground(getResources().getDrawable(R.drawable.style_network_check_t));
        }
    }

    /**
     * Checks a single serial against the selected plant, or against an empty plant id when none is
     * selected. The outcome arrives through the view model observers set up in initView.
     */
    public final void checkSnDevice(String sid) {
        ArrayList<String> snList = new ArrayList<>();
        snList.add(sid);
        String sID;
        sID = selectedPlant == null ? "" : selectedPlant.getSid();
        checkSnViewModel.checkSn(sID, "wifi", snList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addManuallyTextView) {
            // When adding to an existing plant (addType 1), the user must pick a plant first. The
            // scan and auto-scan buttons apply the same guard.
            if (selectedPlant == null && addType == 1) {
                showSelectPlantDialog();
                return;
            }
            FragmentActivity activity = requireActivity();
            ImportListener listener = new ImportListener() {
                        @Override
                        public void onConfirm(View v, String sid, BaseDialog dialog) {
                            dialog.dismissSafely();
                            wifiSnAdapter.addDevice(sid, "MANUAL");
                            checkSnDevice(sid);
                        }

                        @Override
                        public void onCancel(View v, BaseDialog dialog) {
                            dialog.dismissSafely();
                        }
                    };
            // Reuses the shared dialog instance so repeated taps show one dialog. A confirmed
            // serial is added as "MANUAL" and checked at once.
            BaseDialog importDialog = ImportWifiDialog.instance;
            if (importDialog == null) {
                synchronized (ImportWifiDialog.class) {
                    // the constructor stores itself as the shared instance
                    new ImportWifiDialog(activity, listener);
                    importDialog = ImportWifiDialog.instance;
                }
            }
            importDialog.show();
        }
        if (v.getId() == R.id.readmeImageView) {
            Intent intent = new Intent(requireActivity(), RemindActivity.class);
            intent.putExtra("hide", true);
            startActivity(intent);
        }
        if (v.getId() == R.id.scanningWifiQR) {
            if (selectedPlant == null && addType == 1) {
                showSelectPlantDialog();
                return;
            }
            // Without camera permission, request code 5002 is used. onRequestPermissionsResult
            // then opens the scanner when permission is granted.
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 5002);
            } else {
                Intent intent = new Intent(requireActivity(), CaptureActivity.class);
                intent.putExtra("CODE", 1);
                startActivityForResult(intent, 1);
            }
        }
        if (v.getId() == R.id.autoScanning) {
            if (selectedPlant == null && addType == 1) {
                showSelectPlantDialog();
                return;
            }
            // Auto scan needs Wi-Fi on and fine location permission, which Android requires for
            // scan results. If Wi-Fi is off, the user is offered the Wi-Fi settings instead.
            WifiManager wifiManager = (WifiManager) requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2001);
                } else {
                    searchWifiDialog = new SearchWifiDialog(this);
                    searchWifiDialog.show(requireActivity().getSupportFragmentManager(), "android");
                }
            } else {
                ReminderDialog.getInstanceWithCancel(requireActivity(), getResources().getString(R.string.netconf_please_connect_wifi_network)
                        , getResources().getString(R.string.netconf_settings), getResources().getString(R.string.netconf_cancel)
                        , new ViewAttachListener() {
                            @Override
                            public void attachView(View v, BaseDialog dialog) {
                                dialog.dismissSafely();
                            }

                            @Override
                            public void detachView(View v, BaseDialog dialog) {
                                dialog.dismissSafely();
                                Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivityForResult(wifiIntent, 5001);
                            }
                        }).show();
            }
        }
        // Collects the distinct device models of items added by manual entry, Wi-Fi scan or QR,
        // leaving out BDS-1000. If any remain, the user confirms a test notice before submitting.
        // Items from bindPlant, named "INTERNET", are never listed.
        if (v.getId() == R.id.addWifiButton) {
            List<DeviceItem> devices = wifiSnAdapter.snItems;
            StringBuilder builder = new StringBuilder();
            for (DeviceItem item : devices) {
                if (item.getName().equals("MANUAL")) {
                    // Duplicates are found by substring search in the text built so far. Two items
                    // resolving to the same model add it once, giving "MODEL " followed by a
                    // space.
                    if (!DeviceModelResolver.getDeviceModelByPattern(item.getSid()).equals("BDS-1000") && !builder.toString().contains(DeviceModelResolver.getDeviceModelByPattern(item.getSid()))) {
                        builder.append(DeviceModelResolver.getDeviceModelByPattern(item.getSid()));
                        builder.append(" ");
                    }
                } else if (item.getName().equals("WIFI")) {
                    if (!DeviceModelResolver.getDeviceModelByPattern(item.getSid()).equals("BDS-1000") && !builder.toString().contains(DeviceModelResolver.getDeviceModelByPattern(item.getSid()))) {
                        builder.append(DeviceModelResolver.getDeviceModelByPattern(item.getSid()));
                        builder.append(" ");
                    }
                } else if (item.getName().equals("QR")) {
                    if (!DeviceModelResolver.getDeviceModelByPattern(item.getSid()).equals("BDS-1000") && !builder.toString().contains(DeviceModelResolver.getDeviceModelByPattern(item.getSid()))) {
                        builder.append(DeviceModelResolver.getDeviceModelByPattern(item.getSid()));
                        builder.append(" ");
                    }
                }
            }
            String modelString = builder.toString();
            if (!modelString.isEmpty()) {
                String msg = new StringBuilder(modelString)
                        .append(getResources().getString(R.string.netconf_test_message)).toString();
                MessageDialog.getInstance(requireActivity(), msg, getResources().getString(R.string.netconf_dialog_cancel)
                , getResources().getString(R.string.netconf_next), new DialogActionListener() {
                    @Override
                    public void onButtonClick(View v, BaseDialog dialog, boolean action) {
                        dialog.dismissSafely();
                        if (action) {
                            submitSns();
                        }
                    }
                }).show();
            } else submitSns();
        }
        // Same test start as the dialog in checkDeviceAt. Already on targetSsid, it runs discovery
        // directly. Otherwise it joins targetSsid first. The button stays disabled until a result
        // re-enables it.
        if (v.getId() == R.id.wifiTestButton) {
            WifiManager wifiManager = (WifiManager) requireActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String ssid = wifiManager.getConnectionInfo().getSSID();
            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            int len = ssid.length();
            if (ssid .equals( targetSsid)) {
                binding.wifiTestButton.setEnabled(false);
                binding.wifiTestButton.setTextColor(getResources().getColor(R.color.font_hint, null));
                binding.wifiTestButton.setBackground(getResources().getDrawable(R.drawable.style_network_check_f));
                LoadingDialog.getInstance(requireActivity()).show();
                if (udpDiscovery == null) {
                    udpDiscovery = new UdpDiscovery(this);
                }
                testPending = true;
                udpDiscovery.start(48899);

            } else {
                LoadingDialog.getInstance(requireActivity()).show();
                testPending = true;
                wifiConnector.connectWithState(targetSsid, targetPassword, true);
                binding.wifiTestButton.setEnabled(false);
                binding.wifiTestButton.setTextColor(getResources().getColor(R.color.font_hint, null));
                binding.wifiTestButton.setBackground(getResources().getDrawable(R.drawable.style_network_check_f));
            }
        }
    }

    /**
     * Confirming opens the plant chooser with request code 7005 and passes DeviceSession.session
     * as navigation options.
     */
    public final void showSelectPlantDialog() {
        ReminderDialog.getInstanceWithCancel(requireActivity(), getResources().getString(R.string.plant_please_select_power)
                , getResources().getString(R.string.plant_confirm), getResources().getString(R.string.plant_cancel), new ViewAttachListener() {
            @Override
            public void attachView(View v, BaseDialog dialog) {
                dialog.dismissSafely();
            }

            @Override
            public void detachView(View v, BaseDialog dialog) {
                dialog.dismissSafely();
                ARouter.getInstance().build("/plant/ChoosePlantActivity").withOptionsCompat(DeviceSession.session).navigation(requireActivity(), 7005);
            }
        }).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        WifiManager wifiManager = (WifiManager) requireActivity().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // The inner if/else belongs to this unbraced if. With Wi-Fi off, neither the permission
        // request nor the scan happens. Each onStart creates a new scanner, and its results land
        // in onWifiResults.
        if (wifiManager.isWifiEnabled())
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2001);
            } else {
                wifiScanner = new WifiScanner(requireActivity(), this);
                wifiScanner.startScan();
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The network callback is unregistered before the references are cleared, because the
        // callback is read from the connector. Clearing activity and listener keeps the connector
        // from holding this fragment after destroy.
        if (wifiConnector != null) {
            ConnectivityManager connectivityManager = wifiConnector.connectivityManager;
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(wifiConnector.networkCallback);
            }
            wifiConnector.activity = null;
            wifiConnector.listener = null;
            wifiConnector = null;
        }
        if (selectWifiDialog != null) {
            selectWifiDialog.onDestroy();
            selectWifiDialog = null;
        }
        if (wifiScanner != null) {
            wifiScanner.stop();
        }
    }

    /**
     * Connector result for one item. Case one: on a failure while the first item is unchecked, the
     * first item is marked status 2 and the user is sent to Wi-Fi settings for its hotspot. Case
     * two: on success with a non-empty list, the user is asked to join targetSsid (request 3008).
     * Case three: index -1 reports that the home network could not be verified.
     */
    @Override
    public void onItemChecked(int index, boolean enabled) {
        if (wifiSnAdapter != null && !enabled && wifiSnAdapter.snItems.size() > 0 && !wifiSnAdapter.snItems.get(0).checked) {

            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wifiSnAdapter.setNetworkStatus(0, 2);
                }
            });
            WifiSettingsDialog.newInstance(requireActivity(), wifiSnAdapter.snItems.get(0).getAddress(), new UpgradeDialogListener() {
                @Override
                public void onDialogButton(View v, app.dialog.BaseDialog dialog, boolean buttonType) {
                    dialog.dismissSafely();
                    if (buttonType) {
                        Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivityForResult(wifiIntent, 5001);
                    }
                }
            }).show();
            return;
        }
        if (wifiSnAdapter != null && enabled && wifiSnAdapter.snItems.size() > 0) {
            LoadingDialog.dismissLoading();
            ReminderDialog.getInstanceWithCancel(requireActivity(), getResources().getString(R.string.netconf_please_connect_wifi) + "\n" + targetSsid,
                    getResources().getString(R.string.netconf_set), getResources().getString(R.string.netconf_cancel), new ViewAttachListener() {
                        @Override
                        public void attachView(View v, BaseDialog dialog) {
                            dialog.dismissSafely();
                        }

                        @Override
                        public void detachView(View v, BaseDialog dialog) {
                            dialog.dismissSafely();
                            Intent wifiIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(wifiIntent, 3008);
                        }
                    }).show();
            return;
        }
        if (index == -1) {
            LoadingDialog.dismissLoading();
            showSuccessToast(getResources().getString(R.string.netconf_not_verify_home_wifi));
            return;
        }
        // On failure the item is marked status 2 and the walk continues with the next index. The
        // else branch is reached only when the adapter is null or its list is empty, because the
        // non-empty success case returned above.
        if (!enabled) {
            wifiSnAdapter.setNetworkStatus(index, 2);
            checkDeviceAt(index + 1);
        } else {
            LoadingDialog.dismissLoading();
            binding.wifiTestButton.setEnabled(true);
            binding.wifiTestButton.setTextColor(Color.parseColor("#62CDFA"));
            binding.wifiTestButton.setBackground(getResources().getDrawable(R.drawable.style_network_check_t));
        }
        // Both branches above end by showing the connection error message.
        showSuccessToast(getResources().getString(R.string.netconf_wifi_connection_error));
    }

    /**
     * The network the connectivity test compares against and joins through connectWithState. It is
     * also shown in the prompt of onItemChecked.
     */
    public String targetSsid;
    public String targetPassword;

    @Override
    public void onItemUpdated(int index, boolean availability) {
        if (availability) {
            if (udpDiscovery == null) {
                udpDiscovery = new UdpDiscovery(this);
            }
            udpDiscovery.start(48899);
        }
        else {
            LoadingDialog.dismissLoading();
            if (index == -1) {
                showWarningToast(getResources().getString(R.string.plant_toast_Wifi_availability_verified));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wifiSnAdapter.resetPendingStatus();
                    }
                });
                checkDeviceAt(0);

            } else {
                lastErrorCode = index;
                wifiSnAdapter.setNetworkStatus(index, 0);
                checkSnViewModel.loadConfig();
                String ssid = ((WifiManager) BaseApplication.appContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();

                if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
                // When the current network name matches the 33D serial pattern, the
                // discoveryCommands sequence starts at index 0 toward DeviceHost.ip(). Other
                // networks only load the configuration.
                if (Pattern.compile("(MI-|NEP-|NEP|)(33D)[0-9A-Fa-f]{5}").matcher(ssid).matches()) {
                    commandIndex = 0;
                    udpClient.connect(discoveryCommands[commandIndex], DeviceHost.ip(), 48899, false);
                } else checkSnViewModel.loadConfig();
            }
        }
    }

    /**
     * Advances the discovery command sequence on each reply. A reply seen at index 3 ends the
     * chain with loadConfig. Otherwise the index increases and that command is sent. For example,
     * the reply to index 0 sends index 1 and starts the timer, which then sends index 2.
     */
    @Override
    public void onData(byte[] bytes, boolean hasKey) {
        if (commandIndex == 3) checkSnViewModel.loadConfig();
        else {
            commandIndex += 1;
            if (commandIndex > 3) {
                return;
            }
            udpClient.connect(discoveryCommands[commandIndex], DeviceHost.ip(), 48899, false);
            if (commandIndex == 1) {
                // the next command goes out after one second even without an answer
                countDownTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        commandIndex += 1;
                        udpClient.connect(discoveryCommands[commandIndex], DeviceHost.ip(), 48899, false);
                    }
                };
                countDownTimer.start();
            }
        }
    }

    @Override
    public void onMessage(String message, boolean first) {
    }

    @Override
    public void onBinary(byte[] msg, boolean valid, String message) {
        if (commandStep == 2) {
            if (message.contains("+ok")) {
                Pattern pattern = Pattern.compile("\\d+\\.\\d+\\.\\d+");
                Matcher matcher = pattern.matcher(message);
                if (matcher.find()) {
                    String version = matcher.group();
                    // String comparison goes character by character, so "3.01.10" counts as lower
                    // than "3.02.04" and "3.2.0" counts as higher. A lower version marks the host
                    // connected and stores the version text in its mac field.
                    if (version.compareTo("3.02.04") < 0) {
                        // The index is clamped to the last host so the lookup stays within
                        // hostInfos.
                        hostInfos.get(Math.min(deviceIndex, hostInfos.size() - 1)).connected = true;
                        hostInfos.get(Math.min(deviceIndex, hostInfos.size() - 1)).mac = version;
                    }
                }
            }
            LoadingDialog.dismissLoading();
            deviceIndex += 1;
            retryCount = 0;
            // The chain stops after the last host, or at a host already marked selected.
            if (deviceIndex >= hostInfos.size()) {
                return;
            }
            if (hostInfos.get(deviceIndex).selected) return;
            commandStep = 0;
            udpSession.connect(versionCommands[commandStep], hostInfos.get(deviceIndex).getIp(), 48899, false);
        } else {
            commandStep += 1;
            udpSession.connect(versionCommands[commandStep], hostInfos.get(deviceIndex).getIp(), 48899, false);
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            commandStep += 1;
            udpSession.connect(versionCommands[commandStep], hostInfos.get(deviceIndex).getIp(), 48899, false);
        }
    }

    @Override
    public void onText(String message, boolean valid) {
        if (retryCount < 3) {
            retryCount += 1;
            commandStep = 0;
            if (deviceIndex >= hostInfos.size()) {
                LoadingDialog.dismissLoading();
                return;
            }
            udpSession.connect(versionCommands[commandStep], hostInfos.get(deviceIndex).getIp(), 48899, false);
        } else {
            deviceIndex += 1;
            // Past the last host, loading ends and deviceIndex is stepped back so it still points
            // at a valid entry.
            if (deviceIndex >= hostInfos.size()) {
                LoadingDialog.dismissLoading();
                deviceIndex -= 1;
                return;
            }
            commandStep = 0;
            retryCount = 0;
            udpSession.connect(versionCommands[commandStep], hostInfos.get(deviceIndex).getIp(), 48899, false);
        }
    }

    @Override
    public void onResults(ArrayList<WifiProfile> profiles) {
        LoadingDialog.dismissLoading();
        // testPending is cleared before the isAdded() check, so a finished test never blocks a new one
        // even when the UI part is skipped.
        testPending = false;

        if (isAdded()) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // mark every device as tested and take the IP of its hotspot
                    for (int i = 0; i < wifiSnAdapter.snItems.size(); i++) {
                        wifiSnAdapter.snItems.get(i).tested = true;
                        for (int n = 0; n < profiles.size(); n++) {
                            // An item counts as reachable when its hotspot address contains a
                            // discovered SSID. It takes that IP and status 1.
                            if (wifiSnAdapter.snItems.get(i).getAddress().contains(profiles.get(n).getSsid())) {
                                wifiSnAdapter.snItems.get(i).ip = profiles.get(n).getIp();
                                wifiSnAdapter.snItems.get(i).status = 1;
                            }
                        }
                    }
                    wifiSnAdapter.notifyDataSetChanged();
                    binding.wifiTestButton.setEnabled(true);
                    binding.wifiTestButton.setTextColor(Color.parseColor("#62CDFA"));
                    binding.wifiTestButton.setBackground(getResources().getDrawable(R.drawable.style_network_check_t));
                    // The test passes when every checked item, other than those named "INTERNET"
                    // or "EDIT", received an IP.
                    boolean isSuccess = true;
                    for (int i = 0; i < wifiSnAdapter.snItems.size(); i++) {
                        if (!wifiSnAdapter.snItems.get(i).getName().equals("INTERNET")
                        && !wifiSnAdapter.snItems.get(i).getName().equals("EDIT")){
                            if (wifiSnAdapter.snItems.get(i).checked){
                                if (wifiSnAdapter.snItems.get(i).getIp().isEmpty()) {
                                    isSuccess = false;
                                }
                            }
                        }
                    }
                    if (isSuccess) showWarningToast(getResources().getString(R.string.plant_toast_network_succeed));
                    else showSuccessToast(getResources().getString(R.string.plant_toast_network_fail));
                    hostInfos.clear();
                    // For each item only the first profile whose SSID contains its serial is
                    // considered, because of the break. Only addresses matching the 33D serial
                    // pattern become hosts for the version query.
                    for (int m = 0; m < wifiSnAdapter.snItems.size(); m++) {
                        for (int n = 0; n < profiles.size(); n++) {
                            if (profiles.get(n).getSsid().contains(wifiSnAdapter.snItems.get(m).getSid())) {
                                String address = wifiSnAdapter.snItems.get(m).getAddress();
                                HostInfo info;
                                if (Pattern.compile("(MI-|NEP-|NEP|)(33D)[0-9A-Fa-f]{5}").matcher(address).matches()) {
                                    info = new HostInfo();
                                    info.ip = wifiSnAdapter.snItems.get(m).getIp();
                                    info.name = wifiSnAdapter.snItems.get(m).getSid();
                                    info.connected = false;
                                    hostInfos.add(info);
                                }
                                break;
                            }
                        }
                    }

                    // Starts the version chain at host 0, step 0. onBinary and onText carry it on
                    // from there.
                    if (hostInfos.size() > 0) {
                        commandStep = 0;
                        deviceIndex = 0;
                        LoadingDialog.getInstance(requireActivity()).show();
                        if (udpSession == null) udpSession = new UdpSession(AddWifiFragment.this);
                        udpSession.connect(versionCommands[commandStep], hostInfos.get(deviceIndex).getIp(), 48899, false);
                    }
                }
            });
        }
    }

    @Override
    public void onWifiResults(List<WifiProfile> profiles) {
        wifiProfiles = profiles;
    }

    /**
     * Sends all serials, lowercased, through the request that matches addType. The loading dialog
     * stays up until the view model observer handles the response. Any addType other than 0, 1 or
     * 2 sends nothing.
     */
    public final void submitSns() {
        if (addType == 1) {
            AppendSnRequestModel model = new AppendSnRequestModel();
            model.setSnType("wifi");
            // selectedPlant must be set here. The add buttons keep the user from adding items in
            // this mode until a plant is chosen.
            model.setSid(selectedPlant.getSid());
            ArrayList<String> snList = new ArrayList<>();
            for (int n = 0; n < wifiSnAdapter.getSnList().size(); n++) {
                String sn = wifiSnAdapter.getSnList().get(n).toLowerCase();
                // Skipping by the name in snItems assumes getSnList returns serials in the same
                // order as snItems. Plant serials from bindPlant are already registered and are
                // not sent again.
                if (!wifiSnAdapter.snItems.get(n).getName().equals("INTERNET")) snList.add(sn);
            }
            model.setSn(snList);
            LoadingDialog.getInstance(requireActivity()).show();
            AndroidObservable.create(checkSnViewModel.plantApi.appendSn(model))
                    .subscribe(new CheckSnConfirmObserver(checkSnViewModel));
        } else if (addType == 0) {
            AddPlantTwoRequestModel model = new AddPlantTwoRequestModel();
            // A new plant takes its id from the intent extra "sid" and sends every serial,
            // including "INTERNET" items.
            model.setSid(requireActivity().getIntent().getStringExtra("sid"));
            model.setSnType("wifi");
            ArrayList<String> snList = new ArrayList<>();
            for (int n = 0; n < wifiSnAdapter.getSnList().size(); n++) {
                String sn = wifiSnAdapter.getSnList().get(n).toLowerCase();
                snList.add(sn);
            }
            model.setSn(snList);
            LoadingDialog.getInstance(requireActivity()).show();
            AndroidObservable.create(checkSnViewModel.plantApi.createPVTwoStep(model))
                    .subscribe(new CheckSnFlagObserver(checkSnViewModel));
        } else if (addType == 2) {
            editRequest = new EditPlantTwoRequestModel();
            if (editDetail == null) {
                editRequest.setSid(requireActivity().getIntent().getStringExtra("sid"));
            } else {
                editRequest.setSid(editDetail.getSid());
            }
            editRequest.setSnType("wifi");
            ArrayList<String> snList = new ArrayList<>();
            for (int n = 0; n < wifiSnAdapter.getSnList().size(); n++) {
                String sn = wifiSnAdapter.getSnList().get(n).toLowerCase();
                snList.add(sn);
            }
            editRequest.setSn(snList);
            LoadingDialog.getInstance(requireActivity()).show();
            AndroidObservable.create(checkSnViewModel.plantApi.editPVTwo(editRequest))
                    .subscribe(new CheckSnNoticeObserver(checkSnViewModel));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 5002 is the camera. On grant it opens the scanner just as onClick does. On
        // denial it offers this app's system settings page.
        if (requestCode == 5002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(requireActivity(), CaptureActivity.class);
                intent.putExtra("CODE", 1);
                startActivityForResult(intent, 1);
            } else {
                ReminderDialog.getInstanceWithCancel(requireActivity(), getResources().getString(R.string.netconf_open_camera_restricted)
                        , getResources().getString(R.string.netconf_set), getResources().getString(R.string.netconf_cancel)
                        , new ViewAttachListener() {
                            @Override
                            public void attachView(View v, BaseDialog dialog) {
                                dialog.dismissSafely();
                            }

                            @Override
                            public void detachView(View v, BaseDialog dialog) {
                                dialog.dismissSafely();
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                                startActivity(intent);
                            }
                        }).show();
            }
        }
        // Request 2001 is fine location. On grant it calls onResume, which in this class only
        // calls super. On denial it offers the app settings page.
        if (requestCode == 2001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onResume();
            } else {
                ReminderDialog.getInstanceWithCancel(requireActivity(), getResources().getString(R.string.netconf_open_location_restricted)
                        , getResources().getString(R.string.netconf_set), getResources().getString(R.string.netconf_cancel),
                        new ViewAttachListener() {
                            @Override
                            public void attachView(View v, BaseDialog dialog) {
                                dialog.dismissSafely();
                            }

                            @Override
                            public void detachView(View v, BaseDialog dialog) {
                                dialog.dismissSafely();
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                                startActivity(intent);
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts to the UI thread because adapter and connector callbacks may arrive from other
     * threads.
     */
    public void setNextEnabled(boolean flag) {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In edit mode an empty list enables binding.addWifiButton regardless of flag.
                if (addType == 2) {
                    if (wifiSnAdapter.getSnList().size() == 0) {
                        binding.addWifiButton.setEnabled(true);
                        binding.addWifiButton.setBackgroundResource(R.drawable.radio_title_click_click);
                        return;
                    }
                }

                // The button's background follows its enabled state, so appearance and
                // clickability stay in step.
                binding.addWifiButton.setEnabled(flag);
                if (flag) binding.addWifiButton.setBackgroundResource(R.drawable.radio_title_click_click);
                else binding.addWifiButton.setBackgroundResource(R.drawable.style_gradual_disabled);
            }
        });
    }
}
