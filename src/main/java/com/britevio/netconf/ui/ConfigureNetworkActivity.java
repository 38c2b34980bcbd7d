/*
 * Walks the WifiProfile list passed in the "data" extra, joining each device's hotspot in turn and
 * configuring it. SSIDs matching the 33D pattern are configured by a chain of AT commands sent
 * over UDP to port 48899; all others go through the view model's requestConfigOne. Each entry's
 * channel field holds its progress: 0 while being configured, 1 for entries skipped on later
 * passes and counted as configured in nextButton, and -1 or 2 for entries that bring up the retry
 * button. connectDevice(index) drives the walk, and WifiConnector answers through onItemUpdated
 * and onItemChecked. Once the index passes the end, the retry, done and test buttons appear, and
 * testOnClick or nextButton either hands the list to ContinuityCheckActivity or finishes.
 */
package com.britevio.netconf.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityConfigureNetworkBinding;
import com.britevio.sdk.plant.model.CheckSNDataModel;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import net.scan.ToggleListener;
import app.setup.ui.WifiConfigAdapter;
import app.dialog.WifiSettingsDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.netconf.model.WifiProfile;
import app.netconf.ui.NetworkConfigObserver;
import app.netconf.ui.StepAdvanceCallback;
import app.netconf.ui.WifiConfigCallback;
import app.netconf.udp.UdpClient;
import app.netconf.udp.UdpEventListener;
import app.setup.NetConfigViewModel;
import wifi.WifiConnector;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.MessageDialog;
import app.store.device.DeviceHost;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

//[绑定设备]
public class ConfigureNetworkActivity extends BaseActivity<ActivityConfigureNetworkBinding> implements ToggleListener, UdpEventListener {

    public NetConfigViewModel configViewModel;
    /**
     * The list comes from the intent and is shared with the adapter, so edits to channel in place
     * show up after notifyDataSetChanged.
     */
    public List<WifiProfile> deviceList;
    public WifiConfigAdapter deviceAdapter;
    public WifiConnector wifiConnector;
    public UdpClient udpSender;
    /**
     * Sent one at a time by position, with commandIndex as the cursor; onData and the countdown
     * timer move it forward.
     */
    public String[] atCommands = {"MI-A11ASSISTHREAD", "+ok", "AT+HEART=1,120,55555555555555555555\r\n", "AT+HEART=1\r\n", "AT+Z\r\n"};
    public int commandIndex = 0;
    /**
     * Index of the device now being joined; onItemChecked needs it because the connector's
     * position argument is not the list index.
     */
    public int currentIndex;
    /**
     * Kept in a field so onDestroy can cancel a pending send.
     */
    public CountDownTimer countdownTimer;

    @Override
    public void onBindingReady() {
        configViewModel = new ViewModelProvider(this).get(NetConfigViewModel.class);
        wifiConnector = new WifiConnector(this, this);
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        binding.configWifiRecyclerView.setLayoutManager(layoutManager);
        deviceList = (List<WifiProfile>)getIntent().getSerializableExtra("data");
        deviceAdapter = new WifiConfigAdapter(deviceList);
        binding.configWifiRecyclerView.setAdapter(deviceAdapter);
        binding.configButton.setVisibility(View.VISIBLE);
        // Each observer gets this activity so it can call back into it when the view model
        // publishes a result.
        configViewModel.configOneResult.observe(this, new NetworkConfigObserver(this));
        configViewModel.initPageResult.observe(this, new WifiConfigCallback(this));
        configViewModel.setupDoneResult.observe(this, new StepAdvanceCallback(this));
        // The client reports to this activity as its UdpEventListener, so replies arrive in onData
        // and onMessage.
        this.udpSender = new UdpClient(this);
    }

    /**
     * Recursive driver: entries with channel 1 and skipped 86C entries recurse to index + 1. For
     * example, with channels [1, 0, 1], connectDevice(0) moves on to 1 and configures it; a later
     * connectDevice(2) moves on to 3, which is past the end and shows the finishing buttons.
     */
    public final void connectDevice(final int index) {
        // End of the list: nothing is left to join, so only the UI is updated.
        if (index >= deviceList.size()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (WifiProfile device : deviceList) {
                        // The retry button appears if any entry has channel -1 or 2.
                        if (device.channel == -1 || device.channel == 2) {
                            findViewById(R.id.configRetryButton).setVisibility(View.VISIBLE);
                        }
                    }
                    Button configDoneButton = findViewById(R.id.configDoneButton);
                    Button testButton = findViewById(R.id.testButton);
                    configDoneButton.setVisibility(View.VISIBLE);
                    testButton.setVisibility(View.VISIBLE);
                }
            });
            return;
        }
        try {
            if (deviceList.get(index).channel == 1)
            {
                connectDevice(index+1);
                return;
            }

        } catch (Exception e) {
            e.getMessage();
            return;
        }
        // The row update is posted to the UI thread, so callers on any thread can use this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                deviceList.get(index).channel = 0;
                deviceAdapter.items = deviceList;
                deviceAdapter.notifyDataSetChanged();
                findViewById(R.id.configRetryButton).setVisibility(View.GONE);
                ((TitleBar) findViewById(R.id.titleBar)).titleView.setText("");
            }
        });
        // Saved before the attempt so that the failure callback can mark this device and continue
        // after it.
        currentIndex = index;
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wi = wifiManager.getConnectionInfo();
        String ssid = wi.getSSID();
        // WifiInfo.getSSID wraps names that decode as UTF-8 in double quotes, so the quotes are
        // stripped before comparing.
        if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1); // 去除首尾引号
        }
        if (ssid.length() == 0)
        {
            ;
        }
        // The phone is already on this device's hotspot, so joining is skipped and configuration
        // starts at once, just as in onItemUpdated.
        if (ssid.equals(deviceList.get(index).getSsid()))
        {
            WifiManager wm = (WifiManager)getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            ssid = info.getSSID();
            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1); // 去除首尾引号
            }
            // Matches an optional MI-, NEP- or NEP prefix, then 33D and five hex digits; for
            // example, "MI-33DA1B2C" matches.
            if (Pattern.compile("(MI-|NEP-|NEP|)(33D)[0-9A-Fa-f]{5}").matcher(ssid).matches())
            {
                commandIndex = 0;
                // The reset makes the AT chain start at its first entry for this device.
                udpSender.connect(atCommands[commandIndex], DeviceHost.ip(), 48899, false);
            }
            else
                configViewModel.requestConfigOne();
            return;
        }

        // Entries matching the first pattern but not the second are skipped. "86C1234A" matches
        // the first and not the second, so it is skipped; "86C12340" ends in 0, matches both and
        // is joined.
        String pattern0 = "(MI-|NEP-|NEP|)(86C|86c)[0-9A-Fa-f]{5}";
        Pattern regex0 = Pattern.compile(pattern0);
        pattern0 = "(MI-|NEP-|NEP|)(86C|86c)[0-9A-Fa-f]{4}(0|F|f)";
        Pattern regex1 = Pattern.compile(pattern0);
        if (regex0.matcher(deviceList.get(index).getSsid()).matches()
                && !regex1.matcher(deviceList.get(index).getSsid()).matches())
        {
            connectDevice(index + 1);
            return;
        }
        deviceList.get(index).getSsid();
        // Joins the device hotspot with a fixed password; WifiConnector reports back through
        // onItemUpdated, or onItemChecked on failure.
        wifiConnector.connect(deviceList.get(index).getSsid(), "12345678");
    }

    //[检测]
    public void testOnClick(View view)
    {
        // The flag is set when any device uses the BDS-1000 password.
        Boolean tag = false;
        for (WifiProfile info : deviceList)
        {
            if (info.getPassword().equals("BDS-1000"))
            {
                tag = true;
                break;
            }
        }
        BaseDialog dialog = null;
        if (tag)
        {
            // With one such device, it goes straight to the check screen with no dialog, and this
            // activity finishes right after.
            if (deviceList.size() <= 1)
            {
                Intent intent = new Intent(ConfigureNetworkActivity.this, ContinuityCheckActivity.class);
                intent.putExtra("ssid", getIntent().getStringExtra("ssid"));
                intent.putExtra("password", getIntent().getStringExtra("password"));
                intent.putExtra("data", (Serializable) deviceList);
                startActivityForResult(intent, 4001);
                finish();
                return;
            }
            else
            {
                // The dialog text lists the other devices' passwords before the test message.
                String message = joinSsids(deviceList);
                String content = message + getResources().getString(R.string.netconf_test_message);
                dialog = MessageDialog.getInstance(this, content, getResources().getString(R.string.netconf_dialog_cancel),
                        getResources().getString(R.string.netconf_next), new DialogActionListener() {
                            @Override
                            public void onButtonClick(View v, BaseDialog dialog, boolean isCancel) {
                                dialog.dismissSafely();
                                // Only when the listener reports isCancel does it move on to
                                // ContinuityCheckActivity; otherwise the dialog just closes.
                                if (isCancel)
                                {
                                    Intent intent = new Intent(ConfigureNetworkActivity.this, ContinuityCheckActivity.class);
                                    intent.putExtra("ssid", getIntent().getStringExtra("ssid"));
                                    intent.putExtra("password", getIntent().getStringExtra("password"));
                                    intent.putExtra("data", (Serializable) deviceList);
                                    startActivityForResult(intent, 4001);
                                    finish();
                                }
                            }
                        });
            }
        }
        else
        {
            String content = getResources().getString(R.string.netconf_test_message);
            dialog = MessageDialog.getInstance(this, content,
                    getResources().getString(R.string.netconf_dialog_cancel), getResources().getString(R.string.netconf_next),
                    new DialogActionListener() {
                        @Override
                        public void onButtonClick(View v, BaseDialog dialog, boolean isCancel) {
                            dialog.dismissSafely();
                            if (isCancel)
                            {
                                Intent intent = new Intent(ConfigureNetworkActivity.this, ContinuityCheckActivity.class);
                                intent.putExtra("ssid", getIntent().getStringExtra("ssid"));
                                intent.putExtra("password", getIntent().getStringExtra("password"));
                                intent.putExtra("data", (Serializable) deviceList);
                                startActivityForResult(intent, 4001);
                                finish();
                            }
                        }
                    });
        }
        // Each path that reaches this line has assigned dialog, since the single-device branch
        // returns early.
        dialog.show();
    }

    /**
     * [绑定一下设备]
     */
    @Override
    public void onItemUpdated(int position, boolean success) {
        // The hotspot was joined; the same 33D check as in connectDevice chooses between the UDP
        // AT chain and the view model.
        WifiManager wm = (WifiManager)getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        String ssid = info.getSSID();
        if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1); // 去除首尾引号
        }
        if (Pattern.compile("(MI-|NEP-|NEP|)(33D)[0-9A-Fa-f]{5}").matcher(ssid).matches())
        {
            commandIndex = 0;
            udpSender.connect(atCommands[commandIndex], DeviceHost.ip(), 48899, false);
        }
        else
            configViewModel.requestConfigOne();
    }

    /**
     * Joins passwords, not SSIDs, skipping BDS-1000 and any password already present as a
     * substring. For passwords ["A1", "BDS-1000", "A1", "B2"], the result is "A1 B2 ".
     */
    public final String joinSsids(List<WifiProfile> devices) {
        StringBuilder ssids = new StringBuilder();
        for (WifiProfile device : devices) {
            if (device.getPassword().equals("BDS-1000") || ssids.toString().contains(device.getPassword())) {
                continue; // 跳过密码为 "BDS-1000" 或者已添加的密码
            }

            ssids.append(device.getPassword()).append(" ");
        }
        return ssids.toString();
    }

    @Override
    public void onData(byte[] data, boolean complete)
    {
        // Chain as traced: the first send uses index 0. Its reply raises the index to 1, sends
        // "+ok" and starts the timer, which raises it to 2 and sends. The next reply raises it to
        // 3 and sends, and a reply at 3 hands configuration to the view model.
        if (commandIndex == 3)
            configViewModel.requestConfigOne();
        else
        {
            commandIndex++;
            if (commandIndex > 3)
                return;
            udpSender.connect(atCommands[commandIndex], DeviceHost.ip(), 48899, false);
            if (commandIndex == 1)
            {
                // A one-shot, one-second timer with an empty onTick; onFinish sends the next
                // command without waiting for a reply, bounded by the array length.
                countdownTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        commandIndex++;
                        if (commandIndex >= atCommands.length)
                            return;
                        udpSender.connect(atCommands[commandIndex], DeviceHost.ip(), 48899, false);
                    }
                };
                countdownTimer.start();
            }
        }
    }

    @Override
    public void onMessage(String host, boolean connect)
    {
        // Any message event from the UDP client hands this device over to the view model.
        configViewModel.requestConfigOne();
    }

    public void configButton(View view)
    {
        // Starts the walk at the first device and hides the button so the walk is not started
        // twice.
        connectDevice(0);
        binding.configButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {}

    //[连接设备热点失败]
    @Override
    public void onItemChecked(int position, boolean success)
    {
        // With one device, its row is marked 2, the finishing buttons are shown, and a dialog
        // offers the Wi-Fi settings screen; coming back with code 5001 restarts the walk.
        if (deviceList.size() == 1)
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    deviceAdapter.setItemState(0, 2);
                    findViewById(R.id.configRetryButton).setVisibility(View.VISIBLE);
                    Button configDoneButton = findViewById(R.id.configDoneButton);
                    Button testButton = findViewById(R.id.testButton);
                    configDoneButton.setVisibility(View.VISIBLE);
                    testButton.setVisibility(View.VISIBLE);
                }
            });
            app.dialog.BaseDialog dialog = WifiSettingsDialog.newInstance(this, deviceList.get(0).getSsid(), new UpgradeDialogListener() {
                @Override
                public void onDialogButton(View v, app.dialog.BaseDialog dialog, boolean isOk) {
                    dialog.dismissSafely();
                    if (isOk)
                    {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        // The result for request code 5001 is handled in onActivityResult, which
                        // calls connectDevice(0).
                        startActivityForResult(intent, 5001);
                    }
                }
            });
            dialog.show();
        }
        else
        {
            // With several devices, the failed one gets state 2 and the walk goes on after it
            // (position is the connector's -1, not the index).
            showSuccessToast(getResources().getString(R.string.netconf_wifi_connection_error));
            deviceAdapter.setItemState(currentIndex, 2);
            connectDevice(currentIndex + 1);
        }
    }

    //[下一步]
    public void nextButton(View view)
    {
        // An empty list just finishes; otherwise the password dialog is shown first.
        if (deviceList.size() > 0)
        {
            String message = joinSsids(deviceList);
            String content = message + getResources().getString(R.string.netconf_test_message);
            final BaseDialog dialog = MessageDialog.getInstance(this, content, getResources().getString(R.string.netconf_dialog_cancel),
                    getResources().getString(R.string.netconf_next), new DialogActionListener() {
                        @Override
                        public void onButtonClick(View v, BaseDialog dialog, boolean isCancel) {
                            dialog.dismissSafely();
                            if (isCancel)
                            {
                                String sn;
                                CheckSNDataModel model = new CheckSNDataModel();
                                model.setSnType("wifi");
                                ArrayList<CheckSNDataModel.SN> list = new ArrayList<>();
                                // Only adapter rows with channel 1 are added, with status "ok",
                                // and the MI- and NEP- prefixes are stripped; "MI-33DA1B2C"
                                // becomes "33DA1B2C".
                                for (int i = 0; i < deviceAdapter.getItems().size(); i++)
                                {
                                    CheckSNDataModel.SN item = new CheckSNDataModel.SN();
                                    if (deviceAdapter.getItems().get(i).channel == 1)
                                    {
                                        sn = deviceAdapter.getItems().get(i).getSsid().replace("MI-", "");
                                        sn = sn.replace("NEP-", "");
                                        item.setSn(sn);
                                        item.setStatus("ok");
                                        list.add(item);
                                    }
                                }
                                model.setList(list);
                                finish();
                            }
                        }
                    });
            dialog.show();
        }
        else
            finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from Wi-Fi settings, the whole walk reruns, and rows already at channel 1 are
        // skipped.
        if (requestCode == 5001)
        {
            connectDevice(0);
        }
    }

    @Override
    public void onDestroy()
    {
        // Cancelling stops the timer's onFinish from sending after the activity is gone.
        if (countdownTimer != null)
            countdownTimer.cancel();
        super.onDestroy();

    }

    public void retryOnClick(View view)
    {
        // Restarts at index 0; entries with channel 1 are skipped, so only the rest are tried
        // again.
        connectDevice(0);
    }
}
