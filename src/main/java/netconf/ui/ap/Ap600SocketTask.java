/*
 * Sends one hex-encoded command to a module over TCP, reads the reply on the calling thread and
 * shows the reported power in Ap600To800Activity. The activity's stopped flag is shared state: it
 * marks a handled reply, ends the read loop and mutes the timeout handler. After a read timeout
 * with no reply, startCount, connectThread and currentCommand drive a new attempt through
 * startSending while startCount is below 3. Other I/O errors, and a close with no reply, end in
 * the connection failure dialog. Views are touched only through runOnUiThread.
 */
package netconf.ui.ap;

import android.view.View;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.ap.Ap600To800Activity;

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

public class Ap600SocketTask implements Runnable {
    public final Ap600To800Activity activity;
    public final String hexCommand;
    public final String host;
    public final int port;
    public Ap600SocketTask(Ap600To800Activity activity, String hexCommand, String host, int port) {
        this.activity = activity;
        this.hexCommand = hexCommand;
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        try {
            // Decode the hex command into raw bytes
            int length = hexCommand.length();
            // hexCommand needs an even length: each pair of hex digits becomes one byte, with the
            // high digit shifted left by 4, so "1A" gives 26. An odd length makes charAt(i + 1)
            // throw.
            byte[] command = new byte[length / 2];
            for (int i = 0; i < length; i += 2) {
                command[i / 2] = (byte) ((Character.digit(hexCommand.charAt(i), 16) << 4)
                        + Character.digit(hexCommand.charAt(i + 1), 16));
            }
            // The connect has no timeout of its own; the setSoTimeout below only bounds each read,
            // to 5000 ms.
            Socket socket = new Socket(host, port);
            OutputStream outputStream;
            try {
                socket.setSoTimeout(5000);
                outputStream = socket.getOutputStream();
                outputStream.write(command);
                outputStream.flush();
            } catch (IOException e) {
                // Closing here releases the connection when the write fails. The rethrown error
                // reaches the outer catch and the failure dialog.
                socket.close();
                throw e;
            }
            // Closing this input stream also closes the socket, so try-with-resources releases the
            // connection on timeout too.
            try (InputStream inputStream = socket.getInputStream()) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    // Once a reply has been handled, stopped is true, so any later chunk is
                    // dropped and the loop ends.
                    if (activity.stopped) {
                        break;
                    }
                    byte[] chunk = Arrays.copyOf(buffer, bytesRead);
                    StringBuilder builder = new StringBuilder();
                    for (byte b : chunk) {
                        builder.append(String.format("%02x", b));
                    }
                    builder.toString();
                    LoadingDialog.dismissLoading();
                    // Byte 32 of the reply holds the power divided by 4
                    int pwr = Integer.parseInt("" + String.format("%02X", Arrays.copyOf(buffer, bytesRead)[32]), 16) * 4;
                    // Setting stopped before posting the update tells the loop, the post-loop
                    // check and the timeout handler that a reply arrived.
                    activity.stopped = true;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only pwr 800 checks the switch; any other value, such as 600 from
                            // byte 0x96, unchecks it.
                            activity.binding.switch1.setChecked(pwr == 800);
                            activity.binding.pwrTextView.setText(String.valueOf(pwr));
                            // Only a command other than defaultCommand gets the success toast; a
                            // reply to defaultCommand just refreshes the views.
                            if (!activity.currentCommand.equals(activity.defaultCommand)) {
                                activity.showToast(activity.getResources().getString(R.string.netconf_set_success));
                            }
                        }
                    });
                }
                outputStream.close();
                socket.close();
                // A stream that ends before any reply was handled counts as a failure and goes to
                // the outer catch.
                if (!activity.stopped) {
                    throw new IOException("closed without reply");
                }
            } catch (SocketTimeoutException e) {
                // After a reply, the loop keeps reading until this timeout, which then does
                // nothing because stopped is set. Without a reply, and with startCount below 3,
                // the current connect thread is interrupted and dropped, and currentCommand is
                // sent again to DeviceHost.ip() on port 8899. startCount is not changed here.
                if (activity.startCount < 3) {
                    if (!activity.stopped) {
                        activity.connectThread.interrupt();
                        activity.connectThread = null;
                        Ap600To800Activity.startSending(activity, DeviceHost.ip(), 8899, activity.currentCommand);
                    }
                } else {
                    if (!activity.stopped) {
                        showConnectionFailure();
                    }
                }
            }
        } catch (IOException e) {
            // Other I/O errors, before or during the read (a failed connect, a module that closes
            // without replying), close the loading dialog and show the connection failure message.
            e.printStackTrace();
            showConnectionFailure();
        }
    }

    /** Closes the loading dialog and shows the connection failure, on the UI thread. */
    private void showConnectionFailure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismissLoading();
                SnMessageDialog.newInstance(activity
                        , activity.getResources().getString(R.string.netconf_connection_fail)
                        , new UpgradeDialogListener() {
                            @Override
                            public void onDialogButton(View view, BaseDialog dialog, boolean left) {
                                // Either button only closes the dialog.
                                dialog.dismissSafely();
                            }
                        }).show();
            }
        });
    }

}
