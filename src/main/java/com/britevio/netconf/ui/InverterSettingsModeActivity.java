/*
 * Lets the user pick one of two routes for setting up the inverter's network. On binding, it makes
 * the two mode frames clickable, requests fine location permission with request code 10007 if it
 * is not yet granted, and makes the title bar's left button close the screen. Choosing the AP
 * frame reads the current Wi-Fi name and, depending on its pattern, routes through ARouter either
 * to function selection or to the user guide with type 1. Choosing the AT frame opens
 * ConfigSnSearchActivity. Either route finishes this screen.
 */
package com.britevio.netconf.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityInverterSettingsModeBinding;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.store.device.DeviceSession;
import app.core.widget.title.TitleBarListener;

/**
 * 逆变器设置 WiFi 模式选择页面
 */
public class InverterSettingsModeActivity extends BaseActivity<ActivityInverterSettingsModeBinding> {

    @Override
    public void onBindingReady() {

        setClickableViews(binding.apModeFrame,binding.atModeFrame);

        // 先判断有没有定位权限
        if (ContextCompat.checkSelfPermission(InverterSettingsModeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // 没有权限，需要申请权限
            ActivityCompat.requestPermissions(InverterSettingsModeActivity.this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION}, 10007);
        }

        //设置监听器
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.apModeFrameLayout) {
            // 获取当前连接的 WiFi 名称，并去掉两端的引号
            String ssid = ((WifiManager) getApplicationContext().getSystemService("wifi")).getConnectionInfo().getSSID();
            // For UTF-8 names the SSID comes back wrapped in double quotes, so "\"0a1b2c3d\""
            // becomes 0a1b2c3d before matching.
            if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            // 根据 WiFi 名称选择跳转页面
            if (ssid.matches("^(MI-|NEP-|NEP|)[0-9a-fA-F]{8}$")) {
                ARouter.getInstance().build("/config/FunctionSelectionActivity")
                        .withOptionsCompat(DeviceSession.session)
                        .navigation();
            } else {
                ARouter.getInstance().build("/config/UserGuideActivity")
                        .withOptionsCompat(DeviceSession.session)
                        .withInt("type", 1)
                        .navigation();
            }
            // Both AP-mode routes end here, so back navigation does not return to this chooser.
            finish();
        }
        if (view.getId() == R.id.atModeFrameLayout) {
            startActivity(new Intent(this, ConfigSnSearchActivity.class));
            finish();
        }
    }
}
