/*
 * Checks the limit frame that PayloadEncoder builds, byte by byte at fixed offsets and by its
 * 16-bit word sum, and that FrameEncoder builds the same string. ProtocolUtil's frequency decoders
 * are checked along with the time text they leave in the static fTimeText. The three range
 * watchers are driven by setText while typing and by a direct onFocusChange(view, false), as if
 * focus had left the field.
 */
package com.britevio.config;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.codec.FrameEncoder;
import app.input.DecimalRangeWatcher;
import app.input.DoubleClampWatcher;
import app.input.IntRangeWatcher;
import app.protocol.PayloadEncoder;
import app.wifi2.ProtocolUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The device frames' encoders and decoders, and the range watchers of the limit fields. */
@RunWith(RobolectricTestRunner.class)
public class ConfigCodecTest {

    /**
     * Byte i of a hex string, two characters a byte: at("0a1b", 1) is 0x1b, 27.
     */
    private static int at(String hex, int i) {
        return Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    }

    @Test
    public void limitFrameCarriesTheScaledFieldsAndItsWordSum() {
        // 250 V / 200 V, 61.5 Hz / 58.5 Hz on 60 Hz, 120 s with 0.15 s, and 0.15 s on the frequency
        String write = new PayloadEncoder().encode(false, "250", "200", "61.5", "58.5", "120", 60, "0.15", "0.15");
        assertEquals(1, at(write, 30));
        assertEquals(50, at(write, 32));
        assertEquals(131, at(write, 34));
        assertEquals(87, at(write, 35));
        assertEquals(48, at(write, 40));
        assertEquals(48 + 3, at(write, 41));
        int sum = 0;
        // Bytes 16 to 57 are summed as 21 little-endian words (the shift binds tighter than |), so
        // 0x01, 0x02 adds 0x0201; the total is kept to 16 bits and must equal bytes 58 and 59, low
        // byte first.
        for (int i = 16; i < 58; i += 2) sum += at(write, i) | at(write, i + 1) << 8;
        assertEquals(sum & 0xFFFF, at(write, 58) | at(write, 59) << 8);
        // the codec's encoder builds the same frame; a read frame carries no fields
        assertEquals(write, new FrameEncoder().buildFrame(false, "250", "200", "61.5", "58.5", "120", 60, "0.15", "0.15"));
        String read = new PayloadEncoder().encode(true, "250", "200", "61.5", "58.5", "120", 60, "0.15", "0.15");
        // A read frame has zero at each offset that holds a field in the write frame.
        for (int i : new int[]{30, 32, 34, 35, 40, 41}) assertEquals(0, at(read, i));
    }

    @Test
    public void frequencyBytesDecodeToLimitAndTime() {
        assertEquals(61.5, ProtocolUtil.decodeOffset("30", 60), 1e-9);
        assertEquals(60.0, ProtocolUtil.decodeOffset("00", 60), 1e-9);
        assertEquals(58.5, ProtocolUtil.decodeUnderFrequency("33", 60), 1e-9);
        // decodeUnderFrequency also sets the static fTimeText, so it must be read right after the
        // call it belongs to.
        assertEquals("0.15", ProtocolUtil.fTimeText);
        // no time step in the byte means 0.20 s
        assertEquals(48.5, ProtocolUtil.decodeUnderFrequency("30", 50), 1e-9);
        assertEquals("0.20", ProtocolUtil.fTimeText);
    }

    @Test
    public void rangeWatchersFlagWhileTypingAndClampOnLeaving() {
        EditText volts = new EditText(RuntimeEnvironment.getApplication());
        DoubleClampWatcher voltWatcher = new DoubleClampWatcher(volts, 221.0, 270.0, "^(221(\\.\\d)?|[2][2-6][0-9](\\.\\d)?|[2][7][0](\\.[01])?|270(\\.0)?)$", "#.#", "range ");
        volts.addTextChangedListener(voltWatcher);
        volts.setText("280");
        // 280 fails the pattern, so the error shows the prefix followed by the range.
        assertEquals("range 221.0-270.0", volts.getError().toString());
        // Leaving the field clamps the value to the bound it passed and clears the error.
        voltWatcher.onFocusChange(volts, false);
        assertEquals("270.0", volts.getText().toString());
        assertNull(volts.getError());

        EditText seconds = new EditText(RuntimeEnvironment.getApplication());
        IntRangeWatcher secondsWatcher = new IntRangeWatcher(seconds, 60, 300, "^(60|[6-9][0-9]|[12][0-9]{2}|300)$", "range ");
        seconds.addTextChangedListener(secondsWatcher);
        seconds.setText("400");
        assertNotNull(seconds.getError());
        secondsWatcher.onFocusChange(seconds, false);
        assertEquals("300", seconds.getText().toString());
        seconds.setText("30");
        secondsWatcher.onFocusChange(seconds, false);
        assertEquals("60", seconds.getText().toString());

        EditText time = new EditText(RuntimeEnvironment.getApplication());
        DecimalRangeWatcher timeWatcher = new DecimalRangeWatcher(time, 0.05, 0.25, "0\\.0[5]|0\\.1[0]|0\\.1[5]|0\\.2[0]|0\\.2[5]", "#.#", "range ");
        time.addTextChangedListener(timeWatcher);
        time.setText("0.18");
        timeWatcher.onFocusChange(time, false);
        // 0.18 lies between steps and comes back as 0.2, while above the range the full maximum
        // 0.25 is written, not a one-decimal form.
        assertEquals("0.2", time.getText().toString());
        time.setText("0.5");
        timeWatcher.onFocusChange(time, false);
        assertEquals("0.25", time.getText().toString());
    }
}
