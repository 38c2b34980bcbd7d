/*
 * Lets the user edit a 24-slot hourly schedule and send it to a device as a hex command over
 * Wi-Fi. The get button sends a fixed preset command. The set button builds a 39-byte frame from
 * the adapter's entries, packs each entry into one byte and adds a checksum, then hex-encodes the
 * frame. Both buttons reset sendCount and refreshPending and pass the text to sendCommandOverWifi.
 * That method needs fine-location permission and an active Wi-Fi connection, then shows the
 * progress dialog and runs BatterySendTask on a new thread; otherwise it asks the user to open
 * Wi-Fi settings.
 */
package com.britevio.config.ui;

import android.content.Context;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.config.databinding.ActivityBatterySchedulingBinding;
import com.britevio.config.view.SlideView;
import com.britevio.iaq.R;

import app.base.BaseActivity;
import app.wifi2.ProtocolUtil;
import app.adapter.BatterySchedulingAdapter;
import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.SnMessageDialog;
import app.model.SettingPair;
import app.protocol.PacketBuffer;
import app.device.sync.BatterySendTask;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/config/BatterySchedulingActivity")
public class BatterySchedulingActivity extends BaseActivity<ActivityBatterySchedulingBinding> implements SlideView.OnSlideListener, View.OnClickListener {
    /**
     * Created on the first set click and then reused; each set click gives it a fresh 39-byte
     * array, so no bytes carry over between sends.
     */
    public PacketBuffer commandFrame;
    public String ipAddress;
    public Button getButtonView;
    public Button setButtonView;
    public ProgressDialog progressDialog;
    public BatterySchedulingAdapter scheduleAdapter;
    /**
     * Starts as 24 blank entries built in onCreate and handed to the adapter; a set click points
     * it at the adapter's scheduleItems list.
     */
    public List<SettingPair> scheduleEntries;
    public String currentCommand;
    public LinearLayoutManager layoutManager;
    /**
     * This flag and sendCount go back to true and 1 before every send from onClick.
     */
    public boolean refreshPending = true;
    public int sendCount = 1;
    public static final int INITIAL_INDEX = 0;
    public String defaultCommand;
    public RecyclerView recyclerView;
    public BatterySchedulingActivity() {
        this.ipAddress = "";
        // Fixed command that the get button sends as-is; unlike the set path, it is not built from
        // the list.
        this.defaultCommand = "7908000006FFFFCF39FFFFFFFF10F8";
        this.currentCommand = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ipAddress = this.getIntent().getStringExtra("ip");
        this.recyclerView = this.findViewById(R.id.recyclerView);
        this.findViewById(R.id.backImageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatterySchedulingActivity.this.finish();
            }
        });
        this.getButtonView = this.findViewById(R.id.getButton);
        this.setButtonView = this.findViewById(R.id.setButton);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.scheduleEntries = new ArrayList<>();
        // Bounds 0 through 23 inclusive give 24 rows, matching the 24 entry slots of the frame the
        // set button builds.
        for (int i = INITIAL_INDEX; i <= 23; ++i) {
            final SettingPair item = new SettingPair();
            this.scheduleEntries.add(item);
        }
        this.scheduleAdapter = new BatterySchedulingAdapter(this.scheduleEntries);
        this.recyclerView.setAdapter(this.scheduleAdapter);
        ((SlideView) this.findViewById(R.id.slide)).setOnTouchListener(this);
        this.setButtonView.setOnClickListener(this);
        this.getButtonView.setOnClickListener(this);
        (this.progressDialog = new ProgressDialog(this)).setCancelable(false);
    }


    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.getButton) {
            this.sendCount = 1;
            this.refreshPending = true;
            this.currentCommand = this.defaultCommand;
            this.sendCommandOverWifi(this.currentCommand);
        }
        if (view.getId() == R.id.setButton) {
            final List<SettingPair> scheduleItems = this.scheduleAdapter.scheduleItems;
            this.scheduleEntries = scheduleItems;

            if (this.commandFrame == null) {
                this.commandFrame = new PacketBuffer();
            }

            this.sendCount = 1;
            this.refreshPending = true;
            final PacketBuffer commandFrame = this.commandFrame;
            // Frame: 13 header bytes, 24 hourly entries, checksum, terminator
            final byte[] bytes = new byte[39];
            final byte b = 32;
            bytes[0] = 121;
            bytes[1] = b;
            bytes[4] = 5;

            bytes[2] = 0;
            bytes[3] = 0;
            bytes[5] = -1;
            bytes[6] = -1;
            bytes[7] = -49;
            bytes[8] = 57;
            bytes[9] = -1;
            bytes[10] = -1;
            bytes[11] = -1;
            bytes[12] = -1;
            commandFrame.bytes = bytes;
            // Entry j goes to index j + 13; with 24 entries they fill indexes 13 through 36, just
            // before the checksum slot.
            for (int j = INITIAL_INDEX; j < scheduleItems.size(); ++j) {
                // Packs one entry into a byte, with second in the high nibble and the low 4 bits
                // of first in the low nibble. Example: second 5 and first 0x13 give 0x50 | 0x3 =
                // 0x53 (83). The hex round trip returns n unchanged, and the byte cast keeps its
                // low 8 bits.
                final int n = scheduleItems.get(j).second << 4 | (scheduleItems.get(j).first & 0xF);
                this.commandFrame.bytes[j + 13] = (byte) Integer.parseInt(Integer.toHexString(n), 16);
            }
            // Checksum input: frame bytes 1 and 4, the 24 entries and a trailing 2
            final ByteBuffer allocate = ByteBuffer.allocate(27);
            allocate.put(this.commandFrame.bytes[1]);
            allocate.put(this.commandFrame.bytes[4]);
            for (int k = INITIAL_INDEX; k < 24; ++k) {
                allocate.put(this.commandFrame.bytes[k + 13]);
            }
            allocate.put((byte) 2);
            // ProtocolUtil.checksum returns hex text, which is parsed base 16 and stored as one
            // byte at index 37.
            this.commandFrame.bytes[37] = (byte) Integer.parseInt(ProtocolUtil.checksum(allocate.array()), 16);
            this.commandFrame.bytes[38] = 0;
            final StringBuilder sb = new StringBuilder();
            for (final byte b2 : this.commandFrame.bytes) {
                sb.append(String.format("%02X", b2));
            }
            // Each of the 39 bytes becomes two hex digits, so the command is 78 lowercase
            // characters, the same form bytesToHex produces.
            this.currentCommand = sb.toString().toLowerCase();
            this.sendCommandOverWifi(this.currentCommand);
        }
    }

    @Override
    public void scrollToPosition(final String s) {
        // s is a row index as text. If that row is on screen, the list scrolls by the row's top
        // offset so it lands at the top; otherwise it jumps straight to it. Example: with rows 4
        // to 10 visible, "7" scrolls by the top of child 3.
        final int int1 = Integer.parseInt(s);
        final int k1 = this.layoutManager.findFirstVisibleItemPosition();
        final int l1 = this.layoutManager.findLastVisibleItemPosition();
        if (int1 > k1 && int1 <= l1) {
            final int top = this.recyclerView.getChildAt(int1 - k1).getTop();
            this.recyclerView.scrollBy(INITIAL_INDEX, top);
        }
        else {
            this.recyclerView.scrollToPosition(int1);
        }
    }

    public final String bytesToHex(final byte[] array) {
        final StringBuilder sb = new StringBuilder();
        for (int length = array.length, i = INITIAL_INDEX; i < length; ++i) {
            sb.append(String.format("%02X", array[i]));
        }
        return sb.toString().toLowerCase();
    }

    public final void sendCommandOverWifi(final String s) {
        // Without fine-location permission, the method only asks for it with request code 10007
        // and sends nothing.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            ActivityCompat.requestPermissions(this, new String[] { "android.permission.ACCESS_FINE_LOCATION" }, 10007);
        } else {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Type 1 is ConnectivityManager.TYPE_WIFI, so a mobile-data connection also leads to
            // the prompt.
            if (activeNetworkInfo != null && activeNetworkInfo.getType() == 1 && activeNetworkInfo.isConnected()) {
                this.progressDialog.show();
                // The progress dialog was made non-cancelable in onCreate, so the user cannot
                // close it while the send runs on its own thread.
                new Thread(new BatterySendTask(this, s)).start();
            } else {
                final BaseBottomDialog show = MessageDialog.show(this, this.getResources().getString(R.string.dialog_please_connect_wifi_network), new DialogActionListener() {
                    @Override
                    public void onDialogAction(final View view, final BaseBottomDialog baseBottomDialog, final boolean isOk) {
                        baseBottomDialog.onDismissed();
                        if (isOk) {
                            // OK opens the system Wi-Fi settings with request code 6; the command
                            // is not retried on this path.
                            final Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                            BatterySchedulingActivity.this.startActivityForResult(intent, 6);
                        }
                    }
                });
                show.show();
            }
        }
    }

    /**
     * Shows the success message; its button only dismisses the dialog.
     */
    public final void showSuccessDialog() {
        SnMessageDialog.show(this, this.getResources().getString(R.string.dialog_success),
                new DialogActionListener(){

                    @Override
                    public void onDialogAction(View view, BaseBottomDialog baseBottomDialog, boolean bl) {
                        baseBottomDialog.onDismissed();
                    }
                }).show();
    }

}
