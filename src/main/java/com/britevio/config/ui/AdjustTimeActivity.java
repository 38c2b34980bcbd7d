/*
 * Sends time-related commands to a device over UDP. The done button packs the current date, plus
 * either the picked or the current hour and minute, into a 22-byte frame. The check button picks
 * one of two fixed hex commands by serial name, but only sends it after location permission and a
 * Wi-Fi connection are confirmed. Both paths store the hex text in commandHex, show a
 * non-cancelable progress dialog and call sendCommand. sendCommand sends to the ip extra on port
 * 8900, listens on that port for one reply, and reports back to the UI thread through
 * AdjustTimeReplyTask, AdjustTimeVerifyTask and AdjustTimeRetryTask.
 */
package com.britevio.config.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.britevio.config.databinding.ActivityAdjustTimeBinding;
import com.britevio.iaq.R;

import app.base.BaseActivity;
import app.wifi2.ProtocolUtil;
import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.SnMessageDialog;
import app.device.sync.AdjustTimeReplyTask;
import app.device.sync.AdjustTimeRetryTask;
import app.device.sync.AdjustTimeVerifyTask;
import app.device.sync.WifiSettingsListener;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Registers this activity with ARouter under the given path, so it can be opened by route string.
 */
@Route(path = "/config/AdjustTimeActivity")
public class AdjustTimeActivity extends BaseActivity<ActivityAdjustTimeBinding> {
    public TimePicker timePicker;
    public ImageView syncTimeImageView;
    public ProgressDialog progressDialog;
    /**
     * Set true by both send buttons and cleared by the listening thread as soon as a reply
     * arrives.
     */
    public boolean isWaitingResponse = true;
    public int mode = 1;
    /**
     * Hex text of the last command chosen or built; the click handlers pass it to sendCommand.
     */
    public String commandHex = "";
    public String deviceIp = "";
    /**
     * Sent by the check button when the serial name is A0C followed by five hex digits;
     * defaultCommand is sent otherwise.
     */
    public String serialCommand = "7908000001ffffcf39ffffffff0bff";
    public String defaultCommand = "79080000000000c038ffffffff0000";
    /**
     * Becomes true once the picker reports a change; until then, the done button takes hour and
     * minute from the clock.
     */
    public boolean isTimeEdited = false;
    public int selectedHour;
    public int selectedMinute;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Gives two uppercase hex digits per byte; the formatter treats a Byte as 8 bits, so (byte) -1
     * gives "FF" and 10 gives "0A".
     */
    public static String formatByte(AdjustTimeActivity adjustTimeActivity, byte data) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%02X", new Object[]{Byte.valueOf(data)}));
        return sb.toString();
    }

    /**
     * Expects an even count of hex digits. Sending and listening each run on their own background
     * thread, so the caller on the UI thread never blocks.
     */
    public void sendCommand(String command) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatagramSocket client = null;
                try {
                    // Binding the fixed local port 8900 means a send started while a previous
                    // listener still holds the port fails to bind and ends in the retry task.
                    client = new DatagramSocket(8900);
                    byte[] ret = new byte[(command.length() / 2)];
                    for (int index = 0; index < command.length(); index += 2) {
                        // Each pair of hex digits becomes one byte: "79" gives (7<<4)+9 = 121, and
                        // "ff" gives 255, which the cast stores as -1.
                        ret[index / 2] = (byte) ((Character.digit(command.charAt(index), 16) << 4) + Character.digit(command.charAt(index + 1), 16));
                    }
                    DatagramPacket sendPacket = new DatagramPacket(ret, ret.length, InetAddress.getByName(AdjustTimeActivity.this.deviceIp), 8900);
                    client.send(sendPacket);
                    // The sending socket is closed before the listener thread binds the same port
                    // 8900, which would otherwise already be in use.
                    client.close();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            AdjustTimeActivity adjustTimeActivity = AdjustTimeActivity.this;
                            DatagramSocket datagramSocket = null;
                            try {
                                datagramSocket = new DatagramSocket(8900);
                                // After 3000 ms without a packet, receive throws
                                // SocketTimeoutException, an IOException that ends the wait
                                // through the catch below.
                                datagramSocket.setSoTimeout(3000);
                            } catch (SocketException e) {
                                e.printStackTrace();
                                // A failed bind leaves datagramSocket null, so the retry task is
                                // posted and the thread ends without trying to receive.
                                if (datagramSocket == null) {
                                    adjustTimeActivity.runOnUiThread(new AdjustTimeRetryTask(adjustTimeActivity));
                                    return;
                                }
                            }
                            byte[] receiveByte = new byte[2048];
                            DatagramPacket receivePacket = new DatagramPacket(receiveByte, receiveByte.length);
                            try {
                                // The socket is closed after the first reply, so the next receive ends the loop.
                                while (true) {
                                    datagramSocket.receive(receivePacket);
                                    // The string covers only the received length, while
                                    // receiveBytes below is the whole 2048-byte buffer, including
                                    // any bytes past the reply.
                                    String receiveStr = new String(receivePacket.getData(), receivePacket.getOffset(), receivePacket.getLength());
                                    byte[] receiveBytes = receivePacket.getData();
                                    adjustTimeActivity.runOnUiThread(new AdjustTimeReplyTask(adjustTimeActivity, receiveBytes));
                                    // This flag is cleared on the background thread right after
                                    // the reply task is posted; the two UI tasks run later, in the
                                    // order they were posted.
                                    adjustTimeActivity.isWaitingResponse = false;
                                    adjustTimeActivity.runOnUiThread(new AdjustTimeVerifyTask(adjustTimeActivity, receiveStr));
                                    datagramSocket.close();
                                }
                            } catch (IOException ex) {
                                ex.getMessage();
                                ex.printStackTrace();
                            } finally {
                                if (datagramSocket != null) {
                                    datagramSocket.close();
                                }
                                // The finally block runs on every exit from the receive loop,
                                // including after a successful reply, so a retry task is always
                                // posted once listening ends.
                                adjustTimeActivity.runOnUiThread(new AdjustTimeRetryTask(adjustTimeActivity));
                            }
                        }
                    }).start();
                } catch (IOException e) {
                    // Covers a failed bind, an unknown host or a failed send; the listener thread
                    // is never started in this path.
                    if (client != null) {
                        client.close();
                    }
                    e.getMessage();
                    e.printStackTrace();
                    AdjustTimeActivity.this.runOnUiThread(new AdjustTimeRetryTask(AdjustTimeActivity.this));
                }
            }

        }).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Non-cancelable, so the back key cannot dismiss it while a reply is awaited.
        this.progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        ImageButton backImageButton = findViewById(R.id.backImageButton);
        TextView textView = findViewById(R.id.select_wifi);
        // If the serialName extra is missing, string concatenation appends "null" to the label.
        textView.setText(getResources().getString(R.string.serialnumbe)+getIntent().getStringExtra("serialName"));

        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Target address for every packet that sendCommand sends.
        deviceIp = getIntent().getStringExtra("ip");

        timePicker = findViewById(R.id.timePicker);
        syncTimeImageView = findViewById(R.id.SyncTime);
        // Records the picked time and marks it as edited, so the done button uses it instead of
        // the clock.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                selectedHour = hourOfDay;
                selectedMinute = minute;
                isTimeEdited = true;
            }
        });


        Button domeButton = findViewById(R.id.domeButton);
        Button checkButton = findViewById(R.id.checkButton);

        domeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so January reads as 0 and is sent as 1.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int second = calendar.get(Calendar.SECOND);

                // Only hour and minute can come from the picker; year, month, day and second
                // always come from the clock at tap time.
                if (!isTimeEdited) {
                    selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
                    selectedMinute = calendar.get(Calendar.MINUTE);
                }
                int currentHour = selectedHour;
                int currentMinute = selectedMinute;

                Calendar now = Calendar.getInstance();
                int week;
                // Converts Calendar's numbering, where Sunday is 1 and Saturday is 7, to Monday=1
                // through Sunday=7. For example, SUNDAY (1) becomes 7 and MONDAY (2) becomes 1.
                switch (now.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.MONDAY:
                        week = 1;
                        break;
                    case Calendar.TUESDAY:
                        week = 2;
                        break;
                    case Calendar.WEDNESDAY:
                        week = 3;
                        break;
                    case Calendar.THURSDAY:
                        week = 4;
                        break;
                    case Calendar.FRIDAY:
                        week = 5;
                        break;
                    case Calendar.SATURDAY:
                        week = 6;
                        break;
                    case Calendar.SUNDAY:
                        week = 7;
                        break;
                    default:
                        week = 0;
                        break;
                }
                // The frame is built in the shared static ProtocolUtil.key. Bytes 0 to 12 are
                // fixed, bytes 13 to 19 hold year through weekday, byte 20 is the checksum, and
                // byte 21 is fixed.
                ProtocolUtil.key = new byte[22];
                ProtocolUtil.key[0] = 0x79;
                ProtocolUtil.key[1] = 0x0F;
                ProtocolUtil.key[2] = 0x00;
                ProtocolUtil.key[3] = 0x00;
                ProtocolUtil.key[4] = 0x02;
                ProtocolUtil.key[5] = (byte) 0xFF;
                ProtocolUtil.key[6] = (byte) 0xFF;
                ProtocolUtil.key[7] = (byte) 0xCF;
                ProtocolUtil.key[8] = 0x39;
                ProtocolUtil.key[9] = (byte) 0xFF;
                ProtocolUtil.key[10] = (byte) 0xFF;
                ProtocolUtil.key[11] = (byte) 0xFF;
                ProtocolUtil.key[12] = (byte) 0xFF;


                year = year - 2000;
                // Each value is first written as hex text, so 12 becomes "c" and 30 becomes "1e",
                // before ProtocolUtil.parseByte turns it into the stored byte.
                ProtocolUtil.key[13] = ProtocolUtil.parseByte(Integer.toHexString(year));
                ProtocolUtil.key[14] = ProtocolUtil.parseByte(Integer.toHexString(month));
                ProtocolUtil.key[15] = ProtocolUtil.parseByte(Integer.toHexString(day));
                ProtocolUtil.key[16] = ProtocolUtil.parseByte(Integer.toHexString(currentHour));
                ProtocolUtil.key[17] = ProtocolUtil.parseByte(Integer.toHexString(currentMinute));
                ProtocolUtil.key[18] = ProtocolUtil.parseByte(Integer.toHexString(second));
                ProtocolUtil.key[19] = ProtocolUtil.parseByte(Integer.toHexString(week));

                // The checksum input repeats key bytes 1 to 4 and 13 to 19, then 0x02, leaving the
                // last element at 0; key[0] and bytes 5 to 12 are not included.
                byte[] buffer = new byte[13];
                buffer[0] = 0x0F;
                buffer[1] = 0x00;
                buffer[2] = 0x00;
                buffer[3] = 0x02;
                buffer[4] = ProtocolUtil.key[13];
                buffer[5] = ProtocolUtil.key[14];
                buffer[6] = ProtocolUtil.key[15];
                buffer[7] = ProtocolUtil.key[16];
                buffer[8] = ProtocolUtil.key[17];
                buffer[9] = ProtocolUtil.key[18];
                buffer[10] = ProtocolUtil.key[19];
                buffer[11] = 0x02;
                // ProtocolUtil.checksum returns text, which is parsed back into a byte for slot
                // 20.
                ProtocolUtil.key[20] = ProtocolUtil.parseByte(ProtocolUtil.checksum(buffer));
                ProtocolUtil.key[21] = (byte) 0xF0;




                // Turns the 22 bytes into 44 lowercase hex characters, which sendCommand decodes
                // back into the same bytes.
                StringBuilder sb = new StringBuilder();
                for (byte b : ProtocolUtil.key) {
                    sb.append(String.format("%02X", new Object[]{Byte.valueOf(b)}));
                }
                commandHex = sb.toString().toLowerCase();


                isWaitingResponse = true;
                progressDialog.show();
                sendCommand(commandHex);
            }
        });

        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isWaitingResponse = true;

                // Matching the whole serial name requires the serialName extra to be present,
                // since the matcher cannot take null. For example, A0C plus five hex digits, such
                // as "A0C1B2F3", selects serialCommand.
                if(Pattern.compile("A0C[0-9A-Fa-f]{5}").matcher(getIntent().getStringExtra("serialName")).matches()) {
                    commandHex = serialCommand;
                }
                else{
                    commandHex = defaultCommand;
                }

                // Without location permission, this tap only requests it with code 10009 and sends
                // nothing.
                if (ContextCompat.checkSelfPermission(AdjustTimeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AdjustTimeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10009);
                } else {
                    ConnectivityManager connManager = (ConnectivityManager) AdjustTimeActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mWifi = connManager.getActiveNetworkInfo();
                    // Type 1 is ConnectivityManager.TYPE_WIFI; any other active network, or none
                    // at all, shows a dialog instead of sending.
                    if (mWifi == null || mWifi.getType() != 1 || !mWifi.isConnected()) {
                        MessageDialog.show(AdjustTimeActivity.this, getResources().getString(R.string.dialog_please_connect_wifi_network), new WifiSettingsListener(AdjustTimeActivity.this)).show();
                        return;
                    }

                    progressDialog.show();
                    sendCommand(commandHex);

                }
            }
        });

        // Only moves the picker to the current clock time; nothing is sent from here.
        syncTimeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                int currentMinute = calendar.get(Calendar.MINUTE);

                timePicker.setHour(currentHour);
                timePicker.setMinute(currentMinute);
            }
        });
    }

    /**
     * Shows the success text in an SnMessageDialog, and any action on that dialog dismisses it.
     */
    public final void showSuccessDialog() {
        String message = getResources().getString(R.string.dialog_success);
        SnMessageDialog.show(this, message, new DialogActionListener() {
            @Override
            public void onDialogAction(View targetView, BaseBottomDialog dialog, boolean shouldFinish) {
                dialog.onDismissed();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {

    }
}
