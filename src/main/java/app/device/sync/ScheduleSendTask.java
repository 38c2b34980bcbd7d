/*
 * Sends one hex-encoded schedule command over UDP from local port 8900 to port 8900 at the
 * activity's ipAddress, then listens for the reply on a separate thread. The listener binds port
 * 8900 again with a 3 second timeout and accepts datagrams of up to 256 bytes. A reply is handed
 * to ScheduleDataUpdater and ScheduleStopTask on the UI thread and clears refreshPending.
 * ScheduleRetryTask is posted afterwards in every case and resends only if no reply arrived.
 */
package app.device.sync;

import com.britevio.config.ui.ScheduleActivity;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class ScheduleSendTask implements Runnable {
    public final ScheduleActivity activity;
    public final String hexCommand;

    public ScheduleSendTask(ScheduleActivity activity, String hexCommand) {
        this.activity = activity;
        this.hexCommand = hexCommand;
    }

    @Override
    public void run() {
        try {
            DatagramSocket sock = new DatagramSocket(8900);
            String hex = this.hexCommand;
            // Decode the hex command into raw bytes, two characters per byte
            int length = hex.length();
            int size = length / 2;
            byte[] msgbyte = new byte[size];
            // Expects an even number of hex digits. Example: "1F" gives 1 << 4 = 16 plus 15, which
            // is the byte 31.
            for (int index = 0; index < length; index += 2) {
                int high = Character.digit(hex.charAt(index), 16) << 4;
                msgbyte[index / 2] = (byte) (Character.digit(hex.charAt(index + 1), 16) + high);
            }
            try {
                DatagramPacket pack = new DatagramPacket(msgbyte, size, InetAddress.getByName(this.activity.ipAddress), 8900);
                sock.send(pack);
            } finally {
                // Closed even when the send throws, so the port is free for the listener, or the
                // next retry, to bind.
                sock.close();
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DatagramSocket socket = null;
                    try {
                        socket = new DatagramSocket(8900);
                        socket.setSoTimeout(3000);
                    } catch (SocketException e) {
                        e.printStackTrace();
                        if (socket != null) {
                            socket.close();
                        }
                        activity.runOnUiThread(new ScheduleRetryTask(activity));
                        return;
                    }

                    // 256 bytes leaves room for ScheduleDataUpdater, which reads up to byte 61 of
                    // the reply.
                    byte[] bytes = new byte[256];
                    DatagramPacket dp = new DatagramPacket(bytes, 256);

                    try {
                        // Runs until receive fails, which also happens once the socket is closed after a reply
                        while (true) {
                            socket.receive(dp);
                            String msg = new String(dp.getData(), dp.getOffset(), dp.getLength());
                            activity.bytesToHex(dp.getData());
                            byte[] data = dp.getData();
                            activity.runOnUiThread(new ScheduleDataUpdater(activity, data));
                            activity.refreshPending = false;
                            activity.runOnUiThread(new ScheduleStopTask(activity, msg));
                            socket.close();
                        }
                    } catch (IOException e) {
                        e.getMessage();
                        e.printStackTrace();
                    } finally {
                        if (socket != null) {
                            socket.close();
                        }
                        // This runs after a reply too, but by then refreshPending is false, so
                        // only a timeout or a receive error leads to a resend.
                        activity.runOnUiThread(new ScheduleRetryTask(activity));
                    }
                }
            }).start();
        } catch (IOException e1) {
            e1.getMessage();
            e1.printStackTrace();
            activity.runOnUiThread(new ScheduleRetryTask(activity));
        }
    }
}
