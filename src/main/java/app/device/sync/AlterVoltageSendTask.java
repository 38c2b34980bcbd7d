/*
 * Sends the voltage command to the device over TCP and turns the outcome into UI feedback. The hex
 * command is decoded to bytes and written once, and the socket is read with a 5 second timeout.
 * The first reply sets the activity's isBusy flag, closes the loading dialog and posts a success
 * dialog. A timeout with no reply restarts the request while sendCount is below 3 and then shows a
 * failure dialog; other I/O errors end in a toast.
 */
package app.device.sync;

import android.view.View;

import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.SnMessageDialog;
import app.store.device.DeviceHost;

import com.britevio.config.ui.AlterVoltageActivity;
import com.britevio.iaq.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class AlterVoltageSendTask implements Runnable {
    public final AlterVoltageActivity activity;
    public final String command;
    public final String host;
    public final int port;

    public AlterVoltageSendTask(AlterVoltageActivity activity, String command, String host, int port) {
        this.activity = activity;
        this.command = command;
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        Socket socket = null;
        try {
            // Decode the hex command into raw bytes
            String hex = this.command;
            int length = hex.length();
            // Each pair of hex digits becomes one byte, so "0A1B" gives {0x0A, 0x1B}. The command
            // must have an even length, since an odd one makes charAt throw
            // StringIndexOutOfBoundsException. Character.digit returns -1 for a non-hex character.
            byte[] payload = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                payload[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
            }
            socket = new Socket(this.host, this.port);
            // Bounds each read below to 5000 ms; when the time runs out, read throws
            // SocketTimeoutException, which the retry branch handles.
            socket.setSoTimeout(5000);
            OutputStream outputStream = socket.getOutputStream();
            outputStream.write(payload);
            outputStream.flush();
            try (InputStream inputStream = socket.getInputStream()) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // The check follows the read, so after the first reply the next read still
                    // blocks until data, end of stream or timeout, and then the loop ends without
                    // acting again.
                    if (read == -1 || this.activity.isBusy) {
                        break;
                    }
                    byte[] reply = Arrays.copyOf(buffer, read);
                    for (byte b : reply) {
                        String.format("%02x", new Object[]{Byte.valueOf(b)});
                    }
                    // Setting isBusy here is what later tells the timeout and end-of-stream paths
                    // that a reply was already handled.
                    this.activity.isBusy = true;
                    this.activity.loadingDialog.cancel();
                    this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SnMessageDialog.show(AlterVoltageSendTask.this.activity, AlterVoltageSendTask.this.activity.getResources().getString(R.string.added_succe), new DialogActionListener() {
                                @Override
                                public void onDialogAction(View view, BaseBottomDialog baseBottomDialog, boolean isOk) {
                                    baseBottomDialog.onDismissed();
                                }
                            }).show();
                        }
                    });
                }
                outputStream.close();
                socket.close();
                // An end of stream with no reply becomes an IOException, so the catch below
                // reports it with the failure toast.
                if (!this.activity.isBusy) {
                    throw new IOException("closed without reply");
                }
            } catch (SocketTimeoutException e) {
                // No reply in time: retry unless a reply has already arrived
                if (this.activity.sendCount < 3) {
                    // Once a reply has arrived, a timeout just ends the task. With no reply, the
                    // old connectThread is interrupted and dropped before a new request starts
                    // with the same command; sendCount is read here, not changed.
                    if (!this.activity.isBusy) {
                        this.activity.connectThread.interrupt();
                        this.activity.connectThread = null;
                        AlterVoltageActivity.startRequest(this.activity, DeviceHost.ip(), 8899, this.activity.command);
                    }
                    return;
                }
                // When sendCount has reached 3, a timeout shows the failure dialog, again only if
                // no reply was handled.
                if (!this.activity.isBusy) {
                    this.activity.loadingDialog.cancel();
                    this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SnMessageDialog.show(AlterVoltageSendTask.this.activity, AlterVoltageSendTask.this.activity.getResources().getString(R.string.dialog_connection_fail), new DialogActionListener() {
                                @Override
                                public void onDialogAction(View view, BaseBottomDialog baseBottomDialog, boolean isOk) {
                                    baseBottomDialog.onDismissed();
                                }
                            }).show();
                        }
                    });
                }
            } catch (IOException e) {
                // Reached by the no-reply IOException above or by any other read error;
                // SocketTimeoutException, a subclass, is caught first by the branch above.
                this.activity.loadingDialog.cancel();
                this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlterVoltageSendTask.this.activity.showToast(AlterVoltageSendTask.this.activity.getResources().getString(R.string.dialog_connection_fail));
                        e.getMessage();
                    }
                });
            }
        } catch (IOException e) {
            // Failures while opening the socket or writing the command end here. They are printed,
            // the socket is closed and the loading dialog gives way to a toast, with no retry.
            e.printStackTrace();
            // socket is still null when the Socket constructor itself failed.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            this.activity.loadingDialog.cancel();
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlterVoltageSendTask.this.activity.showToast(AlterVoltageSendTask.this.activity.getResources().getString(R.string.dialog_connection_fail));
                }
            });
        }
    }
}
