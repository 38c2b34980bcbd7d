/*
 * Walks the user through checking that the phone reaches the device over the Wi-Fi network chosen
 * earlier, using UDP discovery. Tapping the check image verifies that Wi-Fi is connected and that
 * the current SSID equals the stored "name" in the "wifi_info" preferences. It then shows a
 * blocking loading dialog and calls sendDiscoveryBroadcast. That method broadcasts one datagram
 * and listens on the same port for a reply whose third comma-separated field contains the stored
 * "nep_name". The listener thread shares the listening, canStartCheck and searching flags with the
 * UI, and posts ConnectionSuccessTask or StepCheckRetryTask back to the UI thread.
 */
package com.britevio.config.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.britevio.iaq.R;

import app.view.ViewHelper;
import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.DialogActionListener;
import app.device.sync.ConnectionSuccessTask;
import app.device.sync.StepCheckRetryTask;
import app.context.HasContext;
import app.context.ApplicationContextLocator;
import app.store.device.DeviceHost;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class StepCheckActivity extends Activity implements HasContext {

    public TextView warningInfoText;
    public LinearLayout successLayout;
    public LinearLayout againLayout;
    public TextView retryText;
    public ImageView checkNetWorkImage;
    public Button nextStepButton;
    public ProgressDialog loadingDialog;

    public String nepName = "";
    /**
     * Guards the check image against starting a second discovery: the listener thread clears it
     * when it starts and sets it again when a reply matches.
     */
    public boolean canStartCheck = true;

    public boolean searching = true;
    public boolean listening = true;

    /**
     * Starts at 1 and is set to 0 each time a discovery run begins from the check image.
     */
    public int checkState = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flags = getIntent().getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 本 Activity 已经存在，直接关闭即可
            finish();
            // Returning right after finish() skips inflating the layout and wiring listeners for
            // an activity that is already closing.
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_step_check);
        //设置状态栏为白色
        Window window = getWindow();
        window.setStatusBarColor(Color.WHITE);
        //设置状态栏字体为深色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        warningInfoText = findViewById(R.id.warningInfo);
        checkNetWorkImage = findViewById(R.id.checkNetWork);
        successLayout = findViewById(R.id.success);
        againLayout = findViewById(R.id.again);
        retryText = findViewById(R.id.retry);
        nextStepButton = findViewById(R.id.stepCheckNextButton);
        loadingDialog = new ProgressDialog(this);

        String warningText = this.getResources().getString(R.string.module_warning_info);
        // Wraps the word for "green" in each of several languages in a green font tag, so
        // Html.fromHtml renders it highlighted. String.replace changes every occurrence, and a
        // translation containing none of these words is shown unchanged.
        String highLightWarningText = warningText.replace("green", "<font color='#0CBB28'>green</font>")
                .replace("grün", "<font color='#0CBB28'>grün</font>")
                .replace("绿灯", "<font color='#0CBB28'>绿灯</font>")
                .replace("綠色", "<font color='#0CBB28'>綠色</font>")
                .replace("vert", "<font color='#0CBB28'>vert</font>")
                .replace("verde", "<font color='#0CBB28'>verde</font>");
        warningInfoText.setText(Html.fromHtml(highLightWarningText));

        //读取昵称信息
        SharedPreferences wifiInfo = getSharedPreferences("wifi_info", Context.MODE_PRIVATE);
        // Falls back to an empty string when no name was saved; this value is what a device reply
        // must contain, once hyphens are removed.
        nepName = wifiInfo.getString("nep_name", "");


        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this screen returns the user to the previous step so the setup can be
                // repeated.
                finish();
            }
        });

        checkNetWorkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canStartCheck) {
                    return;
                }
                //获取当前连接的网络
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // Only an active network that is Wi-Fi and connected lets the check go on; mobile
                // data or no network ends with a custom centered toast.
                if (activeNetworkInfo == null || (activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI) || !activeNetworkInfo.isConnected()) {
                    //toast提示开启网络
                    String tip = getResources().getString(R.string.dialog_please_connect_wifi_network);
                    // getContext() resolves the application context, which inflates the toast
                    // layout and builds the Toast.
                    if (tip != null && getContext() != null) {
                        final View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_toast, null);
                        TextView toastTextView = layout.findViewById(R.id.toastTextView);
                        toastTextView.setText(tip);
                        Toast toast = new Toast(getContext());
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                    }
                    return;
                }
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                String SSID = connectionInfo.getSSID();
                // Android reports SSIDs that decode as UTF-8 wrapped in double quotes. Only names
                // with both quotes are passed to trimEndChars with 1 and 1, so the result can be
                // compared with the stored plain name.
                if (SSID != null && SSID.startsWith("\"") && SSID.endsWith("\"")) {
                    SSID = ViewHelper.trimEndChars(SSID, 1, 1);
                }
                String selectWifiName = getSharedPreferences("wifi_info", Context.MODE_PRIVATE).getString("name", "");
                // Discovery only runs when the phone is on the same network the user picked
                // before. Otherwise a dialog names that network, and accepting it opens the system
                // Wi-Fi settings with request code 2.
                if (SSID.equals(selectWifiName)) {
                    // The loading dialog cannot be cancelled by the user, and nothing in this
                    // class dismisses it.
                    loadingDialog.setCancelable(false);
                    loadingDialog.setContentView(R.layout.dialog_loading);
                    loadingDialog.show();
                    searching = true;
                    checkState = 0;
                    //发送广播
                    sendDiscoveryBroadcast("MI-A11ASSISTHREAD");
                } else {
                    String msg = getResources().getString(R.string.dialog_select_wifi) + selectWifiName;
                    MessageDialog.show(StepCheckActivity.this, msg, new DialogActionListener() {
                        @Override
                        public void onDialogAction(View view, BaseBottomDialog dialog, boolean accept) {
                            dialog.onDismissed();
                            if (!accept) {
                                return;
                            }
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(intent, 2);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Runs entirely off the UI thread. A first thread binds UDP port 48899, sends the message
     * bytes to the address from DeviceHost.broadcast() on that same port, and closes the socket.
     * It then starts a listener thread that binds port 48899 again. Closing first frees the port
     * for the second bind. A failure to bind, resolve or send lands in the outer catch and posts
     * StepCheckRetryTask.
     */
    public void sendDiscoveryBroadcast(String message) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    DatagramSocket socket = new DatagramSocket(48899);
                    try {
                        byte[] data = message.getBytes();
                        DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByName(DeviceHost.broadcast()), 48899);
                        // Send the broadcast packet
                        socket.send(packet);
                    } finally {
                        socket.close();
                    }

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // These flags are written here on the listener thread and read by the
                            // click handler on the UI thread.
                            listening = true;
                            canStartCheck = false;
                            DatagramSocket socket = null;
                            try {
                                socket = new DatagramSocket(48899);
                                // Set a timeout for receiving responses
                                socket.setSoTimeout(3000); // 3 seconds timeout
                            } catch (SocketException e) {
                                e.printStackTrace();
                                listening = false;
                            }

                            // Holds up to 2048 bytes per reply; a longer datagram is cut to this
                            // size.
                            byte[] receiveData = new byte[2048];
                            DatagramPacket receivePacket = new DatagramPacket(receiveData, receiveData.length);

                            try {
                                while (listening) {

                                    // Blocks for up to the 3000 ms timeout each time; a reply that
                                    // is skipped below restarts the wait for the next one.
                                    socket.receive(receivePacket);

                                    // Process the response if received within the timeout period
                                    String response = new String(receivePacket.getData(), receivePacket.getOffset(), receivePacket.getLength());
                                    // Replies are split on commas and need at least three fields;
                                    // index 2 is matched against the saved name. For example, the
                                    // reply "x,y,12-34-56" with nepName "34-56" becomes "123456"
                                    // and "3456", which matches.
                                    String[] split = response.split(",");
                                    if (split.length < 3) {
                                        continue;
                                    }
                                    String mac = split[2];
                                    nepName = nepName.replace("-", "");
                                    mac = mac.replace("-", "");
                                    // On a match, clearing listening ends the loop after this
                                    // pass, and the full reply text goes to ConnectionSuccessTask
                                    // on the UI thread.
                                    if (mac.contains(nepName)) {
                                        canStartCheck = true;
                                        searching = false;
                                        listening = false;
                                        StepCheckActivity.this.runOnUiThread(new ConnectionSuccessTask(StepCheckActivity.this, response));
                                        socket.close();
                                    }
                                }
                            } catch (IOException e) {

                                // Timeout occurred
                                e.printStackTrace();
                            } finally {
                                // Runs whatever ended the loop, including after a match. It closes
                                // the socket (a second close is allowed), clears listening and
                                // posts StepCheckRetryTask on the UI thread.
                                if (socket != null) {
                                    socket.close();
                                }
                                listening = false;
                                StepCheckActivity.this.runOnUiThread(new StepCheckRetryTask(StepCheckActivity.this));
                            }
                        }

                    }).start();

                } catch (IOException e) {
                    e.printStackTrace();
                    StepCheckActivity.this.runOnUiThread(new StepCheckRetryTask(StepCheckActivity.this));
                }
            }
        }).start();
    }

    /**
     * Satisfies HasContext by returning the application-level context from
     * ApplicationContextLocator rather than this activity.
     */
    @Override
    public Context getContext() {
        return ApplicationContextLocator.resolveApplication(this);
    }

    /**
     * Takes a View parameter, as an XML onClick handler does. It moves on to SelectWifiActivity
     * and finishes this screen so Back does not return here.
     */
    public void nextButton(View view) {
        Intent intent = new Intent(this, SelectWifiActivity.class);
        startActivity(intent);
        finish();
    }
}
