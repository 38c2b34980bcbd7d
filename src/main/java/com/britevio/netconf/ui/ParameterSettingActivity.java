/*
 * Lets the user review a group of setup parameters for the device whose serial comes in the "sn"
 * extra, then submit the ticked ones. The "data" extra fills both the request model and the list
 * adapter. On save, the ticked items are hashed. A set that differs from the last confirmed one
 * goes through a confirmation dialog to the cloud API, and the view model's LiveData reports back
 * to the observer classes. An unchanged set is sent straight to the device: the phone joins the
 * device Wi-Fi if needed, then a TCP probe must succeed before a SocketSendRunnable thread starts.
 */
package com.britevio.netconf.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import net.scan.ScanCallback;
import net.scan.ToggleListener;
import net.scan.WifiScanner;
import app.setup.ui.ParamSettingAdapter;
import app.dialog.ConfirmListDialog;
import app.upgrade.dialog.callback.UpgradeStateListener;
import app.netconf.model.WifiProfile;
import app.netconf.ui.ConnectWifiCallback;
import app.netconf.ui.ConnectionResultCallback;
import app.netconf.ui.ShowMessageCallback;
import app.netconf.ui.SocketSendRunnable;
import app.setup.SetupValueObserver;
import app.setup.SetupValueViewModel;
import wifi.WifiConnector;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.core.widget.title.TitleBarListener;
import app.store.device.DeviceHost;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityParameterSettingBinding;
import com.britevio.sdk.config.model.SetupValueRequestModel;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.sdk.plant.model.GroupSetupDataModel;
import com.britevio.widget.title.TitleBar;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

@Route(path = "/netconf/ParameterSettingActivity")
public class ParameterSettingActivity extends BaseActivity<ActivityParameterSettingBinding> implements ScanCallback, ToggleListener {

    /**
     * Counts send threads started by startConnectThread since the last save; reset to zero on each
     * save.
     */
    public int connectAttempts = 0;
    public SetupValueRequestModel setupValueRequest;
    /**
     * First scanned SSID that contains the serial, ignoring case; stays empty until onWifiResults
     * finds one.
     */
    public String matchedSsid = "";
    public ParamSettingAdapter dataListAdapter;
    public WifiScanner wifiSearcher;
    public WifiConnector deviceConnector;
    public SetupValueViewModel setupViewModel;
    public String sn;
    public Thread connectThread;
    public Thread probeThread;
    public int probeRetries = 0;
    /**
     * Passed to SocketSendRunnable as its SSID argument.
     */
    public String lastSsidTarget = "";
    public GroupSetupDataModel.GroupList groupList;
    /**
     * MD5 hex of the JSON list from the last save that opened the confirmation dialog; while it
     * matches, a save bypasses the cloud request.
     */
    public String lastSavedHash = "";
    /**
     * The "data" extra must hold a GroupList, because it is dereferenced at once. Its numeric grid
     * and group values are stored as strings through String.valueOf. The observers are registered
     * before the scan starts.
     */
    @Override
    public void onBindingReady() {
        setupViewModel = new ViewModelProvider(this).get(SetupValueViewModel.class);
        setupValueRequest = new SetupValueRequestModel();
        groupList = (GroupSetupDataModel.GroupList) this.getIntent().getSerializableExtra("data");
        setupValueRequest.setGridCode(String.valueOf(groupList.getGridCode()));
        setupValueRequest.setGridFrequency(String.valueOf(groupList.getGridFrequency()));
        setupValueRequest.setGroupCode(String.valueOf(groupList.getGroupCode()));
        setupValueRequest.setModuleSN(groupList.getModuleSN());
        sn = getIntent().getStringExtra("sn");
        binding.snText.setText("SN:" + sn);
        binding.titleBar.titleView.setText(groupList.getGroupInfo().getTitle());
        binding.titleText.setText(groupList.getGroupInfo().getTitle());
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                ParameterSettingActivity.this.finish();
            }
        });
        // Every item starts ticked, so a save with no changes submits the whole group.
        for (int i = 0; i < groupList.getList().size(); i++) {
            groupList.getList().get(i).setTick(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.settingRecycler.setLayoutManager(layoutManager);
        dataListAdapter = new ParamSettingAdapter(this, groupList.getList());
        binding.settingRecycler.setAdapter(dataListAdapter);
        setClickableViews(binding.editImage, binding.saveButton);
        // Each LiveData is observed with this activity as lifecycle owner, so the callbacks only
        // run while the screen is alive.
        setupViewModel.setupValue.observe(this, new ConnectWifiCallback(this));
        setupViewModel.flagData.observe(this, new ConnectionResultCallback(this));
        setupViewModel.textData.observe(this, new ShowMessageCallback(this));
        wifiSearcher = new WifiScanner(this, this);
        deviceConnector = new WifiConnector(this, this);
        // Results arrive in onWifiResults, which fills matchedSsid for the direct-send path.
        wifiSearcher.startScan();
    }

    /**
     * The edit icon switches the adapter into edit mode and swaps the icon for the save button.
     * The save button builds the list and picks the cloud or the direct path.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.editImageView) {
            // notifyDataSetChanged makes every row redraw in its editable form.
            dataListAdapter.editMode = true;

            dataListAdapter.notifyDataSetChanged();
            if (dataListAdapter.editMode) {
                binding.editImage.setVisibility(View.GONE);
                binding.saveButton.setVisibility(View.VISIBLE);
            } else {
                binding.editImage.setVisibility(View.VISIBLE);
                binding.saveButton.setVisibility(View.GONE);
            }
        }
        if (v.getId() == R.id.saveButton) {
            // Each save starts counting connect attempts and probe retries afresh.
            connectAttempts = 0;
            probeRetries = 0;
                // Only ticked rows are copied. Each value is the row's default value converted
                // with String.valueOf.
                List<SetupValueRequestModel.DataList> listAlias = new ArrayList<>();
                for (int i = 0; i < dataListAdapter.items.size(); i++) {
                    if (dataListAdapter.items.get(i).isTick()) {
                        SetupValueRequestModel.DataList data = new SetupValueRequestModel.DataList();
                        data.setCode(dataListAdapter.items.get(i).getCode());
                        data.setTitle(dataListAdapter.items.get(i).getTitle());
                        data.setUnit(dataListAdapter.items.get(i).getUnit());
                        data.setValue(String.valueOf(dataListAdapter.items.get(i).getDefaultValue()));
                        data.setInputType(dataListAdapter.items.get(i).getInputType());
                        listAlias.add(data);
                    }
                }
                Gson gsonAlias = new Gson();
                // The hash covers the Gson JSON of the list, so it depends on item order. For
                // example, the same two items in swapped order give a different hash and take the
                // cloud path.
                String dataHashAlias = md5Hex(gsonAlias.toJson(listAlias));

                // Same values as the last submit: reach the device over its own Wi-Fi
                if (lastSavedHash.equals(dataHashAlias)) {
                    // Android returns the SSID wrapped in quotes when it decodes as UTF-8, so they
                    // are stripped. For example, "MI-ABCD1234" in quotes becomes MI-ABCD1234
                    // before the comparison.
                    String currentSsid = ((WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
                    if (currentSsid != null && currentSsid.startsWith("\"") && currentSsid.endsWith("\"")) {
                        currentSsid = currentSsid.substring(1, currentSsid.length() - 1);
                    }
                    // Already on a network whose name contains the serial, ignoring case: only the
                    // socket probe is needed.
                    if (currentSsid.toLowerCase().contains(sn.toLowerCase())) {
                        LoadingDialog.getInstance(this).show();
                        probeDeviceSocket();
                    } else {
                        LoadingDialog.getInstance(this).show();
                        // Otherwise the phone joins the scanned matching SSID. If the scan found
                        // none, it joins a name built from "MI-" and the upper-cased serial, using
                        // a fixed password.
                        if (matchedSsid.toLowerCase().contains(sn.toLowerCase())) {
                            deviceConnector.connect(matchedSsid, "12345678");
                        } else {
                            deviceConnector.connect("MI-" + sn.toUpperCase(), "12345678");
                        }
                    }

                } else {
                    // When the values changed, the phone must not be on a device network. An SSID
                    // made of an optional MI-, NEP- or NEP prefix followed by exactly eight hex
                    // digits (for example NEP-0a1b2c3d) opens the prompt to switch networks
                    // instead of sending.
                    String ssidTmp = ((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
                    if (ssidTmp != null && ssidTmp.startsWith("\"") && ssidTmp.endsWith("\"")) {
                        ssidTmp = ssidTmp.substring(1, ssidTmp.length() - 1);
                    }
                    if (Pattern.matches("^(MI-|NEP-|NEP|)[0-9a-fA-F]{8}$", ssidTmp)) {
                        MessageDialog.
                                getInstance(this, getResources().getString(R.string.netconf_connect_home_wifi),
                                        getResources().getString(R.string.netconf_dialog_cancel),
                                        getResources().getString(R.string.netconf_next),
                                        new DialogActionListener() {
                                            @Override
                                            public void onButtonClick(View view, BaseDialog dialog, boolean isConfirm) {
                                                dialog.dismissSafely();

                                                if (isConfirm) {
                                                    Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                                    startActivityForResult(wifiSettingsIntent, 5001);
                                                }
                                            }
                                        }).show();
                    } else {
                        // Stored before confirmation; cancelling clears it, as on the VAR CTRL
                        // screen, so only a confirmed save sends again without the cloud.
                        lastSavedHash = md5Hex(gsonAlias.toJson(listAlias));
                        // When the dialog finishes, the ticked list is placed in the request and
                        // the API call is subscribed with SetupValueObserver. That observer feeds
                        // the LiveData observed in onBindingReady.
                        ConfirmListDialog.newInstance(this, listAlias, new UpgradeStateListener() {
                            @Override
                            public void onStart() {
                                lastSavedHash = "";
                            }

                            @Override
                            public void onFinish() {
                                LoadingDialog.getInstance(ParameterSettingActivity.this).show();
                                setupValueRequest.setList(listAlias);
                                AndroidObservable.create(setupViewModel.configApi.getSetupValue(setupValueRequest))
                                        .subscribe(new SetupValueObserver(setupViewModel));
                            }
                        }).show();
                    }
                }
        }
    }
    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters, two per byte (byte
     * 0x0f becomes "0f"). Returns an empty string if MD5 is unavailable.
     */
    public String md5Hex(String string) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(string.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }


    // Checks that the device's socket is reachable, retrying up to three times
    public final void probeDeviceSocket() {
        // Any earlier probe thread is interrupted and dropped before a new one starts, so the
        // field always refers to the latest probe.
        if (probeThread != null) {
            if (probeThread.isAlive()) probeThread.interrupt();
            probeThread = null;
        }
        probeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket s = new Socket();
                    // Connects to DeviceHost.ip() on port 8899 with a 3000 ms timeout. On success
                    // the send thread is started on the UI thread.
                    s.connect(new InetSocketAddress(DeviceHost.ip(), 8899), 3000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startConnectThread(ParameterSettingActivity.this, DeviceHost.ip(), 8899, lastSsidTarget);
                        }
                    });
                    s.close();
                } catch (IOException e) {
                    // probeRetries is reset on save, so one save allows the first probe plus three
                    // retries, four connects in all, before the failure toast appears.
                    if (probeRetries < 3) {
                        probeRetries++;
                        probeDeviceSocket();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After the last retry the loading dialog is closed and the
                                // failure is shown.
                                LoadingDialog.dismissLoading();
                                showToast(getResources().getString(R.string.netconf_connection_fail));
                            }
                        });
                    }
                }
            }
        });
        probeThread.start();
    }

    /**
     * The activity is passed in explicitly because the method is static. The thread is kept in
     * connectThread so onDestroy can interrupt it, and each call adds one to connectAttempts.
     */
    public static void startConnectThread(ParameterSettingActivity self, String host, int port, String ssidRaw) {
        self.connectThread = new Thread(new SocketSendRunnable(self, ssidRaw, host, port));
        self.connectAttempts++;
        self.connectThread.start();
    }

    /**
     * ToggleListener callback: any update starts a socket probe; index and checked are ignored.
     */
    @Override
    public void onItemUpdated(int index, boolean checked) {
        probeDeviceSocket();
    }


    /**
     * ToggleListener callback: it ignores its arguments, closes the loading dialog, and asks the
     * user to join the "MI-" plus upper-cased serial network in system Wi-Fi settings.
     */
    @Override
    public void onItemChecked(int index, boolean checked) {
        LoadingDialog.dismissLoading();
        MessageDialog.
                getInstance(this, getResources().getString(R.string.netconf_connect_device_wifi) + "MI-" + sn.toUpperCase(),
                        getResources().getString(R.string.netconf_dialog_cancel),
                        getResources().getString(R.string.netconf_next),
                        new DialogActionListener() {
                            @Override
                            public void onButtonClick(View view, BaseDialog dialog, boolean isConfirm) {
                                dialog.dismissSafely();

                                if (isConfirm) {
                                    Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivityForResult(wifiSettingsIntent, 5001);
                                }
                            }
                        })
                .show();
    }

    /**
     * Interrupts the probe and send threads so neither keeps running after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (probeThread != null) {
            if (probeThread.isAlive()) probeThread.interrupt();
            probeThread = null;
        }
        if (connectThread != null) {
            if (connectThread.isAlive()) connectThread.interrupt();
            connectThread = null;
        }
    }

    /**
     * The first profile whose SSID contains the serial, ignoring case, wins. A null list or no
     * match keeps the previous matchedSsid.
     */
    @Override
    public void onWifiResults(List<WifiProfile> profiles) {
        if (profiles != null) {
            for (int i = 0; i < profiles.size(); i++) {
                if (profiles.get(i).getSsid().toLowerCase().contains(sn.toLowerCase())) {
                    matchedSsid = profiles.get(i).getSsid();
                    break;
                }
            }
        }
    }
}
