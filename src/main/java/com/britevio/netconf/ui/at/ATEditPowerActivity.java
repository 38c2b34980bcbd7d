/*
 * Edits a device's power over UDP. UdpCapabilityFast sends and receives, then calls back onData
 * with a reply or onMessage on failure. onBindingReady creates the presenter, codec and frame
 * encoder, then sends a query frame to the intent's ip on port 8900. The seek bar and the save
 * button are wired to separate listener classes that receive this activity. The reply byte at
 * index 32 fills both the power text and the seek bar.
 */
package com.britevio.netconf.ui.at;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityEditPwrBinding;

import app.base.BaseActivity;
import app.wifi2.ProtocolUtil;
import app.codec.SimpleFrameEncoder;
import app.dialog.BaseDialog;
import app.dialog.SnMessageDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.netconf.udp.UdpCapabilityFast;
import app.netconf.udp.UdpEventListener;
import netconf.ui.power.PowerDismissCallback;
import netconf.ui.power.PowerRetrieveListener;
import netconf.ui.power.PowerSeekBarListener;
import netconf.ui.power.PowerSendClickListener;
import app.store.codec.HexCodec;
import app.dialog2.LoadingDialog;
import app.dialog2.ReminderDialog;
import app.view.ViewHelper;

/**
 * AT 设备功率编辑。
 * <p>读取 / 写入动作委托给 {@link UdpCapabilityFast}。
 */
public class ATEditPowerActivity extends BaseActivity<ActivityEditPwrBinding> implements UdpEventListener {

    public HexCodec codec;
    public SimpleFrameEncoder commandBuilder;
    /**
     * The frame last built; at start it is the query frame buildFrame(true, 0).
     */
    public String currentCommand;
    /**
     * Created in onBindingReady before its first start2 call and stopped in onDestroy.
     */
    public UdpCapabilityFast presenter;
    /**
     * Target address taken from the intent's ip extra.
     */
    public String ip = "";
    /**
     * Used only when onMessage reports a failure with isRead false, to choose between a retry
     * dialog and a set-failure message.
     */
    public boolean isReadMode = true;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onData(byte[] buffer, boolean isRead) {
        // Every reply closes the loading dialog before the values are shown.
        LoadingDialog.dismissLoading();
        String hexResponse = codec.toHexString(buffer);
        // The bytes are turned into hex and back through the codec before indexing; the reply must
        // hold at least 33 bytes, because index 32 is read.
        byte[] responseData = codec.fromHex(hexResponse);

        String powerHex = codec.toHex(responseData[32]);

        // The power byte is turned into hex text and then into an int by ProtocolUtil.toOffset;
        // the same value goes to the text here and to the seek bar below.
        binding.pwrText.setText(String.valueOf(ProtocolUtil.toOffset(powerHex)));
        String powerHex1 = codec.toHex(responseData[32]);
        binding.pwrSeekBar.setProgress(ProtocolUtil.toOffset(powerHex1));
        // A reply to a write also refreshes the display from the returned byte, then confirms
        // success.
        if (!isRead) {
            BaseDialog snr = SnMessageDialog.newInstance(this, getResources().getString(R.string.netconf_set_success), new UpgradeDialogListener() {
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
        // Inside this branch isRead is true, so the ternary always picks the read-failure text.
        if (isRead) {
            BaseDialog snr = SnMessageDialog.newInstance(this, isRead ? getResources().getString(R.string.netconf_read_failure) : getResources().getString(R.string.netconf_set_failure), new UpgradeDialogListener() {
                @Override
                public void onDialogButton(View v, BaseDialog d, boolean isCancel) {
                    d.dismissSafely();
                }
            });
            snr.show();
        } else {
            // With isRead false, the activity's own isReadMode flag decides: retry or cancel
            // through PowerRetrieveListener, or a set-failure message with PowerDismissCallback.
            if (isReadMode) {
                ReminderDialog.getInstanceWithCancel(this, getResources().getString(R.string.netconf_read_failure), getResources().getString(R.string.netconf_retry), getResources().getString(R.string.netconf_cancel), new PowerRetrieveListener(this)).show();
            } else {
                SnMessageDialog.newInstance(this, getResources().getString(R.string.netconf_set_failure), new PowerDismissCallback(this)).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onBindingReady created the presenter.
        if (presenter != null) presenter.stop();
    }

    @Override
    public void onBindingReady() {


        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0x00000000);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        presenter = new UdpCapabilityFast(this);
        codec = new HexCodec();
        commandBuilder = new SimpleFrameEncoder();
        binding.editPwrSn.setText(ViewHelper.startBuilder("SN:").append(getIntent().getStringExtra("serialName")).toString());
        ip = getIntent().getStringExtra("ip");
        binding.pwrSeekBar.setOnSeekBarChangeListener(new PowerSeekBarListener(this));
        binding.pwrSaveButton.setOnClickListener(new PowerSendClickListener(this));
        LoadingDialog.getInstanceWithMessage(this, getResources().getString(R.string.netconf_retrieve)).show();
        // Stores the query frame in currentCommand, which the other listeners can read, before
        // sending it with true as the last argument.
        currentCommand = commandBuilder.buildFrame(true, 0);
        presenter.start2(currentCommand, ip, 8900, true);
    }
}
