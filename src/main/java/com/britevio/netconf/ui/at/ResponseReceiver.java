/*
 * Listens on local UDP port 8900 with a 3-second timeout. While the owner's running flag stays
 * true, it posts each reply to the UI thread as a UdpReplyTask. A failed bind, a timeout or any
 * other IOException posts RetryPowerQuery with the same command.
 */
package com.britevio.netconf.ui.at;

import netconf.ui.power.RetryPowerQuery;
import netconf.ui.power.UdpReplyTask;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

public class ResponseReceiver implements Runnable {
    public final ConfigSender sender;

    public ResponseReceiver(ConfigSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        ATEditPWRActivity nav = this.sender.owner;
        String capturedCommand = this.sender.command;
        DatagramSocket receiver = null;
        try {
            receiver = new DatagramSocket(8900);
            // A SocketTimeoutException after 3000 ms with no datagram is an IOException, so it
            // ends in the retry path below.
            receiver.setSoTimeout(3000);
        } catch (SocketException e1) {
            e1.printStackTrace();
            if (receiver != null) {
                receiver.close();
            }
            nav.runOnUiThread(new RetryPowerQuery(nav, capturedCommand));
            return;
        }
        // One 70-byte buffer is reused for every datagram; longer datagrams are truncated, and
        // getData returns the whole buffer.
        byte[] buffer = new byte[70];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

        try {
            while (nav.running) {
                receiver.receive(packet);
                String hexResponse = nav.codec.toHexString(packet.getData());
                nav.awaitingFirst = false;
                nav.runOnUiThread(new UdpReplyTask(nav, packet));

                byte[] payload = packet.getData();
                // A reply counts as final when its first byte is 121 and its fifth byte is 20.
                boolean done = payload[0] == 121 && payload[4] == 20;

                if (done) {
                    // Once closed, a further receive throws and lands in the catch below, unless
                    // running has been cleared first.
                    receiver.close();
                }
            }
        } catch (IOException e) {
            e.getMessage();
            nav.runOnUiThread(new RetryPowerQuery(nav, capturedCommand));
            receiver.close();
        }
    }
}
