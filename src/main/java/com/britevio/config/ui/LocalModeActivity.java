package com.britevio.config.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import app.view.ViewHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.config.databinding.ActivityLocalModeBinding;
import com.britevio.iaq.R;
import com.britevio.netconf.ui.ConfigSnSearchActivity;

/**
 * Local mode entry page.
 *
 * <p>Provides three entry paths for local device configuration:
 * <ul>
 *   <li>Wi-Fi configuration – open {@link SelectWifiActivity}</li>
 *   <li>AP configuration – open the function selection or the user guide page</li>
 *   <li>SN search configuration – open {@link ConfigSnSearchActivity}</li>
 * </ul>
 *
 * <p>If {@code ACCESS_FINE_LOCATION} has not been granted, {@link #onCreate}
 * requests it with request-code {@code 10002}.
 */
@Route(path = "/config/LocalModeActivity")
public class LocalModeActivity extends BaseActivity<ActivityLocalModeBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageButton backButton = findViewById(R.id.backImageButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // Close this page
            }
        });

        TextView distributionNetworkTextView = findViewById(R.id.distributionNetworkTextView);
        LinearLayout apLinearLayout = findViewById(R.id.apLinearLayout);
        LinearLayout atLinearLayout = findViewById(R.id.atLinearLayout);
        TextView apTextView = findViewById(R.id.apTextView);
        TextView atTextView = findViewById(R.id.atTextView);

        String wifiConfigText = getResources().getString(R.string.module_wifi_config);
        distributionNetworkTextView.setText(wifiConfigText);
        apTextView.setText(getResources().getString(R.string.module_wifi_access));
        atTextView.setText(getResources().getString(R.string.module_wifi_access_terminal));

        // ── Entry 1: Wi-Fi Configuration ───────────────────────────────
        // Opens SelectWifiActivity – the Wi-Fi credential setup page
        distributionNetworkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jump to Wi-Fi config page
                Intent intent = new Intent(LocalModeActivity.this, SelectWifiActivity.class);
                startActivity(intent);
                // Each entry finishes this page, so Back from the target screen does not return
                // here.
                LocalModeActivity.this.finish(); // Close this activity after jumping
            }
        });

        // ── Entry 2: AP Configuration ─────────────────────────────────
        apLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read the currently connected SSID to decide which page to show
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // getSSID returns the name in double quotes when it reads as UTF-8, so the quotes
                // must go before the pattern check.
                String ssid = wifiInfo.getSSID();
                // Strip the surrounding quotes, then check the device pattern: MI-/NEP-/NEP followed by 8 hex chars
                if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ViewHelper.trimEndChars(ssid, 1, 1);
                }
                // Needs exactly eight hex characters right after the prefix, e.g. NEP-37C0A1B2. A
                // still-quoted SSID never matches.
                boolean isNetworkSsid = ssid.matches("^(MI-|NEP-|NEP)[0-9a-fA-F]{8}$");
                if (isNetworkSsid) {
                    // Connected to the device – open the function selection directly
                    Intent intent = new Intent(LocalModeActivity.this, FunctionSelectionActivity.class);
                    intent.putExtra("isShowTime", false);
                    startActivity(intent);
                } else {
                    // Not connected to the device – show the user guide
                    Intent intent = new Intent(LocalModeActivity.this, UserGuideActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                LocalModeActivity.this.finish(); // Close this activity after jumping
            }
        });

        // ── Entry 3: SN Search Configuration ──────────────────────────────
        // Opens ConfigSnSearchActivity
        atLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jump to SN search page
                Intent intent = new Intent(LocalModeActivity.this, ConfigSnSearchActivity.class);
                startActivity(intent);
                LocalModeActivity.this.finish(); // Close this activity after jumping
            }
        });

        // Request runtime location permission so that WifiManager can read the current SSID
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Requested after the listeners are set, and the clicks do not wait for the answer.
            // Without the permission the SSID is usually unreadable, so the AP entry opens the
            // user guide.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10002);
        }
    }

    @Override
    public void onClick(View v) {
        // Click handling is registered via OnClickListener in onCreate
    }

}
