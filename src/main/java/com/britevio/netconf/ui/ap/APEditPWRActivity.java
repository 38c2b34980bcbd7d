/*
 * Reads and writes one numeric setting on a device that the phone reaches over the device's own
 * Wi-Fi network, using TCP port 8899 at DeviceHost.ip(). On startup a read frame is built and
 * sent. The save button builds a write frame from the seek bar value, clears readMode and resets
 * connectRetries. checkWifiAndConnect needs fine location and a device-style SSID before
 * connectDevice runs ConnectTask on a worker thread. ConnectTask only probes the port, retrying up
 * to three times. On success, sendCommand starts ApSocketTask on another thread; on final failure,
 * showFailureDialog chooses a dialog based on readMode. The state is kept in public fields.
 */
package com.britevio.netconf.ui.ap;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityEditPwrBinding;

import app.base.BaseActivity;
import app.codec.SimpleFrameEncoder;
import app.dialog.MessageDialog;
import app.dialog.SnMessageDialog;
import netconf.ui.ap.ApDismissCallback;
import netconf.ui.ap.ApRetrieveListener;
import netconf.ui.ap.ApSocketTask;
import netconf.ui.ap.WifiSettingsCallback;
import wifi.WifiHelper;
import app.store.codec.HexCodec;
import app.dialog2.LoadingDialog;
import app.dialog2.ReminderDialog;
import app.view.ViewHelper;
import app.store.device.DeviceHost;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class APEditPWRActivity extends BaseActivity<ActivityEditPwrBinding> {
    public String deviceIp = DeviceHost.ip();
    public SimpleFrameEncoder commandBuilder;

    public Thread connectThread;
    public Thread sendThread;
    public String command;
    public WifiHelper wifiHelper;
    public int sendCount = 0;
    public int connectRetries = 0;
    public boolean readMode =true;
    public HexCodec pwrProtocol;
    public boolean sendPending = true;
    private static final int DEFAULT_CODE = 0;

    @Override
    public void onBindingReady() {
        Window window = APEditPWRActivity.this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // setSystemUiVisibility replaces the whole flag set, so this call overrides the value set
        // on the line above and keeps only FULLSCREEN alongside the literal flag.
        getWindow().getDecorView().setSystemUiVisibility(0x00002000 | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        pwrProtocol = new HexCodec();
        commandBuilder = new SimpleFrameEncoder();
        wifiHelper = new WifiHelper();
        // The serial name extra is shown behind an "SN:" prefix. If the extra is absent, the text
        // ends in "null".
        binding.editPwrSn.setText(ViewHelper.startBuilder("SN:").append(getIntent().getStringExtra("serialName")).toString());

        binding.pwrSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Integer division snaps the value down to a multiple of ten. For example, 47
                    // gives 47/10 = 4, which becomes 40. setProgress from code reports fromUser as
                    // false, so this branch doesn't run again.
                    int newProgress = Math.round(progress / 10) * 10;
                    seekBar.setProgress(newProgress);
                    binding.pwrText.setText(String.valueOf(newProgress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        LoadingDialog.getInstanceWithMessage(this, getResources().getString(R.string.netconf_retrieve)).show();
        // The first request is a read frame, built with true and value 0. readMode starts true, so
        // a failure here gets the retry dialog.
        command = commandBuilder.buildFrame(true, DEFAULT_CODE);
        checkWifiAndConnect(command);
        binding.pwrSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoadingDialog.getInstance(APEditPWRActivity.this).show();
                // The write frame carries the current seek bar progress. readMode false makes any
                // failure show the set-failure dialog. connectRetries is reset so the write gets
                // its own full round of retries.
                command = commandBuilder.buildFrame(false, binding.pwrSeekBar.getProgress());
                readMode = false;
                connectRetries = DEFAULT_CODE;
                checkWifiAndConnect(command);
            }
        });
    }

    public final void checkWifiAndConnect(String command) {
        // Without permission, this only asks for it under code 10007 and returns. The command is
        // sent only when this method is called again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10007);
        } else {
            Context applicationContext = getApplicationContext();
            String currentSsid = ((WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
            // The SSID, with its quotes removed, is tested against a device-name pattern: an
            // optional MI-, NEP- or NEP prefix, then F0C, then five hex digits, as in
            // NEP-F0C1A2B3. Any other network gets a dialog asking the user to join the device's
            // Wi-Fi.
            if (ViewHelper.matchesRegex("(MI-|NEP-|NEP|)(F0C)[0-9A-Fa-f]{5}",
                    currentSsid != null && currentSsid.startsWith("\"") && currentSsid.endsWith("\"") ? ViewHelper.trimEndChars(currentSsid, 1, 1) : currentSsid)) {
                connectDevice(command);
            } else {
                MessageDialog.newInstance(APEditPWRActivity.this, getResources().getString(R.string.common_connect_foc_wifi),new WifiSettingsCallback(this)).show();
            }
        }
    }

    public final void connectDevice(String command) {
        // A still-running previous attempt is interrupted and replaced, so connectThread always
        // refers to the latest attempt. Retries reach this method from the worker thread itself.
        if (connectThread != null) {
            if (connectThread.isAlive()) {
                connectThread.interrupt();
            }
            connectThread = null;
        }
        connectThread = new Thread(new ConnectTask(this, command));
        LoadingDialog.getInstance(this).show();
        connectThread.start();
    }

    private static class ConnectTask implements Runnable {
        private final APEditPWRActivity activity;
        private final String command;

        public ConnectTask(APEditPWRActivity activity,String command) {
            this.activity = activity;
            this.command = command;
        }

        @Override
        public void run() {
            try {
                Socket socket = new Socket();
                // Connecting only checks that the device answers on port 8899 within 3000 ms. The
                // socket is closed right after, and the command goes out later through
                // sendCommand.
                socket.connect(new InetSocketAddress(activity.deviceIp, 8899), 3000);
                activity.runOnUiThread(new ConnectSuccessRunnable(this));
                socket.close();
            } catch (IOException e) {
                // The counter starts at 0, so failures at 0, 1 and 2 each retry. The fourth
                // failing attempt shows the failure dialog. A successful connection does not reset
                // the counter.
                if (activity.connectRetries < 3) {
                    activity.connectRetries++;
                    activity.connectDevice(this.command);
                } else {
                    activity.runOnUiThread(new ConnectFailureRunnable(this, e));
                }
            }
        }

        private static class ConnectSuccessRunnable implements Runnable {
            private final ConnectTask task;

            public ConnectSuccessRunnable(ConnectTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                sendCommand(task.activity, task.activity.deviceIp, 8899, task.command);
            }
        }

        private static class ConnectFailureRunnable implements Runnable {
            private final ConnectTask task;
            private final IOException exception;

            public ConnectFailureRunnable(ConnectTask task, IOException exception) {
                this.task = task;
                this.exception = exception;
            }

            @Override
            public void run() {
                LoadingDialog.dismissLoading();
                exception.getMessage();
                showFailureDialog(task.activity);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != connectThread && connectThread.isAlive()) {
            connectThread.interrupt();
            connectThread = null;
        }
        if (null != this.sendThread && this.sendThread.isAlive()) {
            this.sendThread.interrupt();
            this.sendThread = null;
        }
    }
    public static void showFailureDialog(APEditPWRActivity activity) {
        // readMode picks the dialog. A read failure offers retry or cancel through
        // ApRetrieveListener, and a write failure shows a message that ends in ApDismissCallback.
        if (activity.readMode) {
            ReminderDialog.getInstanceWithCancel(activity, activity.getResources().getString(R.string.netconf_read_failure),
              activity.getResources().getString(R.string.netconf_retry), activity.getResources().getString(R.string.netconf_cancel), new ApRetrieveListener(activity)
            ).show();
        } else {
            SnMessageDialog.newInstance(activity, activity.getResources().getString(R.string.netconf_set_failure), new ApDismissCallback(activity)).show();
        }
    }

    public static void sendCommand(APEditPWRActivity activity,String deviceIp, int port, String command) {
        // sendPending is set and sendCount incremented on every send. Any older send thread that
        // is still alive is interrupted, so one socket task is kept per command.
        activity.sendPending = true;
        if (activity.sendThread != null) {
            if (activity.sendThread.isAlive()) {
                activity.sendThread.interrupt();
            }
            activity.sendThread = null;
        }
        activity.sendThread = new Thread(new ApSocketTask(activity, command, deviceIp, port));
        activity.sendCount++;
        activity.sendThread.start();
    }
    @Override
    public void onClick(View v) {
    }

}
