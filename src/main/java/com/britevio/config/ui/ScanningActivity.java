package com.britevio.config.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.britevio.config.databinding.ActivityScanningBinding;
import com.britevio.config.view.ProgressView;
import com.britevio.iaq.R;

import app.base.BaseActivity;
import app.device.sync.ScanningResponseHandler;
import app.device.sync.ScanningSaveCallback;
import app.store.device.DeviceHost;
import app.ui.dialog.MessageDialog;
import app.wifi2.ProtocolUtil;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Hands the home Wi-Fi ("name", "password" extras) to the device through its hotspot: reads the
 * module's web page (it must show AP mode), then posts the network to it. Once the module took it,
 * StepCheckActivity looks for the device on the home network.
 */
public class ScanningActivity extends BaseActivity<ActivityScanningBinding> {
    public int progress;
    public ProgressView progressBar;
    /** Set when the module answered the saved network. */
    public boolean connected;
    /** The device hotspot the phone is on, saved as nep_name for StepCheckActivity. */
    public String nepName;
    public OkHttpClient client = new OkHttpClient();

    /**
     * Moves the ring on by one percent every 300 ms. At 100 it goes on if the module took the
     * network, else it offers a retry.
     */
    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (progress < 100) {
                progressBar.setProgress(++progress);
                progressBar.postDelayed(this, 300);
            } else if (connected) {
                startActivity(new Intent(ScanningActivity.this, StepCheckActivity.class));
                finish();
            } else {
                showRetry(ScanningActivity.this);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nepName = ProtocolUtil.getWifiSsid(this);
        progressBar = findViewById(R.id.progressView);
        findViewById(R.id.backImageButton).setOnClickListener(v -> finish());
        scan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressBar.removeCallbacks(ticker);
    }

    @Override
    public void onClick(View v) {
    }

    /** Starts over: the ring from 0, then the module's page is read (ScanningResponseHandler). */
    public void scan() {
        progress = 0;
        connected = false;
        progressBar.removeCallbacks(ticker);
        progressBar.post(ticker);
        client.newCall(new Request.Builder().url("http://" + DeviceHost.ip() + "/config.html").build())
                .enqueue(new ScanningResponseHandler(this));
    }

    /**
     * Called from the HTTP callbacks. Before the module answered the network it is posted to the
     * module (again, while time is left); after, the ring is completed.
     */
    public static void finishScanning(ScanningActivity activity) {
        activity.runOnUiThread(() -> {
            if (activity.connected) {
                activity.progress = 100;
            } else if (activity.progress < 100) {
                FormBody form = new FormBody.Builder()
                        .add("sta_ssid", activity.getIntent().getStringExtra("name"))
                        .add("sta_key", activity.getIntent().getStringExtra("password"))
                        .add("mode", "STA").build();
                activity.client.newCall(new Request.Builder().url("http://" + DeviceHost.ip() + "/config.html").post(form).build())
                        .enqueue(new ScanningSaveCallback(activity));
            }
        });
    }

    /** Stops the ring and asks whether to try again; declining closes the screen. */
    public static void showRetry(ScanningActivity activity) {
        activity.runOnUiThread(() -> {
            activity.progressBar.removeCallbacks(activity.ticker);
            MessageDialog.show(activity, activity.getResources().getString(R.string.dialog_connection_fail), (view, dialog, retry) -> {
                dialog.onDismissed();
                if (retry) {
                    activity.scan();
                } else {
                    activity.finish();
                }
            }).show();
        });
    }
}
