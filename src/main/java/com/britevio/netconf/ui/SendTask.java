/*
 * Sends one command frame to the device and then hands off to the reply listener. The hex string
 * is turned into bytes with the activity's hexToBytes and sent as a single datagram from local
 * port 8900 to deviceIp on port 8900. The socket is then closed and a ReplyReceiver thread is
 * started to wait for the answer. Any IOException, whether from binding, resolving the address or
 * sending, posts RetryParamsRunnable with the same hex data on the UI thread.
 */
package com.britevio.netconf.ui;

import app.netconf.ui.RetryParamsRunnable;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class SendTask implements Runnable {
    public final EditInverterParametersActivity activity;
    public final String hexData;

    public SendTask(EditInverterParametersActivity activity, String hexData) {
        this.activity = activity;
        this.hexData = hexData;
    }

    @Override
    public void run() {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket(8900);
            String command = hexData;
            // 调用hexToBytes()将 hexData 转换成字节数组，并通过 DatagramPacket 发送出去
            byte[] bytes = activity.hexToBytes(command);
            socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(activity.deviceIp), 8900));
            // The socket must be closed before starting ReplyReceiver, which binds the same local
            // port 8900 and would fail while this socket still held it.
            socket.close();

            new Thread(new ReplyReceiver(this)).start();
        } catch (IOException e) {
            if (socket != null) {
                socket.close();
            }
            e.getMessage();
            e.printStackTrace();
            activity.runOnUiThread(new RetryParamsRunnable(activity, hexData));
        }
    }
}
