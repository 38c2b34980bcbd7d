/*
 * Collects the Wi-Fi name and password that a device will be configured with, and makes sure the
 * phone is on that same network before it opens SearchDeviceWifiActivity with both values. The
 * name field starts with the current SSID, and the user can pick another from a scan list in a
 * bottom menu dialog. Fine location permission is requested with code 2001 when the screen starts,
 * when scanning and before navigating, and onRequestPermissionsResult reacts to that code. If the
 * phone is on another network, WifiConnector is asked to connect, with this activity as its
 * ToggleListener; onItemChecked and onItemUpdated then close the loading dialog and move on.
 * onDestroy detaches the connector again.
 */
package com.britevio.netconf.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivitySelectConfigWifiBinding;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import net.scan.ToggleListener;
import app.dialog.BaseDialog;
import app.dialog.BottomMenuDialog;
import app.dialog.WifiAttentionDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.netconf.ui.WifiSettingsListener;
import wifi.WifiConnector;
import wifi.WifiHelper;
import app.dialog2.LoadingDialog;
import app.dialog2.ReminderDialog;
import app.ui.util.listener.ViewAttachListener;
import app.core.widget.title.TitleBarListener;
import app.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/netconf/SelectWifiActivity")
public class SelectWifiActivity
        extends BaseActivity<ActivitySelectConfigWifiBinding>
        implements ToggleListener {
    private static final int DEFAULT_CODE = 0;
    public WifiHelper wifiHelper;
    public WifiConnector wifiNetworkMonitor;
    private static final int WIFI_SETTINGS_REQUEST_CODE = 5001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5001 comes only from the Wi-Fi settings screen opened when Wi-Fi was off.
        // On return, navigation goes ahead only if the phone is now on the network typed in the
        // name field; otherwise the user stays here.
        if (requestCode == WIFI_SETTINGS_REQUEST_CODE){
            // 從設置頁面返回
            String currentSsid = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
            // getSSID wraps names it can decode in double quotes, so the quotes are trimmed here
            // before the bare name is compared with the typed one.
            if (currentSsid != null && currentSsid.startsWith("\"") && currentSsid.endsWith("\"")) {
                currentSsid = ViewHelper.trimEndChars(currentSsid, 1, 1);
            }
            currentSsid.length();
            // The typed name is trimmed before comparing, so surrounding spaces in the input don't
            // stop a match.
            if (currentSsid.equals(binding.wifiNameInput.getText().toString().trim())) {
                // 是的 -> 打開搜索頁面
                openSearchDeviceActivity();
            }
        }
    }

    @Override
    public void onBindingReady() {
        wifiHelper = new WifiHelper();
        wifiNetworkMonitor = new WifiConnector(this, this);
        // The scan and next buttons are passed to setClickableViews, and onClick below tells them
        // apart by view id.
        setClickableViews(binding.scanButton, binding.nextButton);
        // The back arrow in the title bar closes this screen without passing anything on.
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        //監聽edittext輸入的內容
            binding.passwordInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    // The clear and reveal controls only appear while the password field holds
                    // non-blank text, and they hide again as soon as it is emptied.
                    if (ViewHelper.isBlankText(binding.passwordInput)) {
                        binding.clearButton.setVisibility(View.GONE);
                        binding.seeCheck.setVisibility(View.GONE);
                    } else {
                        binding.clearButton.setVisibility(View.VISIBLE);
                        binding.seeCheck.setVisibility(View.VISIBLE);
                    }
                }
            });
            //删除wifi密码
            binding.clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.passwordInput.setText("");
                }
            });
            //监听按钮，点击时，隐藏密码可显示密码
            binding.seeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Checked shows the password as plain text and unchecked masks it. Both
                    // branches keep TYPE_CLASS_TEXT so the keyboard stays a text keyboard.
                    if (isChecked) {
                        //将密码设置为可见，切换输入类型
                        binding.passwordInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_CLASS_TEXT);
                    } else {
                        //将密码乱码，显示的数字和密码内容有关，即位数长度相同
                        binding.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    }
                    // Changing the input type moves the cursor, so it is put back at the end. The
                    // trimmed length is used, so with trailing spaces the cursor lands just before
                    // them.
                    binding.passwordInput.setSelection(binding.passwordInput.getText().toString().trim().length());
                }
            });


        //如果处于wifi连接，则显示wifiname
        binding.wifiNameInput.setText(wifiHelper.getCurrentSsid(this));
        // The attention dialog only appears here if permission was already granted. Otherwise it
        // appears later, from onRequestPermissionsResult, once the user grants it.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            WifiAttentionDialog.getInstance(SelectWifiActivity.this, new UpgradeDialogListener() {
                @Override
                public void onDialogButton(View view, BaseDialog dialog, boolean isConfirm) {
                    if (isConfirm) {
                        // Confirm
                        dialog.dismissSafely();
                    }

                }
            }).show();
        }

    }
    @Override
    public void onClick(View v) {
        //扫描wifi
        if(v.getId()  == R.id.scanningWifi ){
            // Without fine location the scan is skipped and only the permission request goes out.
            // The user has to tap scan again after granting it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2001);
            }else{
                //找到可用网络
                ArrayList<String> usableList = new ArrayList<>();
                List<ScanResult> list = wifiHelper.scanUniqueNetworks(getApplicationContext());
                for (ScanResult result : list) {
                    // Entries with an empty SSID, such as hidden networks, are left out of the
                    // menu.
                    if(!result.SSID.isEmpty()){
                        usableList.add(result.SSID);
                    }
                }
                WifiSettingsListener listener = new WifiSettingsListener(this);
                // The menu gets its context and names through static fields, so they are assigned
                // before the dialog is built. It is then shown through its static instance.
                BottomMenuDialog.appContext = this;
                BottomMenuDialog.menuNames = usableList;
                new BottomMenuDialog(this, listener);
                BottomMenuDialog.instance.show();
            }
        }
        //下一步
        if (v.getId() == R.id.nextButton) {
            // Both fields are checked in order, name first, so only the first missing value is
            // reported. A blank password stops here too, so a network without a password can't be
            // submitted from this screen.
            if (ViewHelper.isBlankText(binding.wifiNameInput)) {
                showToast(getResources().getString(R.string.netconf_enter_ssid));
                return;
            }
            if (ViewHelper.isBlankText(binding.passwordInput)) {
                showToast(getResources().getString(R.string.netconf_enter_passwords));
                return;
            }
            // With Wi-Fi off, any loading dialog is closed and an alert is shown instead. Its
            // confirm button opens the system Wi-Fi settings under code 5001, which
            // onActivityResult handles on return.
            if (!((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
                //wifi 沒有開啟
                LoadingDialog.dismissLoading();
                new AlertDialog.Builder(SelectWifiActivity.this)
                        .setTitle(getResources().getString(R.string.netconf_alert))
                        .setMessage(getResources().getString(R.string.netconf_on_wifi))
                        .setPositiveButton(getResources().getString(R.string.netconf_submit), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivityForResult(intent, WIFI_SETTINGS_REQUEST_CODE);
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.netconf_cancel), null)
                        .show();
                return;
            }

                // The same check as in onActivityResult: strip the quotes from the current SSID
                // and compare it with the trimmed typed name.
                String currentSsid = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
                if (currentSsid != null && currentSsid.startsWith("\"") && currentSsid.endsWith("\"")) {
                    currentSsid = ViewHelper.trimEndChars(currentSsid, 1, 1);
                }
                currentSsid.length();
                if (currentSsid.equals(binding.wifiNameInput.getText().toString().trim())) {
                    // 已經和wifi連上了
                    openSearchDeviceActivity();
                }else{
                    // 還沒和這個wifi連接
                    LoadingDialog.getInstance(SelectWifiActivity.this).show();
                    // The loading dialog shown just before stays open until one of the
                    // ToggleListener callbacks below dismisses it.
                    wifiNetworkMonitor.connect(ViewHelper.getTrimmedText(binding.wifiNameInput), binding.passwordInput.getText().toString().trim());
                }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The connector's network callback is unregistered, and its listener and activity
        // references are cleared, so it no longer points at this destroyed screen.
        if (null != wifiNetworkMonitor) {
            ConnectivityManager connectivityManager = wifiNetworkMonitor.connectivityManager;
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(wifiNetworkMonitor.networkCallback);
            }
            wifiNetworkMonitor.listener = null;
            wifiNetworkMonitor.activity = null;
            wifiNetworkMonitor = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs on every start, so the request comes up again each time the screen
        // returns to view while permission is still missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2001);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2001){
            // DEFAULT_CODE (0) serves here both as a length bound and as an index. The result must
            // be non-empty and its first entry granted.
            if (grantResults.length > DEFAULT_CODE && grantResults[DEFAULT_CODE] == PackageManager.PERMISSION_GRANTED){
                WifiAttentionDialog.getInstance(SelectWifiActivity.this, new UpgradeDialogListener() {
                    @Override
                    public void onDialogButton(View view, BaseDialog dialog, boolean isConfirm) {
                        if (isConfirm) {
                            // Confirm
                            dialog.dismissSafely();
                        }

                    }
                }).show();
            }else{
                // On denial, a reminder offers the app's settings page, opened with a "package:"
                // plus package-name URI. Its other handler closes this screen instead.
                ReminderDialog.getInstanceWithCancel(this,
                        getResources().getString(R.string.netconf_open_location_restricted),
                        getResources().getString(R.string.netconf_set),
                        getResources().getString(R.string.netconf_cancel),
                        new ViewAttachListener() {
                    @Override
                    public void detachView(View view, app.dialog2.BaseDialog dialog) {
                        dialog.dismissSafely();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(ViewHelper.startBuilder("package:").append(getPackageName()).toString()));
                        startActivity(intent);
                    }

                    @Override
                    public void attachView(View view, app.dialog2.BaseDialog dialog) {
                        dialog.dismissSafely();
                        finish();
                    }
                }).show();
            }
        }
    }

    public final void openSearchDeviceActivity(){
        // From API 28 up, navigation needs fine location. Without it the request goes out and
        // nothing else happens: the permission result does not resume navigation, so the user must
        // press next again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //判断版本启动了定位
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2001);
                return;
            }
        }

        // Name and password are passed trimmed under the keys "ssid" and "password". finish()
        // removes this screen, so back does not return to it.
        Intent intent = new Intent(this, SearchDeviceWifiActivity.class);
        intent.putExtra("ssid", binding.wifiNameInput.getText().toString().trim());
        intent.putExtra("password", binding.passwordInput.getText().toString().trim());
        startActivity(intent);
        finish();
    }

    /**
     * Both callbacks ignore position and value. They close the loading dialog started in onClick
     * and go on to the device search.
     */
    @Override
    public void onItemChecked(int position, boolean value) {
        LoadingDialog.dismissLoading();
        openSearchDeviceActivity();
    }

    /**
     * Differs from onItemChecked only in that it shows a warning toast first.
     */
    @Override
    public void onItemUpdated(int position, boolean value) {
        LoadingDialog.dismissLoading();
        showWarningToast(getResources().getString(R.string.netconf_toast_Wifi_availability_verified));
        openSearchDeviceActivity();
    }

}
