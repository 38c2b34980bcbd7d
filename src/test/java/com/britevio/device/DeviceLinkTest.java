/*
 * Calls the app's device link classes directly, without screens, against the device that
 * AppHost.device starts once for the whole class, while AppHost.start runs before each test.
 * Replies come back through listeners into lists, and the local waitFor pumps the main looper and
 * sleeps until the expected count is reached. Discovery and the AT session use UDP 48899, the
 * parameter exchange uses UDP 8900, and the frame test needs no network at all.
 */
package com.britevio.device;

import android.os.Looper;

import com.britevio.AppHost;
import com.britevio.netconf.ui.at.At600To800Activity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.codec.FrameEncoder;
import app.codec.SimpleFrameEncoder;
import app.netconf.model.WifiProfile;
import app.netconf.udp.UdpCapabilityFast;
import app.netconf.udp.UdpEventListener;
import app.netconf.udp.UdpMessageListener;
import app.netconf.udp.UdpSession;
import app.store.device.DeviceHost;
import app.wifi2.ProtocolUtil;
import net.scan.UdpDiscovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's device link classes, each exchange as the screens make it, against the module stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkTest {
    /**
     * Hex of the read frame, two characters a byte, which both encoders must build exactly.
     */
    static final String READ = "7937004015000000ffffffffffff0c00eeeeeeeeffffffff01000000000000000000000000000000000000000000000000000000000000000000dbdd0000";

    @BeforeClass
    public static void device() throws Exception {
        AppHost.device("--name", "MI-33D1A2B3");
    }

    @AfterClass
    public static void stopDevice() throws Exception {
        AppHost.stopDevice();
    }

    @Before
    public void start() throws Exception {
        AppHost.start();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms looper time plus 50 ms of real sleep, about 10 s in all:
        // listeners may post to the paused main looper while replies arrive on network threads.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static byte[] bytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        // The cast keeps the low eight bits, so "ff" becomes -1; an odd trailing character is
        // dropped.
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** The power-limit value of a parameter reply, as the power screens read it. */
    static int power(byte[] reply) {
        // Formatter writes a negative byte plus 256, so 0xC8 gives "c8" rather than a sign; reply
        // index 32 is frame byte 33, because the reply is one byte lower.
        return ProtocolUtil.toOffset(String.format("%02x", reply[32]));
    }

    @Test
    public void discoveryFindsTheModuleOnTheLan() throws Exception {
        List<ArrayList<WifiProfile>> results = new ArrayList<>();
        new UdpDiscovery(results::add).start(48899);
        waitFor(() -> !results.isEmpty());
        // Exactly one callback, carrying exactly one module.
        assertEquals(1, results.size());
        WifiProfile module = results.get(0).get(0);
        assertEquals(1, results.get(0).size());
        // getSsid returns the module name and getPassword the text BDM-800.
        assertEquals(DeviceHost.ip() + " MI-33D1A2B3 BDM-800 AT",
                module.getIp() + " " + module.getSsid() + " " + module.getPassword() + " " + module.getConnectionType());
    }

    /** The version query of the set-up check: a command without a reply times out once, then AT+VER answers. */
    @Test
    public void atChannelAnswersTheVersionQuery() throws Exception {
        List<String> replies = new ArrayList<>();
        UdpSession session = new UdpSession(new UdpMessageListener() {
            @Override
            public void onBinary(byte[] data, boolean flag, String text) {
                replies.add(text.trim());
            }

            @Override
            public void onText(String message, boolean flag) {
                replies.add("timeout");
            }
        });
        // Each connect call sends one message; the first is answered with the address, MAC and
        // name.
        session.connect("MI-A11ASSISTHREAD", DeviceHost.ip(), 48899, false);
        waitFor(() -> replies.size() == 1);
        // +ok gets no answer, so the listener's onText reports the timeout as the second entry.
        session.connect("+ok", DeviceHost.ip(), 48899, false);
        waitFor(() -> replies.size() == 2);
        session.connect("AT+VER\r\n", DeviceHost.ip(), 48899, false);
        waitFor(() -> replies.size() == 3);
        assertEquals(List.of(DeviceHost.ip() + ",ACCF23A1B2C3,MI-33D1A2B3", "timeout", "+ok=3.01.07"), replies);
    }

    /** The power-limit screen's exchange over UDP 8900: a write, then a read returns it; a silent address ends in one failure. */
    @Test
    public void parameterFrameOverUdpIsWrittenAndReadBack() throws Exception {
        List<byte[]> replies = new ArrayList<>();
        List<String> failures = new ArrayList<>();
        UdpCapabilityFast presenter = new UdpCapabilityFast(new UdpEventListener() {
            @Override
            public void onData(byte[] data, boolean isRead) {
                replies.add(data);
            }

            @Override
            public void onMessage(String message, boolean isRead) {
                failures.add(message);
            }
        });
        SimpleFrameEncoder encoder = new SimpleFrameEncoder();
        // The last argument marks a read; a write of 40 is answered once, then the read's reply
        // carries 40 back.
        presenter.start2(encoder.buildFrame(false, 40), DeviceHost.ip(), 8900, false);
        waitFor(() -> replies.size() == 1);
        presenter.start2(encoder.buildFrame(true, 0), DeviceHost.ip(), 8900, true);
        waitFor(() -> replies.size() == 2);
        assertEquals(40, power(replies.get(1)));

        // No module is at this address: one failure reaches onMessage and no data arrives, so
        // replies stays at 2.
        presenter.start2(encoder.buildFrame(true, 0), "10.77.0.3", 8900, true);
        waitFor(() -> failures.size() == 1);
        assertEquals(2, replies.size());
    }

    /** Both encoders build the literal read frame; the power-limit value survives the frame for every seek-bar step; the 600/800 literals carry their word sums. */
    @Test
    public void framesCarryTheirChecksumAndValues() {
        assertEquals(READ, new SimpleFrameEncoder().buildFrame(true, 0));
        assertEquals(READ, new FrameEncoder().buildFrame(true, "0", "0", "0", "0", "0", 50, "0", "0"));
        assertEquals(0xdddb, ProtocolUtil.sumWords(bytes(READ), 16, 58));
        for (int value = 0; value <= 100; value += 10) {
            byte[] frame = bytes(new SimpleFrameEncoder().buildFrame(false, value));
            // Byte 30 stays zero whatever the power value.
            assertEquals(0, frame[30]);
            assertEquals(ProtocolUtil.sumWords(frame, 16, 58), (frame[58] & 0xFF) | (frame[59] & 0xFF) << 8);
            byte[] reply = new byte[61];
            System.arraycopy(frame, 1, reply, 0, 61); // the module answers each field one byte lower
            // Every step from 0 to 100 by 10 survives the frame unchanged.
            assertEquals(value, power(reply));
        }
        // Created with new only to read its command fields; no lifecycle runs.
        At600To800Activity at = new At600To800Activity();
        for (String literal : new String[]{at.command600, at.command800}) {
            byte[] frame = bytes(literal);
            assertEquals(ProtocolUtil.sumWords(frame, 16, 58), (frame[58] & 0xFF) | (frame[59] & 0xFF) << 8);
        }
        // Byte 33 times 4: 150 gives 600 and 200 gives 800.
        assertEquals(600, (bytes(at.command600)[33] & 0xFF) * 4);
        assertEquals(800, (bytes(at.command800)[33] & 0xFF) * 4);
    }
}
