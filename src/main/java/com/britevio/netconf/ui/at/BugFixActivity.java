/*
 * Walks a device through a fixed series of UDP commands sent to port 48899 at DeviceHost.ip(). A
 * button click first checks that the phone is joined to a network whose SSID matches the device
 * pattern; if not, a dialog offers to open Wi-Fi settings. Each reply that reaches onData moves
 * commandIndex on and sends the next entry, and a one-second timer moves the series past index 1
 * without a reply. A reply that arrives while commandIndex is 3 hides the button and shows a
 * success dialog.
 */
package com.britevio.netconf.ui.at;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;

import app.view.ViewHelper;
import app.base.BaseActivity;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.dialog.SnMessageDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.netconf.udp.UdpClient;
import app.netconf.udp.UdpEventListener;
import app.store.device.DeviceModelResolver;
import app.dialog2.LoadingDialog;
import app.store.device.DeviceHost;

import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityBugFixBinding;

public class BugFixActivity extends BaseActivity<ActivityBugFixBinding> implements UdpEventListener {
    public UdpClient udpClient;
    /**
     * Entries are sent by index, and onData treats index 3 as the last command whose reply ends
     * the series.
     */
    public String[] commands = new String[]{
            "MI-A11ASSISTHREAD", "+ok", "AT+HEART=1,120,55555555555555555555\r\n", "AT+HEART=1\r\n", "AT+Z\r\n"
    };
    public int commandIndex = 0;
    public CountDownTimer retryTimer;
    @Override
    public void onBindingReady() {
        udpClient = new UdpClient(this);
        binding.modelTextView.setText(DeviceModelResolver.getDeviceModel(getIntent().getStringExtra("serialName")));
        binding.snTextView.setText(ViewHelper.startBuilder("SN:").append(getIntent().getStringExtra("serialName")).toString());
        setClickableViews(binding.bugFixButton);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bugFixButton) {
            WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            String ssidName = wifiManager.getConnectionInfo().getSSID();
            // WifiManager reports a UTF-8 SSID wrapped in double quotes, so the quotes are trimmed
            // before the pattern check.
            if (ssidName != null){
                if (ssidName.startsWith("\"") && ssidName.endsWith("\"")){
                    ssidName = ViewHelper.trimEndChars(ssidName, 1, 1);
                }
            }
            if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(33D)[0-9A-Fa-f]{5}", ssidName)) {
                LoadingDialog.getInstance(this).show();
                // Resetting to 0 lets a second click start the series again after a partial run.
                commandIndex = 0;
                udpClient.connect(commands[commandIndex], DeviceHost.ip(), 48899, false);
            } else { //未连接设备wifi
                MessageDialog.newInstance(this, getResources().getString(R.string.netconf_connect_to_33d) + "MI-" + getIntent().getStringExtra("serialName"), new UpgradeDialogListener() {
                    @Override
                    public void onDialogButton(View clickView, BaseDialog dialog, boolean isConfirm) {
                        dialog.dismissSafely();
                        if (isConfirm) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(intent, 5001);
                        }
                    }
                }).show();
            }
        }
    }

    @Override
    public void onData(byte[] data, boolean isUdp) {
        // Trace: the reply to index 0 sends index 1 and starts the timer, the timer sends index 2,
        // the next reply sends index 3, and the reply to that lands here.
        if (commandIndex == 3){
            LoadingDialog.dismissLoading();
            binding.bugFixButton.setVisibility(View.GONE);
            SnMessageDialog.newInstance(BugFixActivity.this, getResources().getString(R.string.netconf_set_success), new UpgradeDialogListener() {
                @Override
                public void onDialogButton(View clickView, BaseDialog dialog, boolean isConfirm) {
                    dialog.dismissSafely();
                }
            }).show();
        }else {
            commandIndex++;
            if (commandIndex > 3) return;
            udpClient.connect(commands[commandIndex],DeviceHost.ip(), 48899, false);
            if (commandIndex == 1){
                // Index 1 is not waited on. After one second onFinish advances to index 2 and
                // sends it.
                retryTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }
                    @Override
                    public void onFinish() {
                        commandIndex++;
                        udpClient.connect(commands[commandIndex],DeviceHost.ip(), 48899, false);
                    }
                }.start();
            }
        }
    }

    @Override
    public void onMessage(String data, boolean isUdp) {
        // Only the loading dialog is cleared. commandIndex keeps its value until the next click
        // resets it.
        LoadingDialog.dismissLoading();
    }
}
