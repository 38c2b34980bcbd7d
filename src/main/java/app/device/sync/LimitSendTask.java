/*
 * Sends one limit-settings command to the device over TCP and handles its reply. The activity
 * turns the hex command into bytes, which are written to host:port. The reply is then read with a
 * 5 second timeout until at least 41 bytes are in. The activity's busy flag marks that a reply was
 * handled: it stops further reads and suppresses reconnects and failure messages. A full reply
 * goes to LimitStatusUpdater and a success dialog on the UI thread. A timeout reconnects through
 * LimitActivity.startConnection while connectCount is below 3, and other failures show a
 * connection-failure toast.
 */
package app.device.sync;

import android.view.View;

import com.britevio.config.ui.LimitActivity;
import com.britevio.iaq.R;

import app.ui.dialog.BaseBottomDialog;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.SnMessageDialog;
import app.store.device.DeviceHost;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class LimitSendTask implements Runnable {
    public final LimitActivity activity;
    public final String command;
    public final String host;
    public final int port;

    public LimitSendTask(LimitActivity activity, String command, String host, int port) {
        this.activity = activity;
        this.command = command;
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        IOException exception;
        Socket sock = null;
        try {
            LimitActivity limitActivity = this.activity;
            byte[] msgbyte = limitActivity.hexToBytes(this.command);

            sock = new Socket(host, port);
            sock.setSoTimeout(5000);
            OutputStream os = sock.getOutputStream();
            os.write(msgbyte);
            os.flush();
            try (InputStream is = sock.getInputStream()) {
                // Holds up to 1024 bytes. Each read fills the buffer from total onward, so partial
                // reads are appended in place.
                byte[] buffer = new byte[1024];
                int total = 0;
                while (true) {
                    int length = is.read(buffer, total, buffer.length - total);
                    // Once busy is set, for example by a reply handled in an earlier pass, the
                    // loop ends right after the next read returns.
                    if (length == -1 || activity.busy) {
                        break;
                    }
                    // A reply split across reads is gathered until LimitStatusUpdater's 41 bytes
                    // are in; a shorter one that ends with the stream is reported as no reply.
                    total += length;
                    if (total < 41) {
                        continue;
                    }
                    byte[] data = Arrays.copyOf(buffer, total);
                    // Only the filled part is copied. Each byte is written as two lower-case hex
                    // digits, for example -1 as "ff", and hexToBytes decodes them back for
                    // LimitStatusUpdater.
                    StringBuilder data1 = new StringBuilder();
                    for (byte number : data) {
                        data1.append(String.format("%02x", number));
                    }
                    String hex = data1.toString();
                    // Set before the UI tasks are posted, so a later timeout on this connection
                    // neither reconnects nor reports a failure.
                    activity.busy = true;
                    activity.loadingDialog.cancel();
                    byte[] reply = activity.hexToBytes(hex);
                    activity.runOnUiThread(new LimitStatusUpdater(activity, reply));
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String msg = activity.getResources().getString(R.string.dialog_success);
                            DialogActionListener listener = new DialogActionListener() {
                                @Override
                                public void onDialogAction(View v, BaseBottomDialog dialog, boolean confirm) {
                                    dialog.onDismissed();
                                }
                            };
                            SnMessageDialog.show(activity, msg, listener).show();
                        }
                    });
                }
                os.close();
                sock.close();
                // The exception thrown here is caught by the IOException handler below, not the
                // outer one, so it shows the toast without printing a trace.
                if (!activity.busy) {
                    throw new IOException("closed without reply");
                }
            } catch (SocketTimeoutException e) {
                // Reconnect while attempts remain, otherwise report the failure
                if (limitActivity.connectCount < 3) {
                    if (!limitActivity.busy) {
                        // The current connection thread is interrupted and dropped.
                        // startConnection then opens a new one on port 8899 with DeviceHost.ip()
                        // and the activity's command, not this task's host and port.
                        limitActivity.connectThread.interrupt();
                        limitActivity.connectThread = null;
                        LimitActivity.startConnection(limitActivity, DeviceHost.ip(), 8899, limitActivity.command);
                    }
                } else if (!limitActivity.busy) {
                    limitActivity.loadingDialog.cancel();
                    limitActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String msg = activity.getResources().getString(R.string.dialog_connection_fail);
                            DialogActionListener listener = new DialogActionListener() {
                                @Override
                                public void onDialogAction(View v, BaseBottomDialog dialog, boolean confirm) {
                                    dialog.onDismissed();
                                }
                            };
                            SnMessageDialog.show(activity, msg, listener).show();
                        }
                    });
                }
            } catch (IOException e) {
                // Reached for read errors other than timeouts and for a reply shorter than 41
                // bytes.
                limitActivity.loadingDialog.cancel();
                limitActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.showToast(activity.getResources().getString(R.string.dialog_connection_fail));
                        e.getMessage();
                    }
                });
            }
        } catch (IOException e2) {
            // Failures while connecting, setting the timeout or writing end here. They close the
            // socket if it was opened and report the failure.
            exception = e2;
            exception.printStackTrace();
            if (sock != null) {
                try {
                    sock.close();
                } catch (IOException ignored) {
                }
            }
            activity.loadingDialog.cancel();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showToast(activity.getResources().getString(R.string.dialog_connection_fail));
                }
            });
        }
    }
}
