/*
 * Waits on its own thread, started by SendTask, for the device's reply on UDP port 8900 with a
 * 3-second timeout. The first datagram received clears waitingReply, dismisses the loading dialog
 * and is passed as a hex string to SendParamsRunnable on the UI thread. The socket is then closed,
 * so the loop ends with an exception and the finally block posts RetryParamsRunnable with the same
 * command. The finally block also posts it after a timeout or any other receive error, and a
 * failed bind posts it straight away.
 */
package com.britevio.netconf.ui;

import app.netconf.ui.RetryParamsRunnable;
import app.netconf.ui.SendParamsRunnable;
import app.dialog2.LoadingDialog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

public class ReplyReceiver implements Runnable {
    public final SendTask task;

    public ReplyReceiver(SendTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        EditInverterParametersActivity activity = task.activity;
        String hexCommand = task.hexData;
        DatagramSocket socket = null;

        try {
            // Binds the port SendTask has just released; SendTask closes its socket before
            // starting this receiver so that this bind can succeed.
            socket = new DatagramSocket(8900);
            socket.setSoTimeout(3000);// 3秒接受等待
        } catch (SocketException e) {
            e.printStackTrace();
            if (socket != null) {
                socket.close();
            }
            activity.runOnUiThread(new RetryParamsRunnable(activity, hexCommand));
            return;
        }

        // 新建一个用于接收服务器响应数据的DatagramPacket对象
        // The reply is 61 bytes, and UpdateParamsUiRunnable reads up to index 40.
        byte[] recBuf = new byte[70];
        DatagramPacket recPacket = new DatagramPacket(recBuf, recBuf.length);

        try {
            // socket 关闭后下一次 receive 会抛出异常，从而结束循环
            while (true) {
                socket.receive(recPacket);
                // 将收到的字节数据转换为十六进制字符串，SendParamsRunnable 再把它解回字节
                String reply = activity.bytesToHex(recPacket.getData());

                // 更新 waitingReply 变量
                activity.waitingReply = false;

                // 关闭 加载中...动画
                LoadingDialog.dismissLoading();

                // 在 UI 线程处理收到的回复
                activity.runOnUiThread(new SendParamsRunnable(activity, reply));
                // Only one reply is handled per receiver thread.
                socket.close();
            }
        } catch (IOException e) {
            e.getMessage();
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
            activity.runOnUiThread(new RetryParamsRunnable(activity, hexCommand));
        }
    }
}
