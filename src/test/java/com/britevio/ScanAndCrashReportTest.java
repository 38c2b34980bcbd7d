package com.britevio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.britevio.iaq.R;
import com.britevio.plant.ui.AddDeviceActivity;
import com.britevio.zxing.activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR scanning into the add-device rows, and crash reporting as the app installs it at start. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndCrashReportTest {

    @Before
    public void start() throws Exception {
        AppHost.start();
    }

    /** A camera frame holding a QR code with the given text, made by zxing. */
    private static Bitmap frame(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) pixels[y * 240 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void scannedGatewaySerialFillsTheRow() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AddDeviceActivity screen = Robolectric.buildActivity(AddDeviceActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.addDeviceRecyclerView);
        rows.getChildAt(0).findViewById(R.id.canningImageButton).performClick();

        CaptureActivity camera = (CaptureActivity) AppHost.follow(screen);
        camera.onFrame(Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888));
        assertFalse(camera.isFinishing());
        camera.onFrame(frame("12345678901234"));
        assertTrue(camera.isFinishing());

        Intent started = shadowOf(screen).peekNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(started, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12345678901234", ((EditText) rows.getChildAt(0).findViewById(R.id.snEditText)).getText().toString());
    }

    /** A screen whose start throws on the main thread. */
    public static class CrashingActivity extends Activity {
        static final IllegalStateException CRASH = new IllegalStateException("crash on start");

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            throw CRASH;
        }
    }

    @Test
    public void mainThreadExceptionIsReported() {
        Robolectric.buildActivity(CrashingActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("Crash").stream().anyMatch(log -> log.throwable == CrashingActivity.CRASH));
    }

    @Test
    public void otherThreadExceptionIsReported() throws Exception {
        IllegalStateException crash = new IllegalStateException("crash in the background");
        Thread worker = new Thread(() -> {
            throw crash;
        }, "worker");
        worker.start();
        worker.join();
        assertTrue(ShadowLog.getLogsForTag("Crash").stream().anyMatch(log -> log.throwable == crash));
    }
}
