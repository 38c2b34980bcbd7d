/*
 * Offers up and down controls plus a done button that closes the screen. Down only shows an
 * informational SucceedDialog. Up first needs location permission, then reads the current Wi-Fi
 * SSID. If the SSID matches a device pattern, up resets the counters, swaps in a second hex
 * command and starts AlterVoltageConnectTask on a worker thread. Otherwise, it shows a dialog that
 * can open the Wi-Fi settings. startRequest sends a given command to a target IP and port on its
 * own thread through AlterVoltageSendTask, skipping the call while isBusy is set.
 */
package com.britevio.config.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.britevio.config.databinding.ActivityAlterVoltageBinding;
import com.britevio.iaq.R;

import app.base.BaseActivity;
import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.MessageDialog;
import app.device.sync.AlterVoltageConnectTask;
import app.device.sync.AlterVoltageSendTask;
import app.dialog2.BaseDialog;
import app.dialog2.SucceedDialog;

import java.util.regex.Pattern;

public class AlterVoltageActivity extends BaseActivity<ActivityAlterVoltageBinding> {
    /**
     * Replaced by a different hex command on the up path before the worker starts.
     */
    public String command = "7937004015000000ffffffffffff0c00eeeeeeeeffffffff01000000000001000096000000000000000000000000000000000000000000000000dc730000";

    public ProgressDialog loadingDialog;
    public Button doneButton;
    public static final int DEFAULT_FLAG = 0;
    public Thread connectThread;
    public Thread workerThread;
    /**
     * While true, startRequest returns without starting a thread; the up path resets it to false.
     */
    public boolean isBusy = false;
    /**
     * Incremented once for every request thread that startRequest starts; reset with errorCount
     * before each worker run.
     */
    public int sendCount = 0;
    public int errorCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView up = findViewById(R.id.upButton);
        TextView down = findViewById(R.id.downButton);
        doneButton = findViewById(R.id.domeButton);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        // create() runs the dialog's own setup before setContentView installs dialog_loading, so
        // that layout is set after that setup rather than before it.
        loadingDialog.create();
        loadingDialog.setContentView(R.layout.dialog_loading);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlterVoltageActivity.this.finish();
            }
        });

        // Down performs no device action; it only shows the message with a done button that
        // dismisses the dialog.
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SucceedDialog.getInstance(AlterVoltageActivity.this, "This function will be enabled once permitted by regulation", getResources().getString(R.string.netconf_done), new app.dialog2.DialogActionListener() {
                    @Override
                    public void onButtonClick(View view2, BaseDialog baseDialog, boolean action) {
                        baseDialog.dismissSafely();
                    }
                }).show();
            }
        });

        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Reading the SSID needs location permission; without it, this tap only requests
                // it with code 10006.
                if (ContextCompat.checkSelfPermission(AlterVoltageActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AlterVoltageActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10006);
                } else {
                    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                    String sSID = wifiManager.getConnectionInfo().getSSID();
                    // The SSID may be reported wrapped in double quotes.
                    String ssidText = sSID != null && sSID.startsWith("\"") && sSID.endsWith("\"")
                            ? sSID.substring(1, sSID.length() - 1) : sSID;

                    // The SSID must be MI-, NEP- or NEP, then 33C or 33D, then exactly five hex
                    // digits; for example, "NEP-33C0A1B2" matches.
                    if (Pattern.compile("(MI-|NEP-|NEP)(33C|33D)[0-9A-Fa-f]{5}").matcher(ssidText).matches()) {
                        // The counters and busy flag are cleared so that a new run starts from
                        // zero.
                        sendCount = 0;
                        errorCount = 0;
                        isBusy = false;
                        command = "7937004015000000ffffffffffff0c00eeeeeeeeffffffff010000000000010000c8000000000000000000000000000000000000000000000000dca50000";
                        startWorker(AlterVoltageActivity.this);
                        return;
                    }


                    // Any other network leads to a dialog; a confirming action opens the Wi-Fi
                    // settings with request code 5.
                    String titleMsg = getResources().getString(R.string.unplug_ac_c6);

                    MessageDialog.show(AlterVoltageActivity.this, titleMsg, new DialogActionListener() {
                        @Override
                        public void onDialogAction(View targetView, BaseBottomDialog dialog, boolean shouldFinish) {
                            dialog.onDismissed();
                            if (shouldFinish) {
                                Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                                startActivityForResult(wifiSettingsIntent, 5);
                            }
                        }
                    }).show();



                }
            }
        });
    }

    /**
     * Interrupts any still-running worker before replacing it. Interruption only ends code that
     * checks for it or is blocked in an interruptible call, so the old thread may keep running.
     */
    public static void startWorker(AlterVoltageActivity alterVoltageActivity) {

        if (alterVoltageActivity.workerThread != null) {
            if (alterVoltageActivity.workerThread.isAlive()) {
                alterVoltageActivity.workerThread.interrupt();
            }
            alterVoltageActivity.workerThread = null;
        }


        alterVoltageActivity.workerThread = new Thread(new AlterVoltageConnectTask(alterVoltageActivity));
        // The loading dialog is shown before the thread starts, so it is already visible when the
        // task begins.
        alterVoltageActivity.loadingDialog.show();
        alterVoltageActivity.workerThread.start();

    }

    /**
     * Does not set isBusy itself, and overwrites connectThread without checking whether an earlier
     * request thread is still alive.
     */
    public static void startRequest(AlterVoltageActivity alterVoltageActivity, String command, int port, String targetIp) {

        if (alterVoltageActivity.isBusy) {
            return;
        }

        alterVoltageActivity.connectThread = new Thread(new AlterVoltageSendTask(alterVoltageActivity,targetIp, command, port));
        alterVoltageActivity.loadingDialog.show();
        alterVoltageActivity.sendCount ++;
        alterVoltageActivity.connectThread.start();

    }

    @Override
    public void onClick(View v) {

    }
}
