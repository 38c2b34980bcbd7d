/*
 * Sends one hex-encoded command to the device over UDP and waits for its reply on a second thread.
 * The command goes from local port 8900 to port 8900 at the activity's ipAddress. A listener then
 * binds port 8900 again with a 3 second timeout. A reply is handed to BatteryStatusUpdater and
 * BatteryStopTask on the UI thread and clears refreshPending. The listener's exit, and any send
 * failure, posts BatteryRetryTask, which resends only while refreshPending is still set.
 */
package app.device.sync;

import com.britevio.config.ui.BatterySchedulingActivity;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class BatterySendTask implements Runnable {
    public final BatterySchedulingActivity activity;
    public final String hexCommand;

    public BatterySendTask(BatterySchedulingActivity activity, String hexCommand) {
        this.activity = activity;
        this.hexCommand = hexCommand;
    }

    @Override
    public void run() {
        DatagramSocket sock = null;
        try {
            sock = new DatagramSocket(8900);
            String hex = this.hexCommand;
            // Decode the hex command into raw bytes, two characters per byte
            int length = hex.length();
            int size = length / 2;
            byte[] msgbyte = new byte[size];
            // Expects an even number of hex digits. Example: "A5" gives a high part of 10 << 4 =
            // 160 plus a low part of 5, which is 165 and is stored as the byte -91.
            for (int index = 0; index < length; index += 2) {
                int high = Character.digit(hex.charAt(index), 16) << 4;
                msgbyte[index / 2] = (byte) (Character.digit(hex.charAt(index + 1), 16) + high);
            }
            DatagramPacket pack = new DatagramPacket(msgbyte, size, InetAddress.getByName(this.activity.ipAddress), 8900);
            sock.send(pack);
            // The sending socket must be closed before the listener below binds the same local
            // port 8900, or that bind would fail.
            sock.close();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DatagramSocket socket = null;
                    try {
                        socket = new DatagramSocket(8900);
                        socket.setSoTimeout(3000);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        if (socket == null) {
                            activity.runOnUiThread(new BatteryRetryTask(activity));
                            return;
                        }
                    }

                    // A datagram longer than 40 bytes is cut to 40 when it is received into this
                    // buffer.
                    byte[] bytes = new byte[40];
                    DatagramPacket dp = new DatagramPacket(bytes, 40);
                    try {
                        // Runs until receive fails, which also happens once the socket is closed after a reply
                        while (true) {
                            socket.receive(dp);
                            String msg = new String(dp.getData(), dp.getOffset(), dp.getLength());
                            activity.bytesToHex(dp.getData());
                            byte[] data = dp.getData();
                            activity.runOnUiThread(new BatteryStatusUpdater(activity, data));
                            activity.refreshPending = false;
                            activity.runOnUiThread(new BatteryStopTask(activity, msg));
                            socket.close();
                        }
                    } catch (IOException e) {
                        e.getMessage();
                        e.printStackTrace();
                    } finally {
                        if (socket != null) {
                            socket.close();
                        }
                        // This also runs after a reply or a 3 second timeout. The retry task
                        // resends only in the timeout case, since a reply has already cleared
                        // refreshPending.
                        activity.runOnUiThread(new BatteryRetryTask(activity));
                    }
                }
            }).start();
        } catch (IOException e1) {
            if (sock != null) {
                sock.close();
            }
            e1.getMessage();
            e1.printStackTrace();
            activity.runOnUiThread(new BatteryRetryTask(activity));
        }
    }
}
