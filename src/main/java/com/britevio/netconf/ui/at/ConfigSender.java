/*
 * Sends one hex command as a UDP datagram from local port 8900 to the owner's ip on port 8900,
 * then starts a ResponseReceiver thread to collect the reply. Any IOException, including a failure
 * to bind the port or resolve the host, instead posts FailureRetryTask to the UI thread.
 */
package com.britevio.netconf.ui.at;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class ConfigSender implements Runnable {
    public final ATEditPWRActivity owner;
    public final String command;

    public ConfigSender(ATEditPWRActivity owner, String command) {
        this.owner = owner;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            // Binds local port 8900, the same port ResponseReceiver binds later, so the datagram
            // leaves from the port the reply is awaited on.
            DatagramSocket socket = new DatagramSocket(8900);
            try {
                String ip = owner.ip;
                String data = command;
                int port = 8900;
                byte[] raw = owner.codec.fromHex(data);
                DatagramPacket packet = new DatagramPacket(raw, raw.length, InetAddress.getByName(ip), port);
                socket.send(packet);
            } finally {
                // The socket must be closed before ResponseReceiver binds port 8900 again; a
                // second bind on a port still in use would throw.
                socket.close();
            }
            new Thread(new ResponseReceiver(this)).start();
        } catch (IOException e) {
            e.getMessage();
            owner.runOnUiThread(new FailureRetryTask(this));
            e.printStackTrace();

        }
    }
}
