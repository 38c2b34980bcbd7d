/*
 * Checks the devices after configuration and finds those whose firmware should be upgraded. The
 * test button makes sure the phone is on the network named by the "ssid" extra, joining it with
 * the "password" extra if needed, and then starts UDP discovery on port 48899. Discovery results
 * set each WifiProfile's priority (0 while searching, 1 found, 2 not found) and bssid, and found
 * 33D SSIDs become HostInfo upgrade candidates. Each candidate is queried over UdpSession with
 * three AT commands, the last asking for its version. onText retries or moves on, and onBinary
 * steps through commands and candidates. deviceIndex, commandStep and retryCount are the shared
 * cursor for this sequence.
 */
package com.britevio.netconf.ui;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityContinuityCheckBinding;
import com.britevio.netconf.ui.at.Update33DActivity;

import app.base.BaseActivity;
import net.scan.ResultCallback;
import net.scan.ToggleListener;
import net.scan.UdpDiscovery;
import app.setup.ui.WifiListAdapter;
import app.netconf.model.HostInfo;
import app.netconf.model.WifiProfile;
import app.netconf.udp.UdpMessageListener;
import app.netconf.udp.UdpSession;
import wifi.WifiConnector;
import wifi.WifiHelper;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.dialog2.MessageDialog;
import app.dialog2.ReminderDialog;
import app.ui.util.listener.ViewAttachListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContinuityCheckActivity extends BaseActivity<ActivityContinuityCheckBinding> implements ToggleListener,ResultCallback, UdpMessageListener {

    public List<WifiProfile> deviceList;
    public WifiListAdapter deviceAdapter;
    public UdpSession udpSender;
    /**
     * Sent by position with commandStep as the cursor; step 2 is the version query whose reply
     * onBinary parses.
     */
    public String[] atCommands = {"MI-A11ASSISTHREAD", "+ok", "AT+VER\r\n"};
    public int deviceIndex = 0;

    public WifiConnector wifiConnector;
    public WifiHelper wifiInfoProvider;
    public UdpDiscovery discoverer;
    public int commandStep = 0;
    /**
     * Rebuilt on each discovery result; the version is stored in each entry's mac field, and
     * connected marks an entry as needing an upgrade.
     */
    public List<HostInfo> upgradeCandidates = new ArrayList<>();
    public int retryCount = 0;      //[当前重连次数]

    @Override
    public void onBindingReady() {
        // Orientation 1 is vertical; the connector and session report back to this activity
        // through its listener interfaces.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        binding.checkWifiRecyclerView.setLayoutManager(layoutManager);
        deviceList = (List<WifiProfile>)getIntent().getSerializableExtra("data");
        deviceAdapter = new WifiListAdapter(deviceList);
        binding.checkWifiRecyclerView.setAdapter(deviceAdapter);
        setClickableViews(binding.connectionDoneButton, binding.testButton);
        wifiInfoProvider = new WifiHelper();
        wifiConnector = new WifiConnector(this, this);
        udpSender = new UdpSession(this);
    }

    //[设置当前所有信号是否可用]
    public final void setStatusForAll(final int status)
    {
        // Sets every row's priority and clears its bssid. It is called with 0 before discovery and
        // with 2 when nothing was found.
        for (int i = 0; i < deviceList.size(); i++)
        {
            deviceList.get(i).priority = status;
            deviceList.get(i).bssid = "";
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                deviceAdapter.items = deviceList;
                deviceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onText(String message, boolean complete) {
        // Retries the same candidate from command 0: with retryCount at 0, 1 and 2 there are three
        // resends, and the fourth call moves on to the next candidate.
        if (retryCount < 3)
        {                                          //[低于三次每次都有重连]
            retryCount++;
            commandStep = 0;
            // If the cursor is already past the list, there is nothing to resend and only the
            // loading dialog closes.
            if (deviceIndex >= upgradeCandidates.size()) {
                LoadingDialog.dismissLoading();
            } else {
                udpSender.connect(atCommands[commandStep], upgradeCandidates.get(deviceIndex).getIp(), 48899, false);
            }
        } else {
            deviceIndex++;
            if (deviceIndex >= upgradeCandidates.size()) {
                // Ends as a completed reply does: onBinary at step 2 moves past the last
                // candidate and offers the upgrade if any candidate is flagged.
                deviceIndex--;
                commandStep = 2;
                onBinary(new byte[0], true, "");
            } else {
                commandStep = 0;
                retryCount = 0;
                udpSender.connect(atCommands[commandStep], upgradeCandidates.get(deviceIndex).getIp(), 48899, false);
            }
        }
    }

    @Override
    public void onBinary(byte[] code, boolean complete, String message) {

        // At step 2 the reply is the version answer; at other steps the next two commands are
        // sent.
        if (commandStep == 2) {
            if (message.contains("+ok")) {
                String version = "";
                // Takes the first x.y.z number in the reply; for example, "+ok=3.1.0" gives
                // "3.1.0". Any value other than the fixed version flags the candidate.
                String pattern = "\\d+\\.\\d+\\.\\d+";
                Pattern regex = Pattern.compile(pattern);
                Matcher m = regex.matcher(message);
                if (m.find()) {
                    version = m.group(); // 提取第一个匹配项
                    if (!version.equals("3.02.04")) {
                        // The index is clamped to the last candidate, which covers the call that
                        // onText makes after moving the index back.
                        upgradeCandidates.get(Math.min(deviceIndex, upgradeCandidates.size() - 1)).connected = true;
                        upgradeCandidates.get(Math.min(deviceIndex, upgradeCandidates.size() - 1)).mac = version;
                    }
                }
            }
            deviceIndex++;
            retryCount = 0;
            if (deviceIndex >= upgradeCandidates.size()) {
                //[结束后判断是否需要升级固件]
                LoadingDialog.dismissLoading();
                // Only the first flagged candidate opens the dialog, because of the break;
                // detachView then passes the whole candidate list to Update33DActivity.
                for (HostInfo info : upgradeCandidates)
                {
                    if (info.connected == true)
                    {
                        BaseDialog dialog0 = ReminderDialog.getInstanceWithCancel(this,
                                getResources().getString(R.string.netconf_discover_upgradable_devices),
                                getResources().getString(R.string.netconf_upgrade),
                                getResources().getString(R.string.netconf_cancel), new ViewAttachListener() {
                                    @Override
                                    public void attachView(View v, BaseDialog dialog) {
                                        dialog.dismissSafely();
                                    }

                                    @Override
                                    public void detachView(View v, BaseDialog dialog) {
                                        dialog.dismissSafely();
                                        Intent intent = new Intent(ContinuityCheckActivity.this, Update33DActivity.class);
                                        intent.putExtra("data", (Serializable) upgradeCandidates);
                                        startActivity(intent);
                                    }
                                });
                        dialog0.show();
                        break;
                    }
                }
                return;
            }
            // Moves to the next candidate from command 0; send failures are ignored.
            commandStep = 0;
            try {
                udpSender.connect(atCommands[commandStep], upgradeCandidates.get(deviceIndex).getIp(), 48899, false);
            } catch (Exception e) {
            }
        } else {
            // Sends "+ok", waits 200 ms on the calling thread, then sends the version query,
            // leaving commandStep at 2 for the next reply.
            commandStep++;
            try {
                udpSender.connect(atCommands[commandStep], upgradeCandidates.get(deviceIndex).getIp(), 48899, false);
            } catch (Exception e) {
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            commandStep++;
            try {
                udpSender.connect(atCommands[commandStep], upgradeCandidates.get(deviceIndex).getIp(), 48899, false);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.connectionDoneButton)
        {
            // Same password joining as joinSsids in ConfigureNetworkActivity; only the isCancel
            // choice closes this screen.
            StringBuilder ssids = new StringBuilder();
            for (WifiProfile device : deviceList) {
                if (device.getPassword().equals("BDS-1000") || ssids.toString().contains(device.getPassword())) {
                    continue; // 跳过密码为"BDS-1000"或已添加的密码
                }
                ssids.append(device.getPassword()).append(" ");
            }
            String message = ssids.toString();
            String content = message + getResources().getString(R.string.netconf_test_message);
            final BaseDialog dialog = MessageDialog.getInstance(this, content, getResources().getString(R.string.netconf_dialog_cancel),
                    getResources().getString(R.string.netconf_next), new DialogActionListener() {
                        @Override
                        public void onButtonClick(View v, BaseDialog dialog, boolean isCancel) {
                            dialog.dismissSafely();
                            if (isCancel)
                            {
                                finish();
                            }
                        }
                    });
            dialog.show();
        }
        if (view.getId() == R.id.testButton)
        {
            // If the phone is already on the target network, discovery starts at once; otherwise
            // joining it leads to onItemUpdated, which starts discovery.
            LoadingDialog.getInstance(this).show();
            String ssid = wifiInfoProvider.getCurrentSsid(this);
            if (getIntent().getStringExtra("ssid").equals(ssid))
                startDiscovery();
            else
                wifiConnector.connect(getIntent().getStringExtra("ssid"), getIntent().getStringExtra("password"));
        }
    }

    @Override
    public void onResults(ArrayList<WifiProfile> results) {
        // An empty result marks every row as not found.
        if (results.size() > 0)
        {
            upgradeCandidates.clear();
            for (int i = 0; i < deviceList.size(); i++)
            {
                // Each row starts as not found; the first result whose SSID is contained in the
                // row's SSID sets it to 1 and copies that result's bssid.
                deviceList.get(i).priority = 2;     //[每次需要先行检测]
                for (int j = 0; j < results.size(); j++)
                {
                    if (deviceList.get(i).getSsid().contains(results.get(j).getSsid()))
                    {
                        String pattern0 = "(MI-|NEP-|NEP|)(33D)[0-9A-Fa-f]{5}";
                        Pattern regex0 = Pattern.compile(pattern0);
                        if (regex0.matcher(results.get(j).getSsid()).matches())
                        {
                            HostInfo info = new HostInfo();
                            // The result's bssid is what the UDP queries later use as the
                            // candidate's address.
                            info.ip = results.get(j).getBssid();
                            info.name = results.get(j).getSsid();
                            info.connected = false;
                            upgradeCandidates.add(info);
                        }
                        deviceList.get(i).priority = 1;
                        deviceList.get(i).bssid = results.get(j).getBssid();
                        break;
                    }
                }
            }
            deviceAdapter.items = deviceList;
            deviceAdapter.notifyDataSetChanged();
            //[最后检测需要升级打开才进行]
            if (upgradeCandidates.size() > 0)
            {
                commandStep = 0;
                deviceIndex = 0;
                retryCount = 0;
                LoadingDialog.getInstance(this).show();
                udpSender.connect(atCommands[commandStep], upgradeCandidates.get(deviceIndex).getIp(), 48899, false);
            }
        }
        else
        {
            setStatusForAll(2);
        }
    }

    public final void startDiscovery() {
        // Rows are shown as searching before the scan; the discoverer is created once and reused
        // on later tests.
        setStatusForAll(0);
        if (discoverer == null) {
            discoverer = new UdpDiscovery(this);
        }
        LoadingDialog.dismissLoading();
        int port = 48899;
        discoverer.start(port);
    }

    @Override
    public void onItemChecked(int position, boolean success)
    {
        // Joining the network failed; only a single-device list offers the Wi-Fi settings dialog,
        // and otherwise just the loading dialog closes.
        LoadingDialog.dismissLoading();
        if (deviceList.size() == 1)
        {
            BaseDialog dialog = ReminderDialog.getInstanceWithCancel(this,
                    getResources().getString(R.string.netconf_please_connect_wifi) + "\n" + getIntent().getStringExtra("ssid"),
                    getResources().getString(R.string.netconf_set),
                    getResources().getString(R.string.netconf_cancel), new ViewAttachListener() {
                        @Override
                        public void attachView(View v, BaseDialog dialog) {
                            dialog.dismissSafely();
                        }

                        @Override
                        public void detachView(View v, BaseDialog dialog) {
                            dialog.dismissSafely();
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(intent, 5001);
                        }
                    });
            dialog.show();
        }
    }

    @Override
    public void onItemUpdated(int position, boolean success) {
        // The network was joined, so discovery runs.
        startDiscovery();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
