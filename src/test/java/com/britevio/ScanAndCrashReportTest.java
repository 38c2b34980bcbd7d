/*
 * Drives QR scanning through the real screens: the gateway row of AddPowerStationActivity starts
 * CaptureActivity for a result, the test creates the preview surface by hand, feeds ShadowCamera
 * NV21 frames drawn by frame, and hands the scanner's result back to the station. BusyCamera
 * replaces Camera.open so that the camera cannot be opened. The crash tests throw on the main
 * thread and on a plain thread, then look for that same throwable among the logs with tag Crash.
 */
package com.britevio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.britevio.iaq.R;
import com.britevio.plant.ui.AddPowerStationActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;

import cloud.CloudStandIn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR scanning into the add-gateway rows, and crash reporting as the app installs it at start. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndCrashReportTest {

    @Before
    public void start() throws Exception {
        AppHost.start();
    }

    /** A preview frame in NV21 of the camera's preview size: its luminance shows the QR code of text, or is blank for null. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 is a full-size luminance plane followed by interleaved chroma at a quarter of the
        // resolution, so 640x480 needs 307200 + 153600 = 460800 bytes; the chroma stays zero.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // All-zero luminance is a black frame with nothing in it to decode.
        if (text == null) return nv21;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        for (int y = 0; y < size.height; y++) {
            // BitMatrix.get takes column then row; dark modules become 0 and light ones 255,
            // written row by row into the luminance plane.
            for (int x = 0; x < size.width; x++) nv21[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
        }
        return nv21;
    }

    @Test
    public void scannedGatewaySerialFillsTheRow() throws Exception {
        CloudStandIn cloud = AppHost.cloud();
        AppHost.signUp("installer@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent add = new Intent().putExtra("type", 0).putExtra("sid", "S1").putExtra("title", "Roof");
        AddPowerStationActivity station = Robolectric.buildActivity(AddPowerStationActivity.class, add).setup().get();
        View gateway = station.gatewayFragment.requireView();
        // The click starts the scanner for a result, which is what
        // peekNextStartedActivityForResult reads below.
        gateway.findViewById(R.id.qrCodeTextView).performClick();

        CaptureActivity scanner = (CaptureActivity) AppHost.follow(station);
        SurfaceView preview = scanner.findViewById(R.id.previewView);
        // the system makes the preview's surface
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder());
        ShadowCamera camera = shadowOf(scanner.camera);
        assertTrue(camera.isPreviewing());
        // A frame with no code must leave the scanner running; the decodable one must finish it.
        camera.invokePreviewCallback(frame(scanner.camera, null));
        assertFalse(scanner.isFinishing());
        camera.invokePreviewCallback(frame(scanner.camera, "12345678901234"));
        assertTrue(scanner.isFinishing());

        Intent started = shadowOf(station).peekNextStartedActivityForResult().intent;
        // Robolectric does not route results between activities, so the scanner's result code and
        // intent are passed to the station together with the intent it was started with.
        shadowOf(station).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The add button turning enabled is taken as the sign that the result has reached the row
        // before its text is checked.
        AppHost.waitFor(() -> gateway.findViewById(R.id.addButton).isEnabled());
        assertTrue(AppHost.texts(station).contains("12345678901234"));
        AppHost.stop(cloud);
    }

    /** A back camera that another app holds: opening it throws, as on a device. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            // Replaces ShadowCamera's static open() for the tests that name this shadow in
            // @Config.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void busyCameraLeavesTheScannerOpen() {
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        SurfaceView preview = scanner.findViewById(R.id.previewView);
        // The same hand-made surface creation as in the scan test; with open() throwing, the
        // scanner must stay up instead of finishing.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder());
        assertFalse(scanner.isFinishing());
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
        // setup() is expected to return although onCreate throws; the test has no catch and passes
        // only if the exception reaches the log instead.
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
        // The uncaught-exception handler runs on the worker before it ends, so after join the log
        // entry is already there.
        worker.join();
        assertTrue(ShadowLog.getLogsForTag("Crash").stream().anyMatch(log -> log.throwable == crash));
    }
}
