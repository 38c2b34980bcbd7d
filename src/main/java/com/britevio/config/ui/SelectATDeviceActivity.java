/*
 * Shows a progress dialog that cannot be cancelled and starts UDP discovery on port 48899 when the
 * activity is created. Each batch of results becomes DeviceInfo rows appended to deviceList, and a
 * DeviceListLoader is then posted to the UI thread to show them. Discovery stops when the activity
 * is destroyed.
 */
package com.britevio.config.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.config.databinding.ActivitySelectAtDeviceBinding;
import com.britevio.iaq.R;

import app.base.BaseActivity;
import app.device.sync.DeviceListLoader;
import app.model.DeviceInfo;
import app.netconf.model.WifiProfile;
import app.store.device.DeviceModelResolver;
import net.scan.ResultCallback;
import net.scan.UdpDiscovery;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the devices that answer discovery on the local network (UDP 48899); DeviceListLoader
 * shows them and a row opens the device's settings.
 */
@Route(path = "/config/SelectATDeviceActivity")
public class SelectATDeviceActivity extends BaseActivity<ActivitySelectAtDeviceBinding> implements ResultCallback {
    public ProgressDialog loadingDialog;
    /**
     * Not cleared in this class, so each batch of results is added after the rows of earlier ones.
     */
    public List<DeviceInfo> deviceList = new ArrayList<>();
    public UdpDiscovery discovery = new UdpDiscovery(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.backImageButton).setOnClickListener(v -> finish());
        loadingDialog = new ProgressDialog(this);
        // Back cannot dismiss it, so it stays up until code closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        discovery.start(48899);
    }

    @Override
    public void onResults(ArrayList<WifiProfile> results) {
        // Only the list is touched here and the view work goes through runOnUiThread below, so
        // this may be called off the UI thread.
        for (WifiProfile profile : results) {
            // name is the module's name, title its model and description its IP address.
            DeviceInfo device = new DeviceInfo();
            device.name = profile.getSsid();
            device.title = DeviceModelResolver.getDeviceModel(profile.getSsid());
            device.description = profile.getIp();
            deviceList.add(device);
        }
        runOnUiThread(new DeviceListLoader(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops discovery so that it no longer calls back into a finished activity.
        discovery.stop();
    }

    @Override
    public void onClick(View v) {
    }
}
