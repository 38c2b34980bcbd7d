/*
 * Finds devices on the local network by UDP discovery and lists them. startSearch first requires
 * an active Wi-Fi connection. Without one it offers the Wi-Fi settings and searches again on
 * return; with one it shows loading and starts UdpDiscovery on port 48899. Results arrive in
 * onResults, which maps them to DeviceInfo rows, drops duplicates and binds a fresh DeviceAdapter.
 */
package com.britevio.netconf.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import net.scan.ResultCallback;
import net.scan.UdpDiscovery;
import app.setup.ui.DeviceAdapter;
import app.dialog.BaseDialog;
import app.dialog.MessageDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.netconf.model.DeviceInfo;
import app.netconf.model.WifiProfile;
import app.dialog2.LoadingDialog;
import app.core.widget.title.TitleBarListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityConfigSnSearchBinding;
import com.britevio.widget.title.TitleBar;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

@Route(path = "/netconf/ConfigSnSearchActivity")
public class ConfigSnSearchActivity extends BaseActivity<ActivityConfigSnSearchBinding> implements ResultCallback {
    public UdpDiscovery udpSearcher;
    /**
     * Rebuilt on every result batch; it holds the mapped rows before duplicates are removed.
     */
    public ArrayList<DeviceInfo> scannedDevices = new ArrayList<>();
    public static final int defaultCode = 0;

    @Override
    public void onResults(ArrayList<WifiProfile> devices) {
        LoadingDialog.dismissLoading();

        scannedDevices = new ArrayList<>();

        // Each WifiProfile is copied into a DeviceInfo: BSSID into model, SSID into name and
        // password into version.
        for (int i = 0; i < devices.size(); i++) {
            DeviceInfo device = new DeviceInfo();
            device.model = devices.get(i).getBssid();
            device.name = devices.get(i).getSsid();
            device.version = devices.get(i).getPassword();
            scannedDevices.add(device);
        }

        // LinkedHashSet drops rows that DeviceInfo's equals and hashCode treat as equal and keeps
        // first-seen order, e.g. rows A, B, A become A, B.
        Set<DeviceInfo> uniqueDevices = new LinkedHashSet<>(scannedDevices);
        ArrayList<DeviceInfo> deviceList = new ArrayList<>(uniqueDevices);

        RecyclerView recyclerView = findViewById(R.id.searchConfigWifiRecyclerView);
        TextView noWifiData = findViewById(R.id.noWifiData);

        // An empty result shows the no-data text in place of the list.
        if (deviceList.size() == 0) {
            noWifiData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noWifiData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is set on each batch, replacing any earlier list.
        DeviceAdapter adapter = new DeviceAdapter(this, deviceList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBindingReady() {
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onRightClick(TitleBar titleBar) {
                startSearch();
            }

            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        startSearch();
    }

    public final void startSearch() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A missing network, a non-Wi-Fi one or one not yet connected all lead to the dialog, and
        // the method then returns without scanning.
        if (!(activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI && activeNetwork.isConnected())) {
            MessageDialog.newInstance(this, getResources().getString(R.string.netconf_please_connect_wifi_network), new UpgradeDialogListener() {
                @Override
                public void onDialogButton(View view, BaseDialog baseDialog, boolean isOk) {
                    baseDialog.dismissSafely();
                    if (isOk) {
                        //跳转到WIFI设置界面
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        // Request code defaultCode + 4, that is 4, is the one onActivityResult
                        // checks before searching again.
                        startActivityForResult(intent, defaultCode + 4);
                    }
                }
            }).show();
            return;
        }
        // The discovery object is created once and reused for refreshes from the title bar's right
        // button.
        if (udpSearcher == null)
            udpSearcher = new UdpDiscovery(this);
        LoadingDialog.getInstance(this).show();
        udpSearcher.start(48899);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search reruns on return whatever the result code, so the Wi-Fi check repeats and the
        // dialog returns if Wi-Fi is still not connected.
        if (requestCode == defaultCode + 4) {
            startSearch();
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog in case no result arrived before the activity closed.
        LoadingDialog.dismissLoading();
    }
}
