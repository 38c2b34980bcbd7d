/*
 * Sends a hex command, decoded by the activity's pwrProtocol, to a module over TCP and hands each
 * reply to ApUpdatePowerView on the UI thread. The activity's sendPending flag links the steps.
 * Clearing it after a reply lets the later read timeout end the task quietly. If it is still set
 * when a timeout comes, the command is resent through sendCommand while sendCount is below 3.
 * readMode decides whether the success and set-failure dialogs appear. Other I/O errors, including
 * a close while sendPending is still set, end in APEditPWRActivity.showFailureDialog.
 */
package netconf.ui.ap;

import android.view.View;

import com.britevio.iaq.R;
import com.britevio.netconf.ui.ap.APEditPWRActivity;

import app.dialog2.LoadingDialog;
import app.dialog.BaseDialog;
import app.dialog.SnMessageDialog;
import app.upgrade.dialog.callback.UpgradeDialogListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class ApSocketTask implements Runnable {
    public final APEditPWRActivity activity;
    public final String hexCommand;
    public final String host;
    public final int port;
    public ApSocketTask(APEditPWRActivity activity, String hexCommand, String host, int port) {
        this.activity = activity;
        this.hexCommand = hexCommand;
        this.host = host;
        this.port = port;
    }

    @Override
    public void run() {
        try {
            byte[] command = activity.pwrProtocol.fromHex(hexCommand);
            Socket socket = new Socket(host, port);
            OutputStream outputStream;
            try {
                // Reads wait at most 3000 ms; the connect on the line above has no timeout of its
                // own.
                socket.setSoTimeout(3000);
                outputStream = socket.getOutputStream();
                outputStream.write(command);
                outputStream.flush();
            } catch (IOException e) {
                // Closes the connection when the write fails, then rethrows so the outer catch
                // shows the failure dialog.
                socket.close();
                throw e;
            }
            // Closing this input stream also closes the socket, so the connection is released on
            // timeout too.
            try (InputStream inputStream = socket.getInputStream()) {
                byte[] buffer = new byte[1024];
                int bytesRead;
                // The loop does not stop after a reply. It keeps reading until the module closes
                // or a read times out, and handles every chunk the same way.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    // Encode the received bytes as a lowercase hex string
                    byte[] chunk = Arrays.copyOf(buffer, bytesRead);
                    StringBuilder builder = new StringBuilder();
                    for (byte b : chunk) {
                        builder.append(String.format("%02x", b));
                    }
                    String hex = builder.toString();
                    LoadingDialog.dismissLoading();
                    // The hex string is decoded again by pwrProtocol. ApUpdatePowerView reads
                    // index 32, so each chunk must hold at least 33 bytes.
                    byte[] bytes = activity.pwrProtocol.fromHex(hex);
                    activity.runOnUiThread(new ApUpdatePowerView(activity, bytes));

                    // Cleared after every reply, so the post-loop check and the timeout handler
                    // treat the exchange as answered.
                    activity.sendPending = false;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads (readMode set by ApRetrieveListener) only refresh the views.
                            // Writes also get the success dialog, whose button interrupts
                            // sendThread.
                            if (!activity.readMode) {
                                SnMessageDialog.newInstance(activity
                                                , activity.getResources().getString(R.string.netconf_set_success)
                                                , new UpgradeDialogListener() {
                                            @Override
                                            public void onDialogButton(View view, BaseDialog dialog, boolean left) {
                                                activity.sendThread.interrupt();
                                                dialog.dismissSafely();
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
                }
                outputStream.close();
                socket.close();
                if (activity.sendPending) {
                    throw new IOException("closed without reply");
                }
            } catch (SocketTimeoutException e) {
                // A timeout after a reply is the normal end: try-with-resources has already closed
                // the stream and socket, and nothing more is shown.
                if (!activity.sendPending) {
                    return;
                }
                e.getMessage();
                // While sendCount is below 3, the current send thread is interrupted and dropped,
                // and the same command goes again to deviceIp on port 8899. sendCount is not
                // changed here.
                if (activity.sendCount < 3) {
                    activity.sendThread.interrupt();
                    activity.sendThread = null;
                    APEditPWRActivity.sendCommand(activity, activity.deviceIp, 8899, activity.command);
                } else {
                    // In read mode, the last timeout only closes the loading dialog; writes also
                    // show the set-failure message.
                    LoadingDialog.dismissLoading();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!activity.readMode) {
                                SnMessageDialog.newInstance(activity
                                                , activity.getResources().getString(R.string.netconf_set_failure)
                                                , new UpgradeDialogListener() {
                                            @Override
                                            public void onDialogButton(View view, BaseDialog dialog, boolean left) {
                                                dialog.dismissSafely();
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
                }
            }
        } catch (IOException e) {
            // Other I/O errors, before or during the read (a failed connect, a module that closes
            // without replying), are printed and end with the generic failure dialog.
            e.printStackTrace();
            LoadingDialog.dismissLoading();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    APEditPWRActivity.showFailureDialog(activity);
                }
            });
        }
    }
}
