/*
 * Drives a device firmware-version screen. It reads a serial number and IP from the launching
 * intent, opens a UDP session to port 8900 and waits for the device to reply. A handshake reply
 * fills in the MCU type and the current version from fixed byte offsets, and starts a server
 * lookup of upgrade data. Any other reply shows a reboot notice and disables the upgrade action.
 * Tapping the version frame opens an upgrade dialog whose confirm button restarts the session with
 * the upgrade file message, tapping the version text repeats the handshake, and onDestroy releases
 * the connection and the static dialog fields set here.
 */
package com.britevio.netconf.ui.at;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityVersionUpgradeBinding;
import com.britevio.sdk.config.model.VersionUpgradeDataModel;
import com.britevio.sdk.config.model.VersionUpgradeRequestModel;
import com.britevio.sdk.net.AndroidObservable;
import com.britevio.widget.title.TitleBar;

import app.base.BaseActivity;
import app.store.codec.HexCodec;
import app.store.device.DeviceModelResolver;
import app.dialog.BaseDialog;
import app.dialog.SnMessageDialog;
import app.dialog.UpgradeDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.input2.FrameEncoder;
import app.netconf.udp.SessionAdapter;
import app.netconf.udp.UdpEventListener;
import netconf.ui.power.VersionDismissCallback;
import netconf.ui.power.VersionFlagObserver;
import netconf.ui.power.VersionListObserver;
import netconf.ui.power.VersionNameObserver;
import app.setup.VersionUpgradeObserver;
import app.setup.VersionUpgradeViewModel;
import app.dialog2.LoadingDialog;
import app.core.widget.title.TitleBarListener;

@Route(path = "/netconf/VersionUpgradeActivity")
public class VersionUpgradeActivity
            extends BaseActivity<ActivityVersionUpgradeBinding>
            implements UdpEventListener {
    public static final int NO_FLAG = 0;

    /**
     * Both are replaced in onBindingReady by intent extras; getStringExtra returns null when an
     * extra is absent, so the empty defaults do not survive that step.
     */
    public String deviceIp = "", serialName = "";
    /**
     * Starts true and is cleared only when a non-handshake reply arrives in onData; while it is
     * false, confirming the upgrade dialog does nothing.
     */
    public boolean upgradeEnabled = true;
    /**
     * Created once in onBindingReady and reused by every later start2 call; stopped in onDestroy.
     */
    public SessionAdapter connection;
    /**
     * deviceKey is rebuilt from the serial number before each handshake start; targetVersion is
     * read by the confirm handler but never assigned in this class, so it keeps its empty default
     * unless set from outside.
     */
    public String deviceKey = "", targetVersion = "";
    /**
     * Parsed from offset 13 of a handshake reply, sent with the upgrade lookup request and written
     * as two decimal digits in the confirm handler.
     */
    public int mcuType = 0;
    /**
     * Decimal text of the byte at offset 14 of the handshake reply; it is shown in versionText and
     * passed to the upgrade dialog as the current version.
     */
    public String currentVersion = "";
    public HexCodec byteConverter;
    public FrameEncoder packetHelper;
    /**
     * Public and not assigned in this class; it must hold a value before the version frame is
     * clicked, because its version fills the dialog and its file message becomes the first start2
     * argument on confirm.
     */
    public VersionUpgradeDataModel.Lists upgradeInfo;

    public VersionUpgradeViewModel viewModel;

    @Override
    public void onBindingReady() {
        // Scoped to this activity through ViewModelProvider, so it is the same instance that
        // onData later passes to VersionUpgradeObserver.
        viewModel = new ViewModelProvider(this).get(VersionUpgradeViewModel.class);

        // Observers are registered before the connection starts, so they are already in place when
        // the lookup started from onData produces values.
        viewModel.textData.observe(this, new VersionNameObserver(this));
        viewModel.flagData.observe(this, new VersionFlagObserver(this));
        viewModel.versionUpgrade.observe(this, new VersionListObserver(this));

        // Routes clicks on both views to onClick, which tells them apart by view id.
        setClickableViews(binding.versionFrame, binding.versionText);
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // Right title-bar clicks keep the interface's default behaviour.
                TitleBarListener.super.onRightClick(titleBar);
            }
        });

        byteConverter = new HexCodec();
        packetHelper = new FrameEncoder();

        // These reads must come before buildFrame below, since the device key is derived from the
        // serial number.
        serialName = getIntent().getStringExtra("serialName");
        deviceIp = getIntent().getStringExtra("ip");

        binding.snText.setText(serialName);
        deviceKey = packetHelper.buildFrame(serialName);

        // The handshake branch of onData does not dismiss this dialog; only the reboot branch of
        // onData and onMessage call dismissLoading.
        LoadingDialog
                .getInstanceWithMessage(this, getResources().getString(R.string.netconf_retrieve))
                .show();
        this.connection = new SessionAdapter(this);
        // The retry in onClick also uses port 8900 with a true flag; the upgrade confirm path
        // passes false instead.
        connection.start2(deviceKey, deviceIp, 8900, true);
    }

    @Override
    public void onData(byte[] payload, boolean isHandshake) {
        // A handshake payload must be at least 15 bytes long, because offsets 13 and 14 are read
        // directly; a shorter array throws ArrayIndexOutOfBoundsException.
        if (isHandshake) {
            mcuType = byteConverter.parseHexInt(byteConverter.toHex(payload[13]));
            currentVersion = String.valueOf(byteConverter.parseHexInt(byteConverter.toHex(payload[14])));
            binding.versionText.setText(String.valueOf(byteConverter.parseHexInt(byteConverter.toHex(payload[14]))));

            // The server lookup is skipped when the serial number is empty; the MCU type sent with
            // the request is the one just parsed.
            if (!serialName.isEmpty()) {
                VersionUpgradeRequestModel request = new VersionUpgradeRequestModel();
                request.setSn(serialName);
                request.setMcu(mcuType);
                // Wraps the config API call in AndroidObservable and subscribes a
                // VersionUpgradeObserver that holds the view model.
                AndroidObservable.create(viewModel.configApi.getVersionUpgrade(request))
                        .subscribe(new VersionUpgradeObserver(viewModel));
            }
        } else {
            // Any non-handshake reply disables the upgrade confirm path and replaces the loading
            // dialog with the reboot notice.
            upgradeEnabled = false;
            LoadingDialog.dismissLoading();
            SnMessageDialog.newInstance(
                            this,
                            getResources().getString(R.string.netconf_device_reboot),
                            new UpgradeDialogListener() {
                                @Override
                                public void onDialogButton(View clickedView, BaseDialog dialog, boolean boolValue) {
                                    dialog.dismissSafely();
                                    // Only a confirming press closes the activity; otherwise the
                                    // screen stays open with upgrades disabled.
                                    if (boolValue) finish();
                                }
                            })
                    .show();
        }
    }

    @Override
    public void onMessage(String message, boolean showDialg) {
        // Every failure shows the same fixed text; neither the message nor the flag passed in is
        // used.
        LoadingDialog.dismissLoading();
        SnMessageDialog.newInstance(
                        VersionUpgradeActivity.this,
                        getResources().getString(R.string.netconf_connection_fail),
                        new VersionDismissCallback(this))
                .show();
    }

    @Override
    public void onClick(final View view) {
        // The two id checks are separate ifs, so a view that matches neither id falls through with
        // no effect.
        if (view.getId() == R.id.versionFrameLayout) {
            String sn = serialName;
            String current = currentVersion;
            String target = upgradeInfo.getVersion();

            UpgradeDialogListener listener =
                    new UpgradeDialogListener() {
                        @Override
                        public void onDialogButton(View input, BaseDialog dialog, boolean isConfirm) {
                            dialog.dismissSafely();
                            // Both cancelling and a disabled upgrade return right after the dialog
                            // is dismissed, so nothing is built or started.
                            if (!isConfirm) return;
                            if (!upgradeEnabled) return;

                            String sn = serialName;
                            int mcu = mcuType;
                            String target = targetVersion;
                            String nonce = "000000";
                            String sig = "ffffffff";

                            FrameEncoder enc = packetHelper;
                            boolean isBdnz = DeviceModelResolver.getDeviceModelByPattern(sn).equals("BDNZ-WIFI");
                            String header = "7941000031";

                            StringBuilder sb = new StringBuilder(header);
                            sb.append(enc.reverseHexBytes(sn));
                            sb.append(sig);
                            // Pads the MCU value to two digits: 7 is appended as "07", while 12 is
                            // appended as "12".
                            if (mcu <= 9) {
                                sb.append("0");
                            }
                            sb.append(mcu);
                            sb.append(enc.charsToHex(target));

                            if (isBdnz) {
                                sb.append(nonce);
                            } else {
                                sb.append("0000");
                            }

                            String frame = sb.toString();
                            int frameLen = frame.length();
                            int byteCount = frameLen / 2;
                            byte[] frameBytes = new byte[byteCount];

                            // Packs each pair of hex characters into one byte, high nibble first:
                            // "79" gives (7 << 4) + 9 = 0x79.
                            for (int i = 0; i < frameLen; i += 2) {
                                frameBytes[i / 2] = (byte) ((Character.digit(frame.charAt(i), 16) << 4) + Character.digit(frame.charAt((i + 1)), 16));
                            }

                            String.valueOf(byteCount);

                            // Additive checksum over bytes 1..n-2, stored in the second-to-last byte
                            byte checkSum = 0x00;
                            for (int i = 1; i <= byteCount - 2; i++) {
                                checkSum += frameBytes[i];
                            }
                            long mask = 0xFF;
                            frameBytes[byteCount - 2] = (byte) (checkSum & mask);

                            // XOR checksum over bytes 1..n-3, stored in the last byte
                            byte xorChecksum = 0x00;
                            for (int i = 1; i <= byteCount - 3; i++) {
                                xorChecksum = (byte) (xorChecksum ^ frameBytes[i]);
                            }
                            frameBytes[byteCount - 1] = (byte) (xorChecksum & mask);
                            enc.toHex(frameBytes);

                            // Shows the loading dialog again, then restarts the session with the
                            // upgrade file message in place of the device key.
                            LoadingDialog.getInstanceWithMessage(
                                            VersionUpgradeActivity.this,
                                            getResources().getString(R.string.netconf_retrieve))
                                    .show();
                            connection.start2(
                                    upgradeInfo.getFileMsg(),
                                    deviceIp,
                                    8900,
                                    false);
                        }
                    };

            // Values reach UpgradeDialog through static fields rather than the constructor, so
            // they stay set across instances until overwritten or cleared at destroy.
            UpgradeDialog.context = this;
            UpgradeDialog.snText = sn;
            UpgradeDialog.currentVersion = current;
            UpgradeDialog.targetVersion = target;
            // The new instance is not kept; the next line shows whatever UpgradeDialog.dialog
            // holds after construction.
            new UpgradeDialog(this, listener);
            UpgradeDialog.dialog.show();
        }

        // Retry path: hides the version frame, rebuilds the device key and restarts the session in
        // handshake mode with the loading dialog shown.
        if (view.getId() == R.id.versionTextView) {
            binding.versionFrame.setVisibility(View.GONE);
            deviceKey = packetHelper.buildFrame(serialName);
            LoadingDialog.getInstanceWithMessage(this, getResources().getString(R.string.netconf_retrieve))
                    .show();
            connection.start2(deviceKey, deviceIp, 8900, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onBindingReady created the
        // connection.
        if (connection != null) connection.stop();
        // Clears the shared static dialog state only when this activity set it, so a later
        // instance that has taken over those fields keeps them.
        if (UpgradeDialog.context == this) {
            UpgradeDialog.context = null;
            UpgradeDialog.dialog = null;
            UpgradeDialog.callback = null;
        }
    }
}
