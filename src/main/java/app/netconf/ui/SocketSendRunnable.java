/*
 * Sends one hex-encoded command to the device over TCP, waits for a matching reply and reports the
 * outcome with dialogs on ParameterSettingActivity. The socket is read in chunks until the hex
 * form of a chunk contains a fixed reply marker, which shows the set-success dialog. A read
 * timeout restarts the activity's connect thread while connectAttempts is below 3, and after that
 * shows a connection-failure dialog whose button also closes the activity. Any other I/O error
 * shows the same failure dialog without closing the activity.
 */
package app.netconf.ui;

import android.view.View;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.ParameterSettingActivity;

import app.dialog2.LoadingDialog;
import app.dialog.BaseDialog;
import app.dialog.SnMessageDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;
import app.store.device.DeviceHost;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class SocketSendRunnable implements Runnable {
    public final ParameterSettingActivity activity;
    public final String hexCommand;
    public final String host;
    public final int port;

    public SocketSendRunnable(ParameterSettingActivity activity, String hexCommand, String host, int port) {
        this.activity = activity;
        this.hexCommand = hexCommand;
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        try {
            // Two characters make one byte, so "0aff" gives {0x0A, 0xFF}. The command must have an
            // even length, or charAt(i + 1) runs past the end.
            byte[] data = new byte[hexCommand.length() / 2];
            for (int i = 0; i < hexCommand.length(); i += 2) {
                data[i / 2] = (byte) ((Character.digit(hexCommand.charAt(i), 16) << 4)
                        + Character.digit(hexCommand.charAt(i + 1), 16));
            }
            Socket socket = new Socket(host, port);
            // Each read blocks for at most 3000 ms. A silent device ends the loop with
            // SocketTimeoutException, which the retry branch below handles.
            socket.setSoTimeout(3000); //超时设置
            OutputStream outputStream = socket.getOutputStream();
            // Closing this stream at the end of the try also closes the socket.
            try (InputStream inputStream = socket.getInputStream()) {
                outputStream.write(data);
                outputStream.flush();
                byte[] inputData = new byte[1024];
                int bytesRead;
                boolean matched = false;
                // The bytes of each read are checked on their own, so a marker split across two
                // reads is never matched.
                while ((bytesRead = inputStream.read(inputData)) != -1) {
                    byte[] trimmedData = Arrays.copyOf(inputData, bytesRead);
                    StringBuilder hexString = new StringBuilder();
                    for (byte b : trimmedData) {
                        // %02x writes two lowercase digits per byte, negative bytes included, so
                        // the marker is compared in lowercase.
                        hexString.append(String.format("%02x", b));
                    }
                    // contains finds the marker anywhere in the chunk's hex text.
                    if (hexString.toString().contains("79360040140000")) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismissLoading();
                                SnMessageDialog.newInstance(activity, activity.getResources().getString(R.string.netconf_set_success), new UpgradeDialogListener() {
                                    @Override
                                    public void onDialogButton(View v, BaseDialog dialog, boolean isVisible) {
                                        dialog.dismissSafely();
                                    }
                                }).show();
                            }
                        });
                        matched = true;
                        break;
                    }
                }
                outputStream.close();
                socket.close();
                // A stream that ends before the marker arrives becomes an IOException. The inner
                // catch handles only timeouts, so this one reaches the outer handler and its
                // failure dialog.
                if (!matched) {
                    throw new IOException("no reply");
                }
            } catch (SocketTimeoutException e) {
                // The restart uses DeviceHost.ip(), port 8899 and the stored lastSsidTarget, not
                // this runnable's host and port.
                if (activity.connectAttempts < 3) {
                    // The running connect thread is interrupted and cleared before
                    // startConnectThread is called.
                    activity.connectThread.interrupt();
                    activity.connectThread = null;
                    ParameterSettingActivity.startConnectThread(activity, DeviceHost.ip(), 8899, activity.lastSsidTarget);
                } else {
                    LoadingDialog.dismissLoading();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SnMessageDialog.newInstance(activity, activity.getResources().getString(R.string.netconf_connection_fail), new UpgradeDialogListener() {
                                @Override
                                public void onDialogButton(View v, BaseDialog dialog, boolean isVisible) {
                                    dialog.dismissSafely();
                                    // Only on this path, after the retries are used up, does the
                                    // button also finish the activity.
                                    activity.finish();
                                }
                            }).show();
                        }
                    });
                }
            }
        } catch (IOException e) {
            // Other I/O failures, including a failed connect, dismiss the loading dialog on the UI
            // thread and show the failure.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismissLoading();
                    SnMessageDialog.newInstance(activity, activity.getResources().getString(R.string.netconf_connection_fail), new UpgradeDialogListener() {
                        @Override
                        public void onDialogButton(View v, BaseDialog dialog, boolean isVisible) {
                            dialog.dismissSafely();
                        }
                    }).show();
                }
            });
        }
    }
}
