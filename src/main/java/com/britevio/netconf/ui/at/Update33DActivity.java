/*
 * Reads and upgrades the firmware of one or more devices by sending short command sequences over
 * UDP to port 48899 at the chosen device's address. The target is either a scanned HostInfo list
 * picked through a spinner, or a single serialName and ip passed as extras. activeCommands holds
 * the running sequence and commandStep the index last sent. onBinary advances on each reply and
 * onText handles the no-reply path, and both tell a query or reboot (three entries) from an
 * upgrade (four entries) by length. Versions are compared as strings against 3.02.04 with
 * compareTo.
 */
package com.britevio.netconf.ui.at;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import app.base.BaseActivity;
import net.scan.ResultCallback;
import app.dialog.BaseDialog;
import app.dialog.SnMessageDialog;
import app.dialog.UpgradeDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.netconf.model.HostInfo;
import app.netconf.model.WifiProfile;
import app.netconf.udp.UdpMessageListener;
import app.netconf.udp.UdpSession;
import app.dialog2.LoadingDialog;
import app.dialog2.ReminderDialog;
import app.ui.util.listener.ViewAttachListener;
import app.core.widget.title.TitleBarListener;

import com.britevio.iaq.R;
import com.britevio.netconf.databinding.ActivityVersionUpgrade33dBinding;
import com.britevio.widget.title.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Update33DActivity extends BaseActivity<ActivityVersionUpgrade33dBinding> implements ResultCallback, UdpMessageListener {
    /**
     * onBinary and onText pick a branch by array length alone: 4 means upgrade, and 3 means
     * version query or reboot. Changing an entry count therefore changes which path runs.
     * activeCommands starts as its own three-entry array until a click or reply points it at one
     * of the others.
     */
    public String[] versionQueryCommands = new String[]{
            "MI-A11ASSISTHREAD", "+ok", "AT+VER\r\n"
    }, activeCommands = new String[]{
            "MI-A11ASSISTHREAD", "+ok", "AT+VER\r\n"
    }, rebootCommands = new String[]{
            "MI-A11ASSISTHREAD", "+ok", "AT+Z\r\n"
    }, upgradeCommands = new String[]{
            "MI-A11ASSISTHREAD", "+ok", "AT+VER\r\n", "AT+UPURL=http://firmware.example/mydownload/HF_WF/,NW8997_LPT270_3.02.04_V2.4_20240322-upgrade.bin\r\n"};
    /**
     * commandStep indexes the command last sent in activeCommands. retryCount limits automatic
     * restarts of a sequence to three.
     */
    public int commandStep = 0, retryCount = 0;
    public UdpSession sender;
    public String serialName = "",ip = "";
    /**
     * In this class, the mac field of each HostInfo is read and written as the device's firmware
     * version string. An empty value means no version has been read yet.
     */
    public java.util.List<HostInfo> devices = new ArrayList<>();

    @Override
    public void onBindingReady() {
       // This is an unchecked cast of whatever was stored under the data extra. It stays null when
       // no list was passed, and every later use checks for that.
       devices = (java.util.List<HostInfo>) getIntent().getSerializableExtra("data");
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                Intent intent = new Intent();
                // Result code 1203 is also set by onBackPressed, so the caller gets the same code
                // on either way out.
                setResult(1203, intent);
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                TitleBarListener.super.onRightClick(titleBar);
            }
        });
        serialName = getIntent().getStringExtra("serialName");
        ip = getIntent().getStringExtra("ip");
        if (devices != null) {
            java.util.List<String> spinnerItems = new ArrayList<>();

            // 添加最新扫描到的设备
            for (HostInfo device : devices) {
                // A null name becomes an empty label. Keeping one entry per device keeps spinner
                // positions in line with list indexes.
                String deviceInfo = device.name != null ? device.name : "";
                // Each replace removes every occurrence, not only a leading one. NEP- goes before
                // NEP so no hyphen is left, and MI-ABC shows as ABC.
                deviceInfo = deviceInfo.replace("MI-", "").replace("NEP-", "").replace("NEP", "");
                spinnerItems.add(deviceInfo);
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            deviceSpinner = findViewById(R.id.spinner);
            deviceSpinner.setAdapter(adapter);
            if (devices.size() > 0) {
                binding.versionText.setText(devices.get(0).getMac());
                // The upgrade frame shows only for a non-empty version that compares less than or
                // equal to 3.02.04. For example, 3.01.09 first differs at the fourth character
                // ('1' < '2'), so compareTo is negative and the frame shows. An empty or higher
                // version hides it.
                binding.versionFrame.setVisibility(devices.get(0).getMac().isEmpty() || devices.get(0).getMac().compareTo("3.02.04") < 1 ? (devices.get(0).getMac().isEmpty() ? View.GONE : View.VISIBLE) : View.GONE);
            }
            deviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner position is used directly as an index into devices, which
                    // depends on the adapter items keeping the list's order.
                    selectedIndex = position;
                    if (!devices.get(selectedIndex).getMac().isEmpty()) {
                        binding.versionText.setText(devices.get(selectedIndex).getMac());
                        binding.versionFrame.setVisibility(devices.get(selectedIndex).getMac().compareTo("3.02.04") < 1 ? (devices.get(selectedIndex).getMac().isEmpty() ? View.GONE : View.VISIBLE) : View.GONE);
                    } else {
                        binding.versionText.setText("");
                        binding.versionFrame.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        // When a serialName extra is present, the spinner gets a one-entry adapter with that name.
        // If both extras were passed, this replaces the device-list adapter set above, while
        // selectedIndex still indexes devices.
        if (serialName != null) {
            java.util.List<String> spinnerItems = new ArrayList<>();
            spinnerItems.add(serialName);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            Spinner spinner = findViewById(R.id.spinner);
            spinner.setAdapter(adapter);
        }
        binding.versionNameText.setText(getResources().getString(R.string.netconf_version) + "3.02.04");
        // Replies to sends from this session come back through onBinary and onText on this
        // activity.
        sender = new UdpSession(Update33DActivity.this);
        setClickableViews(binding.versionText, binding.versionFrame);
    }
    public Spinner deviceSpinner;
    public int selectedIndex = 0;

    @Override
    public void onBackPressed() {
        SetFailureDialog.dismiss();
        Intent intent = new Intent();
        setResult(1203, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Tapping the version starts a query only when no version is shown yet. The version reply
        // is handled in onBinary once commandStep reaches 2.
        if (v.getId() == R.id.versionTextView) {
            if (binding.versionText.getText().toString().isEmpty()) {
                LoadingDialog.getInstance(this).show();
                retryCount = 0;
                activeCommands = versionQueryCommands;
                commandStep = 0;
                // The address is the selected device's ip when a list was passed, otherwise the ip
                // extra. This choice is repeated at every send below.
                sender.connect(activeCommands[commandStep], devices != null ? devices.get(selectedIndex).getIp() : ip, 48899, false);
            }
        }
        if (v.getId() == R.id.versionFrameLayout) {
            // Text that contains the target version counts as up to date before any comparison is
            // made.
            if (binding.versionText.getText().toString().contains("3.02.04")) {
                showWarningToast(getResources().getString(R.string.netconf_current_version_is_up_to_date));
                return;
            }
            // With a list, the stored version is compared. Otherwise the displayed text is. A
            // result of less than 1 means equal to or lexicographically below 3.02.04.
            if ((devices != null ? devices.get(selectedIndex).getMac() : binding.versionText.getText().toString()).compareTo("3.02.04") < 1) {
                String deviceName;
                if (devices != null) {
                    String name = devices.get(selectedIndex).name;
                    deviceName = (name == null ? "" : name).replace("MI-", "").replace("NEP-", "").replace("NEP", "");
                } else {
                    deviceName = serialName;
                }
                String currentVersion = devices != null ? devices.get(selectedIndex).getMac() : binding.versionText.getText().toString();
                UpgradeDialogListener listener = new UpgradeDialogListener() {
                    @Override
                    public void onDialogButton(View clickView, BaseDialog dialog, boolean isConfirm) {
                        dialog.dismissSafely();
                        // Confirming starts the four-entry upgrade sequence from step 0 with a
                        // fresh retry count.
                        if (isConfirm) {
                            LoadingDialog.getInstance(Update33DActivity.this).show();
                            activeCommands = upgradeCommands;
                            commandStep = 0;
                            retryCount = 0;
                            sender.connect(activeCommands[commandStep], devices != null ? devices.get(selectedIndex).getIp() : ip, 48899, false);
                        }
                    }
                };
                // UpgradeDialog's content is set through static fields before the constructor
                // runs, and the shown dialog is reached through UpgradeDialog.dialog. onDestroy
                // clears these statics while context still points at this activity.
                UpgradeDialog.context = this;
                UpgradeDialog.snText = deviceName;
                UpgradeDialog.currentVersion = currentVersion;
                UpgradeDialog.targetVersion = "3.02.04";
                new UpgradeDialog(this, listener);
                UpgradeDialog.dialog.show();
            }
        }
    }

    @Override
    public void onResults(java.util.ArrayList<WifiProfile> results) {
    }

    @Override
    public void onBinary(byte[] data, boolean isUdp, String text) {
        // The step logic and view updates below run on the main thread, and each Thread.sleep
        // pauses that thread for 300 ms.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Handle different responses based on the command
                if (commandStep == 2) {
                    // An error reply at step 2 resends the same entry without counting against
                    // retryCount.
                    if (text.contains("+ERR=-1")) {
                        // Retry the same command
                        sender.connect(activeCommands[commandStep], devices != null ? devices.get(selectedIndex).getIp() : ip, 48899, false);
                    } else if (text.contains("+ok=")) {
                        // Process version information
                        Pattern pattern = Pattern.compile("\\d+\\.\\d+\\.\\d+");
                        Matcher matcher = pattern.matcher(text);
                        // The first dotted number triple in the reply is taken as the version. A
                        // reply containing 3.01.09 yields 3.01.09, which is at or below 3.02.04
                        // and enters the branch below.
                        if (matcher.find()) {
                            String foundVersion = matcher.group();
                            if (foundVersion.compareTo("3.02.04") < 1) {
                                if (devices != null) {
                                    // Writing the version back into mac lets later spinner
                                    // selections and the frame click use it without a new query.
                                    devices.get(selectedIndex).upgradable = true;
                                    devices.get(selectedIndex).mac = foundVersion;
                                }
                                // Display found version
                                (devices != null ? binding.versionText : ((TextView)findViewById(R.id.versionTextView))).setText(devices != null ? devices.get(selectedIndex).getMac() : foundVersion);
                                findViewById(R.id.versionFrameLayout).setVisibility(View.VISIBLE);

                                // Version is not newer than 3.02.04
                                if (activeCommands.length == 4) {
                                    // In the upgrade sequence, a listed device is checked against
                                    // the target once more before step 3 is sent. Without a list,
                                    // step 3 goes straight to the ip extra.
                                    if (devices != null) {
                                        if (devices.get(selectedIndex).getMac().compareTo("3.02.04") < 1) {
                                            binding.versionFrame.setVisibility(devices.get(selectedIndex).getMac().isEmpty() ? View.GONE : View.VISIBLE);
                                            binding.versionNameText.setText(getResources().getString(R.string.netconf_version) + "3.02.04");
                                            // Step 3 is the fourth entry, and its reply is handled
                                            // in the commandStep == 3 branch.
                                            commandStep++;
                                            try {
                                                Thread.sleep(300);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            sender.connect(activeCommands[commandStep], devices != null ? devices.get(selectedIndex).getIp() : ip, 48899, false);
                                        } else {
                                            findViewById(R.id.versionFrameLayout).setVisibility(View.GONE);
                                            showWarningToast(getResources().getString(R.string.netconf_latest_version));
                                        }
                                    } else {
                                        commandStep++;
                                        try {
                                            Thread.sleep(300);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        sender.connect(activeCommands[commandStep], ip, 48899, false);
                                    }
                                    // The plain loading dialog is replaced, after a 300 ms pause,
                                    // by one showing the longer-wait message while the step 3
                                    // reply is awaited.
                                    LoadingDialog.dismissLoading();
                                    try {
                                        Thread.sleep(300);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    LoadingDialog.getInstanceWithMessage(Update33DActivity.this, getResources().getString(R.string.netconf_update_about_3_minutes)).show();
                                } else {
                                    // All response handled, dismiss loading
                                    LoadingDialog.dismissLoading();
                                }
                            } else {
                                // A version above the target hides the upgrade frame and ends the
                                // wait.
                                findViewById(R.id.versionFrameLayout).setVisibility(View.GONE);
                                LoadingDialog.dismissLoading();
                            }
                        }
                    } else if (!text.contains("+ok")){
                        // Non ok response, restart the whole process
                        if (retryCount < 3) {
                            // Any other reply without +ok restarts the sequence from step 0, up to
                            // three times. After that the loading dialog is dismissed with no
                            // further message.
                            retryCount++;
                            commandStep = 0;
                            sender.connect(activeCommands[commandStep], devices != null ? devices.get(selectedIndex).getIp() : ip, 48899, false);
                        } else {
                            LoadingDialog.dismissLoading();
                        }
                    } else {
                        // A reply that holds +ok but not +ok= is taken as the end of the sequence,
                        // as with the last reboot entry, and leads to the reboot notice.
                        findViewById(R.id.versionFrameLayout).setVisibility(View.GONE);
                        LoadingDialog.dismissLoading();
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Rebooting device
                        SnMessageDialog.newInstance(Update33DActivity.this, getResources().getString(R.string.netconf_device_reboot), new UpgradeDialogListener() {
                            @Override
                            public void onDialogButton(View clickView, BaseDialog dialog, boolean isConfirm) {
                                dialog.dismissSafely();
                                // 检查是否还有设备未处理
                                if (devices != null && selectedIndex < devices.size() -1) {
                                    // With a list, the user can go on to the next device. The
                                    // check selectedIndex < size - 1 keeps the increment inside
                                    // the list.
                                    ReminderDialog.getInstanceWithCancel(Update33DActivity.this, getResources().getString(R.string.netconf_update_next_device), getResources().getString(R.string.netconf_upgrade), getResources().getString(R.string.netconf_cancel), new ViewAttachListener() {
                                        @Override
                                        public void detachView(View clickView, app.dialog2.BaseDialog dialog) {
                                            dialog.dismissSafely();
                                            // setSelection to a new position fires onItemSelected,
                                            // which refreshes versionText and the frame for the
                                            // next device.
                                            selectedIndex++;
                                            deviceSpinner.setSelection(selectedIndex);
                                        }
                                        @Override
                                        public void attachView(View clickView, app.dialog2.BaseDialog dialog) {
                                            dialog.dismissSafely();
                                        }
                                    }).show();
                                }
                            }
                        }).show();
                    }
                } else if (commandStep == 3) {
                    // Step 3 answers the upgrade command. Any reply without =Update success counts
                    // as a failure.
                    LoadingDialog.dismissLoading();
                    if (text.contains("=Update success")) {
                        if (devices != null){
                            // selected records the per-device outcome: true here, false on the
                            // failure path.
                            devices.get(selectedIndex).selected = true;
                            devices.get(selectedIndex).mac = "3.02.04";
                            binding.versionText.setText(devices.get(selectedIndex).getMac());
                        } else binding.versionText.setText("3.02.04");
                        // On success the three-entry reboot sequence starts from step 0. Its
                        // replies follow the same steps, and its final +ok reply ends in the
                        // reboot notice.
                        activeCommands = rebootCommands;
                        commandStep = 0;
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        sender.connect(activeCommands[commandStep], devices != null ? devices.get(selectedIndex).getIp() : ip, 48899, false);
                    } else {
                        if (devices != null){
                            devices.get(selectedIndex).selected = false;
                        }
                        SnMessageDialog.newInstance(Update33DActivity.this, getResources().getString(R.string.netconf_update_failed), new UpgradeDialogListener() {
                            @Override
                            public void onDialogButton(View clickView, BaseDialog dialog, boolean isConfirm) {
                                dialog.dismissSafely();
                            }
                        }).show();
                    }
                } else {
                    // Replies at steps 0 and 1 land here and send two commands. From step 0, entry
                    // 1 goes out, then entry 2 after 300 ms, leaving commandStep at 2 so the next
                    // reply is read as the version answer.
                    commandStep++;
                    sender.connect(activeCommands[commandStep], devices != null ? devices.get(selectedIndex).getIp() : ip, 48899, false);
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    sender.connect(activeCommands[++commandStep], devices != null ? devices.get(selectedIndex).getIp() : ip, 48899, false);
                }
            }
        });
    }

    @Override
    public void onText(String data, boolean isUdp) {
        // No reply arrived: retry the version query, or offer a retry dialog
        if (activeCommands.length == 3){
            // In a three-entry sequence, the run restarts from entry 0 up to three times. After
            // that, a dialog offers a retry.
            if (retryCount < 3) {
                retryCount++;
                commandStep = 0;
                sender.connect(activeCommands[0], devices != null ? devices.get(selectedIndex).getIp() : ip, 48899, false);
            } else {
                LoadingDialog.dismissLoading();
                ReminderDialog.getInstanceWithCancel(Update33DActivity.this, getResources().getString(R.string.netconf_update_read_timeout), getResources().getString(R.string.netconf_retry), getResources().getString(R.string.netconf_cancel), new ViewAttachListener() {
                    @Override
                    public void detachView(View clickView, app.dialog2.BaseDialog dialog) {
                        dialog.dismissSafely();
                        // Retrying from the dialog resets retryCount, which allows three more
                        // automatic restarts.
                        commandStep = 0;
                        retryCount = 0;
                        LoadingDialog.getInstance(Update33DActivity.this).show();
                        sender.connect(activeCommands[commandStep], devices != null ? devices.get(selectedIndex).getIp() : ip, 48899, false);
                    }

                    @Override
                    public void attachView(View clickView, app.dialog2.BaseDialog dialog) {
                        dialog.dismissSafely();
                    }
                }).show();
            }
        }else if (activeCommands.length == 4){
            // The upgrade sequence has no automatic retry. The dialog's retry restarts from step 0
            // but leaves retryCount unchanged.
            LoadingDialog.dismissLoading();
            ReminderDialog.getInstanceWithCancel(Update33DActivity.this, getResources().getString(R.string.netconf_update_failed), getResources().getString(R.string.netconf_retry), getResources().getString(R.string.netconf_cancel), new ViewAttachListener() {
                @Override
                public void detachView(View clickView, app.dialog2.BaseDialog dialog) {
                    dialog.dismissSafely();
                    commandStep = 0;
                    LoadingDialog.getInstance(Update33DActivity.this).show();
                    sender.connect(activeCommands[commandStep], devices != null ? devices.get(selectedIndex).getIp() : ip, 48899, false);
                }

                @Override
                public void attachView(View clickView, app.dialog2.BaseDialog dialog) {
                    dialog.dismissSafely();
                }
            }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The statics are cleared only while they still belong to this activity, so setup made by
        // another instance keeps its references.
        if (UpgradeDialog.context == this) {
            UpgradeDialog.context = null;
            UpgradeDialog.dialog = null;
            UpgradeDialog.callback = null;
        }
    }
}
