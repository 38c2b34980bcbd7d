/*
 * Edits 24 hourly power ranges held as bytes of a DefaultPayload frame, and sends frames over
 * Wi-Fi on a background ScheduleSendTask. onCreate fills the list from the payload's default
 * bytes. The check button sends the fixed read command. The set button writes the adapter's ranges
 * back into the same payload, adds a checksum and sends the frame as lowercase hex. Each send
 * first needs location permission and a connected Wi-Fi network.
 */
package com.britevio.config.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.config.databinding.ActivityScheduleBinding;
import com.britevio.config.view.SlideView;
import com.britevio.iaq.R;

import app.adapter.ScheduleAdapter;
import app.base.BaseActivity;
import app.device.sync.ScheduleSendTask;
import app.model.ValueRange;
import app.protocol.DefaultPayload;
import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.SnMessageDialog;
import app.wifi2.ProtocolUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Reads and writes the inverter's 24 hourly power ranges (min and max, in W) over UDP port 8900,
 * the same way BatterySchedulingActivity does for the charge plan.
 */
@Route(path = "/config/ScheduleActivity")
public class ScheduleActivity extends BaseActivity<ActivityScheduleBinding> implements SlideView.OnSlideListener, View.OnClickListener {
    /**
     * Filled from the "ip" extra in onCreate; empty before that.
     */
    public String ipAddress = "";
    public boolean refreshPending = true;
    public int sendCount = 1;
    /** The last command sent, resent by ScheduleRetryTask. */
    public String currentCommand = "";
    /** Read request (command 0x04) in the 15-byte form, with the write frame's device id. */
    public String defaultCommand = "79080000040000c038ffffffff00f4";
    public ProgressDialog progressDialog;
    /**
     * One payload shared with ScheduleAdapter; the set button writes the edited ranges into its
     * data array.
     */
    public DefaultPayload payload;
    public ArrayList<ValueRange> scheduleEntries;
    public ScheduleAdapter scheduleAdapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.ipAddress = getIntent().getStringExtra("ip");
        findViewById(R.id.backImageButton).setOnClickListener(v -> finish());
        this.recyclerView = findViewById(R.id.recyclerView);
        this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.payload = new DefaultPayload();
        this.scheduleEntries = new ArrayList<>();
        // One entry per hour, starting from the payload's defaults (max at 13 + 2i, min at 14 + 2i).
        for (int i = 0; i < 24; i++) {
            ValueRange entry = new ValueRange();
            // Stored bytes count tens of watts: a byte of 12 gives 120 W.
            entry.max = this.payload.data[13 + 2 * i] * 10;
            entry.min = this.payload.data[14 + 2 * i] * 10;
            this.scheduleEntries.add(entry);
        }
        // The set button later reads the edited values from this adapter's scheduleRanges.
        this.scheduleAdapter = new ScheduleAdapter(this.scheduleEntries, this.payload);
        this.recyclerView.setAdapter(this.scheduleAdapter);
        ((SlideView) findViewById(R.id.slide)).setOnTouchListener(this);
        findViewById(R.id.checkButton).setOnClickListener(this);
        findViewById(R.id.setButton).setOnClickListener(this);
        (this.progressDialog = new ProgressDialog(this)).setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        // Each press starts a fresh round: sendCount goes back to 1 and refreshPending is set.
        this.sendCount = 1;
        this.refreshPending = true;
        if (view.getId() == R.id.checkButton) {
            this.currentCommand = this.defaultCommand;
            sendCommandOverWifi(this.currentCommand);
        }
        if (view.getId() == R.id.setButton) {
            byte[] data = this.payload.data;
            // Each hour takes two bytes, max then min, in units of 10 W.
            for (int i = 0; i < 24; i++) {
                // Watts are divided by 10 with integer division, so 1205 W becomes 120 (0x78). The
                // byte cast keeps the low 8 bits, so 2600 W becomes 260 and is stored as 0x04.
                data[13 + 2 * i] = (byte) (this.scheduleAdapter.scheduleRanges.get(i).max / 10);
                data[14 + 2 * i] = (byte) (this.scheduleAdapter.scheduleRanges.get(i).min / 10);
            }
            // Checksum input as in the charge plan: frame bytes 1 and 4, the entries and a trailing 2.
            ByteBuffer sum = ByteBuffer.allocate(51);
            // The buffer holds exactly 51 bytes, 1 + 1 + 48 hour bytes + the trailing 2, so it is
            // full and array() returns the whole checksum input.
            sum.put(data[1]);
            sum.put(data[4]);
            sum.put(data, 13, 48);
            sum.put((byte) 2);
            // Computed after the hour bytes are written, so the checksum covers the values being
            // sent.
            data[61] = ProtocolUtil.parseByte(ProtocolUtil.checksum(sum.array()));
            data[62] = 0;
            // The whole payload array is sent as hex, including bytes not touched here.
            this.currentCommand = bytesToHex(data);
            sendCommandOverWifi(this.currentCommand);
        }
    }

    @Override
    public void scrollToPosition(String s) {
        // s is the row index as text; a non-numeric string throws NumberFormatException.
        int position = Integer.parseInt(s);
        int first = this.layoutManager.findFirstVisibleItemPosition();
        int last = this.layoutManager.findLastVisibleItemPosition();
        // A visible row below the first is scrolled up to the top of the list: with first 3, last
        // 8 and position 5, the list scrolls by the top of child 2. The first row itself and rows
        // off screen go through scrollToPosition.
        if (position > first && position <= last) {
            this.recyclerView.scrollBy(0, this.recyclerView.getChildAt(position - first).getTop());
        } else {
            this.recyclerView.scrollToPosition(position);
        }
    }

    public final String bytesToHex(byte[] array) {
        StringBuilder sb = new StringBuilder();
        for (byte b : array) {
            // %02X prints a byte's unsigned value, so (byte) -1 becomes "FF" and each byte gives
            // exactly two digits. The result is then lowercased, so {0x79, -1} gives "79ff".
            sb.append(String.format("%02X", b));
        }
        return sb.toString().toLowerCase();
    }

    /**
     * Without location permission this only asks for it (request code 10007); without a Wi-Fi
     * connection it offers the Wi-Fi settings (request code 6).
     */
    public final void sendCommandOverWifi(String command) {
        // 0 is PERMISSION_GRANTED; without it this call only asks for the permission and sends
        // nothing.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 10007);
            return;
        }
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only a connected Wi-Fi network counts; mobile data or no network leads to the settings
        // prompt.
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected()) {
            // The dialog cannot be cancelled, so the screen stays blocked until it is dismissed.
            this.progressDialog.show();
            new Thread(new ScheduleSendTask(this, command)).start();
        } else {
            MessageDialog.show(this, getResources().getString(R.string.dialog_please_connect_wifi_network), new DialogActionListener() {
                @Override
                public void onDialogAction(View view, BaseBottomDialog dialog, boolean isOk) {
                    dialog.onDismissed();
                    if (isOk) {
                        startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), 6);
                    }
                }
            }).show();
        }
    }

    public final void showSuccessDialog() {
        // The dialog's action only dismisses it.
        SnMessageDialog.show(this, getResources().getString(R.string.dialog_success), new DialogActionListener() {
            @Override
            public void onDialogAction(View view, BaseBottomDialog dialog, boolean isOk) {
                dialog.onDismissed();
            }
        }).show();
    }
}
