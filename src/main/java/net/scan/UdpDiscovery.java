package net.scan;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import app.netconf.model.WifiProfile;
import app.store.device.DeviceHost;
import app.store.device.DeviceModelResolver;

/**
 * Finds Wi-Fi modules on the LAN: broadcasts "MI-A11ASSISTHREAD" to the port and collects the
 * "ip,mac,name" replies until none has come for timeoutMs. Then one onResults on the main thread,
 * also when empty, with AT profiles: ssid = name, bssid = ip, password = the device model.
 */
public class UdpDiscovery {
    public final ResultCallback callback;
    public final int timeoutMs;
    public volatile DatagramSocket socket;

    public UdpDiscovery(ResultCallback callback) {
        this(callback, 3000);
    }

    public UdpDiscovery(ResultCallback callback, int timeoutMs) {
        this.callback = callback;
        this.timeoutMs = timeoutMs;
    }

    public void start(final int port) {
        stop();
        final DatagramSocket s;
        try {
            s = new DatagramSocket(null);
        } catch (IOException e) {
            return;
        }
        socket = s;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<WifiProfile> results = new ArrayList<>();
                try {
                    s.setReuseAddress(true);
                    s.setBroadcast(true);
                    s.bind(new InetSocketAddress(port));
                    s.setSoTimeout(timeoutMs);
                    byte[] data = "MI-A11ASSISTHREAD".getBytes();
                    s.send(new DatagramPacket(data, data.length, InetAddress.getByName(DeviceHost.broadcast()), port));
                    byte[] buffer = new byte[256];
                    while (true) {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        s.receive(packet);
                        // Our own broadcast comes back too; it has no commas.
                        String[] fields = new String(packet.getData(), 0, packet.getLength()).trim().split(",");
                        if (fields.length != 3) continue;
                        WifiProfile profile = new WifiProfile();
                        profile.bssid = fields[0];
                        profile.ssid = fields[2];
                        profile.password = DeviceModelResolver.getDeviceModel(fields[2]);
                        profile.connectionType = "AT";
                        results.add(profile);
                    }
                } catch (IOException e) {
                    // A timeout ends the collection; a closed socket means stop() was called.
                }
                s.close();
                synchronized (UdpDiscovery.this) {
                    if (socket != s) return;
                    socket = null;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResults(results);
                    }
                });
            }
        }).start();
    }

    public synchronized void stop() {
        DatagramSocket s = socket;
        socket = null;
        if (s != null) s.close();
    }
}
