/*
 * Guides the user to join the device's own Wi-Fi access point and moves on to AlterVoltageActivity
 * once the phone's current SSID has the expected MI-33C form. The SSID is checked on creation,
 * again when Next is tapped with location permission held, and right after that permission is
 * granted. A failed check shows a dialog that can open the system Wi-Fi settings. The Next button
 * starts disabled and is only enabled, relabelled and restyled in onRestart, so it becomes usable
 * once the user returns from another screen such as those settings.
 */
package com.britevio.config.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.config.databinding.ActivitySelectBdm800Binding;
import com.britevio.iaq.R;

import app.view.ViewHelper;
import app.base.BaseActivity;
import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.MessageDialog;
import app.device.sync.Bdm800CountdownTimer;

@Route(path = "/config/SelectBDM800Activity")
public class SelectBDM800Activity extends BaseActivity<ActivitySelectBdm800Binding> {


    /**
     * Kept so onRestart and onDestroy can cancel it. It runs only from the end of onCreate until
     * the activity is first restarted or destroyed.
     */
    public CountDownTimer countDownTimer;
    public Button nextButton;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageButton backImageButton = findViewById(R.id.backImageButton);
        nextButton = findViewById(R.id.nextButton);
        backImageButton.setOnClickListener(view -> finish());

        // 第一次检测
        checkWifiSsid();

        // Stays disabled until onRestart enables it, so Next can only be tapped after the user has
        // left this screen and come back.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(v -> {
            // 判断定位权限
            if (ContextCompat.checkSelfPermission(SelectBDM800Activity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 10005 is matched in onRequestPermissionsResult, which runs the
                // second SSID check once the permission is granted.
                ActivityCompat.requestPermissions(SelectBDM800Activity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10005);
            } else {
                // 第二次检测
                checkWifiSsid();
            }
        });


        TextView UserGuideStep5 = findViewById(R.id.userGuideStep5);
        // Either product name that may appear in the resource text is replaced with the installed
        // app's label from getAppName.
        UserGuideStep5.setText(getResources().getString(R.string.user_guide_step_5)
                .replace("NuasolViewer", getAppName(this))
                .replace("BriteVio", getAppName(this)));
        // Each language's word for unplugging is wrapped in a red font tag. A replace whose word
        // does not occur in the current locale's string leaves it unchanged, so one chain serves
        // every translation listed.
        String unplug =
                getResources().getString(R.string.unplug_ac_c1).replace("UNPLUG", "<font color='#CE171C'>UNPLUG</font>")
                        .replace("UNPLUG", "<font color='#CE171C'>UNPLUG</font>")
                        .replace("拔下", "<font color='#CE171C'>拔下</font>")
                        .replace("DESENCHUFE", "<font color='#CE171C'>DESENCHUFE</font>")
                        .replace("アンプラグ", "<font color='#CE171C'>アンプラグ</font>")
                        .replace("DESLIGUE", "<font color='#CE171C'>DESLIGUE</font>")
                        .replace("DESLIGAR", "<font color='#CE171C'>DESLIGAR</font>")
                        .replace("DÉBRANCHER", "<font color='#CE171C'>DÉBRANCHER</font>");
        // The sample SSID pattern and the sample password are highlighted in blue the same way,
        // then rendered with Html.fromHtml below.
        String mi33C = getResources().getString(R.string.unplug_ac_c3)
                .replace("MI-33CXXXXX", "<font color='#4BA6DB'>MI-33CXXXXX</font>");
        String ssidPassword = getResources().getString(R.string.ssid_password)
                .replace("12345678", "<font color='#4BA6DB'>12345678</font>");

        TextView unplugView = findViewById(R.id.userGuideStep1);

        TextView ssidTextView = findViewById(R.id.ssidTextView);
        TextView passwordTextView = findViewById(R.id.passwordTextView);
        ssidTextView.setText(Html.fromHtml(mi33C));
        passwordTextView.setText(Html.fromHtml(ssidPassword));

        unplugView.setText(Html.fromHtml(unplug));

        // Cancelled in onRestart and onDestroy, so it only counts while the user has not yet left
        // this screen.
        countDownTimer = new Bdm800CountdownTimer(SelectBDM800Activity.this, 90000, 1000);
        countDownTimer.start();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Reads the SSID the phone is connected to. If it matches the device's access-point pattern,
     * it opens AlterVoltageActivity and closes this screen. Otherwise it shows a dialog whose
     * confirm action opens the system Wi-Fi settings with request code 4, while cancel only
     * dismisses it.
     */
    public final void checkWifiSsid() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // For a UTF-8 network name, getSSID returns the name wrapped in double quotes, which would
        // stop the anchored pattern below from matching.
        String ssid = wifiManager.getConnectionInfo().getSSID();
        // 去掉 SSID 两端的引号
        if (ssid != null && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ViewHelper.trimEndChars(ssid, 1, 1);
        }

        // The name must be MI-33C, then one character other than D or E in either case, then
        // exactly four uppercase hex digits. For example, MI-33CA1B2C matches, while MI-33CD1B2C
        // and MI-33CA1b2c do not.
        if (ViewHelper.matchesRegex("^MI-33C[^DEde][A-F0-9]{4}$", ssid)) {
            Intent intent = new Intent(this, com.britevio.config.ui.AlterVoltageActivity.class);
            startActivity(intent);
            finish();
        } else {
            MessageDialog.show(SelectBDM800Activity.this, getResources().getString(R.string.unplug_ac_c6), new DialogActionListener() {
                @Override
                public void onDialogAction(View v, BaseBottomDialog dialog, boolean isSubmit) {
                    dialog.onDismissed();
                    if (isSubmit) {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivityForResult(intent, 4);
                    }
                }
            }).show();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Returning here, for example from the Wi-Fi settings, turns Next into an enabled connect
        // button that reruns the check through its click listener.
        nextButton.setText(getResources().getString(R.string.connect_to_wifi));
        nextButton.setBackgroundResource(R.drawable.rectangle_1);
        nextButton.setEnabled(true);
    }

    /**
     * Returns the app's display label from the package manager, or null if anything is thrown
     * while reading it.
     */
    public String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            return String.valueOf(packageManager.getApplicationLabel(applicationInfo));
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10005) {
            // Only the first result is read because only one permission was requested. An empty
            // array, which Android delivers when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 第二次检测
                checkWifiSsid();
            } else {
                Toast.makeText(this, getResources().getString(R.string.location_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
