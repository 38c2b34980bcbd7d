/*
 * Sends one hex-encoded command over TCP, waits for the device's reply and reports on the
 * activity's UI thread. The command is turned into bytes and written once, then the stream is read
 * in chunks until one holds the expected reply or the stream ends. A reply shows a success dialog
 * whose button finishes the activity. A read timeout retries through startSocketThread while
 * sendAttempts is below 3. Other I/O failures, including a stream that ends with no reply, show
 * the connection-failure dialog.
 */
package app.netconf.ui;

import android.view.View;

import app.dialog.BaseDialog;
import app.dialog.SnMessageDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.dialog2.LoadingDialog;
import app.store.device.DeviceHost;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.CTRLSettingActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * 发送socket命令
 */
public class SocketSendTask implements Runnable {
    public final CTRLSettingActivity activity;
    public final String hexCommand;
    public final String host;
    public final int port;

    public SocketSendTask(CTRLSettingActivity activity, String hexCommand, String host, int port) {
        this.activity = activity;
        this.hexCommand = hexCommand;
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        try {
            byte[] bytes = hexStringToByteArray(hexCommand);
            try (Socket socket = new Socket(host, port); InputStream inputStream = socket.getInputStream()) {
                // Set after the constructor has already connected, so it limits each read to 3000
                // ms but not the connect.
                socket.setSoTimeout(3000);
                OutputStream outputStream = socket.getOutputStream();
                outputStream.write(bytes);
                outputStream.flush();
                byte[] buffer = new byte[1024];
                int bytesRead;
                boolean replied = false;
                // read returns -1 only once the device closes the connection.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    byte[] temp = Arrays.copyOf(buffer, bytesRead);
                    StringBuilder sb = new StringBuilder();
                    for (byte b : temp) {
                        sb.append(String.format("%02x", b));
                    }
                    // Each chunk is checked on its own as lowercase hex, so a reply split across
                    // two reads is not found and reading goes on.
                    if (!sb.toString().contains("79360040140000")) {
                        continue;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismissLoading();
                            SnMessageDialog.newInstance(activity, activity.getResources().getString(R.string.netconf_set_success), new UpgradeDialogListener() {
                                @Override
                                public void onDialogButton(View view, BaseDialog dialog, boolean cancel) {
                                    dialog.dismissSafely();
                                    activity.finish();
                                }
                            }).show();
                        }
                    });
                    // 收到应答后停止读取
                    replied = true;
                    break;
                }
                outputStream.close();
                socket.close();
                if (!replied) {
                    // Thrown inside the outer try, so the outer catch shows the failure dialog.
                    throw new IOException("no reply");
                }
            } catch (SocketTimeoutException e) {
                if (activity.sendAttempts < 3) {
                    activity.sendThread.interrupt();
                    activity.sendThread = null;
                    // The retry targets DeviceHost.ip() and port 8899, not this task's host and
                    // port.
                    activity.startSocketThread(DeviceHost.ip(), 8899, activity.wifiPassword);
                } else {
                    LoadingDialog.dismissLoading();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SnMessageDialog.newInstance(activity, activity.getResources().getString(R.string.netconf_connection_fail), new UpgradeDialogListener() {
                                @Override
                                public void onDialogButton(View view, BaseDialog dialog, boolean cancel) {
                                    dialog.dismissSafely();
                                }
                            }).show();
                        }
                    });
                }
            }
        } catch (IOException e) {
            // Other I/O errors hide the loading dialog and show the failure message.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismissLoading();
                    SnMessageDialog.newInstance(activity, activity.getResources().getString(R.string.netconf_connection_fail), new UpgradeDialogListener() {
                        @Override
                        public void onDialogButton(View view, BaseDialog dialog, boolean cancel) {
                            dialog.dismissSafely();
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * 十六进制字符串转字节数组
     */
    private static byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        // Reads two hex digits of either case per byte; for example "0A1f" gives {0x0A, 0x1F}. An
        // odd length throws StringIndexOutOfBoundsException at the last charAt, which the catches
        // in run do not handle. A non-hex character gives -1 from Character.digit, which enters
        // the sum as is.
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

}
