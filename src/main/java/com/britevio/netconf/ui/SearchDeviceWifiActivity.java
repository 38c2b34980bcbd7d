/*
 * Lists device Wi-Fi networks reported by a WifiScanner and hands the enabled ones, along with the
 * "ssid" and "password" extras, to ConfigureNetworkActivity. A scan starts in onStart, from the
 * title bar's right button, and on return from system Wi-Fi settings. Each scan shows a loading
 * dialog that onWifiResults dismisses. If a scan finds nothing while the phone is on a device
 * network, that network is added as a built entry. Each result replaces the adapter.
 */
package com.britevio.netconf.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.store.device.DeviceModelResolver;
import net.scan.ScanCallback;
import net.scan.WifiScanner;
import app.setup.ui.WifiSearchAdapter;
import app.dialog.BaseDialog;
import app.dialog.WifiSettingsDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.netconf.model.WifiProfile;
import app.dialog2.LoadingDialog;
import app.core.widget.title.TitleBarListener;

import com.britevio.netconf.databinding.ActivityDeviceSearchWifiBinding;
import com.britevio.widget.title.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SearchDeviceWifiActivity extends BaseActivity<ActivityDeviceSearchWifiBinding> implements ScanCallback {
    public WifiSearchAdapter wifiAdapter;

    public WifiScanner wifiSearcher;

    /**
     * Collects the entries whose enabled flag is set. With none enabled, or before any results
     * (adapter still null), it does nothing.
     */
    public void nextButton(View view) {
        if (wifiAdapter != null) {
            List<WifiProfile> wifiList = new ArrayList<>();
            for (int i = 0; i < wifiAdapter.items.size(); i++) {
                if (wifiAdapter.items.get(i).enabled) {
                    wifiList.add(wifiAdapter.items.get(i));
                }
            }
            if (wifiList.size() > 0) {
                Intent intent = new Intent(SearchDeviceWifiActivity.this, ConfigureNetworkActivity.class);
                intent.putExtra("ssid",getIntent().getStringExtra("ssid"));
                intent.putExtra("password",getIntent().getStringExtra("password"));
                // The list is an ArrayList, so it can be passed as a Serializable extra.
                intent.putExtra("data", (Serializable) wifiList);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onBindingReady() {
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onRightClick(TitleBar titleBar) {
                LoadingDialog.getInstance(SearchDeviceWifiActivity.this).show();
                wifiSearcher.startScan();
            }


            @Override
            public void onLeftClick(TitleBar titleBar) {
                SearchDeviceWifiActivity.this.finish();
            }
        });
        binding.startSettingWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WifiSettingsDialog.newInstance(SearchDeviceWifiActivity.this, "", new UpgradeDialogListener() {
                    @Override
                    public void onDialogButton(View view, BaseDialog dialog, boolean isConfirm) {
                        dialog.dismissSafely();

                        if (isConfirm) {
                            Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(wifiSettingsIntent, 5001); // 使用 startActivityForResult

                        }
                    }
                }).show();
            }
        });

        // Created here because onStart calls startScan on it.
        wifiSearcher = new WifiScanner(this, this);
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Request code 5001 marks the return from system Wi-Fi settings, which triggers a fresh scan.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5001) {
            LoadingDialog.getInstance(this).show();
            wifiSearcher.startScan();
        }
    }

    @Override
    public void onWifiResults(List<WifiProfile> data) {
        LoadingDialog.dismissLoading();

        // Nothing found by the scan: use the device's Wi-Fi the phone is already connected to
        if (data.size() == 0 && ((WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
            String currentSsid = ((WifiManager) getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
            if (currentSsid != null && currentSsid.startsWith("\"") && currentSsid.endsWith("\"")) {
                currentSsid = currentSsid.substring(1, currentSsid.length() - 1);
            }
            // Same device-network pattern as on the parameter screen: an optional MI-, NEP- or NEP
            // prefix followed by exactly eight hex digits.
            if (Pattern.matches("^(MI-|NEP-|NEP|)[0-9a-fA-F]{8}$", currentSsid)) {


                // Marked enabled so nextButton includes it without a tap.
                WifiProfile fake = new WifiProfile();
                fake.enabled = true;
                String ssid = ((WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
                if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }


                fake.ssid = ssid;
                fake.connectionType = "WIFI";
                String pwd1 = ((WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
                if (pwd1 != null && pwd1.startsWith("\"") && pwd1.endsWith("\"")) {
                    pwd1 = pwd1.substring(1, pwd1.length() - 1);
                }

                // The password field takes the value DeviceModelResolver.getDeviceModel returns
                // for the unquoted SSID.
                fake.password = DeviceModelResolver.getDeviceModel(pwd1);


                // The entry is added to the list passed in, so that list must accept additions.
                data.add(fake);
            }
        }

        if (data.size() == 0) {
            binding.noDeviceWifiData.setVisibility(View.VISIBLE);
            binding.searchWifiRecyclerView.setVisibility(View.GONE);
        } else {
            binding.noDeviceWifiData.setVisibility(View.GONE);
            binding.searchWifiRecyclerView.setVisibility(View.VISIBLE);
        }
        // A new adapter per result means selections from an earlier scan are not kept.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.searchWifiRecyclerView.setLayoutManager(layoutManager);
        wifiAdapter = new WifiSearchAdapter(data);
        binding.searchWifiRecyclerView.setAdapter(wifiAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wifiSearcher != null) {
            wifiSearcher.stop();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.getInstance(this).show();
        wifiSearcher.startScan();
    }
}
