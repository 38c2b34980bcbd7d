/*
 * Acts as a menu of configuration tools for one device, identified by the "ip" and "serialName"
 * extras. On start it requests config SN data for that serial and shows loading until the view
 * model's observers react. The inverter scheduling entry appears only for matching models. Each
 * click forwards the ip and serial to the chosen screen, by ARouter path or explicit intent.
 */
package com.britevio.netconf.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.setup.ConfigSnViewModel;
import app.netconf.ui.ConfigDismissObserver;
import app.netconf.ui.ConfigSnObserver;
import app.netconf.ui.ConfigStringObserver;
import app.store.device.DeviceModelResolver;
import app.store.device.DeviceSession;
import app.dialog2.LoadingDialog;
import app.core.widget.title.TitleBarListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityConfigFunctionChooseBinding;
import com.britevio.netconf.ui.at.ATEditPowerActivity;
import com.britevio.netconf.ui.at.Update33DActivity;
import com.britevio.netconf.ui.at.VersionUpgradeActivity;
import com.britevio.sdk.config.model.ConfigSnRequestModel;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.widget.title.TitleBar;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ConfigFunctionChooseActivity extends BaseActivity<ActivityConfigFunctionChooseBinding> {
    public static final int defaultCode = 0;
    /**
     * Both values come from the launching intent and are forwarded unchanged to the tool screens.
     * deviceSerial must be non-null, because Pattern.matcher below throws on null.
     */
    public String deviceIp;
    public String deviceSerial;
    public ConfigSnViewModel chooseViewModel;
    public ConfigSnRequestModel configRequest;

    @Override
    public void onBindingReady() {
        chooseViewModel = new ViewModelProvider(this).get(ConfigSnViewModel.class);
        deviceIp = getIntent().getStringExtra("ip");
        deviceSerial = getIntent().getStringExtra("serialName");
        getIntent().getStringExtra("type");
        setClickableViews(binding.setTime, binding.versionUpgradeFrameLayout, binding.powerControlLimitFrameLayout, binding.parameterFrameLayout, binding.batterySchedulingFrameLayout, binding.inverterSchedulingFrameLayout);
        chooseViewModel.textData.observe(this, new ConfigStringObserver(this));
        chooseViewModel.flagData.observe(this, new ConfigDismissObserver(this));
        chooseViewModel.snList.observe(this, new ConfigSnObserver(this));

        // The request carries a one-element serial list. Results and errors come back through the
        // three observers registered above, each built with this activity.
        ArrayList<String> snData = new ArrayList<>();
        snData.add(deviceSerial);
        configRequest = new ConfigSnRequestModel();
        configRequest.setSn(snData);
        LoadingDialog.getInstance(this).show();
        AndroidObservable.create(chooseViewModel.configApi.getConfigSn(configRequest))
                .subscribe(new app.setup.ConfigSnObserver(chooseViewModel));

        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        // The inverter scheduling entry shows when the model lookup returns "BDNZ-WIFI" or the
        // serial matches the 33D pattern; otherwise it keeps its layout visibility.
        String deviceModel = DeviceModelResolver.getDeviceModelByPattern(deviceSerial);
        if (deviceModel.equals("BDNZ-WIFI"))
            binding.inverterSchedulingFrameLayout.setVisibility(View.VISIBLE);
        // matches() needs the whole serial to fit: an optional "MI-", "NEP-" or "NEP" prefix, then
        // "33D", then five hex digits. "MI-33D1A2B3" and "33D00FFA" match; "33D1A2B" does not.
        if (Pattern.compile("(MI-|NEP-|NEP|)(33D)[0-9A-Fa-f]{5}").matcher(deviceSerial).matches())
            binding.inverterSchedulingFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // The checks are separate ifs on the view id, and each id leads to exactly one screen.
        if (view.getId() == R.id.setTime) {
            // 跳转到校时界面
            ARouter.getInstance().build("/config/AdjustTimeActivity").withOptionsCompat(DeviceSession.session).withString("serialName", deviceSerial).withString("ip", deviceIp).navigation();
        }
        if (view.getId() == R.id.inverterSchedulingFrameLayout) {
            ARouter.getInstance().build("/config/ScheduleActivity").withOptionsCompat(DeviceSession.session).withString("serialName", deviceSerial).withString("ip", deviceIp).navigation();
        }
        if (view.getId() == R.id.batterySchedulingFrameLayout) {
            // The battery screen receives only the ip, not the serial.
            ARouter.getInstance().build("/config/BatterySchedulingActivity").withOptionsCompat(DeviceSession.session).withString("ip", deviceIp).navigation();
        }
        if (view.getId() == R.id.parameterFrameLayout) {
            // The parameter and power-limit screens are started by explicit intent rather than by
            // route, with the same two extras.
            Intent intent = new Intent(ConfigFunctionChooseActivity.this, EditInverterParametersActivity.class);
            intent.putExtra("ip", deviceIp);
            intent.putExtra("serialName", deviceSerial);
            startActivity(intent);
        }

        if (view.getId() == R.id.powerControlLimitFrameLayout) {
            Intent intent = new Intent(ConfigFunctionChooseActivity.this, ATEditPowerActivity.class);
            intent.putExtra("ip", deviceIp);
            intent.putExtra("serialName", deviceSerial);
            startActivity(intent);
        }
        if (view.getId() == R.id.versionUpgradeFrameLayout) {
            Intent intent;
            // The same 33D serial test as in onBindingReady selects the dedicated upgrade screen;
            // every other serial uses the general one.
            if (Pattern.compile("(MI-|NEP-|NEP|)(33D)[0-9A-Fa-f]{5}").matcher(deviceSerial).matches())
                intent = new Intent(getContext(), Update33DActivity.class);
            else
                intent = new Intent(getContext(), VersionUpgradeActivity.class);
            intent.putExtra("ip", deviceIp);
            intent.putExtra("serialName", deviceSerial);
            startActivity(intent);
        }
    }
}
