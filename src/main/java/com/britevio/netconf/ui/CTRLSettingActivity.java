/*
 * Lets a user view and edit one settings group of a device, then push it either to a configuration
 * API or to the device over its own Wi-Fi. onBindingReady loads the group from the launching
 * intent, resets tick flags, binds the first entry's children to a GroupAdapter and starts a Wi-Fi
 * scan whose matches fill foundSsid. Saving flattens the switch entry and the ticked rows into a
 * DataList list and hashes its JSON. A hash equal to lastConfigHash leads to joining the device
 * network and probing a socket. Any other hash leads to a confirmation dialog and an API request
 * whose results reach the view model's LiveData observers. connectThread and sendThread are
 * replaced on each run and interrupted in onDestroy.
 */
package com.britevio.netconf.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import net.scan.ScanCallback;
import net.scan.ToggleListener;
import net.scan.WifiScanner;
import app.setup.ui.GroupAdapter;
import app.dialog.ConfirmListDialog;
import app.upgrade.dialog.callback.UpgradeStateListener;
import app.netconf.model.WifiProfile;
import app.setup.SetupValueObserver;
import app.setup.SetupValueViewModel;
import app.netconf.ui.ProgressDismissObserver;
import app.netconf.ui.SocketSendTask;
import app.netconf.ui.StringMessageObserver;
import app.netconf.ui.WifiSsidObserver;
import wifi.WifiConnector;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.core.widget.title.TitleBarListener;
import app.store.device.DeviceHost;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityParameterSettingCtrlBinding;
import com.britevio.sdk.config.model.SetupValueRequestModel;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.GroupSetupDataModel;
import com.britevio.widget.title.TitleBar;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

@Route(path = "/netconf/CTRLSettingActivity")
public class CTRLSettingActivity extends BaseActivity<ActivityParameterSettingCtrlBinding> implements ScanCallback, ToggleListener {
    /**
     * Settings group passed in the "data" extra. Its first list entry acts as the on/off switch
     * (default value 1 means enabled), and that entry's children are the rows shown in the
     * adapter.
     */
    public GroupSetupDataModel.GroupList group;
    public GroupAdapter adapter;
    /**
     * Background threads for the reachability probe and the socket send; each is replaced on a new
     * run and interrupted in onDestroy.
     */
    public Thread connectThread, sendThread;
    public WifiScanner searcher;
    public WifiConnector connector;
    public SetupValueViewModel viewModel;
    public SetupValueRequestModel setupRequest;
    /**
     * foundSsid holds the first scanned SSID containing the serial and stays empty until
     * onWifiResults finds one; while empty, the direct-connect branch falls back to a name built
     * from the serial.
     */
    public String serialNumber, foundSsid = "";
    public static final int defaultCode = 0;
    /**
     * Counts SocketSendTask launches; reset to zero on each save.
     */
    public int sendAttempts = 0;
    /**
     * Failed probe attempts for the current save, compared against MAX_RETRY in connectDevice and
     * reset only by the save button.
     */
    public int retryCount = 0;
    private static final int MAX_RETRY = 3;
    /**
     * MD5 of the last list shown for confirmation; equality with a fresh hash selects the direct
     * device connection. It is cleared to empty when the confirmation dialog reports onStart.
     */
    public String lastConfigHash = "";
    /**
     * Sent as the message of each SocketSendTask; starts empty.
     */
    public String wifiPassword = "";

    @Override
    public void onBindingReady() {
        viewModel = new ViewModelProvider(this).get(SetupValueViewModel.class);
        setupRequest = new SetupValueRequestModel();

        // The extra is cast without a null check, so the activity must be started with a GroupList
        // under "data" whose list has at least one entry, as the get(0) calls below require.
        group = (GroupSetupDataModel.GroupList) getIntent().getSerializableExtra("data");
        binding.titleText.setText(group.getGroupInfo().getTitle());
        binding.switchNameValue.setText(group.getList().get(0).getDefaultValue() == 1 ? "enabled" : "disabled");
        binding.settingRecycler.setVisibility(group.getList().get(0).getDefaultValue() == 1 ? View.VISIBLE : View.GONE);
        setupRequest.setGridCode(String.valueOf(group.getGridCode()));
        setupRequest.setGridFrequency(String.valueOf(group.getGridFrequency()));
        setupRequest.setGroupCode(String.valueOf(group.getGroupCode()));
        setupRequest.setModuleSN(group.getModuleSN());

        serialNumber = getIntent().getStringExtra("sn");
        binding.snText.setText(new StringBuilder("SN:").append(serialNumber).toString());
        binding.titleBar.titleView.setText(group.getGroupInfo().getTitle());
        binding.switchName.setText(group.getGroupInfo().getTitle());
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        // Top-level entries are unticked and third-level entries ticked. Second-level entries, the
        // adapter's rows, keep their incoming tick state, which decides on save whether they and
        // their ticked children enter the list.
        for (int i = 0; i < group.getList().size(); i++) {
            group.getList().get(i).setTick(false);
            for (int j = 0; j < group.getList().get(i).getChildren().size(); j++) {
                for (int k = 0; k < group.getList().get(i).getChildren().get(j).getChildren().size(); k++) {
                    group.getList().get(i).getChildren().get(j).getChildren().get(k).setTick(true);
                }
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.settingRecycler.setLayoutManager(linearLayoutManager);
        // Only the first entry's children are shown; save reads their tick state and values back
        // through adapter.items.
        adapter = new GroupAdapter(CTRLSettingActivity.this, group.getList().get(0).getChildren());
        binding.settingRecycler.setAdapter(adapter);
        setClickableViews(binding.editImage, binding.saveButton);
        // Results of the setup request arrive through these LiveData observers, which
        // SetupValueObserver feeds after the confirmation dialog finishes.
        viewModel.setupValue.observe(this, new WifiSsidObserver(this));
        viewModel.flagData.observe(this, new ProgressDismissObserver(this));
        viewModel.textData.observe(this, new StringMessageObserver(this));

        // The scanner reports to onWifiResults and the connector to this activity's listener
        // callbacks. Scanning starts at once, so foundSsid may be set before the first save.
        searcher = new WifiScanner(this, this);
        connector = new WifiConnector(this, this);
        searcher.startScan();

        binding.switch1.setChecked(group.getList().get(0).getDefaultValue() == 1);
        binding.switch1
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Only the in-memory default value changes here; nothing is sent until
                        // save.
                        group.getList().get(0).setDefaultValue(b ? 1 : 0);
                        binding.settingRecycler.setVisibility(b ? View.VISIBLE : View.GONE);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Entering edit mode swaps the edit image for the save button, expands the adapter rows
        // and replaces the status text with the switch.
        if (v.getId() == R.id.editImageView) {
            binding.editImage.setVisibility(View.GONE);
            binding.saveButton.setVisibility(View.VISIBLE);
            adapter.expanded = true;
            adapter.notifyDataSetChanged();
            binding.switchNameValue.setVisibility(View.GONE);
            binding.switch1.setVisibility(View.VISIBLE);
        }
        if (v.getId() == R.id.saveButton) {
            // Both counters restart so each save gets a full set of probe retries.
            sendAttempts = 0;
            retryCount = 0;
            List<SetupValueRequestModel.DataList> dataList = new ArrayList<>();
            SetupValueRequestModel.DataList dt = new SetupValueRequestModel.DataList();
            // The switch entry always goes first, with value "1" or "0". For example, with the
            // switch on and one ticked row that has two ticked children, the list holds 1 + 1 + 2
            // = 4 entries.
            dt.setCode(group.getList().get(0).getCode());
            dt.setTitle(group.getList().get(0).getTitle());
            dt.setUnit(group.getList().get(0).getUnit());
            dt.setInputType(group.getList().get(0).getInputType());
            dt.setValue(group.getList().get(0).getDefaultValue() == 1 ? "1" : "0");
            dataList.add(dt);
            // When the switch is off, only the switch entry is sent, whatever the rows hold.
            if (group.getList().get(0).getDefaultValue() == 1) {
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).isTick()) {
                        SetupValueRequestModel.DataList dt2 = new SetupValueRequestModel.DataList();
                        dt2.setCode(adapter.items.get(i).getCode());
                        dt2.setTitle(adapter.items.get(i).getTitle());
                        dt2.setUnit(adapter.items.get(i).getUnit());
                        dt2.setInputType(adapter.items.get(i).getInputType());
                        dt2.setValue(String.valueOf(adapter.items.get(i).getDefaultValue()));
                        dataList.add(dt2);
                        for (GroupSetupDataModel.Children item : adapter.items.get(i).getChildren()) {
                            if (item.isTick()) {
                                SetupValueRequestModel.DataList dt3 = new SetupValueRequestModel.DataList();
                                dt3.setCode(item.getCode());
                                dt3.setTitle(item.getTitle());
                                dt3.setUnit(item.getUnit());
                                dt3.setValue(String.valueOf(item.getDefaultValue()));
                                dt3.setInputType(item.getInputType());
                                dataList.add(dt3);
                            }
                        }
                    }
                }
            }

            Gson gson = new Gson();
            // Comparing the MD5 of the JSON form compares the whole list by content, including
            // entry order and every value.
            String currentHash = md5Hex(gson.toJson(dataList));

            // Unchanged since the last confirmed save: connect to the device directly
            if (lastConfigHash.equals(currentHash)) {
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String currentSSID = wifiInfo.getSSID();
                // Android reports the connected SSID wrapped in double quotes when it is valid
                // UTF-8, so the quotes are stripped before matching.
                if (currentSSID != null && currentSSID.startsWith("\"") && currentSSID.endsWith("\"")) {
                    currentSSID = currentSSID.substring(1, currentSSID.length() - 1);
                }

                // A match against the serial, ignoring case. If this fails, the scanned
                // SSID is used when it contains the serial, also ignoring case, and otherwise the
                // name "MI-" plus the upper-case serial.
                if (currentSSID.toLowerCase().contains(serialNumber.toLowerCase())) {
                    // Already on the device network, so the socket probe starts without joining
                    // first.
                    LoadingDialog.getInstance(this).show();
                    connectDevice();
                } else {
                    LoadingDialog.getInstance(this).show();
                    if (foundSsid.toLowerCase().contains(serialNumber.toLowerCase()))
                        connector.connect(foundSsid, "12345678");
                    else
                        connector.connect(new StringBuilder("MI-").append(serialNumber.toUpperCase()).toString(), "12345678");
                }
            } else {
                WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String currentSSID = wifiInfo.getSSID();
                if (currentSSID != null && currentSSID.startsWith("\"") && currentSSID.endsWith("\"")) {
                    currentSSID = currentSSID.substring(1, currentSSID.length() - 1);
                }

                // Matches an SSID of exactly eight hex digits with an optional "MI-", "NEP-" or
                // "NEP" prefix. "MI-1A2B3C4D" and "1a2b3c4d" match; "MI-1A2B3C4" does not. On a
                // match nothing is sent; the dialog asks for the home Wi-Fi and its OK button
                // opens Wi-Fi settings.
                String zigbeePattern = "^(MI-|NEP-|NEP|)[0-9a-fA-F]{8}$";
                if (Pattern.compile(zigbeePattern).matcher(currentSSID).matches()) {
                    MessageDialog.getInstance(this,
                            getResources().getString(R.string.netconf_connect_home_wifi),
                            getResources().getString(R.string.netconf_dialog_cancel),
                            getResources().getString(R.string.netconf_next), new DialogActionListener() {
                                @Override
                                public void onButtonClick(View view, BaseDialog dialog, boolean isOk) {
                                    dialog.dismissSafely();
                                    if (isOk) {
                                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                        startActivityForResult(intent, 5001);
                                    }
                                }
                            }).show();
                } else {
                    // The hash is stored before the dialog opens. If the dialog's onStart clears
                    // it, the next save with the same list goes through confirmation again.
                    lastConfigHash = md5Hex(gson.toJson(dataList));
                    ConfirmListDialog.newInstance(this, dataList, new UpgradeStateListener() {
                        @Override
                        public void onStart() {
                            lastConfigHash = "";
                        }

                        @Override
                        public void onFinish() {
                            // onFinish sends the list to the configuration API. The subscribing
                            // SetupValueObserver is built with the view model whose LiveData the
                            // observers from onBindingReady watch.
                            LoadingDialog.getInstance(CTRLSettingActivity.this)
                                    .show();
                            setupRequest.setList(dataList);
                            AndroidObservable.create(viewModel.configApi.getSetupValue(setupRequest))
                                    .subscribe(new SetupValueObserver(viewModel));
                        }
                    }).show();
                }
            }
        }
    }

    /**
     * Returns the 32-character lower-case hex MD5 of the UTF-8 bytes; each byte becomes two
     * digits, e.g. 0x0A gives "0a" and -1 gives "ff". If MD5 is unavailable it returns an empty
     * string, which equals the initial lastConfigHash.
     */
    public String md5Hex(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onItemUpdated(int request, boolean isConnected) {
        // Runs the socket probe whenever this callback fires, ignoring both arguments.
        connectDevice();
    }

    /**
     * Probes DeviceHost.ip() on port 8899 from a background thread. On success it starts a
     * SocketSendTask on the UI thread with wifiPassword. Each failure reruns this method, so with
     * MAX_RETRY at 3 a save makes at most four probes before the failure toast.
     */
    public void connectDevice() {
        if (connectThread != null) {
            if (connectThread.isAlive()) {
                connectThread.interrupt();
            }
            connectThread = null;
        }
        // Create Socket Thread
        connectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket socket = new Socket();
                    SocketAddress socketAddress = new InetSocketAddress(DeviceHost.ip(), 8899);
                    // Times out after 3000 ms, so four failed probes can take about twelve seconds
                    // before the toast.
                    socket.connect(socketAddress, 3000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startSocketThread(DeviceHost.ip(), 8899, wifiPassword);
                        }
                    });
                    // The probe socket only checks reachability; nothing is written to it.
                    socket.close();
                } catch (IOException e) {
                    if (retryCount < MAX_RETRY) {
                        retryCount++;
                        connectDevice(); // 递归重试连接
                    } else {
                        // The loading dialog and toast are UI work, so they are posted from this
                        // background thread with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismissLoading();
                                showToast(getResources().getString(R.string.netconf_connection_fail));
                            }
                        });
                    }
                }
            }
        });
        connectThread.start();
    }

    /**
     * Each call starts a new send thread and overwrites sendThread, so only the latest one is
     * interrupted in onDestroy.
     */
    public void startSocketThread(String ip, int port, String message) {
        sendThread = new Thread(new SocketSendTask(CTRLSettingActivity.this, message, ip, port));
        sendAttempts++;
        sendThread.start();
    }

    @Override
    public void onWifiResults(List<WifiProfile> wifiProfiles) {
        // Takes the first SSID containing the serial, ignoring case, and returns. A null or
        // non-matching list leaves foundSsid unchanged.
        if (wifiProfiles != null) {
            for (int i = 0; i < wifiProfiles.size(); i++) {
                if (wifiProfiles.get(i).getSsid().toLowerCase().contains(serialNumber.toLowerCase())) {
                    foundSsid = wifiProfiles.get(i).getSsid();
                    return;
                }
            }
        }
    }

    @Override
    public void onItemChecked(int request, boolean isConnected) {
        // Dismisses loading and asks the user to join the device network by hand, naming it "MI-"
        // plus the upper-case serial; OK opens Wi-Fi settings with request code 5001.
        LoadingDialog.dismissLoading();
        MessageDialog.getInstance(CTRLSettingActivity.this,
                getResources().getString(R.string.netconf_connect_device_wifi) + "MI-" + serialNumber.toUpperCase(),
                getResources().getString(R.string.netconf_dialog_cancel),
                getResources().getString(R.string.netconf_next), new DialogActionListener() {
                    @Override
                    public void onButtonClick(View view, BaseDialog dialog, boolean isOk) {
                        dialog.dismissSafely();
                        if (isOk) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(intent, 5001);
                        }
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        // Interrupt only sets each thread's interrupt flag; a socket connect in progress keeps
        // waiting until its timeout.
        super.onDestroy();
        if (connectThread != null) {
            if (connectThread.isAlive())
                connectThread.interrupt();
            connectThread = null;
        }
        if (sendThread != null) {
            if (sendThread.isAlive())
                sendThread.interrupt();
            sendThread = null;
        }
    }
}
