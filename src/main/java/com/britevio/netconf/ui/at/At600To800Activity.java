/*
 * Shows a device's power and switches it between 600 and 800 over UDP through UdpCapabilitySlow,
 * which reports back through onData and onMessage. When the intent's isReply extra is true or
 * absent, it sends originalCommand as a query at start. Otherwise it hides the power layout and
 * sends nothing. The save button sends command600 or command800 according to the switch.
 * pendingCommand records the last command sent, and comparing it with originalCommand is how both
 * callbacks tell a query result from a save result.
 */
package com.britevio.netconf.ui.at;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityAt600To800Binding;

import app.base.BaseActivity;
import app.dialog.BaseDialog;
import app.dialog.SnMessageDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.netconf.udp.UdpCapabilitySlow;
import app.netconf.udp.UdpEventListener;
import app.store.device.DeviceModelResolver;
import app.dialog2.LoadingDialog;
import app.dialog2.ReminderDialog;
import app.ui.util.listener.ViewAttachListener;
import app.view.ViewHelper;

import java.util.Objects;

/**
 * AT 系列 600/800 功率切换界面。
 * <p>借助 {@link UdpCapabilitySlow} 完成读取与写入交互，并根据原始指令推断可读 / 可写状态。
 */
@Route(path = "/netconf/At600To800Activity")
public class At600To800Activity extends BaseActivity<ActivityAt600To800Binding> implements UdpEventListener {


    public UdpCapabilitySlow presenter;
    /**
     * From the intent's isReply extra, true when the extra is missing. It decides whether the
     * power controls are shown and a query is sent, and which text a failed save shows.
     */
    public boolean isReply;
    /**
     * Query command; while pendingCommand still equals it, a callback is treated as a read result.
     */
    public String originalCommand = "7937004015000000ffffffffffff0c00eeeeeeeeffffffff01000000000000000000000000000000000000000000000000000000000000000000dbdd0000";
    public String command800 = "7937004015000000ffffffffffff0c00eeeeeeeeffffffff010000000000000000c8000000000000000000000000000000000000000000000000dba58fd9";
    public String command600 = "7937004015000000ffffffffffff0c00eeeeeeeeffffffff01000000000000000096000000000000000000000000000000000000000000000000db732b51";
    /**
     * Starts as the query; onClick replaces it with a set command, and it is never set back except
     * in onBindingReady.
     */
    public String pendingCommand = originalCommand;
    /**
     * Follows the switch. Because setChecked in onData also fires the switch listener, it tracks
     * the device reading as well.
     */
    public int targetPower = 600;


    @Override
    public void onClick(View v) {
        // The save button is registered through setClickableViews in onBindingReady, and that is
        // how clicks reach here.
        if (v.getId() == R.id.pwrSaveButton) {
            pendingCommand = targetPower == 600 ? command600 : command800;
            LoadingDialog.getInstance(this).show();
            // Sends with false as the last argument, where the query sends true.
            presenter.start2(pendingCommand, getIntent().getStringExtra("ip"), 8900, false);
        }
    }

    @Override
    public void onData(byte[] buffer, boolean isRead) {
        LoadingDialog.dismissLoading();
        // %02X formats a negative byte as its unsigned value, so 0xC8 stays "C8" and parses as
        // 200.
        String hexByte = String.format("%02X", buffer[32]);
        String powerHex = "" + hexByte;

        // The byte value times 4: 150 gives 600 and 200 gives 800. Any other value updates only
        // the text and leaves the switch as it is.
        int actualPower = Integer.parseInt(powerHex, 16) * 4;
        if (actualPower == 600) {
            binding.switch1.setChecked(false);
        } else if (actualPower == 800) {
            binding.switch1.setChecked(true);
        }
        binding.pwrTextView.setText(String.valueOf(actualPower));

        // Only after a save has replaced pendingCommand does a reply count as a successful set.
        if (!Objects.equals(pendingCommand, originalCommand)) {
            BaseDialog snr = SnMessageDialog.newInstance(At600To800Activity.this, getResources().getString(R.string.netconf_set_success), new UpgradeDialogListener() {
                @Override
                public void onDialogButton(View v, BaseDialog d, boolean isCancel) {
                    d.dismissSafely();
                }
            });
            snr.show();
        }
    }

    @Override
    public void onMessage(String message, boolean isRead) {
        LoadingDialog.dismissLoading();
        // A failed query offers retry: detachView shows the retrieving dialog and resends the
        // query, while attachView only dismisses.
        if (Objects.equals(originalCommand, pendingCommand)) {
            ReminderDialog.getInstanceWithCancel(At600To800Activity.this, getResources().getString(R.string.netconf_read_failure), getResources().getString(R.string.netconf_retry), getResources().getString(R.string.netconf_cancel), new ViewAttachListener() {
                @Override
                public void detachView(View v, app.dialog2.BaseDialog d) {
                    d.dismissSafely();
                    LoadingDialog.getInstanceWithMessage(At600To800Activity.this, getResources().getString(R.string.netconf_retrieve)).show();
                    presenter.start2(pendingCommand, getIntent().getStringExtra("ip"), 8900, true);

                }

                @Override
                public void attachView(View v, app.dialog2.BaseDialog d) {
                    d.dismissSafely();
                }
            }).show();
        } else {
            // After a failed save, isReply true shows the set-failure text, while isReply false
            // shows the set-success text.
            String message1 = isReply ? getResources().getString(R.string.netconf_set_failure) : getResources().getString(R.string.netconf_set_success);
            BaseDialog snr = SnMessageDialog.newInstance(At600To800Activity.this, message1, new UpgradeDialogListener() {
                @Override
                public void onDialogButton(View v, BaseDialog d, boolean isCancel) {
                    d.dismissSafely();
                }
            });
            snr.show();
        }
    }

    @Override
    public void onBindingReady() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0x00000000);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setClickableViews(binding.pwrSaveButton);
        isReply = getIntent().getBooleanExtra("isReply", true);
        binding.modelTextView.setText(DeviceModelResolver.getDeviceModel(getIntent().getStringExtra("serialName")));
        binding.snTextView.setText(ViewHelper.startBuilder("SN:").append(getIntent().getStringExtra("serialName")).toString());
        presenter = new UdpCapabilitySlow(this);


        // The switch listener is attached only in this branch, so with isReply false targetPower
        // stays 600.
        if (isReply) {
            LoadingDialog.getInstanceWithMessage(At600To800Activity.this, getResources().getString(R.string.netconf_retrieve)).show();
            pendingCommand = originalCommand;
            binding.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    targetPower = b ? 800 : 600;
                }
            });
            presenter.start2(pendingCommand, getIntent().getStringExtra("ip"), 8900, true);
        } else {
            // With isReply false no query is sent and the power section is hidden.
            binding.powerLinearLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter so that no callback arrives after destruction; the null check covers
        // an early destroy.
        if (presenter != null) presenter.stop();
    }

}
