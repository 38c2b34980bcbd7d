/*
 * Shows a menu of device functions and opens the chosen screen. It reads the extras ip,
 * serialName, isShowTime, isShowBatteryScheduling and isShowInverterScheduling. onCreate sends
 * every entry's click to one onClick and sets the first visibilities from the extras. onClick then
 * routes each entry to its screen, passing the ip or serial where needed. When isShowTime is
 * false, a Wi-Fi state receiver is registered in onResume and unregistered in onPause. On each
 * broadcast it reads the connected SSID, takes a serial from it, and shows or hides four entries
 * by device family. For an unsupported network it asks the user to switch.
 */
package com.britevio.config.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.config.databinding.ActivityFunctionSelectionBinding;
import com.britevio.iaq.R;
import com.britevio.netconf.ui.ap.APEditPWRActivity;
import com.britevio.netconf.ui.ap.Ap600To800Activity;
import com.britevio.netconf.ui.at.BugFixActivity;

import app.base.BaseActivity;
import app.wifi2.ProtocolUtil;
import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.MessageDialog;
import app.dialog2.BaseDialog;
import app.dialog2.SucceedDialog;
import app.store.ConfigStore;

@Route(path = "/config/FunctionSelectionActivity")
public class FunctionSelectionActivity extends BaseActivity<ActivityFunctionSelectionBinding> implements View.OnClickListener {
    /**
     * Holds the most recently created screen; onCreate sets it and onDestroy clears it.
     */
    public static FunctionSelectionActivity instance;
    public TextView serialNumberView;
    /**
     * Starts as the serialName extra, and the receiver overwrites it with the serial parsed from
     * the SSID. The voltage, power-limit and upgrade entries pass this field. The time and
     * battery-scheduling entries pass the original extra instead.
     */
    public String serialNumber;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        FunctionSelectionActivity.instance = this;
        this.findViewById(R.id.backImageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                FunctionSelectionActivity.this.finish();
            }
        });
        final FrameLayout setTimeFrameLayout = this.findViewById(R.id.setTime);
        final TextView alterVoltageTextView = this.findViewById(R.id.startAlterVoltage);
        final TextView alterParameterTextView = this.findViewById(R.id.startAlterParameter);
        final TextView batterySchedulingTextView = this.findViewById(R.id.batterySchedulingParameter);
        final TextView inverterSchedulingTextView = this.findViewById(R.id.inverterSchedulingParameter);
        final FrameLayout powerControlLimitFrameLayout = this.findViewById(R.id.powerControlLimitFrameLayout);
        final FrameLayout parameterUpgradeFrameLayout = this.findViewById(R.id.parameterUpgradeFrameLayout);
        // Permission is only requested here with code 10000; setup goes on without waiting for the
        // answer.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            ActivityCompat.requestPermissions(this, new String[] { "android.permission.ACCESS_FINE_LOCATION" }, 10000);
        }
        alterParameterTextView.setOnClickListener(this);
        alterVoltageTextView.setOnClickListener(this);
        batterySchedulingTextView.setOnClickListener(this);
        inverterSchedulingTextView.setOnClickListener(this);
        powerControlLimitFrameLayout.setOnClickListener(this);
        parameterUpgradeFrameLayout.setOnClickListener(this);
        setTimeFrameLayout.setOnClickListener(this);
        int visibility;
        // The same extra also decides whether the Wi-Fi receiver is used in onResume and onPause.
        if (this.getIntent().getBooleanExtra("isShowTime", false)) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        setTimeFrameLayout.setVisibility(visibility);
        this.serialNumberView = this.findViewById(R.id.select_wifi);
        this.serialNumber = this.getIntent().getStringExtra("serialName");
        // The heading joins the serialnumbe string and the serial with no separator.
        this.serialNumberView.setText(this.getResources().getString(R.string.serialnumbe) + this.serialNumber);
        // The scheduling rows are shown only when their extras are true; a missing extra counts as
        // false.
        this.findViewById(R.id.batterySchedulingFrameLayout).setVisibility(this.getIntent().getBooleanExtra("isShowBatteryScheduling", false) ? View.VISIBLE : View.GONE);
        this.findViewById(R.id.inverterSchedulingFrameLayout).setVisibility(this.getIntent().getBooleanExtra("isShowInverterScheduling", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (FunctionSelectionActivity.instance != null) {
            FunctionSelectionActivity.instance = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume and onPause test the same extra, so each unregister here pairs with a register
        // in onResume.
        if (!this.getIntent().getBooleanExtra("isShowTime", false)) {
            this.unregisterReceiver(this.wifiStateReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.getIntent().getBooleanExtra("isShowTime", false)) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.wifi.STATE_CHANGE");
            this.registerReceiver(this.wifiStateReceiver, intentFilter);
        }
    }

    /**
     * The checks are separate ifs rather than else-ifs; each view id matches at most one of them.
     */
    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.startAlterParameter) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                ActivityCompat.requestPermissions(this, new String[] { "android.permission.ACCESS_FINE_LOCATION" }, 10000);
            }
            else if (ProtocolUtil.matchesWifiSsid(this.getApplicationContext(), "(MI-|NEP-|NEP)(37|86)C[0-9A-Fa-f]{5}")) {
                this.startActivity(new Intent(this, LimitActivity.class));
            }
            else {
                MessageDialog.show(this, this.getResources().getString(R.string.dialog_connect_network_2), new DialogActionListener() {
                    @Override
                    public void onDialogAction(final View view, final BaseBottomDialog baseBottomDialog, final boolean isOk) {
                        baseBottomDialog.onDismissed();
                        if (isOk) {
                            final Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                            FunctionSelectionActivity.this.startActivityForResult(intent, 1008);
                        }
                    }
                }).show();
            }
        }
        // The activity finishes after launching the voltage screen, so Back from there does not
        // return here.
        if (view.getId() == R.id.startAlterVoltage) {
            final Intent intent = new Intent(this, Ap600To800Activity.class);
            intent.putExtra("serialName", this.serialNumber);
            this.startActivity(intent);
            this.finish();
        }
        if (view.getId() == R.id.setTime) {
            final Intent intent = new Intent(this, AdjustTimeActivity.class);
            intent.putExtra("ip", this.getIntent().getStringExtra("ip"));
            intent.putExtra("serialName", this.getIntent().getStringExtra("serialName"));
            this.startActivity(intent);
        }
        // Forwards the original ip and serialName extras, not the serial parsed by the receiver.
        if (view.getId() == R.id.batterySchedulingParameter) {
            final Intent intent = new Intent(this, BatterySchedulingActivity.class);
            intent.putExtra("ip", this.getIntent().getStringExtra("ip"));
            intent.putExtra("serialName", this.getIntent().getStringExtra("serialName"));
            this.startActivity(intent);
        }
        if (view.getId() == R.id.powerControlLimitFrameLayout) {
            final Intent intent = new Intent(this, APEditPWRActivity.class);
            intent.putExtra("serialName", this.serialNumber);
            this.startActivity(intent);
        }
        if (view.getId() == R.id.parameterUpgradeFrameLayout) {
            final Intent intent = new Intent(this, BugFixActivity.class);
            intent.putExtra("serialName", this.serialNumber);
            this.startActivity(intent);
        }
        if (view.getId() == R.id.inverterSchedulingParameter) {
            // Level 26 is Android 8.0; older systems get a toast and no screen.
            if (Build.VERSION.SDK_INT >= 26) {
                final Intent intent = new Intent(this, ScheduleActivity.class);
                intent.putExtra("ip", this.getIntent().getStringExtra("ip"));
                this.startActivity(intent);
            }
            else {
                this.showToast(this.getResources().getString(R.string.dialog_cell_phone_system_to_low));
            }
        }
    }

    /**
     * Registered for android.net.wifi.STATE_CHANGE in onResume; it updates the serial and the four
     * family-specific entries each time it fires.
     */
    public BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Nothing changes unless the active network is connected or connecting.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                final String wifiSsid = ProtocolUtil.getWifiSsid(FunctionSelectionActivity.this);
                // Serial-style SSIDs are MI-, NEP- or NEP followed by exactly eight hex digits,
                // anchored at both ends. Example: "NEP37C12345" qualifies because 37C12345 is
                // eight hex digits.
                if (ProtocolUtil.matchesWifiSsid(FunctionSelectionActivity.this.getApplicationContext(), "^(MI-|NEP-|NEP)[0-9a-fA-F]{8}$")) {
                    // Serial is the text after the first '-'. Example: "MI-12AB34CD" gives
                    // "12AB34CD". The "NEP" prefix has no dash, so the serial is the text after
                    // "NEP".
                    final String serial = wifiSsid.indexOf("-") >= 0 ? wifiSsid.substring(wifiSsid.indexOf("-") + 1) : wifiSsid.substring(wifiSsid.indexOf("NEP") + 3);
                    ((TextView)FunctionSelectionActivity.this.findViewById(R.id.select_wifi)).setText(FunctionSelectionActivity.this.getResources().getString(R.string.serialnumbe) + serial);
                    // Later clicks on the voltage, power-limit and upgrade entries pass this
                    // parsed serial.
                    FunctionSelectionActivity.this.serialNumber = serial;
                    // Supported families are 37C/86C, 33B/33C/33D and F0C. Any other serial-style
                    // SSID hides four entries and opens a prompt. Every such broadcast opens
                    // another one.
                    if (!ProtocolUtil.matchesWifiSsid(FunctionSelectionActivity.this.getApplicationContext(), "(MI-|NEP-|NEP)(37|86)C[0-9A-Fa-f]{5}") && !ProtocolUtil.matchesWifiSsid(FunctionSelectionActivity.this.getApplicationContext(), "(MI-|NEP-|NEP|)(33C|33B|33D|33c|33b|33d)[0-9A-Fa-f]{5}") && !ProtocolUtil.matchesWifiSsid(FunctionSelectionActivity.this.getApplicationContext(), "(MI-|NEP-|NEP|)(F0C)[0-9A-Fa-f]{5}")) {
                        FunctionSelectionActivity.this.findViewById(R.id.parameterFrameLayout).setVisibility(View.GONE);
                        FunctionSelectionActivity.this.findViewById(R.id.startAlterVoltageFrameLayout).setVisibility(View.GONE);
                        FunctionSelectionActivity.this.findViewById(R.id.powerControlLimitFrameLayout).setVisibility(View.GONE);
                        FunctionSelectionActivity.this.findViewById(R.id.parameterUpgradeFrameLayout).setVisibility(View.GONE);
                        MessageDialog.show(FunctionSelectionActivity.this, FunctionSelectionActivity.this.getResources().getString(R.string.dialog_no_supported_network), new DialogActionListener() {
                            @Override
                            public void onDialogAction(final View view, final BaseBottomDialog baseBottomDialog, final boolean isOk) {
                                baseBottomDialog.onDismissed();
                                if (isOk) {
                                    final Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                                    // OK opens Wi-Fi settings with request code 7; cancel only
                                    // closes the prompt, leaving the four entries hidden.
                                    FunctionSelectionActivity.this.startActivityForResult(intent, 7);
                                }
                            }
                        }).show();
                    }
                    else {
                        // The 33B, 33C and 33D family, in either letter case, shows the voltage
                        // entry; the next branch decides whether it can be pressed.
                        if (ProtocolUtil.matchesWifiSsid(FunctionSelectionActivity.this, "(MI-|NEP-|NEP|)(33C|33B|33D|33c|33b|33d)[0-9A-Fa-f]{5}")) {
                            FunctionSelectionActivity.this.findViewById(R.id.startAlterVoltageFrameLayout).setVisibility(View.VISIBLE);
                            TextView textView;
                            Resources resources;
                            int backgroundId;
                            // A serial already present as a key in ConfigStore.cache leaves the
                            // voltage entry visible but not clickable, with the disabled
                            // background. Otherwise it is clickable with the normal button
                            // background.
                            if (ConfigStore.cache.containsKey(FunctionSelectionActivity.this.serialNumber)) {
                                FunctionSelectionActivity.this.binding.startAlterVoltage.setClickable(false);
                                textView = FunctionSelectionActivity.this.binding.startAlterVoltage;
                                resources = FunctionSelectionActivity.this.getResources();
                                backgroundId = R.drawable.style_gradual_disabled;
                            }
                            else {
                                FunctionSelectionActivity.this.binding.startAlterVoltage.setClickable(true);
                                textView = FunctionSelectionActivity.this.binding.startAlterVoltage;
                                resources = FunctionSelectionActivity.this.getResources();
                                backgroundId = R.drawable.style_button;
                            }
                            // getDrawable is given a null theme, so the drawable is loaded without
                            // theme attributes.
                            textView.setBackground(resources.getDrawable(backgroundId, null));
                        }
                        else {
                            FunctionSelectionActivity.this.findViewById(R.id.startAlterVoltageFrameLayout).setVisibility(View.GONE);
                        }
                        int visibility;
                        // The parameter entry stays visible only for the 37C and 86C family, the
                        // same pattern onClick checks before opening LimitActivity.
                        if (ProtocolUtil.matchesWifiSsid(FunctionSelectionActivity.this, "(MI-|NEP-|NEP)(37|86)C[0-9A-Fa-f]{5}")) {
                            visibility = View.VISIBLE;
                        }
                        else {
                            visibility = View.GONE;
                        }
                        FunctionSelectionActivity.this.findViewById(R.id.parameterFrameLayout).setVisibility(visibility);
                        int visibility2;
                        // Only the F0C family shows the power-limit entry.
                        if (ProtocolUtil.matchesWifiSsid(FunctionSelectionActivity.this, "(MI-|NEP-|NEP)(F0C)[0-9A-Fa-f]{5}")) {
                            visibility2 = View.VISIBLE;
                        }
                        else {
                            visibility2 = View.GONE;
                        }
                        FunctionSelectionActivity.this.findViewById(R.id.powerControlLimitFrameLayout).setVisibility(visibility2);
                        int visibility3;
                        // This pattern needs a prefix and an uppercase D, so an SSID such as
                        // "MI-33d12345" shows the voltage entry but not the upgrade entry.
                        if (ProtocolUtil.matchesWifiSsid(FunctionSelectionActivity.this, "(MI-|NEP-|NEP)(33D)[0-9A-Fa-f]{5}")) {
                            visibility3 = View.VISIBLE;
                        }
                        else {
                            visibility3 = View.GONE;
                        }
                        FunctionSelectionActivity.this.findViewById(R.id.parameterUpgradeFrameLayout).setVisibility(visibility3);
                    }
                }
                else {
                    // Reached when connected to a network whose SSID is not serial-style: all four
                    // entries are hidden and the user is asked to join the device network.
                    FunctionSelectionActivity.this.findViewById(R.id.parameterFrameLayout).setVisibility(View.GONE);
                    FunctionSelectionActivity.this.findViewById(R.id.startAlterVoltageFrameLayout).setVisibility(View.GONE);
                    FunctionSelectionActivity.this.findViewById(R.id.powerControlLimitFrameLayout).setVisibility(View.GONE);
                    FunctionSelectionActivity.this.findViewById(R.id.parameterUpgradeFrameLayout).setVisibility(View.GONE);
                    // The message names the expected network as "MI-" plus the current serial.
                    // Example: serial 12AB34CD gives "...MI-12AB34CD".
                    SucceedDialog.getInstance(FunctionSelectionActivity.this, FunctionSelectionActivity.this.getResources().getString(R.string.netconf_connect_to_33d) + "MI-" + FunctionSelectionActivity.this.serialNumber, FunctionSelectionActivity.this.getResources().getString(R.string.netconf_settings), new app.dialog2.DialogActionListener() {
                        @Override
                        public void onButtonClick(final View view, final BaseDialog baseDialog, final boolean isOk) {
                            baseDialog.dismissSafely();
                            // Unlike the other prompts, either button opens Wi-Fi settings,
                            // because isOk is not checked.
                            final Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                            FunctionSelectionActivity.this.startActivityForResult(intent, 7);
                        }
                    }).show();
                }
            }
        }
    };
}
