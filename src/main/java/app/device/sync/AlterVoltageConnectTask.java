/*
 * Checks that the module at DeviceHost.ip() port 8899 accepts a TCP connection within 5 seconds.
 * On success it hands the send to AlterVoltageActivity.startRequest on the UI thread. On failure
 * it restarts the worker through the shared errorCount, then replaces the loading dialog with a
 * toast.
 */
package app.device.sync;

import com.britevio.config.ui.AlterVoltageActivity;
import app.store.device.DeviceHost;
import com.britevio.iaq.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class AlterVoltageConnectTask implements Runnable {
    public final AlterVoltageActivity activity;

    public AlterVoltageConnectTask(AlterVoltageActivity alterVoltageActivity) {
        this.activity = alterVoltageActivity;
    }

    @Override
    public void run() {
        try {
            // Probe the module before sending the command
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(DeviceHost.ip(), 8899), 5000);
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlterVoltageActivity.startRequest(AlterVoltageConnectTask.this.activity, DeviceHost.ip(), 8899, AlterVoltageConnectTask.this.activity.command);
                }
            });
            // This socket is only a reachability check, so it is closed right after the request is
            // posted, apart from the request itself.
            socket.close();
        } catch (IOException e) {
            // From 0, the first three failed probes each raise errorCount and restart the worker;
            // the fourth shows the failure toast instead.
            if (this.activity.errorCount < 3) {
                this.activity.errorCount++;
                AlterVoltageActivity.startWorker(this.activity);
                return;
            }
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlterVoltageConnectTask.this.activity.loadingDialog.cancel();
                    e.getMessage();
                    AlterVoltageConnectTask.this.activity.showToast(AlterVoltageConnectTask.this.activity.getResources().getString(R.string.dialog_connection_fail));
                }
            });
        }
    }
}
