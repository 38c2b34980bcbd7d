/*
 * Guides the user to join the device's own hotspot before configuration continues. Fine location
 * permission is requested up front, because Android withholds the SSID without it; a denial leads
 * to a reminder dialog pointing to app settings. The next button checks the current SSID against
 * the hotspot name pattern. A supported name opens ScanningActivity or FunctionSelectionActivity
 * depending on the "type" extra; otherwise a dialog offers the system Wi-Fi settings. An attention
 * dialog at startup runs the same check on accept, then starts a 90-second countdown that
 * onRestart and onDestroy cancel.
 */
package com.britevio.config.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.config.databinding.ActivityUserGuideBinding;
import com.britevio.iaq.R;

import app.view.ViewHelper;
import app.base.BaseActivity;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;
import app.device.sync.UserGuideCountdownTimer;
import app.device.sync.UserGuideWifiSettingsRetryListener;
import app.device.sync.UserGuideWifiSettingsListener;
import app.dialog.WifiAttentionDialog;
import app.dialog.BaseDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.dialog2.ReminderDialog;
import app.ui.util.listener.ViewAttachListener;

@Route(path = "/config/UserGuideActivity")
public class UserGuideActivity extends BaseActivity<ActivityUserGuideBinding> {
    /**
     * 跳转连接wifi页面请求码
     */
    public int wifiSettingsRequestCode = 3;

    /**
     * Holds the most recently created instance; onCreate sets it and onDestroy clears it.
     */
    public static UserGuideActivity instance;

    public Button nextButton;

    public CountDownTimer countDownTimer;

    /**
     * Read from the "type" intent extra, 0 by default. With 0 the flow goes to ScanningActivity
     * and keeps this screen; any other value goes to FunctionSelectionActivity and finishes this
     * one.
     */
    public int guideType = 0;

    /**
     * Returns the installed app's display label, or null if looking it up throws anything.
     */
    public String getAppLabel(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Overrides the base click handler with no action; each button below gets its own listener
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guideType = getIntent().getIntExtra("type", 0);
        instance = this;

        ImageButton backImageButton = findViewById(R.id.backImageButton);
        nextButton = findViewById(R.id.nextButton);

        TextView userGuideStep5 = findViewById(R.id.userGuideStep5);
        // Within this class only onRestart enables the button again, when the user comes back from
        // another screen such as Wi-Fi settings.
        nextButton.setEnabled(false);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2001);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is checked again on every tap, since the user may have denied the
                // first request; the answer arrives in onRequestPermissionsResult under code 2001.
                if (ContextCompat.checkSelfPermission(UserGuideActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2001);
                    return;
                }
                //判断是否连接到设备热点
                WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                String SSID = connectionInfo.getSSID();
                if (SSID != null && SSID.startsWith("\"") && SSID.endsWith("\"")) {
                    SSID = ViewHelper.trimEndChars(SSID, 1, 1);
                }
                // Accepts "MI-" or "NEP-" followed by exactly eight hex digits. For example,
                // "MI-0A1B2C3D" passes, while "MI-0A1B" and a home network name fail and lead to
                // the connect-to-hotspot dialog.
                boolean matches1 = SSID.matches("^(MI|NEP)-[0-9a-fA-F]{8}$");
                String msg = "";
                DialogActionListener dialogActionListener = null;
                if (matches1) {
                    // The lookahead rejects names whose first four hex digits are 32CD, 32CE, 33CD
                    // or 33CE. For example, "NEP-32CD0001" passes the first pattern but fails
                    // here, so the unsupported-network dialog is shown instead. The lookahead is
                    // case sensitive, so a lowercase "32cd" is not rejected.
                    boolean matches = SSID.matches("^(NEP|MI|mi)-(?!32CD|32CE|33CD|33CE)[0-9A-Fa-f]{4}[0-9A-Fa-f]{4}$");
                    if (matches) {
                        if (guideType == 0) {
                            Intent intent = new Intent(UserGuideActivity.this, ScanningActivity.class);
                            // The name and password this activity received are passed unchanged to
                            // the scanning step.
                            intent.putExtra("name", getIntent().getStringExtra("name"));
                            intent.putExtra("password", getIntent().getStringExtra("password"));
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(UserGuideActivity.this, FunctionSelectionActivity.class));
                            finish();
                        }
                        // Returning skips the dialog at the end, which is only for an SSID that
                        // does not match.
                        return;
                    } else {
                        msg = UserGuideActivity.this.getResources().getString(R.string.dialog_no_supported_network);
                        dialogActionListener = new DialogActionListener() {
                            @Override
                            public void onDialogAction(View view, BaseBottomDialog dialog, boolean accept) {
                                dialog.onDismissed();
                                if (!accept) {
                                    return;
                                }
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivityForResult(intent, wifiSettingsRequestCode);
                            }
                        };
                    }
                } else {
                    msg = UserGuideActivity.this.getResources().getString(R.string.dialog_connect_network);
                    dialogActionListener = new DialogActionListener() {
                        @Override
                        public void onDialogAction(View view, BaseBottomDialog dialog, boolean accept) {
                            dialog.onDismissed();
                            if (!accept) {
                                return;
                            }
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivityForResult(intent, wifiSettingsRequestCode);
                        }
                    };
                }
                // Shows whichever message and listener the branches chose; accepting opens the
                // Wi-Fi settings with wifiSettingsRequestCode.
                MessageDialog.show(UserGuideActivity.this, msg, dialogActionListener).show();

            }
        });

        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Replaces either of the two product names in the step-5 text with this app's label, so
        // the instructions name the installed app.
        userGuideStep5.setText(getResources().getString(R.string.user_guide_step_5).replace("NuasolViewer", getAppLabel(this)).replace("BriteVio", getAppLabel(this)));
        // The attention dialog is shown at startup. Accepting it colors the placeholder hotspot
        // name and password in the hint texts, then repeats the next button's SSID check using the
        // UserGuideWifiSettings listener classes.
        WifiAttentionDialog.getInstance(this, new UpgradeDialogListener() {
            @Override
            public void onDialogButton(View view, BaseDialog dialog, boolean accept) {
                if (accept) {
                    dialog.dismissSafely();
                    TextView ssidTextView = findViewById(R.id.ssidTextView);
                    TextView passwordTextView = findViewById(R.id.passwordTextView);
                    String ssid = getResources().getString(R.string.ssid_mi).replace("MI-XXXXXXXX", "<font color='#4BA6DB'>MI-XXXXXXXX</font>");
                    String password = getResources().getString(R.string.ssid_password).replace("12345678", "<font color='#4BA6DB'>12345678</font>");
                    ssidTextView.setText(Html.fromHtml(ssid));
                    passwordTextView.setText(Html.fromHtml(password));
                    //判断是否连接到设备热点
                    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    String SSID = connectionInfo.getSSID();
                    if (SSID != null && SSID.startsWith("\"") && SSID.endsWith("\"")) {
                        SSID = ViewHelper.trimEndChars(SSID, 1, 1);
                    }
                    boolean matches1 = SSID.matches("^(MI|NEP)-[0-9a-fA-F]{8}$");
                    String msg = "";
                    DialogActionListener dialogActionListener = null;
                    if (matches1) {
                        boolean matches = SSID.matches("^(NEP|MI|mi)-(?!32CD|32CE|33CD|33CE)[0-9A-Fa-f]{4}[0-9A-Fa-f]{4}$");
                        if (matches) {
                            if (guideType == 0) {
                                Intent intent = new Intent(UserGuideActivity.this, ScanningActivity.class);
                                intent.putExtra("name", getIntent().getStringExtra("name"));
                                intent.putExtra("password", getIntent().getStringExtra("password"));
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(UserGuideActivity.this, FunctionSelectionActivity.class));
                                finish();
                            }
                        } else {
                            msg = UserGuideActivity.this.getResources().getString(R.string.dialog_no_supported_network);
                            dialogActionListener = new UserGuideWifiSettingsRetryListener(UserGuideActivity.this);
                            MessageDialog.show(UserGuideActivity.this, msg, dialogActionListener).show();

                        }
                    } else {
                        msg = UserGuideActivity.this.getResources().getString(R.string.dialog_connect_network);
                        dialogActionListener = new UserGuideWifiSettingsListener(UserGuideActivity.this);
                        MessageDialog.show(UserGuideActivity.this, msg, dialogActionListener).show();
                    }
                }
                // Created whether or not the dialog was accepted: 90000 ms in total with a tick
                // every 1000 ms, i.e. 90 ticks.
                countDownTimer = new UserGuideCountdownTimer(UserGuideActivity.this, 90000L, 1000L);
                countDownTimer.start();
            }
        }).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot keep ticking against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (instance != null) {
            // Clearing the static reference keeps the destroyed activity from staying reachable
            // through the class.
            instance = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2001) {
            // 未获得定位权限时提示前往设置
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ReminderDialog.getInstanceWithCancel(this, getResources().getString(R.string.netconf_open_location_restricted),
                        getResources().getString(R.string.netconf_set), getResources().getString(R.string.netconf_cancel)
                        , new ViewAttachListener() {
                            @Override
                            public void attachView(View view, app.dialog2.BaseDialog dialog) {
                                // This callback only closes the dialog, and setup continues
                                // without the permission.
                                dialog.dismissSafely();
                                // 这里, 什么都不做, 让用户继续使用
                            }

                            @Override
                            public void detachView(View view, app.dialog2.BaseDialog dialog) {
                                dialog.dismissSafely();
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // Opens this package's own details page in the system settings,
                                // where the permission can be granted by hand.
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onRestart() {
        // Runs when the user comes back to this screen after it was stopped, for example from the
        // Wi-Fi settings. It cancels the countdown and resets the next button's label and
        // background to its enabled state.
        super.onRestart();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        nextButton.setText(getResources().getString(R.string.connect_to_wifi));
        nextButton.setBackgroundResource(R.drawable.rectangle_1);
        nextButton.setEnabled(true);
    }
}
