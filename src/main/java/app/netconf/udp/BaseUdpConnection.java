/*
 * Runs one UDP exchange on two threads that share the socket field. SendThread sends the session's
 * command once as a datagram. ReceiveThread reads replies until alive turns false, a read times
 * out or the socket is closed. Both threads cast the enclosing object to UdpSession and read its
 * command, host, port, timeoutMs and alive, so only a UdpSession can run them. Replies go to
 * onReceive and failures to onError, both left to the subclass.
 */
package app.netconf.udp;

import android.content.Context;

import app.base.ImageLoader;
import app.ui.NetworkHost;
import app.ui.NetworkUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public abstract class BaseUdpConnection implements NetworkHost {
    public DatagramSocket socket;
    public SendThread sendThread;
    public ReceiveThread receiveThread;
    public Date lastSendTime;
    public Date lastReceiveTime;

    @Override
    public Context getContext() {
        return NetworkUtil.getAppContext(this);
    }

    @Override
    public void requestTransport(int transport) {
        NetworkUtil.requestNetworkTransport(this, transport);
    }

    public abstract void onError(String errorMessage);

    public abstract void onReceive(byte[] rawData, String convertedData);

    public class SendThread extends Thread {
        @Override
        public void run() {
            // The body runs once: one datagram is sent, then the thread sleeps for the session's
            // timeoutMs and ends. A session that is not alive sends nothing and the thread ends at
            // once.
            for (int i = 0; i < 1; ) {
                UdpSession session = (UdpSession) BaseUdpConnection.this;
                if (session.alive) {
                    String messageText = session.command;
                    DatagramSocket socket = BaseUdpConnection.this.socket;
                    try {
                        if (socket != null) {
                            ImageLoader.log("UDP发送：" + messageText);
                            byte[] textBytes = messageText.getBytes();
                            lastSendTime = new Date();
                            DatagramPacket packet = null;
                            packet = new DatagramPacket(textBytes, textBytes.length, InetAddress.getByName(((UdpSession) BaseUdpConnection.this).host), ((UdpSession) BaseUdpConnection.this).port);
                            socket.send(packet);
                        }
                    } catch (Exception e) {
                        ImageLoader.log(new StringBuilder("发送Exception：").append(e.getLocalizedMessage()).toString());
                    }
                    try {
                        Thread.sleep(((UdpSession) BaseUdpConnection.this).timeoutMs);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                i++;
            }
        }
    }

    public class ReceiveThread extends Thread {
        @Override
        public void run() {
            byte[] receiveBytes = new byte[128];
            final DatagramPacket packet = new DatagramPacket(receiveBytes, receiveBytes.length);
            // A later connect opens a new socket; the timeout of this one is then not the session's.
            final DatagramSocket own = socket;
            if (socket != null) {
                try {
                    ImageLoader.log("UDP开始接收");
                    while (true) {
                        if (!((UdpSession) BaseUdpConnection.this).alive) {
                            break;
                        }
                        // Blocks until a datagram arrives or the timeout set by connect (1800 or
                        // 181000 ms) passes, which throws into the catch below. onReceive may
                        // clear alive, which ends the loop at the next check.
                        socket.receive(packet);
                        String text = new String(packet.getData(), packet.getOffset(), packet.getLength());
                        ImageLoader.log("接收到：" + text);
                        // The clone is the whole 128-byte buffer, so only its first getLength
                        // bytes come from this datagram. Longer datagrams are cut to 128 bytes.
                        onReceive(packet.getData().clone(), text);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Short mode reports here only while alive, only while this socket is still
                    // the current one, and only when the command lacks AT+UPURL. A socket closed
                    // by a later connect also throws here, but then own differs from socket and
                    // nothing is reported.
                    if (own == socket && ((UdpSession) BaseUdpConnection.this).timeoutMs == 1800 && ((UdpSession) BaseUdpConnection.this).alive && !((UdpSession) BaseUdpConnection.this).command.contains("AT+UPURL")) {
                        onError(e.getLocalizedMessage());
                    }
                } finally {
                    lastReceiveTime = new Date();
                    UdpSession connection = ((UdpSession) BaseUdpConnection.this);
                    // This runs after a timeout and after a normal break. In 1800 ms mode the
                    // catch above has already reported the timeout. In long mode it reports an
                    // empty error while still alive, when more than 150000 ms have passed since
                    // the last send.
                    boolean alive = connection.timeoutMs != 1800 && lastReceiveTime.getTime() - lastSendTime.getTime() > 150000L && connection.alive;
                    if (alive) {
                        onError("");
                    }
                    // Done with this socket: it no longer holds the port for later sockets.
                    own.close();
                }
            }
        }
    }
}
