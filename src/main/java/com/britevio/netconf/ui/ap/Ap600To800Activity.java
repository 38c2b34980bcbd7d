/*
 * Lets the user choose 600 or 800 power for a device and delivers the matching hex command over
 * TCP. onCreate starts a probe at once with defaultCommand. The save button first needs location
 * permission and a Wi-Fi network whose SSID fits the device pattern; it then swaps in the command
 * for the chosen power, resets the counters and probes again. Each probe runs on its own thread
 * and connects to DeviceHost.ip() on port 8899. On success it hands currentCommand to startSending
 * on the UI thread, which starts an Ap600SocketTask.
 */
package com.britevio.netconf.ui.ap;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityAp600To800Binding;

import app.base.BaseActivity;
import netconf.ui.ap.Ap600SocketTask;
import app.store.device.DeviceModelResolver;
import app.dialog2.BaseDialog;
import app.dialog2.DialogActionListener;
import app.dialog2.LoadingDialog;
import app.dialog2.SucceedDialog;
import app.view.ViewHelper;
import app.store.device.DeviceHost;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * AP 600/800 切换界面。
 * <p>功能：探测 10.10.100.254:8899 连通 → 发送配置指令。
 */
public class Ap600To800Activity extends BaseActivity<ActivityAp600To800Binding> {

    /**
     * Left empty; the switch and the save button get their own listeners in onCreate.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the latest Ap600SocketTask thread started by startSending; it is replaced on each
     * start.
     */
    public Thread connectThread;
    /**
     * The latest probe thread. startProbe interrupts and drops it before creating the next one.
     */
    public Thread probeThread;

    /**
     * Command used by the probe that onCreate starts before the user has saved anything.
     */
    public String defaultCommand = "7937004015000000ffffffffffff0c00eeeeeeeeffffffff01000000000000000000000000000000000000000000000000000000000000000000dbdd0000";

    /**
     * Command a successful probe passes to startSending, read at the moment the UI-thread runnable
     * runs.
     */
    public String currentCommand = defaultCommand;
    /**
     * While true, startSending starts nothing; the save button clears it.
     */
    public boolean stopped = false;
    /**
     * Incremented once for each Ap600SocketTask thread started.
     */
    public int startCount = 0;
    /**
     * Counts failed probe connections; the save button resets it to 0.
     */
    public int retryCount = 0;
    /**
     * 600 or 800, set by the switch (unchecked is 600). It starts at 600 to match an unchecked
     * switch.
     */
    public int targetPower = 600;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0x00000000);
        // setSystemUiVisibility replaces the flags rather than adding to them, so the next call
        // leaves full-screen layout plus dark status-bar icons, without LAYOUT_STABLE.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Both labels come from the serialName extra; the model text is derived from it by
        // DeviceModelResolver.
        binding.modelTextView.setText(DeviceModelResolver.getDeviceModel(getIntent().getStringExtra("serialName")));
        binding.snTextView.setText(ViewHelper.startBuilder("SN:").append(getIntent().getStringExtra("serialName")).toString());
        // Probes right away with defaultCommand, before any save press.
        startProbe();
        binding.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                targetPower = b ? 800 : 600;
            }
        });



        //发送事件点击
        binding.pwrSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not an address: the expected network name, "MI-" plus the serial, shown in the
                // dialog text below.
                final String ip = "MI-"+ getIntent().getStringExtra("serialName");
                final String dialogMessage;
                final String dialogButton;
                // Fixes the switch choice for this press; any value other than 600 takes the 800
                // branch.
                final int anchorTargetPower = targetPower;
                if (anchorTargetPower == 600) {
                    // Permission is checked first because Android hides the connected SSID from
                    // apps without location access, so isTargetWifi would fail.
                    if (ContextCompat.checkSelfPermission(Ap600To800Activity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (isTargetWifi(Ap600To800Activity.this)) {
                            // Resetting the counters gives this save a full set of probe retries
                            // and lets startSending run again.
                            startCount = 0;
                            retryCount = 0;
                            stopped = false;
                            String command = "7937004015000000ffffffffffff0c00eeeeeeeeffffffff01000000000001000096000000000000000000000000000000000000000000000000dc730000";
                            currentCommand = command;
                            startProbe();
                            return;
                        }
                        dialogMessage = getResources().getString(R.string.netconf_connect_to_33d) + ip;
                        dialogButton = getResources().getString(R.string.netconf_settings);
                    } else {
                        // Request code 2001; this press then ends without sending, so the user
                        // must press save again once permission is granted.
                        ActivityCompat.requestPermissions(Ap600To800Activity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2001);
                        return;
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(Ap600To800Activity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (isTargetWifi(Ap600To800Activity.this)) {
                            startCount = 0;
                            retryCount = 0;
                            stopped = false;
                            // Differs from the 600 command only in its hex content; the flow that
                            // follows is the same.
                            String command = "7937004015000000ffffffffffff0c00eeeeeeeeffffffff010000000000010000c8000000000000000000000000000000000000000000000000dca50000";
                            currentCommand = command;
                            startProbe();
                            return;
                        }
                        dialogMessage = getResources().getString(R.string.netconf_connect_to_33d) + ip;
                        dialogButton = getResources().getString(R.string.netconf_settings);
                    } else {
                        ActivityCompat.requestPermissions(Ap600To800Activity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2001);
                        return;
                    }
                }

                // Reached only when permission is granted but the phone is on another network. The
                // button opens the system Wi-Fi settings with request code 5001.
                SucceedDialog.getInstance(Ap600To800Activity.this, dialogMessage, dialogButton, new DialogActionListener() {
                    @Override
                    public void onButtonClick(View view, BaseDialog baseDialog, boolean isCancel) {
                        baseDialog.dismissSafely();
                        Intent intent0 = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        Ap600To800Activity.this.startActivityForResult(intent0, 5001);
                    }
                }).show();
            }
        });


    }



    //开始探测
    public final void startProbe() {
        // Drops any earlier probe thread so that only the newest probe can start a send.
        if (probeThread != null) {
            if (probeThread.isAlive()) probeThread.interrupt();
            probeThread = null;
        }
        String ip = DeviceHost.ip();
        int port = 8899;
        probeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket probe = new Socket();
                    // Connects with a 5000 ms timeout. The socket only tests reachability and is
                    // closed after the send has been posted.
                    probe.connect(new InetSocketAddress(ip, port), 5000);
                    final String ip1 = ip;
                    final int port1 = port;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.getInstance(Ap600To800Activity.this).show();
                            // Runs on the UI thread because it shows a dialog; startSending still
                            // starts its own thread for the network work.
                            startSending(Ap600To800Activity.this, ip1, port1, currentCommand);
                        }
                    });
                    probe.close();
                } catch (IOException e) {
                    // Retries on a new thread. retryCount goes 0→1→2→3, so one probe plus three
                    // retries are made before the toast appears.
                    if (retryCount < 3) {
                        retryCount++;
                        startProbe();
                    } else {
                        final Exception err = e;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // String.valueOf shows "null" when the exception has no message.
                                Toast.makeText(Ap600To800Activity.this, String.valueOf(err.getMessage()), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }
        });
        probeThread.start();
    }

    /**
     * Checks the current Wi-Fi network name against the device naming pattern.
     */
    public static boolean isTargetWifi(Ap600To800Activity holder) {
        WifiManager wifiManager = (WifiManager) holder.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        // Android reports a UTF-8 SSID wrapped in double quotes, so one character is trimmed from
        // each end before matching.
        if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ViewHelper.trimEndChars(ssid, 1, 1);
        }
        // Optional prefix MI-, NEP- or NEP, then 33B, 33C or 33D (letter in either case), then
        // five hex digits; for example MI-33D0A1F2 fits.
        return ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(33C|33B|33D|33c|33b|33d)[0-9A-Fa-f]{5}", ssid);
    }

    /**
     * Static, but it works only through the given activity's fields.
     */
    public static void startSending(Ap600To800Activity act, String host, int port, String command) {
        if (!act.stopped) {
            act.connectThread = new Thread(new Ap600SocketTask(act, command, host, port));
            // startCount rises only when a thread is actually started, never while stopped is
            // true.
            act.startCount++;
            act.connectThread.start();
        }
    }
}
